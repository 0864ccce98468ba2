/*
 * Opens the search screen the way PageRouter.openProductSearch does, from a plain Activity with an
 * empty keyword. setUp then builds NewProSearchActivity from the started intent for every test.
 * Keywords are submitted through the editor action, and results are read from the rcvSearch
 * adapter's data, not from laid-out rows. A change in results is detected by the adapter's data
 * being a different list object, so each wait compares identity with the list captured before the
 * action.
 */
package app.zalletix.a15998.view.product.productSearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.center.PageRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search goods, with the hot words, the search history and the price sort switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewProSearchActivityTest {

    private NewProSearchActivity search;

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openProductSearch(from, "");
        search = Robolectric.buildActivity(NewProSearchActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void aTypedKeywordFindsTheGoodsAndIsKeptInTheHistory() throws Exception {
        // Three children in the flow layout are the hot words. The history list stays gone while
        // there is no search record.
        AppTestSession.await(() -> search.searchFlowLayout.getChildCount() == 3);
        assertEquals(View.GONE, search.rcvSearchRecord.getVisibility());

        searchFor("tea");
        assertEquals(View.VISIBLE, search.srlSearch.getVisibility());
        assertEquals(1, names().size());
        assertEquals("Green Tea 500 ml", names().get(0));

        // Touching the search field again shows the history, newest first; clearing empties it.
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap; the history has to be shown
        // through the field's touch handling, not a click.
        search.titleSearchCet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        search.titleSearchCet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, search.searchScrollView.getVisibility());
        assertEquals("tea", history().getData().get(0).getSearchText());
        search.tvClearRecord.performClick();
        assertEquals(0, history().getData().size());
        assertEquals(View.GONE, search.tvClearRecord.getVisibility());
    }

    @Test
    public void thePriceSwitchSortsUpThenDown() throws Exception {
        searchFor("e");
        // The keyword e matches three goods, and the two price clicks that follow reorder these
        // same three.
        assertEquals(3, names().size());
        List<?> before = goods().getData();
        // The first click sorts by ascending price, and a second click reverses the order. Each
        // click is preceded by capturing the current list, because the wait compares by reference.
        search.headSearchPriceSortBtn.performClick();
        AppTestSession.await(() -> goods().getData() != before);
        assertEquals("[Green Tea 500 ml, Rice Crackers, Cotton Towel]", names().toString());
        List<?> ascending = goods().getData();
        search.headSearchPriceSortBtn.performClick();
        AppTestSession.await(() -> goods().getData() != ascending);
        assertEquals("[Cotton Towel, Rice Crackers, Green Tea 500 ml]", names().toString());
    }

    private void searchFor(String keyword) throws Exception {
        // The list is captured before the keyword is set. The wait therefore ends only when the
        // adapter is given a new list; a list refilled in place would never end it.
        List<?> before = goods().getData();
        search.titleSearchCet.setText(keyword);
        // The send action goes through the field's editor listener the way the keyboard's key
        // would.
        search.titleSearchCet.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppTestSession.await(() -> goods().getData() != before);
    }

    private ProSearchAdapter history() {
        return (ProSearchAdapter) search.rcvSearchRecord.getAdapter();
    }

    private BaseQuickAdapter<?, ?> goods() {
        return (BaseQuickAdapter<?, ?>) search.rcvSearch.getAdapter();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object bean : goods().getData()) {
            names.add(((GoodsBean) bean).getGoodsName());
        }
        return names;
    }
}

/*
 * Drives the country pavilion and module goods list through Robolectric against the backend that
 * AppTestSession starts before each test and stops after it. Each test builds MainActivity first.
 * It then reaches NewNationalPavilionActivity in one of two ways: through
 * PageRouter.openLinkTarget, whose started intent is replayed into a new activity, or through a
 * hand-built intent carrying ModularId and modularType. Results are read back from the activity's
 * rcvNational rows and toolbarTitle. Waits poll a condition with AppTestSession.await rather than
 * sleeping.
 */
package app.zalletix.a15998.view.product.productList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.center.PageRouter;

import com.sylarix.androidframe.common.javabean.BaseModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A country pavilion opened from a link (type 8) shows that country's goods; a home goods
 * module's "more" lists the module's goods under its title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NewNationalPavilionActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theLinkedCountryShowsItsGoodsUnderItsName() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseModel link = new BaseModel();
        link.setType(8);
        link.setLinkId("81");
        // The router only records the start on main's shadow, so the pavilion is not created until
        // the captured intent is passed to buildActivity below; the extras it carries are exactly
        // the ones the router set.
        PageRouter.openLinkTarget(main, link);
        Intent next = shadowOf(main).getNextStartedActivity();
        NewNationalPavilionActivity pavilion = Robolectric.buildActivity(NewNationalPavilionActivity.class, next).setup().get();
        // Waiting for two rows lets the goods request finish before asserting. The order asserted
        // is the rows' laid-out order, so the two tests expect the same goods in opposite orders
        // from their different sources.
        AppTestSession.await(() -> names(pavilion).size() == 2);
        assertEquals("[Green Tea 500 ml, Rice Crackers]", names(pavilion).toString());
        assertEquals("Japan馆", pavilion.toolbarTitle.getText().toString());
    }

    @Test
    public void aGoodsModulesMoreListsItsGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // as a home goods module's "more" opens it
        Intent more = new Intent(main, NewNationalPavilionActivity.class).putExtra("ModularId", 1).putExtra("modularType", 1);
        NewNationalPavilionActivity list = Robolectric.buildActivity(NewNationalPavilionActivity.class, more).setup().get();
        AppTestSession.await(() -> names(list).size() == 2);
        assertEquals("[Rice Crackers, Green Tea 500 ml]", names(list).toString());
        assertEquals("Tea Time", list.toolbarTitle.getText().toString());
    }

    @Test
    public void loggedOutTheListEndsItsRefresh() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // resetSession logs the customer out before the list opens. The check is then that the
        // pull-to-refresh indicator is not left spinning when the load ends.
        AppSession.resetSession(main);
        Intent more = new Intent(main, NewNationalPavilionActivity.class).putExtra("ModularId", 1).putExtra("modularType", 1);
        NewNationalPavilionActivity list = Robolectric.buildActivity(NewNationalPavilionActivity.class, more).setup().get();
        // Idling the main looper runs everything posted during setup, including the end of the
        // refresh, without waiting for any rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.srlNational.isRefreshing());
    }

    /** The goods' names the rows show. */
    private static List<String> names(NewNationalPavilionActivity pavilion) {
        // firstRow is called before children are read; getChildCount counts only rows attached to
        // the recycler, so names covers the rows present, not the whole adapter.
        AppTestSession.firstRow(pavilion.rcvNational);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < pavilion.rcvNational.getChildCount(); i++) {
            View title = pavilion.rcvNational.getChildAt(i).findViewById(R.id.item_goods_title_tv);
            // Rows without the goods title view, such as a header, are skipped, so the list holds
            // goods names only and its size is the goods count.
            if (title != null) {
                names.add(((TextView) title).getText().toString());
            }
        }
        return names;
    }
}

/*
 * Runs the take-away menu screen against BackendServer with customer 1001 logged in and store mode
 * 4 kept. Most tests build MainActivity, turn its pager to page 1 and take the TakeAwayFragment
 * from the pager adapter. They then wait on the Volley answers through AppTestSession.await before
 * checking the rows or the server's cart records. The search tests go through searchForTowels,
 * which opens TakeAwayGoodsSearchActivity from the menu's search bar. The last test builds the
 * left category list on its own from parsed JSON.
 */
package app.zalletix.a15998.view.classification.takeaway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.product.productSearch.TakeAwayGoodsSearchActivity;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylarix.androidframe.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** In take-away store mode (4) the goods tab is the menu, opened on its first category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TakeAwayFragmentTest {

    /**
     * Order matters: keepStoreMode writes to the server's data and needs it running and a customer
     * logged in, which start() provides.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        AppTestSession.keepStoreMode("4");
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theMenuShowsTheFirstCategorysGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        // The page is selected first. instantiateItem for the same position then hands back that
        // page's fragment, so the test can read its views.
        pager.setCurrentItem(1);
        TakeAwayFragment menu = (TakeAwayFragment) pager.getAdapter().instantiateItem(pager, 1);
        // mRvRight is null until the fragment's view exists. Checking it first keeps names() from
        // failing while the page is still coming up.
        AppTestSession.await(() -> menu.mRvRight != null && names(menu).size() == 2);
        // Names come in the adapter's order, so this also checks the order the server's data
        // gives.
        assertEquals("[Green Tea 500 ml, Rice Crackers]", names(menu).toString());
    }

    /** Goods of one kind go into the cart from the menu's row, which then counts them. */
    @Test
    public void aRowAddedToTheCartCountsIt() throws Exception {
        // Changes the server's data before MainActivity loads, so the menu reads item 100 with its
        // second SKU removed.
        JsonArray skus = BackendServer.store().find("goods", "itemId", "100").getAsJsonArray("skus");
        skus.remove(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        pager.setCurrentItem(1);
        TakeAwayFragment menu = (TakeAwayFragment) pager.getAdapter().instantiateItem(pager, 1);
        AppTestSession.await(() -> menu.mRvRight != null && names(menu).size() == 2);
        // Holds the bean itself so the count the row's adapter changes can be watched after the
        // click.
        GoodsBean tea = (GoodsBean) ((BaseQuickAdapter<?, ?>) menu.mRvRight.getAdapter()).getData().get(0);
        // firstRow lays the list out at 1080x1920; before that, a RecyclerView has no children to
        // click.
        AppTestSession.firstRow(menu.mRvRight).findViewById(R.id.shopcart_iv).performClick();
        // Two waits in turn: the server gets the cart item first, and only then does its answer
        // update the bean's count.
        AppTestSession.await(() -> BackendServer.store().list("cartItems").size() == 1);
        AppTestSession.await(() -> tea.getItemNum() == 1);
    }

    /** The menu tab's search, sent for "towel". */
    private static TakeAwayGoodsSearchActivity searchForTowels() throws InterruptedException {
        // Repeats the menu setup of the other tests, then waits only for the search bar, not for
        // the goods.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        pager.setCurrentItem(1);
        TakeAwayFragment menu = (TakeAwayFragment) pager.getAdapter().instantiateItem(pager, 1);
        AppTestSession.await(() -> menu.mRlTopSearch != null);
        menu.mRlTopSearch.performClick();
        TakeAwayGoodsSearchActivity search = Robolectric.buildActivity(TakeAwayGoodsSearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        EditText field = (EditText) search.findViewById(R.id.title_search_cet);
        field.setText("towel");
        // The send action on the field starts the search; the method returns without waiting for
        // the answer.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        return search;
    }

    @Test
    public void theMenusSearchFindsGoodsThatGoIntoTheCart() throws Exception {
        TakeAwayGoodsSearchActivity search = searchForTowels();
        EditText field = (EditText) search.findViewById(R.id.title_search_cet);
        // Exactly one towel matches in the unchanged data.
        AppTestSession.await(() -> search.getAdapter().getModels().size() == 1);

        ListView list = search.getPullToRefreshAdapterViewBase().getRefreshableView();
        // A ListView makes no rows until it is measured and laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // getHeaderViewsCount skips the list's header rows, so this index is the first result row.
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertEquals("Cotton Towel", ((android.widget.TextView) row.findViewById(R.id.item_take_away_goods_name_tv)).getText().toString());
        row.findViewById(R.id.item_take_away_goods_to_shopcart_iv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("cartItems").size() == 1);
        // One tap puts one item in the cart.
        assertEquals(1, BackendServer.store().list("cartItems").get(0).getAsJsonObject().get("num").getAsInt());

        // Searched again, the towel's row still counts the one in the cart.
        search.getAdapter().getModels().clear();
        // The models were cleared just above, so waiting for size 1 can only pass once the second
        // answer has filled them.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppTestSession.await(() -> search.getAdapter().getModels().size() == 1);
        // New data means new rows, so the list is laid out again before it is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("1", ((android.widget.TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.item_take_away_goods_num_tv)).getText().toString());
    }

    @Test
    public void theSearchsNextPageIsAddedOnce() throws Exception {
        JsonObject towel = BackendServer.store().find("goods", "itemId", "200");
        // Adds 11 copies of the towel with item ids 301 to 311 and titles "Towel 1" to "Towel 11".
        // deepCopy keeps every other field, so each copy matches the search like the original: 1 +
        // 11 = 12 results.
        for (int i = 1; i <= 11; i++) {
            JsonObject more = towel.deepCopy();
            more.addProperty("itemId", 300 + i);
            more.addProperty("title", "Towel " + i);
            BackendServer.store().list("goods").add(more);
        }
        TakeAwayGoodsSearchActivity search = searchForTowels();
        // The first page holds 10 of the 12, leaving 2 for the next page.
        AppTestSession.await(() -> search.getAdapter().getModels().size() == 10);

        // The list's end is reached twice before the second page answers.
        search.onLastItemVisible();
        search.onLastItemVisible();
        // Waiting for at least 12 lets the wait also end if both calls had appended. The extra
        // idling below then gives any late answer time to land before the exact count is checked.
        AppTestSession.await(() -> search.getAdapter().getModels().size() >= 12);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // 10 + 2 = 12; a second append of the same page would make 14.
        assertEquals(12, search.getAdapter().getModels().size());
    }

    @Test
    public void aSideScrollCategorysSecondLevelWithThirdLevelsIsListed() throws Exception {
        // Gson parses this leniently, so unquoted keys and single quotes are accepted. It holds
        // one first level, Drinks, with one second level, Teas, that has one third level.
        GoodsClassBean classes = JsonUtil.getGson().fromJson("{firstLevelList:[{firstLevelId:'1',firstLevelName:'Drinks',isThirdLevel:'2',"
                + "secondLevelList:[{secondLevelId:'2',secondLevelName:'Teas',thirdLevelList:[{thirdLevelId:'3',thirdLevelName:'Green Tea'}]}]}]}", GoodsClassBean.class);
        GoodsClassBean.FirstLevelList drinks = classes.getFirstLevelList().get(0);
        // Parsing fills only secondLevelList. The expandable adapter shows children from the
        // sub-items, so they are copied over by hand.
        drinks.setSubItems(drinks.getSecondLevelList());
        // A RecyclerView needs a context; a set-up MainActivity provides one with the app's theme.
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(MainActivity.class).setup().get());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        LeftExpandableItemAdapter left = new LeftExpandableItemAdapter(classes.getFirstLevelList());
        list.setAdapter(left);
        // Expands Drinks before layout so its second level takes the row just below it.
        left.expandFirstWhenInit();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1920);
        // Row 0 is Drinks, so row 1 is its second level, Teas.
        assertEquals("Teas", ((TextView) list.getChildAt(1).findViewById(R.id.take_away_left_2nd_level_title_tv)).getText().toString());
    }

    private static List<String> names(TakeAwayFragment menu) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the laid-out rows, so no layout pass is needed.
        for (Object bean : ((BaseQuickAdapter<?, ?>) menu.mRvRight.getAdapter()).getData()) {
            names.add(((GoodsBean) bean).getGoodsName());
        }
        return names;
    }
}

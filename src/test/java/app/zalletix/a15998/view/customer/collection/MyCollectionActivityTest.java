/*
 * Drives the favourites page through Robolectric against the backend store. Each test adds
 * favourite records for customer 1001 to a store list, builds MyCollectionActivity, picks a pager
 * position, gets that page's fragment from the pager adapter and waits until the fragment's list
 * adapter holds the seeded rows. AppTestSession.start and stop bracket every test, so each test
 * reads only what it seeded on top of the session's data. The brand and dynamic test has to turn
 * the brand filter preference on before it builds the favourites page, and it then expects four
 * pages.
 */
package app.zalletix.a15998.view.customer.collection;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.guiderTalking.RecommDynamicItemBean;
import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.utils.AppPreferenceUtils;

import backend.BackendServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * My favourites list the goods the customer keeps; with the business's brand filter on (from
 * the message centre) they list the brands kept, and the guiders' dynamics liked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MyCollectionActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theGoodsTabListsTheKeptGoods() throws Exception {
        JsonObject favorite = new JsonObject();
        favorite.addProperty("customerId", "1001");
        favorite.addProperty("itemId", "200");
        // This favourite points at item 200, so the goods page's only row is expected to show that
        // goods' title, Cotton Towel.
        BackendServer.store().list("favorites").add(favorite);

        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // instantiateItem hands back the fragment the adapter keeps for position 0 without the
        // test having to wait for the pager to lay it out; position 0 must be the goods page.
        Fragment goods = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals(GoodsCollectionFragment.class, goods.getClass());
        // The fragment's view and its list both fill in later, so the wait checks both. Exactly
        // one row means the one seeded favourite.
        AppTestSession.await(() -> goods.getView() != null && list(goods).getData().size() == 1);
        TextView title = (TextView) AppTestSession.firstRow((RecyclerView) goods.getView().findViewById(R.id.recycler_view)).findViewById(R.id.item_goods_title_tv);
        assertEquals("Cotton Towel", title.getText().toString());
    }

    @Test
    public void theBrandAndDynamicTabsListWhatTheCustomerKeeps() throws Exception {
        // The unquoted keys and single quotes parse because Gson's JsonParser reads strings
        // leniently.
        BackendServer.store().list("brandFavorites").add(new JsonParser().parse("{customerId: '1001', brandId: '3'}"));
        BackendServer.store().list("dynamicPraises").add(new JsonParser().parse("{customerId: '1001', dynamicId: '1'}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(4).select();
        // The preference has to read as on before MyCollectionActivity is built below, because the
        // page count and contents are checked against the filter being on.
        AppTestSession.await(AppPreferenceUtils::isOpenBrandFilter);

        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // With the filter on there are four pages: position 1 holds the liked dynamics and
        // position 2 the kept brands.
        assertEquals(4, pager.getAdapter().getCount());
        // The page is made current before its fragment is fetched, so the fragment the test reads
        // is the one the pager shows.
        pager.setCurrentItem(1);
        Fragment dynamics = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        AppTestSession.await(() -> dynamics.getView() != null && list(dynamics).getData().size() == 1);
        assertEquals("New teas this week", ((RecommDynamicItemBean) list(dynamics).getData().get(0)).getDynamicTitle());
        pager.setCurrentItem(2);
        Fragment brands = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        AppTestSession.await(() -> brands.getView() != null && list(brands).getData().size() == 1);
        assertEquals("Soft", ((GoodsAllBrandBean) list(brands).getData().get(0)).getBrandName());
    }

    @Test
    public void aLongPressOnAKeptServiceTakesItOutOnConfirm() throws Exception {
        BackendServer.store().list("serviceFavors").add(new JsonParser().parse("{customerId: '1001', serviceId: '1'}"));
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // Kept services are on the pager's last page. The index comes from getCount, so the test
        // does not depend on the brand filter, which changes how many pages there are.
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last);
        Fragment services = (Fragment) pager.getAdapter().instantiateItem(pager, last);
        assertEquals(ServiceCollectionFragment.class, services.getClass());
        AppTestSession.await(() -> services.getView() != null && list(services).getData().size() == 1);

        // A long press on the row opens a MaterialDialog. Its positive button confirms the
        // removal, and the wait passes once the backend list of service favourites is empty.
        AppTestSession.firstRow((RecyclerView) services.getView().findViewById(R.id.recycler_view)).performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSession.await(() -> BackendServer.store().list("serviceFavors").size() == 0);
    }

    /**
     * Reads the list adapter of any collection page through the recycler_view id that all pages
     * share. It must only be called once the fragment has a view.
     */
    private static BaseQuickAdapter<?, ?> list(Fragment goods) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) goods.getView().findViewById(R.id.recycler_view)).getAdapter();
    }
}

/*
 * Opens the set meal page through PageRouter from a built MainActivity and takes the intent the
 * main page started. It then checks what DiscountPackageActivity and its
 * NewDiscountPackageFragment show: the goods lines read through the helper lines, the title, the
 * total and the saving. The second test changes a set meal's count and follows the buy button to
 * the order check's WEB_PAGE_BEAN. The third opens an unknown set meal id and checks that the
 * empty view holds the error text.
 */
package app.zalletix.a15998.view.discountpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.discountpackage.DiscountPackageBean;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.google.gson.JsonParser;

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

/**
 * The set meals of a goods show their goods, the set price and the saving; a set meal's
 * count changes its total and goes to the order check; an unknown one shows why it is empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DiscountPackageActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theGoodsSetMealShowsItsGoodsAndSaving() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the set meals that goods 100 belongs to, in place of a set meal id.
        PageRouter.openDiscountPackageByItem(main, 100);
        Intent next = shadowOf(main).getNextStartedActivity();
        DiscountPackageActivity meals = Robolectric.buildActivity(DiscountPackageActivity.class, next).setup().get();
        // Both goods lines of the set meal load after the page is built, so the test waits until
        // there are two.
        AppTestSession.await(() -> lines(meals).size() == 2);
        // Lines read title x count in list order: one Green Tea and two Rice Crackers.
        assertEquals("[Green Tea 500 ml x1, Rice Crackers x2]", lines(meals).toString());
        assertEquals("Tea Break Set", meals.mToolbarTitle.getText().toString());
        // The total shows the set meal's price and the saving is shown on its own line.
        assertEquals("合计：¥15.00", meals.mTotalAmountTv.getText().toString());
        assertEquals("立省：¥3.10", meals.mSaveAmountTv.getText().toString());
    }

    @Test
    public void aSetMealsCountChangesItsTotalAndItGoesToTheOrderCheck() throws Exception {
        // Set meal 2 costs 35.00 and holds two of item 200; its id is the one opened below.
        BackendServer.store().list("packages").add(new JsonParser().parse(
                "{packageId: 2, packageName: 'Towel Pair', packagePrice: '35.00', items: [{itemId: 200, itemNum: 2}]}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openDiscountPackage(main, 2);
        DiscountPackageActivity meal = Robolectric.buildActivity(DiscountPackageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The first total is for a count of one: 35.00.
        AppTestSession.await(() -> "合计：¥35.00".equals(meal.mTotalAmountTv.getText().toString()));

        // The plus button inside the count view raises the count to 2, so the total becomes 2 ×
        // 35.00 = 70.00.
        meal.mGoodsNumEet.findViewById(R.id.jia_num_btn).performClick();
        AppTestSession.await(() -> "合计：¥70.00".equals(meal.mTotalAmountTv.getText().toString()));
        meal.mBuyBtn.performClick();
        Intent[] web = new Intent[1];
        // the order check's web page (a location permission request comes first)
        AppTestSession.await(() -> {
            Intent next = shadowOf(meal).getNextStartedActivity();
            // Only the intent that carries WEB_PAGE_BEAN is kept, which skips the location
            // permission request that is started first.
            web[0] = next != null && next.hasExtra("WEB_PAGE_BEAN") ? next : web[0];
            return web[0] != null;
        });
        WebPageBean page = (WebPageBean) web[0].getSerializableExtra("WEB_PAGE_BEAN");
        assertTrue(page.getWebPageUrl(), page.getWebPageUrl().endsWith("/pay/orderCheck"));
        // The post body carries the count, 2, and the set meal id, 2, for the order check.
        assertTrue(page.getPostKeyValue(), page.getPostKeyValue().contains("itemPackageNum=2&itemPackageId=2"));
    }

    @Test
    public void anUnknownSetMealShowsWhyItIsEmpty() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No set meal has the id 99, so the page is expected to show its empty state.
        PageRouter.openDiscountPackage(main, 99);
        DiscountPackageActivity meal = Robolectric.buildActivity(DiscountPackageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The first fragment of the activity is taken to be the set meal page.
        NewDiscountPackageFragment page = (NewDiscountPackageFragment) meal.getSupportFragmentManager().getFragments().get(0);
        AppTestSession.await(() -> page.getView() != null && page.getView().findViewById(R.id.discount_package_empty_view).getVisibility() == View.VISIBLE);
        TextView why = (TextView) page.getView().findViewById(R.id.empty_view_text_tv);
        assertEquals("No set meal has the id 99", why.getText().toString());
        // The error text has to sit directly inside the empty view, not elsewhere on the page.
        assertEquals(page.getView().findViewById(R.id.discount_package_empty_view), why.getParent());
    }

    /**
     * Collects title x count for each loaded item of every set meal fragment that has a view, so
     * it returns an empty list until the data has arrived.
     */
    private static List<String> lines(DiscountPackageActivity meals) {
        List<String> lines = new ArrayList<>();
        for (Fragment fragment : meals.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewDiscountPackageFragment && fragment.getView() != null) {
                for (Object bean : ((BaseQuickAdapter<?, ?>) ((NewDiscountPackageFragment) fragment).mRecyclerView.getAdapter()).getData()) {
                    DiscountPackageBean.PackageItem item = (DiscountPackageBean.PackageItem) bean;
                    lines.add(item.getTitle() + " x" + item.getItemNum());
                }
            }
        }
        return lines;
    }
}

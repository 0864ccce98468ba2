/*
 * Checks the brand and supplier product zones against the store's goods. Each test opens a zone
 * through PageRouter from a MainActivity and builds it from the started intent. It then reads
 * goods names from the row views the RecyclerView has laid out. Sorting is checked by clearing the
 * zone's title and waiting for it to come back. Each reload sets the title again, so a restored
 * title means the sorted data has arrived.
 */
package app.zalletix.a15998.view.product.productArea.brand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.product.productArea.SupplierZoneActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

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
 * A brand's zone shows the brand's name and only its goods, and keeps the brand as a
 * favourite; a supplier's zone sorts its goods by price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BrandPrefectureRcyActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theBrandZoneShowsTheBrandsGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Brand id 3 is the towel's brand. The favourite check below expects it to be stored as
        // brandId "3".
        PageRouter.openBrandPrefecture(main, 3, 1, "");
        Intent next = shadowOf(main).getNextStartedActivity();
        BrandPrefectureRcyActivity zone = Robolectric.buildActivity(BrandPrefectureRcyActivity.class, next).setup().get();
        // Waits until one titled row is laid out, since the brand has only the towel.
        AppTestSession.await(() -> names(zone.rcvBrand).size() == 1);
        assertEquals("[Cotton Towel]", names(zone.rcvBrand).toString());
        assertEquals("Soft专区", zone.tvTitle.getText().toString());

        zone.tvBranLike.performClick();
        // The favourite button's text changes only after the backend call returns.
        AppTestSession.await(() -> "已收藏".equals(zone.tvBranLike.getText().toString()));
        assertEquals("3", BackendServer.store().list("brandFavorites").get(0).getAsJsonObject().get("brandId").getAsString());
    }

    @Test
    public void thePriceSortLoadsInTheDirectionItShows() throws Exception {
        // the green tea joins the towel's brand, so the zone has two prices to sort
        BackendServer.store().find("goods", "itemId", "100").addProperty("brandId", 3);
        BackendServer.store().find("goods", "itemId", "100").addProperty("brandName", "Soft");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openBrandPrefecture(main, 3, 1, "");
        Intent next = shadowOf(main).getNextStartedActivity();
        BrandPrefectureRcyActivity zone = Robolectric.buildActivity(BrandPrefectureRcyActivity.class, next).setup().get();
        AppTestSession.await(() -> names(zone.rcvBrand).size() == 2);
        // the first tap shows the ascending icon and loads from the lowest price
        zone.tvTitle.setText("");
        zone.findViewById(R.id.head_search_price_sort_btn).performClick();
        AppTestSession.await(() -> "Soft专区".equals(zone.tvTitle.getText().toString()));
        // In ascending order the tea comes before the towel.
        assertEquals("[Green Tea 500 ml, Cotton Towel]", names(zone.rcvBrand).toString());
    }

    @Test
    public void theSupplierZoneSortsItsGoodsByPrice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openSupplierZone(main, "1", "1");
        SupplierZoneActivity zone = Robolectric.buildActivity(SupplierZoneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The zone's RecyclerView sits inside a pull-to-refresh wrapper and is reached through
        // getRefreshableView.
        RecyclerView list = ((com.sylarix.module.pulltorefresh.PullToRefreshRecyclerView) zone.findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView();
        // The item count includes more than goods rows, since the sort button sits in the first
        // row. A count above 2 means the goods have loaded.
        AppTestSession.await(() -> list.getAdapter().getItemCount() > 2);
        assertEquals("[Green Tea 500 ml, Rice Crackers]", names(list).toString());
        // the first tap sorts from the lowest price, the second from the highest; each reloads
        // the zone, which sets its title again
        TextView title = (TextView) zone.findViewById(R.id.tv_title);
        // Two taps go from ascending to descending. The rows are read only after the second
        // reload.
        for (int tap = 0; tap < 2; tap++) {
            title.setText("");
            // The sort button belongs to the first row, so it is found again on each tap after the
            // reload rebuilds the rows.
            AppTestSession.firstRow(list).findViewById(R.id.head_search_price_sort_btn).performClick();
            AppTestSession.await(() -> "Tea House Trading专区".equals(title.getText().toString()));
        }
        assertEquals("[Rice Crackers, Green Tea 500 ml]", names(list).toString());
    }

    /** The goods' names the list's rows show. */
    private static List<String> names(RecyclerView list) {
        // firstRow is called before the children are read, and its result is not used here.
        AppTestSession.firstRow(list);
        List<String> names = new ArrayList<>();
        // Only rows attached to the list are read, so goods not laid out are left out. Rows with
        // no goods title, such as the header, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.item_goods_title_tv);
            if (title != null) {
                names.add(((TextView) title).getText().toString());
            }
        }
        return names;
    }
}

/*
 * Drives one coupon from the customer's coupon list to its detail page, and from there to the
 * goods and stores it applies to, checking each screen against records in BackendServer's store.
 * setUp starts AppTestSession before the test and tearDown stops it. The test seeds one
 * customerCoupons record first, so the list has exactly one row to open. Each next screen is built
 * from the intent the previous screen started, read from its Robolectric shadow.
 */
package app.zalletix.a15998.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.product.productList.TicketToGoodsListActivity;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** One of my coupons, its terms, and what it applies to: its goods and its stores. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CouponAppliesToTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void aCouponForSomeGoodsShowsItsTermsAndListsThoseGoodsAndItsStores() throws Exception {
        // Coupon 2 of the data file, 2.00 off from 10.00, is for item 200 only and names no stores.
        JsonObject mine = new JsonObject();
        // recordId 1 ties coupon 2 to customer 1001, and with status "0" it is listed in the first
        // tab, which the await below relies on.
        mine.addProperty("recordId", 1);
        mine.addProperty("customerId", 1001);
        mine.addProperty("couponId", 2);
        mine.addProperty("couponCode", "CP00000001");
        mine.addProperty("status", "0");
        BackendServer.store().list("customerCoupons").add(mine);

        // Opened from its row among my coupons.
        NewCouponActivity coupons = Robolectric.buildActivity(NewCouponActivity.class).setup().get();
        ViewPager pager = (ViewPager) coupons.findViewById(R.id.coupon_view_pager);
        // Asks the pager adapter for its position-0 fragment to reach that tab's RecyclerView;
        // this relies on setup() having created the fragment's view, or getView() would be null.
        final RecyclerView list = (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recycler_view);
        final BaseQuickAdapter rows = (BaseQuickAdapter) list.getAdapter();
        // Rows load asynchronously, so the test polls until exactly the one seeded coupon is in
        // the adapter data.
        AppTestSession.await(() -> rows.getData().size() == 1);
        AppTestSession.firstRow(list);
        // Adapter positions count header views first, so the header count is the position of the
        // first data row; clicking it starts VoucherDetailNewActivity.
        list.findViewHolderForAdapterPosition(rows.getHeaderLayoutCount()).itemView.performClick();
        final VoucherDetailNewActivity detail = Robolectric.buildActivity(VoucherDetailNewActivity.class,
                shadowOf(coupons).getNextStartedActivity()).setup().get();
        // The limit tips becoming visible marks the detail as loaded; the checks below read the
        // coupon's value text, the start of its explanation and the store count, which is every
        // record in the stores list since the coupon names none.
        AppTestSession.await(() -> detail.mCouponLimitTipsTv.getVisibility() == View.VISIBLE);
        assertEquals("满10.00减2.00元", detail.mCouponValueTv.getText().toString());
        assertTrue(detail.mVoucherExplain.getText().toString().startsWith("1.限在线购物使用，"));
        assertEquals(BackendServer.store().list("stores").size() + "家", detail.mDistanceTv.getText().toString());

        // The goods range row starts TicketToGoodsListActivity, whose list should hold a single
        // row, titled Cotton Towel.
        detail.limitRangeRl.performClick();
        Intent goodsIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TicketToGoodsListActivity.class.getName(), goodsIntent.getComponent().getClassName());
        final TicketToGoodsListActivity goods = Robolectric.buildActivity(TicketToGoodsListActivity.class, goodsIntent).setup().get();
        AppTestSession.await(() -> ((BaseQuickAdapter) ((RecyclerView) goods.findViewById(R.id.recycler_view)).getAdapter()).getData().size() == 1);
        View towel = AppTestSession.firstRow((RecyclerView) goods.findViewById(R.id.recycler_view));
        assertEquals("Cotton Towel", ((TextView) towel.findViewById(R.id.item_goods_title_tv)).getText().toString());

        // The store range row starts VoucherApplyStoreActivity, which should list as many stores
        // as the store holds.
        detail.limitStoreRl.performClick();
        Intent storesIntent = shadowOf(detail).getNextStartedActivity();
        final VoucherApplyStoreActivity stores = Robolectric.buildActivity(VoucherApplyStoreActivity.class, storesIntent).setup().get();
        AppTestSession.await(() -> ((BaseQuickAdapter) stores.mRecyclerView.getAdapter()).getData().size()
                == BackendServer.store().list("stores").size());
    }
}

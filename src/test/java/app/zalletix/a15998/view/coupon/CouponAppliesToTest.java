package app.zalletix.a15998.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

/** Job 38: what one of my coupons applies to, its goods and its stores. */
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
    public void aCouponForSomeGoodsListsThoseGoodsAndItsStores() throws Exception {
        // Coupon 2 of the data file is for item 200 only and names no stores.
        JsonObject mine = new JsonObject();
        mine.addProperty("recordId", 1);
        mine.addProperty("customerId", 1001);
        mine.addProperty("couponId", 2);
        mine.addProperty("couponCode", "CP00000001");
        mine.addProperty("status", "0");
        BackendServer.store().list("customerCoupons").add(mine);

        Intent open = new Intent(App.getContext(), VoucherDetailNewActivity.class);
        open.putExtra("recordId", "1");
        open.putExtra("CouponType", 2);
        final VoucherDetailNewActivity detail = Robolectric.buildActivity(VoucherDetailNewActivity.class, open).setup().get();
        AppTestSession.await(() -> detail.mCouponLimitTipsTv.getVisibility() == View.VISIBLE);

        detail.limitRangeRl.performClick();
        Intent goodsIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TicketToGoodsListActivity.class.getName(), goodsIntent.getComponent().getClassName());
        final TicketToGoodsListActivity goods = Robolectric.buildActivity(TicketToGoodsListActivity.class, goodsIntent).setup().get();
        AppTestSession.await(() -> ((BaseQuickAdapter) ((RecyclerView) goods.findViewById(R.id.recycler_view)).getAdapter()).getData().size() == 1);

        detail.limitStoreRl.performClick();
        Intent storesIntent = shadowOf(detail).getNextStartedActivity();
        final VoucherApplyStoreActivity stores = Robolectric.buildActivity(VoucherApplyStoreActivity.class, storesIntent).setup().get();
        AppTestSession.await(() -> ((BaseQuickAdapter) stores.mRecyclerView.getAdapter()).getData().size()
                == BackendServer.store().list("stores").size());
    }
}

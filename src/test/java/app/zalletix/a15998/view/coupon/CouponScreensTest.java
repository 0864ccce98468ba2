package app.zalletix.a15998.view.coupon;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.AppTestSession;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 38 and 39: my coupons, and taking a guider's welfare coupon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CouponScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void aWelfareCouponTakenShowsAmongMyCoupons() throws Exception {
        final RobWelfareActivity welfare = Robolectric.buildActivity(RobWelfareActivity.class).setup().get();
        AppTestSession.await(() -> ((BaseQuickAdapter) welfare.mRecyclerView.getAdapter()).getData().size() == 2);
        // The first welfare coupon (id 3) is still in time: take it from its row.
        AppTestSession.firstRow(welfare.mRecyclerView).findViewById(R.id.get_coupon_tv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("customerCoupons").size() == 1);

        NewCouponActivity coupons = Robolectric.buildActivity(NewCouponActivity.class).setup().get();
        assertEquals("全部", ((TextView) coupons.findViewById(R.id.toolbar_title)).getText().toString());
        ViewPager pager = (ViewPager) coupons.findViewById(R.id.coupon_view_pager);
        Fragment current = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        final RecyclerView list = (RecyclerView) current.getView().findViewById(R.id.recycler_view);
        AppTestSession.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
    }
}

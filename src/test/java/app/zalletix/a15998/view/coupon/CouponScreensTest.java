/*
 * Covers three coupon flows against BackendServer's store: taking a guider's welfare coupon and
 * finding it among the customer's coupons, a take refused once stock runs out while the page is
 * open, and the detail of a shared welfare coupon with its list of takers. Each test reaches its
 * screens by building each activity from the intent the previous screen started, and uses
 * AppTestSession.await for the asynchronous loads. setUp starts AppTestSession and tearDown stops
 * BackendServer. Tests edit store records directly to set up the data the screens then read.
 */
package app.zalletix.a15998.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.view.guiderTalking.NewGuiderTalkingActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.sylarix.androidframe.common.javabean.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My coupons, taking a guider's welfare coupon, and who took a shared one. */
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
        // From the customer's guider's feed (a home link), whose welfare entry counts the coupons
        // still to take: coupon 3 (coupon 4 has ended).
        UserBean user = new UserBean();
        // The user is saved through AppSession before the link is followed, so the feed it opens
        // already has a user with a guider id and a store id.
        user.setGuiderId("501");
        user.setStoreId("1");
        AppSession.saveUser(user);
        // A bare Activity is enough as the context PageRouter starts from; the intent it started
        // is then taken from its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseModel link = new BaseModel();
        link.setType(6);
        PageRouter.openLinkTarget(home, link);
        final NewGuiderTalkingActivity feed = Robolectric.buildActivity(NewGuiderTalkingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final TextView count = (TextView) feed.findViewById(R.id.head_shop_guide_number_tv);
        // Polled because the header count arrives asynchronously after the feed is built.
        AppTestSession.await(() -> "1张券可抢".equals(count.getText().toString()));
        feed.findViewById(R.id.head_shop_guide_top_iv).performClick();
        final RobWelfareActivity welfare = Robolectric.buildActivity(RobWelfareActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        // Both welfare coupons are listed, the ended one included, so the list holds 2 rows while
        // the header counts 1.
        AppTestSession.await(() -> ((BaseQuickAdapter) welfare.mRecyclerView.getAdapter()).getData().size() == 2);
        // The first welfare coupon (id 3) is still in time: take it from its row.
        AppTestSession.firstRow(welfare.mRecyclerView).findViewById(R.id.get_coupon_tv).performClick();
        // The customer starts this test with no coupon records, so a single record shows the take
        // reached the backend.
        AppTestSession.await(() -> BackendServer.store().list("customerCoupons").size() == 1);

        NewCouponActivity coupons = Robolectric.buildActivity(NewCouponActivity.class).setup().get();
        // The coupon list opens on the tab with this title, whose fragment at pager position 0
        // should now hold the taken coupon.
        assertEquals("全部", ((TextView) coupons.findViewById(R.id.toolbar_title)).getText().toString());
        ViewPager pager = (ViewPager) coupons.findViewById(R.id.coupon_view_pager);
        Fragment current = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        final RecyclerView list = (RecyclerView) current.getView().findViewById(R.id.recycler_view);
        AppTestSession.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
    }

    @Test
    public void aWelfareCouponGoneMeanwhileIsRefusedAsAllTaken() throws Exception {
        final RobWelfareActivity welfare = Robolectric.buildActivity(RobWelfareActivity.class).setup().get();
        AppTestSession.await(() -> ((BaseQuickAdapter) welfare.mRecyclerView.getAdapter()).getData().size() == 2);
        // The second welfare coupon (id 4) has ended: its row can't be taken.
        AppTestSession.firstRow(welfare.mRecyclerView);
        // getChildAt(1) is the second laid-out row, coupon 4, read after firstRow has been called
        // on the list.
        assertFalse(welfare.mRecyclerView.getChildAt(1).findViewById(R.id.get_coupon_tv).isEnabled());
        // The last of coupon 3 go to others while the page is open.
        BackendServer.store().find("coupons", "couponId", "3").addProperty("stock", 0);
        AppTestSession.firstRow(welfare.mRecyclerView).findViewById(R.id.get_coupon_tv).performClick();
        AppTestSession.await(() -> "您来晚了，福利已被抢完了".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the row keeps its take label, but its button is disabled.
        TextView take = (TextView) AppTestSession.firstRow(welfare.mRecyclerView).findViewById(R.id.get_coupon_tv);
        assertEquals("立即领取", take.getText().toString());
        assertFalse(take.isEnabled());
    }

    @Test
    public void aSharedWelfareCouponListsWhoTookIt() throws Exception {
        JsonParser json = new JsonParser();
        // Coupon 6 is type 5: 5.00 off from 20.00, rising by shareAddValue 1.00 for each friend
        // who takes it, with incrementNum 3 and stock 10.
        BackendServer.store().list("coupons").add(json.parse("{\"couponId\":6,\"title\":\"Share 5 off\",\"couponType\":5,"
                + "\"money\":\"5.00\",\"fullMoney\":\"20.00\",\"incrementNum\":\"3\",\"shareAddValue\":\"1.00\","
                + "\"beginTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2099-12-31 23:59:59\",\"stock\":10}"));
        for (int customer : new int[]{1001, 2001}) {
            // recordId is customer / 1000, so 1001 gets record 1 and 2001 gets record 2; the page
            // below opens record 1, which leaves 2001 as the one other taker.
            BackendServer.store().list("customerCoupons").add(json.parse("{\"recordId\":" + (customer / 1000) + ",\"customerId\":"
                    + customer + ",\"couponId\":6,\"status\":\"0\",\"getTime\":\"2024-05-01 10:00:00\"}"));
        }
        // the customer's last known position: at the Central Store
        App.getContext().customerLat = 23.13;
        App.getContext().customerLng = 113.26;
        // The detail is opened by a String recordId and CouponType 5, the shared coupon's type.
        Intent open = new Intent(App.getContext(), VoucherDetailNewActivity.class).putExtra("recordId", "1").putExtra("CouponType", 5);
        final VoucherDetailNewActivity detail = Robolectric.buildActivity(VoucherDetailNewActivity.class, open).setup().get();
        // One taker out of the three shown as 1/3, each adding 1; polled because the detail fills
        // this text after its asynchronous load.
        AppTestSession.await(() -> "已有1/3人领取福利，每次增值1元".equals(detail.mReceiveInfoTv.getText().toString()));
        // no nearest store listed with it: the two stores it is good at are counted
        assertEquals("2家", detail.mDistanceTv.getText().toString());
        // its 5.00 and 1.00 for the one friend who took it
        assertEquals("6.00元", detail.mCouponValueTv.getText().toString());
        // Tapping the taker row starts FuVoucherReceiveDetailActivity, whose single row is
        // customer 2001's record.
        detail.mReceiveInfoRl.performClick();
        final FuVoucherReceiveDetailActivity receivers = Robolectric.buildActivity(FuVoucherReceiveDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        AppTestSession.await(() -> ((BaseQuickAdapter) receivers.mRecyclerView.getAdapter()).getData().size() == 1);
        // what the one friend added
        assertEquals("1.00", ((TextView) receivers.findViewById(R.id.coupon_value)).getText().toString());
    }
}

package app.zalletix.sdk.umeng.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.AppTestSession;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;

/** Job 46: a share that went out earns points, once a day for the same goods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ShareCallbackTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void aSuccessfulShareEarnsPointsOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductShareCallback callback = new ProductShareCallback(activity);
        callback.setShareType(1);
        callback.setGoodsId("100");
        int before = points();
        callback.onShareComplete(ShareCallback.STATUS_SUCCUSS, Platform.WEIXIN);
        AppTestSession.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("分享成功\n获得10积分", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 10, points());
        // A cancelled share reports nothing.
        callback.onShareComplete(ShareCallback.STATUS_CANCEL, Platform.WEIXIN);
        assertEquals(before + 10, points());
    }

    private static int points() {
        return BackendServer.store().find("customers", "customerId", "1001").get("points").getAsInt();
    }
}

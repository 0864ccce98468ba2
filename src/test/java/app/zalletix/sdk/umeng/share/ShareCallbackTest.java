/*
 * Drives goods 101's page under Robolectric against BackendServer and checks three sharing paths.
 * A WeChat share that earns points shows a "+10积分" tip dialog and a toast, and raises customer
 * 1001's stored points by 10 only on the first share. A copied link reaches the clipboard as the
 * server's "/s/1" path. Two multi-image taps leave the page standing past their timeout. openGoods
 * builds the loaded page, optionally after the app has loaded the points-for-sharing setting;
 * share taps the share button and then a platform; click finds that platform by its icon; points
 * reads the stored total.
 */
package app.zalletix.sdk.umeng.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.modelWork.ConstantsInfoModelWork;
import app.zalletix.a15998.view.productDetail.ProDetailActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.utils.AppPreferenceUtils;

import backend.BackendServer;

import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Sharing goods to WeChat from their page earns points, once a day for the same goods; a copied link is a short one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ShareCallbackTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        // These fields are static, so values a test sets would carry into the next test unless
        // they are reset here.
        UMShareAPI.shareAppForTest = false;
        AppSession.APP_ID = "";
        AppTestSession.stop();
    }

    @Test
    public void sharingGoodsToWeChatEarnsPointsOnceADay() throws Exception {
        ProDetailActivity detail = openGoods(true);
        // The total is read before any share, so the checks below compare against it instead of a
        // fixed number.
        int before = points();

        // A WeChat app id in the settings, and WeChat installed.
        AppSession.APP_ID = "wx-test";
        UMShareAPI.shareAppForTest = true;
        share(detail, R.mipmap.ic_share_wechat);
        // The tip dialog is the newest dialog, opened over the share panel, so getLatestDialog
        // finds it rather than the panel.
        assertEquals("+10积分", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
        // The toast comes only after the server's answer, off the test's thread, so the test waits
        // for it before reading its text.
        AppTestSession.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("分享成功\n获得10积分", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 10, points());

        // Clearing the toasts makes the wait below stop at the second share's toast, not the first
        // one still recorded.
        ShadowToast.reset();
        share(detail, R.mipmap.ic_share_wechat);
        AppTestSession.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Same goods on the same day: the toast carries no points, and the total is still before +
        // 10, not before + 20.
        assertEquals(before + 10, points());
    }

    @Test
    public void aCopiedLinkIsShortened() throws Exception {
        // Copying a link needs no points setting, so the page opens without it.
        ProDetailActivity detail = openGoods(false);
        share(detail, R.mipmap.ic_share_copyurl);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        AppTestSession.await(() -> clipboard.getPrimaryClip() != null);
        // The expected text combines the server's local port with the path /s/1, so the clipboard
        // must hold the server's short path, not the full goods URL.
        assertEquals("http://127.0.0.1:" + BackendServer.port() + "/s/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aSecondMultiImageShareOutlivesTheFirstOnesTimeout() throws Exception {
        ProDetailActivity detail = openGoods(true);
        TextView title = (TextView) detail.findViewById(R.id.pro_detail_title_tv);
        AppSession.APP_ID = "wx-test";
        // Both taps are made back to back, without idling the looper in between, so the second
        // starts while the first is still pending.
        share(detail, R.mipmap.ic_share_wechat_muti);
        share(detail, R.mipmap.ic_share_wechat_muti);
        // Past the three-minute download timeout of both taps: the page is still there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        // The title still reading the loaded goods name is the check that the page survived both
        // timeouts.
        assertEquals("Rice Crackers", title.getText().toString());
    }

    /**
     * Goods 101's page, loaded. With pointsForSharing, the business gives points for sharing goods
     * and the app has learnt it, as it does at start.
     */
    private static ProDetailActivity openGoods(boolean pointsForSharing) throws Exception {
        // A bare started Activity is the context for loading the settings and the activity from
        // which the goods page is started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (pointsForSharing) {
            // The flag is stored on the server before the settings load, so loadConstantsInfo
            // reads it; the wait ends once the app's saved share setting has picked it up.
            BackendServer.store().object("business").addProperty("isOpenShareItemSendIntegral", "1");
            new ConstantsInfoModelWork().loadConstantsInfo(host, null);
            AppTestSession.await(() -> AppPreferenceUtils.getShareConfig().isOpenShareItemSendIntegral());
        }
        PageRouter.openProductDetail(host, "101");
        // getNextStartedActivity returns the intent PageRouter started, so the page is built with
        // the same extras, including goods id 101.
        ProDetailActivity detail = Robolectric.buildActivity(ProDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.pro_detail_title_tv);
        // The goods data arrives asynchronously; the title showing "Rice Crackers" marks the page
        // as loaded.
        AppTestSession.await(() -> "Rice Crackers".equals(title.getText().toString()));
        return detail;
    }

    /** The page's share button, then a platform (by its icon) on the share panel. */
    private static void share(ProDetailActivity detail, int icon) {
        detail.findViewById(R.id.iv_share).performClick();
        // ButterKnife's click debouncer waits for the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The share panel is the newest dialog at this point, and ll_item_container holds its
        // platform items.
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_item_container);
        click(items, icon);
    }

    /**
     * Walks the view tree depth first. Each iv_item_icon ImageView whose drawable was made from
     * the given resource gets its parent clicked, and the walk goes on through every child, so
     * each matching item is clicked. A view that is not a ViewGroup stops the loop at once.
     */
    private static void click(View view, int icon) {
        if (view.getId() == R.id.iv_item_icon && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == icon) {
            ((View) view.getParent()).performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), icon);
        }
    }

    private static int points() {
        // Customer 1001's points as the server stores them in its "customers" list; this number is
        // what earning is judged by, not what the app shows.
        return BackendServer.store().find("customers", "customerId", "1001").get("points").getAsInt();
    }
}

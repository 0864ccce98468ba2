package app.zalletix.a15998;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.utils.AppPreferenceUtils;

import backend.BackendServer;
import backend.Session;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * For the jobs' tests: the backend stand-in on a free loopback port with the app's setting pointed
 * at it, a customer logged in, and a wait for the answers, which arrive on Volley's threads.
 */
public final class AppTestSession {

    public interface Condition {
        boolean met();
    }

    /** Starts the stand-in and points AppSession's addresses at it, nobody logged in. */
    public static void startBackend() throws Exception {
        // ButterKnife's click debounce is one static flag, opened again by a post to the main
        // looper; a test that ends before that post runs would leave it shut for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        BackendServer.start(0);
        AppSession.apiUrl = BackendServer.apiUrl();
        AppSession.liveApiUrl = BackendServer.liveApiUrl();
    }

    /** Starts the stand-in with customer 1001 of its data file logged in. */
    public static void start() throws Exception {
        startBackend();
        logIn(BackendServer.store().openSession(1001));
    }

    /** Customer 1001 logged in with the tokens of that session of the stand-in. */
    public static void logIn(Session session) {
        UserBean user = new UserBean();
        user.setCustomerId("1001");
        user.setMobile("13800000001");
        user.setUserToken(session.userToken);
        user.setUserSecret(session.userSecret);
        user.setRefreshToken(session.refreshToken);
        AppSession.saveUser(user);
    }

    public static void stop() {
        BackendServer.stop();
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    public static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the screen got no answer", condition.met());
    }

    /** Sets the business's store mode in the stand-in; a start of main keeps it from the message centre's reply. */
    public static void keepStoreMode(String storeMode) throws InterruptedException {
        BackendServer.store().object("business").addProperty("storeMode", storeMode);
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> AppPreferenceUtils.getStoreMode() == Integer.parseInt(storeMode));
    }

    /**
     * Customer 1001 buys that many teas (item 100, SKU 1001) now, as the product page's buy-now
     * does; returns the stand-in's unpaid order once it holds it.
     */
    public static JsonObject buyTeas(Activity host, int count) throws InterruptedException {
        Map<String, String> buy = new HashMap<>();
        buy.put("CustomerId", "1001");
        buy.put("ItemId", "100");
        buy.put("SkuId", "1001");
        buy.put("ItemCount", String.valueOf(count));
        EasySupportApi.getInstance().buyItem(buy, new ApiRequestCallback(host, false, false) {
            public void onSuccess(JsonResponse response) { }
            public void onFinish(int type) { }
        });
        await(() -> BackendServer.store().list("orders").size() == 1);
        return BackendServer.store().list("orders").get(0).getAsJsonObject();
    }

    /** The list's first row, laid out on a phone-sized screen. */
    public static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}

package app.zalletix.a15998;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;

import backend.BackendServer;
import backend.Session;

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
        BackendServer.start(0);
        AppSession.apiUrl = BackendServer.apiUrl();
        AppSession.liveApiUrl = BackendServer.liveApiUrl();
    }

    /** Starts the stand-in with customer 1001 of its data file logged in. */
    public static void start() throws Exception {
        startBackend();
        Session session = BackendServer.store().openSession(1001);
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

    /** The list's first row, laid out on a phone-sized screen. */
    public static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}

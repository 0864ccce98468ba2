// Pending start command: belongs in src/test/java/app/zalletix/a15998/StartApp.java once the start
// (WelcomeActivity, GuideActivity, MainActivity and the tab fragments) is in the compile set and the
// manifest names android:name=".core.App". Run: mvn -B test -Dtest=StartApp
package app.zalletix.a15998;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.view.MainActivity;

import backend.BackendServer;
import backend.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The start command: the app from the manifest's launcher, against the backend stand-in, first run
 * (welcome, guide) and then with a logged-in customer (welcome, main page). Each screen's visible
 * text and picture go to target/start/ (or -Dstart.out=DIR).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    private final File out = new File(System.getProperty("start.out", "target/start"));
    private int screens;

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void startsFromTheLauncherToTheMainPage() throws Exception {
        BackendServer.start(0);
        AppSession.apiUrl = BackendServer.apiUrl();
        AppSession.liveApiUrl = BackendServer.liveApiUrl();
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        out.mkdirs();

        Intent guide = next(open(App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName())));
        open(guide);

        // As after a login: the customer's tokens are kept and the next start goes to the main page.
        Session session = BackendServer.store().openSession(1001);
        UserBean user = new UserBean();
        user.setCustomerId("1001");
        user.setUserToken(session.userToken);
        user.setUserSecret(session.userSecret);
        user.setRefreshToken(session.refreshToken);
        AppSession.saveUser(user);
        Intent main = next(open(App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName())));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        open(main);
    }

    /** Opens the page and writes what it shows. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        write(activity);
        return activity;
    }

    /** The page this one opens (10 s at most). */
    private static Intent next(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no page");
    }

    private void write(Activity activity) throws IOException {
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        try (OutputStream txt = new FileOutputStream(new File(out, name + ".txt"))) {
            txt.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("Start: " + name + "\n" + text);
    }

    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

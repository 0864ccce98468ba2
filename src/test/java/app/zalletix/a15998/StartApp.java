/*
 * Walks the app's start-up the way a user would. It opens the launcher page, follows the page it
 * starts, and repeats the launch after saving a logged-in customer, expecting MainActivity. Each
 * page is opened, given time for the server's replies and its own timers, then drawn to a PNG. Its
 * visible text goes to a matching text file, both numbered in the order the pages were opened. The
 * screens and toasts counters carry state from one page to the next, so the numbering and the
 * toast reporting depend on the order of open calls.
 */
package app.zalletix.a15998;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The start command: the app from the manifest's launcher, against the backend stand-in, first run
 * (welcome, guide) and then with a logged-in customer (welcome, main page). Each screen's visible
 * text (with the latest toast, if one showed since the screen before) and picture go to
 * target/start/ (or -Dstart.out=DIR). Not a test of the build (its name is outside surefire's
 * patterns); run it with {@code mvn -B test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    /**
     * The output folder comes from the start.out system property, with target/start used when it
     * is unset.
     */
    private final File out = new File(System.getProperty("start.out", "target/start"));
    /**
     * Counts pages written, giving each file its two-digit prefix.
     */
    private int screens;
    /**
     * Number of toasts already reported, so each toast is written with only one page.
     */
    private int toasts;

    @After
    public void tearDown() {
        // Runs even when the test fails, so the server does not outlive the test.
        BackendServer.stop();
    }

    @Test
    public void startsFromTheLauncherToTheMainPage() throws Exception {
        // Port 0 picks a free port; the two address fields must change before any page starts a
        // request.
        BackendServer.start(0);
        AppSession.apiUrl = BackendServer.apiUrl();
        AppSession.liveApiUrl = BackendServer.liveApiUrl();
        // Granted up front so no page stops on a permission prompt.
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // A device without Huawei's id service, which Baidu statistics asks for at the start.
        shadowOf(App.getContext()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        // Makes the output folder and any missing parents; an existing folder is left as it is.
        out.mkdirs();

        // The first launch has no saved user, so the page the launcher page opens is taken as the
        // guide.
        Intent guide = next(open(App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName())));
        open(guide);

        // As after a login: the customer's tokens are kept and the next start goes to the main page.
        Session session = BackendServer.store().openSession(1001);
        // Only the customer id and the three tokens are saved, which is what the second launch
        // needs to count as logged in.
        UserBean user = new UserBean();
        user.setCustomerId("1001");
        user.setUserToken(session.userToken);
        user.setUserSecret(session.userSecret);
        user.setRefreshToken(session.refreshToken);
        AppSession.saveUser(user);
        // The second launch now has a saved user, so its next page must be the main page, as
        // checked below.
        Intent main = next(open(App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName())));
        // Fails the test if the launch with a user leads anywhere but MainActivity.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        open(main);
    }

    /** Opens the page and writes what it shows. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        // The unchecked cast is safe only because intents here name Activity classes; another
        // class name would fail only later.
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs the page through create, start, resume and the following steps, so its first
        // requests have already been sent.
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        // The backend's answers come on Volley's threads and are handed to the main looper.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // Runs main-looper work for 3 seconds of real time, picking up replies that Volley's
            // threads posted meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the page's clock runs on as long, so what it hides a moment after loading (its loading veil) is hidden
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Written after both waits, so the capture shows the page once loaded.
        write(activity);
        return activity;
    }

    /** The page this one opens (10 s at most). */
    private static Intent next(Activity activity) throws InterruptedException {
        // A 10 second real-time limit covers the welcome page's own thread, which runs outside the
        // looper.
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (next == null) {
                // The first intent started is kept, so later starts in the same wait cannot
                // replace it.
                next = shadowOf(activity).getNextStartedActivity();
            }
            // The welcome page's thread starts the next page, then finishes the welcome page.
            if (next != null && activity.isFinishing()) {
                // Returns only once the page has both started another and is finishing, so a page
                // that starts one but stays open keeps the loop waiting until it times out.
                return next;
            }
            Thread.sleep(50);
        }
        // Names the page in the failure, covering both a page that opened nothing and one that
        // never finished.
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no page, or did not finish");
    }

    private void write(Activity activity) throws IOException {
        // The counter rises before use, so the fourth page opened here, the main page, gives
        // "04-MainActivity".
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out to the screen size by hand, as no real window
        // does it; with the class's qualifiers, 360dp at xxhdpi's factor of 3 gives 1080 pixels
        // wide.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        // An ARGB_8888 bitmap at full screen size keeps every pixel of the drawn page.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Quality 100 is passed, though PNG is lossless anyway; try-with-resources closes the file
        // even if compress throws.
        try (OutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        // A toast is written only if the count grew since the last page, and then only the latest
        // one, so of two toasts in a row the earlier is lost.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            text.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        try (OutputStream txt = new FileOutputStream(new File(out, name + ".txt"))) {
            txt.write(text.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Also printed so the run's output shows each page without opening the files.
        System.out.println("Start: " + name + "\n" + text);
    }

    private static void collectText(View view, StringBuilder text) {
        // Hidden views and views with no visible area on screen are skipped together with all
        // their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty text views add nothing, so each line of the file is a non-empty, visible text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        // Children are visited in index order, so the text follows the view tree depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}

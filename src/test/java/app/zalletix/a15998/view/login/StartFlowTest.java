/*
 * Drives the launcher screen under Robolectric against a local backend and checks where it leads:
 * the guide on a first run, login without a saved user, the main screen with one, and a
 * version-update dialog once the backend's version record reads 1.0.6. setUp starts the backend
 * and points AppSession at it, and tearDown stops it. nextScreen builds WelcomeActivity and polls
 * until it has both started another activity and finished itself. logIn saves a user whose tokens
 * come from a backend session, and page and goodsTabIn report which fragment class the main
 * screen's pager holds at a position.
 */
package app.zalletix.a15998.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.VersionUpdateDialog;
import app.zalletix.a15998.view.classification.takeaway.TakeAwayFragment;
import app.zalletix.a15998.view.customer.member.MeFragment;
import app.zalletix.a15998.view.homepage.custompage.CustomPageFragment;
import app.zalletix.a15998.view.homepage.custompage.FoundCustomPageFragment;
import app.zalletix.a15998.view.product.productMenu.GoodsClassFragment;
import app.zalletix.a15998.view.product.productMenu.GoodsFragment;
import app.zalletix.a15998.view.shopcart.ShopCartFragment;
import app.zalletix.utils.AppPreferenceUtils;

import backend.BackendServer;
import backend.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: launcher WelcomeActivity to Guide, Login or Main, and the main page's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Runs before every test, so each test gets a freshly started backend.
     */
    @Before
    public void setUp() throws Exception {
        BackendServer.start(0);
        // Both API base URLs are redirected to the local backend, so every request the app makes
        // during a test goes to it.
        AppSession.apiUrl = BackendServer.apiUrl();
        AppSession.liveApiUrl = BackendServer.liveApiUrl();
        // Grants the permissions to the shadowed application before any activity is built.
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // A device without Huawei's id service, which Baidu statistics asks for at the start.
        shadowOf(App.getContext()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
    }

    @After
    public void tearDown() {
        // Stops the backend after each test; a test that already stopped it calls this a second
        // time.
        BackendServer.stop();
    }

    @Test
    public void welcomeGoesToGuideOnFirstRunThenLoginOrMain() throws Exception {
        // With fresh preferences, this first start is a first run and leads to the guide.
        assertEquals(GuideActivity.class.getName(), nextScreen().getComponent().getClassName());

        // The guide shows once; without a login the welcome page goes on to log in, which says what its buttons do.
        Intent login = nextScreen();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is built from the intent the welcome page sent, so it starts with the
        // same extras.
        TextView getCode = (TextView) Robolectric.buildActivity(LoginActivity.class, login).setup().get().findViewById(R.id.verification_tv);
        assertEquals("获取验证码", getCode.getText().toString());

        // The user is saved before the next start; it is the saved user that makes the welcome
        // page choose Main over Login.
        logIn();
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Builds MainActivity from the welcome page's own intent, not from a bare one.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_tl);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each title is followed by a space, so five tabs give the expected string, trailing
            // space included.
            titles.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title_tv)).getText()).append(' ');
        }
        assertEquals("首页 商品 发现 购物车 我的 ", titles.toString());
        // Positions 0 to 4 line up one by one with the five titles checked above.
        assertEquals(CustomPageFragment.class, page(activity, 0));
        assertEquals(GoodsClassFragment.class, page(activity, 1));
        assertEquals(FoundCustomPageFragment.class, page(activity, 2));
        assertEquals(ShopCartFragment.class, page(activity, 3));
        assertEquals(MeFragment.class, page(activity, 4));
    }

    @Test
    public void aLoggedInStartWhoseTokenRequestFailsStillGoesToMain() throws Exception {
        // Turns the guide off so the only thing left to decide the start is the saved user.
        AppPreferenceUtils.setGuideEnabled(false);
        // The user is saved while the backend is still up; stopping it afterwards makes only the
        // start's own request fail.
        logIn();
        // The backend can't be reached: the start's token request fails.
        BackendServer.stop();
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionIsOfferedAtTheStart() throws Exception {
        // Changes the backend's version record before the welcome page is built, so its start-up
        // check already sees 1.0.6.
        BackendServer.store().object("version").addProperty("versionCode", "1.0.6");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The dialog is shown asynchronously, so the test polls for it rather than checking right
        // after setup.
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        TextView version = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version_update_version_tv);
        assertEquals("1.0.6", version.getText().toString());
    }

    @Test
    public void aFailedDownloadOfAnUnforcedVersionGoesOnIntoTheApp() throws Exception {
        // The stand-in's version has no download address: the download fails at once.
        BackendServer.store().object("version").addProperty("versionCode", "1.0.6");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        // Presses the dialog's update button, which starts the download that fails.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_version_update_btn).performClick();
        AppTestSession.await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // This is still a first run, so the welcome page goes on to the guide, as in the first
        // test.
        assertEquals(GuideActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertFalse("the download's progress stays up", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goodsTabFollowsTheStoreMode() throws Exception {
        // Main is reached logged in: the home tab reads the session's user.
        logIn();
        // Each call builds a new MainActivity after a different store mode is kept, so the three
        // modes can be checked one after another in the same test.
        assertEquals(GoodsFragment.class, goodsTabIn("1"));
        assertEquals(TakeAwayFragment.class, goodsTabIn("4"));
        assertEquals(GoodsClassFragment.class, goodsTabIn("9"));
    }

    /** The goods tab once the business's store mode is that: main keeps it from the message centre's reply for its next start. */
    private static Class<?> goodsTabIn(String storeMode) throws Exception {
        // The mode has to be kept before the activity is built, because the choice for the goods
        // tab is made from it when the activity is set up.
        AppTestSession.keepStoreMode(storeMode);
        return page(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
    }

    private static void logIn() {
        // Opens a backend session for customer 1001 and copies its three tokens into the saved
        // user, so later requests carry credentials the backend accepts.
        Session session = BackendServer.store().openSession(1001);
        UserBean user = new UserBean();
        user.setCustomerId("1001");
        user.setUserToken(session.userToken);
        user.setUserSecret(session.userSecret);
        user.setRefreshToken(session.refreshToken);
        AppSession.saveUser(user);
    }

    private static Class<?> page(MainActivity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.main_vp);
        // Asks the pager's adapter for the item at the position and returns its class, not the
        // fragment itself.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getClass();
    }

    /** Starts the launcher page and waits (10 s at most) for the page it opens. */
    private static Intent nextScreen() throws InterruptedException {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Deadline of 10000 ms, polled every 50 ms, so at most about 200 passes.
        long end = System.currentTimeMillis() + 10000;
        Intent next = null;
        while (System.currentTimeMillis() < end) {
            // Runs the work posted to the main looper, where the welcome page's calls back from
            // the presenter's thread end up.
            shadowOf(Looper.getMainLooper()).idle();
            if (next == null) {
                // getNextStartedActivity removes the intent it returns, so it is read only once
                // and kept until the welcome page is finishing as well.
                next = shadowOf(welcome).getNextStartedActivity();
            }
            // The presenter's thread starts the page, then finishes the welcome page.
            if (next != null && welcome.isFinishing()) {
                return next;
            }
            Thread.sleep(50);
        }
        // Reached when the deadline passes without both a started page and a finishing welcome
        // page.
        throw new AssertionError("WelcomeActivity opened no page, or did not finish");
    }
}

/*
 * Checks what the discover tab, page 2 of the main pager, shows from the discover template's
 * modules in the backend store. The tests open MainActivity, wait for the tab's FoundFragment to
 * load its modules, then check the visible texts, that a promotion countdown is cancelled when the
 * activity is destroyed, and that a failed second page can be reloaded by tapping its footer.
 * texts() and findText() walk the view tree; BranchStoreTest uses texts() too.
 */
package app.zalletix.a15998.view.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.view.MainActivity;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The discover tab shows the discover template's modules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "h1200dp")
public class FoundTabTest {

    @Before
    public void setUp() throws Exception {
        // The templates and stores come from the backend that the session starts.
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        // Stopping the session discards the module edits made by the tests.
        AppTestSession.stop();
    }

    @Test
    public void theDiscoverTabShowsItsTemplateModules() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) activity.findViewById(R.id.main_vp);
        // Page 2 is the discover tab.
        pages.setCurrentItem(2);
        // The discover template's guider module names its store and guider; the stores module of
        // one store shows it, and its picture opens that store's page.
        AppTestSession.await(() -> texts(pages).contains("|Riverside Store|Jun|") && texts(pages).contains("|Your store|Central Store|"));
        // The "Your store" label's grandparent is the store item that holds the store picture.
        View yourStore = (View) ((View) findText(pages, "Your store").getParent()).getParent();
        yourStore.findViewById(R.id.store_image_tv).performClick();
        // The picture starts the store page with the store in the "subbranchInfo" extra, and the
        // test reads that extra.
        SubbranchInfoBean store = (SubbranchInfoBean) shadowOf(activity).getNextStartedActivity().getSerializableExtra("subbranchInfo");
        assertEquals("Central Store", store.getStoreName());
    }

    @Test
    public void aPromotionsCountdownStopsWithTheDiscoverTab() throws Exception {
        // the home template's promotion with its countdown (module 31) heads the discover template
        JsonElement promotion = BackendServer.store().find("homeModules", "templateId", "1").getAsJsonArray("modules").get(2);
        // The third module of template 1 (index 2) replaces the first module of template 2.
        BackendServer.store().find("homeModules", "templateId", "2").getAsJsonArray("modules").set(0, promotion);
        // The controller is kept so the activity can be driven through pause, stop and destroy
        // later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pages = (ViewPager) main.get().findViewById(R.id.main_vp);
        pages.setCurrentItem(2);
        Fragment tab = (Fragment) pages.getAdapter().instantiateItem(pages, 2);
        // The tab holds one child fragment, the FoundFragment, once it has been added.
        AppTestSession.await(() -> tab.getChildFragmentManager().getFragments().size() == 1);
        FoundFragment found = (FoundFragment) tab.getChildFragmentManager().getFragments().get(0);
        // The countdown's timer is registered under "31" only after the module has been bound, so
        // the test waits for it.
        AppTestSession.await(() -> found.mainEx != null && found.mainEx.getAdapter().getTimer("31") != null);
        CountDownTimer countdown = found.mainEx.getAdapter().getTimer("31");
        // Destroying the activity should stop the countdown, which the shadow's cancelled flag
        // shows.
        main.pause().stop().destroy();
        assertTrue(shadowOf(countdown).isCancelled());
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        // the discover template gets 11 modules: a first page of 10, and one more
        JsonArray modules = BackendServer.store().find("homeModules", "templateId", "2").getAsJsonArray("modules");
        // Adding 8 copies of module 0 to the template's 3 modules gives 11, which is one more than
        // the first page of 10.
        for (int i = 0; i < 8; i++) {
            modules.add(modules.get(0).deepCopy());
        }
        // the customer's store as the server has it, so the start's store check reloads no pages
        UserBean user = new UserBean();
        user.setStoreId("1");
        // The saved store "1" matches the server's, so the start's store check does not reload the
        // tab during the test.
        AppSession.saveUser(user);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) activity.findViewById(R.id.main_vp);
        pages.setCurrentItem(2);
        Fragment tab = (Fragment) pages.getAdapter().instantiateItem(pages, 2);
        AppTestSession.await(() -> tab.getChildFragmentManager().getFragments().size() == 1);
        FoundFragment found = (FoundFragment) tab.getChildFragmentManager().getFragments().get(0);
        // The first page is loaded once the adapter holds 10 modules.
        AppTestSession.await(() -> found.mainEx != null && found.mainEx.getAdapter().getData().size() == 10);
        // the second page fails: nothing answers at the app's address
        String apiUrl = AppSession.apiUrl;
        // Port 0 gets a free port on loopback, and the socket is closed when the try block ends,
        // so nothing answers at that port.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            AppSession.apiUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/api";
        }
        // Old toasts are cleared so that the next toast can only come from the failed load.
        ShadowToast.reset();
        found.mainEx.scrollToPosition(10); // the load-more footer
        // The load is done when there is an error toast, the adapter is no longer loading and the
        // footer, at getItemCount() - 1, has a view.
        AppTestSession.await(() -> ShadowToast.getLatestToast() != null && !found.mainEx.getAdapter().isLoading()
                && found.mainEx.findViewHolderForAdapterPosition(found.mainEx.getAdapter().getItemCount() - 1) != null);
        // The real address is put back so the retry can reach the backend.
        AppSession.apiUrl = apiUrl;
        // the footer, tapped to try again
        found.mainEx.findViewHolderForAdapterPosition(found.mainEx.getAdapter().getItemCount() - 1).itemView.performClick();
        // The retry loads the 11th module.
        AppTestSession.await(() -> found.mainEx.getAdapter().getData().size() == 11);
    }

    /**
     * Searches depth-first and returns the first TextView whose text matches exactly, hidden or
     * not. It returns null if there is none.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Joins the text of each shown TextView, each followed by '|', in depth-first order. For
     * example "Our stores" then "More" gives "Our stores|More|". A check such as "|Our stores|"
     * therefore needs some shown text to come before it.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // isShown() is false when the view or any of its parents is not visible, so hidden texts
        // are left out.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

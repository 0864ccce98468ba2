/*
 * Walks from the discover tab's stores module to a branch store's page and then to the map that
 * opens from its address, checking the store's name, address, phone and map point. A second test
 * opens the Central Store's page directly, with one of its articles ending later today, and checks
 * that the page shows it as running. The h1200dp qualifier gives a tall screen, so more of each
 * page is laid out and can be found by id.
 */
package app.zalletix.a15998.view.found;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.view.MainActivity;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/** From the discover tab's stores module, a branch store's page and its map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "h1200dp")
public class BranchStoreTest {

    /**
     * The stores, phones and articles read below come from the backend data that the session
     * starts.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        // Stopping the session undoes the article end time changed in the second test.
        AppTestSession.stop();
    }

    @Test
    public void aBranchShowsItsPageAndMap() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = (ViewPager) main.findViewById(R.id.main_vp);
        // Page 2 of the main pager is the discover tab.
        pages.setCurrentItem(2);
        // The tab's modules load in the background. Waiting for the "Our stores" text means the
        // stores module has been drawn.
        AppTestSession.await(() -> FoundTabTest.texts(pages).contains("|Our stores|"));
        // findViewById returns the first match in the tree, which is the head of the stores
        // module.
        pages.findViewById(R.id.module_head_rl).performClick();
        // The tap may start the store list after a delay, so the test peeks at the next started
        // activity until there is one before taking it.
        AppTestSession.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        MoreSubbranchActivity all = Robolectric.buildActivity(MoreSubbranchActivity.class, intent).setup().get();
        RecyclerView stores = (RecyclerView) all.findViewById(R.id.rcv_more_subbranch);
        // At least two stores are needed because the second row is the one tapped.
        AppTestSession.await(() -> stores.getAdapter().getItemCount() >= 2);
        AppTestSession.firstRow(stores);
        // Child 1 is the second store, Riverside Store, whose page is then opened.
        stores.getChildAt(1).performClick();

        intent = shadowOf(all).getNextStartedActivity();
        NewSubbranchInfoActivity info = Robolectric.buildActivity(NewSubbranchInfoActivity.class, intent).setup().get();
        RecyclerView page = (RecyclerView) info.findViewById(R.id.rcv_subbranch);
        // The store's name is in the page's first row, which fills in after loading.
        AppTestSession.await(() -> "Riverside Store".equals(((TextView) AppTestSession.firstRow(page)
                .findViewById(R.id.subbranch_name_tv)).getText().toString()));
        assertEquals("8 River Road", ((TextView) info.findViewById(R.id.subbranch_address_tv)).getText().toString());
        // no sale activities: the news of no store is a note, and the Central Store's activity stays on its own page
        assertEquals(0, ((BaseQuickAdapter) page.getAdapter()).getData().size());
        RecyclerView phones = (RecyclerView) info.findViewById(R.id.subbranch_phone_rv);
        // The first phone row shows the store's phone number.
        assertEquals("02000000002", ((TextView) AppTestSession.firstRow(phones).findViewById(R.id.phone_tv)).getText().toString());

        // the address opens the store's map at its point (the map itself is AMap's, not run here)
        info.findViewById(R.id.address_ll).performClick();
        intent = shadowOf(info).getNextStartedActivity();
        // Only the started Intent is checked; the map screen itself is not built.
        assertEquals(SubbranchMapActivity.class.getName(), intent.getComponent().getClassName());
        SubbranchInfoBean place = (SubbranchInfoBean) intent.getSerializableExtra("detail_subbranch_info");
        assertEquals("Riverside Store", place.getStoreName());
        // Coordinates are doubles, so they are compared within 1e-9 and not exactly.
        assertEquals(23.1, place.getLat(), 1e-9);
        assertEquals(113.3, place.getLng(), 1e-9);
    }

    @Test
    public void anActivityThatEndsLaterTodayIsRunning() throws Exception {
        // Article 2 is set to end at 23:59:59 on today's date, for example "2030-06-01 23:59:59".
        // That is later than the current time for any run before the day's last second.
        BackendServer.store().find("articles", "articleId", "2").addProperty("endTime", LocalDate.now() + " 23:59:59");
        SubbranchInfoBean central = new SubbranchInfoBean();
        // Store "1" is the Central Store, which owns article 2.
        central.setStoreId("1");
        // Robolectric sets the component on this Intent, so only the store extra is needed.
        Intent intent = new Intent().putExtra("subbranchInfo", central);
        NewSubbranchInfoActivity info = Robolectric.buildActivity(NewSubbranchInfoActivity.class, intent).setup().get();
        RecyclerView page = (RecyclerView) info.findViewById(R.id.rcv_subbranch);
        // The page waits until exactly one activity, article 2, is loaded.
        AppTestSession.await(() -> ((BaseQuickAdapter) page.getAdapter()).getData().size() == 1);
        AppTestSession.firstRow(page);
        // An end time later today shows the running status and not the ended one.
        assertEquals("活动中", ((TextView) page.findViewById(R.id.subbranch_sales_status)).getText().toString());
    }
}

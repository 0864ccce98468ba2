/*
 * Routes a home-module link of type 17 through PageRouter to StoreHotNewsActivity, built from the
 * captured Intent, and reads the first two rows of its list. The two rows cover both row kinds: a
 * news item with a title and summary, and an activity with its store, time span and running
 * status. text reads one TextView of a row by its id.
 */
package app.zalletix.a15998.view.homepage.storehotnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.center.PageRouter;

import com.sylarix.androidframe.common.javabean.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Store news, opened by a home module's link of type 17. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StoreHotNewsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void linkSeventeenListsTheStoreNews() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseModel link = new BaseModel();
        link.setType(17);
        PageRouter.openLinkTarget(home, link);
        Intent intent = shadowOf(home).getNextStartedActivity();
        final StoreHotNewsActivity news = Robolectric.buildActivity(StoreHotNewsActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) news.findViewById(R.id.store_hot_news_display_rv);
        // Waits for a bound row, not just any child, so the title view exists before it is read.
        AppTestSession.await(() -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.item_store_hot_news_title_tv) != null);
        assertEquals("Central Store opens late on Fridays",
                ((TextView) list.getChildAt(0).findViewById(R.id.item_store_hot_news_title_tv)).getText().toString());
        // In a news row the store_or_summary view holds the summary, but in the activity row below
        // the same view holds the store.
        assertEquals("Open until 22:00 every Friday.",
                ((TextView) list.getChildAt(0).findViewById(R.id.item_store_hot_news_store_or_summary_tv)).getText().toString());
        // an activity: its store, its time and whether it runs
        assertEquals("活动门店：Central Store", text(list.getChildAt(1), R.id.item_store_hot_news_store_or_summary_tv));
        assertEquals("活动时间：2024-06-01至2099-12-31", text(list.getChildAt(1), R.id.item_store_hot_news_active_time_tv));
        // The status view reads 进行中, meaning in progress, for this activity.
        assertEquals("进行中", text(list.getChildAt(1), R.id.item_store_hot_news_active_status_tv));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

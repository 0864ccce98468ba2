/*
 * Checks the review list of goods 100. Two reviews are written straight into the backend's
 * evaluations store, and the list page is opened through PageRouter from the main screen. The test
 * waits for the adapter to hold both reviews, newer first. It then lays the list out so its first
 * child exists, reads the pictures filter label and taps it. Last, it waits for the adapter to
 * shrink to the one review whose picture URL is set.
 */
package app.zalletix.a15998.view.evaluate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reviews of one goods, all of them or only those with pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProEvalutionListActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // Seeded in this order so the review with a picture gets the later created time; only it
        // has a non-empty picUrls.
        evaluation("Fresh and light", "");
        evaluation("Nice box", "http://127.0.0.1/a.png");
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theGoodsReviewsAreListedNewestFirstAndFilteredByPictures() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openProEvaluationList(main, 100);
        Intent next = shadowOf(main).getNextStartedActivity();
        ProEvalutionListActivity reviews = Robolectric.buildActivity(ProEvalutionListActivity.class, next).setup().get();
        RecyclerView list = reviews.mRecyclerView;
        // The page loads asynchronously, so the size is polled before the data is indexed.
        AppTestSession.await(() -> adapter(list).getData().size() == 2);
        assertEquals("Nice box", ((ProEvaluationBean) adapter(list).getData().get(0)).getEvaluationContent());
        assertEquals("Fresh and light", ((ProEvaluationBean) adapter(list).getData().get(1)).getEvaluationContent());

        // A RecyclerView builds no child views until it is measured and laid out, so without this
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        // The first laid-out child holds the filter labels; the count in the label comes from the
        // one review with pictures.
        TextView withPictures = (TextView) list.getChildAt(0).findViewById(R.id.tv_all_pic_evalution);
        assertEquals("有图(1)", withPictures.getText().toString());
        withPictures.performClick();
        AppTestSession.await(() -> adapter(list).getData().size() == 1);
        assertEquals("Nice box", ((ProEvaluationBean) adapter(list).getData().get(0)).getEvaluationContent());
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /**
     * Adds one review of item 100 by customer 1001 as raw JSON to the evaluations list.
     */
    private static void evaluation(String content, String pictures) {
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("localItemId", "100");
        evaluation.addProperty("customerId", 1001);
        evaluation.addProperty("evaluationContent", content);
        evaluation.addProperty("picUrls", pictures);
        // The created day is the stored count plus one: the first seeded review gets day 1 and the
        // second day 2, so each later call is newer. The day keeps two digits only while fewer
        // than nine reviews are stored.
        evaluation.addProperty("created", "2026-01-0" + (BackendServer.store().list("evaluations").size() + 1) + " 10:00:00");
        BackendServer.store().list("evaluations").add(evaluation);
    }
}

/*
 * Opens an N-yuan pick through PageRouter from MainActivity, builds NYuanOptionalActivity from the
 * captured Intent, and checks its goods both as adapter data and as laid-out rows. Before that,
 * setUp moves promotion 1's start into the future in the backend store, so the page takes its
 * not-started path. names reads titles from the adapter's data, so the asserted order is the order
 * of the data, whether or not the rows have been laid out.
 */
package app.zalletix.a15998.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.homepage.NYuanOptionalListBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An N-yuan pick not yet started already shows its goods' rows under its rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NYuanOptionalActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // Not started yet: an ongoing one runs TimerUtil's coloured countdown, whose colour literal
        // is empty in the sources (Color.parseColor("") throws).
        BackendServer.store().find("optionalPromotions", "promotionId", "1").addProperty("startTime", "2098-01-01 00:00:00");
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theNYuanPickShowsItsRuleAndGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openNYuanOptional(main, "1");
        Intent next = shadowOf(main).getNextStartedActivity();
        NYuanOptionalActivity pick = Robolectric.buildActivity(NYuanOptionalActivity.class, next).setup().get();
        // The list fills asynchronously, so the rule text and rows are read only after both goods
        // are in the data.
        AppTestSession.await(() -> names(pick).size() == 2);
        assertEquals("[Green Tea 500 ml, Rice Crackers]", names(pick).toString());
        // The rule gives a price and a count: any 2 items for 10.00 yuan.
        assertEquals("10.00元任选2件", pick.mTvRuleTop.getText().toString());
        // the rows lay out and show their goods
        AppTestSession.firstRow(pick.mRecyclerView);
        // findViewById on the RecyclerView returns the first matching row, which holds the first
        // item of the data.
        assertEquals("Green Tea 500 ml", ((TextView) pick.mRecyclerView.findViewById(R.id.tv_title)).getText().toString());
    }

    private static List<String> names(NYuanOptionalActivity pick) {
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter<?, ?>) pick.mRecyclerView.getAdapter()).getData()) {
            names.add(((NYuanOptionalListBean.NYuanOptionalItemBean) bean).getTitle());
        }
        return names;
    }
}

/*
 * Opens full reduction 1 through PageRouter from MainActivity, builds ProFullCutActivity from the
 * captured Intent, and checks its goods and rule text. Before that, setUp moves the reduction's
 * start into the future in the backend store, so the page loads in its not-started state. names
 * reads goods names straight from the adapter's data, so no row layout is needed.
 */
package app.zalletix.a15998.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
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

/** A full-reduction not yet started already lists its goods under its rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProFullCutActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // Not started yet: an ongoing one runs TimerUtil's coloured countdown, whose colour literal
        // is empty in the sources (Color.parseColor("") throws).
        BackendServer.store().find("fullReduces", "fullReduceId", "1").addProperty("startTime", "2098-01-01 00:00:00");
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theFullReductionShowsItsRuleAndGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openFullCutProduct(main, "1");
        Intent next = shadowOf(main).getNextStartedActivity();
        ProFullCutActivity fullCut = Robolectric.buildActivity(ProFullCutActivity.class, next).setup().get();
        // The list fills asynchronously, so the rule is read only once both goods are in.
        AppTestSession.await(() -> names(fullCut).size() == 2);
        assertEquals("[Rice Crackers, Cotton Towel]", names(fullCut).toString());
        // The rule pairs a threshold with the amount taken off: 5.00 off once the total reaches
        // 30.00.
        assertEquals("满30.00减5.00", fullCut.mTvRuleTop.getText().toString());
    }

    private static List<String> names(ProFullCutActivity fullCut) {
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter<?, ?>) fullCut.mRecyclerView.getAdapter()).getData()) {
            names.add(((GoodsBean) bean).getGoodsName());
        }
        return names;
    }
}

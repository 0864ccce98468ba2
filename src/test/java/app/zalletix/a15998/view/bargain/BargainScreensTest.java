package app.zalletix.a15998.view.bargain;

import static org.junit.Assert.assertTrue;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.AppTestSession;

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
import org.robolectric.shadows.ShadowDialog;

/** Job 41: the bargain list, and a bargain already going offered to go on with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BargainScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void aBargainAlreadyGoingIsOfferedToGoOn() throws Exception {
        final BusinessBargainListActivity activity = Robolectric.buildActivity(BusinessBargainListActivity.class).setup().get();
        AppTestSession.await(() -> ((BaseQuickAdapter) activity.mRecyclerView.getAdapter()).getData().size() == 1);

        JsonObject mine = new JsonObject();
        mine.addProperty("bargainDetailId", "7");
        mine.addProperty("bargainId", "1");
        mine.addProperty("customerId", 1001);
        BackendServer.store().list("customerBargains").add(mine);
        activity.getPresenter().checkBargain("1");
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof KeepBargainDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

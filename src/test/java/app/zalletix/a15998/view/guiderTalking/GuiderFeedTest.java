package app.zalletix.a15998.view.guiderTalking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.sylarix.androidframe.common.javabean.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 12: the guider's feed from a home link, a like, and a comment on the dynamic's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GuiderFeedTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // The guider and store the main page keeps from GetCustomerMineInfo.
        UserBean user = new UserBean();
        user.setGuiderId("501");
        user.setStoreId("1");
        AppSession.saveUser(user);
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theFeedShowsTheGuiderAndKeepsALike() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseModel link = new BaseModel();
        link.setType(6);
        PageRouter.openLinkTarget(home, link);
        Intent intent = shadowOf(home).getNextStartedActivity();
        final NewGuiderTalkingActivity feed = Robolectric.buildActivity(NewGuiderTalkingActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) feed.findViewById(R.id.rcv_guider_dynamic);
        AppTestSession.await(() -> list.getChildCount() > 0);
        assertEquals("Mei", ((TextView) feed.findViewById(R.id.head_shop_guide_title_tv)).getText().toString());
        assertEquals("Central Store", ((TextView) feed.findViewById(R.id.head_shop_name_tv)).getText().toString());

        list.getChildAt(0).findViewById(R.id.item_shop_guide_like_tv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("dynamicPraises").size() == 1);
    }

    @Test
    public void aCommentIsSentFromTheDynamicPage() throws Exception {
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openDynamicDetail(feed, "1", 1);
        Intent intent = shadowOf(feed).getNextStartedActivity();
        final DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        final TextView title = (TextView) detail.findViewById(R.id.tvDynamicTitle);
        AppTestSession.await(() -> "New teas this week".equals(title.getText().toString()));

        ((EditText) detail.findViewById(R.id.dynamic_comment_content_et)).setText("Lovely");
        detail.findViewById(R.id.send_comment_tv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("dynamicComments").size() == 1);
        assertEquals("Lovely", BackendServer.store().list("dynamicComments").get(0).getAsJsonObject().get("commentContent").getAsString());
    }
}

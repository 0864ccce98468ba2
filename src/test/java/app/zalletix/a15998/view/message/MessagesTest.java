/*
 * Follows a system message from the settings screen to its detail against a local backend, as
 * customer 1001 of business 15998. setUp starts the server, points the API URL at it and saves a
 * user carrying the tokens of the session it opens. The test builds each next activity from the
 * intent the previous one started: settings, then the message centre, its list and the detail.
 * Finally it reads the backend's stored message to confirm that it was marked read.
 */
package app.zalletix.a15998.view.message;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.a15998.model.javabean.message.MySysmessageInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.view.settings.SettingActivity;

import backend.BackendServer;
import backend.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Messages against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MessagesTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start(0);
        AppSession.apiUrl = BackendServer.apiUrl();
        Session session = BackendServer.store().openSession(1001);
        UserBean user = new UserBean();
        user.setCustomerId("1001");
        user.setMobile("13800000001");
        user.setBusinessId("15998");
        user.setUserToken(session.userToken);
        user.setUserSecret(session.userSecret);
        user.setRefreshToken(session.refreshToken);
        AppSession.saveUser(user);
    }

    @After
    public void tearDown() {
        // The server is stopped after each test so the next setUp can start a new one.
        BackendServer.stop();
    }

    @Test
    public void aMessageIsReadFromTheSettings() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_sysmsg).performClick();
        SystemMsgActivity center = Robolectric.buildActivity(SystemMsgActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The unread count arrives by request, so the test waits until it reads 2 before going on.
        final TextView unread = (TextView) center.findViewById(R.id.tv_message_system_count);
        AppTestSession.await(() -> "2".equals(unread.getText().toString()));
        center.findViewById(R.id.tv_message_system).performClick();

        // Built from the intent that the centre's system entry started.
        MsgCenterActivity page = Robolectric.buildActivity(MsgCenterActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.system_msg_recy);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // Both messages must arrive first. The first one, titled Points, is the one opened below.
        AppTestSession.await(() -> adapter.getData().size() == 2);
        assertEquals("Points", ((MySysmessageInfoBean) adapter.getData().get(0)).getTitle());
        // Tapping the first row opens the detail of the Points message.
        AppTestSession.firstRow(list).performClick();

        MyMsgDetailActivity detail = Robolectric.buildActivity(MyMsgDetailActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        final TextView title = (TextView) detail.findViewById(R.id.textTitle);
        // The title appearing means the detail's request has returned.
        AppTestSession.await(() -> "Points".equals(title.getText().toString()));
        // The stored message with messageId 2 now has readed set to 1, so opening the detail is
        // what marks it read on the server.
        assertEquals("1", BackendServer.store().find("messages", "messageId", "2").get("readed").getAsString());
    }
}

package app.zalletix.a15998.view.message;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import app.zalletix.a15998.model.javabean.message.MySysmessageInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;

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
        BackendServer.stop();
    }

    @Test
    public void messageListShowsTheCustomersMessagesNewestFirst() throws Exception {
        MsgCenterActivity page = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        final BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) page.findViewById(R.id.system_msg_recy)).getAdapter();
        AppTestSession.await(() -> adapter.getData().size() == 2);
        assertEquals("Points", ((MySysmessageInfoBean) adapter.getData().get(0)).getTitle());
    }
}

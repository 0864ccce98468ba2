package app.zalletix.a15998.sdk.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.productDetail.ProDetailActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.alibaba.mobileim.YWIMCore;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import welrevio.aliSDK.bean.CustomMsgBean;
import welrevio.aliSDK.custom.CustomChattingReplyBarFragment;
import welrevio.aliSDK.custom.TribeManager;

/**
 * Chat with the guider from a product page. The chat SDK is a stand-in that never
 * connects, so the chat ends in the app's "not available" notice; only when the test says it is
 * connected does the SDK's chat screen open. A tribe chat's reply bar sends through its own
 * tribe.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        YWIMCore.connectedForTest = false;
        AppTestSession.stop();
    }

    @Test
    public void theProductPagesChatGoesThroughTheStartsChatAccount() throws Exception {
        // the start (WelcomeActivity) asks whether the customer has a chat account
        BackendServer.store().object("business").addProperty("isExistIMAccount", 1);
        Activity welcome = Robolectric.buildActivity(Activity.class).setup().get();
        new IMInitializer(welcome).createImAccount();
        AppTestSession.await(() -> PreferencesUtils.getInt(welcome, "IM_ACCOUNT_HAS_CREATE", 0) == 1);
        // MainActivity logs the customer in to chat
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("ldy_1001", IMManager.getInstance().getAccount());
        assertNotNull(IMManager.getInstance().getClient());

        PageRouter.openProductDetail(welcome, "101");
        ProDetailActivity detail = Robolectric.buildActivity(ProDetailActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.pro_detail_title_tv);
        AppTestSession.await(() -> "Rice Crackers".equals(title.getText().toString()));
        detail.findViewById(R.id.contact_guider_rl).performClick();
        assertEquals("聊天服务暂不可用，请稍后再试", ShadowToast.getTextOfLatestToast());
        // the goods card waits as the last visited goods for the chat
        assertEquals(101, GoodsVisitCache.loadLastVisitGoods().getId());

        // connected, the chat SDK's chat screen opens with the customer's guider
        YWIMCore.connectedForTest = true;
        while (shadowOf(detail).getNextStartedActivity() != null) { }
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.contact_guider_rl).performClick();
        assertEquals("dg_501", shadowOf(detail).getNextStartedActivity().getStringExtra("userId"));
    }

    @Test
    public void twoReplyBarsEachSendThroughTheirOwnTribe() {
        final List<TribeManager> sent = new ArrayList<>();
        class Tribe extends TribeManager {
            @Override
            public void sendCustomMessage(CustomMsgBean message) {
                sent.add(this);
            }
        }
        TribeManager first = new Tribe();
        CustomChattingReplyBarFragment bar = CustomChattingReplyBarFragment.newInstance(1, first);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, bar)
                .add(android.R.id.content, CustomChattingReplyBarFragment.newInstance(1, new Tribe())).commitNow();
        ((EditText) bar.getView().findViewById(R.id.msg_content_et)).setText("hello");
        bar.getView().findViewById(R.id.msg_send_btn).performClick();
        assertEquals(Collections.singletonList(first), sent);
    }
}

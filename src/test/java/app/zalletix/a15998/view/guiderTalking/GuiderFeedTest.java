/*
 * Robolectric tests follow a customer through the guider's pages against the backend store. They
 * cover the feed opened from a home link, likes, comments and replies on a dynamic's page and on
 * the all-comments page, the message centre's reply list, and the collapsible reply view reused
 * across comments. setUp starts the test session and saves a user with guider 501 and store 1 as
 * the customer the pages run for. Each test seeds store lists such as dynamics, dynamicComments or
 * dynamicReplies, builds activities from the intents PageRouter starts, and waits on store sizes
 * or view text before asserting.
 */
package app.zalletix.a15998.view.guiderTalking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.ReplyBean;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.view.comment.CollapsibleListView;
import app.zalletix.a15998.view.comment.CommentReplyActivity;
import app.zalletix.a15998.view.comment.NewDynamicAllCommentActivity;
import app.zalletix.a15998.view.message.SystemMsgActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The guider's feed from a home link, a like, and a comment on the dynamic's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GuiderFeedTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // The guider and store the main page keeps from GetCustomerMineInfo.
        UserBean user = new UserBean();
        // Guider 501 matches the guiderId of the dynamics and album days seeded in the load-more
        // test and the sender of the seeded replies.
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
        final NewGuiderTalkingActivity feed = openFeed();
        final RecyclerView list = (RecyclerView) feed.findViewById(R.id.rcv_guider_dynamic);
        // Rows appear only after the feed's load returns, so the header text is checked after the
        // wait.
        AppTestSession.await(() -> list.getChildCount() > 0);
        assertEquals("Mei", ((TextView) feed.findViewById(R.id.head_shop_guide_title_tv)).getText().toString());
        assertEquals("Central Store", ((TextView) feed.findViewById(R.id.head_shop_name_tv)).getText().toString());

        // Liking the first dynamic adds exactly one row to the store's dynamicPraises list.
        list.getChildAt(0).findViewById(R.id.item_shop_guide_like_tv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("dynamicPraises").size() == 1);
    }

    /** Twenty-one dynamics and album days: a load-more on the feed brings the second page of both lists. */
    @Test
    public void aLoadMoreOnTheFeedBringsTheNextPageOfBothLists() throws Exception {
        // Ids start at 2 so the 21 added dynamics don't clash with the store's own dynamic 1,
        // giving 22 in all.
        for (int i = 1; i <= 21; i++) {
            BackendServer.store().list("dynamics").add(new JsonParser().parse("{dynamicId:" + (i + 1)
                    + ",guiderId:501,dynamicContents:Tea,created:'2024-05-02 09:00:00',isTop:'0'}"));
            // Each album day gets its own date built from i, unpadded, so no two days collide.
            BackendServer.store().list("albumDays").add(new JsonParser().parse(
                    "{guiderId:501,albumDate:'2024-05-" + i + "',total:0,albumList:[]}"));
        }
        NewGuiderTalkingActivity feed = openFeed();
        final BaseQuickAdapter dynamics = (BaseQuickAdapter) ((RecyclerView) feed.findViewById(R.id.rcv_guider_dynamic)).getAdapter();
        final BaseQuickAdapter album = (BaseQuickAdapter) ((RecyclerView) feed.findViewById(R.id.rcv_guider_album)).getAdapter();
        // the feed's rows are all laid out in the page's scroll view, so its footer asks for the second page
        AppTestSession.await(() -> album.getData().size() == 21);
        // Once the album wait succeeds, the dynamics list is expected to hold all 22, the 21
        // seeded plus the store's own dynamic.
        assertEquals(22, dynamics.getData().size());
    }

    @Test
    public void aCommentIsSentFromTheDynamicPage() throws Exception {
        // the business has its customer service open, so the guider can be contacted
        PreferencesUtils.putBoolean(App.getContext(), "IS_OPEN_CUSTOMER_SERVICE", true);
        // A blank activity used only to launch the dynamic page through PageRouter.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // Dynamic 1 is the store's own; its title is what the wait below looks for.
        PageRouter.openDynamicDetail(feed, "1", 1);
        Intent intent = shadowOf(feed).getNextStartedActivity();
        final DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        final TextView title = (TextView) detail.findViewById(R.id.tvDynamicTitle);
        AppTestSession.await(() -> "New teas this week".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnContactGuider).getVisibility());

        ((EditText) detail.findViewById(R.id.dynamic_comment_content_et)).setText("Lovely");
        detail.findViewById(R.id.send_comment_tv).performClick();
        // Sending posts exactly one dynamicComments row, holding the typed text.
        AppTestSession.await(() -> BackendServer.store().list("dynamicComments").size() == 1);
        assertEquals("Lovely", BackendServer.store().list("dynamicComments").get(0).getAsJsonObject().get("commentContent").getAsString());
    }

    @Test
    public void aCommentAfterAReplyIsSentAsAComment() throws Exception {
        // A comment by the guider (commenter 501, type 1, named Mei) on dynamic 1, for the
        // customer to reply to.
        BackendServer.store().list("dynamicComments").add(new JsonParser().parse(
                "{commentId:1,dynamicId:1,commenterId:501,commentType:1,commentName:Mei,commentContent:Welcome}"));
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openDynamicDetail(feed, "1", 1);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.rcv_dynamic_detail);
        // The wait is for more than two adapter items; the row clicked after it is child 1.
        AppTestSession.await(() -> comments.getAdapter().getItemCount() > 2);
        AppTestSession.firstRow(comments);
        comments.getChildAt(1).findViewById(R.id.dynamic_comment_content_tv).performClick();
        EditText input = (EditText) detail.findViewById(R.id.dynamic_comment_content_et);
        // The hint changing to the reply form with Mei's name shows that the input is in reply
        // mode.
        AppTestSession.await(() -> "#回复#Mei:".equals(String.valueOf(input.getHint())));
        input.setText("Thanks");
        detail.findViewById(R.id.send_comment_tv).performClick();
        // Sent in reply mode, the text lands in dynamicReplies, not dynamicComments.
        AppTestSession.await(() -> BackendServer.store().list("dynamicReplies").size() == 1);

        // the next post is a comment of its own, not a second reply to Mei
        AppTestSession.await(() -> input.getText().length() == 0);
        // The input is cleared after the reply is sent; the next text is posted as a comment,
        // taking the count from one seeded comment to two.
        input.setText("Lovely");
        detail.findViewById(R.id.send_comment_tv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("dynamicComments").size() == 2);
    }

    @Test
    public void allCommentsAreListedAndAReplyIsSentAndDeleted() throws Exception {
        guiderReplied();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openDynamicDetail(feed, "1", 1);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        // The all-comments link starts the all-comments page, whose intent builds the next
        // activity.
        detail.findViewById(R.id.comment_all_tv).performClick();
        NewDynamicAllCommentActivity all = Robolectric.buildActivity(NewDynamicAllCommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView comments = (RecyclerView) all.findViewById(R.id.rcv_dynamic);
        // Only the customer's comment is a row; the guider's reply sits inside that row's reply
        // list.
        AppTestSession.await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("Lovely", ((TextView) AppTestSession.firstRow(comments).findViewById(R.id.dynamic_comment_content_tv)).getText().toString());

        // a reply to the guider's reply
        replyRow(comments, 0).performClick();
        // Clicking reply 0, the guider's reply, puts the input in reply mode for Mei.
        AppTestSession.await(() -> "#回复#Mei:".equals(String.valueOf(((EditText) all.findViewById(R.id.dynamic_comment_content_et)).getHint())));
        ((EditText) all.findViewById(R.id.dynamic_comment_content_et)).setText("See you");
        all.findViewById(R.id.send_comment_tv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("dynamicReplies").size() == 2);
        // The new reply is second in dynamicReplies, after the seeded one.
        assertEquals("See you", BackendServer.store().list("dynamicReplies").get(1).getAsJsonObject().get("replyContent").getAsString());

        // the customer's own reply, deleted after the question
        AppTestSession.await(() -> replyRow(comments, 1) != null);
        // Reply 1 is the customer's own new reply; clicking it opens a dialog whose submit button
        // confirms the delete.
        replyRow(comments, 1).performClick();
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_btn).performClick();
        // The delete leaves only the guider's seeded reply.
        AppTestSession.await(() -> BackendServer.store().list("dynamicReplies").size() == 1);
    }

    @Test
    public void theMessageCentreListsTheRepliesToTheCustomer() throws Exception {
        guiderReplied();
        SystemMsgActivity center = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        // The message centre's comment entry starts the page listing replies to the customer.
        center.findViewById(R.id.tv_message_comment).performClick();
        CommentReplyActivity replies = Robolectric.buildActivity(CommentReplyActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) replies.findViewById(R.id.comment_reply_recy);
        AppTestSession.await(() -> list.getAdapter().getItemCount() == 1);
        // The row runs fromName, the reply label, '@' with toName, and replyContent together with
        // no spaces: Mei, Ada, Thanks.
        assertEquals("Mei回复：@AdaThanks", ((TextView) AppTestSession.firstRow(list).findViewById(R.id.tv_comment_reply)).getText().toString());
        // Each reply row also shows the title of the dynamic it was made on.
        assertEquals("New teas this week", ((TextView) AppTestSession.firstRow(list).findViewById(R.id.item_goods_title_tv)).getText().toString());
    }

    @Test
    public void aRecycledReplyListKeepsEachCommentsToggle() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<ReplyBean> replies = new ArrayList<>();
        // Three replies that differ only in their text.
        for (int i = 0; i < 3; i++) {
            ReplyBean reply = new ReplyBean();
            reply.setFromName("Mei");
            reply.setReplyContent("Thanks " + i);
            replies.add(reply);
        }
        // one row view bound to comment 0, then 1, then 0 again, and expanded there
        CollapsibleListView row = new CollapsibleListView(page);
        ListView shown = (ListView) row.findViewById(R.id.collapsible_list_view);
        // Each setDesc binds the same row view to a comment position with 3 replies; binding 0, 1
        // and 0 in turn checks that state is kept per position, not per view.
        row.setDesc(3, replies, page, 0);
        row.setDesc(3, replies, page, 1);
        row.setDesc(3, replies, page, 0);
        // Expanding while bound to comment 0 shows all three replies.
        row.findViewById(R.id.desc_op_tv).performClick();
        assertEquals(3, shown.getAdapter().getCount());

        row.setDesc(3, replies, page, 1);
        // Comment 1 was never expanded, so after rebinding the row shows only 2 of its 3 replies.
        assertEquals(2, shown.getAdapter().getCount());
        row.setDesc(3, replies, page, 0);
        // Back on comment 0, the expanded state is restored and all 3 show.
        assertEquals(3, shown.getAdapter().getCount());
    }

    /** The customer's comment on dynamic 1 with the guider's reply to it. */
    private static void guiderReplied() {
        // The customer (1001, Ada) comments on dynamic 1.
        BackendServer.store().list("dynamicComments").add(new JsonParser().parse(
                "{commentId:1,dynamicId:1,commenterId:1001,commentName:Ada,commentContent:Lovely}"));
        // Reply 2 is tied to comment 1 by commentId and addressed to the customer (toId 1001), so
        // it shows under that comment and in the customer's message centre.
        BackendServer.store().list("dynamicReplies").add(new JsonParser().parse(
                "{replyId:2,commentId:1,fromId:501,fromType:1,fromName:Mei,toId:1001,toName:Ada,replyContent:Thanks}"));
    }

    /** The comment's reply row at that index, once laid out. */
    private static View replyRow(RecyclerView comments, int index) {
        // Reply rows live inside the first comment row's collapsible list view.
        ViewGroup replies = (ViewGroup) AppTestSession.firstRow(comments).findViewById(R.id.collapsible_list_view);
        // Returns null instead of throwing while the list holds no row at that index, so callers
        // can await it.
        return replies.getChildCount() > index ? replies.getChildAt(index).findViewById(R.id.item_reply_content_tv) : null;
    }

    /** The customer's guider's feed, opened from a home link. */
    private static NewGuiderTalkingActivity openFeed() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseModel link = new BaseModel();
        link.setType(6);
        // A link of type 6 is routed to the feed; the intent it starts on the blank home activity
        // then builds the feed activity.
        PageRouter.openLinkTarget(home, link);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(NewGuiderTalkingActivity.class, intent).setup().get();
    }
}

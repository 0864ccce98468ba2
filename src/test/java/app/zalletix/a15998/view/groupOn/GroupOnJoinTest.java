/*
 * Robolectric tests drive the group-buy screens against the in-process backend store. Each test
 * seeds a forming group into the store's "groups" list, opens pages through PageRouter or
 * Robolectric activity builders, and follows the started intents from one activity to the next.
 * AppTestSession is started before each test and stopped after it, and await calls gate each step
 * on asynchronous results such as button text, dialogs or store rows. The join and check helpers
 * are shared by several tests. check returns the last interception code its callback reports, so
 * each result depends on the orders left in the store by earlier calls in the same test.
 */
package app.zalletix.a15998.view.groupOn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.ShareWithPosterDialog;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.view.H5.U1CityWebViewActivity;
import app.zalletix.a15998.view.groupOn.deatil.GroupOnDetailNewActivity;
import app.zalletix.a15998.presenter.productDetail.ProductOperator;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.a15998.view.productDetail.ProDetailActivity;
import app.zalletix.a15998.view.productDetail.ProSkuItemNewView;
import app.zalletix.center.PageRouter;

import backend.BackendServer;
import backend.parts.CartPart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Joining a group still forming through the H5 check-out, paying, and my groups; its poster. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GroupOnJoinTest {

    /**
     * Blank host activity, built fresh for every test; PageRouter launches pages from it, their
     * intents are read back through its shadow, and it is the context handed to ProductOperator.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    /** A group of activity 1 (three to a group) opened by another customer, ending tomorrow. */
    private static void groupForming() {
        // End time in the store's date pattern, 86400000 ms (24 hours) after now, so the group is
        // still open whenever the test runs.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L));
        // Seeds group 1 of activity 1 with a single member, customer 2001 on order 900 with detail
        // 11; detail 11 is what the join check-out is later expected to post.
        BackendServer.store().list("groups").add(new JsonParser().parse("{\"groupId\":\"1\",\"groupActivityId\":\"1\",\"endTime\":\"" + end
                + "\",\"members\":[{\"groupDetailId\":\"11\",\"customerId\":2001,\"orderId\":\"900\"}]}"));
    }

    /**
     * Builds the group page from the given intent and returns only once its action button shows
     * the expected label, which is how the tests tell a join page from an invite page.
     */
    private GroupOnDetailNewActivity openDetail(Intent intent, final String action) throws Exception {
        final GroupOnDetailNewActivity detail = Robolectric.buildActivity(GroupOnDetailNewActivity.class, intent).setup().get();
        AppTestSession.await(() -> action.equals(((TextView) detail.findViewById(R.id.action_btn)).getText().toString()));
        return detail;
    }

    @Test
    public void joiningAGroupOpensTheCheckOutAndThePaidOrderPutsMeInItToInvite() throws Exception {
        groupForming();
        // The goods page shows the group forming in its row of groups, which opens it.
        PageRouter.openProductDetail(host, "100");
        // The product page is built from the intent PageRouter started on the host, as the app
        // would launch it.
        ProDetailActivity goods = Robolectric.buildActivity(ProDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View groupRow = goods.findViewById(R.id.group_one_view);
        AppTestSession.await(groupRow::isShown);
        // With three to a group and one member seeded, the row reports two people still missing.
        assertEquals("还差2人成团", ((TextView) groupRow.findViewById(R.id.item_group_surplus_tv)).getText().toString());
        groupRow.performClick();
        final GroupOnDetailNewActivity detail = openDetail(shadowOf(goods).getNextStartedActivity(), "去参团");
        // The share icon stays hidden while the customer is not in the group; it shows on the
        // invite page later.
        assertEquals(View.GONE, detail.findViewById(R.id.toolbar_right_iv).getVisibility());
        join(detail);

        // The check-out starts asynchronously after the SKU confirmation, so the wait uses peek,
        // which leaves the intent in place for the get that follows.
        AppTestSession.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent checkOut = shadowOf(detail).getNextStartedActivity();
        assertEquals(U1CityWebViewActivity.class.getName(), checkOut.getComponent().getClassName());
        WebPageBean page = (WebPageBean) checkOut.getSerializableExtra("WEB_PAGE_BEAN");
        // The H5 check-out posts to the order-check page with cart item 100 and the activity and
        // detail ids taken from the seeded group.
        assertTrue(page.getWebPageUrl(), page.getWebPageUrl().endsWith("/pay/orderCheck"));
        assertTrue(page.getPostKeyValue(), page.getPostKeyValue().contains("cartItemDtos[0].businessItemId=100")
                && page.getPostKeyValue().contains("groupActivityId=1&groupDetailId=11"));
        // The group page finishes itself once the check-out is opened.
        assertTrue(detail.isFinishing());
        // Joining has already put an unpaid order (status 1) for 3.50 into the store; the poster
        // later shows the same price.
        JsonObject order = BackendServer.store().list("orders").get(0).getAsJsonObject();
        assertEquals("1", order.get("orderStatus").getAsString());
        assertEquals("3.50", order.get("payment").getAsString());

        // Joining again before paying is offered the unpaid order's payment.
        PageRouter.openGroupOnDetailPage(host, "1", false, false, false);
        // A second join on the same group while that order is unpaid gets a dialog with a go-pay
        // button, not a new check-out.
        join(openDetail(shadowOf(host).getNextStartedActivity(), "去参团"));
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_pay) != null);
        assertEquals("去支付", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_pay)).getText().toString());

        // Paid in the payment app: my groups lists the group, which I open to invite.
        CartPart.paidInApp(BackendServer.store(), order.get("orderNo").getAsString());
        // Once the order is paid, the customer's groups page lists the group; position 0 of its
        // pager holds the list of all groups.
        GroupOnListActivity mine = Robolectric.buildActivity(GroupOnListActivity.class).setup().get();
        ViewPager pager = (ViewPager) mine.findViewById(R.id.vp_group_on);
        // instantiateItem hands back the fragment the adapter holds for position 0, so its list
        // can be read without swiping.
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        final RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.recycler_view);
        AppTestSession.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        View row = AppTestSession.firstRow(list);
        // The paid group still needs a third member, so it shows as waiting to form.
        assertEquals("待成团", ((TextView) row.findViewById(R.id.tv_group_status)).getText().toString());

        row.findViewById(R.id.layout_group_header).performClick();
        // Opened by a member, the page switches its action to inviting friends and reveals the
        // share icon.
        GroupOnDetailNewActivity mineDetail = openDetail(shadowOf(mine).getNextStartedActivity(), "邀请好友参团");
        assertEquals(View.VISIBLE, mineDetail.findViewById(R.id.toolbar_right_iv).getVisibility());

        // Share the group as a poster, from the share panel.
        mineDetail.findViewById(R.id.toolbar_right_iv).performClick();
        // ButterKnife's click debouncer waits for the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The share panel is the newest dialog; its items all share the icon id, so they are told
        // apart by the drawable resource each icon was created from.
        Dialog panel = ShadowDialog.getLatestDialog();
        List<View> items = new ArrayList<>();
        collect(panel.findViewById(R.id.ll_item_container), R.id.iv_item_icon, items);
        for (View icon : items) {
            // The item whose icon came from ic_share_haibao is the poster one; the click goes to
            // its parent, the item view.
            if (shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId() == R.drawable.ic_share_haibao) {
                ((View) icon.getParent()).performClick();
            }
        }
        // The poster dialog takes the panel's place as the latest dialog.
        final Dialog poster = ShadowDialog.getLatestDialog();
        // laid out as shown
        shadowOf(Looper.getMainLooper()).idle();
        // The poster carries the goods' title and the 3.50 paid price, formatted with the currency
        // sign.
        assertTrue(poster instanceof ShareWithPosterDialog && poster.isShowing());
        assertEquals("Green Tea 500 ml", ((TextView) poster.findViewById(R.id.poster_goods_title_tv)).getText().toString());
        assertEquals("¥3.50", ((TextView) poster.findViewById(R.id.poster_current_price_tv)).getText().toString());
    }

    /** A group's page lists the first page of its kind of activities under it. */
    @Test
    public void aGroupsPageListsTheActivitiesFirstPage() throws Exception {
        groupForming();
        PageRouter.openGroupOnDetailPage(host, "1", false, false, false);
        final GroupOnDetailNewActivity detail = openDetail(shadowOf(host).getNextStartedActivity(), "去参团");
        // The presenter's page counter reaching 2 marks the first page as loaded; the list under
        // the group then holds a single activity.
        AppTestSession.await(() -> detail.getPresenter().getPage() == 2);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.main_rv)).getAdapter()).getData().size());
    }

    /** The goods page's group button joins the group it lists, as its check-out does. */
    @Test
    public void theGoodsPagesGroupBuyJoinsTheListedGroup() throws Exception {
        groupForming();
        PageRouter.openProductDetail(host, "100");
        ProDetailActivity goods = Robolectric.buildActivity(ProDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppTestSession.await(goods.findViewById(R.id.group_one_view)::isShown);
        // The product page's open-group button leads into the same SKU dialog that the group page
        // uses.
        goods.findViewById(R.id.open_group_btn).performClick();
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof NewProdetailSkuDialog && ShadowDialog.getLatestDialog().isShowing());
        NewProdetailSkuDialog sku = (NewProdetailSkuDialog) ShadowDialog.getLatestDialog();
        ((ProSkuItemNewView) ((ViewGroup) sku.findViewById(R.id.ll_dialog_pro_sku)).getChildAt(0)).getSkuRadioGroup().getViewList().get(0).performClick();
        sku.findViewById(R.id.btn_dialog_bugnow).performClick();
        AppTestSession.await(() -> BackendServer.store().list("orders").size() == 1);
        // The resulting order carries groupId 1, the group listed on the product page, rather than
        // opening a new group.
        assertEquals("1", BackendServer.store().list("orders").get(0).getAsJsonObject().get("groupId").getAsString());
    }

    /** The join button, then the goods' one kind in the SKU dialog, once the goods' detail is in. */
    private static void join(GroupOnDetailNewActivity detail) throws Exception {
        // The SKU dialog needs the goods detail, so the button is clicked only after the page has
        // it.
        AppTestSession.await(() -> detail.getProDetailBean() != null);
        detail.findViewById(R.id.action_btn).performClick();
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof NewProdetailSkuDialog && ShadowDialog.getLatestDialog().isShowing());
        NewProdetailSkuDialog sku = (NewProdetailSkuDialog) ShadowDialog.getLatestDialog();
        ((ProSkuItemNewView) ((ViewGroup) sku.findViewById(R.id.ll_dialog_pro_sku)).getChildAt(0)).getSkuRadioGroup().getViewList().get(0).performClick();
        // Buy-now is pressed only after the first option of the first SKU row has been picked.
        sku.findViewById(R.id.btn_dialog_bugnow).performClick();
    }

    /** The group rules of the buy check, as the app reads their codes. */
    @Test
    public void theBuyCheckKeepsTheGroupRules() throws Exception {
        groupForming();
        // The first check passes and leaves an unpaid join order in the store, so the identical
        // next check is intercepted.
        assertEquals(ProductOperator.BuyProIntercetor.NOT_INTERCEPTE, check("1", "0"));
        // the join order unpaid: no second group order of the activity
        assertEquals(ProductOperator.BuyProIntercetor.JOIN_GROUP_NOT_PAY, check("1", "0"));
        // Paying order 0 turns the block into the already-joined code.
        CartPart.paidInApp(BackendServer.store(), BackendServer.store().list("orders").get(0).getAsJsonObject().get("orderNo").getAsString());
        assertEquals(ProductOperator.BuyProIntercetor.JOIN_GROUP_YET, check("1", "0"));
        // Adding customer 2002 fills the group to three, so it counts as completed.
        BackendServer.store().find("groups", "groupId", "1").getAsJsonArray("members")
                .add(new JsonParser().parse("{\"groupDetailId\":\"13\",\"customerId\":2002,\"orderId\":\"902\"}"));
        assertEquals(ProductOperator.BuyProIntercetor.GROUP_COMPLETED, check("1", "0"));
        // the group made, a new one may be opened, once
        assertEquals(ProductOperator.BuyProIntercetor.NOT_INTERCEPTE, check("0", "1"));
        // Group id 0 with activity 1 asks to open a new group; the unpaid order left by the
        // previous check blocks a second opening.
        assertEquals(ProductOperator.BuyProIntercetor.OPEN_GROUP_ORDER_NOT_PAY, check("0", "1"));
        CartPart.paidInApp(BackendServer.store(), BackendServer.store().list("orders").get(1).getAsJsonObject().get("orderNo").getAsString());
        // Once the opening order is paid, the opener is told to wait for the group to complete.
        assertEquals(ProductOperator.BuyProIntercetor.WAITTING_GROUP_COMPLETE, check("0", "1"));
        // The opened group is stored beside group 1, making two.
        assertEquals(2, BackendServer.store().list("groups").size());
    }

    /** The buy check the group page sends for one tea; the interception it ends with. */
    private int check(String groupId, String groupActivityId) throws Exception {
        // The buyer, goods, count and SKU are fixed (customer 1001, item 100, one unit of SKU
        // 1001); only the group and activity ids vary between calls.
        ProductOperator.BuyParams buy = new ProductOperator.BuyParams();
        buy.customerId = "1001";
        buy.itemId = "100";
        buy.itemCount = "1";
        buy.skuId = "1001";
        buy.groupId = groupId;
        buy.groupActivityId = groupActivityId;
        buy.isVerifyExistGroupOrder = "1";
        final List<Integer> types = new ArrayList<>();
        // The callback may fire more than once, so every reported type is collected.
        ProductOperator.getInstance(host).checkBuy(buy, (type, params) -> types.add(type));
        // The condition stays false while the latest code is ERROR, so the value returned is the
        // last code that is not ERROR.
        AppTestSession.await(() -> !types.isEmpty() && types.get(types.size() - 1) != ProductOperator.BuyProIntercetor.ERROR);
        return types.get(types.size() - 1);
    }

    /**
     * Depth-first walk that adds the view itself and then any descendant whose id matches, in
     * child order; for a view that is not a ViewGroup the loop condition fails at once and the
     * recursion ends.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }
}

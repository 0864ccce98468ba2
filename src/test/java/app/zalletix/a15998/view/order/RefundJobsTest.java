/*
 * Drives the app's refund and return pages under Robolectric against a backend whose store the
 * tests both seed and read back. Each test starts from one order of two teas, bought in setUp and
 * marked paid, then walks the pages as a customer would. A tap that starts a page is followed by
 * building that page from the tapping activity's next started intent. Backend answers come
 * asynchronously, so every check after a tap waits with AppTestSession.await, and results are
 * asserted on stored order fields as well as on screen. Helpers open the me tab's refund list,
 * pick a reason in the picker dialog and find one tab's list.
 */
package app.zalletix.a15998.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.a15998.view.order.refundAction.RefundGoodsSelectionActivity;
import app.zalletix.a15998.view.order.refundAction.RefundModifyExpressInfoActivity;
import app.zalletix.a15998.view.order.refundAction.RefundModifyTypeActivity;
import app.zalletix.a15998.view.order.refundAction.apply.RefundOrderApplyNewActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundCancelDetatilActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundGoodsOrderDetailsActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundListActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundOrderDetailActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;
import backend.parts.CartPart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sylarix.androidframe.customView.picker.PickerView;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A paid order's refund is applied for from its detail; a refund is followed,
 * changed and withdrawn; an agreed return's parcel is entered. Rules: the actions each order
 * status shows; what a return may take back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RefundJobsTest {

    /**
     * Plain activity used as the starting context: PageRouter opens pages from it and API
     * callbacks are built on it, so its next started intent is what the following page is built
     * from.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Started before the order is bought, and stopped in tearDown after every test.
        AppTestSession.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Two teas make the one order every test reads through order(); the apply page later shows
        // their price, ¥9.00, so one bottle is ¥4.50.
        AppTestSession.buyTeas(host, 2);
        // Paid; the cart's tests pay an order from the balance.
        order().addProperty("orderStatus", "3");
        // The status text is set together with orderStatus, so both fields describe the paid
        // order.
        order().addProperty("status", "待发货");
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    /**
     * Re-reads the first stored order on each call, so assertions see whatever the backend wrote
     * after a request. Copies appended in refundsPastTheFirstPageAreListed come after it and leave
     * it first.
     */
    private static JsonObject order() {
        return BackendServer.store().list("orders").get(0).getAsJsonObject();
    }

    /**
     * Casts the view with that id to TextView; an id missing from the layout gives null and then a
     * NullPointerException on getText.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aRefundIsAppliedFromTheDetail() throws Exception {
        // Robolectric does not launch the started intent, so the detail page is built from it by
        // hand.
        PageRouter.openOrderDetail(host, "1");
        final OrderDetailNewActivity detail = Robolectric.buildActivity(OrderDetailNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The detail's buttons appear only after its order answer, so the test waits for 申请退款
        // before tapping it.
        AppTestSession.await(() -> shows(detail, "申请退款"));
        OrderAfterSaleTest.withText(detail.getWindow().getDecorView(), "申请退款").performClick();
        final RefundOrderApplyNewActivity apply = Robolectric.buildActivity(RefundOrderApplyNewActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The refund is the two bottles' price, no more than was paid.
        AppTestSession.await(() -> "¥9.00".equals(text(apply, R.id.refund_money_tv)));

        // Index 0 is stored as "Ordered by mistake", as the assertion below shows.
        pickReason(apply, 0);
        apply.findViewById(R.id.tv_apply_btn).performClick();
        // The apply request is stored asynchronously; refundStatus "0" marks an applied refund,
        // the same value later tests set by hand.
        AppTestSession.await(() -> "0".equals(order().get("refundStatus").getAsString()));
        assertEquals("Ordered by mistake", order().get("refundReason").getAsString());
        // The ¥9.00 shown on the page is stored without the currency sign.
        assertEquals("9.00", order().get("refundMoney").getAsString());
    }

    @Test
    public void aRefundIsFollowedFromTheMeTabChangedAndWithdrawn() throws Exception {
        // Applies the refund through the API instead of the pages, because this test is about
        // following it. The callback ignores the answer, and the await below waits on the store.
        EasySupportApi.getInstance().submitApplyRefundDefaultAccount("1001", "1", "2", "", "0", "0",
                new ApiRequestCallback(host, false, false) {
                    public void onSuccess(JsonResponse response) { }
                    public void onFinish(int type) { }
                });
        AppTestSession.await(() -> "0".equals(order().get("refundStatus").getAsString()));

        // The list is opened from the me tab, the way a customer reaches it.
        RefundListActivity list = refundList();
        ((ViewPager) list.findViewById(R.id.activity_refund_list_viewpager)).setCurrentItem(1);
        // The refund tab's count reaching 1 shows the list's answer has come before its rows are
        // read.
        AppTestSession.await(() -> "1".equals(text(list, R.id.activity_refund_list_refund_tv)));
        // dataType 9 is the refunds tab's list; pager index 1 was selected just before.
        RecyclerView rows = rows(list, 9);
        AppTestSession.firstRow(rows).performClick();
        final RefundOrderDetailActivity refund = Robolectric.buildActivity(RefundOrderDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The footer shows from the start; the button has its label (and a refund to act on) once the refund's account came.
        AppTestSession.await(() -> "完善退款信息".equals(text(refund, R.id.activity_refund_order_detail_modify_tv))
                && refund.findViewById(R.id.activity_refund_order_detail_modify_tv).isShown());

        // The same apply page opens to change the refund.
        refund.findViewById(R.id.activity_refund_order_detail_modify_tv).performClick();
        final RefundOrderApplyNewActivity change = Robolectric.buildActivity(RefundOrderApplyNewActivity.class,
                shadowOf(refund).getNextStartedActivity()).setup().get();
        // Its 确认修改 sends once the refund's account came: the balance it goes back to shows the money.
        AppTestSession.await(() -> "¥9.00".equals(text(change, R.id.refund_money_tv))
                && "¥9.00".equals(text(change, R.id.refund_apply_backtrack_wallet_payment_tv)));
        // Index 2 is "Not as described"; a reason different from the applied one makes the change
        // visible in the store.
        pickReason(change, 2);
        change.findViewById(R.id.tv_apply_btn).performClick();
        AppTestSession.await(() -> "Not as described".equals(order().get("refundReason").getAsString()));

        // Runs whatever is queued on the main looper before the refund detail is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        refund.findViewById(R.id.activity_refund_order_detail_cancel_tv).performClick();
        // The cancel tap opens a dialog. Its btn_cancel button is what sends the withdrawal, since
        // refundStatus turns "-1" only after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        AppTestSession.await(() -> "-1".equals(order().get("refundStatus").getAsString()));

        // Opened again from the list, the withdrawn refund offers no action; its order offers a new refund.
        RefundListActivity again = refundList();
        ((ViewPager) again.findViewById(R.id.activity_refund_list_viewpager)).setCurrentItem(1);
        // A fresh list is built, because the first one was built before the withdrawal.
        RecyclerView rowsAgain = rows(again, 9);
        // Waits until the rows' data has come, so firstRow has a row to tap.
        AppTestSession.await(() -> rowsAgain.getAdapter() != null && !((BaseQuickAdapter) rowsAgain.getAdapter()).getData().isEmpty());
        AppTestSession.firstRow(rowsAgain).performClick();
        final RefundOrderDetailActivity withdrawn = Robolectric.buildActivity(RefundOrderDetailActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // A withdrawn refund hides the whole action bar, not only its buttons.
        AppTestSession.await(() -> !withdrawn.findViewById(R.id.activity_refund_order_detail_action_ll).isShown());
        // The order's detail, opened anew, offers a new refund because the last one was withdrawn.
        assertTrue(shows(detail(host), "申请退款"));
    }

    /** Picks the reason at that index once the apply page has its reasons (they come on their own request). */
    private static void pickReason(Activity apply, int index) throws InterruptedException {
        // Retries the tap until the picker dialog shows, because a tap before the reasons' answer
        // opens no picker. Each pass idles the main looper so the dialog can show.
        AppTestSession.await(() -> {
            apply.findViewById(R.id.refund_reason_ll).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.month_picker_view) != null;
        });
        ((PickerView) ShadowDialog.getLatestDialog().findViewById(R.id.month_picker_view)).setSelected(index);
        // OK takes the selected reason onto the page; idling afterwards lets the page take it
        // before the caller submits.
        ShadowDialog.getLatestDialog().findViewById(R.id.month_dialog_OK_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The me tab's refunds and returns row. */
    private static RefundListActivity refundList() throws Exception {
        // A new MainActivity is built for each list, so the me tab is built fresh.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = (ViewPager) main.findViewById(R.id.main_vp);
        // The me tab is the pager's last page, so its index is the count minus one, for example 3
        // for four tabs.
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);
        // instantiateItem returns the fragment the adapter holds for that position; its view is
        // then awaited.
        final Fragment me = (Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem());
        AppTestSession.await(() -> me.getView() != null);
        // rl_reimbursed starts the refund list, which is built from main's next started intent.
        me.getView().findViewById(R.id.rl_reimbursed).performClick();
        return Robolectric.buildActivity(RefundListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A return of num of the completed order's first line, waiting, in the returns tab. */
    private RefundListActivity waitingReturnListed(int num) throws Exception {
        // Returns are made from a completed order, status "5", as
        // theDetailShowsTheActionsOfEachStatus checks.
        order().addProperty("orderStatus", "5");
        // The package list returns num of the order's item 1 in one package: with num 2 both
        // bottles go back, with num 1 one.
        EasySupportApi.getInstance().submitNewApplyReturnGoods(1001, "1", "2", "",
                "{\"packageList\":[{\"packageId\":\"0\",\"itemList\":[{\"itemOrderId\":\"1\",\"itemNum\":\"" + num + "\"}]}]}",
                "", "0", "", "", new RefundAccountBean(), new ApiRequestCallback(host, false, false) {
                    public void onSuccess(JsonResponse response) { }
                    public void onFinish(int type) { }
                });
        // A stored goodsId shows the return was saved.
        AppTestSession.await(() -> order().has("goodsId"));
        RefundListActivity list = refundList();
        // dataType 8 is the returns tab. rows is null until that tab's fragment exists, so the
        // null check comes first.
        AppTestSession.await(() -> rows(list, 8) != null && rows(list, 8).getAdapter().getItemCount() > 0);
        return list;
    }

    /** The list of one tab: 8 returns, 9 refunds. */
    private static RecyclerView rows(RefundListActivity list, int dataType) {
        // Finds the tab by its dataType argument rather than by pager position.
        for (Fragment tab : list.getSupportFragmentManager().getFragments()) {
            if (tab.getArguments().getInt("dataType") == dataType) {
                return (RecyclerView) tab.getView().findViewById(R.id.recycler_view);
            }
        }
        // Null when no attached fragment has that dataType yet; callers wait on it.
        return null;
    }

    @Test
    public void anAgreedReturnIsFollowedAndItsParcelEntered() throws Exception {
        // Returned, and the shop agreed to take the goods back.
        order().addProperty("orderStatus", "5");
        // goodsId, returnGoodsStatus "1" and refundStatus "0" together seed a return the shop has
        // agreed to, without going through the apply pages.
        order().addProperty("goodsId", "1");
        order().addProperty("returnGoodsStatus", "1");
        order().addProperty("refundStatus", "0");
        RefundListActivity list = refundList();
        AppTestSession.await(() -> rows(list, 8) != null && rows(list, 8).getAdapter().getItemCount() > 0);
        AppTestSession.firstRow(rows(list, 8)).performClick();
        final RefundGoodsOrderDetailsActivity detail = Robolectric.buildActivity(RefundGoodsOrderDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The parcel row shows once the agreed return's detail has come.
        AppTestSession.await(() -> detail.findViewById(R.id.activity_refund_goods_detail_set_logistic_ll).isShown());
        detail.findViewById(R.id.activity_refund_goods_detail_set_logistic_ll).performClick();
        final RefundModifyExpressInfoActivity parcel = Robolectric.buildActivity(RefundModifyExpressInfoActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Carriers come on their own request, and until then OK sets nothing. The loop taps,
        // confirms the default choice and checks again until "SF Express" shows.
        AppTestSession.await(() -> {
            parcel.findViewById(R.id.express_name_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.month_dialog_OK_btn).performClick();
            return "SF Express".equals(text(parcel, R.id.express_name_tv));
        });
        ((TextView) parcel.findViewById(R.id.express_num_cet)).setText("SF200");
        // Idles the main looper after the number is typed and before saving.
        shadowOf(Looper.getMainLooper()).idle();
        parcel.findViewById(R.id.save_express_btn).performClick();
        // returnExpressNo appears once the save is stored; both parcel fields are then compared.
        AppTestSession.await(() -> order().has("returnExpressNo"));
        assertEquals("SF Express", order().get("returnExpressName").getAsString());
        assertEquals("SF200", order().get("returnExpressNo").getAsString());
    }

    /** Refunds past the first page (each order shows as several rows) are listed as the list scrolls. */
    @Test
    public void refundsPastTheFirstPageAreListed() throws Exception {
        // moneyId 1 to 11 gives each of the 11 orders its own refund id.
        order().addProperty("moneyId", "1");
        for (int i = 2; i <= 11; i++) {
            // deepCopy leaves the original unchanged when the copy's moneyId is set.
            JsonObject copy = order().deepCopy();
            copy.addProperty("moneyId", String.valueOf(i));
            BackendServer.store().list("orders").add(copy);
        }
        RefundListActivity list = refundList();
        ((ViewPager) list.findViewById(R.id.activity_refund_list_viewpager)).setCurrentItem(1);
        // The 11 orders make 33 rows, and the first page holds 30 of them.
        AppTestSession.await(() -> rows(list, 9) != null && ((BaseQuickAdapter) rows(list, 9).getAdapter()).getData().size() == 30);
        // Scrolling to the last row asks for the next page, which brings the remaining 3 rows: 30
        // + 3 = 33.
        rows(list, 9).scrollToPosition(rows(list, 9).getAdapter().getItemCount() - 1);
        AppTestSession.firstRow(rows(list, 9));
        AppTestSession.await(() -> ((BaseQuickAdapter) rows(list, 9).getAdapter()).getData().size() == 33);
    }

    /** The carrier picker opened before the carriers came still offers 其它 (one's own carrier) once they come. */
    @Test
    public void anEarlyCarrierPickerKeepsACarrierOfOnesOwn() throws Exception {
        final RefundModifyExpressInfoActivity parcel;
        // Built and tapped while the block runs, the page opens its picker with no carriers in it;
        // the answer comes after the block ends.
        synchronized (BackendServer.store()) { // the carriers' answer waits
            parcel = Robolectric.buildActivity(RefundModifyExpressInfoActivity.class).setup().get();
            parcel.findViewById(R.id.express_name_tv).performClick();
        }
        // Once carriers come, the loop confirms the default choice until "SF Express" is on the
        // page.
        AppTestSession.await(() -> {
            parcel.findViewById(R.id.express_name_tv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.month_dialog_OK_btn).performClick();
            return "SF Express".equals(text(parcel, R.id.express_name_tv));
        });
        // The picker lists the store's carriers and then 其它. With N carriers, index N is the entry
        // after them.
        parcel.findViewById(R.id.express_name_tv).performClick();
        ((PickerView) ShadowDialog.getLatestDialog().findViewById(R.id.month_picker_view))
                .setSelected(BackendServer.store().list("expressCompanies").size());
        ShadowDialog.getLatestDialog().findViewById(R.id.month_dialog_OK_btn).performClick();
        assertEquals("其它", text(parcel, R.id.express_name_tv));
    }

    /** 查看关联订单, tapped before the cancelled refund's detail came, does nothing. */
    @Test
    public void theRelatedOrderWaitsForTheCancelDetail() throws Exception {
        // The whole test stays inside the block, so the cancel detail's answer cannot come before
        // the tap and the check.
        synchronized (BackendServer.store()) { // the detail's answer waits
            PageRouter.openRefundCancelDetail(host, "1");
            RefundCancelDetatilActivity cancel = Robolectric.buildActivity(RefundCancelDetatilActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            // Tapped before the detail is loaded, nothing is started, so there is no next intent.
            cancel.findViewById(R.id.go_to_relativi_order_tv).performClick();
            assertNull(shadowOf(cancel).getNextStartedActivity());
        }
    }

    /** A waiting return lists with the money it pays back and is withdrawn from its detail. */
    @Test
    public void aReturnIsWithdrawnFromItsDetail() throws Exception {
        // One bottle is returned, half of ¥9.00, so the row shows ¥4.50.
        RefundListActivity list = waitingReturnListed(1);
        AppTestSession.firstRow(rows(list, 8)).performClick();
        assertTrue(OrderAfterSaleTest.withText(rows(list, 8), "退款金额：¥4.50") != null);
        final RefundGoodsOrderDetailsActivity detail = Robolectric.buildActivity(RefundGoodsOrderDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The cancel button shows once the return's detail has come.
        AppTestSession.await(() -> detail.findViewById(R.id.activity_refund_goods_detail_cancel_tv).isShown());
        detail.findViewById(R.id.activity_refund_goods_detail_cancel_tv).performClick();
        ((app.zalletix.a15998.view.customView.ConfirmDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        // returnGoodsStatus "3" marks the return withdrawn.
        AppTestSession.await(() -> "3".equals(order().get("returnGoodsStatus").getAsString()));
        // The withdrawn bottle no longer counts as returned, so returnNum drops to "0".
        assertEquals("0", order().getAsJsonArray("itemList").get(0).getAsJsonObject().get("returnNum").getAsString());
    }

    /** 修改申请 on a waiting return sends its goods again and replaces it. */
    @Test
    public void aWaitingReturnIsChangedFromItsDetail() throws Exception {
        // Both bottles are returned, so the changed return still holds 2.
        RefundListActivity list = waitingReturnListed(2);
        // Kept to check that the change replaces the return under the same goodsId rather than
        // adding another.
        String goodsId = order().get("goodsId").getAsString();
        AppTestSession.firstRow(rows(list, 8)).performClick();
        final RefundGoodsOrderDetailsActivity detail = Robolectric.buildActivity(RefundGoodsOrderDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        AppTestSession.await(() -> detail.findViewById(R.id.activity_refund_goods_detail_modify_tv).isShown());
        detail.findViewById(R.id.activity_refund_goods_detail_modify_tv).performClick();
        final RefundOrderApplyNewActivity change = Robolectric.buildActivity(RefundOrderApplyNewActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        pickReason(change, 2);
        change.findViewById(R.id.tv_apply_btn).performClick();
        AppTestSession.await(() -> "Not as described".equals(order().get("backReason").getAsString()));
        assertEquals(goodsId, order().get("goodsId").getAsString());
        // Two bottles at ¥4.50 give 9.00. returnNum 2 shows the goods sent again replaced the
        // earlier 2 rather than adding to them.
        assertEquals("9.00", order().get("backMoney").getAsString());
        assertEquals("2", order().getAsJsonArray("itemList").get(0).getAsJsonObject().get("returnNum").getAsString());
    }

    /**
     * Paid in WeChat, a refund can't go back that way: it goes to the account given, which the
     * refund detail offers to change while the goods come back.
     */
    @Test
    public void aWeChatPaidRefundsAccountIsChangedFromItsDetail() throws Exception {
        // One callback that ignores answers is shared by the calls below; each wait is on the
        // store instead.
        ApiRequestCallback ignored = new ApiRequestCallback(host, false, false) {
            public void onSuccess(JsonResponse response) { }
            public void onFinish(int type) { }
        };
        // The order is made unpaid so the call below can pay it.
        order().addProperty("orderStatus", "1");
        EasySupportApi.getInstance().submitPayOrder(1001, order().get("orderNo").getAsString(), 0, 1, "", "", ignored);
        // payType in the store shows the pay request was handled.
        AppTestSession.await(() -> order().has("payType"));
        // paidInApp then marks the order paid in the store, found by its order number.
        CartPart.paidInApp(BackendServer.store(), order().get("orderNo").getAsString());
        RefundAccountBean alipay = new RefundAccountBean();
        alipay.setAccountType("0");
        alipay.setAlipayAccount("li@pay.example");
        alipay.setAlipayRealName("Li Lei");
        // Unlike submitApplyRefundDefaultAccount, this call carries an account, here alipay with
        // account type "0".
        EasySupportApi.getInstance().submitApplyRefund("1001", "1", "2", "", "0", "", alipay, ignored);
        AppTestSession.await(() -> order().has("refundAccountType"));
        // the shop takes the goods back with the refund (the stand-in has no shop side)
        order().addProperty("returnGoodsStatus", "1");

        // The refund detail is opened by the moneyId the refund application stored.
        PageRouter.openRefundOrderDetail(host, order().get("moneyId").getAsString());
        final RefundOrderDetailActivity refund = Robolectric.buildActivity(RefundOrderDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // "修改" on the refund-type row shows once the detail has the account and the goods are
        // coming back.
        AppTestSession.await(() -> "修改".equals(text(refund, R.id.refund_type_modify_tv)));
        refund.findViewById(R.id.refund_type_modify_tv).performClick();
        RefundModifyTypeActivity change = Robolectric.buildActivity(RefundModifyTypeActivity.class,
                shadowOf(refund).getNextStartedActivity()).setup().get();
        // The change page is filled with the account already given.
        assertEquals("li@pay.example", text(change, R.id.alipay_account_et));
        ((RadioButton) change.findViewById(R.id.bankcard_rbtn)).performClick();
        ((TextView) change.findViewById(R.id.bank_name_et)).setText("Test Bank");
        ((TextView) change.findViewById(R.id.bank_account_et)).setText("6222000011112222333");
        ((TextView) change.findViewById(R.id.bank_account_name_et)).setText("Li Lei");
        // Confirming the bank card sends it; the stored type becomes "1", against "0" for alipay.
        change.findViewById(R.id.confirm_change_mode_btn).performClick();
        AppTestSession.await(() -> "1".equals(order().get("refundAccountType").getAsString()));
        assertEquals("Test Bank", order().get("bankName").getAsString());
        assertEquals("Li Lei", order().get("bankRealName").getAsString());
    }

    /** A change of the refund account sent with the backend down: 确认修改 can be tapped again. */
    @Test
    public void aRefundAccountChangeThatFailsToSendCanBeSentAgain() throws Exception {
        // The page is built from an intent made here with the account it starts from, so no detail
        // page is needed.
        RefundAccountBean alipay = new RefundAccountBean();
        alipay.setAccountType("0");
        alipay.setAlipayAccount("li@pay.example");
        alipay.setAlipayRealName("Li Lei");
        RefundModifyTypeActivity change = Robolectric.buildActivity(RefundModifyTypeActivity.class,
                new Intent(host, RefundModifyTypeActivity.class).putExtra("refund_type_from", 1).putExtra("order_id", "1")
                        .putExtra("money_id", "1").putExtra("refund_account_model", alipay)).setup().get();
        // The backend is stopped before the tap, so the send fails.
        BackendServer.stop();
        change.findViewById(R.id.confirm_change_mode_btn).performClick();
        // The button is disabled as soon as it is tapped, while the request is out.
        assertFalse(change.findViewById(R.id.confirm_change_mode_btn).isEnabled());
        // Enabled again after the failed request, so the change can be sent again.
        AppTestSession.await(() -> change.findViewById(R.id.confirm_change_mode_btn).isEnabled());
    }

    /**
     * Opens order 1's detail afresh on each call, so changes made to the stored order since then
     * show in it.
     */
    private static OrderDetailNewActivity detail(Activity host) throws Exception {
        PageRouter.openOrderDetail(host, "1");
        final OrderDetailNewActivity detail = Robolectric.buildActivity(OrderDetailNewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // main_ll shows once the order's answer is in; buttons are checked only after it.
        AppTestSession.await(() -> detail.findViewById(R.id.main_ll).isShown());
        return detail;
    }

    /**
     * True when OrderAfterSaleTest.withText finds a view with that label anywhere in the page's
     * window.
     */
    private static boolean shows(Activity activity, String button) {
        return OrderAfterSaleTest.withText(activity.getWindow().getDecorView(), button) != null;
    }

    /** Unpaid: cancel and pay; paid: refund, until one is applied for; completed: return. */
    @Test
    public void theDetailShowsTheActionsOfEachStatus() throws Exception {
        // "1" is unpaid: cancel and pay are offered, and no refund.
        order().addProperty("orderStatus", "1");
        OrderDetailNewActivity unpaid = detail(host);
        assertTrue(shows(unpaid, "取消订单") && shows(unpaid, "立即支付") && !shows(unpaid, "申请退款"));

        order().addProperty("orderStatus", "3");
        OrderDetailNewActivity paid = detail(host);
        assertTrue(shows(paid, "申请退款") && !shows(paid, "取消订单") && !shows(paid, "申请退货"));

        // A moneyId and refundStatus "0" stand for an applied refund, so the paid order no longer
        // offers another.
        order().addProperty("moneyId", "1");
        order().addProperty("refundStatus", "0");
        assertFalse(shows(detail(host), "申请退款"));

        // "5" is completed: a return is offered, and no refund.
        order().addProperty("orderStatus", "5");
        OrderDetailNewActivity completed = detail(host);
        assertTrue(shows(completed, "申请退货") && !shows(completed, "申请退款"));
    }

    /** A return takes back at most what is left of each line, and pays back those goods' price. */
    @Test
    public void aReturnIsLimitedToTheGoodsLeft() throws Exception {
        order().addProperty("orderStatus", "5");
        // One of the line's two bottles is already returned, which leaves one, hence x1 below.
        order().getAsJsonArray("itemList").get(0).getAsJsonObject().addProperty("returnNum", "1");
        OrderDetailNewActivity detail = detail(host);
        OrderAfterSaleTest.withText(detail.getWindow().getDecorView(), "申请退货").performClick();
        final RefundGoodsSelectionActivity select = Robolectric.buildActivity(RefundGoodsSelectionActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        final RecyclerView goods = (RecyclerView) select.findViewById(R.id.refund_goods_rv);
        // Only the one line is listed.
        AppTestSession.await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("x1", ((TextView) AppTestSession.firstRow(goods).findViewById(R.id.refund_goods_num_tv)).getText().toString());
        // Tapping the row selects it before the next step.
        AppTestSession.firstRow(goods).performClick();
        select.findViewById(R.id.select_return_nextStep_btn).performClick();
        final RefundOrderApplyNewActivity apply = Robolectric.buildActivity(RefundOrderApplyNewActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        // The refund is one bottle's price, ¥4.50.
        AppTestSession.await(() -> text(apply, R.id.return_money_des_tv).endsWith("¥4.50"));

        pickReason(apply, 0);
        apply.findViewById(R.id.tv_apply_btn).performClick();
        AppTestSession.await(() -> order().has("goodsId"));
        assertEquals("4.50", order().get("backMoney").getAsString());
        // 1 returned earlier + 1 now = 2, the whole line.
        assertEquals("2", order().getAsJsonArray("itemList").get(0).getAsJsonObject().get("returnNum").getAsString());
        // Nothing is left to return, so 申请退货 is gone.
        assertFalse(shows(detail(host), "申请退货"));
    }
}

/*
 * Covers the Me screens against BackendServer with customer 1001 logged in. Each test builds its
 * activity through Robolectric, drives its views and waits with AppTestSession.await for the
 * answers. It then checks both what the screen shows and what the server stored: balance, recharge
 * records, password and sex. Several tests stop the server first, so their requests fail and the
 * screens' failure paths run. cardForm, submit and press are shared steps: opening the card
 * recharge form, filling and sending it, and one click per looper turn.
 */
package app.zalletix.a15998.view.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.utils.AppPreferenceUtils;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Me screens (wallet, card and online recharge, pay password, profile, upgrade gifts) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MeScreensTest {

    @Before
    public void setUp() throws Exception {
        // Logs customer 1001 in, so every screen's request carries that customer's session.
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        // Stops the server after every test, including those that already stopped it themselves.
        BackendServer.stop();
    }

    /**
     * rechargeType 1 opens the card form. The fragment is looked up by its class name as tag. Each
     * call builds a new RechargeActivity, so every submit gets an unused form.
     */
    private Fragment cardForm() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("rechargeType", 1)).setup().get();
        return recharge.getSupportFragmentManager().findFragmentByTag(RechargeCardFragment.class.getName());
    }

    private void submit(Fragment form, String cardNo, String code) {
        ((EditText) form.getView().findViewById(R.id.card_no_cet)).setText(cardNo);
        ((EditText) form.getView().findViewById(R.id.verify_code_cet)).setText(code);
        // Both fields are filled before the tap, since the form reads them on click.
        form.getView().findViewById(R.id.recharge_btn).performClick();
    }

    @Test
    public void cardRechargeRaisesTheWalletBalance() throws Exception {
        final TextView before = (TextView) Robolectric.buildActivity(MyWalletActivity.class).setup().get()
                .findViewById(R.id.account_balance_tv);
        // 88.00 is the balance the server's data starts with.
        AppTestSession.await(() -> "88.00".equals(before.getText().toString()));

        final Fragment form = cardForm();
        submit(form, "RC20260001", "2468");
        // The card is not charged on the first tap; a confirm dialog comes up first and only its
        // confirm button sends the request.
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recharge_confirm_tv).performClick();
        // Waits until the form's view has a recharge amount field, which marks the success result.
        AppTestSession.await(() -> form.getView().findViewById(R.id.recharge_amount_tv) != null);
        assertEquals("50.00元", ((TextView) form.getView().findViewById(R.id.recharge_amount_tv)).getText().toString());

        final TextView after = (TextView) Robolectric.buildActivity(MyWalletActivity.class).setup().get()
                .findViewById(R.id.account_balance_tv);
        // A new wallet screen reloads the balance from the server: 88.00 + 50.00 = 138.00.
        AppTestSession.await(() -> "138.00".equals(after.getText().toString()));
    }

    @Test
    public void onlineRechargeGoesToWeChatAndStaysUnpaid() throws Exception {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        View row = wallet.findViewById(R.id.online_recharge_rl);
        // The online row shows only after the wallet's answer arrives, so tapping earlier would
        // miss it.
        AppTestSession.await(() -> row.getVisibility() == View.VISIBLE);
        row.performClick();
        // Builds the recharge screen from the intent the row started, so the row's extras pick the
        // online form.
        Fragment form = Robolectric.buildActivity(RechargeActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get()
                .getSupportFragmentManager().findFragmentByTag(OnlineRechargeFragment.class.getName());
        RecyclerView ways = (RecyclerView) form.getView().findViewById(R.id.third_party_pay_elv);
        // Two ways are listed; the first, read on the laid-out row, is WeChat Pay.
        AppTestSession.await(() -> ways.getAdapter().getItemCount() == 2);
        assertEquals("微信支付", ((TextView) AppTestSession.firstRow(ways).findViewById(R.id.pay_title_tv)).getText().toString());
        EditText amount = (EditText) form.getView().findViewById(R.id.recharge_amount_et);
        amount.setText("5");
        form.getView().findViewById(R.id.pay_btn).performClick();
        // 5 is under the minimum of 10, so the form refuses it with a toast before any request is
        // sent.
        assertEquals("Recharge at least 10", ShadowToast.getTextOfLatestToast());
        amount.setText("20");
        Thread.sleep(1100);
        form.getView().findViewById(R.id.pay_btn).performClick();
        // Robolectric has no WeChat installed, so payment stops at the install prompt.
        AppTestSession.await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // The recharge was still recorded on the server with the amount of 20 and marked unpaid,
        // so it is created before the pay app is checked.
        JsonObject recharge = BackendServer.store().list("onlineRecharges").get(0).getAsJsonObject();
        assertEquals("20.00", recharge.get("amount").getAsString());
        assertEquals("0", recharge.get("paid").getAsString());
    }

    @Test
    public void cardFormRules() throws Exception {
        // An empty card number is refused on the phone with a toast, and nothing is sent.
        submit(cardForm(), "", "2468");
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        // A code of one space counts as empty, so the form trims before checking.
        submit(cardForm(), "RC20260001", " ");
        assertEquals("请输入校验码", ShadowToast.getTextOfLatestToast());
        // a wrong code is refused by the backend, and the balance stays
        submit(cardForm(), "RC20260001", "0000");
        // A wrong code passes the form and is refused by the server, whose message is shown as the
        // toast.
        AppTestSession.await(() -> "Wrong card number or verify code".equals(ShadowToast.getTextOfLatestToast()));
        // Read from the server's data, not the screen, so it shows that nothing was charged.
        assertEquals("88.00", BackendServer.store().find("customers", "customerId", "1001").get("balance").getAsString());
    }

    /** ButterKnife takes one click per main-looper turn. */
    private static void press(android.view.View view) {
        // Idling first runs any pending main-looper post, so the earlier click is fully handled
        // before the next one.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    @Test
    public void payPasswordRulesAndChange() throws Exception {
        // what the welcome screen keeps from GetPhoneAreaCodeType: no overseas numbers
        AppPreferenceUtils.setPhoneAreaCodeType("0");
        // The page reads the area code type while being built, so the preference is set first. The
        // text masks the middle of 13800000001 as 138****0001.
        ModifyPayPwdActivity page = Robolectric.buildActivity(ModifyPayPwdActivity.class).setup().get();
        assertEquals("我们会向您的手机号码：138****0001，发送一条验证短信，验证通过后，可修改支付密码。",
                ((TextView) page.findViewById(R.id.modify_pwd_tv)).getText().toString());
        EditText code = (EditText) page.findViewById(R.id.verify_cet);
        EditText password = (EditText) page.findViewById(R.id.new_pwd_cet);
        final android.view.View confirm = page.findViewById(R.id.confirm_btn);
        page.findViewById(R.id.verify_btn).performClick();
        // The confirm button is enabled only once the code request has been answered.
        AppTestSession.await(confirm::isEnabled);
        press(confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The server keeps the sent code under the area code joined to the mobile. Reading it
        // there gives the right code without any SMS.
        code.setText(BackendServer.store().verifyCode("86-13800000001"));
        press(confirm);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        password.setText("12345");
        // Five digits fail the local six-digit rule, and nothing is sent.
        press(confirm);
        assertEquals("支付密码为6位数字", ShadowToast.getTextOfLatestToast());
        password.setText("654321");
        press(confirm);
        // it digests to nothing (DigestUtil's algorithm name is blank): refused, the old one kept
        AppTestSession.await(() -> "Pay password missing".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the old 123456 after refusing the change.
        assertEquals("123456", BackendServer.store().find("customers", "customerId", "1001").get("balancePassword").getAsString());
    }

    @Test
    public void profileShowsAndSavesTheSex() throws Exception {
        final MyInfoActivity page = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // Ada and Ada Lin come from the profile the server returns for customer 1001.
        AppTestSession.await(() -> "Ada".equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("Ada Lin", ((TextView) page.findViewById(R.id.tv_real_name)).getText().toString());

        // a nickname is checked before it is saved (its second rule's pattern is hidden in the sources)
        page.findViewById(R.id.rtlt_name).performClick();
        // The name row starts the edit form for a result; the form is built from that same intent.
        MyInfoEditActivity nameForm = Robolectric.buildActivity(MyInfoEditActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("Ada", ((EditText) nameForm.findViewById(R.id.et_name)).getText().toString());
        ((EditText) nameForm.findViewById(R.id.et_name)).setText(" ");
        nameForm.findViewById(R.id.toolbar_right_tv).performClick();
        // A nickname of one space is refused before saving.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.rtlt_gender).performClick();
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        MyInfoEditActivity form = Robolectric.buildActivity(MyInfoEditActivity.class, edit).setup().get();
        form.findViewById(R.id.rtlt_female).performClick();
        form.findViewById(R.id.toolbar_right_tv).performClick();
        // Saving finishes the form.
        assertTrue(form.isFinishing());
        // Robolectric does not hand results back between activities, so the form's result is
        // passed to the page by hand. The page then saves the sex to the server.
        shadowOf(page).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AppTestSession.await(() -> "女".equals(((TextView) page.findViewById(R.id.tv_gender)).getText().toString()));
        // The page shows the chosen sex, and the server holds it in its own stored form.
        assertEquals("x", BackendServer.store().find("customers", "customerId", "1001").get("sex").getAsString());
    }

    @Test
    public void aProfileSaveWithoutTheServerSaysSo() throws Exception {
        final MyInfoActivity page = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        AppTestSession.await(() -> "Ada".equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString()));
        // Stopped after the profile has loaded, so only the save request fails.
        AppTestSession.stop();
        page.findViewById(R.id.rtlt_gender).performClick();
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        MyInfoEditActivity form = Robolectric.buildActivity(MyInfoEditActivity.class, edit).setup().get();
        form.findViewById(R.id.rtlt_female).performClick();
        form.findViewById(R.id.toolbar_right_tv).performClick();
        shadowOf(page).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AppTestSession.await(() -> "亲，您的网络不太给力哟，稍后再试吧~".equals(ShadowToast.getTextOfLatestToast()));
        // The failed save leaves the gender text as it was before, so the choice is not shown
        // unless the server accepted it.
        assertEquals("", ((TextView) page.findViewById(R.id.tv_gender)).getText().toString());
    }

    @Test
    public void upgradeGiftsThatCannotBeReadEndTheRefresh() throws Exception {
        // the Gold level's first package comes with a type that is no number
        BackendServer.store().find("vipLevels", "vipLevel", "3").getAsJsonArray("packages").get(0).getAsJsonObject().addProperty("type", "");
        UpgradeGiftActivity gifts = Robolectric.buildActivity(UpgradeGiftActivity.class,
                new Intent().putExtra("EXTRA_VIP_LEVEL", 3)).setup().get();
        SmartRefreshLayout refresh = (SmartRefreshLayout) gifts.findViewById(R.id.refresh_layout);
        // A package whose type cannot be read must still end the pull-to-refresh; otherwise await
        // fails after its 5 s.
        AppTestSession.await(() -> !refresh.isRefreshing());
    }

    @Test
    public void upgradeGiftsWithoutTheServerEndTheRefresh() throws Exception {
        // With no server, the request fails and the screen has to end the refresh on the error
        // path.
        AppTestSession.stop();
        UpgradeGiftActivity gifts = Robolectric.buildActivity(UpgradeGiftActivity.class,
                new Intent().putExtra("EXTRA_VIP_LEVEL", 3)).setup().get();
        SmartRefreshLayout refresh = (SmartRefreshLayout) gifts.findViewById(R.id.refresh_layout);
        AppTestSession.await(() -> !refresh.isRefreshing());
    }

    @Test
    public void aProfileRowTappedBeforeTheProfileCameOpensNothing() throws Exception {
        // the profile never comes: the stand-in is down
        AppTestSession.stop();
        MyInfoActivity page = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        page.findViewById(R.id.rtlt_name).performClick();
        // Without a profile, tapping the name row starts no edit form.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}

/*
 * Robolectric tests that open the product detail screen for goods held in the BackendServer store
 * and check its title, SKU choice, price, coupon and review views. The screen is started through
 * PageRouter, so the activity gets the intent the app itself would send. Each test runs between
 * AppTestSession.start and stop. Several tests first edit a record in BackendServer.store, so that
 * edit must come before openDetail. skuOptions reaches the SKU dialog by tapping the buy button
 * until a NewProdetailSkuDialog is showing.
 */
package app.zalletix.a15998.view.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * View a product and choose its SKU: a SKU out of stock can't be chosen, a chosen one shows
 * its price; the goods' coupon is taken from its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ProDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theSkuChoiceOffersOnlyWhatIsInStockAndShowsItsPrice() throws Exception {
        // openDetail returns only after the title has text, so the title read here is already
        // loaded from the backend.
        ProDetailActivity detail = openDetail("101");
        assertEquals("Rice Crackers", ((TextView) detail.findViewById(R.id.pro_detail_title_tv)).getText().toString());

        List<CheckBox> options = skuOptions(detail);
        // After skuOptions returns, the latest dialog is the showing SKU dialog, and its
        // member-price view is read once a choice is made.
        NewProdetailSkuDialog dialog = (NewProdetailSkuDialog) ShadowDialog.getLatestDialog();
        assertEquals("Original", options.get(0).getText().toString());

        // Seaweed has no stock: a tap leaves it unchosen.
        options.get(1).performClick();
        assertFalse(options.get(1).isChecked());
        // Choosing the in-stock first option checks it, and the member price then shows with two
        // decimals, "¥6.80".
        options.get(0).performClick();
        assertTrue(options.get(0).isChecked());
        assertEquals("¥6.80", dialog.tvDialogMemberPrice.getText().toString());
    }

    @Test
    public void theGoodsCouponIsTakenFromItsPage() throws Exception {
        ProDetailActivity detail = openDetail("200");
        // The coupon view turns visible only after the goods' coupons load, so its first coupon
        // text is read after this wait.
        AppTestSession.await(() -> detail.proDetailCouponView.getVisibility() == View.VISIBLE);
        assertEquals("2 off towels", ((TextView) ((ViewGroup) detail.proDetailCouponView.findViewById(R.id.fl_coupon)).getChildAt(0)).getText().toString());
        // The row's handler, called as its click does (ButterKnife's debounce is static and stays
        // shut after the other test's click).
        detail.proDetailCouponView.onClick(detail.proDetailCouponView.findViewById(R.id.get_pro_coupon_rl));
        // The handler opens a dialog listing the coupons; the test treats child 0 as a section
        // title and child 1 as the coupon row.
        RecyclerView list = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.pro_coupon_rv);
        // The section title is one line, not the list's height.
        assertTrue(AppTestSession.firstRow(list).getHeight() < 400);
        TextView take = (TextView) list.getChildAt(1).findViewById(R.id.item_get_coupon_tv);
        assertEquals("立即领取", take.getText().toString());

        // Taking the coupon is expected to make the backend record one customerCoupons entry with
        // couponId 2; the row's label then changes to the compared text, which includes a trailing
        // space.
        take.performClick();
        AppTestSession.await(() -> BackendServer.store().list("customerCoupons").size() == 1);
        assertEquals(2, BackendServer.store().list("customerCoupons").get(0).getAsJsonObject().get("couponId").getAsInt());
        AppTestSession.await(() -> "已领取 ".equals(((TextView) AppTestSession.firstRow(list).getRootView().findViewById(R.id.item_get_coupon_tv)).getText().toString()));
    }

    @Test
    public void aWholeNumberPriceIsShown() throws Exception {
        // The price is set to the whole number "7" before the page loads, and the low member price
        // shows "¥7" with no decimals added.
        BackendServer.store().find("goods", "itemId", "101").addProperty("price", "7");
        ProDetailActivity detail = openDetail("101");
        assertEquals("¥7", ((TextView) detail.proDetailPriceView.findViewById(R.id.tv_member_price_low)).getText().toString());
    }

    @Test
    public void aReviewWithADateOnlyTimeIsShown() throws Exception {
        // A review whose created value is a date with no time of day; the await passes once the
        // time view shows that date unchanged.
        BackendServer.store().list("evaluations").add(new JsonParser().parse(
                "{localItemId: '101', customerId: '1001', evaluationContent: 'Crisp', created: '2024-05-01', picUrls: ''}"));
        ProDetailActivity detail = openDetail("101");
        TextView time = (TextView) detail.proDetailEvaluateInfoView.findViewById(R.id.evaluate_time_tv);
        AppTestSession.await(() -> "2024-05-01".equals(time.getText().toString()));
    }

    @Test
    public void aSkuWhoseIdPrefixesAnotherKeepsItsOwnStock() throws Exception {
        // Seaweed (no stock) gets id 101, a prefix of Original's 1011 (in stock).
        BackendServer.store().find("goods", "itemId", "101").getAsJsonArray("skus").get(1).getAsJsonObject().addProperty("skuId", 101);
        // Option 1 is Seaweed; a tap must still leave it unchecked after its id changed.
        CheckBox seaweed = skuOptions(openDetail("101")).get(1);
        seaweed.performClick();
        assertFalse(seaweed.isChecked());
    }

    /** The first property's options in the SKU choice that 立即购买 opens. */
    private static List<CheckBox> skuOptions(ProDetailActivity detail) throws Exception {
        // The SKU data comes apart from the detail; until it has, a tap opens nothing, so the tap is made again.
        AppTestSession.await(() -> {
            // The buy button is tapped only while no SKU dialog is the latest, so a dialog that
            // has opened is not opened a second time.
            if (!(ShadowDialog.getLatestDialog() instanceof NewProdetailSkuDialog)) {
                detail.findViewById(R.id.buy_btn).performClick();
            }
            // The wait ends only when the latest dialog is a SKU dialog and it is showing.
            return ShadowDialog.getLatestDialog() instanceof NewProdetailSkuDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        NewProdetailSkuDialog dialog = (NewProdetailSkuDialog) ShadowDialog.getLatestDialog();
        // Child 0 of the dialog's SKU container is the first property's row; its radio group's
        // views are the option check boxes in display order.
        return ((ProSkuItemNewView) dialog.llDialogProSku.getChildAt(0)).getSkuRadioGroup().getViewList();
    }

    private static ProDetailActivity openDetail(String itemId) throws Exception {
        // A plain host activity launches the detail through PageRouter, and ProDetailActivity is
        // built from the intent its shadow recorded, so the extras match what the router sets.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openProductDetail(from, itemId);
        ProDetailActivity detail = Robolectric.buildActivity(ProDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.pro_detail_title_tv);
        // Waiting for a non-empty title ensures the detail request has answered before any test
        // reads the page.
        AppTestSession.await(() -> title.getText().length() > 0);
        return detail;
    }
}

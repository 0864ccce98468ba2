/*
 * Robolectric tests of adding goods to the cart, the cart screen and its footer totals,
 * promotions, delivery choices and checkout, checked against BackendServer's stored records.
 * addFromSkuDialog drives NewProdetailSkuDialog wired to a ProductPresenter, the way the product
 * page wires it. It waits for addCartSuccess, so later steps see the stored line. openCart builds
 * ShopCartActivity from the intent PageRouter starts from host. The find, row and footer helpers
 * pick views out of its fragment, and settleParams reads the post body that settle hands to the
 * web page it opens.
 */
package app.zalletix.a15998.view.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.modelWork.logistics.SelfPickUpWork;
import app.zalletix.a15998.model.modelWork.logistics.SelfPickUpWorkImpl;
import app.zalletix.a15998.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.presenter.productDetail.ProductPresenter;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.a15998.view.productDetail.ProDetailActivity;
import app.zalletix.a15998.view.productDetail.ProSkuItemNewView;
import app.zalletix.a15998.view.shopcart.delivery.ShopCartDeliveryLayout;
import app.zalletix.a15998.view.shopcart.view.ShopCartPromotionDialog;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Add to cart from the SKU dialog, manage the cart, check out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CartJobsTest {

    /**
     * Created fresh in setUp; it hosts the SKU dialog and the presenter, and it launches the cart
     * and the product page through PageRouter.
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

    private static JsonArray cart() {
        return BackendServer.store().list("cartItems");
    }

    /** The SKU dialog's add button, through ProductPresenter as the product page wires it. */
    private void addFromSkuDialog(String itemId, int count) throws Exception {
        final NewProdetailSkuDialog dialog = new NewProdetailSkuDialog(host);
        final ProductPresenter presenter = new ProductPresenter(host);
        // A one-element array lets the anonymous contract callback store the count that the wait
        // below reads.
        final int[] added = {0};
        presenter.setSkuDialogView(new ProSkuDialogContract() {
            public void takeAwayCartResult(String response, int noneCount, int totalCount) { }
            public void addCartSuccess(int c) { added[0] = c; }
            public void buyResult(String response) { }
            public void contractError(int type, JsonResponse response, String id) { }
        });
        dialog.setSkuOperationListener(new NewProdetailSkuDialog.SkuOperationListener() {
            public void addCart(Map<String, Object> value, Button button) {
                // The request comes from the dialog's paramsMap with these fixed arguments; the
                // presenter reports success through the contract's addCartSuccess.
                presenter.addToCart(button, dialog.paramsMap("1", "", "", "", "0", "0"));
            }
            public void buyNow(Map<String, Object> value, Button button) { }
        });
        // The SKU has no properties, 50 in stock, a minimum of 1 and one delivery type, so the
        // dialog can add it without an option being chosen.
        ProSkuInfoBean sku = JsonUtil.getInstance().fromJson("{\"localItemId\":\"" + itemId
                + "\",\"title\":\"Goods\",\"memberPrice\":\"4.50\",\"price\":\"4.50\",\"storeCount\":50,\"minItemBuyNum\":\"1\",\"skuProps\":[],\"deliveryTypeList\":[{\"deliveryTypeId\":1}]}", ProSkuInfoBean.class);
        dialog.setDataAndOperationType(sku, NewProdetailSkuDialog.OPERATION_TYPE_ADD_CART);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.et_dialog_num)).setText(String.valueOf(count));
        dialog.findViewById(R.id.btn_dialog_addcart).performClick();
        // The wait ends when addCartSuccess reports exactly this call's count, so a second add of
        // the same goods waits for its own count, 1 and not 3.
        AppTestSession.await(() -> added[0] == count);
    }

    /**
     * Depth-first: the view itself is added before its children, and the children are walked in
     * order, so matches follow tree order; the same list is filled and returned.
     */
    private static List<View> find(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    private static View row(ShopCartFragment cart, int index, int id) {
        // index picks the match at that position, in tree order, among every view with the id in
        // the fragment's views.
        return find(cart.getView(), id, new ArrayList<View>()).get(index);
    }

    private ShopCartFragment openCart() throws Exception {
        PageRouter.openShopCart(host);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        ShopCartActivity activity = Robolectric.buildActivity(ShopCartActivity.class, intent).setup().get();
        // The fragment is looked up by the tag equal to its class name.
        return (ShopCartFragment) activity.getSupportFragmentManager().findFragmentByTag(ShopCartFragment.class.getName());
    }

    /** The screen's footer; list rows hold views of the same ids. */
    private static View footer(ShopCartFragment cart, int id) {
        // The search starts from footer_settle_cl so that it cannot match a list row's view with
        // the same id.
        return cart.getView().findViewById(R.id.footer_settle_cl).findViewById(id);
    }

    private static String total(ShopCartFragment cart) {
        return ((TextView) footer(cart, R.id.total_amount_tv)).getText().toString();
    }

    /** What settle posts to the order-confirmation page it opens. */
    private static String settleParams(ShopCartFragment cart) {
        Intent web = Shadows.shadowOf(cart.getActivity()).getNextStartedActivity();
        // The WEB_PAGE_BEAN extra carries the post body; getNextStartedActivity removes that
        // intent from the shadow's queue.
        return ((WebPageBean) web.getSerializableExtra("WEB_PAGE_BEAN")).getPostKeyValue();
    }

    @Test
    public void quickDeliveryTakesTheThresholdsOfTheAreaTheAddressLiesIn() throws Exception {
        // the address (23.20, 113.26) lies only in the second area, whose minimum is the higher
        String square = "[{\"latitude\":\"%1$s\",\"longitude\":\"113.23\"},{\"latitude\":\"%1$s\",\"longitude\":\"113.29\"},"
                + "{\"latitude\":\"%2$s\",\"longitude\":\"113.29\"},{\"latitude\":\"%2$s\",\"longitude\":\"113.23\"}]";
        // Each format fills the two latitudes of a square spanning longitude 113.23 to 113.29: the
        // first area covers 23.10 to 23.16 and the second 23.17 to 23.23.
        DeliveryTypeBean bean = JsonUtil.getInstance().fromJson("{\"deliveryTypeList\":[{\"deliveryTypeId\":\"2\",\"deliveryTypeName\":\"快速送\"}],"
                + "\"isSetLocationAddress\":\"1\",\"customerLatitude\":\"23.20\",\"customerLongitude\":\"113.26\",\"cityDeliveryList\":["
                + "{\"minDeliveryAmount\":\"20.00\",\"maxFreeDeliveryAmount\":\"59.00\",\"deliveryAreaLocationList\":" + String.format(square, "23.10", "23.16") + "},"
                + "{\"minDeliveryAmount\":\"30.00\",\"maxFreeDeliveryAmount\":\"99.00\",\"deliveryAreaLocationList\":" + String.format(square, "23.17", "23.23") + "}]}",
                DeliveryTypeBean.class);
        ShopCartDeliveryLayout layout = new ShopCartDeliveryLayout(host);
        layout.requestBeanFinish(bean, false, true, false, false);
        // The expected values are the second area's 30.00 and 99.00, not the first area's 20.00
        // and 59.00.
        assertEquals(30.0, layout.getQuicklyDeliveryMinDeliveryAmount(), 0);
        assertEquals(99.0, layout.getQuicklyDeliveryMaxFreeDeliveryAmount(), 0);
    }

    @Test
    public void aGoodsAddedFromTheSkuDialogIsStoredInTheCart() throws Exception {
        addFromSkuDialog("100", 2);
        addFromSkuDialog("100", 1);
        // Adds of 2 and 1 for the same goods make one stored line, with num 3 under skuId 1001.
        assertEquals(1, cart().size());
        JsonObject line = cart().get(0).getAsJsonObject();
        assertEquals(3, line.get("num").getAsInt());
        assertEquals("1001", line.get("skuId").getAsString());
    }

    @Test
    public void theCartShowsTheStandInsTotalAndSettleOpensTheOrderPage() throws Exception {
        addFromSkuDialog("100", 2);
        final ShopCartFragment cart = openCart();
        // 2 × 4.50 = 9.00.
        AppTestSession.await(() -> total(cart).contains("9.00"));
        footer(cart, R.id.settle_btn).performClick();
        // The settle click's target could be started from either activity, so the wait checks both
        // shadows.
        AppTestSession.await(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null
                || Shadows.shadowOf(cart.getActivity()).peekNextStartedActivity() != null);
        String url = settleParams(cart);
        // The post body names the stored line by its itemCartId.
        assertTrue(url, url.contains("cartItemDtos[0].cartItemId=" + cart().get(0).getAsJsonObject().get("itemCartId").getAsString()));
    }

    @Test
    public void theMainCartTabShowsTheStoredCart() throws Exception {
        addFromSkuDialog("100", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        ((TabLayout) main.findViewById(R.id.main_tl)).getTabAt(3).select();
        // Tab 3 holds the cart; instantiateItem on the pager's adapter returns its fragment.
        final ShopCartFragment cart = (ShopCartFragment) pager.getAdapter().instantiateItem(pager, 3);
        AppTestSession.await(() -> total(cart).contains("9.00"));
    }

    @Test
    public void aRecreatedCartScreenHoldsOneCart() throws Exception {
        PageRouter.openShopCart(host);
        ActivityController<ShopCartActivity> screen = Robolectric.buildActivity(ShopCartActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the activity; the count over the fragment manager must
        // still be one ShopCartFragment.
        screen.recreate();
        int carts = 0;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            carts += fragment instanceof ShopCartFragment ? 1 : 0;
        }
        assertEquals(1, carts);
    }

    @Test
    public void quantitiesSelectionAndDeleteChangeTheStoredCartAndTheTotal() throws Exception {
        addFromSkuDialog("100", 2);
        addFromSkuDialog("200", 1);
        final ShopCartFragment cart = openCart();
        // Two teas at 4.50 give 9.00, so goods 200 accounts for 28.90 − 9.00 = 19.90.
        AppTestSession.await(() -> total(cart).contains("28.90"));
        // one more tea
        find(row(cart, 0, R.id.goods_num_eet), R.id.jia_num_btn, new ArrayList<View>()).get(0).performClick();
        // 3 × 4.50 + 19.90 = 33.40, and the stored num becomes 3.
        AppTestSession.await(() -> total(cart).contains("33.40"));
        assertEquals(3, cart().get(0).getAsJsonObject().get("num").getAsInt());
        // the tea left out of the total
        row(cart, 0, R.id.goods_cb_layout).performClick();
        // Only goods 200's 19.90 remains, and the tea's line stores isSelected "0".
        AppTestSession.await(() -> total(cart).contains("19.90"));
        assertEquals("0", cart().get(0).getAsJsonObject().get("isSelected").getAsString());
        // edit, choose the tea, delete it
        cart.getView().findViewById(R.id.right_text_ctv).performClick();
        // In edit mode the settle button becomes the delete button; the test checks its label
        // before pressing it.
        AppTestSession.await(() -> "删除".equals(((TextView) footer(cart, R.id.settle_btn)).getText().toString()));
        row(cart, 0, R.id.goods_cb_layout).performClick();
        footer(cart, R.id.settle_btn).performClick();
        AppTestSession.await(() -> cart().size() == 1);
        // The tea's line is deleted, so the only stored line left is goods 200.
        assertEquals("200", cart().get(0).getAsJsonObject().get("localItemId").getAsString());
    }

    @Test
    public void aLineMovedToAnotherPromotionIsPricedByItsRule() throws Exception {
        // the crackers are in the data's "Spend 30 Save 5" and "Any 2 for 10"; they join the first
        addFromSkuDialog("101", 5);
        final ShopCartFragment cart = openCart();
        // Five crackers come to 29.00 under the first promotion; the row's promotion entry must
        // also be visible before it can be tapped.
        AppTestSession.await(() -> total(cart).contains("29.00")
                && row(cart, 0, R.id.goods_now_activity_layout).getVisibility() == View.VISIBLE);
        row(cart, 0, R.id.goods_now_activity_layout).performClick();
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ShopCartPromotionDialog);
        RecyclerView promotions = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        // The dialog's list is laid out before its children are counted, and both promotions are
        // expected as rows.
        AppTestSession.firstRow(promotions);
        assertEquals(2, promotions.getChildCount());
        promotions.getChildAt(1).performClick();
        // two pairs at 10.00 and one at 6.80
        AppTestSession.await(() -> total(cart).contains("26.80"));
        // After the second row is chosen, the stored line's promotionType becomes "2".
        assertEquals("2", cart().get(0).getAsJsonObject().get("promotionType").getAsString());
    }

    @Test
    public void buyNowOnTheProductPageOpensTheOrderPageForAnUnpaidOrder() throws Exception {
        PageRouter.openProductDetail(host, "100");
        ProDetailActivity detail = Robolectric.buildActivity(ProDetailActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        AppTestSession.await(() -> "Green Tea 500 ml".equals(((TextView) detail.findViewById(R.id.pro_detail_title_tv)).getText().toString()));
        // Buy now opens the SKU dialog; the first option is chosen and a quantity of 3 is entered.
        detail.findViewById(R.id.buy_btn).performClick();
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof NewProdetailSkuDialog);
        NewProdetailSkuDialog dialog = (NewProdetailSkuDialog) ShadowDialog.getLatestDialog();
        ((ProSkuItemNewView) ((ViewGroup) dialog.findViewById(R.id.ll_dialog_pro_sku)).getChildAt(0)).getSkuRadioGroup().getViewList().get(0).performClick();
        ((TextView) dialog.findViewById(R.id.et_dialog_num)).setText("3");
        dialog.findViewById(R.id.btn_dialog_bugnow).performClick();
        // the tea has no promotion limit to exceed
        assertFalse(ShadowToast.showedToast("已超出活动限购，全部以原价购买"));
        // The order-check page is started from the detail activity, with a post body that adds a
        // quantity of 3.
        AppTestSession.await(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        WebPageBean page = (WebPageBean) Shadows.shadowOf(detail).getNextStartedActivity().getSerializableExtra("WEB_PAGE_BEAN");
        assertTrue(page.getWebPageUrl(), page.getWebPageUrl().endsWith("/pay/orderCheck"));
        assertTrue(page.getPostKeyValue(), page.getPostKeyValue().contains("cartItemDtos[0].addQuantity=3"));
        JsonObject order = BackendServer.store().list("orders").get(0).getAsJsonObject();
        // The backend keeps the order with payment 3 × 4.50 = 13.50 and status "1".
        assertEquals("13.50", order.get("payment").getAsString());
        assertEquals("1", order.get("orderStatus").getAsString());
    }

    @Test
    public void thePickUpListWithoutTheServerReportsTheFailure() throws Exception {
        // The session is stopped first, so no server answers the request; the failure callback
        // must report page 1, the page that was requested.
        AppTestSession.stop();
        final int[] failedPage = new int[1];
        SelfPickUpWorkImpl.getInstance().getStorePickList(true, host, 1001, "", 0, 0, 1, 20, new SelfPickUpWork.OnStorePickListCallBack() {
            @Override
            public void getnStorePickListDataFail(String errorMsg, int pageNo) {
                failedPage[0] = pageNo;
            }

            @Override
            public void getStorePickListDataSuccess(boolean loadMore, List<StoreSelfPickUpBean> list, int total) {
            }
        });
        AppTestSession.await(() -> failedPage[0] == 1);
    }

    @Test
    public void selfPickUpTakesTheStoreChosenFromThePickUpList() throws Exception {
        for (String storeId : new String[]{"1", "2"}) {
            // Both stores are opened for self pick-up before the cart loads, so the pick-up list
            // holds two stores.
            BackendServer.store().find("stores", "storeId", storeId).addProperty("isOpenStorePick", "1");
        }
        addFromSkuDialog("100", 1);
        final ShopCartFragment cart = openCart();
        AppTestSession.await(() -> total(cart).contains("4.50"));
        RecyclerView types = (RecyclerView) cart.getView().findViewById(R.id.delivery_type_rv);
        AppTestSession.firstRow(types);
        // Tapping the second delivery-type row makes the address show Central Store, and the
        // address then opens the pick-up list.
        types.getChildAt(1).performClick();
        final TextView address = (TextView) cart.getView().findViewById(R.id.delivery_address_tv);
        AppTestSession.await(() -> address.getText().toString().contains("Central Store"));
        address.performClick();
        AppTestSession.await(() -> Shadows.shadowOf(cart.getActivity()).peekNextStartedActivity() != null);
        Intent toPick = Shadows.shadowOf(cart.getActivity()).getNextStartedActivity();
        final app.zalletix.a15998.view.logistics.SelfPickupActivity pick =
                Robolectric.buildActivity(app.zalletix.a15998.view.logistics.SelfPickupActivity.class, toPick).setup().get();
        final RecyclerView stores = (RecyclerView) pick.findViewById(R.id.recycle_view);
        AppTestSession.await(() -> stores.getAdapter().getItemCount() == 2);
        AppTestSession.firstRow(stores);
        for (int i = 0; i < stores.getChildCount(); i++) {
            View row = stores.getChildAt(i);
            // The store is found by its shop name rather than by position, so the list's order
            // does not matter.
            if ("Riverside Store".equals(((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString())) {
                row.findViewById(R.id.layout_main).performClick();
            }
        }
        // Picking a store finishes the pick-up screen, and the cart's address switches to
        // Riverside Store.
        assertTrue(pick.isFinishing());
        AppTestSession.await(() -> address.getText().toString().contains("Riverside Store"));
        footer(cart, R.id.settle_btn).performClick();
        AppTestSession.await(() -> Shadows.shadowOf(cart.getActivity()).peekNextStartedActivity() != null);
        // The settle post body carries the chosen store's id, 2.
        assertTrue(settleParams(cart).contains("pickUpStoreId=2"));
    }
}

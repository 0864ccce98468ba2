/*
 * Tests scan and buy with real bar code images. NATIVE graphics mode gives bitmaps real pixels,
 * ZXing's MultiFormatWriter draws an EAN-13 code, and ZXingView.decodeQRCode decodes it as if the
 * camera had seen it. Each test first posts a position on EventBus with atTheCentralStore and
 * waits until the page names the Central Store, because the cart and the goods looked up belong to
 * that store. Before each scan the main looper idles three seconds so that recognition is on. The
 * first test follows a scan into the cart sheet and on to the order check web page; the second
 * checks that a second scan offers the new goods' own SKU dialog.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.event.OrderInfo;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.view.H5.U1CityWebViewActivity;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;

import backend.BackendServer;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Scan and buy: in the nearest store, a scanned bar code puts its goods into that store's scan
 * cart, which settles on the order-check page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class ScanBuyTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // Camera and location permissions are granted on the app context so the page can open its
        // scanner and use the position.
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void aScannedBarCodeFillsTheStoresScanCart() throws Exception {
        ScanBuyActivity page = Robolectric.buildActivity(ScanBuyActivity.class).setup().get();
        // The store comes first, since a scanned code is looked up in that store's goods.
        atTheCentralStore(page);

        // the camera sees the towel's bar code once recognition is on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((ZXingView) page.findViewById(R.id.zxing_view)).decodeQRCode(barCode("6901234567892"));
        TextView cartNum = (TextView) page.findViewById(R.id.cart_num_tv);
        // The cart badge turns to 1 once the scanned goods has been added.
        AppTestSession.await(() -> "1".equals(cartNum.getText().toString()));
        JsonObject line = null;
        // The loop keeps the last entry, which is the line that this scan added.
        for (JsonElement entry : BackendServer.store().list("cartItems")) {
            line = entry.getAsJsonObject();
        }
        assertEquals("200", line.get("localItemId").getAsString());
        // The line is tied to item 200 and to store 1, the Central Store that atTheCentralStore
        // chose.
        assertEquals("1", line.get("scanPurchaseStoreId").getAsString());

        // the cart sheet lists the line, and its settle opens the order-check page with it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The cart icon opens a sheet dialog that lists the lines and has the settle button.
        page.findViewById(R.id.cart_icon_iv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View row = AppTestSession.firstRow((RecyclerView) sheet.findViewById(R.id.cart_rv));
        assertEquals("Cotton Towel", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        sheet.findViewById(R.id.settle_tv).performClick();
        // (the location's permission request goes first)
        Intent[] web = new Intent[1];
        // getNextStartedActivity removes intents one at a time. The loop skips intents without a
        // component, such as the permission request, and keeps the first one with a component. A
        // one-element array holds it because the lambda can only use effectively final locals.
        AppTestSession.await(() -> {
            Intent next = shadowOf(page).getNextStartedActivity();
            web[0] = next != null && next.getComponent() != null ? next : web[0];
            return web[0] != null;
        });
        // The web activity is built from the captured intent only to read the WebPageBean it was
        // given.
        WebPageBean check = Robolectric.buildActivity(U1CityWebViewActivity.class, web[0]).setup().get().getWebPageBean();
        assertTrue(check.getWebPageUrl(), check.getWebPageUrl().endsWith("/pay/orderCheck"));
        assertTrue(check.getPostKeyValue(), check.getPostKeyValue().contains(
                "cartItemDtos[0].cartItemId=" + line.get("itemCartId").getAsString() + "&"));
    }

    @Test
    public void aSecondScannedGoodsOfSeveralSkusOffersItsOwnSkus() throws Exception {
        // Item 100 gets a bar code so that it can be scanned; its SKU dialog later shows Green Tea
        // 500 ml.
        BackendServer.store().find("goods", "itemId", "100").addProperty("barCode", "6901234567915");
        ScanBuyActivity page = Robolectric.buildActivity(ScanBuyActivity.class).setup().get();
        atTheCentralStore(page);

        // the crackers' SKU choice is closed, then the tea is scanned: its own SKUs are offered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((ZXingView) page.findViewById(R.id.zxing_view)).decodeQRCode(barCode("6901234567908"));
        // Scanning a goods with several SKUs opens NewProdetailSkuDialog in place of adding to the
        // cart, so the wait is for that dialog to be showing.
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof NewProdetailSkuDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Rice Crackers", skuTitle());
        // The crackers' dialog is closed and the looper idles so that recognition is on again
        // before the second scan.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((ZXingView) page.findViewById(R.id.zxing_view)).decodeQRCode(barCode("6901234567915"));
        // The latest dialog is now the one opened for the tea, so its title has to change to the
        // tea's.
        AppTestSession.await(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Green Tea 500 ml", skuTitle());
    }

    /** Posts the position as the location callback does: at the Central Store in Guangzhou. */
    private static void atTheCentralStore(ScanBuyActivity page) throws Exception {
        // These three strings are the same values as the last known position in ScanEatTest: city
        // code 020, longitude 113.26 and latitude 23.13. The image and quantity only fill the
        // event.
        OrderInfo here = new OrderInfo();
        here.setName("020");
        here.setImageUrl("");
        here.setPrice("113.26");
        here.setUnit("23.13");
        here.setQuantity(1);
        EventBus.getDefault().post(here);
        TextView shop = (TextView) page.findViewById(R.id.shop_name_tv);
        // The store lookup runs after the event, so the test waits until the shop name is shown.
        AppTestSession.await(() -> "Central Store".equals(shop.getText().toString()));
    }

    private static String skuTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString();
    }

    private static Bitmap barCode(String code) throws Exception {
        // Draws the EAN-13 code at 400 by 200. ZXing's EAN-13 writer checks a 13-digit input's
        // check digit, so only valid codes can be drawn.
        BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 400, 200);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Each set module becomes a black pixel and every other pixel white, which is what
                // the scanner decodes.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}

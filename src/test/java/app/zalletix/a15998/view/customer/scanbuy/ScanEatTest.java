/*
 * Follows ordering food from a menu link to the store's web shop. The customer's last known
 * position is set on the App, link type 36 is routed from a plain host activity, and the test
 * confirms the store in CateringEntranceActivity's dialog. It then posts the same position on
 * EventBus to the scan page it opens, waits for the store name and decodes a QR code image made
 * with ZXing in NATIVE graphics mode. The test passes when the web activity's URL carries the
 * store and the table from that code.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.event.TypedInfo;

import app.zalletix.a15998.view.H5.U1CityWebViewActivity;
import app.zalletix.a15998.view.homepage.CateringEntranceActivity;
import app.zalletix.center.PageRouter;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.sylarix.androidframe.common.javabean.BaseModel;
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

/** Ordering food: Link 36 finds the nearest catering store, whose table code opens its shop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class ScanEatTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        shadowOf(App.getContext()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void aTablesCodeOpensTheStoresShop() throws Exception {
        // the last known position: at the Central Store in Guangzhou
        App.getContext().customerLat = 23.13;
        // Longitude, latitude and the city phone code are set together; they are the position the
        // catering entrance uses to pick a store.
        App.getContext().customerLng = 113.26;
        App.getContext().customerCityPhoneCode = "020";
        // Any activity can host the link, so a plain Activity is used as the host.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BaseModel link = new BaseModel();
        link.setType(36);
        PageRouter.openLinkTarget(home, link);
        // The link's route produces the intent that starts CateringEntranceActivity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        CateringEntranceActivity entrance = Robolectric.buildActivity(CateringEntranceActivity.class, intent).setup().get();
        // The entrance asks the customer to confirm the nearest store in a MaterialDialog whose
        // title names that store.
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog here = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("您当前在Central Store", here.getTitleView().getText().toString());
        // Confirming leads to the store's table scanner, which the next started intent opens.
        here.getActionButton(DialogAction.POSITIVE).performClick();

        // the store manages its tables: its scanner opens
        intent = shadowOf(entrance).getNextStartedActivity();
        ScanEatActivity scan = Robolectric.buildActivity(ScanEatActivity.class, intent).setup().get();
        // The title, icon and link carry the same three values as the last known position above;
        // the subtitle is left empty.
        TypedInfo position = new TypedInfo(0);
        position.setTitle("020");
        position.setSubtitle("");
        position.setIcon("113.26");
        position.setLink("23.13");
        EventBus.getDefault().post(position);
        // The name only shows after the store lookup, so the scan waits until it does.
        AppTestSession.await(() -> "Central Store".equals(
                ((TextView) scan.findViewById(R.id.shop_name_tv)).getText().toString()));

        // the camera sees table A1's code: the stand-in knows the table, and the store's H5 shop opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((ZXingView) scan.findViewById(R.id.zxing_view)).decodeQRCode(qrCode("http://h5.local/catering?storeNo=1&tableNo=A1"));
        // (the location's permission request goes first)
        Intent[] shop = new Intent[1];
        // Skips intents without a component, such as the permission request, and keeps the first
        // one that starts an activity; the array lets the lambda store it.
        AppTestSession.await(() -> {
            Intent next = shadowOf(scan).getNextStartedActivity();
            shop[0] = next != null && next.getComponent() != null ? next : shop[0];
            return shop[0] != null;
        });
        assertEquals(U1CityWebViewActivity.class.getName(), shop[0].getComponent().getClassName());
        String url = Robolectric.buildActivity(U1CityWebViewActivity.class, shop[0]).setup().get()
                .getWebPageBean().getWebPageUrl();
        // The code's storeNo=1 and tableNo=A1 come out as storeId=1 and tableNo=A1 in the shop's
        // URL; the trailing & shows the table number ends there.
        assertTrue(url, url.contains("storeId=1&tableNo=A1&"));
    }

    private static Bitmap qrCode(String text) throws Exception {
        // Draws the code as a 400 by 400 QR code, black modules on white, for ZXingView to decode.
        BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}

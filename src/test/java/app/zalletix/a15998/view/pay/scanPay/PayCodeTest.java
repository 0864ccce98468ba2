package app.zalletix.a15998.view.pay.scanPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.utils.AppPreferenceUtils;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The member payment code against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PayCodeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // Sets the phone area-code preference before any page reads it. The verify code is then
        // found in the store under "86-13800000001".
        AppPreferenceUtils.setPhoneAreaCodeType("0");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void openScanPayThenTheCodeShows() throws Exception {
        // The controller is kept so the code page can be destroyed at the end of the test.
        ActivityController<CodeForScanPayActivity> controller = Robolectric.buildActivity(CodeForScanPayActivity.class).setup();
        final CodeForScanPayActivity codePage = controller.get();
        // not opened on this device yet
        AppTestSession.await(() -> codePage.findViewById(R.id.llyt_customer_no_open).getVisibility() == View.VISIBLE);
        // Drains the main looper after the block appears, so the open button's click is handled on
        // its own turn.
        shadowOf(Looper.getMainLooper()).idle();
        codePage.findViewById(R.id.tv_open_scan_pay).performClick();
        // The code page starts the open page for a result. The intent is kept so the result can be
        // matched back to it later.
        Intent open = shadowOf(codePage).getNextStartedActivityForResult().intent;
        assertEquals(OpenScanPayActivity.class.getName(), open.getComponent().getClassName());

        final OpenScanPayActivity openPage = Robolectric.buildActivity(OpenScanPayActivity.class, open).setup().get();
        openPage.findViewById(R.id.tv_get_code).performClick();
        AppTestSession.await(() -> BackendServer.store().verifyCode("86-13800000001") != null);
        // a wrong code is refused with the stand-in's word
        ((EditText) openPage.findViewById(R.id.et_verification_code)).setText("00000" + (BackendServer.store().verifyCode("86-13800000001").endsWith("0") ? 1 : 0));
        openPage.findViewById(R.id.tv_open_scan_pay).performClick();
        AppTestSession.await(() -> "Wrong verify code".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) openPage.findViewById(R.id.et_verification_code)).setText(BackendServer.store().verifyCode("86-13800000001"));
        openPage.findViewById(R.id.tv_open_scan_pay).performClick();
        AppTestSession.await(openPage::isFinishing);
        // A correct code finishes the open page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(openPage).getResultCode());

        // Robolectric does not pass results between activities built separately, so the result is
        // delivered to the code page by hand.
        shadowOf(codePage).receiveResult(open, Activity.RESULT_OK, null);
        AppTestSession.await(() -> codePage.findViewById(R.id.llyt_scan_code).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, codePage.findViewById(R.id.llyt_customer_no_open).getVisibility());
        // Both code images get drawables once the page shows its scan block.
        assertNotNull(((ImageView) codePage.findViewById(R.id.iv_qr_code)).getDrawable());
        assertNotNull(((ImageView) codePage.findViewById(R.id.iv_bar_code)).getDrawable());
        // Destroys the code page so its work does not outlive the test.
        controller.destroy();
    }
}

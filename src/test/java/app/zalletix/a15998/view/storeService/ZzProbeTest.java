package app.zalletix.a15998.view.storeService;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.center.PageRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZzProbeTest {
    interface Opener { void open(Activity a); }

    @Before public void setUp() throws Exception { AppTestSession.start(); }
    @After public void tearDown() { AppTestSession.stop(); }

    private void probe(String name, Opener o) {
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            o.open(host);
            Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
            Activity a = (Activity) Robolectric.buildActivity((Class) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            for (int i = 0; i < 100; i++) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
            StringBuilder sb = new StringBuilder();
            texts(a.getWindow().getDecorView(), sb);
            System.out.println("PROBE OK " + name + " toast=" + ShadowToast.getTextOfLatestToast() + " texts=" + sb);
        } catch (Throwable t) {
            System.out.println("PROBE FAIL " + name + " " + t);
            t.printStackTrace(System.out);
        }
    }

    private static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }

    @Test public void probeAll() {
        probe("StoreService", a -> PageRouter.openStoreService(a));
        probe("StoreServiceDetail", a -> PageRouter.openStoreServiceDetail(a, "1"));
        probe("ServiceSubscribe", a -> PageRouter.openServiceSubscribe(a, "1"));
        probe("ServicePay", a -> PageRouter.openServicePay(a, "1", "10.00"));
        probe("SubscribeSuccess", a -> PageRouter.openServiceSubscribeSuccess(a, "1"));
        probe("MineServiceDetail", a -> PageRouter.openMineServiceDetail(a, "101"));
        probe("ServiceOrderList", a -> PageRouter.openServiceOrderList(a));
        probe("RefundApply", a -> PageRouter.openServiceRefundApply(a, "1", "[101]", "Gift"));
        probe("RefundCodeSelect", a -> PageRouter.openRefundServiceCodeSelect(a, "1"));
        probe("AfterSale", a -> PageRouter.openServiceAfterSale(a, "1"));
        probe("RefundDetail", a -> PageRouter.openRefundServiceDetail(a, "1"));
        probe("MyServiceCard", a -> PageRouter.openMyServiceCard(a));
        probe("CardArea", a -> PageRouter.openServiceCardArea(a));
        probe("CardDetail", a -> PageRouter.openCardDetail(a, "1"));
        probe("OnceCardDetail", a -> PageRouter.openMyOnceCardDetail(a, "C00000001"));
        probe("CardApplyStore", a -> PageRouter.openCardApplyStore(a, "1", "1", "x"));
        probe("CardContentList", a -> PageRouter.openCardContentList(a, "1"));
    }
}

package app.zalletix.a15998.view.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.a15998.view.order.orderList.OrdersListActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 32 and 33: an order placed by buy-now lists among my orders; its detail cancels it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OrderJobsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        AppTestSession.buyTeas(host, 2);
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    private static JsonObject order() {
        return BackendServer.store().list("orders").get(0).getAsJsonObject();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theOrderListsUnderAllOrders() throws Exception {
        PageRouter.openOrdersList(host, 0);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        final OrdersListActivity list = Robolectric.buildActivity(OrdersListActivity.class, intent).setup().get();
        AppTestSession.await(() -> {
            RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
            return rows != null && rows.getAdapter() != null && !((BaseQuickAdapter) rows.getAdapter()).getData().isEmpty();
        });
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertEquals("1", ((OrderBean) ((BaseQuickAdapter) rows.getAdapter()).getData().get(0)).getTid());
    }

    @Test
    public void theDetailCancelsAnUnpaidOrder() throws Exception {
        PageRouter.openOrderDetail(host, "1");
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        final OrderDetailNewActivity detail = Robolectric.buildActivity(OrderDetailNewActivity.class, intent).setup().get();
        AppTestSession.await(() -> withText(detail.getWindow().getDecorView(), "取消订单") != null);
        withText(detail.getWindow().getDecorView(), "取消订单").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((app.zalletix.a15998.view.customView.ConfirmDialog) confirm).getRightButton().performClick();
        AppTestSession.await(() -> "6".equals(order().get("orderStatus").getAsString()));
        assertEquals("已取消", order().get("status").getAsString());
    }
}

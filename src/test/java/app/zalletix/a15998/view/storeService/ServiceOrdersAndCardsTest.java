package app.zalletix.a15998.view.storeService;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.view.storeService.cardarea.CardDetailActivity;
import app.zalletix.a15998.view.storeService.order.ServiceOrderDetailActivity;
import app.zalletix.a15998.view.storeService.order.ServiceOrderListActivity;
import app.zalletix.center.PageRouter;

import backend.BackendServer;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 49 and 51: my service orders, and buying a service card. */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrdersAndCardsTest {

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

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aPaidBookingIsListedAndItsDetailOffersARefund() throws Exception {
        // Paid, one of its two codes used: still to use, so refundable.
        BackendServer.store().list("serviceOrders").add(new JsonParser().parse("{orderId:1,orderNo:'S00000001',"
                + "customerId:1001,serviceId:1,date:'2099-01-01',time:'10:00',itemNum:2,payment:'20.00',status:1,"
                + "codes:[{serviceCodeId:101,serviceCode:'0000000101',serviceAmount:'10.00',status:1},"
                + "{serviceCodeId:102,serviceCode:'0000000102',serviceAmount:'10.00',status:0}]}"));
        PageRouter.openServiceOrderList(host);
        ServiceOrderListActivity list = next(host, ServiceOrderListActivity.class);
        final RecyclerView orders = (RecyclerView) list.findViewById(R.id.recycler_view);
        AppTestSession.await(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1
                && orders.getChildCount() > 0);
        assertEquals("待使用", ((TextView) orders.getChildAt(0).findViewById(R.id.status_tv)).getText().toString());
        orders.getChildAt(0).findViewById(R.id.item_ll).performClick();
        final ServiceOrderDetailActivity detail = next(list, ServiceOrderDetailActivity.class);
        final ViewGroup buttons = (ViewGroup) detail.findViewById(R.id.btn_container_ll);
        AppTestSession.await(() -> buttons.getChildCount() > 0);
        assertEquals("订单编号：S00000001", ((TextView) detail.findViewById(R.id.order_no_tv)).getText().toString());
        assertEquals("申请退款", ((TextView) buttons.getChildAt(0)).getText().toString());
    }

    @Test
    public void buyingACardShowsItAndKeepsTheBoughtCard() throws Exception {
        PageRouter.openCardDetail(host, "1");
        CardDetailActivity card = next(host, CardDetailActivity.class);
        final TextView sold = (TextView) card.findViewById(R.id.tv_card_sale_num);
        AppTestSession.await(() -> sold.getText().toString().equals("已售 0"));
        assertEquals("Wrapping x5", ((TextView) card.findViewById(R.id.tv_card_title)).getText().toString());
        card.findViewById(R.id.buy_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_bugnow).performClick();
        AppTestSession.await(() -> BackendServer.store().list("customerCards").size() == 1);
        assertEquals(1001, BackendServer.store().list("customerCards").get(0).getAsJsonObject().get("customerId").getAsInt());
    }
}

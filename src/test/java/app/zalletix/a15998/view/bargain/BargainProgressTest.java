/*
 * Follows one bargain from its start to its share. The test starts bargain 1 on goods 101 twice
 * through EasySupportApi.buyBargain and expects a success, then a warning. It opens my bargains,
 * lays out the first tab's list by hand so rows exist, and clicks the only row into
 * BargainDetailActivity. There it checks the cut summary, the goods' kind and the single cut row.
 * It then clicks the WeChat icon in the share dialog and waits until the store marks the customer
 * bargain as shared. AppSession.APP_ID and UMShareAPI.shareAppForTest are static, so tearDown
 * resets both.
 */
package app.zalletix.a15998.view.bargain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.view.bargain.productlist.MyBarginListActivity;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** A bargain started (its first cut), shown in my bargains and with its progress, and shared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BargainProgressTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        // Both are static. Resetting them keeps later tests from finding WeChat set up.
        UMShareAPI.shareAppForTest = false;
        AppSession.APP_ID = "";
        AppTestSession.stop();
    }

    @Test
    public void aStartedBargainShowsItsProgressAndIsListedAsMine() throws Exception {
        // Started as the bargain item screen does (no SKU, bargain 1: 6.00 down to 1.00); a second
        // start while it goes is refused.
        final JsonResponse[] answers = new JsonResponse[2];
        // The two starts run one after the other, each waiting for its answer, so the second finds
        // the first already running.
        for (int i = 0; i < 2; i++) {
            // A copy of i, because the callback can only capture effectively final locals.
            final int n = i;
            Map<String, String> params = new HashMap<>();
            params.put("CustomerId", "" + AppSession.getCustomerId());
            params.put("ItemId", "101");
            params.put("ItemCount", "1");
            params.put("", "0");
            params.put("BargainId", "1");
            params.put("AddressId", "");
            // onSuccess and onResult both record the response, so the slot is filled whether the
            // call reports success or a warning.
            EasySupportApi.getInstance().buyBargain(params, new ApiRequestCallback(RuntimeEnvironment.getApplication(), false, false) {
                @Override
                public void onSuccess(JsonResponse response) {
                    answers[n] = response;
                }

                @Override
                public void onResult(JsonResponse response) {
                    // The base class's result handling still runs before the test keeps the
                    // response.
                    super.onResult(response);
                    answers[n] = response;
                }

                // Left empty, so the base callback's end-of-request handling does not run.
                @Override
                public void onFinish(int state) {
                }
            });
            // Waiting here ensures the first start has answered before the second is sent.
            AppTestSession.await(() -> answers[n] != null);
        }
        assertTrue(answers[0].isSuccess());
        assertTrue(answers[1].isWarning());

        final MyBarginListActivity mine = Robolectric.buildActivity(MyBarginListActivity.class).setup().get();
        ViewPager pager = (ViewPager) mine.findViewById(R.id.my_bargin_list_vp);
        // Page 0 is the tab listing all bargains. instantiateItem returns its fragment so the list
        // view can be reached.
        Fragment all = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        final RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.my_bargin_list_container_rv);
        // Exactly one row, so the refused second start must not have added a bargain.
        AppTestSession.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);

        // Robolectric runs no layout pass on its own, so the list is measured and laid out at
        // 1080x1920 to create its row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("邀请好友", ((TextView) list.getChildAt(0).findViewById(R.id.item_my_bargin_list_submit_tv)).getText().toString());
        // isShown needs the row attached and laid out, which the manual layout above provides.
        assertTrue(list.getChildAt(0).findViewById(R.id.item_my_bargin_list_status_tip_tv).isShown());
        list.getChildAt(0).performClick();
        // The row's click starts the bargain detail page. Its intent is taken here and replayed
        // below.
        Intent opened = shadowOf(mine).getNextStartedActivity();
        // A WeChat app id in the settings, and WeChat installed.
        AppSession.APP_ID = "wx-test";
        // Both are set before the detail page is built, so the page's share checks find an app id
        // and WeChat present.
        UMShareAPI.shareAppForTest = true;
        assertEquals(BargainDetailActivity.class.getName(), opened.getComponent().getClassName());
        final BargainDetailActivity detail = Robolectric.buildActivity(BargainDetailActivity.class, opened).setup().get();
        final RecyclerView page = (RecyclerView) detail.findViewById(R.id.more_recy);
        // The header holding the cut summary is added once the bargain loads, so the wait is for
        // it.
        AppTestSession.await(() -> ((BaseQuickAdapter) page.getAdapter()).getHeaderLayoutCount() == 1);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        final TextView cut = (TextView) page.findViewById(R.id.already_cut_tv);
        // The summary text fills in after the header appears, so wait until it is non-empty.
        AppTestSession.await(() -> cut.getText().length() > 0);
        // One cut of five: 5.00 over five cuts takes 1.00.
        assertEquals("已砍 1.00元,  还差4.00元", cut.getText().toString());
        // the goods' kind by its name (no SKU sent: the goods' first), and the cut listed once
        assertEquals("Original", ((TextView) page.findViewById(R.id.bargain_detail_sku)).getText().toString());
        // The first row of the cut list is the single cut made at the start.
        View helper = ((RecyclerView) page.findViewById(R.id.cut_recy)).getChildAt(0);
        assertEquals("砍掉1.00元", ((TextView) helper.findViewById(R.id.bargain_amount_tv)).getText().toString());
        assertEquals(View.GONE, helper.findViewById(R.id.gei_li_tv).getVisibility());

        // Not shared yet, the page offers its share panel: shared to WeChat, the bargain is marked shared.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_item_container), R.mipmap.ic_share_wechat);
        // Success here means the store holds a customerBargains entry with isShare "1". The share
        // reaches the backend asynchronously, hence the wait.
        AppTestSession.await(() -> BackendServer.store().find("customerBargains", "isShare", "1") != null);
    }

    /**
     * Walks the view tree depth-first and clicks the parent of each icon ImageView whose drawable
     * came from the given resource. The share item is therefore found by its icon rather than its
     * position, and nothing is clicked if no icon matches.
     */
    private static void click(View view, int icon) {
        // The id check runs first, so the cast to ImageView is applied only to icon views.
        if (view.getId() == R.id.iv_item_icon && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == icon) {
            ((View) view.getParent()).performClick();
        }
        // The loop re-checks instanceof on each pass, so a leaf view runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), icon);
        }
    }
}

/*
 * Runs the goods-review flow in Robolectric. Each test starts from one bought order whose status
 * is forced to 5, so its goods wait for review. center() walks from the main screen's last tab to
 * the review center, and pending() finds that screen's to-review list, so tests can wait on rows
 * loaded in the background. The tests cover a review with a photo, the text's length limit and its
 * blank default, and separate reviews for the same item bought in two orders. Two more check that
 * the review screen's picture loading does not crash in the background, and that a retaken camera
 * shot is the one passed on.
 */
package app.zalletix.a15998.view.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.utils.BitmapLoader;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Received goods are evaluated from the me tab's to-review row, with a photo; the text's rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class EvaluateJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // A bare activity is enough to host the purchase that buyTeas makes before any app screen
        // is opened.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Every test starts with exactly one order in the backend store, which is why index 0
        // below is that order.
        AppTestSession.buyTeas(host, 1);
        // Paid, shipped and received.
        BackendServer.store().list("orders").get(0).getAsJsonObject().addProperty("orderStatus", "5");
    }

    @After
    public void tearDown() {
        // Stopping the session discards the orders and evaluations this test created.
        AppTestSession.stop();
    }

    /** The me tab's to-review row. */
    private static EvaluatsCenterActivity center() throws Exception {
        // Each call builds a new MainActivity, so the review center it opens loads its lists from
        // the backend again.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = (ViewPager) main.findViewById(R.id.main_vp);
        // The me tab is the pager's last page, at getCount() - 1.
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1);
        // For the current position, instantiateItem returns the page's fragment so its view can be
        // searched, but that view may not exist yet.
        final Fragment me = (Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem());
        // The tab's view is created later, so the click below waits until it is there.
        AppTestSession.await(() -> me.getView() != null);
        me.getView().findViewById(R.id.rl_to_evaluate).performClick();
        // The to-review row starts the review center with an Intent, and the center is built from
        // that same Intent.
        return Robolectric.buildActivity(EvaluatsCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theGoodsAreEvaluatedWithAPhoto() throws Exception {
        final EvaluatsCenterActivity center = center();
        // The list, its adapter, a row and the row's review button each appear at different times,
        // so all of them are checked inside a single wait.
        AppTestSession.await(() -> {
            RecyclerView rows = pending(center);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0
                    && AppTestSession.firstRow(rows).findViewById(R.id.btn_to_evaluate) != null;
        });
        AppTestSession.firstRow(pending(center)).findViewById(R.id.btn_to_evaluate).performClick();
        // The review screen is built from the Intent the button started, so it gets the goods that
        // the center passed to it.
        final EvaluateDetailActivity evaluate = Robolectric.buildActivity(EvaluateDetailActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();

        ((EditText) evaluate.findViewById(R.id.et_inputTitle)).setText("Fresh and cold");
        // What the picture picker hands back: the chosen file's path.
        File photo = File.createTempFile("photo", ".png");
        // A real 40x30 PNG is written to a temporary file so that the loader below has a picture
        // it can decode.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen reads picked files from the static BitmapLoader.pathList, not from the result
        // Intent, which is why the call below passes null data.
        BitmapLoader.pathList.add(photo.getPath());
        // ADD_ICON with RESULT_OK is the request code and result the screen takes as a finished
        // pick.
        evaluate.onActivityResult(EvaluateDetailActivity.ADD_ICON, Activity.RESULT_OK, null);
        // Decoding runs off the main thread, and the photo is ready to send once it sits in
        // bitmapCache.
        AppTestSession.await(() -> BitmapLoader.bitmapCache.size() == 1);

        // The toolbar's right text is the submit button.
        evaluate.findViewById(R.id.toolbar_right_tv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("evaluations").size() == 1);
        JsonObject evaluation = BackendServer.store().list("evaluations").get(0).getAsJsonObject();
        assertEquals("100", evaluation.get("localItemId").getAsString());
        assertEquals("Fresh and cold", evaluation.get("evaluationContent").getAsString());
        // The photo is uploaded first, and the path the backend gives it is sent in picUrls.
        assertTrue(evaluation.get("picUrls").getAsString().startsWith("/images/1/"));
    }

    /** The text is optional (a blank one is sent as the shop's default praise) but at most 500 characters. */
    @Test
    public void theTextIsOptionalButLimited() throws Exception {
        // The screen is opened directly with a bean for item 100 of order 1, without going through
        // the review center.
        OrderEvaluateBean goods = new OrderEvaluateBean();
        goods.setLocalItemId("100");
        goods.setItemOrderId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateDetailActivity.class);
        intent.putExtra("orderEvaluate", goods);
        EvaluateDetailActivity evaluate = Robolectric.buildActivity(EvaluateDetailActivity.class, intent).setup().get();
        EditText text = (EditText) evaluate.findViewById(R.id.et_inputTitle);

        // This builds 501 characters of 'a' by turning 501 zero chars into 'a'. That is one over
        // the 500 limit, so the toast reports an excess of 1 (501 - 500).
        text.append(new String(new char[501]).replace('\0', 'a'));
        evaluate.findViewById(R.id.toolbar_right_tv).performClick();
        assertEquals("最多只能输入500个汉字,已超出1字", ShadowToast.getTextOfLatestToast());

        // The whole 501-character text is replaced by two spaces, which counts as blank.
        text.getText().replace(0, 501, "  ");
        // The test waits just over a second and runs the main looper's queued work before the
        // second tap, so the first tap's delayed work is finished by the time it lands.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        evaluate.findViewById(R.id.toolbar_right_tv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("evaluations").size() == 1);
        // A blank text is sent as the default praise string instead of being refused.
        assertEquals("宝贝不错呦！", BackendServer.store().list("evaluations").get(0).getAsJsonObject()
                .get("evaluationContent").getAsString());
    }

    /** Reviewing one order's goods leaves the same goods of another order to review. */
    @Test
    public void anotherOrdersGoodsStayToReview() throws Exception {
        // This buys a second unit of the same item and SKU for customer 1001, which adds a second
        // order next to the one from setUp.
        Map<String, String> buy = new HashMap<>();
        buy.put("CustomerId", "1001");
        buy.put("ItemId", "100");
        buy.put("SkuId", "1001");
        buy.put("ItemCount", "1");
        // The callbacks do nothing, because the test waits on the backend store to see the order.
        EasySupportApi.getInstance().buyItem(buy, new ApiRequestCallback(Robolectric.buildActivity(Activity.class).setup().get(), false, false) {
            public void onSuccess(JsonResponse response) { }
            public void onFinish(int type) { }
        });
        AppTestSession.await(() -> BackendServer.store().list("orders").size() == 2);
        // The new order is marked received too, so both orders' goods are waiting for review.
        BackendServer.store().list("orders").get(1).getAsJsonObject().addProperty("orderStatus", "5");
        final EvaluatsCenterActivity center = center();
        // Item 100 appears twice in the to-review list, once for each order.
        AppTestSession.await(() -> pending(center) != null && rows(center) == 2);
        AppTestSession.firstRow(pending(center)).findViewById(R.id.btn_to_evaluate).performClick();
        EvaluateDetailActivity evaluate = Robolectric.buildActivity(EvaluateDetailActivity.class,
                shadowOf(center).getNextStartedActivity()).setup().get();
        evaluate.findViewById(R.id.toolbar_right_tv).performClick();
        AppTestSession.await(() -> BackendServer.store().list("evaluations").size() == 1);
        // A fresh center reloads the list. Reviewing one row leaves exactly one row, the other
        // order's goods.
        final EvaluatsCenterActivity again = center();
        AppTestSession.await(() -> pending(again) != null && rows(again) == 1);
    }

    /** The screen's pictures load on a thread of their own, which reports back to the screen each time it opens. */
    @Test
    public void theScreenOpensWithItsPicturesLoaded() throws Exception {
        OrderEvaluateBean goods = new OrderEvaluateBean();
        goods.setLocalItemId("100");
        goods.setItemOrderId("1");
        final List<Throwable> failed = new ArrayList<>();
        // The default handler is saved so it can be put back in the finally block whatever
        // happens.
        Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
        // Only errors whose top stack frame is in EvaluateDetailActivity, or a class whose name
        // starts with its name, are recorded. Errors from other threads are dropped.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            if (error.getStackTrace()[0].getClassName().startsWith(EvaluateDetailActivity.class.getName())) {
                // The handler runs on whichever thread failed, so the list is locked both here and
                // when it is read.
                synchronized (failed) {
                    failed.add(error);
                }
            }
        });
        try {
            // The screen is opened five times, and each opening starts a picture-loading thread
            // that reports back to its screen.
            for (int i = 0; i < 5; i++) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateDetailActivity.class);
                intent.putExtra("orderEvaluate", goods);
                Robolectric.buildActivity(EvaluateDetailActivity.class, intent).setup();
            }
            // The 200 ms pause gives those threads time to finish and report back while the
            // recording handler is still installed.
            Thread.sleep(200);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crash);
        }
        synchronized (failed) {
            // An empty ArrayList prints as "[]", so the assertion fails by printing any recorded
            // errors.
            assertEquals("[]", failed.toString());
        }
    }

    /** Done after a retake hands on the new shot, even when Done was tapped between the two. */
    @Test
    public void aRetakenShotIsDone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerCameraActivity.class);
        // The "AddbyCamera" extra makes the camera screen act as a picture source for a review.
        intent.putExtra("AddbyCamera", "addbyCamera");
        CustomerCameraActivity camera = Robolectric.buildActivity(CustomerCameraActivity.class, intent).setup().get();
        // the shot's file, kept on the card on a phone; the preview's surface, made as the screen shows
        camera.filePath = File.createTempFile("shot", ".jpg").getPath();
        // Robolectric shows no surface, so surfaceCreated is called by hand to start the preview
        // on that holder.
        camera.surfaceCreated(((SurfaceView) camera.findViewById(R.id.surfaceView1)).getHolder());
        // The count before the shots is kept so that the assertion checks only the growth from
        // this test.
        int shots = BitmapLoader.recycledBitmaps.size();
        shoot(camera);
        camera.findViewById(R.id.cancel_tv).performClick();
        // Done is tapped between the cancel and the second shot. The test expects that tap to hand
        // nothing on.
        camera.findViewById(R.id.done_tv).performClick();
        shoot(camera);
        camera.findViewById(R.id.done_tv).performClick();
        assertTrue(camera.isFinishing());
        // Across two shots and two Done taps, the recycledBitmaps list grows by exactly one.
        assertEquals(shots + 1, BitmapLoader.recycledBitmaps.size());
    }

    /**
     * A shot is a capture tap followed by a successful autofocus callback from the shadow camera.
     * Afterwards the cancel button reads "retake".
     */
    private static void shoot(CustomerCameraActivity camera) {
        camera.findViewById(R.id.capture).performClick();
        shadowOf(camera.myCamera).invokeAutoFocusCallback(true, camera.myCamera);
        assertEquals("重拍", ((TextView) camera.findViewById(R.id.cancel_tv)).getText().toString());
    }

    /**
     * The adapter's data list is counted rather than getItemCount(), because a BaseQuickAdapter's
     * item count can include header, footer and empty views.
     */
    private static int rows(EvaluatsCenterActivity center) {
        return ((BaseQuickAdapter) pending(center).getAdapter()).getData().size();
    }

    /**
     * Returns the list of the tab whose DATE_TYPE argument is 0 and whose view exists. It returns
     * null until that tab is created, which is why callers test it for null inside their waits.
     */
    private static RecyclerView pending(EvaluatsCenterActivity center) {
        for (Fragment tab : center.getSupportFragmentManager().getFragments()) {
            if (tab.getView() != null && tab.getArguments() != null && tab.getArguments().getInt("DATE_TYPE") == 0) {
                return (RecyclerView) tab.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}

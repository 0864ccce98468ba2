package app.zalletix.a15998.view.product.productSearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.core.App;
import app.zalletix.center.PageRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GoodsDebugTest {
    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        AppTestSession.start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.openProductSearch(from, "");
        NewProSearchActivity search = Robolectric.buildActivity(NewProSearchActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        try { AppTestSession.await(() -> search.searchFlowLayout.getChildCount() == 3); } catch (Throwable t) { System.out.println("FAILED " + t); }
        System.out.println("CHILDREN " + search.searchFlowLayout.getChildCount() + " vis " + search.searchFlowLayout.getVisibility());
        System.out.println("VIEW " + "x" + " hot " + search.hotTv.getVisibility());
        try { search.getHotSearchWordList(java.util.Arrays.asList("a","b","c")); } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        final String[] got = {null};
        app.zalletix.a15998.api.EasySupportApi.getInstance().getHotSearchWordList(1001, new com.sylarix.module.common.ApiRequestCallback(from) {
            public void onSuccess(com.sylarix.module.common.JsonResponse r) { got[0] = "OK " + r; }
            public void onFinish(int s) { got[0] = "FIN " + s; }
        });
        try { AppTestSession.await(() -> got[0] != null); } catch (Throwable t) { System.out.println("FAILED2 " + t); }
        System.out.println("GOT " + got[0] + " url " + app.zalletix.a15998.core.AppSession.apiUrl);
        AppTestSession.stop();
    }
}

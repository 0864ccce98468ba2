package app.zalletix.a15998.view.product.productArea.nextDayService;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.center.PageRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 21: without an address of the customer's, the next-day zone serves its first region. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NextDayServiceActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theZoneShowsItsRegionAndItsGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openNextDayService(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        NextDayServiceActivity zone = Robolectric.buildActivity(NextDayServiceActivity.class, next).setup().get();
        AppTestSession.await(() -> names(zone).size() == 2);
        assertEquals("[Green Tea 500 ml, Cotton Towel]", names(zone).toString());
        assertEquals("Next-Day Delivery", zone.tvTitle.getText().toString());
        assertEquals("Guangdong Guangzhou Yuexiu", zone.addressSubTitleTv.getText().toString());
    }

    private static List<String> names(NextDayServiceActivity zone) {
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter<?, ?>) zone.rcvNextDay.getAdapter()).getData()) {
            names.add(((TakeAwayGoodsBean) bean).getTitle());
        }
        return names;
    }
}

package app.zalletix.a15998.view.product.productArea.brand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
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

/** Job 17: a brand's zone shows the brand's name and only its goods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BrandPrefectureRcyActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theBrandZoneShowsTheBrandsGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openBrandPrefecture(main, 3, 1, "");
        Intent next = shadowOf(main).getNextStartedActivity();
        BrandPrefectureRcyActivity zone = Robolectric.buildActivity(BrandPrefectureRcyActivity.class, next).setup().get();
        AppTestSession.await(() -> names(zone).size() == 1);
        assertEquals("[Cotton Towel]", names(zone).toString());
        assertEquals("Soft专区", zone.tvTitle.getText().toString());
    }

    private static List<String> names(BrandPrefectureRcyActivity zone) {
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter<?, ?>) zone.rcvBrand.getAdapter()).getData()) {
            names.add(((GoodsBean) bean).getGoodsName());
        }
        return names;
    }
}

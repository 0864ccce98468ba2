package app.zalletix.a15998.view.classification.takeaway;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.view.MainActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: in take-away store mode (4) the goods tab is the menu, opened on its first category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TakeAwayFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        PreferencesUtils.putInt(App.getContext(), "STORE_MODE", 4);
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theMenuShowsTheFirstCategorysGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        pager.setCurrentItem(1);
        TakeAwayFragment menu = (TakeAwayFragment) pager.getAdapter().instantiateItem(pager, 1);
        AppTestSession.await(() -> menu.mRvRight != null && names(menu).size() == 2);
        assertEquals("[Green Tea 500 ml, Rice Crackers]", names(menu).toString());
    }

    private static List<String> names(TakeAwayFragment menu) {
        List<String> names = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter<?, ?>) menu.mRvRight.getAdapter()).getData()) {
            names.add(((GoodsBean) bean).getGoodsName());
        }
        return names;
    }
}

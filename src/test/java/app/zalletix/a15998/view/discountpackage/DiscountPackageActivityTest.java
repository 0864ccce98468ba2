package app.zalletix.a15998.view.discountpackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.discountpackage.DiscountPackageBean;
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

/** Job 24: the set meals of a goods show their goods, the set price and the saving. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DiscountPackageActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void theGoodsSetMealShowsItsGoodsAndSaving() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PageRouter.openDiscountPackageByItem(main, 100);
        Intent next = shadowOf(main).getNextStartedActivity();
        DiscountPackageActivity meals = Robolectric.buildActivity(DiscountPackageActivity.class, next).setup().get();
        AppTestSession.await(() -> lines(meals).size() == 2);
        assertEquals("[Green Tea 500 ml x1, Rice Crackers x2]", lines(meals).toString());
        assertEquals("Tea Break Set", meals.mToolbarTitle.getText().toString());
        assertEquals("合计：¥15.00", meals.mTotalAmountTv.getText().toString());
        assertEquals("立省：¥3.10", meals.mSaveAmountTv.getText().toString());
    }

    private static List<String> lines(DiscountPackageActivity meals) {
        List<String> lines = new ArrayList<>();
        for (Fragment fragment : meals.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewDiscountPackageFragment && fragment.getView() != null) {
                for (Object bean : ((BaseQuickAdapter<?, ?>) ((NewDiscountPackageFragment) fragment).mRecyclerView.getAdapter()).getData()) {
                    DiscountPackageBean.PackageItem item = (DiscountPackageBean.PackageItem) bean;
                    lines.add(item.getTitle() + " x" + item.getItemNum());
                }
            }
        }
        return lines;
    }
}

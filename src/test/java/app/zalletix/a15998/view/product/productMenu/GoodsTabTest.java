package app.zalletix.a15998.view.product.productMenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;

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

/** Job 14: browse goods by category from the goods tab down to a category's goods list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GoodsTabTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    @Test
    public void aSecondLevelCategoryOpensItsGoods() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        pager.setCurrentItem(1);
        GoodsClassFragment goodsTab = (GoodsClassFragment) pager.getAdapter().instantiateItem(pager, 1);
        AppTestSession.await(() -> category(goodsTab) != null && category(goodsTab).mListView.getCount() == 2);
        GoodsCategoryFragment category = category(goodsTab);
        assertEquals("Home", ((GoodsClassBean.FirstLevelList) category.mListView.getAdapter().getItem(1)).getFirstLevelName());

        // The right side shows the first level's second levels; a tap on one opens its goods.
        RecyclerView right = category.mRecyclerView;
        right.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        right.layout(0, 0, 800, 1600);
        View row = right.getChildAt(1);
        assertEquals("Snacks", ((TextView) row.findViewById(R.id.item_goods_class_two_name_tv)).getText().toString());
        row.findViewById(R.id.item_goods_class_empty_ll).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewGoodsCategoryLevelActivity.class.getName(), next.getComponent().getClassName());

        NewGoodsCategoryLevelActivity level = Robolectric.buildActivity(NewGoodsCategoryLevelActivity.class, next).setup().get();
        AppTestSession.await(() -> ((ViewPager) level.findViewById(R.id.new_goods_category_level_vp)).getAdapter() != null);
        ViewPager tabs = (ViewPager) level.findViewById(R.id.new_goods_category_level_vp);
        Fragment shown = (Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem());
        AppTestSession.await(() -> names(shown).size() == 2);
        assertEquals("[Green Tea 500 ml, Rice Crackers]", names(shown).toString());
    }

    private static GoodsCategoryFragment category(GoodsClassFragment goodsTab) {
        for (Fragment child : goodsTab.getChildFragmentManager().getFragments()) {
            if (child instanceof GoodsCategoryFragment && child.getView() != null) {
                return (GoodsCategoryFragment) child;
            }
        }
        return null;
    }

    private static List<String> names(Fragment shown) {
        List<String> names = new ArrayList<>();
        if (shown.getView() != null) {
            RecyclerView list = (RecyclerView) shown.getView().findViewById(R.id.new_goods_category_level_fragment_main_show_rv);
            for (Object bean : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                names.add(((GoodsBean) bean).getGoodsName());
            }
        }
        return names;
    }
}

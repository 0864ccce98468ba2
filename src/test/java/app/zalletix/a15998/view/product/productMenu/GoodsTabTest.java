/*
 * Walks the second page of MainActivity's main_vp pager, which holds a GoodsClassFragment, or a
 * GoodsFragment when store mode 1 is kept. The class tab hosts child fragments for categories and
 * brands. The category and brands helpers search its child fragment manager on every call, because
 * a child may be missing or viewless until its data arrives. Started activities are captured from
 * MainActivity's shadow and rebuilt one by one, so each screen along a path is driven separately.
 * Texts are gathered by walking the view tree, and only TextViews that are shown count.
 */
package app.zalletix.a15998.view.product.productMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.product.productArea.brand.GoodsBrandAllActivity;
import app.zalletix.a15998.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;


import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Browse goods by category from the goods tab down to a category's goods list, or by
 * brand or supplier; in store mode 1 the tab lists the goods at once.
 */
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
        // setCurrentItem does not return the fragment, so instantiateItem on the pager's adapter
        // is asked for the page-1 fragment; the cast throws ClassCastException if page 1 holds the
        // other fragment type.
        pager.setCurrentItem(1);
        GoodsClassFragment goodsTab = (GoodsClassFragment) pager.getAdapter().instantiateItem(pager, 1);
        // Both parts of the condition are needed. category returns null until the child fragment
        // has a view, and the left list reaches two first levels only after the category data
        // loads.
        AppTestSession.await(() -> category(goodsTab) != null && category(goodsTab).mListView.getCount() == 2);
        GoodsCategoryFragment category = category(goodsTab);
        // Item 1 is the second first-level class in the left adapter's order.
        assertEquals("Home", ((GoodsClassBean.FirstLevelList) category.mListView.getAdapter().getItem(1)).getFirstLevelName());

        // The right side shows the first level's second levels; a tap on one opens its goods.
        RecyclerView right = category.mRecyclerView;
        // The recycler is measured and laid out at a fixed 800 by 1600 so that it creates child
        // rows; getChildAt below reads only rows that exist after layout.
        right.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        right.layout(0, 0, 800, 1600);
        // Child 1 is the row expected to be Snacks. The click is performed on
        // item_goods_class_empty_ll inside it, and the next started activity must be the category
        // level screen.
        View row = right.getChildAt(1);
        assertEquals("Snacks", ((TextView) row.findViewById(R.id.item_goods_class_two_name_tv)).getText().toString());
        row.findViewById(R.id.item_goods_class_empty_ll).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewGoodsCategoryLevelActivity.class.getName(), next.getComponent().getClassName());

        NewGoodsCategoryLevelActivity level = Robolectric.buildActivity(NewGoodsCategoryLevelActivity.class, next).setup().get();
        // The level pager's adapter is read before instantiateItem, which would otherwise be
        // called on a null adapter while the screen is still loading.
        AppTestSession.await(() -> ((ViewPager) level.findViewById(R.id.new_goods_category_level_vp)).getAdapter() != null);
        ViewPager tabs = (ViewPager) level.findViewById(R.id.new_goods_category_level_vp);
        Fragment shown = (Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem());
        // names reads the adapter's data rather than laid-out rows, so the fragment needs no
        // measuring. It returns an empty list while the fragment has no view, which keeps the wait
        // polling.
        AppTestSession.await(() -> names(shown).size() == 2);
        assertEquals("[Green Tea 500 ml, Rice Crackers]", names(shown).toString());
    }

    @Test
    public void theBrandTabListsBrandsByClassAndOpensAllBrandsAndTheSupplierTabSuppliers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        pager.setCurrentItem(1);
        GoodsClassFragment goodsTab = (GoodsClassFragment) pager.getAdapter().instantiateItem(pager, 1);
        AppTestSession.await(() -> goodsTab.brandTv != null);
        goodsTab.brandTv.performClick();
        // brands returns null until the brand child fragment has a view, and the appearance of
        // Crisp marks the brand list as loaded.
        AppTestSession.await(() -> brands(goodsTab) != null && texts(brands(goodsTab).recyclerView).contains("Crisp"));
        assertTrue(texts(brands(goodsTab).recyclerView).containsAll(Arrays.asList("全部品牌", "Food", "Leaf")));

        // The all-brands row is searched for among the brand recycler's current children, so it
        // must already be attached for the click.
        brands(goodsTab).recyclerView.findViewById(R.id.fragment_goods_new_all_brand_rl).performClick();
        Intent next;
        // Several activities may have been started since main was built. The loop drops each one
        // until it finds the all-brands screen, treating an intent with no component as a
        // non-match. If the queue runs out, the call yields null and the test fails on it.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (!GoodsBrandAllActivity.class.getName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName()));
        GoodsBrandAllActivity all = Robolectric.buildActivity(GoodsBrandAllActivity.class, next).setup().get();
        View list = all.getPullToRefreshAdapterViewBase().getRefreshableView();
        AppTestSession.await(() -> texts(list).contains("Soft"));
        // Single letters are expected beside brand names, so the list interleaves index letters
        // with brands. The assertion message prints every text found, to show what was there.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("C", "Crisp", "L", "Leaf", "S")));

        // The supplier tab is clicked on the class fragment itself, and the wait reads texts from
        // the whole fragment view rather than from a child fragment.
        goodsTab.supplierTv.performClick();
        AppTestSession.await(() -> texts(goodsTab.getView()).containsAll(Arrays.asList("Tea House Trading", "Cotton Mill")));
    }

    @Test
    public void inStoreModeOneTheGoodsTabListsTheGoods() throws Exception {
        // Store mode is kept before MainActivity is built, so the pager created next puts a
        // GoodsFragment on page 1, as the cast below requires.
        AppTestSession.keepStoreMode("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_vp);
        pager.setCurrentItem(1);
        GoodsFragment goodsTab = (GoodsFragment) pager.getAdapter().instantiateItem(pager, 1);
        // getView is null until the fragment is created, so it is checked before texts walks it.
        AppTestSession.await(() -> goodsTab.getView() != null && texts(goodsTab.getView()).contains("Rice Crackers"));
        // The expected texts include a price with the currency sign and two decimals; the message
        // lists all texts found if one is missing.
        assertTrue(texts(goodsTab.getView()).toString(), texts(goodsTab.getView()).containsAll(Arrays.asList("Green Tea 500 ml", "¥5.00")));
    }

    private static GoodsBrandFragment brands(GoodsClassFragment goodsTab) {
        // Only a child that already has a view is returned, so callers wait until it is both added
        // and created; otherwise the result is null.
        for (Fragment child : goodsTab.getChildFragmentManager().getFragments()) {
            if (child instanceof GoodsBrandFragment && child.getView() != null) {
                return (GoodsBrandFragment) child;
            }
        }
        return null;
    }

    /** The texts the view shows (as laid out in its window). */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A TextView is treated as a leaf. isShown excludes texts that are hidden themselves or
        // sit inside a hidden parent. ViewGroups are walked depth-first, so texts come out in
        // view-tree order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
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
            // Each data item is cast to GoodsBean; an item of any other type would throw
            // ClassCastException.
            for (Object bean : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                names.add(((GoodsBean) bean).getGoodsName());
            }
        }
        return names;
    }
}

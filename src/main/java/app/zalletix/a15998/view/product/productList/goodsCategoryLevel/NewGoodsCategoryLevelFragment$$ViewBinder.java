/*
 * Fills the fragment's six @Bind view fields from the inflated layout and clears them again. bind
 * looks up each id with findRequiredView, which fails with the given field description when the
 * layout lacks that view. It then casts the view to the field's type. bind must run before any
 * code touches these fields. unbind sets every field to null so the fragment stops holding the old
 * view tree once its views are gone.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewGoodsCategoryLevelFragment$$ViewBinder<T extends NewGoodsCategoryLevelFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes the id and description twice: once to find the view, and once more so a
     * wrong view type is reported against the same field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mDlRoot = (DrawerLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.fragment_new_goods_category_level_fragment_root_dl, "field 'mDlRoot'"),
                R.id.fragment_new_goods_category_level_fragment_root_dl, "field 'mDlRoot'");
        target.mTlSort = (TabLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.new_goods_category_level_fragment_sort_tl, "field 'mTlSort'"),
                R.id.new_goods_category_level_fragment_sort_tl, "field 'mTlSort'");
        target.mSrlRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.new_goods_category_level_fragment_refresh_srl, "field 'mSrlRefresh'"),
                R.id.new_goods_category_level_fragment_refresh_srl, "field 'mSrlRefresh'");
        target.mRvGoodsShow = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.new_goods_category_level_fragment_main_show_rv, "field 'mRvGoodsShow'"),
                R.id.new_goods_category_level_fragment_main_show_rv, "field 'mRvGoodsShow'");
        target.mIvScrollTop = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.new_goods_category_level_fragment_scroll_top_iv, "field 'mIvScrollTop'"),
                R.id.new_goods_category_level_fragment_scroll_top_iv, "field 'mIvScrollTop'");
        target.mRlRightDrawerContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.new_goods_category_level_fragment_right_drawer_rl, "field 'mRlRightDrawerContainer'"),
                R.id.new_goods_category_level_fragment_right_drawer_rl, "field 'mRlRightDrawerContainer'");

    }

    /**
     * After this the fields stay null until bind runs again, so any callback that reaches them in
     * between sees null.
     */
    @Override
    public void unbind(T target) {
        target.mDlRoot = null;
        target.mTlSort = null;
        target.mSrlRefresh = null;
        target.mRvGoodsShow = null;
        target.mIvScrollTop = null;
        target.mRlRightDrawerContainer = null;
    }
}

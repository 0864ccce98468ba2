/*
 * Wires the take-away fragment's layout views into its fields and clears them again. bind looks up
 * each view by resource id in the given source and assigns it to the target. unbind sets the same
 * twelve fields to null. Between a bind and the next unbind the fields hold live views; after
 * unbind they are null.
 */
package app.zalletix.a15998.view.classification.takeaway;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.productList.DrawableCenterTextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The binder is generic over T so it serves TakeAwayFragment and any subclass of it. It writes the
 * fields directly, so they must be visible from this package.
 */
public class TakeAwayFragment$$ViewBinder<T extends TakeAwayFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // mViewStub and mViewSpiltLine are stored as plain View with no cast. Every other field
        // goes through castView, which casts to the field's declared type. findRequiredView fails
        // with the quoted field description when an id is absent, so a layout missing any of these
        // ids breaks binding.
        target.mViewStub = finder.findRequiredView(source, R.id.take_away_stub_view, "field 'mViewStub'");
        target.mRlTopSearch = finder.castView(finder.findRequiredView(source, R.id.take_away_top_search_rl, "field 'mRlTopSearch'"), R.id.take_away_top_search_rl, "field 'mRlTopSearch'");
        target.mRvLeft = finder.castView(finder.findRequiredView(source, R.id.take_away_left_rv, "field 'mRvLeft'"), R.id.take_away_left_rv, "field 'mRvLeft'");
        target.mAppBarLayout = finder.castView(finder.findRequiredView(source, R.id.take_away_right_abl, "field 'mAppBarLayout'"), R.id.take_away_right_abl, "field 'mAppBarLayout'");
        target.mTvCurFilter = finder.castView(finder.findRequiredView(source, R.id.take_away_right_current_check_level_tv, "field 'mTvCurFilter'"), R.id.take_away_right_current_check_level_tv, "field 'mTvCurFilter'");
        target.mViewSpiltLine = finder.findRequiredView(source, R.id.take_away_split_line_2, "field 'mViewSpiltLine'");
        target.mRvRight3rdLevelLabels = finder.castView(finder.findRequiredView(source, R.id.take_away_right_3rd_level_title_rv, "field 'mRvRight3rdLevelLabels'"), R.id.take_away_right_3rd_level_title_rv, "field 'mRvRight3rdLevelLabels'");
        target.mRightSrl = finder.castView(finder.findRequiredView(source, R.id.take_away_right_srl, "field 'mRightSrl'"), R.id.take_away_right_srl, "field 'mRightSrl'");
        target.mRvRight = finder.castView(finder.findRequiredView(source, R.id.take_away_right_rv, "field 'mRvRight'"), R.id.take_away_right_rv, "field 'mRvRight'");
        target.mTvSortByComprehension = finder.castView(finder.findRequiredView(source, R.id.take_away_comprehensive_sort_tv, "field 'mTvSortByComprehension'"), R.id.take_away_comprehensive_sort_tv, "field 'mTvSortByComprehension'");
        target.mTvSortBySale = finder.castView(finder.findRequiredView(source, R.id.take_away_sale_sort_tv, "field 'mTvSortBySale'"), R.id.take_away_sale_sort_tv, "field 'mTvSortBySale'");
        target.mTvSortByPrice = finder.castView(finder.findRequiredView(source, R.id.take_away_price_sort, "field 'mTvSortByPrice'"), R.id.take_away_price_sort, "field 'mTvSortByPrice'");
    }

    /**
     * Nulls every field that bind sets, in the same order, so the fragment keeps no view
     * references after its view is gone. A field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mViewStub = null;
        target.mRlTopSearch = null;
        target.mRvLeft = null;
        target.mAppBarLayout = null;
        target.mTvCurFilter = null;
        target.mViewSpiltLine = null;
        target.mRvRight3rdLevelLabels = null;
        target.mRightSrl = null;
        target.mRvRight = null;
        target.mTvSortByComprehension = null;
        target.mTvSortBySale = null;
        target.mTvSortByPrice = null;
    }
}

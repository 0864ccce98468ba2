/*
 * Butter Knife binding for VerifyResultActivity. bind looks up its toolbar, list, count text and
 * result text by id and casts each to the field's type. unbind nulls them again so the views are
 * not held after unbind.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class VerifyResultActivity$$ViewBinder<T extends VerifyResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with a message naming the field when its id is missing from
     * the layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.numTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'numTv'"), R.id.tv_num, "field 'numTv'");
        target.resultTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_result, "field 'resultTv'"), R.id.tv_result, "field 'resultTv'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.numTv = null;
        target.resultTv = null;
    }
}

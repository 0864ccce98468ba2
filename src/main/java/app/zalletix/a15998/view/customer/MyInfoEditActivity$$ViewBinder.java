/*
 * Connects MyInfoEditActivity to its layout. bind looks up fifteen views by resource id in the
 * given source, casts each to the type of its field, and stores it in the matching field of the
 * target. unbind sets those same fields back to null. bind must run after the layout is inflated
 * and before any code reads the fields.
 */
package app.zalletix.a15998.view.customer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MyInfoEditActivity$$ViewBinder<T extends MyInfoEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each find/cast pair must use the same id on both lines, because the cast step reports
        // that id and description if the types do not match.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.iv_name, "field 'mIvName'");
        target.mIvName = finder.castView(view, R.id.iv_name, "field 'mIvName'");
        view = finder.findRequiredView(source, R.id.ll_name_edit, "field 'mLlNameEdit'");
        target.mLlNameEdit = finder.castView(view, R.id.ll_name_edit, "field 'mLlNameEdit'");
        view = finder.findRequiredView(source, R.id.tv_birth, "field 'mTvBirth'");
        target.mTvBirth = finder.castView(view, R.id.tv_birth, "field 'mTvBirth'");
        view = finder.findRequiredView(source, R.id.tv_real_birth, "field 'mTvRealBirth'");
        target.mTvRealBirth = finder.castView(view, R.id.tv_real_birth, "field 'mTvRealBirth'");
        view = finder.findRequiredView(source, R.id.rtlt_birth, "field 'mRtltBirth'");
        target.mRtltBirth = finder.castView(view, R.id.rtlt_birth, "field 'mRtltBirth'");
        view = finder.findRequiredView(source, R.id.ll_birth, "field 'mLlBirth'");
        target.mLlBirth = finder.castView(view, R.id.ll_birth, "field 'mLlBirth'");
        view = finder.findRequiredView(source, R.id.iv_male_choose, "field 'mIvMaleChoose'");
        target.mIvMaleChoose = finder.castView(view, R.id.iv_male_choose, "field 'mIvMaleChoose'");
        view = finder.findRequiredView(source, R.id.rtlt_male, "field 'mRtltMale'");
        target.mRtltMale = finder.castView(view, R.id.rtlt_male, "field 'mRtltMale'");
        view = finder.findRequiredView(source, R.id.iv_female_choose, "field 'mIvFemaleChoose'");
        target.mIvFemaleChoose = finder.castView(view, R.id.iv_female_choose, "field 'mIvFemaleChoose'");
        view = finder.findRequiredView(source, R.id.rtlt_female, "field 'mRtltFemale'");
        target.mRtltFemale = finder.castView(view, R.id.rtlt_female, "field 'mRtltFemale'");
        view = finder.findRequiredView(source, R.id.ll_sex_edit, "field 'mLlSexEdit'");
        target.mLlSexEdit = finder.castView(view, R.id.ll_sex_edit, "field 'mLlSexEdit'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
        target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mEtName = null;
        target.mIvName = null;
        target.mLlNameEdit = null;
        target.mTvBirth = null;
        target.mTvRealBirth = null;
        target.mRtltBirth = null;
        target.mLlBirth = null;
        target.mIvMaleChoose = null;
        target.mRtltMale = null;
        target.mIvFemaleChoose = null;
        target.mRtltFemale = null;
        target.mLlSexEdit = null;
        target.mToolbarTitle = null;
        target.mToolbarRightTv = null;
    }
}

/*
 * Binds the widgets of the profile screen to the fields of a MyInfoActivity and releases them
 * again. bind looks up each view by its resource id in the source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same sixteen fields back to null. The
 * two methods must stay in step: every field assigned in bind is cleared in unbind, so a field
 * added to one needs the matching line in the other.
 */
package app.zalletix.a15998.view.customer;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

/**
 * ButterKnife finds this binder by the activity's class name plus the $$ViewBinder suffix, so the
 * class must keep that name and stay in the activity's package.
 */
public class MyInfoActivity$$ViewBinder<T extends MyInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each found view is only held here until castView
        // stores it on the target.
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is not in the
        // inflated layout, so every view listed here must exist in the activity's layout.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        // castView converts the found view to the field's type and reports the same field
        // description if the view is of a different class.
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_complete_myInfo, "field 'mTvCompleteMyInfo'");
        target.mTvCompleteMyInfo = (TextView) finder.castView(view, R.id.tv_complete_myInfo, "field 'mTvCompleteMyInfo'");
        view = (View) finder.findRequiredView(source, R.id.iv_complete_myInfo_close, "field 'mIvCompleteMyInfoClose'");
        target.mIvCompleteMyInfoClose = (ImageView) finder.castView(view, R.id.iv_complete_myInfo_close, "field 'mIvCompleteMyInfoClose'");
        view = (View) finder.findRequiredView(source, R.id.rl_complete_myInfo, "field 'mRlCompleteMyInfo'");
        target.mRlCompleteMyInfo = (RelativeLayout) finder.castView(view, R.id.rl_complete_myInfo, "field 'mRlCompleteMyInfo'");
        view = (View) finder.findRequiredView(source, R.id.my_info_image, "field 'mMyInfoImage'");
        target.mMyInfoImage = (ImageView) finder.castView(view, R.id.my_info_image, "field 'mMyInfoImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_my_phone, "field 'mTvMyPhone'");
        target.mTvMyPhone = (TextView) finder.castView(view, R.id.tv_my_phone, "field 'mTvMyPhone'");
        view = (View) finder.findRequiredView(source, R.id.my_info_image_rl, "field 'mMyInfoImageRl'");
        target.mMyInfoImageRl = (LinearLayout) finder.castView(view, R.id.my_info_image_rl, "field 'mMyInfoImageRl'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = (View) finder.findRequiredView(source, R.id.rtlt_name, "field 'mRtltName'");
        target.mRtltName = (RelativeLayout) finder.castView(view, R.id.rtlt_name, "field 'mRtltName'");
        view = (View) finder.findRequiredView(source, R.id.tv_real_name, "field 'mTvRealName'");
        target.mTvRealName = (TextView) finder.castView(view, R.id.tv_real_name, "field 'mTvRealName'");
        view = (View) finder.findRequiredView(source, R.id.rtlt_real_name, "field 'mRtltRealName'");
        target.mRtltRealName = (RelativeLayout) finder.castView(view, R.id.rtlt_real_name, "field 'mRtltRealName'");
        view = (View) finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
        target.mTvBirthday = (TextView) finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
        view = (View) finder.findRequiredView(source, R.id.rtlt_birthday, "field 'mRtltBirthday'");
        target.mRtltBirthday = (RelativeLayout) finder.castView(view, R.id.rtlt_birthday, "field 'mRtltBirthday'");
        view = (View) finder.findRequiredView(source, R.id.tv_gender, "field 'mTvGender'");
        target.mTvGender = (TextView) finder.castView(view, R.id.tv_gender, "field 'mTvGender'");
        view = (View) finder.findRequiredView(source, R.id.rtlt_gender, "field 'mRtltGender'");
        target.mRtltGender = (RelativeLayout) finder.castView(view, R.id.rtlt_gender, "field 'mRtltGender'");
        // The city row is cast to TextView, unlike the other rtlt_ rows, so its view in the layout
        // must be a TextView or a subclass of it.
        view = (View) finder.findRequiredView(source, R.id.rtlt_city, "field 'mRtltCity'");
        target.mRtltCity = (TextView) finder.castView(view, R.id.rtlt_city, "field 'mRtltCity'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mTvCompleteMyInfo = null;
        target.mIvCompleteMyInfoClose = null;
        target.mRlCompleteMyInfo = null;
        target.mMyInfoImage = null;
        target.mTvMyPhone = null;
        target.mMyInfoImageRl = null;
        target.mTvName = null;
        target.mRtltName = null;
        target.mTvRealName = null;
        target.mRtltRealName = null;
        target.mTvBirthday = null;
        target.mRtltBirthday = null;
        target.mTvGender = null;
        target.mRtltGender = null;
        target.mRtltCity = null;
    }
}

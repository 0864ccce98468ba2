/*
 * Looks up the seven views of the sign-up result screen by resource id and assigns them to the
 * activity's fields, and unbind sets the same seven fields back to null. Each lookup is
 * independent of the others, so their order carries no meaning.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ActivitySignUpResultActivity$$ViewBinder<T extends app.zalletix.a15998.view.offlineActivities.ActivitySignUpResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.barcode_iv, "field 'mBarcodeIv'");
    target.mBarcodeIv = finder.castView(view, R.id.barcode_iv, "field 'mBarcodeIv'");
    view = finder.findRequiredView(source, R.id.qrcode_iv, "field 'mQrcodeIv'");
    target.mQrcodeIv = finder.castView(view, R.id.qrcode_iv, "field 'mQrcodeIv'");
    view = finder.findRequiredView(source, R.id.activity_start_time_tv, "field 'mActivityStartTimeTv'");
    target.mActivityStartTimeTv = finder.castView(view, R.id.activity_start_time_tv, "field 'mActivityStartTimeTv'");
    view = finder.findRequiredView(source, R.id.code_tv, "field 'mCodeTv'");
    target.mCodeTv = finder.castView(view, R.id.code_tv, "field 'mCodeTv'");
    view = finder.findRequiredView(source, R.id.to_activity_detail_tv, "field 'mToActivityDetailTv'");
    target.mToActivityDetailTv = finder.castView(view, R.id.to_activity_detail_tv, "field 'mToActivityDetailTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbarTitle = null;
    target.mBarcodeIv = null;
    target.mQrcodeIv = null;
    target.mActivityStartTimeTv = null;
    target.mCodeTv = null;
    target.mToActivityDetailTv = null;
    target.mToolbar = null;
  }
}

/*
 * Binds the express-info screen's ten views into the activity's fields and clears them again. bind
 * looks up each id with findRequiredView, which fails with the quoted description when the layout
 * lacks it, then casts the view to the field's type. No click listeners are attached here. unbind
 * nulls exactly the ten fields set in bind, so the two methods must change together when a view is
 * added or removed.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class RefundExpressInfoActivity$$ViewBinder<T extends RefundExpressInfoActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * castView also fails with the field's description when the type does not match, for example if
   * receivers_info_rl were not a RelativeLayout.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.no_adress_set_notice_tv, "field 'noAdressSetNoticeTv'");
    target.noAdressSetNoticeTv = finder.castView(view, R.id.no_adress_set_notice_tv, "field 'noAdressSetNoticeTv'");
    view = finder.findRequiredView(source, R.id.receivers_name_tv, "field 'receiversNameTv'");
    target.receiversNameTv = finder.castView(view, R.id.receivers_name_tv, "field 'receiversNameTv'");
    view = finder.findRequiredView(source, R.id.receivers_phone_tv, "field 'receiversPhoneTv'");
    target.receiversPhoneTv = finder.castView(view, R.id.receivers_phone_tv, "field 'receiversPhoneTv'");
    view = finder.findRequiredView(source, R.id.receivers_address_tv, "field 'receiversAddressTv'");
    target.receiversAddressTv = finder.castView(view, R.id.receivers_address_tv, "field 'receiversAddressTv'");
    view = finder.findRequiredView(source, R.id.receivers_remark_tv, "field 'receiversRemarkTv'");
    target.receiversRemarkTv = finder.castView(view, R.id.receivers_remark_tv, "field 'receiversRemarkTv'");
    view = finder.findRequiredView(source, R.id.receivers_info_rl, "field 'receiversInfoRl'");
    target.receiversInfoRl = finder.castView(view, R.id.receivers_info_rl, "field 'receiversInfoRl'");
    view = finder.findRequiredView(source, R.id.express_name_tv, "field 'expressNameTv'");
    target.expressNameTv = finder.castView(view, R.id.express_name_tv, "field 'expressNameTv'");
    view = finder.findRequiredView(source, R.id.express_num_tv, "field 'expressNumTv'");
    target.expressNumTv = finder.castView(view, R.id.express_num_tv, "field 'expressNumTv'");
    view = finder.findRequiredView(source, R.id.express_ll, "field 'expressLl'");
    target.expressLl = finder.castView(view, R.id.express_ll, "field 'expressLl'");
  }

  /**
   * The activity reaches this through ButterKnife.unbind in its onDestroy, and nothing beyond the
   * fields is released here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.noAdressSetNoticeTv = null;
    target.receiversNameTv = null;
    target.receiversPhoneTv = null;
    target.receiversAddressTv = null;
    target.receiversRemarkTv = null;
    target.receiversInfoRl = null;
    target.expressNameTv = null;
    target.expressNumTv = null;
    target.expressLl = null;
  }
}

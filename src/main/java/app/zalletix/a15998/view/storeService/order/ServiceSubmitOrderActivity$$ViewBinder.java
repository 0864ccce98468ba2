/*
 * Looks up the order-submission screen's views by id in a given source, stores each in the
 * matching field of a ServiceSubmitOrderActivity, and later clears those fields. bind must run
 * once the layout holding these ids is present in the source. Seven of the bound views also get a
 * debouncing click listener that forwards to the activity's single onViewClicked handler, so that
 * handler has to tell the views apart by the view it receives. The text passed with each lookup
 * only names the field and method in the error raised when a view is absent or of the wrong type.
 */
package app.zalletix.a15998.view.storeService.order;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

/**
 * T is bounded to the activity so each field is written on it directly; renaming, removing or
 * making private any of these fields stops this class from compiling.
 */
public class ServiceSubmitOrderActivity$$ViewBinder<T extends app.zalletix.a15998.view.storeService.order.ServiceSubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder decides how ids are resolved in source. A required id missing from the layout makes its
   * lookup throw, so bind stops at the first absent view and every later field stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a listener; the listener goes onto the view
    // just looked up before the variable is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.service_submit_order_person_et, "field 'serviceSubmitOrderPersonEt' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type, so a layout element of
    // another type fails here rather than at first use.
    target.serviceSubmitOrderPersonEt = finder.castView(view, R.id.service_submit_order_person_et, "field 'serviceSubmitOrderPersonEt'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debouncing listener is still being handled, which keeps a double tap from running
    // onViewClicked twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          // The clicked view is passed through unchanged so onViewClicked can branch on its id.
          target.onViewClicked(v);
        }
      });
    // The person row and the person input inside it both forward here, so a tap on either reaches
    // onViewClicked, each with its own id.
    view = finder.findRequiredView(source, R.id.service_submit_order_person_ll, "field 'serviceSubmitOrderPersonLl' and method 'onViewClicked'");
    target.serviceSubmitOrderPersonLl = finder.castView(view, R.id.service_submit_order_person_ll, "field 'serviceSubmitOrderPersonLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // This field and the ones through the time text are bound without listeners, so clicks on them
    // never reach onViewClicked.
    target.serviceSubmitOrderShopNameTv = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_shop_name_tv, "field 'serviceSubmitOrderShopNameTv'"), R.id.service_submit_order_shop_name_tv, "field 'serviceSubmitOrderShopNameTv'");
    target.serviceSubmitOrderShopAddressTv = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_shop_address_tv, "field 'serviceSubmitOrderShopAddressTv'"), R.id.service_submit_order_shop_address_tv, "field 'serviceSubmitOrderShopAddressTv'");
    target.serviceSubmitOrderPic = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_pic, "field 'serviceSubmitOrderPic'"), R.id.service_submit_order_pic, "field 'serviceSubmitOrderPic'");
    target.serviceSubmitOrderTitle = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_title, "field 'serviceSubmitOrderTitle'"), R.id.service_submit_order_title, "field 'serviceSubmitOrderTitle'");
    target.serviceSubmitOrderSummer = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_summer, "field 'serviceSubmitOrderSummer'"), R.id.service_submit_order_summer, "field 'serviceSubmitOrderSummer'");
    // Bound to R.id.num, a separate id from service_submit_order_num on the next line; swapping
    // the two ids would put each value in the other view.
    target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    target.serviceSubmitOrderNum = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_num, "field 'serviceSubmitOrderNum'"), R.id.service_submit_order_num, "field 'serviceSubmitOrderNum'");
    target.serviceSubmitOrderTimeTv = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_time_tv, "field 'serviceSubmitOrderTimeTv'"), R.id.service_submit_order_time_tv, "field 'serviceSubmitOrderTimeTv'");
    // The remark input also takes a click listener, so tapping it calls onViewClicked with this
    // view.
    view = finder.findRequiredView(source, R.id.service_submit_order_remark_et, "field 'serviceSubmitOrderRemarkEt' and method 'onViewClicked'");
    target.serviceSubmitOrderRemarkEt = finder.castView(view, R.id.service_submit_order_remark_et, "field 'serviceSubmitOrderRemarkEt'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.serviceSubmitOrderServeJinerTv = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_serve_jiner_tv, "field 'serviceSubmitOrderServeJinerTv'"), R.id.service_submit_order_serve_jiner_tv, "field 'serviceSubmitOrderServeJinerTv'");
    target.serviceSubmitOrderDingjinTv = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_dingjin_tv, "field 'serviceSubmitOrderDingjinTv'"), R.id.service_submit_order_dingjin_tv, "field 'serviceSubmitOrderDingjinTv'");
    target.serviceSubmitOrderYukuanTv = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_yukuan_tv, "field 'serviceSubmitOrderYukuanTv'"), R.id.service_submit_order_yukuan_tv, "field 'serviceSubmitOrderYukuanTv'");
    target.serviceSubmitOrderDingdanJinerTv = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_dingdan_jiner_tv, "field 'serviceSubmitOrderDingdanJinerTv'"), R.id.service_submit_order_dingdan_jiner_tv, "field 'serviceSubmitOrderDingdanJinerTv'");
    target.serviceSubmitOrderUnsubscribeTv = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_unsubscribe_tv, "field 'serviceSubmitOrderUnsubscribeTv'"), R.id.service_submit_order_unsubscribe_tv, "field 'serviceSubmitOrderUnsubscribeTv'");
    // Views with no_dingjin in their id start here and end with their container noDingjinLl; of
    // these, only this order view takes clicks.
    view = finder.findRequiredView(source, R.id.service_submit_order_no_dingjin_order, "field 'serviceSubmitOrderNoDingjinOrder' and method 'onViewClicked'");
    target.serviceSubmitOrderNoDingjinOrder = finder.castView(view, R.id.service_submit_order_no_dingjin_order, "field 'serviceSubmitOrderNoDingjinOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.serviceSubmitOrderNoDingjinPay = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_no_dingjin_pay, "field 'serviceSubmitOrderNoDingjinPay'"), R.id.service_submit_order_no_dingjin_pay, "field 'serviceSubmitOrderNoDingjinPay'");
    target.noDingjinLl = finder.castView(finder.findRequiredView(source, R.id.no_dingjin_ll, "field 'noDingjinLl'"), R.id.no_dingjin_ll, "field 'noDingjinLl'");
    // The dingjin group begins here: this view and the next take clicks, while the two pay views
    // and the dingjinLl container after them are bound without listeners.
    view = finder.findRequiredView(source, R.id.service_submit_order_zhifu_dingjin, "field 'serviceSubmitOrderZhifuDingjin' and method 'onViewClicked'");
    target.serviceSubmitOrderZhifuDingjin = finder.castView(view, R.id.service_submit_order_zhifu_dingjin, "field 'serviceSubmitOrderZhifuDingjin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.service_submit_order_quaner, "field 'serviceSubmitOrderQuaner' and method 'onViewClicked'");
    target.serviceSubmitOrderQuaner = finder.castView(view, R.id.service_submit_order_quaner, "field 'serviceSubmitOrderQuaner'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.serviceSubmitOrderPayDingjin = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_pay_dingjin, "field 'serviceSubmitOrderPayDingjin'"), R.id.service_submit_order_pay_dingjin, "field 'serviceSubmitOrderPayDingjin'");
    target.serviceSubmitOrderPayYukuan = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_pay_yukuan, "field 'serviceSubmitOrderPayYukuan'"), R.id.service_submit_order_pay_yukuan, "field 'serviceSubmitOrderPayYukuan'");
    target.dingjinLl = finder.castView(finder.findRequiredView(source, R.id.dingjin_ll, "field 'dingjinLl'"), R.id.dingjin_ll, "field 'dingjinLl'");
    // These time and container views carry no listener and are only assigned to fields.
    target.serviceSubmitOrderTimeText = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_time_text, "field 'serviceSubmitOrderTimeText'"), R.id.service_submit_order_time_text, "field 'serviceSubmitOrderTimeText'");
    target.serviceSubmitOrderDingjinLl = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_dingjin_ll, "field 'serviceSubmitOrderDingjinLl'"), R.id.service_submit_order_dingjin_ll, "field 'serviceSubmitOrderDingjinLl'");
    target.serviceSubmitOrderYukuanLl = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_yukuan_ll, "field 'serviceSubmitOrderYukuanLl'"), R.id.service_submit_order_yukuan_ll, "field 'serviceSubmitOrderYukuanLl'");
    // The person name input is the last of the seven click-routed views; unlike the person row
    // bound first, its row container on the next line has no listener.
    view = finder.findRequiredView(source, R.id.service_submit_order_person_name_et, "field 'serviceSubmitOrderPersonNameEt' and method 'onViewClicked'");
    target.serviceSubmitOrderPersonNameEt = finder.castView(view, R.id.service_submit_order_person_name_et, "field 'serviceSubmitOrderPersonNameEt'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.serviceSubmitOrderPersonNameLl = finder.castView(finder.findRequiredView(source, R.id.service_submit_order_person_name_ll, "field 'serviceSubmitOrderPersonNameLl'"), R.id.service_submit_order_person_name_ll, "field 'serviceSubmitOrderPersonNameLl'");
    // The field name recyclerView differs from its id service_person_rcy, so searching for one
    // name will not find the other.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.service_person_rcy, "field 'recyclerView'"), R.id.service_person_rcy, "field 'recyclerView'");
    // Toolbar views are bound last, with no listeners attached here.
    target.mToolbarIvLeft = finder.castView(finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'mToolbarIvLeft'"), R.id.toolbar_iv_left, "field 'mToolbarIvLeft'");
    target.mToolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Clears each of the 33 fields that bind assigns, so the activity stops holding its views; the
   * click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the order bind assigned them; any activity code reading them after
    // unbind gets null.
    target.serviceSubmitOrderPersonEt = null;
    target.serviceSubmitOrderPersonLl = null;
    target.serviceSubmitOrderShopNameTv = null;
    target.serviceSubmitOrderShopAddressTv = null;
    target.serviceSubmitOrderPic = null;
    target.serviceSubmitOrderTitle = null;
    target.serviceSubmitOrderSummer = null;
    target.num = null;
    target.serviceSubmitOrderNum = null;
    target.serviceSubmitOrderTimeTv = null;
    target.serviceSubmitOrderRemarkEt = null;
    target.serviceSubmitOrderServeJinerTv = null;
    target.serviceSubmitOrderDingjinTv = null;
    target.serviceSubmitOrderYukuanTv = null;
    target.serviceSubmitOrderDingdanJinerTv = null;
    target.serviceSubmitOrderUnsubscribeTv = null;
    target.serviceSubmitOrderNoDingjinOrder = null;
    target.serviceSubmitOrderNoDingjinPay = null;
    target.noDingjinLl = null;
    target.serviceSubmitOrderZhifuDingjin = null;
    target.serviceSubmitOrderQuaner = null;
    target.serviceSubmitOrderPayDingjin = null;
    target.serviceSubmitOrderPayYukuan = null;
    target.dingjinLl = null;
    target.serviceSubmitOrderTimeText = null;
    target.serviceSubmitOrderDingjinLl = null;
    target.serviceSubmitOrderYukuanLl = null;
    target.serviceSubmitOrderPersonNameEt = null;
    target.serviceSubmitOrderPersonNameLl = null;
    target.recyclerView = null;
    target.mToolbarIvLeft = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
  }
}

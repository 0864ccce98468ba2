/*
 * Wires BarginNewAddressDialog's twelve annotated view fields to views found in the source, and
 * routes taps on five of them (close icon, area field, save button and both ID photo images) to
 * its single viewClick method, which tells them apart by id. bind must run before any of those
 * fields is read, and unbind nulls all twelve fields afterwards.
 */
package app.zalletix.a15998.view.bargain.product;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The generic bound lets one binder serve the dialog type or any subclass of it.
 */
public class BarginNewAddressDialog$$ViewBinder<T extends BarginNewAddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_address_close, "field 'ivAddressClose' and method 'viewClick'");
    target.ivAddressClose = finder.castView(view, R.id.iv_address_close, "field 'ivAddressClose'");
    // DebouncingOnClickListener drops a second tap that lands before the first has been handed on,
    // so a quick double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // Fields without a click method are found and cast in one step, with no listener attached.
    target.etAddressName = finder.castView(finder.findRequiredView(source, R.id.et_address_name, "field 'etAddressName'"), R.id.et_address_name, "field 'etAddressName'");
    target.etAddressPhone = finder.castView(finder.findRequiredView(source, R.id.et_address_phone, "field 'etAddressPhone'"), R.id.et_address_phone, "field 'etAddressPhone'");
    // The area field's tap goes to viewClick, which opens the province and city picker only after
    // the area list has loaded.
    view = finder.findRequiredView(source, R.id.tv_address_area, "field 'tvAddressArea' and method 'viewClick'");
    target.tvAddressArea = finder.castView(view, R.id.tv_address_area, "field 'tvAddressArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.etAddressDetail = finder.castView(finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'"), R.id.et_address_detail, "field 'etAddressDetail'");
    // The save button shares viewClick, so validation and submission start from the same switch as
    // the other taps.
    view = finder.findRequiredView(source, R.id.btn_address_save, "field 'btnAddressSave' and method 'viewClick'");
    target.btnAddressSave = finder.castView(view, R.id.btn_address_save, "field 'btnAddressSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.tvDialogTitle = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'"), R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.etRealName = finder.castView(finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'"), R.id.et_real_name, "field 'etRealName'");
    target.etIdnumber = finder.castView(finder.findRequiredView(source, R.id.et_idnumber, "field 'etIdnumber'"), R.id.et_idnumber, "field 'etIdnumber'");
    view = finder.findRequiredView(source, R.id.iv_idcard_positive, "field 'ivIdcardPositive' and method 'viewClick'");
    target.ivIdcardPositive = finder.castView(view, R.id.iv_idcard_positive, "field 'ivIdcardPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idcard_negative, "field 'ivIdcardNegative' and method 'viewClick'");
    target.ivIdcardNegative = finder.castView(view, R.id.iv_idcard_negative, "field 'ivIdcardNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // The cross-border container is bound last; setData shows or hides it from the isCrossBorder
    // flag.
    target.llCrossborder = finder.castView(finder.findRequiredView(source, R.id.ll_crossborder, "field 'llCrossborder'"), R.id.ll_crossborder, "field 'llCrossborder'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views and still point at
   * the target.
   */
  @Override
  public void unbind(T target) {
    target.ivAddressClose = null;
    target.etAddressName = null;
    target.etAddressPhone = null;
    target.tvAddressArea = null;
    target.etAddressDetail = null;
    target.btnAddressSave = null;
    target.tvDialogTitle = null;
    target.etRealName = null;
    target.etIdnumber = null;
    target.ivIdcardPositive = null;
    target.ivIdcardNegative = null;
    target.llCrossborder = null;
  }
}

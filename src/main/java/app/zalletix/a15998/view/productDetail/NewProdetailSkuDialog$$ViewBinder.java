/*
 * Connects NewProdetailSkuDialog's view fields to the views of its layout through ButterKnife.
 * bind finds each id in source with findRequiredView, which fails with the quoted description when
 * the id is missing, then casts the view to the field's type with castView. Five views (the image,
 * close, reduce, add and address row) also get a DebouncingOnClickListener that forwards to
 * target.onViewClick. unbind sets every bound field back to null, so the dialog must not use them
 * until bind runs again.
 */
package app.zalletix.a15998.view.productDetail;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.customView.CustomScaleImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound type may be a subclass of the dialog, since only fields and onViewClick declared on
 * NewProdetailSkuDialog are touched.
 */
public class NewProdetailSkuDialog$$ViewBinder<T extends NewProdetailSkuDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how ids are looked up in source. target receives the fields, and the listeners
   * keep a reference to it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup that also needs a click listener, because the same View must be cast
    // into the field and given the listener.
    View view;
    // The description names both the field and the method, so a failed lookup reports both of
    // them.
    view = finder.findRequiredView(source, R.id.iv_dialog_img, "field 'ivDialogImg' and method 'onViewClick'");
    target.ivDialogImg = finder.castView(view, R.id.iv_dialog_img, "field 'ivDialogImg'");
    // Debouncing drops rapid repeat clicks, so a fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        // clicked is the tapped view, so onViewClick can tell the five views apart by their id.
        target.onViewClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one expression. The id is passed twice,
    // once for the lookup and once for the cast error message.
    target.tvDialogTitle = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'"), R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogMemberPrice = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_member_price, "field 'tvDialogMemberPrice'"), R.id.tv_dialog_member_price, "field 'tvDialogMemberPrice'");
    target.tvDialogLevel = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_level, "field 'tvDialogLevel'"), R.id.tv_dialog_level, "field 'tvDialogLevel'");
    target.llDialogMemberPrice = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_member_price, "field 'llDialogMemberPrice'"), R.id.ll_dialog_member_price, "field 'llDialogMemberPrice'");
    target.tvDialogPrice = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_price, "field 'tvDialogPrice'"), R.id.tv_dialog_price, "field 'tvDialogPrice'");
    // The close button uses the same lookup, cast and listener steps as the image.
    view = finder.findRequiredView(source, R.id.iv_dialog_close, "field 'ivDialogClose' and method 'onViewClick'");
    target.ivDialogClose = finder.castView(view, R.id.iv_dialog_close, "field 'ivDialogClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.onViewClick(clicked);
      }
    });
    // The two SKU containers are bound as plain fields with no listener.
    target.llDialogProSku = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_pro_sku, "field 'llDialogProSku'"), R.id.ll_dialog_pro_sku, "field 'llDialogProSku'");
    target.llDialogTasteSku = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_taste_sku, "field 'llDialogTasteSku'"), R.id.ll_dialog_taste_sku, "field 'llDialogTasteSku'");
    target.tvDialogTasteHint = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_taste_hint, "field 'tvDialogTasteHint'"), R.id.tv_dialog_taste_hint, "field 'tvDialogTasteHint'");
    target.tvDialogMiniBuyNum = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_mini_buy_num, "field 'tvDialogMiniBuyNum'"), R.id.tv_dialog_mini_buy_num, "field 'tvDialogMiniBuyNum'");
    // The reduce and add buttons share onViewClick, so the direction of the quantity change has to
    // be decided there from the view id.
    view = finder.findRequiredView(source, R.id.iv_dialog_reduce, "field 'ivDialogReduce' and method 'onViewClick'");
    target.ivDialogReduce = finder.castView(view, R.id.iv_dialog_reduce, "field 'ivDialogReduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.onViewClick(clicked);
      }
    });
    // The quantity EditText sits between the two buttons in bind, but it is a plain field here.
    target.etDialogNum = finder.castView(finder.findRequiredView(source, R.id.et_dialog_num, "field 'etDialogNum'"), R.id.et_dialog_num, "field 'etDialogNum'");
    view = finder.findRequiredView(source, R.id.iv_dialog_add, "field 'ivDialogAdd' and method 'onViewClick'");
    target.ivDialogAdd = finder.castView(view, R.id.iv_dialog_add, "field 'ivDialogAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.onViewClick(clicked);
      }
    });
    // The stock text and the three limit texts are plain text fields.
    target.tvDialogStock = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_stock, "field 'tvDialogStock'"), R.id.tv_dialog_stock, "field 'tvDialogStock'");
    target.tvDialogProLimit = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_pro_limit, "field 'tvDialogProLimit'"), R.id.tv_dialog_pro_limit, "field 'tvDialogProLimit'");
    target.tvDialogPromotionLimit = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_promotion_limit, "field 'tvDialogPromotionLimit'"), R.id.tv_dialog_promotion_limit, "field 'tvDialogPromotionLimit'");
    target.tvDialogCrossBorderLimit = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_cross_border_limit, "field 'tvDialogCrossBorderLimit'"), R.id.tv_dialog_cross_border_limit, "field 'tvDialogCrossBorderLimit'");
    // The operate container and the add-to-cart and buy buttons get no click listener from this
    // binder.
    target.llDialogOperate = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_operate, "field 'llDialogOperate'"), R.id.ll_dialog_operate, "field 'llDialogOperate'");
    target.btnDialogAddcart = finder.castView(finder.findRequiredView(source, R.id.btn_dialog_addcart, "field 'btnDialogAddcart'"), R.id.btn_dialog_addcart, "field 'btnDialogAddcart'");
    target.btnDialogBugnow = finder.castView(finder.findRequiredView(source, R.id.btn_dialog_bugnow, "field 'btnDialogBugnow'"), R.id.btn_dialog_bugnow, "field 'btnDialogBugnow'");
    target.llDialog = finder.castView(finder.findRequiredView(source, R.id.ll_dialog, "field 'llDialog'"), R.id.ll_dialog, "field 'llDialog'");
    target.svDialog = finder.castView(finder.findRequiredView(source, R.id.sv_dialog, "field 'svDialog'"), R.id.sv_dialog, "field 'svDialog'");
    target.tvPackageNum = finder.castView(finder.findRequiredView(source, R.id.tv_package_num, "field 'tvPackageNum'"), R.id.tv_package_num, "field 'tvPackageNum'");
    target.tvDialogAddressTip = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_address_tip, "field 'tvDialogAddressTip'"), R.id.tv_dialog_address_tip, "field 'tvDialogAddressTip'");
    target.tvDialogAddress = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_address, "field 'tvDialogAddress'"), R.id.tv_dialog_address, "field 'tvDialogAddress'");
    // The address row is the fifth and last view wired to onViewClick.
    view = finder.findRequiredView(source, R.id.rl_dialog_address, "field 'rlDialogAddress' and method 'onViewClick'");
    target.rlDialogAddress = finder.castView(view, R.id.rl_dialog_address, "field 'rlDialogAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clicked
      ) {
        target.onViewClick(clicked);
      }
    });
    target.tvIntegralNum = finder.castView(finder.findRequiredView(source, R.id.tv_Integral_num, "field 'tvIntegralNum'"), R.id.tv_Integral_num, "field 'tvIntegralNum'");
    target.ivCard = finder.castView(finder.findRequiredView(source, R.id.iv_dialog_card, "field 'ivCard'"), R.id.iv_dialog_card, "field 'ivCard'");
    // castView fails if the view in the layout is not of the field's type, here CardView.
    target.cardView = finder.castView(finder.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'");
    target.tvDialogCardPrice = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_card_price, "field 'tvDialogCardPrice'"), R.id.tv_dialog_card_price, "field 'tvDialogCardPrice'");
    target.tvDialogCardTitle = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_card_title, "field 'tvDialogCardTitle'"), R.id.tv_dialog_card_title, "field 'tvDialogCardTitle'");
    target.ivDialogSvipLabel = finder.castView(finder.findRequiredView(source, R.id.iv_dialog_svip_label, "field 'ivDialogSvipLabel'"), R.id.iv_dialog_svip_label, "field 'ivDialogSvipLabel'");
    target.tvDialogSvipLabel = finder.castView(finder.findRequiredView(source, R.id.tv_dialog_svip_label, "field 'tvDialogSvipLabel'"), R.id.tv_dialog_svip_label, "field 'tvDialogSvipLabel'");
    target.llDialogSvipLabel = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_svip_label, "field 'llDialogSvipLabel'"), R.id.ll_dialog_svip_label, "field 'llDialogSvipLabel'");
    // Last lookup; if any earlier lookup or cast throws, the fields after it keep their previous
    // values.
    target.tvCardPrice = finder.castView(finder.findRequiredView(source, R.id.tv_card_price, "field 'tvCardPrice'"), R.id.tv_card_price, "field 'tvCardPrice'");
  }

  /**
   * Nulls the 36 fields that bind sets. The click listeners stay on the views, and they still
   * reference target.
   */
  @Override public void unbind(T target) {
    target.ivDialogImg = null;
    target.tvDialogTitle = null;
    target.tvDialogMemberPrice = null;
    target.tvDialogLevel = null;
    target.llDialogMemberPrice = null;
    target.tvDialogPrice = null;
    target.ivDialogClose = null;
    target.llDialogProSku = null;
    target.llDialogTasteSku = null;
    target.tvDialogTasteHint = null;
    target.tvDialogMiniBuyNum = null;
    target.ivDialogReduce = null;
    target.etDialogNum = null;
    target.ivDialogAdd = null;
    target.tvDialogStock = null;
    target.tvDialogProLimit = null;
    target.tvDialogPromotionLimit = null;
    target.tvDialogCrossBorderLimit = null;
    target.llDialogOperate = null;
    target.btnDialogAddcart = null;
    target.btnDialogBugnow = null;
    target.llDialog = null;
    target.svDialog = null;
    target.tvPackageNum = null;
    target.tvDialogAddressTip = null;
    target.tvDialogAddress = null;
    target.rlDialogAddress = null;
    target.tvIntegralNum = null;
    target.ivCard = null;
    target.cardView = null;
    target.tvDialogCardPrice = null;
    target.tvDialogCardTitle = null;
    target.ivDialogSvipLabel = null;
    target.tvDialogSvipLabel = null;
    target.llDialogSvipLabel = null;
    // Each field assigned in bind needs a matching line here, or its view stays referenced after
    // unbind.
    target.tvCardPrice = null;
  }
}

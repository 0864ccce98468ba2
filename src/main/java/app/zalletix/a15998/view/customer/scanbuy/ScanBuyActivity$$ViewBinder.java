/*
 * Connects the scan-and-buy screen's view fields to the views in its inflated layout. bind looks
 * up each id in the given source, casts the view to the field's declared type and stores it on the
 * target. unbind later clears every one of those fields. Sixteen fields are handled, and each
 * field set in bind is nulled in unbind, so the two lists must change together.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Implements ButterKnife's binder contract for ScanBuyActivity or any subclass, so the subclass
 * inherits the same bindings.
 */
public class ScanBuyActivity$$ViewBinder<T extends app.zalletix.a15998.view.customer.scanbuy.ScanBuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each value only lives until the cast on the
    // following line stores it into a field.
    View view;
    // Uses the required lookup, so a layout without this id fails at bind time, with the quoted
    // field description in the error, instead of leaving a null field to crash later.
    view = finder.findRequiredView(source, R.id.zxing_view, "field 'mScanView'");
    // The cast is checked against the field type, so changing a view's class in the layout without
    // updating the field makes bind fail here.
    target.mScanView = (ZXingView) finder.castView(view, R.id.zxing_view, "field 'mScanView'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn'");
    target.mLeftBtn = (ImageView) finder.castView(view, R.id.left_btn, "field 'mLeftBtn'");
    view = finder.findRequiredView(source, R.id.open_flash_light_ctv, "field 'mOpenFlashLightCtv'");
    target.mOpenFlashLightCtv = (CheckedTextView) finder.castView(view, R.id.open_flash_light_ctv, "field 'mOpenFlashLightCtv'");
    view = finder.findRequiredView(source, R.id.barcode_ctv, "field 'mBarcodeCtv'");
    target.mBarcodeCtv = (CheckedTextView) finder.castView(view, R.id.barcode_ctv, "field 'mBarcodeCtv'");
    view = finder.findRequiredView(source, R.id.album_ctv, "field 'mAlbumCtv'");
    target.mAlbumCtv = (CheckedTextView) finder.castView(view, R.id.album_ctv, "field 'mAlbumCtv'");
    view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'mShopNameTv'");
    target.mShopNameTv = (TextView) finder.castView(view, R.id.shop_name_tv, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.cart_icon_iv, "field 'mCartIconIv'");
    target.mCartIconIv = (ImageView) finder.castView(view, R.id.cart_icon_iv, "field 'mCartIconIv'");
    view = finder.findRequiredView(source, R.id.total_amount_tv, "field 'mTotalAmountTv'");
    target.mTotalAmountTv = (TextView) finder.castView(view, R.id.total_amount_tv, "field 'mTotalAmountTv'");
    view = finder.findRequiredView(source, R.id.cart_num_tv, "field 'mCartNumTv'");
    target.mCartNumTv = (TextView) finder.castView(view, R.id.cart_num_tv, "field 'mCartNumTv'");
    view = finder.findRequiredView(source, R.id.settle_tv, "field 'mSettleTv'");
    target.mSettleTv = (TextView) finder.castView(view, R.id.settle_tv, "field 'mSettleTv'");
    view = finder.findRequiredView(source, R.id.scan_buy_explain_tv, "field 'mScanBuyExplainTv'");
    target.mScanBuyExplainTv = (TextView) finder.castView(view, R.id.scan_buy_explain_tv, "field 'mScanBuyExplainTv'");
    view = finder.findRequiredView(source, R.id.settle_bar_cl, "field 'mSettleBarCl'");
    target.mSettleBarCl = (ConstraintLayout) finder.castView(view, R.id.settle_bar_cl, "field 'mSettleBarCl'");
    view = finder.findRequiredView(source, R.id.scan_toolbar, "field 'mScanToolbar'");
    // The toolbar is the support-library Toolbar, so the layout must use the matching widget class
    // or the cast above fails.
    target.mScanToolbar = (Toolbar) finder.castView(view, R.id.scan_toolbar, "field 'mScanToolbar'");
    view = finder.findRequiredView(source, R.id.shop_cart_msg_layout, "field 'mShopCartMsgLayout'");
    target.mShopCartMsgLayout = (LinearLayout) finder.castView(view, R.id.shop_cart_msg_layout, "field 'mShopCartMsgLayout'");
    view = finder.findRequiredView(source, R.id.goods_msg, "field 'mGoodsMsg'");
    target.mGoodsMsg = (TextView) finder.castView(view, R.id.goods_msg, "field 'mGoodsMsg'");
    view = finder.findRequiredView(source, R.id.goods_amount, "field 'mGoodsAmount'");
    target.mGoodsAmount = (TextView) finder.castView(view, R.id.goods_amount, "field 'mGoodsAmount'");
  }

  @Override
  public void unbind(T target) {
    target.mScanView = null;
    target.mLeftBtn = null;
    target.mOpenFlashLightCtv = null;
    target.mBarcodeCtv = null;
    target.mAlbumCtv = null;
    target.mShopNameTv = null;
    target.mCartIconIv = null;
    target.mTotalAmountTv = null;
    target.mCartNumTv = null;
    target.mSettleTv = null;
    target.mScanBuyExplainTv = null;
    target.mSettleBarCl = null;
    target.mScanToolbar = null;
    target.mShopCartMsgLayout = null;
    target.mGoodsMsg = null;
    target.mGoodsAmount = null;
  }
}

/*
 * Wires each view of the product SKU dialog's layout into a field of the dialog through
 * ButterKnife. bind looks up every id in the source with findRequiredView, which fails if the id
 * is absent. It then casts each view to the field's type with castView; the quoted field strings
 * only feed those failure messages. Seven of the views also get a click listener that forwards to
 * the dialog's single onClick. unbind later nulls every field that bind set, so bind must run
 * before the fields are read, and unbind only once the dialog no longer needs them.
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

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T so that any subclass of ProDetailSkuDialog can be bound with the same assignments;
 * the target's fields are assigned directly, so they must be visible from this package.
 */
public class ProDetailSkuDialog$$ViewBinder<T extends ProDetailSkuDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run one after another, and each throws before its assignment if the view is missing,
   * so a layout lacking one of these ids leaves the earlier fields set and the later ones unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for views that need both a field and a click listener, so one lookup serves
    // both the cast and setOnClickListener.
    View view;
    // The description names both the field and onClick because this view is required for both; the
    // text only appears in the exception raised when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_proimage, "field 'ivProimage' and method 'onClick'");
    target.ivProimage = finder.castView(view, R.id.iv_proimage, "field 'ivProimage'");
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, so a quick double tap on the product image reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every listener in this binder passes the clicked view itself, so that view is the only
        // thing the dialog's onClick can use to tell the seven sources apart.
        target.onClick(v);
      }
    });
    // Field-only views use one nested expression: findRequiredView supplies the view and castView
    // converts it to the field's declared type, failing with the quoted name if the types
    // disagree.
    target.ivCard = finder.castView(finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'");
    target.cardView = finder.castView(finder.findRequiredView(source, R.id.card_view, "field 'cardView'"), R.id.card_view, "field 'cardView'");
    target.tvProname = finder.castView(finder.findRequiredView(source, R.id.tv_proname, "field 'tvProname'"), R.id.tv_proname, "field 'tvProname'");
    target.tvCurrentprice = finder.castView(finder.findRequiredView(source, R.id.tv_currentprice, "field 'tvCurrentprice'"), R.id.tv_currentprice, "field 'tvCurrentprice'");
    target.tvActivityLabel = finder.castView(finder.findRequiredView(source, R.id.tvActivityLabel, "field 'tvActivityLabel'"), R.id.tvActivityLabel, "field 'tvActivityLabel'");
    target.tvSvipLabel = finder.castView(finder.findRequiredView(source, R.id.tv_svip_label, "field 'tvSvipLabel'"), R.id.tv_svip_label, "field 'tvSvipLabel'");
    target.llSvipLabel = finder.castView(finder.findRequiredView(source, R.id.ll_svip_label, "field 'llSvipLabel'"), R.id.ll_svip_label, "field 'llSvipLabel'");
    target.ivSvipLabel = finder.castView(finder.findRequiredView(source, R.id.iv_svip_label, "field 'ivSvipLabel'"), R.id.iv_svip_label, "field 'ivSvipLabel'");
    target.llytProPrice = finder.castView(finder.findRequiredView(source, R.id.llyt_ProPrice, "field 'llytProPrice'"), R.id.llyt_ProPrice, "field 'llytProPrice'");
    target.llytProSkuPronum = finder.castView(finder.findRequiredView(source, R.id.llyt_ProSkuPronum, "field 'llytProSkuPronum'"), R.id.llyt_ProSkuPronum, "field 'llytProSkuPronum'");
    target.tvOriginalprice = finder.castView(finder.findRequiredView(source, R.id.tv_originalprice, "field 'tvOriginalprice'"), R.id.tv_originalprice, "field 'tvOriginalprice'");
    target.tvPriceLabel = finder.castView(finder.findRequiredView(source, R.id.tv_price_label, "field 'tvPriceLabel'"), R.id.tv_price_label, "field 'tvPriceLabel'");
    target.llProskuitemlist = finder.castView(finder.findRequiredView(source, R.id.ll_proskuitemlist, "field 'llProskuitemlist'"), R.id.ll_proskuitemlist, "field 'llProskuitemlist'");
    target.tvLimitTip = finder.castView(finder.findRequiredView(source, R.id.tvLimitTip, "field 'tvLimitTip'"), R.id.tvLimitTip, "field 'tvLimitTip'");
    // ivSubtractpronum and ivAddpronum on either side of etPronum both just forward to onClick;
    // the binder never reads or changes the text of etPronum.
    view = finder.findRequiredView(source, R.id.iv_subtractpronum, "field 'ivSubtractpronum' and method 'onClick'");
    target.ivSubtractpronum = finder.castView(view, R.id.iv_subtractpronum, "field 'ivSubtractpronum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etPronum gets no listener here, so any handling of typed text has to be attached by the
    // dialog itself.
    target.etPronum = finder.castView(finder.findRequiredView(source, R.id.etPronum, "field 'etPronum'"), R.id.etPronum, "field 'etPronum'");
    view = finder.findRequiredView(source, R.id.iv_addpronum, "field 'ivAddpronum' and method 'onClick'");
    target.ivAddpronum = finder.castView(view, R.id.iv_addpronum, "field 'ivAddpronum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStockTypeName = finder.castView(finder.findRequiredView(source, R.id.tv_stock_type_name, "field 'tvStockTypeName'"), R.id.tv_stock_type_name, "field 'tvStockTypeName'");
    target.tvProstocknum = finder.castView(finder.findRequiredView(source, R.id.tv_prostocknum, "field 'tvProstocknum'"), R.id.tv_prostocknum, "field 'tvProstocknum'");
    target.tvOverLimitAccount = finder.castView(finder.findRequiredView(source, R.id.tvOverLimitAccount, "field 'tvOverLimitAccount'"), R.id.tvOverLimitAccount, "field 'tvOverLimitAccount'");
    target.miniBuyItemTipTv = finder.castView(finder.findRequiredView(source, R.id.mini_buy_item_tip_tv, "field 'miniBuyItemTipTv'"), R.id.mini_buy_item_tip_tv, "field 'miniBuyItemTipTv'");
    target.tvLImitQuatityTip = finder.castView(finder.findRequiredView(source, R.id.tv_limit_quatity_tip, "field 'tvLImitQuatityTip'"), R.id.tv_limit_quatity_tip, "field 'tvLImitQuatityTip'");
    // btnAddcart and btnBugnow route to the same onClick as the image and quantity controls, with
    // the same debounce.
    view = finder.findRequiredView(source, R.id.btn_addcart, "field 'btnAddcart' and method 'onClick'");
    target.btnAddcart = finder.castView(view, R.id.btn_addcart, "field 'btnAddcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bugnow, "field 'btnBugnow' and method 'onClick'");
    target.btnBugnow = finder.castView(view, R.id.btn_bugnow, "field 'btnBugnow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.proNumOperationLl = finder.castView(finder.findRequiredView(source, R.id.pro_num_operation_ll, "field 'proNumOperationLl'"), R.id.pro_num_operation_ll, "field 'proNumOperationLl'");
    target.packageNumInfoTv = finder.castView(finder.findRequiredView(source, R.id.package_num_info_tv, "field 'packageNumInfoTv'"), R.id.package_num_info_tv, "field 'packageNumInfoTv'");
    target.tvSkuAddressTip = finder.castView(finder.findRequiredView(source, R.id.tv_sku_address_tip, "field 'tvSkuAddressTip'"), R.id.tv_sku_address_tip, "field 'tvSkuAddressTip'");
    target.tvSkuAddress = finder.castView(finder.findRequiredView(source, R.id.tv_sku_address, "field 'tvSkuAddress'"), R.id.tv_sku_address, "field 'tvSkuAddress'");
    // The whole address row is made clickable, while tvSkuAddress and tvSkuAddressTip inside it
    // are bound as fields only.
    view = finder.findRequiredView(source, R.id.rl_sku_address, "field 'rlSkuAddress' and method 'onClick'");
    target.rlSkuAddress = finder.castView(view, R.id.rl_sku_address, "field 'rlSkuAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvExchagePointNum = finder.castView(finder.findRequiredView(source, R.id.tv_exchagePointNum, "field 'tvExchagePointNum'"), R.id.tv_exchagePointNum, "field 'tvExchagePointNum'");
    target.llytProExchangePoint = finder.castView(finder.findRequiredView(source, R.id.llyt_proExchangePoint, "field 'llytProExchangePoint'"), R.id.llyt_proExchangePoint, "field 'llytProExchangePoint'");
    // No dismiss call is made here; the close control forwards to onClick like the others.
    view = finder.findRequiredView(source, R.id.iv_closeproskudialog, "field 'ivCloseproskudialog' and method 'onClick'");
    target.ivCloseproskudialog = finder.castView(view, R.id.iv_closeproskudialog, "field 'ivCloseproskudialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last five bindings are fields only but still required, so the layout must contain
    // llytRoot, sv_sku, ll_sku, tv_sku_taste and ll_proskutaste.
    target.llytRoot = finder.castView(finder.findRequiredView(source, R.id.llytRoot, "field 'llytRoot'"), R.id.llytRoot, "field 'llytRoot'");
    target.sv_sku = finder.castView(finder.findRequiredView(source, R.id.sv_sku, "field 'sv_sku'"), R.id.sv_sku, "field 'sv_sku'");
    target.ll_sku = finder.castView(finder.findRequiredView(source, R.id.ll_sku, "field 'll_sku'"), R.id.ll_sku, "field 'll_sku'");
    target.tvSkuTaste = finder.castView(finder.findRequiredView(source, R.id.tv_sku_taste, "field 'tvSkuTaste'"), R.id.tv_sku_taste, "field 'tvSkuTaste'");
    target.llProSkuTaste = finder.castView(finder.findRequiredView(source, R.id.ll_proskutaste, "field 'llProSkuTaste'"), R.id.ll_proskutaste, "field 'llProSkuTaste'");
  }

  /**
   * Nulls exactly the 38 fields that bind assigned, in the same order, so the dialog stops holding
   * its views. After this, dereferencing any of those fields throws NullPointerException until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivProimage = null;
    target.ivCard = null;
    target.cardView = null;
    target.tvProname = null;
    target.tvCurrentprice = null;
    target.tvActivityLabel = null;
    target.tvSvipLabel = null;
    target.llSvipLabel = null;
    target.ivSvipLabel = null;
    target.llytProPrice = null;
    target.llytProSkuPronum = null;
    target.tvOriginalprice = null;
    target.tvPriceLabel = null;
    target.llProskuitemlist = null;
    target.tvLimitTip = null;
    target.ivSubtractpronum = null;
    target.etPronum = null;
    target.ivAddpronum = null;
    target.tvStockTypeName = null;
    target.tvProstocknum = null;
    target.tvOverLimitAccount = null;
    target.miniBuyItemTipTv = null;
    target.tvLImitQuatityTip = null;
    target.btnAddcart = null;
    target.btnBugnow = null;
    target.proNumOperationLl = null;
    target.packageNumInfoTv = null;
    target.tvSkuAddressTip = null;
    target.tvSkuAddress = null;
    target.rlSkuAddress = null;
    target.tvExchagePointNum = null;
    target.llytProExchangePoint = null;
    target.ivCloseproskudialog = null;
    target.llytRoot = null;
    target.sv_sku = null;
    target.ll_sku = null;
    target.tvSkuTaste = null;
    target.llProSkuTaste = null;
  }
}

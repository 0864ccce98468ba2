/*
 * Runs a bottom dialog in which a shopper picks spec options, an optional processing (taste) item,
 * a delivery region and a quantity, then hands the choices to a SkuOperationListener for
 * add-to-cart or buy-now. setDataAndOperationType stores the product bean and operation type,
 * resets shared counters (stock, minimum, limits) and the selectValue map, builds one
 * ProSkuItemNewView per spec group, and recomputes each option's stock from the spec combinations.
 * Selection changes, typed quantities and +/- taps all work through those shared counters before
 * the buttons are enabled. Picking a region reloads the product through ProSkuPresenter, whose
 * callback stores the region locally with LitePal and re-runs setDataAndOperationType.
 */
package app.zalletix.a15998.view.productDetail;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.ProvinceBean;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.a15998.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.a15998.model.javabean.productDetail.ProProcessingBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuIdInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuPropsBean;
import app.zalletix.a15998.model.javabean.productDetail.SkuViewStoreCountBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.a15998.presenter.productDetail.ProSkuContract;
import app.zalletix.a15998.presenter.productDetail.ProSkuPresenter;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customView.CustomScaleImageView;
import app.zalletix.a15998.view.productDetail.widget.AddressDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.litepal.crud.DataSupport;

import rx.functions.Action1;

/**
 * Extends BaseDialog and overrides its initView, setListener and initData hooks. Callers must call
 * setDataAndOperationType before the dialog is used, since nearly every method reads
 * mProSkuInfoBean and the counters it sets.
 */
public class NewProdetailSkuDialog extends BaseDialog {

    /**
     * Keys written into selectValue, the map passed to SkuOperationListener: this one holds the
     * image URL of the current combination or product.
     */
    public static final String KEY_SELECT_IMG = "KEY_SELECT_IMG";
    /**
     * 选择商品的促销价
     */
    public static final String KEY_SELECT_PRICE = "KEY_SELECT_PRICE";
    /**
     * 选择商品id
     */
    public static final String KET_SELECT_PRO_ID = "KEY_SELECT_PRO_ID";
    /**
     * Holds either the matched combination's group string (written by updateData) or the selected
     * names joined by ";" (written by sumbmitValidate), so its content depends on which ran last.
     */
    public static final String KEY_SELECT_SKU = "KEY_SELECT_SKU";
    /**
     * 动画需参数
     */
    public static final String KEY_SELECT_SCAN_ANIM_LOCATION = "KEY_SELECT_SCAN_ANIM";
    /**
     * These hold an int[2] screen location, an int[2] of width and height taken from the image's
     * layout params, and the trimmed title; only setScanAnimInfo fills them, on add-to-cart.
     */
    public static final String KEY_SELECT_SCAN_ANIM_SIZE = "KEY_SELECT_SCAN_SIZE";
    public static final String KEY_SELECT_SCAN_ANIM_GOODS_NAME = "KEY_SELECT_SCAN_GOODS_NAME";
    /**
     * Operation types chosen by the caller. Type 3 is the group-buy flow: it shows the buy button,
     * uses group prices and has its own limit rules. changeFootBtnState has no case for other
     * values, so they leave both buttons' visibility as it was.
     */
    public static final int OPERATION_TYPE_ADD_CART = 0;    //加入购物车类型
    public static final int OPERATION_TYPE_TO_BUY = 1;    //立即购买类型
    public static final int OPERATION_TYPE_OPEN_GROUP = 3;

    /**
     * Views bound by ButterKnife in initView; the card view and the card title and price views are
     * made visible only by showCardInfo, for business type 3.
     */
    @Bind(R.id.card_view)
    CardView cardView;
    // 弹出框
    @Bind(R.id.ll_dialog)
    LinearLayout llDialog;
    //价格信息
    @Bind(R.id.iv_dialog_img)
    ImageView ivDialogImg;
    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.tv_dialog_member_price)
    TextView tvDialogMemberPrice;//促销价
    @Bind(R.id.tv_dialog_price)
    TextView tvDialogPrice;//原价
    @Bind(R.id.tv_dialog_level)
    TextView tvDialogLevel;//档级
    @Bind(R.id.ll_dialog_member_price)
    LinearLayout llDialogMemberPrice;
    @Bind(R.id.tv_dialog_stock)
    TextView tvDialogStock;//数量库存信息
    @Bind(R.id.iv_dialog_svip_label)
    ImageView ivDialogSvipLabel;
    @Bind(R.id.tv_dialog_svip_label)
    TextView tvDialogSvipLabel;
    @Bind(R.id.ll_dialog_svip_label)
    LinearLayout llDialogSvipLabel;
    @Bind(R.id.tv_dialog_mini_buy_num)
    TextView tvDialogMiniBuyNum; //最小起购数量
    @Bind(R.id.tv_dialog_pro_limit)
    TextView tvDialogProLimit; //商品限购信息
    @Bind(R.id.tv_dialog_promotion_limit)
    TextView tvDialogPromotionLimit; //活动限购信息
    @Bind(R.id.tv_dialog_cross_border_limit)
    TextView tvDialogCrossBorderLimit;
    //sku
    @Bind(R.id.ll_dialog_pro_sku)
    LinearLayout llDialogProSku;//sku容器
    @Bind(R.id.ll_dialog_taste_sku)
    LinearLayout llDialogTasteSku;//口味
    @Bind(R.id.tv_dialog_taste_hint)
    TextView tvDialogTasteHint;
    @Bind(R.id.rl_dialog_address)
    RelativeLayout rlDialogAddress;
    @Bind(R.id.tv_dialog_address)
    TextView tvDialogAddress;
    @Bind(R.id.tv_dialog_address_tip)
    TextView tvDialogAddressTip;
    @Bind(R.id.tv_Integral_num)
    TextView tvIntegralNum;
    @Bind(R.id.tv_package_num)
    TextView tvPackageNum;
    @Bind(R.id.tv_dialog_card_price)
    TextView tvDialogCardPrice;
    @Bind(R.id.tv_dialog_card_title)
    TextView tvDialogCardTitle;
    @Bind(R.id.iv_dialog_card)
    CustomScaleImageView ivCard;
    @Bind(R.id.tv_card_price)
    TextView tvCardPrice;


    //--购买数量的操作
    @Bind(R.id.iv_dialog_reduce)
    ImageView ivDialogReduce;//减少购买数量的操作界面
    @Bind(R.id.iv_dialog_add)
    ImageView ivDialogAdd;//增加购买数量的操作界面
    @Bind(R.id.et_dialog_num)
    EditText etDialogNum;//购买数量
    @Bind(R.id.iv_dialog_close)
    ImageView ivDialogClose;//关闭弹窗按钮

    //底部按钮
    @Bind(R.id.ll_dialog_operate)
    LinearLayout llDialogOperate;
    @Bind(R.id.btn_dialog_addcart)
    Button btnDialogAddcart;//加入购物车
    @Bind(R.id.btn_dialog_bugnow)
    Button btnDialogBugnow;//立即购买
    @Bind(R.id.sv_dialog)
    ScrollView svDialog;

    /**
     * Processing (taste) options copied from the bean in calculateSkuData; when non-empty,
     * sumbmitValidate requires a ProcessingId.
     */
    private List<ProProcessingBean> processingBeanList;//加工小项
    /**
     * Each spec combination that has a matching item-info entry, pairing its path map (for
     * group-string matching) with its item info (stock, prices, limits); rebuilt on every
     * setDataAndOperationType.
     */
    private List<ProSkuIdInfoBean> proSkuIdInfoList;//商品sku列表组合信息 整理后
    /**
     * Locally stored region rows for this product id, read in calculateSkuData; an empty list
     * makes the next region choice insert a row instead of updating one.
     */
    private List<NextDayAddressBean> nextDayAddressBean;
    private GoodsTagCache goodsTagModelWork;
    private ProSkuInfoBean mProSkuInfoBean;
    /**
     * Shared result map: setGlobalData initializes it, selection, quantity and image changes
     * update it, and it is passed whole to the listener. Values are Strings except the animation
     * entries, which are int arrays.
     */
    private Map<String, Object> selectValue = new HashMap<>();
    /**
     * One view per spec group, in the order of getSkuProps and of llDialogProSku's children; an
     * index into this list is the viewIndex used by the stock calculation. The taste view is not
     * in this list.
     */
    private List<ProSkuItemNewView> proSkuItemViewList = new ArrayList<>();
    private List<ProvinceBean> addressData;
    /**
     * Last region picked in AddressDialog; while non-null, every itemSkuInfo callback rewrites the
     * address label and persists the region.
     */
    private Map<String, String> addressMap;
    /**
     * availableBuyNum is the remaining purchase allowance, computed in showProLimitNum from
     * proLimitNum minus shoppingCartNum (add-to-cart) or minus buyItemNum (buy-now).
     */
    private int shoppingCartNum, availableBuyNum;
    private AddressDialog addressDialog;
    private ProSkuPresenter proSkuPresenter;
    private String currentImgUrl, promotionLimitNum, promotionLimitTip;
    /**
     * currentNum is the intended quantity and can differ from etDialogNum's text after some +/-
     * taps. stockNum 0 disables the buttons, minBuyNum 0 means no minimum, proLimitNum 0 means no
     * purchase limit.
     */
    private int currentNum, stockNum, minBuyNum, proLimitNum, buyItemNum;
    private int mOperationType;
    private SkuOperationListener skuOperationListener;//加入购物车或立即购买监听

    /**
     * Inflates the bottom-styled layout through BaseDialog and runs its init();
     * setDataAndOperationType must follow before the dialog is shown.
     */
    public NewProdetailSkuDialog(Activity ctx) {
        super(ctx, R.layout.layout_pro_detail_sku_dialog, R.style.dialog_bottom);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        // Binds the annotated fields and the @OnClick handler with the dialog as both target and
        // view source; setListener and the other methods need these fields non-null.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setListener() {
        super.setListener();
        // throttleFirst(1, SECONDS) passes the first tap and drops further taps within one second,
        // so a fast double tap cannot submit twice.
        RxView.clicks(btnDialogAddcart).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onAddCartClick(aVoid);
            }

            private void onAddCartClick(Void aVoid) {
                // Without a listener the tap does nothing and the dialog stays open.
                if (null == skuOperationListener) {
                    return;
                }

                boolean isSubmitSuccess = sumbmitValidate();
                if (isSubmitSuccess) {
                    // Animation data is captured before dismiss(), while the image view is still
                    // laid out on screen.
                    setScanAnimInfo(selectValue);
                    skuOperationListener.addCart(selectValue, btnDialogAddcart);
                    dismiss();
                }
            }

        });

        RxView.clicks(btnDialogBugnow).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBuyNowClick(aVoid);
            }

            private void onBuyNowClick(Void aVoid) {

                if (null == skuOperationListener) {
                    return;
                }

                boolean isSubmitSuccess = sumbmitValidate();
                if (isSubmitSuccess) {
                    // Visible promotion-limit text means currentNum exceeds promotionLimitNum; for
                    // business type 0 a toast warns that everything will be charged at the
                    // original price, but the purchase still goes ahead.
                    if (tvDialogPromotionLimit.getVisibility() == View.VISIBLE && mProSkuInfoBean.getBusinessType() == 0) {
                        ToastUtils.showToast(context, "已超出活动限购，全部以原价购买");
                    }
                    skuOperationListener.buyNow(selectValue, btnDialogBugnow);
                    dismiss();
                }
            }

        });

        // Each edit, including the setText calls made inside setInputNum and elsewhere, re-enters
        // setInputNum, so a rewrite such as "05" to "5" runs the checks again on the new text.
        etDialogNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setInputNum(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // proSkuPresenter is created in initData, so this needs initData to have run before
        // setListener.
        proSkuPresenter.setContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean skuInfo) {
                //判断是否需要保存最近使用的收货地址和配送地址
                if (addressMap != null) {
                    // The reloaded bean keeps the current product id, which the saved row and
                    // later reloads are keyed on.
                    skuInfo.setLocalItemId(mProSkuInfoBean.getLocalItemId());
                    StringUtils2.setText(tvDialogAddress,addressMap.get("province") + " " + addressMap.get("city") + " " + addressMap.get("region"));
                    // Inserts a region row when none was found for this product at the last
                    // calculateSkuData, otherwise updates every row with that proId; the list is
                    // read again by the setDataAndOperationType call below.
                    if (CollectionUtils.isEmpty(nextDayAddressBean)) {
                        NextDayAddressBean ads = new NextDayAddressBean();
                        ads.setProId(mProSkuInfoBean.getLocalItemId());
                        ads.setRegionCode(addressMap.get("regionCode"));
                        ads.setAddress(skuInfo.getNextDayAddress());
                        ads.save();
                    } else {
                        ContentValues values = new ContentValues();
                        values.put("address", skuInfo.getNextDayAddress());
                        values.put("regionCode", addressMap.get("regionCode"));
                        DataSupport.updateAll(NextDayAddressBean.class, values, "proId=?", nextDayAddressBean.get(0).getProId());
                    }

                }

                // Rebuilds the whole dialog from the region-specific bean, keeping the current
                // operation type.
                setDataAndOperationType(skuInfo, mOperationType);
            }

            @Override
            public void getAreaListSuccess(String json) {
                try {
                    // A parse failure leaves addressData unchanged (null at first), so
                    // showAddressDialog then only shows a no-data toast.
                    addressData = JsonUtil.getInstance().listFromJson(json, ProvinceBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getAreaListError() {

            }
        });
    }

    /**
     * Clamps a typed quantity. Only the first matching branch applies: leading zero, then minimum,
     * then stock, then purchase limit. With minBuyNum 3 and proLimitNum 10, "2" becomes "3"; with
     * stockNum 20, "50" becomes "20". Corrections are written back with setText, which re-enters
     * this method.
     */
    private void setInputNum(String input) {
        // An emptied field is forced to "0"; setBtnEnable below then disables the buttons because
        // the text parses to 0.
        if (StringUtils2.isEmpty(input)) { //光标下输入为空时
            etDialogNum.setText("0");
            currentNum = 0;
        } else {
            currentNum = NumberUtils.toInt(input);
            // Drops one leading zero from the text, e.g. "07" becomes "7"; that rewrite re-enters
            // this method, where the other checks run on the shorter string.
            if (input.length() > 1 && input.startsWith("0")) {
                etDialogNum.setText(input.substring(1));//去除前面的0
                currentNum = NumberUtils.toInt(input);
            } else if (minBuyNum > 0 && NumberUtils.toInt(input) < minBuyNum && NumberUtils.toInt(input) != 0 && minBuyNum < proLimitNum) {
                etDialogNum.setText("" + minBuyNum);
                currentNum = minBuyNum;
            } else if (NumberUtils.toInt(input) > stockNum) {
                // With stockNum 0 the field is set to "0" with no range toast.
                if (stockNum > 0) {
                    ToastUtils.show(context, "超出数量范围~");
                }
                StringUtils2.setText(etDialogNum, "" + stockNum);
                currentNum = stockNum;
            }
            //当库存限购时
            else if (proLimitNum > 0) {
                if (mOperationType != OPERATION_TYPE_OPEN_GROUP) {
                    // Part of the limit is already used, so the quantity is capped at
                    // availableBuyNum, or 0 when that is 0 or below the minimum. E.g. limit 5 with
                    // 2 already in the cart gives 3, and input "4" becomes 3.
                    if (availableBuyNum < proLimitNum && NumberUtils.toInt(input) > availableBuyNum) {
                        currentNum = availableBuyNum == 0 ? 0 : availableBuyNum < minBuyNum ? 0 : availableBuyNum;
                        ToastUtils.show(context, mOperationType == OPERATION_TYPE_ADD_CART ? "亲,该商品限购" + proLimitNum + "件,当前购物车已加入" + shoppingCartNum + "件" : "亲,该商品限购" + proLimitNum + "件,还可购买" + currentNum + "件");
                        etDialogNum.setText("" + currentNum);
                    } else if (NumberUtils.toInt(input) > proLimitNum) {
                        currentNum = proLimitNum;
                        ToastUtils.show(context, "商品限购" + proLimitNum + "件");
                        etDialogNum.setText("" + currentNum);
                    }
                } else {
                    // Group-buy ignores items already in the cart or bought, and caps only at
                    // proLimitNum.
                    if (NumberUtils.toInt(input) > proLimitNum) {
                        currentNum = proLimitNum;
                        ToastUtils.show(context, "商品限购" + proLimitNum + "件");
                        etDialogNum.setText("" + currentNum);
                    }
                }

            }

        }
        // These run after any rewrite so the buttons, the promotion tip and the cross-border check
        // reflect the final quantity; showCrossBorderLimitNun may disable the buttons again right
        // after this enable.
        setBtnEnable(true);
        showPromotionLimitNum();
        showCrossBorderLimitNun(currentNum);
        etDialogNum.setSelection(etDialogNum.getText().length());//将光标置于数量尽头
        // ItemCount is read from the field's text, which is also what paramsMap sends.
        selectValue.put("ItemCount", etDialogNum.getText().toString());
    }

    /**
     * Docks the window at the bottom at full screen width. Its height is two thirds of the display
     * plus 50dp when spec groups exist, else one third plus 150dp; e.g. a 1920px-high display with
     * specs gives 1280px plus 50dp. Needs mProSkuInfoBean set first.
     */
    private void setWindowSize() {
        Window dialogWindow = getWindow();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        if (dialogWindow != null) {
            // 设置Dialog对齐方式
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = DensityUtils.getScreenWidth(context);
            if (mProSkuInfoBean.getSkuProps() != null) {
                lp.height = mProSkuInfoBean.getSkuProps().length > 0 ? d.getHeight() * 2 / 3 + DensityUtils.dpToPx(context, 50) : d.getHeight() * 1 / 3 + DensityUtils.dpToPx(context, 150);
            } else {
                lp.height = d.getHeight() * 1 / 3 + DensityUtils.dpToPx(context, 150);
            }
            dialogWindow.setAttributes(lp);

        }
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter and the tag cache are created here for setListener and showLevelLabel. The
        // area list starts loading at once so addressData can be ready before the address row is
        // tapped.
        proSkuPresenter = new ProSkuPresenter(context);
        proSkuPresenter.loadAreaList();
        goodsTagModelWork = new GoodsTagCache(context);
    }

    /**
     * description 设置传递的数据
     *
     * @param proSkuInfo   商品详细数据
     * @param operatetype
     */
    public void setDataAndOperationType(final ProSkuInfoBean proSkuInfo, int operatetype) {

        // Order matters: setGlobalData fills the counters and selectValue that setGoodsBaseData
        // reads; createSkuMenu builds proSkuItemViewList and loads the saved region before
        // showNextDayDeliveryArea uses both; the business-type overrides run last so they can hide
        // what earlier steps showed.
        this.mProSkuInfoBean = proSkuInfo;
        this.mOperationType = operatetype;

        setWindowSize();
        setGlobalData();
        setGoodsBaseData();
        createSkuMenu();
        changeFootBtnState();

        showNextDayDeliveryArea();
        showIntegralExchangeInfo();
        showCardInfo();
        showBargainGoodsInfo();

    }

    /**
     * Resets the shared counters and selectValue to product-level values. SkuId "0" and an empty
     * KEY_SELECT_SKU mean no combination is chosen yet; ProcessingId starts as "" so
     * sumbmitValidate can call toString on it.
     */
    private void setGlobalData() {
        currentImgUrl = mProSkuInfoBean.getPicUrl();
        stockNum = mProSkuInfoBean.getStoreCount();
        minBuyNum = mProSkuInfoBean.getMinItemBuyNum();
        promotionLimitNum = mProSkuInfoBean.getPromotionLimitQuantity();
        promotionLimitTip = mProSkuInfoBean.getPromotionLimitQuantityTips();
        buyItemNum = mProSkuInfoBean.getBuyItemNum();
        shoppingCartNum = mProSkuInfoBean.getShoppingCartNum();
        selectValue.put(KET_SELECT_PRO_ID, mProSkuInfoBean.getLocalItemId());
        selectValue.put("SkuId", "0");
        selectValue.put("ProcessingId", "");
        selectValue.put("ItemCount", "1");
        selectValue.put("RegionCode", StringUtils2.isEmpty(mProSkuInfoBean.getRegionCode()) ? "" : mProSkuInfoBean.getRegionCode());
        selectValue.put(KEY_SELECT_SKU, "");
    }

    /**
     * Group-buy (type 3) uses groupPrice in place of memberPrice for both the large price and the
     * strike-through comparison.
     */
    private void setGoodsBaseData() {
        //展示商品基础信息
        showProImage(mProSkuInfoBean.getPicUrl());
        StringUtils2.setText(tvDialogTitle, mProSkuInfoBean.getTitle());
        showMemberPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? mProSkuInfoBean.getGroupPrice() : mProSkuInfoBean.getMemberPrice(), mProSkuInfoBean.getSvipLabel());
        showLevelLabel(mProSkuInfoBean.getLevelName(), mProSkuInfoBean.getSvipLabel());
        checkPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? mProSkuInfoBean.getGroupPrice() : mProSkuInfoBean.getMemberPrice(), mProSkuInfoBean.getPrice());
        showStockNum(mProSkuInfoBean.getStockName(), mProSkuInfoBean.getStockTypeName(), mProSkuInfoBean.getStoreCount() + "");
        // Limits are computed before showMinBuyNum writes the quantity, because the setInputNum
        // call that write triggers clamps against proLimitNum and availableBuyNum.
        showProLimitNum(false, null);
        showMinBuyNum(mProSkuInfoBean.getMinItemBuyNum());
        showPromotionLimitNum();

    }

    private void showProImage(String proImage) {
        ImageLoader.getInstance().load(proImage, R.drawable.ic_img_default, ivDialogImg);
        // The stored image URL follows every showProImage call, so it tracks the selected
        // combination's picture.
        selectValue.put(KEY_SELECT_IMG, TextUtils.isEmpty(proImage) ? "" : proImage);
    }

    private void showMemberPrice(String memberPrice, String svipLabel) {
        if (!StringUtils2.isEmpty(memberPrice)) {
            // The price turns dark instead of the main colour only for an SVIP customer, on a
            // non-group, business type 0 product that has an SVIP label.
            tvDialogMemberPrice.setTextColor(AppPreferenceUtils.isCustomerSvip() && !StringUtils2.isEmpty(svipLabel) && mOperationType != OPERATION_TYPE_OPEN_GROUP && mProSkuInfoBean.getBusinessType() == 0 ? context.getResources().getColor(R.color.dark_text_color) : context.getResources().getColor(R.color.main_color));
            String memPrice = "¥" + memberPrice;
            // A 12dp size span on characters 0 to 1 shrinks only the leading "¥"; e.g. "¥19.90"
            // keeps 19.90 at full size.
            tvDialogMemberPrice.setText(SpannableTextUtil.setSizeSpan(new SpannableStringBuilder(memPrice), DensityUtils.dpToPx(context, 12), 0, 1));//设置价格以小字体显示
            // An empty price leaves the label and KEY_SELECT_PRICE at their previous values.
            selectValue.put(KEY_SELECT_PRICE, memberPrice);
        }
    }

    /**
     * Group-buy always shows a fixed group label. Otherwise visibility is decided by the
     * product-level name on mProSkuInfoBean, while the text written is the levelName argument; for
     * an SVIP customer with an SVIP label the SVIP badge replaces the level label.
     */
    private void showLevelLabel(String levelName, String svipLabel) {
        if (mOperationType == OPERATION_TYPE_OPEN_GROUP) {
            tvDialogLevel.setVisibility(View.VISIBLE);
            tvDialogLevel.setText("拼团特惠");
        } else {
            if (!StringUtils2.isEmpty(mProSkuInfoBean.getLevelName()) && mOperationType != OPERATION_TYPE_OPEN_GROUP && mProSkuInfoBean.getBusinessType() == 0) {
                tvDialogLevel.setVisibility(AppPreferenceUtils.isCustomerSvip() && !StringUtils2.isEmpty(svipLabel) ? View.GONE : View.VISIBLE);
                llDialogSvipLabel.setVisibility(AppPreferenceUtils.isCustomerSvip() && !StringUtils2.isEmpty(svipLabel) ? View.VISIBLE : View.GONE);
                StringUtils2.setText(tvDialogLevel, levelName);
                StringUtils2.setText(tvDialogSvipLabel, svipLabel);
                // The SVIP icon URL comes from GoodsTagCache, created in initData.
                ImageLoader.getInstance().load(goodsTagModelWork.getSvipIconUrl(), R.drawable.ic_vip, ivDialogSvipLabel);
            } else {
                tvDialogLevel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The original price is struck through and shown only when it differs from the shown price,
     * e.g. "19.90" against "25.00". With an original price shown, the price block sits 12dp from
     * the top, otherwise 22dp; an empty original hides it and leaves the margin unchanged.
     */
    private void checkPrice(String memberPrice, String price) {
        //根据价格判断是否显示原价--如果价格相等 则不显示
        tvDialogPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加中划线，并且抗锯齿
        RelativeLayout.LayoutParams memberParams = (RelativeLayout.LayoutParams) llDialogMemberPrice.getLayoutParams();
        if (StringUtils2.isEmpty(price)) {
            tvDialogPrice.setVisibility(View.GONE);
        } else {
            if (!StringUtils2.isEqual(memberPrice, price)) {
                tvDialogPrice.setVisibility(View.VISIBLE);
                memberParams.topMargin = DensityUtils.dpToPx(context, 12);
                StringUtils2.setText(tvDialogPrice, "¥" + price);
            } else {
                memberParams.topMargin = DensityUtils.dpToPx(context, 22);
                tvDialogPrice.setVisibility(View.GONE);
            }
            llDialogMemberPrice.setLayoutParams(memberParams);
        }
    }

    /**
     * Handles regional next-day delivery. The address row shows when any delivery type offers next
     * day, the business type is neither 3 nor 4 and the stock type is 0. With several delivery
     * types and non-zero other stock, an unpicked region is allowed; otherwise a missing region
     * locks purchase and the whole selector.
     */
    private void showNextDayDeliveryArea() {
        boolean isNextDayVisible = false;
        for (int j = 0; j < mProSkuInfoBean.getDeliveryTypeList().size(); j++) {
            if (mProSkuInfoBean.getDeliveryTypeList().get(j).isNextDayDelivery()) {
                isNextDayVisible = true;
                break;
            } else {
                isNextDayVisible = false;
            }
        }
        // Greys the tip text from its fifth character to the end.
        tvDialogAddressTip.setText(SpannableTextUtil.setColorSpan(context.getString(R.string.sku_address), "#999999", 4, context.getString(R.string.sku_address).length()));
        rlDialogAddress.setVisibility(isNextDayVisible && mProSkuInfoBean.getBusinessType() != 3 && mProSkuInfoBean.getBusinessType() != 4 && mProSkuInfoBean.getStockType() == 0 ? View.VISIBLE : View.GONE);
        if (isNextDayVisible && mProSkuInfoBean.getStockType() == 0) {
            if (mProSkuInfoBean.getDeliveryTypeList().size() != 1 && NumberUtils.toInt(mProSkuInfoBean.getOtherStockCount()) != 0) {
                StringUtils2.setText(tvDialogAddress, StringUtils2.isEmpty(mProSkuInfoBean.getNextDayAddress()) ? "请选择配送区域" : mProSkuInfoBean.getNextDayAddress());
                // Button labels are set after setBtnEnable because setBtnEnable overwrites them.
                setBtnEnable(stockNum == 0 ? false : true);
                if (mOperationType == OPERATION_TYPE_ADD_CART) {
                    btnDialogAddcart.setText(stockNum == 0 && !StringUtils2.isEmpty(mProSkuInfoBean.getNextDayAddress()) ? "当前区域无法购买" : "确定");
                } else {
                    btnDialogBugnow.setText(stockNum == 0 && !StringUtils2.isEmpty(mProSkuInfoBean.getNextDayAddress()) ? "当前区域无法购买" : "确定");
                }
            } else {
                if (StringUtils2.isEmpty(mProSkuInfoBean.getNextDayAddress())) {
                    StringUtils2.setText(tvDialogAddress, "请选择配送区域");
                    StringUtils2.setText(tvDialogStock, "请选择配送区域");
                    setBtnEnable(false);
                    // Disables the quantity controls and every spec option until a region is
                    // chosen; relies on proSkuItemViewList, built earlier by createSkuMenu.
                    setDialogOpration(false);
                    if (mOperationType == OPERATION_TYPE_ADD_CART) {
                        btnDialogAddcart.setText("请选择配送区域");
                    } else {
                        btnDialogBugnow.setText("请选择配送区域");
                    }
                } else {
                    StringUtils2.setText(tvDialogAddress, mProSkuInfoBean.getNextDayAddress());
                    showStockNum(mProSkuInfoBean.getStockName(), mProSkuInfoBean.getStockTypeName(), mProSkuInfoBean.getStoreCount() + "");
                    setBtnEnable(stockNum == 0 ? false : true);
                    setDialogOpration(stockNum == 0 ? false : true);
                    if (mOperationType == OPERATION_TYPE_ADD_CART) {
                        btnDialogAddcart.setText(stockNum == 0 ? "当前区域无法购买" : "确定");
                    } else {
                        btnDialogBugnow.setText(stockNum == 0 ? "当前区域无法购买" : "确定");
                    }
                }
            }
        }
    }

    /**
     * Business type 1 swaps the price block for a points line and hides the bottom buttons. The
     * size span covers the last two characters, the unit after the space; e.g. 500 points give a
     * six-character string whose characters 4 to 6 are resized.
     */
    private void showIntegralExchangeInfo() {
        if (mProSkuInfoBean.getBusinessType() == 1) {
            llDialogMemberPrice.setVisibility(View.GONE);
            tvIntegralNum.setVisibility(View.VISIBLE);
            tvDialogPrice.setVisibility(View.GONE);
            llDialogOperate.setVisibility(View.GONE);
            String exPrice = mProSkuInfoBean.getExchangePoint() + " 积分";
            tvIntegralNum.setText(SpannableTextUtil.setSizeSpan(new SpannableStringBuilder(exPrice), DensityUtils.dpToPx(context, 14), exPrice.length() - 2, exPrice.length()));
        }
    }

    /**
     * Business type 3 uses the card layout: the product image, title and normal prices are hidden
     * and the card image, title and member price are shown instead; createSkuMenu builds no spec
     * menus for this type.
     */
    private void showCardInfo() {
        if (mProSkuInfoBean.getBusinessType() == 3) {
            tvDialogPrice.setVisibility(View.GONE);
            llDialogMemberPrice.setVisibility(View.GONE);
            ivDialogImg.setVisibility(View.GONE);
            tvDialogTitle.setVisibility(View.GONE);
            tvDialogCardTitle.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
            tvDialogCardPrice.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(mProSkuInfoBean.getPicUrl(), R.drawable.ic_default_pro_bg, ivCard);
            StringUtils2.setText(tvDialogCardTitle, mProSkuInfoBean.getTitle());
            if (!StringUtils2.isEmpty(mProSkuInfoBean.getMemberPrice())) {
                String memPrice = "¥" + mProSkuInfoBean.getMemberPrice();
                tvDialogCardPrice.setText(SpannableTextUtil.setSizeSpan(new SpannableStringBuilder(memPrice), DensityUtils.dpToPx(context, 12), 0, 1));//设置价格以小字体显示
            }
        }
    }

    //砍价商品信息
    private void showBargainGoodsInfo() {
        // Business type 4 hides the buttons and puts bargainPrice in the price slot; the empty
        // SVIP label keeps the main colour.
        if (mProSkuInfoBean.getBusinessType() == 4) {
            llDialogOperate.setVisibility(View.GONE);
            showMemberPrice(mProSkuInfoBean.getBargainPrice(), "");
        }

    }

    //显示库存信息
    private void showStockNum(String stockName, String mStockTypeName, String stockNum) {
        if (StringUtils2.isEmpty(stockName)) {
            // A server-provided stockName replaces the computed line; otherwise the stock type
            // name, or a default stock label when that is empty, is joined with the count and a
            // piece suffix.
            StringUtils2.setText(tvDialogStock, StringUtils2.isEmpty(mStockTypeName) ? "库存：" + stockNum + "件" : mStockTypeName + "：" + stockNum + "件");
        } else {
            StringUtils2.setText(tvDialogStock, stockName);
        }
    }

    //显示最小起购数量的信息
    private void showMinBuyNum(int minItemBuyNum) {
        //设置起购数量信息
        if (minItemBuyNum > 0) {
            // Resets the quantity field to the minimum or to 1, which fires setInputNum; the
            // cursor then moves to the end.
            tvDialogMiniBuyNum.setVisibility(View.VISIBLE);
            StringUtils2.setText(tvDialogMiniBuyNum, "(商品" + minItemBuyNum + "件起售)");
            etDialogNum.setText("" + minItemBuyNum);
        } else {
            tvDialogMiniBuyNum.setVisibility(View.GONE);
            etDialogNum.setText("" + 1);
        }
        etDialogNum.setSelection(etDialogNum.getText().length());
    }

    private void showProLimitNum(boolean isChild, ProSkuItemInfoBean childSku) {
        //商品限购数量的信息
        int childLimitNum = isChild ? childSku.getLimitQuantity() : mProSkuInfoBean.getLimitQuantity();//商品规格限购
        int groupLimitNum = mProSkuInfoBean.getGroupLimitQuantity();//拼团商品限购

        if (mOperationType == OPERATION_TYPE_OPEN_GROUP) {
            if (groupLimitNum > 0 && childLimitNum > 0 && childLimitNum < groupLimitNum) {
                proLimitNum = childLimitNum;
            } else {
                proLimitNum = groupLimitNum;
            }
        } else {
            proLimitNum = childLimitNum;
        }

        // Group-buy gets the full limit; add-to-cart subtracts items in the cart, buy-now items
        // already bought. E.g. limit 5 with 2 in the cart gives 3. Outside group-buy an allowance
        // below minBuyNum becomes 0, e.g. 3 left with a minimum of 4 gives 0.
        availableBuyNum = mOperationType == OPERATION_TYPE_OPEN_GROUP ? proLimitNum : mOperationType == OPERATION_TYPE_ADD_CART ? proLimitNum - shoppingCartNum : proLimitNum - buyItemNum;
        if (availableBuyNum < minBuyNum && mOperationType != OPERATION_TYPE_OPEN_GROUP) {
            availableBuyNum = 0;
        }
        tvDialogProLimit.setVisibility(proLimitNum > 0 ? View.VISIBLE : View.GONE);
        //商品限购
        if (proLimitNum > 0) {
            if (availableBuyNum < proLimitNum) {
                StringUtils2.setText(tvDialogProLimit, mOperationType == OPERATION_TYPE_ADD_CART ? "商品限购" + proLimitNum + "件，还可添加" + (availableBuyNum) + "件" : "商品限购" + proLimitNum + "件，还可购买" + (availableBuyNum) + "件");
                // Scrolls to the bottom so the limit line is in view.
                svDialog.fullScroll(ScrollView.FOCUS_DOWN);
            } else {
                StringUtils2.setText(tvDialogProLimit, "商品限购" + proLimitNum + "件");
                svDialog.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }
    }

    //判断是否有跨境商品超出限制
    private void showCrossBorderLimitNun(int currentNum) {
        // Applies only to cross-border goods with a positive maximum amount. The unit price is
        // parsed back from the price label, so it follows whatever showMemberPrice last wrote.
        // E.g. price 100 and maximum 250: 2 items (200) pass, 3 items (300) disable the buttons. A
        // single item is never blocked, whatever its price.
        double maxAmoumt = NumberUtils.toDouble(mProSkuInfoBean.getMaxCrossBorderProductAmount());
        if (mProSkuInfoBean.getIsCrossBorderProduct() == 1 && maxAmoumt > 0) {
            String price = tvDialogMemberPrice.getText().toString().replace("¥", "");
            double totalMoney = NumberUtils.toDouble(price) * currentNum;
            if (totalMoney > maxAmoumt && currentNum > 1) {
                setBtnEnable(false);
                tvDialogCrossBorderLimit.setVisibility(View.VISIBLE);
                StringUtils2.setText(tvDialogCrossBorderLimit, "海关规定多件的总计不能超¥" + maxAmoumt + ",请分多次购买");
            } else {
                setBtnEnable(true);
                // INVISIBLE keeps the space so the layout does not jump.
                tvDialogCrossBorderLimit.setVisibility(View.INVISIBLE);
            }
        }
    }

    // 显示活动最大限购信息
    private void showPromotionLimitNum() {
        // Shows the tip only while currentNum exceeds the promotion quantity, e.g. limit "2" and
        // quantity 3; an empty limit leaves the view as it was.
        if (!StringUtils2.isEmpty(promotionLimitNum)) {
            tvDialogPromotionLimit.setVisibility(currentNum > NumberUtils.toInt(promotionLimitNum) ? View.VISIBLE : View.INVISIBLE);
            StringUtils2.setText(tvDialogPromotionLimit, promotionLimitTip);
        }
    }

    //根据操作类型切换底部按钮显示
    private void changeFootBtnState() {
        switch (mOperationType) {
            case OPERATION_TYPE_ADD_CART:
                btnDialogAddcart.setVisibility(View.VISIBLE);
                btnDialogBugnow.setVisibility(View.GONE);
                break;
            case OPERATION_TYPE_TO_BUY:
            case OPERATION_TYPE_OPEN_GROUP:
                btnDialogBugnow.setVisibility(View.VISIBLE);
                btnDialogAddcart.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * description 创建商品的规格选择菜单和口味加工菜单
     */
    private void createSkuMenu() {
        // Card products (type 3) get no spec or taste menus. calculateSkuData must run first,
        // since the menus and updateSkuState read the lists it builds; updateSkuState("") then
        // refreshes per-option stock in every spec view.
        if (mProSkuInfoBean.getBusinessType() == 3) return;
        calculateSkuData();
        createProSkuMneu();
        createProTasteMenu();
        updateSkuState("");
    }

    /**
     * 商品属性选择
     */
    private void createProSkuMneu() {

        // Old views are cleared so a rebuild after a region change does not duplicate groups.
        proSkuItemViewList.clear();
        llDialogProSku.removeAllViews();
        ProSkuPropsBean[] skuPropList = mProSkuInfoBean.getSkuProps();
        //创建新样式添加
        if (skuPropList != null && skuPropList.length > 0) {
            for (int i = 0; i < skuPropList.length; i++) {
                ProSkuPropsBean skuProps = skuPropList[i];
                ProSkuItemNewView proNewView = new ProSkuItemNewView(context);
                proNewView.setSkuSelectListener(new ProSkuItemNewView.ISkuSelectListener() {
                    @Override
                    public void skuSelectListener(int viewIndex, String currentStoreCount, int currentPostion) {
                        // A selection first refreshes option stock in the other groups (views
                        // whose category id equals the passed string are skipped), then updates
                        // prices and counters for the new choice.
                        updateSkuState(currentStoreCount);
                        updateDataWithSkuChange(viewIndex);
                    }

                    @Override
                    public void selectSkuListener(int position) {

                    }
                });
                proNewView.setOperatottpeType(mOperationType);
                proSkuItemViewList.add(proNewView);
                proNewView.setData(skuProps);
                llDialogProSku.addView(proNewView);
            }
        }
    }

    /**
     * 商品口味加工添加
     */
    private void createProTasteMenu() {

        llDialogTasteSku.removeAllViews();
        tvDialogTasteHint.setVisibility(View.GONE);
        //口味加工菜单
        if (!CollectionUtils.isEmpty(processingBeanList)) {
            // Processing entries are wrapped as one ProSkuPropsBean so the same option view can
            // render them. A fee of "0.00" or empty shows as free, otherwise "¥" plus the fee, on
            // a second line below the item name.
            ProSkuPropsBean.Value[] proValueList = new ProSkuPropsBean.Value[processingBeanList.size()];
            ProSkuPropsBean propsBean = new ProSkuPropsBean();//需要转换成ProSkuPropsBean
            for (int i = 0; i < processingBeanList.size(); i++) {
                ProSkuPropsBean.Value valueModel = propsBean.new Value();
                String strMoney = StringUtils2.isEqual("0.00", processingBeanList.get(i).getProcessingFee()) || StringUtils2.isEmpty(processingBeanList.get(i).getProcessingFee()) ? "免费" : "¥" + processingBeanList.get(i).getProcessingFee();
                valueModel.setValueId(processingBeanList.get(i).getProcessingId());
                valueModel.setName(processingBeanList.get(i).getProcessingItemName() + "\n" + strMoney);
                // Processing entries carry no stock data, so each gets the fixed count "100".
                valueModel.setStoreCount("100");
                proValueList[i] = valueModel;
                propsBean.setPropName(StringUtils2.isEmpty(mProSkuInfoBean.getProcessingTitle()) ? "口味" : mProSkuInfoBean.getProcessingTitle());
                propsBean.setValues(proValueList);
            }
            ProSkuItemNewView proTasteNewView = new ProSkuItemNewView(context);
            proTasteNewView.setSkuSelectListener(new ProSkuItemNewView.ISkuSelectListener() {
                @Override
                public void skuSelectListener(int viewIndex, String currentStoreCount, int currentPostion) {
                    // viewIndex 1 clears the processing choice and its hint; any other value uses
                    // currentPostion as the index into processingBeanList, shows that entry's
                    // remark and stores its id.
                    if (viewIndex == 1) {
                        tvDialogTasteHint.setVisibility(View.GONE);
                        selectValue.put("ProcessingId", "");
                    } else {
                        tvDialogTasteHint.setVisibility(StringUtils2.isEmpty(processingBeanList.get(currentPostion).getRemark()) ? View.GONE : View.VISIBLE);
                        StringUtils2.setText(tvDialogTasteHint, processingBeanList.get(currentPostion).getRemark());
                        selectValue.put("ProcessingId", processingBeanList.get(currentPostion).getProcessingId());
                    }

                }

                @Override
                public void selectSkuListener(int position) {

                }
            });
            proTasteNewView.setOperatottpeType(mOperationType);
            proTasteNewView.setData(propsBean);

            //重新设置按钮的尺寸
            for (int i = 0; i < proTasteNewView.getSkuRadioGroup().getChildCount(); i++) {
                CheckBox cb = (CheckBox) proTasteNewView.getSkuRadioGroup().getChildAt(i);
                ViewGroup.LayoutParams lp = cb.getLayoutParams();
                lp.height = DensityUtils.dpToPx(context, 40);
                lp.width = DensityUtils.dpToPx(context, ViewGroup.LayoutParams.WRAP_CONTENT);
                cb.setLayoutParams(lp);
            }

            llDialogTasteSku.addView(proTasteNewView);
        }
    }

    //计算规格（sku）的关联数据
    private void calculateSkuData() {
        // Builds proSkuIdInfoList and reads this product's saved region from the local database; a
        // saved address overrides the bean's nextDayAddress, so showNextDayDeliveryArea shows the
        // last region used.
        ProSkuItemInfoBean[] itemInfos = mProSkuInfoBean.getItemInfoList(); // 各种属性组合对应不同的数量和价格等信息
        ProPpathIdMapBean[] skuProsList = mProSkuInfoBean.getPpathIdMap();
        proSkuIdInfoList = getProSkuIdInfo(skuProsList, itemInfos);
        processingBeanList = mProSkuInfoBean.getProcessingList();
        nextDayAddressBean = DataSupport.where("proId = ?", mProSkuInfoBean.getLocalItemId()).find(NextDayAddressBean.class);
        //优先取最近使用的收货地址
        if (!CollectionUtils.isEmpty(nextDayAddressBean)) {
            mProSkuInfoBean.setNextDayAddress(nextDayAddressBean.get(0).getAddress());
        }
    }

    /**
     * description 规格sku
     */
    private List<ProSkuIdInfoBean> getProSkuIdInfo(ProPpathIdMapBean[] ppathIdMaps, ProSkuItemInfoBean[] itemInfoList) {
        // Pairs each path-map entry with the first item info whose skuId is equal, in path-map
        // order; unmatched entries are left out, and a null or empty path map gives an empty list.
        List<ProSkuIdInfoBean> proSkuIdInfoList = new ArrayList<>();
        if (ppathIdMaps != null && ppathIdMaps.length > 0) {
            for (int i = 0; i < ppathIdMaps.length; i++) {
                for (int j = 0; j < itemInfoList.length; j++) {
                    if (StringUtils2.isEqual(ppathIdMaps[i].getSkuId(), itemInfoList[j].getSkuId())) {
                        ProSkuIdInfoBean proSkuIdInfo = new ProSkuIdInfoBean();// 创建新的
                        proSkuIdInfo.setSkuId(ppathIdMaps[i].getSkuId());
                        proSkuIdInfo.setProSkuItemInfo(itemInfoList[j]);
                        proSkuIdInfo.setProPpathIdMap(ppathIdMaps[i]);
                        proSkuIdInfoList.add(proSkuIdInfo);
                        break;

                    }
                }
            }
        }
        return proSkuIdInfoList;
    }

    /**
     * description 此方法是根据选择 sku更新其他sku的多选框组的状态(如果无货需要禁用)
     *
     * @param updateViewIndex 不参与更新的规格分类id
     */
    private void updateSkuState(String updateViewIndex) {
        // Collects every spec view whose category id differs from updateViewIndex, keyed by its
        // index in proSkuItemViewList, recomputes stock for each of its options, and pushes each
        // count into that view with updateGroupItem.
        SparseArray<ProSkuPropsBean> skuProsList = new SparseArray<>();
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            ProSkuItemNewView proSku = proSkuItemViewList.get(i);
            if (!TextUtils.equals(updateViewIndex, proSku.getSkuCategoryId())) {
                skuProsList.put(i, proSku.getModel());
            }
        }
        ArrayList<SkuViewStoreCountBean> proSkuStoreCountList = getSkuItemsCountInfo(skuProsList);
        if (proSkuStoreCountList.size() > 0) {
            for (SkuViewStoreCountBean proSkuStoreCount : proSkuStoreCountList) {
                //1.存在sku变更的先进行状态更新
                proSkuItemViewList.get(proSkuStoreCount.getViewIndex()).updateGroupItem(proSkuStoreCount.getPostion(), proSkuStoreCount.getStoreCount());
            }
        }
    }

    /**
     * description 返回传入的规格组并且包含该组中每个item的数量信息
     *
     * @param skuProsList
     * @return 每个规格项的库存信息
     */
    private ArrayList<SkuViewStoreCountBean> getSkuItemsCountInfo(SparseArray<ProSkuPropsBean> skuProsList) {
        // For each option of each given group, builds a filter from that option plus the current
        // selections of all other groups, then sums the quantity of every combination containing
        // all filter segments. E.g. option 1:10 with 2:20 selected elsewhere gives "1:10;2:20";
        // combinations "1:10;2:20;3:30" (4) and "1:10;2:20;3:31" (6) give 10.
        ArrayList<SkuViewStoreCountBean> skuItemStoreCountList = new ArrayList<>();
        for (int i = 0; i < skuProsList.size(); i++) {
            int viewIndex = skuProsList.keyAt(i);
            ProSkuPropsBean proSkuProp = skuProsList.valueAt(i);
            String propId = proSkuProp.getPropId() + "";
            ProSkuPropsBean.Value[] skuValuelist = proSkuProp.getValues(); // 规格菜单
            for (int j = 0; j < skuValuelist.length; j++) {
                String valueId = skuValuelist[j].getValueId() + ""; // 当前的valueId
                String skuIds = "";
                for (int k = 0; k < proSkuItemViewList.size(); k++) {
                    if (k == viewIndex) {
                        // This group's own selection is replaced by the option being evaluated, so
                        // each option is counted as if it were chosen.
                        skuIds += propId + ":" + valueId + ";";
                        continue;
                    }
                    ProSkuItemNewView proSkuView = proSkuItemViewList.get(k);
                    String currentSkuItemIds = proSkuView.getSelectSkuIdGroup();
                    if (!StringUtils2.isEmpty(currentSkuItemIds)) {
                        skuIds = skuIds + currentSkuItemIds + ";";
                    }
                }
                // Removes the trailing ";". skuIds is never empty here, because the view being
                // evaluated always adds its own segment.
                skuIds = skuIds.substring(0, skuIds.length() - 1);
                // 重新计算后当前菜单中各个规格菜单项的数量信息
                int itemCount = 0;
                for (ProSkuIdInfoBean proSkuIdInfoBean : proSkuIdInfoList) {
                    if (isSkuPropGroupContains(proSkuIdInfoBean
                            .getProPpathIdMap().getSkuPropsGroup(), skuIds)) {
                        itemCount += proSkuIdInfoBean.getProSkuItemInfo()
                                .getQuantity();
                    }
                }
                SkuViewStoreCountBean proSkuStoreCount = new SkuViewStoreCountBean();
                proSkuStoreCount.setPostion(j);
                proSkuStoreCount.setStoreCount(itemCount);
                proSkuStoreCount.setViewIndex(viewIndex);
                proSkuStoreCount.setValue(skuValuelist[j]);
                skuItemStoreCountList.add(proSkuStoreCount);
            }

        }
        return skuItemStoreCountList;
    }

    /**
     * Returns true only when every ";"-separated segment of skuGroup equals a whole
     * ";"-separated segment of source.
     */
    private boolean isSkuPropGroupContains(String source, String skuGroup) {
        // E.g. source "1:10;2:20;3:30" contains "3:30;1:10" in any order, but not "1:1", since
        // segments must match whole.
        boolean isContains = false;
        String[] skuArray = skuGroup.split(";");
        List<String> sourceList = Arrays.asList(source.split(";"));
        for (int i = 0; i < skuArray.length; i++) {
            if (!sourceList.contains(skuArray[i])) {
                return isContains;
            }
        }
        isContains = true;
        return isContains;
    }

    /**
     * description 根据商品sku改变信息或者重置数据
     *
     * @param viewIndex sku的下标
     */
    private void updateDataWithSkuChange(int viewIndex) {

        // viewIndex 0 looks for a complete combination and changes nothing if none is complete;
        // any other value resets to product-level data. Business types 1, 2 and 4 get the reduced
        // update in the first case, but in the reset case only 1 and 2 do, so type 4 takes the
        // full reset.
        if (viewIndex == 0) {
            //商品信息变更
            int allSelectSkuGroupIndex = getAllSelectSkuGroupIndex();
            if (allSelectSkuGroupIndex != -1) {
                ProSkuItemInfoBean itemInfoBean = proSkuIdInfoList.get(allSelectSkuGroupIndex).getProSkuItemInfo();
                if (mProSkuInfoBean.getBusinessType() == 1 || mProSkuInfoBean.getBusinessType() == 2 || mProSkuInfoBean.getBusinessType() == 4) {
                    //积分、优惠券、砍价商品
                    updateOtherBusinessData(true, itemInfoBean, allSelectSkuGroupIndex);

                } else {

                    // updateData comes first because the show methods below read the counters and
                    // selectValue it refreshes; showMinBuyNum comes last so the setInputNum it
                    // triggers clamps against the new stock and limits.
                    updateData(true, itemInfoBean, allSelectSkuGroupIndex);
                    showProImage(StringUtils2.isEmpty(itemInfoBean.getPicUrl()) ? mProSkuInfoBean.getPicUrl() : itemInfoBean.getPicUrl());
                    showMemberPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? itemInfoBean.getGroupPrice() : itemInfoBean.getMemberPrice(), itemInfoBean.getSvipLabel());
                    checkPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? itemInfoBean.getGroupPrice() : itemInfoBean.getMemberPrice(), itemInfoBean.getPrice());
                    showLevelLabel(itemInfoBean.getLevelName(), itemInfoBean.getSvipLabel());
                    showStockNum(itemInfoBean.getStockName(), mProSkuInfoBean.getStockTypeName(), itemInfoBean.getQuantity() + "");
                    showProLimitNum(true, itemInfoBean);
                    showPromotionLimitNum();
                    showMinBuyNum(itemInfoBean.getMinItemBuyNum());
                }

            }
        } else {
            if (mProSkuInfoBean.getBusinessType() == 1 || mProSkuInfoBean.getBusinessType() == 2) {
                updateOtherBusinessData(false, null, 0);
            } else {
                updateData(false, null, 0);
                showProImage(mProSkuInfoBean.getPicUrl());
                showMemberPrice(mOperationType == OPERATION_TYPE_OPEN_GROUP ? mProSkuInfoBean.getGroupPrice() : mProSkuInfoBean.getMemberPrice(), mProSkuInfoBean.getSvipLabel());
                showLevelLabel(mProSkuInfoBean.getLevelName(), mProSkuInfoBean.getSvipLabel());
                checkPrice(mProSkuInfoBean.getMemberPrice(), mProSkuInfoBean.getPrice());
                showStockNum(mProSkuInfoBean.getStockName(), mProSkuInfoBean.getStockTypeName(), mProSkuInfoBean.getStoreCount() + "");
                showProLimitNum(false, null);
                showPromotionLimitNum();
                showMinBuyNum(mProSkuInfoBean.getMinItemBuyNum());

            }
        }
    }

    //更改积分、优惠券、砍价商品所选择sku对应属性
    private void updateOtherBusinessData(boolean isChild, ProSkuItemInfoBean childSku, int allSelectSkuGroupIndex) {
        // Points, coupon and bargain goods refresh only counters, image and button state; their
        // price slots stay as showIntegralExchangeInfo or showBargainGoodsInfo left them, except
        // type 4, which re-checks bargainPrice against the original price.
        if (isChild) {
            updateData(true, childSku, allSelectSkuGroupIndex);
            showProImage(StringUtils2.isEmpty(childSku.getPicUrl()) ? mProSkuInfoBean.getPicUrl() : childSku.getPicUrl());
            setBtnEnable(stockNum == 0 ? false : true);
            if (mProSkuInfoBean.getBusinessType() == 4) {
                checkPrice(mProSkuInfoBean.getBargainPrice(), childSku.getPrice());
            }

        } else {
            updateData(false, null, allSelectSkuGroupIndex);
            showProImage(mProSkuInfoBean.getPicUrl());
            if (mProSkuInfoBean.getBusinessType() == 4) {
                checkPrice(mProSkuInfoBean.getBargainPrice(), mProSkuInfoBean.getPrice());
            }

        }
    }

    //对应sku属性数据
    private void updateData(boolean isChild, ProSkuItemInfoBean childSku, int allSelectSkuGroupIndex) {
        // Switches the shared counters and selectValue to the chosen combination (isChild, with
        // childSku and its index in proSkuIdInfoList) or back to the product. currentNum restarts
        // at the minimum, or at 1 when there is none.
        currentImgUrl = isChild && !StringUtils2.isEmpty(childSku.getPicUrl()) ? childSku.getPicUrl() : mProSkuInfoBean.getPicUrl();
        stockNum = isChild ? childSku.getQuantity() : mProSkuInfoBean.getStoreCount();
        minBuyNum = isChild ? childSku.getMinItemBuyNum() : mProSkuInfoBean.getMinItemBuyNum();
        currentNum = minBuyNum > 0 ? minBuyNum : 1;
        promotionLimitNum = isChild ? childSku.getPromotionLimitQuantity() : mProSkuInfoBean.getPromotionLimitQuantity();
        promotionLimitTip = isChild ? childSku.getPromotionLimitQuantityTips() : mProSkuInfoBean.getPromotionLimitQuantityTips();
        buyItemNum = isChild ? childSku.getBuyItemNum() : mProSkuInfoBean.getBuyItemNum();
        shoppingCartNum = isChild ? childSku.getShoppingCartNum() : mProSkuInfoBean.getShoppingCartNum();
        selectValue.put("SkuId", isChild ? proSkuIdInfoList.get(allSelectSkuGroupIndex).getSkuId() : "0");
        selectValue.put(KEY_SELECT_SKU, isChild ? proSkuIdInfoList.get(allSelectSkuGroupIndex).getProPpathIdMap().getSkuPropsGroup() : "");
    }

    /**
     * description 获取当前所有sku选中的组合
     */
    private int getAllSelectSkuGroupIndex() {

        // Returns the index in proSkuIdInfoList of the first combination containing every current
        // selection, but only when every spec group has one; otherwise -1. Each combination
        // checked sets its selected flag, and with no selections all those flags are false. E.g.
        // three groups with two picked give -1.
        List<String> allSelectSkuList = new ArrayList<>();
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (!StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                allSelectSkuList.add(proSkuItemViewList.get(i).getSelectSkuIdGroup());
            }
        }
        for (int i = 0; i < proSkuIdInfoList.size(); i++) {
            boolean isContainsAll = false;
            if (allSelectSkuList.size() != 0) {
                for (int j = 0; j < allSelectSkuList.size(); j++) {
                    if (isSkuPropGroupContains(proSkuIdInfoList.get(i).getProPpathIdMap().getSkuPropsGroup(), allSelectSkuList.get(j))) {
                        isContainsAll = true;
                    } else {
                        isContainsAll = false;
                        break;
                    }
                }
            }
            proSkuIdInfoList.get(i).setSelected(isContainsAll);
            // Needs getSkuProps non-null; a selection count equal to the group count means the
            // choice is complete.
            if (isContainsAll && allSelectSkuList.size() == mProSkuInfoBean.getSkuProps().length) {
                return i;
            }

        }
        return -1;
    }

    //选择礼包
    public void setPackageInfo(StringBuffer packageSkuName, String packageNum) {
        // Hides prices and buttons and shows the package count, adding the remaining stock when it
        // exceeds stockNum, e.g. "5" with 3 left; a non-numeric count is taken as 0.
        // packageSkuName holds "name:value" segments joined by ";", one per spec view in order,
        // and each trimmed value is checked in that view's option group.
        llDialogMemberPrice.setVisibility(View.GONE);
        tvPackageNum.setVisibility(View.VISIBLE);
        tvDialogPrice.setVisibility(View.GONE);
        llDialogOperate.setVisibility(View.GONE);
        StringUtils2.setText(tvPackageNum, NumberUtils.toIntOrDefault(0, packageNum) > stockNum ? String.format("数量：%s (仅剩%s件)", packageNum, stockNum) : String.format("数量：%s ", packageNum));
        if (packageSkuName != null && packageSkuName.length() != 0) {
            String[] packageSku = packageSkuName.toString().contains(";") ? packageSkuName.toString().split(";") : new String[]{packageSkuName.toString()};
            for (int v = 0; v < proSkuItemViewList.size(); v++) {
                String skuName = packageSku[v].split(":")[1].trim();
                MultiLineRadioGroup multiLine = proSkuItemViewList.get(v).getSkuRadioGroup();
                for (int i = 0; i < multiLine.getChildValues().size(); i++) {
                    if (multiLine.getChildValues().get(i).equals(skuName)) {
                        multiLine.setItemChecked(i);
                        proSkuItemViewList.get(v).setSelectSkuIdGroup(i);
                    }
                }
            }
        }
    }

    //设置buyBtnEnable
    private void setBtnEnable(boolean isBtnEnable) {
        // The argument can only narrow: buttons are enabled only with non-zero stock and a
        // non-zero quantity in the text. Labels are reset to confirm, or to a restocking label, on
        // each call, so callers that want other labels set them afterwards.
        isBtnEnable = stockNum != 0 && NumberUtils.toInt(etDialogNum.getText().toString()) != 0 && isBtnEnable;//可添加条件
        btnDialogAddcart.setText(stockNum == 0 ? "商品补货中" : "确定");
        btnDialogBugnow.setText(stockNum == 0 ? "商品补货中" : "确定");
        btnDialogBugnow.setEnabled(isBtnEnable);
        btnDialogBugnow.setBackgroundColor(isBtnEnable ? context.getResources().getColor(R.color.main_color) : Color.parseColor("#cccccc"));
        btnDialogAddcart.setEnabled(isBtnEnable);
        btnDialogAddcart.setBackgroundColor(isBtnEnable ? context.getResources().getColor(R.color.main_color) : Color.parseColor("#cccccc"));
    }

    /**
     * Toggles the +/- buttons, the quantity field's focusability and every spec group's options;
     * every option gets the normal or unavailable look, regardless of its own stock.
     */
    public void setDialogOpration(boolean isEnable) {
        ivDialogAdd.setClickable(isEnable);
        ivDialogReduce.setClickable(isEnable);
        etDialogNum.setFocusable(isEnable);
        etDialogNum.setFocusableInTouchMode(isEnable);
        for (int index = 0; index < proSkuItemViewList.size(); index++) {
            proSkuItemViewList.get(index).getSkuRadioGroup().setEnabled(isEnable);
            for (int j = 0; j < proSkuItemViewList.get(index).getSkuRadioGroup().getViewList().size(); j++) {
                if (!isEnable) {
                    proSkuItemViewList.get(index).getSkuRadioGroup().setCbUnavailable(proSkuItemViewList.get(index).getSkuRadioGroup().getViewList().get(j));
                } else {
                    proSkuItemViewList.get(index).getSkuRadioGroup().setCbNormal(proSkuItemViewList.get(index).getSkuRadioGroup().getViewList().get(j));
                }
            }
        }
    }

    @OnClick({R.id.iv_dialog_add, R.id.iv_dialog_reduce, R.id.rl_dialog_address, R.id.iv_dialog_img, R.id.iv_dialog_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.iv_dialog_img:
                // The preview receives the whole bean, the current combination's image and the
                // selected names from getSkuValueName.
                Intent intent = new Intent(context, ProSkuImagePreviewActivity.class);
                intent.putExtra("proDetailModel", mProSkuInfoBean);
                intent.putExtra("imageUrl", currentImgUrl);
                intent.putExtra("skuGroup", getSkuValueName());
                context.startActivity(intent);
                break;
            case R.id.rl_dialog_address:
                showAddressDialog();
                break;
            case R.id.iv_dialog_reduce:
                // 0 decreases and 1 increases, matching the cases in checkNumValid.
                checkNumValid(0);
                break;
            case R.id.iv_dialog_add:
                checkNumValid(1);
                break;
        }
    }

    private void showAddressDialog() {
        // A new AddressDialog is created on each tap and the reference is cleared on dismiss.
        // Picking a region stores it in addressMap and asks the presenter for region-specific SKU
        // data, which arrives in itemSkuInfo.
        addressDialog = new AddressDialog(context);
        addressDialog.setOnAddressSelectListener(new AddressDialog.OnAddressSelectListener() {
            @Override
            public void onAddress(Map<String, String> addressMap) {
                if (addressMap != null) {
                    NewProdetailSkuDialog.this.addressMap = addressMap;
                    getSkuInfo(addressMap.get("regionCode"));
                }
            }
        });
        addressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                addressDialog = null;
            }
        });
        // The dialog is not shown until loadAreaList has delivered data that parsed.
        if (CollectionUtils.isEmpty(addressData)) {
            ToastUtils.show(context, "暂无地址数据~");
        } else {
            addressDialog.setAddressData(addressData);
            addressDialog.show();
        }
    }

    private void getSkuInfo(String regionCode) {
        Map<String, Object> params = new HashMap<>();
        // Region reload parameters: customer, product, stock type and the picked regionCode, with
        // an empty PackageId.
        params.put("CustomerId", AppSession.getCustomerId());
        params.put("ItemId", mProSkuInfoBean.getLocalItemId());
        params.put("StockType", mProSkuInfoBean.getStockType());
        params.put("RegionCode", regionCode);
        params.put("PackageId", "");
        proSkuPresenter.loadSkuInfo(params);
    }

    //获取商品当前项(规格)
    private String getSkuValueName() {
        // Joins the part after the first ":" of each group's selected name with commas, skipping
        // groups with no selection; e.g. "Color:Red" and "Size:L" give "Red,L".
        StringBuilder proSkuValueName = new StringBuilder();
        if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                if (!StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    String skuValueName = proSkuItemViewList.get(i).getSelectSkuNameGroup().split(":")[1];
                    proSkuValueName.append(skuValueName + ",");
                }
            }
            if (proSkuValueName.length() > 0) {
                proSkuValueName.deleteCharAt(proSkuValueName.length() - 1);
            }
        }
        return proSkuValueName.toString();
    }

    /**
     * Applies a +/- tap to currentNum and writes it to the field, which re-enters setInputNum. A
     * decrease snaps to the minimum only when minBuyNum is above 1 and above proLimitNum;
     * otherwise it stops at 1 and leaves the text unchanged. An increase is refused with no stock,
     * then capped at stock, then at the purchase limit.
     */
    private void checkNumValid(int operation) {
        switch (operation) {
            case 0://减
                currentNum = currentNum - 1;

                // E.g. minBuyNum 5, proLimitNum 0 and quantity 5: a tap gives 4, which snaps back
                // to 5 with a toast.
                if (minBuyNum > 1 && currentNum < minBuyNum && minBuyNum > proLimitNum) {
                    currentNum = minBuyNum;
                    etDialogNum.setText("" + currentNum);
                    etDialogNum.setSelection(etDialogNum.getText().length());
                    ToastUtils.show(context, "商品" + minBuyNum + "件起售~");
                } else if (currentNum < 1) {
                    currentNum = 1;
                    ToastUtils.show(context, "不能再减少了哦~");
                } else {
                    etDialogNum.setText("" + currentNum);
                    etDialogNum.setSelection(etDialogNum.getText().length());
                }
                break;
            case 1://加
                if (stockNum <= 0) {
                    ToastUtils.show(context, "库存不足");
                    return;
                }
                currentNum = currentNum + 1;
                if (currentNum > stockNum) {
                    // At the stock cap the loop breaks before the text is rewritten, so the field
                    // keeps its previous value.
                    currentNum = stockNum;
                    ToastUtils.show(context, "数量超出范围~");
                    break;
                }
                if (proLimitNum > 0) {
                    if (mOperationType != OPERATION_TYPE_OPEN_GROUP) {
                        if (availableBuyNum < proLimitNum && currentNum > availableBuyNum) {
                            // With no allowance left the quantity is held at 1 and no toast is
                            // shown; e.g. limit 5 with 2 already in the cart and a fourth item
                            // requested gives 3, with a toast.
                            currentNum = availableBuyNum == 0 ? 1 : availableBuyNum;
                            if (availableBuyNum > 0) {
                                ToastUtils.show(context, mOperationType == OPERATION_TYPE_ADD_CART ? "亲,该商品限购" + proLimitNum + "件,当前购物车已加入" + shoppingCartNum + "件" : "亲,该商品限购" + proLimitNum + "件,还可购买" + availableBuyNum + "件");
                            }
                        } else if (currentNum > proLimitNum) {
                            currentNum = proLimitNum;
                            ToastUtils.show(context, "商品限购" + proLimitNum + "件");
                        }
                    } else {
                        if (currentNum > proLimitNum) {
                            currentNum = proLimitNum;
                            ToastUtils.show(context, "商品限购" + proLimitNum + "件");
                        }
                    }
                }
                // Checked here so an over-limit cross-border total disables the buttons; the
                // setInputNum run fired by the setText below repeats the check.
                showCrossBorderLimitNun(currentNum);
                etDialogNum.setText("" + currentNum);
                etDialogNum.setSelection(etDialogNum.getText().length());//将光标置于数量尽头
                break;
        }

        // Runs after every branch, including those that did not rewrite the text, so ItemCount
        // matches the field.
        selectValue.put("ItemCount", etDialogNum.getText().toString());
    }

    /**
     * description 提交前进行的验证
     */
    private boolean sumbmitValidate() {
        // Checks in order: group-buy cannot go on if any spec view reports a new spec (the dialog
        // closes), every spec group needs a selection, and a processing choice is required when
        // processing options exist. On success KEY_SELECT_SKU holds the selected names joined by
        // ";", e.g. "Color:Red;Size:L".
        boolean validateSuccess = false;
        StringBuffer skuSb = null;
        skuSb = new StringBuffer();
        //拼团业务判断是否有新增规格  有则不能开团
        if (mOperationType == OPERATION_TYPE_OPEN_GROUP) {
            boolean isHasNewSku = false;
            if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
                for (int i = 0; i < proSkuItemViewList.size(); i++) {
                    isHasNewSku = isHasNewSku || proSkuItemViewList.get(i).isHasNewSku();
                }
            }
            if (isHasNewSku) {
                ToastUtils.show(context, "商品暂不支持拼团~");
                dismiss();
                return validateSuccess;
            }
        }


        if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                if (StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    ToastUtils.show(context, "请选择" + proSkuItemViewList.get(i).getSkuCategoryName());
                    return validateSuccess;
                } else {
                    skuSb.append(proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");
                }
            }
            if (skuSb.length() > 0) {
                //规格：key   value:80G,2-5岁
                skuSb.deleteCharAt(skuSb.length() - 1);
                selectValue.put(KEY_SELECT_SKU, skuSb.toString());
            }

        }

        // ProcessingId is non-null here because setGlobalData and the taste listener store only
        // strings.
        if (!CollectionUtils.isEmpty(processingBeanList) && StringUtils2.isEmpty(selectValue.get("ProcessingId").toString())) {
            ToastUtils.show(context, "请选择口味");
            return validateSuccess;
        }
        validateSuccess = true;
        return validateSuccess;
    }

    /**
     * Builds string request parameters from the caller's context ids and the dialog's current
     * state: ItemCount from the field text, SkuId and ProcessingId from selectValue. Promotion ids
     * are sent only for add-to-cart, GroupActivityId only for group-buy, where
     * IsVerifyExistGroupOrder is "1".
     */
    public Map<String, String> paramsMap(String itemType, String storeId, String liveId, String liveType, String promotionId, String promotionType) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ItemType", itemType);
        paramsMap.put("LiveId", liveId);
        paramsMap.put("LiveType", liveType);
        paramsMap.put("StoreId", storeId);
        paramsMap.put("ItemId", mProSkuInfoBean.getLocalItemId());
        paramsMap.put("StockType", mProSkuInfoBean.getStockType() + "");
        paramsMap.put("CustomerId", AppSession.getCustomerId() + "");
        paramsMap.put("ItemCount", etDialogNum.getText().toString());
        paramsMap.put("SkuId", (String) selectValue.get("SkuId"));
        paramsMap.put("ProcessingId", (String) selectValue.get("ProcessingId"));
        paramsMap.put("RegionCode", StringUtils2.isEmpty(mProSkuInfoBean.getRegionCode()) ? "" : mProSkuInfoBean.getRegionCode());
        paramsMap.put("BargainId", mProSkuInfoBean.getBargainId());
        paramsMap.put("IsVerifyExistGroupOrder", mOperationType == OPERATION_TYPE_OPEN_GROUP ? "1" : "0");
        if (mOperationType == OPERATION_TYPE_ADD_CART) {
            paramsMap.put("PromotionId", promotionId);
            paramsMap.put("PromotionType", promotionType);
        }
        if (mOperationType == OPERATION_TYPE_OPEN_GROUP) {
            paramsMap.put("GroupActivityId", mOperationType == OPERATION_TYPE_OPEN_GROUP ? mProSkuInfoBean.getGroupActivityId() : "");
        }
        return paramsMap;
    }

    /*
      动画所需信息回传
     */
    private void setScanAnimInfo(Map<String, Object> selectValue) {
        // Adds the product image's on-screen position, its layout-param width and height, and the
        // trimmed title for the add-to-cart animation; the first put writes back the image URL
        // already stored.
        selectValue.put(KEY_SELECT_IMG, selectValue.get(KEY_SELECT_IMG));
        int[] location = new int[2];
        ivDialogImg.getLocationOnScreen(location);
        selectValue.put(KEY_SELECT_SCAN_ANIM_LOCATION, location);
        selectValue.put(KEY_SELECT_SCAN_ANIM_SIZE, new int[]{ivDialogImg.getLayoutParams().width, ivDialogImg.getLayoutParams().height});
        selectValue.put(KEY_SELECT_SCAN_ANIM_GOODS_NAME, tvDialogTitle.getText().toString().trim());
    }

    public int getmOperationType() {
        return mOperationType;
    }

    public void setSkuOperationListener(SkuOperationListener skuOperationListener) {
        this.skuOperationListener = skuOperationListener;
    }

    /**
     * Receives the shared selectValue map and the button that was tapped; the dialog dismisses
     * itself right after either call.
     */
    public interface SkuOperationListener {
        //加入购物车
        void addCart(Map<String, Object> selectValue, Button addCartBtn);

        //立即购买
        void buyNow(Map<String, Object> selectValue, Button buyNoBtn);
    }

    @Override
    public void onClick(View v) {

    }
}

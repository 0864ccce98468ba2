/*
 * Bottom dialog where the user picks a product's spec values, an optional processing option, a
 * delivery region and a quantity, then passes the collected selection map to a
 * SkuOperationListener to add to cart or buy. setProDetailBean loads the product bean and copies
 * in a next-day address saved in the local LitePal table; setOperationType must follow it, because
 * it builds the spec rows and sets the buttons from sale status, stock, minimum and limit
 * quantities. Each spec tap calls skuSelectListener, which recounts stock per option and, once
 * every group is chosen, takes price, stock and limits from the matching SKU entry. The quantity
 * field's TextWatcher rechecks every edit, and picking a region reloads the SKU info through the
 * presenter, whose callback runs both setup calls again.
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
import app.zalletix.a15998.view.productDetail.widget.AddressDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 商品详情规格Dialog（已废弃）
 */
@Deprecated
public class ProDetailSkuDialog extends BaseDialog implements ProSkuItemNewView.ISkuSelectListener, AddressDialog.OnAddressSelectListener {
    /**
     * Operation types passed to setOperationType. Several branches also compare businessType
     * against these same values, so 0 and 2 double as business-type codes there.
     */
    public static final int OPERATION_TYPE_ADD_CART = 0;
    public static final int OPERATION_TYPE_TO_BUY = 1;
    public static final int OPERATION_TYPE_DIRECT_BUY = 2;
    public static final int OPERATION_TYPE_OPEN_GROUP = 3;
    /**
     * Sale-status values matched against skuInfoBean.getItemStatus() in setOperationType;
     * STATUS_ZERO is also the flag passed to setSkuState for the first, non-user refresh.
     */
    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;

    /**
     * Keys of the selectValue map that getSelectValue returns to the listener; the
     * KEY_SELECT_SCAN_ANIM_* entries are added only on the add-to-cart path by setScanAnimInfo.
     */
    public static final String KEY_SELECT_SKU = "KEY_SELECT_SKU";
    public static final String KET_SELECT_PRO_ID = "KEY_SELECT_PRO_ID";
    public static final String KEY_SELECT_IMG = "KEY_SELECT_IMG";
    public static final String KEY_SELECT_PRICE = "KEY_SELECT_PRICE";
    public static final String KEY_SELECT_TOTAL_PRO = "KEY_SELECT_TOTAL_PRO";// 总数
    public static final String KEY_SELECT_PROMOTION = "IS_PROMOTION_KEY";// 商品是否促销
    public static final String KEY_SELECT_SCAN_ANIM_LOCATION = "KEY_SELECT_SCAN_ANIM";// 加入购物车动画显示位置
    public static final String KEY_SELECT_SCAN_ANIM_SIZE = "KEY_SELECT_SCAN_SIZE";// 商品图片动画尺寸
    public static final String KEY_SELECT_SCAN_ANIM_GOODS_NAME = "KEY_SELECT_SCAN_GOODS_NAME";// 商品名称

    /**
     * View fields injected by ButterKnife.bind in initView; every method that touches them depends
     * on that bind having run.
     */
    @Bind(R.id.iv_card)
    ImageView ivCard;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.iv_proimage)
    ImageView ivProimage;
    @Bind(R.id.iv_closeproskudialog)
    ImageView ivCloseproskudialog;
    @Bind(R.id.tvActivityLabel)
    TextView tvActivityLabel;
    @Bind(R.id.tv_proname)
    TextView tvProname;
    @Bind(R.id.tv_originalprice)
    TextView tvOriginalprice;
    @Bind(R.id.tv_currentprice)
    TextView tvCurrentprice;
    @Bind(R.id.tv_sku_address)
    TextView tvSkuAddress;
    @Bind(R.id.tv_prostocknum)
    TextView tvProstocknum;
    @Bind(R.id.ll_proskuitemlist)
    LinearLayout llProskuitemlist;
    @Bind(R.id.etPronum)
    EditText etPronum;
    @Bind(R.id.iv_addpronum)
    ImageView ivAddpronum;
    @Bind(R.id.iv_subtractpronum)
    ImageView ivSubtractpronum;
    @Bind(R.id.mini_buy_item_tip_tv)
    TextView miniBuyItemTipTv;
    @Bind(R.id.tvLimitTip)
    TextView tvLimitTip;
    @Bind(R.id.tvOverLimitAccount)
    TextView tvOverLimitAccount;

    @Bind(R.id.llyt_ProPrice)
    LinearLayout llytProPrice;

    @Bind(R.id.btn_addcart)
    Button btnAddcart;
    @Bind(R.id.btn_bugnow)
    Button btnBugnow;
    @Bind(R.id.sv_sku)
    ScrollView sv_sku;
    @Bind(R.id.ll_sku)
    LinearLayout ll_sku;
    @Bind(R.id.tv_limit_quatity_tip)
    TextView tvLImitQuatityTip;
    @Bind(R.id.tv_exchagePointNum)
    TextView tvExchagePointNum;
    @Bind(R.id.llyt_proExchangePoint)
    LinearLayout llytProExchangePoint;
    @Bind(R.id.package_num_info_tv)
    TextView packageNumInfoTv;
    @Bind(R.id.pro_num_operation_ll)
    LinearLayout proNumOperationLl;
    @Bind(R.id.llyt_ProSkuPronum)
    LinearLayout llytProSkuPronum;
    @Bind(R.id.llytRoot)
    LinearLayout llytRoot;
    @Bind(R.id.rl_sku_address)
    RelativeLayout rlSkuAddress;
    @Bind(R.id.tv_sku_address_tip)
    TextView tvSkuAddressTip;
    @Bind(R.id.ll_proskutaste)
    LinearLayout llProSkuTaste;
    @Bind(R.id.tv_sku_taste)
    TextView tvSkuTaste;
    @Bind(R.id.iv_svip_label)
    ImageView ivSvipLabel;
    @Bind(R.id.ll_svip_label)
    LinearLayout llSvipLabel;
    @Bind(R.id.tv_svip_label)
    TextView tvSvipLabel;
    @Bind(R.id.tv_price_label)
    TextView tvPriceLabel;
    @Bind(R.id.tv_stock_type_name)
    TextView tvStockTypeName;

    /**
     * Compared against OPERATION_TYPE_* values: 0 switches to the points layout and hides prices,
     * 2 uses the card image layout, 3 hides the quantity row and the activity label. A SKU reload
     * from the presenter always resets it to 1.
     */
    private int businessType;
    private int operationType;
    /**
     * Set by the next-day delivery check in setOperationType; when true that method returns early,
     * so the spec rows stay disabled and no sale-status button setup runs.
     */
    private boolean isCheckNextService;
    //商品的总数
    private int proStockNum;
    private int proNum;
    /**
     * Product-level count kept as text; a value of "0" makes both the plus and minus buttons
     * return at once.
     */
    private String storeCount;
    private String stockType;
    private String proStockName;
    private String price;
    private String memberPrice;
    private String groupPrice;
    /**
     * Product bean from the last setProDetailBean; most methods read it directly, so none of them
     * may run before that call.
     */
    private ProSkuInfoBean skuInfoBean;
    private String proImageUrl;
    private String proId;
    private String packageId;
    private int packageNum;
    /**
     * Receiver of the final selection; while it is null the cart and buy buttons do nothing after
     * validation.
     */
    private SkuOperationListener skuOperationListener;
    /**
     * Supplies the SVIP icon URL shown by showLevelLabel.
     */
    private GoodsTagCache goodsTagModelWork;
    /**
     * Spec groups of the product; an empty array means the product has no SKU, and hasSku reads
     * its length without a null check.
     */
    private ProSkuPropsBean[] skuPropsList;
    /**
     * Pairs of path-map entry and item info joined by SKU id in getProSkuIdInfo; the source for
     * per-option stock sums and for the full-selection match.
     */
    private List<ProSkuIdInfoBean> proSkuIdInfoList;
    /**
     * One row view per spec group, in the same order as skuPropsList, so a list index is the
     * viewIndex used in the stock counts.
     */
    private List<ProSkuItemNewView> proSkuItemViewList = new ArrayList<>();
    //用来保存页面事实选择的数据
    private Map<String, Object> selectValue = new HashMap<>();
    /**
     * Shared buffer of selected names; validate clears and refills it, getSelectValue appends to
     * it, and setSelectSkuNameGroup may replace it with the caller's buffer.
     */
    private StringBuffer selectSkuNameGroup = new StringBuffer();
    //商品规格是不是选完
    private boolean isSelectedFullSkuItem = false;
    /**
     * Rows of the local ProSkuInfoBean table for this product, read in setProDetailBean; the
     * presenter callback inserts or updates depending on whether it is empty.
     */
    private List<ProSkuInfoBean> proSkuInfoList;
    /**
     * Id groups of spec rows that have exactly one value, collected in createProSkuMneu and
     * matched in getSelectValue when no SKU id was recorded.
     */
    private List<String> tempSelectList = new ArrayList<>();
    /**
     * Limit shown by the last setLimitTip call; together with limitAvaliableNum it keeps the
     * buttons disabled when nothing may be bought.
     */
    private int limitNum;
    /**
     * Limit minus the cart count (add-to-cart) or minus the bought count (other modes); it can go
     * negative, e.g. limit 3 with 5 bought gives -2.
     */
    private int limitAvaliableNum;
    /**
     * Counts copied from the chosen SKU, or from the bean when there is no SKU; they drive the
     * quantity floors and ceilings in the plus/minus handlers.
     */
    private int selectSkuCartNum = 0;
    private int selectSkuBuyNum = 0;
    private int selectSkuMiniBuyItemNum = 0;
    private int selectSkuLimitNum = 0;
    /**
     * Region picked in the address dialog; getSkuInfo stores it and paramsMap prefers it over the
     * caller's fallback code.
     */
    private String reginCode;
    private AddressDialog addressDialog;
    /**
     * Province data parsed from the area list; stays null until getAreaListSuccess parses it and
     * is handed as is to each new AddressDialog.
     */
    private List<ProvinceBean> provinceBeen;
    private String promotionLimitQuantity;
    private String promotionLimitQuantityTips;
    /**
     * Created in initData; setListener and getSkuInfo use it, so initData must run before both.
     */
    private ProSkuPresenter proSkuPresenter;
    //商品的所有的工艺
    private List<ProProcessingBean> processingBeanList;
    /**
     * Package mode flag from setSelectSkuNameGroup; when true the struck-through original price is
     * never shown.
     */
    private boolean isPackage;
    /**
     * Drops a second tap on the cart or buy button that comes too quickly after the first.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    public ProDetailSkuDialog(Activity context) {
        // Uses the sku layout with the bottom dialog style; the window is then pinned to the
        // bottom and widened to the full screen width before init builds the content.
        super(context, R.layout.dialog_pro_sku, R.style.dialog_bottom);
        this.context = context;
        goodsTagModelWork = new GoodsTagCache(context);

        WindowManager.LayoutParams params;
        Window window = this.getWindow();
        if (window != null) {
            // 设置窗口从底部显示
            window.setGravity(Gravity.BOTTOM);
            params = window.getAttributes();
            params.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(params);
        }

        this.init();
    }

    @Override
    public void initView() {
        super.initView();
        // Binds the @Bind fields and the @OnClick handler against this dialog's own view tree; all
        // later view access depends on it.
        ButterKnife.bind(this, this);

    }

    @Override
    public void initData() {
        super.initData();
        proSkuPresenter = new ProSkuPresenter(context);
        // Requests the region list once per dialog; the answer lands in getAreaListSuccess and is
        // only needed when the address row is tapped.
        proSkuPresenter.loadAreaList();
    }

    @Override
    public void setListener() {
        super.setListener();
        proSkuPresenter.setContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean bean) {
                // Runs when a region change reloaded the SKU info. With no stored row for the
                // product, it saves the new bean under the product id and region. Otherwise it
                // updates nextDayAddress and regionCode on every row whose localItemId matches,
                // then rebuilds the dialog from the new bean.
                if (proSkuInfoList.size() == 0 || proSkuInfoList == null) {
                    bean.setLocalItemId(proId);
                    bean.setRegionCode(reginCode);
                    bean.save();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("nextDayAddress", bean.getNextDayAddress());
                    contentValues.put("regionCode", reginCode);
                    // skuInfoBean.getLocalItemId() is the product id, since setProDetailBean
                    // writes proId into it.
                    DataSupport.updateAll(ProSkuInfoBean.class, contentValues, "localItemId = ?", skuInfoBean.getLocalItemId());
                }
                // Rebuild order matters: setProDetailBean refreshes fields, spec data and stock,
                // then setOperationType redraws rows and buttons in business type 1 with the
                // operation type kept from before.
                setProDetailBean(bean, proId, packageId, packageNum, stockType);
                setOperationType(operationType, 1);
            }

            @Override
            public void getAreaListSuccess(String db) {
                try {
                    // On a parse failure provinceBeen keeps its earlier value and the error is
                    // only printed, so the address dialog may receive null.
                    provinceBeen = JsonUtil.getInstance().listFromJson(db, ProvinceBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getAreaListError() {

            }
        });
        etPronum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (hasSku()) {
                    checkPromotionLimit(price, operationType == OPERATION_TYPE_OPEN_GROUP ? groupPrice : memberPrice);
                } else {
                    checkPromotionLimit(skuInfoBean.getPrice(), operationType == OPERATION_TYPE_OPEN_GROUP ? skuInfoBean.getGroupPrice() : skuInfoBean.getMemberPrice());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String buyNum = String.valueOf(etPronum.getText());
                if (StringUtils2.isEmpty(buyNum)) {
                    setBuyNowUnEnable();
                    return;
                }

                // Strips one leading zero, e.g. "05" becomes "5". The setText re-enters the
                // watcher for the new text while this pass goes on with "05", which parses to 5;
                // "0" becomes "" and is disabled by the next pass.
                if (buyNum.length() > 1 && buyNum.startsWith("0") || StringUtils2.isEqual(buyNum, "0")) {
                    etPronum.setText(buyNum.substring(1));
                }
                if (StringUtils2.isEqual(buyNum, "0")) {
                    setBuyNowUnEnable();
                    return;
                }
                setBuyNowEnable();
                // Clamping inside validateProNum also calls setText, so the watcher runs again on
                // the clamped value.
                validateProNum(Integer.parseInt(buyNum));
                validateMaxCrossBorderProductAmount();
                // Applied after the enable above: with a limit in force and nothing left to buy,
                // the buttons end up disabled even for a valid count.
                if (limitNum > 0 && limitAvaliableNum <= 0) {
                    setBuyNowUnEnable();
                }
            }
        });
    }

    /**
     * 商品详情的商品信息
     */
    public void setProDetailBean(ProSkuInfoBean bean, String proId, String packageId, int packageNum, String stockType) {
        // Must be called before setOperationType, since hasSku, the spec rows and the price logic
        // all read the fields set here.
        this.stockType = stockType;
        this.packageNum = packageNum;
        this.proId = proId;
        this.packageId = packageId;
        skuInfoBean = bean;
        skuInfoBean.setLocalItemId(proId);
        // Reads the locally stored copy of this product; a next-day address saved after an earlier
        // region pick takes priority over the bean's own value.
        proSkuInfoList = DataSupport.where("localItemId = ?", skuInfoBean.getLocalItemId()).find(ProSkuInfoBean.class);
        if (proSkuInfoList != null && proSkuInfoList.size() != 0) {
            skuInfoBean.setNextDayAddress(proSkuInfoList.get(0).getNextDayAddress());
        }
        // Joins path entries with item infos by SKU id; the resulting list is what stock counts
        // and selection matching search.
        proSkuIdInfoList = getProSkuIdInfo(bean.getPpathIdMap(), bean.getItemInfoList());
        skuPropsList = bean.getSkuProps();
        processingBeanList = bean.getProcessingList();

        //商品如果没有sku处理方式
        if (!hasSku()) {
            // Without SKUs no spec selection will ever supply minimum, cart, limit or
            // promotion-limit values, so they come from the bean here.
            selectSkuMiniBuyItemNum = bean.getMinItemBuyNum();
            selectSkuCartNum = bean.getShoppingCartNum();
            selectSkuLimitNum = bean.getLimitQuantity();
            promotionLimitQuantity = bean.getPromotionLimitQuantity();
        }
        promotionLimitQuantityTips = bean.getPromotionLimitQuantityTips();

        storeCount = String.valueOf(bean.getStoreCount());//商品总件数
        // Stock starts as the whole product count; a complete spec selection later replaces it
        // with the SKU quantity.
        proStockNum = Integer.parseInt(storeCount);
        price = bean.getPrice();
        memberPrice = bean.getMemberPrice();

        // Sets the first quantity and minimum-purchase tip before any spec row exists.
        showMiniItemNum(bean.getMinItemBuyNum(), bean.getStoreCount());

        proImageUrl = bean.getPicUrl();
        ImageLoader.getInstance().displayImage(proImageUrl, R.drawable.ic_default_pro_bg, ivProimage);

        StringUtils2.setText(tvProname, bean.getTitle());
        StringUtils2.setText(tvStockTypeName, StringUtils2.isEmpty(bean.getStockTypeName()) ? "" : bean.getStockTypeName() + "");
        tvSkuAddressTip.setText(SpannableTextUtil.colorText(context.getString(R.string.sku_address), "", 4, context.getString(R.string.sku_address).length()));

        //设置商品信息的时候判断改商品是不是参加活动(针对团购活动)
        if (!StringUtils2.isEqual(bean.getMemberPrice(), bean.getPrice()) || !StringUtils2.isEqual(bean.getGroupPrice(), bean.getPrice())) {
            tvOriginalprice.setVisibility(businessType == OPERATION_TYPE_ADD_CART || StringUtils2.isEqual(tvCurrentprice.getText().toString(), bean.getPrice()) ? View.GONE : View.VISIBLE);
            StringUtils2.setText(tvOriginalprice, "" + bean.getPrice());
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        llytProPrice.setVisibility(View.VISIBLE);
        llytProSkuPronum.setVisibility(View.VISIBLE);
        if (bean.getIsPromotion() == 1) {
            showLevelLabel(bean.getLevelName(), bean.getSvipLabel());
        }
        // Seeds the result map with product-level stock, promotion flag and product id, so these
        // entries exist even if no SKU is selected.
        selectValue.put(KEY_SELECT_TOTAL_PRO, proStockNum);
        selectValue.put(KEY_SELECT_PROMOTION, String.valueOf(bean.getIsPromotion()));
        selectValue.put(KET_SELECT_PRO_ID, proId);
    }


    /**
     * 判断商品有没有sku
     *
     * @return true 有sku false 没有sku
     */
    private boolean hasSku() {
        // true when the product has at least one spec group; needs setProDetailBean to have set a
        // non-null array first.
        return skuPropsList.length != 0;
    }

    /**
     * 设置操作类型和业务类型
     *
     * @param operationType 0:加入购物车 1:去购买 2:直接购买 3:开团
     * @param businessType  业务类型，0为积分兑换
     */
    public void setOperationType(int operationType, int businessType) {
        // Puts empty RegionCode and ProcessingId entries into the result map on every call, so a
        // reload clears the processing pick and validate can always read ProcessingId.
        this.operationType = operationType;
        this.businessType = businessType;
        selectValue.put("RegionCode", "");
        selectValue.put("ProcessingId", "");
        // Points mode: shows the points amount and hides the unit, quantity controls and price
        // row.
        if (businessType == OPERATION_TYPE_ADD_CART) {
            findViewById(R.id.llyt_proExchangePoint).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_prosku_unit).setVisibility(View.GONE);
            StringUtils2.setText(tvExchagePointNum, String.valueOf(skuInfoBean.getExchangePoint()));
            proNumOperationLl.setVisibility(View.GONE);
            llytProPrice.setVisibility(View.GONE);
        } else if (businessType == OPERATION_TYPE_DIRECT_BUY) {
            cardView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) llytProPrice.getLayoutParams();
            param.topMargin = DensityUtils.dip2px(context, 0);
            llytProPrice.setLayoutParams(param);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvProname.getLayoutParams();
            params.topMargin = DensityUtils.dip2px(context, 5);
            tvProname.setLayoutParams(params);
            ImageLoader.getInstance().displayImage(proImageUrl, R.drawable.ic_default_pro_bg, ivCard);
            ivProimage.setVisibility(View.GONE);
            tvOriginalprice.setVisibility(View.GONE);
        } else if (businessType == OPERATION_TYPE_OPEN_GROUP) {
            llytProSkuPronum.setVisibility(View.GONE);
        }

        //生产第一部分，那就是商品的商品规则属性
        createSkuItemList();
        //库存类型为1、2时不校验收货地址
        if (NumberUtils.toInt(stockType) == 1 || NumberUtils.toInt(stockType) == 2) {
        } else {
            if (businessType != 1) {
            } else {
                if (hasNextDayDelivery()) {
                    rlSkuAddress.setVisibility(View.VISIBLE);
                    // Next-day stock decides availability. With no stored address the user must
                    // pick a region first, so the spec rows and buttons are blocked and the early
                    // return below skips the normal setup.
                    if (isJugeByNextDayStoreCount()) {
                        if (StringUtils2.isEmpty(skuInfoBean.getNextDayAddress())) {
                            StringUtils2.setText(tvSkuAddress, "");
                            StringUtils2.setText(tvProstocknum, "");
                            setBuyNowUnEnable();
                            setSkuOpration(false);
                            btnAddcart.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.VISIBLE : View.GONE);
                            if (operationType == OPERATION_TYPE_ADD_CART) {
                                btnAddcart.setClickable(false);
                                btnAddcart.setText("");
                            } else {
                                btnBugnow.setClickable(false);
                                btnBugnow.setText("");
                            }
                            btnBugnow.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.GONE : View.VISIBLE);
                            isCheckNextService = true;
                        } else {
                            StringUtils2.setText(tvSkuAddress, skuInfoBean.getNextDayAddress());
                            // A known address with zero product stock blocks buying for this
                            // region and shows either the bean's stock name or the formatted
                            // count.
                            if (NumberUtils.toInt(storeCount) == 0) {
                                isCheckNextService = true;
                                setBuyNowUnEnable();
                                setSkuOpration(false);
                                btnAddcart.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.VISIBLE : View.GONE);
                                btnBugnow.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.GONE : View.VISIBLE);

                                if (operationType == OPERATION_TYPE_ADD_CART) {
                                    btnAddcart.setClickable(false);
                                    btnAddcart.setText("当前区域无法购买");
                                } else {
                                    btnBugnow.setClickable(false);
                                    btnBugnow.setText("当前区域无法购买");
                                }
                                StringUtils2.setText(tvProstocknum, StringUtils2.isEmpty(skuInfoBean.getStockName()) ? stockNumStr(storeCount) : skuInfoBean.getStockName());
                            } else {
                                isCheckNextService = false;
                            }
                        }
                    } else {
                        // Same zero-stock rule when next-day stock does not decide availability,
                        // but here the address row may be empty.
                        StringUtils2.setText(tvSkuAddress, StringUtils2.isEmpty(skuInfoBean.getNextDayAddress()) ? "" : skuInfoBean.getNextDayAddress());
                        if (NumberUtils.toInt(storeCount) == 0) {
                            isCheckNextService = true;
                            setBuyNowUnEnable();
                            setSkuOpration(false);
                            btnAddcart.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.VISIBLE : View.GONE);
                            btnBugnow.setVisibility(operationType == OPERATION_TYPE_ADD_CART ? View.GONE : View.VISIBLE);
                            if (operationType == OPERATION_TYPE_ADD_CART) {
                                btnAddcart.setClickable(false);
                                btnAddcart.setText("当前区域无法购买");
                            } else {
                                btnBugnow.setClickable(false);
                                btnBugnow.setText("当前区域无法购买");
                            }
                            StringUtils2.setText(tvProstocknum, StringUtils2.isEmpty(skuInfoBean.getStockName()) ? stockNumStr(storeCount) : skuInfoBean.getStockName());
                        } else {
                            isCheckNextService = false;
                        }
                    }
                } else {
                    rlSkuAddress.setVisibility(View.GONE);
                    isCheckNextService = false;
                }
            }
        }
        miniBuyItemTipTv.setText("");
        tvLimitTip.setText("");
        showLevelLabel(skuInfoBean.getLevelName(), skuInfoBean.getSvipLabel());
        etPronum.clearFocus();
        // Group buying ignores earlier purchases, so the bought count is 0 for the limit math in
        // setLimitTip.
        selectSkuBuyNum = operationType == OPERATION_TYPE_OPEN_GROUP ? 0 : skuInfoBean.getBuyItemNum();
        if (operationType == OPERATION_TYPE_OPEN_GROUP) {
            groupPrice = skuInfoBean.getGroupPrice();
            StringUtils2.setText(tvCurrentprice, skuInfoBean.getGroupPrice());
            initPrice(skuInfoBean.getPrice(), skuInfoBean.getGroupPrice());
            // A group limit of 0 falls back to the ordinary limit, e.g. group 0 and ordinary 3
            // shows a limit of 3.
            if (skuInfoBean.getGroupLimitQuantity() == 0) {
                setLimitTip(skuInfoBean.getLimitQuantity());
            } else {
                setLimitTip(skuInfoBean.getGroupLimitQuantity());
            }
        } else {
            StringUtils2.setText(tvCurrentprice, skuInfoBean.getMemberPrice());
            initPrice(skuInfoBean.getPrice(), skuInfoBean.getMemberPrice());
            setLimitTip(skuInfoBean.getLimitQuantity());
        }
        // Leaves the dialog in the blocked state set above until a region pick triggers a reload.
        if (isCheckNextService) {
            return;
        }
        setSkuOpration(true);
        // An empty category id excludes no row, so every option of every row gets a fresh stock
        // count.
        updateSkuClickable("");
        // Flag 0 refreshes stock, matching and quantity without resetting the limit info.
        setSkuState(STATUS_ZERO);
        // 默认都可点击
        btnBugnow.setClickable(true);
        btnAddcart.setClickable(true);
        // 售卖状态
        switch (skuInfoBean.getItemStatus()) {
            case STATUS_ZERO: {
                switch (operationType) { // 0 加入购物车
                    case OPERATION_TYPE_ADD_CART:
                        btnAddcart.setText("");
                        btnAddcart.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        btnBugnow.setVisibility(View.GONE);
                        btnAddcart.setVisibility(View.VISIBLE);
                        break;
                    case OPERATION_TYPE_TO_BUY:
                    case OPERATION_TYPE_OPEN_GROUP:
                        btnBugnow.setText("");
                        btnBugnow.setVisibility(View.VISIBLE);
                        btnAddcart.setVisibility(View.GONE);
                        btnBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        break;
                    default:
                        btnBugnow.setVisibility(View.VISIBLE);
                        btnAddcart.setVisibility(View.GONE);
                        if (skuInfoBean.getIsPreSale() == 0) {
                            btnBugnow.setText("");
                            btnBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        } else {
                            btnBugnow.setText("");
                            btnBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        }
                        break;
                }
                break;
            }
            case STATUS_ONE:
                btnBugnow.setVisibility(View.VISIBLE);
                setBuyNowUnEnable();
                btnAddcart.setVisibility(View.GONE);
                btnBugnow.setText("");
                break;
            case STATUS_TWO:
                btnBugnow.setVisibility(View.VISIBLE);
                setBuyNowUnEnable();
                btnAddcart.setVisibility(View.GONE);
                btnBugnow.setText("");
                break;
            case STATUS_THREE:
                btnBugnow.setVisibility(View.VISIBLE);
                setBuyNowUnEnable();
                btnAddcart.setVisibility(View.GONE);
                btnBugnow.setText("");
                break;
            default:
                break;
        }
        // Quantity defaults: with stock 3 and minimum 5 it shows 3 and disables buying. With stock
        // 10, minimum 5 and 2 in cart it shows 3. When the minimum equals the cart count the
        // difference is 0 and 1 is used, and a negative difference also gives 1.
        int minBuy = selectSkuMiniBuyItemNum;
        // This local shadows the storeCount field and is the bean's numeric count.
        int storeCount = skuInfoBean.getStoreCount();
        if (storeCount > 0) {
            if (minBuy > storeCount) {
                miniBuyItemTipTv.setVisibility(View.VISIBLE);
                miniBuyItemTipTv.setText(String.format("(%s件起售，当前库存不足)", minBuy + ""));
                sv_sku.scrollTo(0, ll_sku.getHeight());
                setBuyNowUnEnable();
                etPronum.setText(String.valueOf(skuInfoBean.getStoreCount()));
                ivSubtractpronum.setBackgroundResource(R.drawable.ic_pro_sku_je);
            } else {
                if (minBuy > 0) {
                    sv_sku.scrollTo(0, ll_sku.getHeight());
                    miniBuyItemTipTv.setVisibility(View.VISIBLE);
                    miniBuyItemTipTv.setText(String.format("", minBuy + ""));
                    int priceNum = ((minBuy - skuInfoBean.getShoppingCartNum()) == 0) ? 1 : (minBuy - skuInfoBean.getShoppingCartNum());
                    if (priceNum <= 0) {
                        etPronum.setText(String.valueOf(1));
                    } else {
                        etPronum.setText(String.valueOf(priceNum));
                    }
                    ivSubtractpronum.setBackgroundResource(R.drawable.ic_pro_sku_je);
                } else {
                    etPronum.setText(String.valueOf(1));
                }
            }
        } else {
            // Zero stock shows "0"; the watcher then disables buying for that text.
            etPronum.setText("0");
            setBuyNowUnEnable();
        }
    }

    /**
     * true when next-day delivery is the only delivery type, or when other types exist but their
     * stock parses to 0. E.g. [next-day, normal] with otherStockCount "0" gives true, with "5"
     * gives false. Without any next-day type both branches give false.
     */
    private boolean isJugeByNextDayStoreCount() {
        return hasNextDayDelivery() && skuInfoBean.getDeliveryTypeList().size() == 1 ||
                (hasNextDayDelivery() && skuInfoBean.getDeliveryTypeList().size() != 1 && (NumberUtils.toInt(skuInfoBean.getOtherStockCount()) == 0));
    }

    /**
     * Linear scan that stops at the first next-day type; an empty delivery list gives false.
     */
    private boolean hasNextDayDelivery() {
        boolean hasNextDayDelivery = false;
        for (int i = 0; i < skuInfoBean.getDeliveryTypeList().size(); i++) {
            if (skuInfoBean.getDeliveryTypeList().get(i).isNextDayDelivery()) {
                hasNextDayDelivery = true;
                break;
            }
        }
        return hasNextDayDelivery;
    }

    //控制sku操作是否可以点击
    public void setSkuOpration(boolean canClick) {
        ivAddpronum.setClickable(canClick);
        ivSubtractpronum.setClickable(canClick);
        etPronum.setFocusable(canClick);
        etPronum.setFocusableInTouchMode(canClick);
        for (int j = 0; j < proSkuItemViewList.size(); j++) {
            proSkuItemViewList.get(j).getSkuRadioGroup().setEnabled(canClick);
            for (int i = 0; i < proSkuItemViewList.get(j).getSkuRadioGroup().getViewList().size(); i++) {
                if (!canClick) { //不可以点击
                    proSkuItemViewList.get(j).getSkuRadioGroup().setCbUnavailable(proSkuItemViewList.get(j).getSkuRadioGroup().getViewList().get(i));
                } else {
                    proSkuItemViewList.get(j).getSkuRadioGroup().setCbNormal(proSkuItemViewList.get(j).getSkuRadioGroup().getViewList().get(i));
                }
            }
        }
    }

    /* 生产第一部分，那就是商品的商品规则属性 */
    private void createSkuItemList() {
        //生产商品的原列表对象
        createProSkuMneu();
        createProTasteMenu();
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        if (skuPropsList != null) {
            if (skuPropsList.length > 1) {
                attributes.height = defaultDisplay.getHeight() * 2 / 3 + DensityUtils.getScaledSize(context, 320);
            } else if (skuPropsList.length == 1) {
                attributes.height = defaultDisplay.getHeight() / 2 + DensityUtils.getScaledSize(context, 520);
            } else {
                attributes.height = defaultDisplay.getHeight() / 2 + DensityUtils.getScaledSize(context, 250);
            }
        } else {
            attributes.height = defaultDisplay.getHeight() / 2 + DensityUtils.getScaledSize(context, 250);
        }
        getWindow().setAttributes(attributes);
    }

    //加工工艺选择菜单
    private void createProTasteMenu() {
        // Cleared first so a rebuild never shows two processing rows; an empty or null list leaves
        // the row empty.
        llProSkuTaste.removeAllViews();
        if (CollectionUtils.isEmpty(processingBeanList)) return;

        // Wraps the processing options in a made-up spec group so ProSkuItemNewView can show them.
        // Each option's name is its item name, a newline, then the fee, which is left blank when
        // it is "0.00" or empty. Each option gets a store count of "100".
        ProSkuPropsBean.Value[] tasteValuseList = new ProSkuPropsBean.Value[processingBeanList.size()];
        ProSkuPropsBean taste = new ProSkuPropsBean();
        for (int i = 0; i < processingBeanList.size(); i++) {
            ProSkuPropsBean.Value value = taste.new Value();
            String fee=!StringUtils2.isEqual("0.00",processingBeanList.get(i).getProcessingFee())&&!StringUtils2.isEmpty(processingBeanList.get(i).getProcessingFee())
                    ? "" + processingBeanList.get(i).getProcessingFee():"";
            value.setValueId(processingBeanList.get(i).getProcessingId());
            value.setName(processingBeanList.get(i).getProcessingItemName()+"\n"+fee);
            value.setStoreCount("100");

            tasteValuseList[i] = value;
            taste.setPropName(StringUtils2.isEmpty(skuInfoBean.getProcessingTitle()) ? ""
                    : skuInfoBean.getProcessingTitle());
            taste.setValues(tasteValuseList);
        }
        ProSkuItemNewView skuItemView = new ProSkuItemNewView(context);
        skuItemView.setSkuSelectListener(new ProSkuItemNewView.ISkuSelectListener() {
            @Override
            public void skuSelectListener(int itemCheckedIndex, String skuCategoryId, int skuCategoryCheckedItemIndex) {
                // An itemCheckedIndex of 1 clears the stored ProcessingId and hides the remark.
                // Any other value stores the id of the processing entry at the checked index and
                // shows its remark when that is not empty.
                if (itemCheckedIndex == 1) {
                    selectValue.put("ProcessingId", "");
                    tvSkuTaste.setVisibility(View.GONE);
                } else {
                    selectValue.put("ProcessingId", processingBeanList.get(skuCategoryCheckedItemIndex).getProcessingId());
                    tvSkuTaste.setVisibility(StringUtils2.isEmpty(processingBeanList.get(skuCategoryCheckedItemIndex).getRemark())?View.GONE:View.VISIBLE);
                    StringUtils2.setText(tvSkuTaste,processingBeanList.get(skuCategoryCheckedItemIndex).getRemark());
                }
            }

            @Override
            public void selectSkuListener(int itemCheckedIndex) {

            }
        });
        skuItemView.setOperatottpeType(getOperationType());
        skuItemView.setData(taste);
        // Gives each processing option a fixed 40dp height once setData has created the
        // checkboxes.
        for (int i = 0; i < skuItemView.getSkuRadioGroup().getChildCount(); i++) {
            CheckBox childAt = (CheckBox) skuItemView.getSkuRadioGroup().getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(context, 40.0f);
            layoutParams.width = DensityUtils.dip2px(context, -2f);
            childAt.setLayoutParams(layoutParams);
        }
        llProSkuTaste.addView(skuItemView);
    }

    //生产SKU列表
    private void createProSkuMneu() {
        // All three are cleared so rebuilds after a reload do not keep old rows or old
        // single-value groups.
        proSkuItemViewList.clear();
        tempSelectList.clear();
        llProskuitemlist.removeAllViews();

        if (skuPropsList != null && skuPropsList.length > 0) {
            for (int i = 0; i < skuPropsList.length; i++) {
                ProSkuPropsBean proSkuPropsBean = skuPropsList[i];
                ProSkuItemNewView skuItemView = new ProSkuItemNewView(context);
                // The dialog itself receives spec taps, which come back through skuSelectListener.
                skuItemView.setSkuSelectListener(this);
                skuItemView.setOperatottpeType(getOperationType());
                skuItemView.setData(proSkuPropsBean);
                // A group with only one value is recorded by the id group its row reports right
                // after setData, so getSelectValue can match it even if the user never taps it.
                if (proSkuPropsBean.getValues().length == 1) {
                    tempSelectList.add(skuItemView.getSelectSkuIdGroup());
                }
                proSkuItemViewList.add(skuItemView);
                llProskuitemlist.addView(skuItemView);
            }
        } else {
            // 如果没有sku则直接设为true
            isSelectedFullSkuItem = true;
            selectValue.put(ProDetailSkuDialog.KEY_SELECT_SKU, "");
            selectValue.put("", "0");
            if ((selectSkuMiniBuyItemNum - selectSkuCartNum) > 0) {
                etPronum.setText(String.valueOf(selectSkuMiniBuyItemNum));
            } else {
                etPronum.setText(String.valueOf(1));
            }

        }
    }

    /**
     * 重置限购信息,规格之间切换的时候调用
     */
    private void resetLimitInfo() {
        if (operationType == OPERATION_TYPE_OPEN_GROUP) {
            setLimitTip(skuInfoBean.getGroupLimitQuantity());
        } else if (operationType == OPERATION_TYPE_ADD_CART) {
            tvLimitTip.setText("");
            selectSkuMiniBuyItemNum = selectSkuMiniBuyItemNum - selectSkuCartNum;
        } else {
            tvLimitTip.setText("");
        }
        limitNum = 0;
        selectSkuLimitNum = 0;
        miniBuyItemTipTv.setText("");
        if (selectSkuMiniBuyItemNum > 0) {
            etPronum.setText(String.valueOf(selectSkuMiniBuyItemNum));
        } else {
            etPronum.setText(String.valueOf(1));
        }
    }

    /**
     * 更新是否可选状态显示
     *
     * @param skuCategoryId 分类id
     */
    private void updateSkuClickable(String skuCategoryId) {
        SparseArray<ProSkuPropsBean> skuPropsMap = new SparseArray<>();
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            //我们只计算非本组的库存，因为本组为刚变化的状态 不可用
            ProSkuItemNewView view = proSkuItemViewList.get(i);
            if (!skuCategoryId.equals(view.getSkuCategoryId())) {
                // The key is the row index, which getSkuItemsCountInfo returns as viewIndex to
                // find the row again.
                skuPropsMap.put(i, view.getModel());
            }
        }
        ArrayList<SkuViewStoreCountBean> viewStoreList = getSkuItemsCountInfo(skuPropsMap);
        if (viewStoreList.size() > 0) {
            for (SkuViewStoreCountBean item : viewStoreList) {
                proSkuItemViewList.get(item.getViewIndex()).updateGroupItem(item.getPostion(), item.getStoreCount());
            }
        }
        if (businessType == OPERATION_TYPE_ADD_CART) {
        } else {
            if (NumberUtils.toInt(stockType) == 1 || NumberUtils.toInt(stockType) == 2 || !hasNextDayDelivery()) return;
            if (!isJugeByNextDayStoreCount()) return;
            if (StringUtils2.isEmpty(skuInfoBean.getNextDayAddress())) {
                setSkuOpration(false);
            }
        }
    }

    /**
     * @param proSkuMap 未选择的分类控件
     * @return 获取未选择的分类控件其余控件的skuId
     */
    private ArrayList<SkuViewStoreCountBean> getSkuItemsCountInfo(SparseArray<ProSkuPropsBean> proSkuMap) {
        ArrayList<SkuViewStoreCountBean> stringArrayList = new ArrayList<>();
        for (int i = 0; i < proSkuMap.size(); i++) {// 遍历每一个分类
            int key = proSkuMap.keyAt(i);
            ProSkuPropsBean model = proSkuMap.valueAt(i);
            String selectSkuIdGroup = model.getPropId() + "";
            ProSkuPropsBean.Value[] values = model.getValues();
            for (int j = 0; j < values.length; j++) { // 遍历每一个分类的所有规格控件
                String singSkuId = selectSkuIdGroup + ":" + values[j].getValueId();
                String tempSkuIdGroup = "";
                for (int k = 0; k < proSkuItemViewList.size(); k++) {
                    if (k == key) {// 当前分类循环
                        tempSkuIdGroup += singSkuId + ";";
                    } else {// 其他分类
                        String selectSkuIdGroup1 = proSkuItemViewList.get(k).getSelectSkuIdGroup();
                        // Rows with nothing picked add nothing, so unpicked groups widen the
                        // match; with only 1:10 set, every SKU of that color counts.
                        tempSkuIdGroup += !StringUtils2.isEmpty(selectSkuIdGroup1) ? selectSkuIdGroup1 + ";" : "";
                    }
                }
                //虚拟的可选规格id组
                tempSkuIdGroup = tempSkuIdGroup.substring(0, tempSkuIdGroup.length() - 1);
                int singSkuNum = 0; // 当前规格的库存数
                for (ProSkuIdInfoBean proSkuIdInfoBean : proSkuIdInfoList) { // 计算库存
                    if (isSkuPropGroupContains(proSkuIdInfoBean.getProPpathIdMap().getSkuPropsGroup(), tempSkuIdGroup)) {
                        singSkuNum += proSkuIdInfoBean.getProSkuItemInfo().getQuantity();
                    }
                }
                SkuViewStoreCountBean viewStoreCountBean = new SkuViewStoreCountBean();
                viewStoreCountBean.setPostion(j);
                viewStoreCountBean.setStoreCount(singSkuNum);
                viewStoreCountBean.setViewIndex(key);
                viewStoreCountBean.setValue(values[j]);
                stringArrayList.add(viewStoreCountBean);
            }
        }
        return stringArrayList;
    }

    /**
     * @param skuPropGroup 当前sku组（"规格id:值id"以";"连接）
     * @param tempSkuGroup 随机sku组
     * @return 是否存在的状态（每一项须与当前sku组的某一项完全相同）
     */
    private boolean isSkuPropGroupContains(String skuPropGroup, String tempSkuGroup) {
        String str[] = tempSkuGroup.split(";");
        for (int i = 0; i < str.length; i++) {
            if (!Arrays.asList(skuPropGroup.split(";")).contains(str[i])) {
                return false;
            }
        }
        return true;

    }

    /**
     * 设置sku的状态：选定或者没有选
     *
     * @param flag 1 选定
     */
    private void setSkuState(int flag) {
        // Flag 1, sent by the spec rows on a pick, resets the limits and shows the product picture
        // again; flag 0 skips both.
        if (flag == 1) {
            resetLimitInfo();
            promotionLimitQuantityTips=skuInfoBean.getPromotionLimitQuantityTips();
            ImageLoader.getInstance().displayImage(skuInfoBean.getPicUrl(), R.drawable.ic_default_pro_bg, ivProimage);
        }
        isSelectedFullSkuItem = false;
        // Resets stock to the product total first; getAllSelectProSkuIdInfoList overwrites it only
        // when the selection is complete.
        proStockNum = NumberUtils.toInt(storeCount);
        proStockName = skuInfoBean.getStockName();
        List<String> selectOkList = new ArrayList<>();
        Map<Integer, ProSkuPropsBean> notCompValue = new HashMap<>();
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (!StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                selectOkList.add(proSkuItemViewList.get(i).getSelectSkuIdGroup());
            } else {
                notCompValue.put(i, proSkuItemViewList.get(i).getModel());
            }
        }
        // Collects the picked id groups in row order and lets the matcher load SKU data for a
        // complete selection.
        getAllSelectProSkuIdInfoList(selectOkList);
        StringUtils2.setText(tvProstocknum, StringUtils2.isEmpty(proStockName) ? stockNumStr(proStockNum + "") : proStockName);
        etPronum.setSelection(etPronum.getText().length());
        tvOverLimitAccount.setVisibility(View.GONE);
        setBuyNowEnable();
        // The quantity is set last, so it wins over any value set during matching: 0 for no stock,
        // else the stored minimum or 1.
        if (proStockNum == 0) {
            etPronum.setText("0");
        } else {
            if (selectSkuMiniBuyItemNum > 0) {
                etPronum.setText(String.valueOf(selectSkuMiniBuyItemNum));
            } else {
                etPronum.setText(String.valueOf(1));
            }
        }
    }

    /**
     * Package mode hides price, address and quantity controls and shows the package count, with a
     * different text when the needed count exceeds stock. The name group, e.g. "Color: Red;Size:
     * L", is then split on ";". Row i checks the option whose value equals the trimmed text after
     * ':' in part i, so every row needs such a part.
     */
    public void setSelectSkuNameGroup(StringBuffer selectSkuNameGroup, String packageSkuNum, boolean isPackage) {
        this.selectSkuNameGroup = selectSkuNameGroup;
        this.isPackage = isPackage;
        llytProPrice.setVisibility(View.GONE);
        tvOriginalprice.setVisibility(View.GONE);
        rlSkuAddress.setVisibility(View.GONE);
        llytProSkuPronum.setVisibility(View.GONE);
        proNumOperationLl.setVisibility(View.GONE);
        packageNumInfoTv.setVisibility(View.VISIBLE);
        if (NumberUtils.toInt(0, packageSkuNum) > skuInfoBean.getStoreCount()) {
            packageNumInfoTv.setText(String.format("", packageSkuNum, skuInfoBean.getStoreCount()));
        } else {
            packageNumInfoTv.setText(String.format("", packageSkuNum));
        }
        if (selectSkuNameGroup == null || selectSkuNameGroup.length() == 0) {
            return;
        }

        String[] skuNameGroup = selectSkuNameGroup.toString().contains(";") ? selectSkuNameGroup.toString().split(";") : new String[]{selectSkuNameGroup.toString()};

        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            String content = skuNameGroup[i].split(":")[1].trim();
            MultiLineRadioGroup radioGroup = proSkuItemViewList.get(i).getSkuRadioGroup();

            for (int j = 0; j < radioGroup.getChildValues().size(); j++) {

                if (radioGroup.getChildValues().get(j).equals(content)) {
                    radioGroup.setItemChecked(j);
                    proSkuItemViewList.get(i).setSelectSkuIdGroup(j);
                }
            }
        }
    }

    /**
     * Sets the quantity for a minimum purchase. Stock below the minimum shows a shortage tip and
     * the stock count; add-to-cart and direct-buy then subtract the cart count, other modes the
     * bought count. E.g. minimum 6, cart 2 and stock 3 gives 4, capped to 3; a difference of 0 or
     * less gives 1.
     */
    private void showMiniItemNum(int minItemBuyNum, int storeCount) {
        // The cross-border tip text is only filled here; whether it shows is decided by
        // validateMaxCrossBorderProductAmount and setSkuState.
        if (NumberUtils.toDouble(0.00, skuInfoBean.getMaxCrossBorderProductAmount()) != 0) {
            StringUtils2.setText(tvOverLimitAccount, String.format("海关规定多件的总计不能超¥%s，请分多次购买。\n", skuInfoBean.getMaxCrossBorderProductAmount()));
        } else {
            tvOverLimitAccount.setVisibility(View.GONE);
        }
        if (minItemBuyNum > 0) {
            miniBuyItemTipTv.setVisibility(View.VISIBLE);
            if (storeCount < minItemBuyNum) {
                miniBuyItemTipTv.setText(String.format("(商品%s件起售，当前库存不足)", minItemBuyNum + ""));
                ivSubtractpronum.setBackgroundResource(R.drawable.ic_pro_sku_je);
                etPronum.setText(String.valueOf(storeCount));
            } else {
                miniBuyItemTipTv.setText(String.format("", minItemBuyNum + ""));
                etPronum.setText(String.valueOf(minItemBuyNum));
                ivSubtractpronum.setBackgroundResource(R.drawable.ic_reduce_enable);
            }
            if (getOperationType() == OPERATION_TYPE_ADD_CART || getOperationType() == OPERATION_TYPE_DIRECT_BUY) {//加入购物车或直接购买时扣除购物车中的数量
                int val = minItemBuyNum - selectSkuCartNum;
                if (val <= 0) {
                    etPronum.setText(String.valueOf(1));
                } else if (storeCount < val) {
                    etPronum.setText(String.valueOf(storeCount));
                } else {
                    etPronum.setText(String.valueOf(val));
                }
            } else {
                int val = minItemBuyNum - selectSkuBuyNum;
                if (val <= 0) {
                    etPronum.setText(String.valueOf(1));
                } else {
                    etPronum.setText(String.valueOf(val));
                }
            }
        } else {
            miniBuyItemTipTv.setText("");
            ivSubtractpronum.setBackgroundResource(R.drawable.ic_reduce_enable);
        }
    }

    /**
     * 获取商品详细信息,刷新页面
     */
    private void getSkuInfo(String rInfo) {
        // Stores the region for paramsMap and asks the presenter for this product's SKU info in
        // that region. A null or "0" package id is sent as empty. The answer comes back through
        // itemSkuInfo in setListener.
        reginCode = rInfo;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("CustomerId", AppSession.getCustomerId());
        paramsMap.put("ItemId", proId);// 商品id
        paramsMap.put("StockType", stockType);
        paramsMap.put("RegionCode", rInfo);
        paramsMap.put("PackageId", packageId == null || "0".equals(packageId) ? "" : packageId);
        proSkuPresenter.loadSkuInfo(paramsMap);
    }

    /**
     * 展示图片
     *
     * @param picUrl 图片url
     */
    private void showSkuPic(String picUrl) {
        // Falls back to the product picture when the SKU has none, and records the chosen URL for
        // the result map and the cart animation.
        if (!StringUtils2.isEmpty(picUrl)) {
            proImageUrl = picUrl;
        } else {
            proImageUrl = skuInfoBean.getPicUrl();
        }
        selectValue.put(ProDetailSkuDialog.KEY_SELECT_IMG, proImageUrl);
        ImageLoader.getInstance().displayImage(proImageUrl, ivProimage);
    }

    /**
     * 限购提示 仅在购买数量大于促销数量显示
     */
    private void checkPromotionLimit(String originalPrice,String promotionPrice) {
        // Shows the tip only for promoted products (flag 1) with a promotion limit and a quantity
        // above it, e.g. limit "2" and quantity 3. The tip text is refreshed whenever a limit
        // exists, even while hidden.
        boolean isShowVisible = skuInfoBean.getIsPromotion() == 1 && !StringUtils2.isEmpty(promotionLimitQuantity) && (NumberUtils.toInt(promotionLimitQuantity) < NumberUtils.toInt(etPronum.getText().toString()));
        tvLImitQuatityTip.setVisibility(isShowVisible ? View.VISIBLE : View.GONE);
        if(!StringUtils2.isEmpty(promotionLimitQuantity)) {
            StringUtils2.setText(tvLImitQuatityTip,promotionLimitQuantityTips);
        }
        StringUtils2.setText(tvCurrentprice, promotionPrice);
        if (isShowVisible) {
            sv_sku.scrollTo(0, ll_sku.getHeight());
        }
    }

    //处理规格选择
    private List<ProSkuIdInfoBean> getAllSelectProSkuIdInfoList(List<String> selectList) {
        // For each SKU entry, the flag is true only when every picked id group is among its path
        // tokens. With an empty pick list the flag keeps its previous value, which starts false.
        // Each entry is marked with the result.
        boolean isSuccess = false;
        List<ProSkuIdInfoBean> notSuccessProSkuIdInfoList = new ArrayList<>();
        for (int i = 0; i < proSkuIdInfoList.size(); i++) {

            //判断是不是满足了所有的商品的规格
            if (selectList.size() != 0) {
                for (int j = 0; j < selectList.size(); j++) {
                    if (!Arrays.asList(proSkuIdInfoList.get(i).getProPpathIdMap().getSkuPropsGroup().split(";"))
                            .contains(selectList.get(j))) {
                        isSuccess = false;
                        break;
                    } else {
                        isSuccess = true;
                    }
                }
            }
            proSkuIdInfoList.get(i).setSelected(isSuccess);

            ProSkuItemInfoBean proSkuItemInfo = proSkuIdInfoList.get(i).getProSkuItemInfo();

            // A match that covers as many picks as there are spec groups is the one chosen SKU.
            // Its stock, picture, prices, promotion, limit, cart, bought and minimum values are
            // copied into fields and the result map, and the loop stops.
            if (isSuccess && selectList.size() == skuInfoBean.getSkuProps().length) {
                // 选择了所有的sku
                isSelectedFullSkuItem = true;
                proStockNum = proSkuItemInfo.getQuantity();
                showSkuPic(proSkuIdInfoList.get(i).getProSkuItemInfo().getPicUrl());
                promotionLimitQuantity = proSkuItemInfo.getPromotionLimitQuantity();
                promotionLimitQuantityTips = proSkuItemInfo.getPromotionLimitQuantityTips();
                price = proSkuItemInfo.getPrice();
                memberPrice = proSkuItemInfo.getMemberPrice();
                checkPromotionLimit(proSkuItemInfo.getPrice(), operationType == OPERATION_TYPE_OPEN_GROUP ? proSkuItemInfo.getGroupPrice() : proSkuItemInfo.getMemberPrice());

                selectValue.put(KEY_SELECT_TOTAL_PRO, proStockNum);
                selectValue.put(KEY_SELECT_PRICE, proSkuItemInfo.getMemberPrice());
                selectValue.put("", proSkuIdInfoList.get(i).getSkuId());
                selectValue.put(KEY_SELECT_SKU, proSkuIdInfoList.get(i).getProPpathIdMap().getSkuPropsGroup());
                selectValue.put(ProDetailSkuDialog.KEY_SELECT_PROMOTION, String.valueOf(proSkuIdInfoList.get(i).getProSkuItemInfo().getIsPromotion()));
                String levelName = proSkuItemInfo.getLevelName();
                int limitQuantity = proSkuItemInfo.getLimitQuantity();
                selectSkuLimitNum = limitQuantity;
                selectSkuBuyNum = operationType == OPERATION_TYPE_OPEN_GROUP ? 0 : proSkuItemInfo.getBuyItemNum();
                selectSkuCartNum = proSkuItemInfo.getShoppingCartNum();
                selectSkuMiniBuyItemNum = proSkuItemInfo.getMinItemBuyNum();
                // Takes the minimum as the quantity only when stock covers it; otherwise
                // showMiniItemNum below sets the stock-limited value.
                if (selectSkuMiniBuyItemNum > 0 && proStockNum >= selectSkuMiniBuyItemNum) {
                    etPronum.setText(String.valueOf(selectSkuMiniBuyItemNum));
                }

                if (operationType == OPERATION_TYPE_OPEN_GROUP) {
                    // The SKU limit wins when it is positive and below the group limit, or when
                    // the group limit is 0. E.g. SKU 3 and group 5 gives 3, SKU 0 and group 5
                    // gives 5, and both 0 gives 0, meaning no limit.
                    if ((limitQuantity > 0 && limitQuantity < skuInfoBean.getGroupLimitQuantity())
                            || skuInfoBean.getGroupLimitQuantity() == 0) {// 0不限购
                        setLimitTip(limitQuantity);
                    } else {
                        setLimitTip(skuInfoBean.getGroupLimitQuantity());
                    }
                    groupPrice = proSkuItemInfo.getGroupPrice();

                    StringUtils2.setText(tvCurrentprice, proSkuItemInfo.getGroupPrice());
                    if (!StringUtils2.isEqual(proSkuItemInfo.getGroupPrice(), proSkuItemInfo.getPrice())) {
                        tvOriginalprice.setVisibility((businessType == OPERATION_TYPE_ADD_CART || (StringUtils2.isEqual(tvCurrentprice.getText().toString(), proSkuItemInfo.getPrice()))) || isPackage ? View.GONE : View.VISIBLE);
                        StringUtils2.setText(tvOriginalprice, "" + proSkuItemInfo.getPrice());
                        showLevelLabel(levelName, proSkuItemInfo.getSvipLabel());
                    } else {
                        tvOriginalprice.setVisibility(View.GONE);
                    }
                } else {
                    setLimitTip(limitQuantity);
                    selectValue.put(KEY_SELECT_PRICE, proSkuItemInfo.getMemberPrice());
                    StringUtils2.setText(tvCurrentprice, proSkuItemInfo.getMemberPrice());
                    if (!StringUtils2.isEqual(proSkuItemInfo.getMemberPrice(), proSkuItemInfo.getPrice())) {
                        tvOriginalprice.setVisibility(businessType == OPERATION_TYPE_ADD_CART || StringUtils2.isEqual(tvCurrentprice.getText().toString(), proSkuItemInfo.getPrice()) || isPackage ? View.GONE : View.VISIBLE);
                        StringUtils2.setText(tvOriginalprice, "" + proSkuItemInfo.getPrice());
                        showLevelLabel(levelName, proSkuItemInfo.getSvipLabel());
                    } else {
                        tvOriginalprice.setVisibility(View.GONE);
                    }
                    // A package needing more items than this SKU's stock gets the shortage text;
                    // otherwise a positive package count is shown.
                    if (packageNum > proStockNum) {
                        packageNumInfoTv.setText(String.format("", packageNum, proStockNum));
                    } else if (packageNum > 0) {
                        packageNumInfoTv.setText(String.format("", packageNum));
                    }
                }
                validateMiniBuyItem(NumberUtils.toInt(1, etPronum.getText().toString()));
                break;
            } else {
                //记录没有满足规格的商品详情
                notSuccessProSkuIdInfoList.add(proSkuIdInfoList.get(i));
            }
        }
        // Holds the entries checked before a full match was found; entries after the break are not
        // included.
        return notSuccessProSkuIdInfoList;
    }

    /**
     * 获取商品的规格详情对象
     */
    private List<ProSkuIdInfoBean> getProSkuIdInfo(ProPpathIdMapBean[] proSkuIdInfoList, ProSkuItemInfoBean[] itemInfoList) {
        List<ProSkuIdInfoBean> skuIdInfoBeanList = new ArrayList<>();
        if (proSkuIdInfoList != null && proSkuIdInfoList.length > 0) {
            for (int i = 0; i < proSkuIdInfoList.length; i++) {
                for (int j = 0; j < itemInfoList.length; j++) {
                    if (StringUtils2.isEqual(proSkuIdInfoList[i].getSkuId(), itemInfoList[j].getSkuId())) {
                        ProSkuIdInfoBean proSkuIdInfoBean = new ProSkuIdInfoBean();
                        proSkuIdInfoBean.setSkuId(proSkuIdInfoList[i].getSkuId());
                        proSkuIdInfoBean.setProSkuItemInfo(itemInfoList[j]);
                        proSkuIdInfoBean.setProPpathIdMap(proSkuIdInfoList[i]);
                        skuIdInfoBeanList.add(proSkuIdInfoBean);
                        break;
                    }
                }
            }
        }
        return skuIdInfoBeanList;
    }

    /**
     * 限购显示
     *
     * @param limitQuantity 限购
     */
    private void setLimitTip(int limitQuantity) {
        // Remaining amount is the limit minus the cart count in add-to-cart mode, else minus the
        // bought count. E.g. limit 5 with 2 bought leaves 3 and the tip shows both numbers; a
        // negative remainder is shown as 0. A limit of 0 or less hides the tip and keeps the old
        // remainder.
        selectSkuLimitNum = limitQuantity;
        if (limitQuantity > 0) {
            sv_sku.scrollTo(0, ll_sku.getHeight());
            tvLimitTip.setVisibility(View.VISIBLE);
            switch (operationType) {
                case OPERATION_TYPE_ADD_CART:
                    limitAvaliableNum = limitQuantity - selectSkuCartNum;
                    break;
                case OPERATION_TYPE_TO_BUY:
                case OPERATION_TYPE_DIRECT_BUY:
                case OPERATION_TYPE_OPEN_GROUP:

                    limitAvaliableNum = limitQuantity - selectSkuBuyNum;
                    break;
            }
            if (limitAvaliableNum < limitQuantity) {
                StringUtils2.setText(tvLimitTip, String.format(operationType == OPERATION_TYPE_ADD_CART ? "(商品限购%s件,还可添加%s件)" : "(商品限购%s件,还可购买%s件)", limitQuantity, limitAvaliableNum > 0 ? limitAvaliableNum : 0));
            } else {
                StringUtils2.setText(tvLimitTip, String.format("", limitQuantity));
            }
        } else {
            tvLimitTip.setVisibility(View.GONE);
        }
        // Recorded last so the watcher's "limit set but nothing remaining" check sees the new
        // value.
        limitNum = limitQuantity;
    }

    private void showLevelLabel(String levelName, String svipLabel) {
        // Business type 3 never shows the activity label. Group operation shows a fixed label in
        // the main color with no SVIP row. Otherwise a level name is shown: an SVIP customer with
        // an SVIP label gets the SVIP row and dark price text instead of the level label.
        if (businessType == OPERATION_TYPE_OPEN_GROUP) {
            tvActivityLabel.setVisibility(View.GONE);
        } else {
            if (operationType == OPERATION_TYPE_OPEN_GROUP) {
                tvActivityLabel.setVisibility(View.VISIBLE);
                tvActivityLabel.setText("");
                llSvipLabel.setVisibility(View.GONE);
                tvCurrentprice.setTextColor(context.getResources().getColor(R.color.main_color));
                tvPriceLabel.setTextColor(context.getResources().getColor(R.color.main_color));
            } else if (!StringUtils2.isEmpty(levelName) && (operationType != OPERATION_TYPE_OPEN_GROUP)) {
                tvCurrentprice.setTextColor(AppPreferenceUtils.isCustomerSvip() && !StringUtils2.isEmpty(svipLabel) ?
                        context.getResources().getColor(R.color.dark_text_color) : context.getResources().getColor(R.color.main_color));
                StringUtils2.setText(tvActivityLabel, levelName);
                tvActivityLabel.setVisibility(AppPreferenceUtils.isCustomerSvip() && !StringUtils2.isEmpty(svipLabel) ? View.GONE : View.VISIBLE);
                llSvipLabel.setVisibility(AppPreferenceUtils.isCustomerSvip() && !StringUtils2.isEmpty(svipLabel) ? View.VISIBLE : View.GONE);
                StringUtils2.setText(tvSvipLabel, svipLabel);
                ImageLoader.getInstance().displayImage(goodsTagModelWork.getSvipIconUrl(), R.drawable.ic_vip, ivSvipLabel);
                tvPriceLabel.setTextColor(AppPreferenceUtils.isCustomerSvip() && !StringUtils2.isEmpty(svipLabel) ?
                        context.getResources().getColor(R.color.dark_text_color) : context.getResources().getColor(R.color.main_color));
            } else {
                tvActivityLabel.setVisibility(View.GONE);
            }
        }
    }

    private void setBuyNowEnable() {
        // Enables both buttons; the cart button gets the main color only in add-to-cart mode.
        btnBugnow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        btnBugnow.setEnabled(true);
        if (operationType == OPERATION_TYPE_ADD_CART) {
            btnAddcart.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        } else {
            btnAddcart.setBackgroundColor(Color.parseColor(""));
        }
        btnAddcart.setEnabled(true);
    }

    /**
     * Shows the struck-through list price only when the current price differs and businessType is
     * not 2. It stays hidden in business type 0, in package mode, or when the current-price text
     * already equals the bean's list price.
     */
    private void initPrice(String price, String nowPrice) {
        if (!StringUtils2.isEqual(nowPrice, price) && businessType != 2) {
            tvOriginalprice.setVisibility(businessType == OPERATION_TYPE_ADD_CART || StringUtils2.isEqual(tvCurrentprice.getText().toString(), skuInfoBean.getPrice()) || isPackage ? View.GONE : View.VISIBLE);
            StringUtils2.setText(tvOriginalprice, "" + skuInfoBean.getPrice());
            tvOriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvOriginalprice.setVisibility(View.GONE);
        }
    }

    private void setBuyNowUnEnable() {
        // Greys out and disables both buttons whatever the operation type; a later
        // setBuyNowEnable, including one from the watcher, undoes it.
        btnBugnow.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
        btnBugnow.setEnabled(false);
        btnAddcart.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
        btnAddcart.setEnabled(false);
    }


    //sku item select listener
    @Override
    public void skuSelectListener(int flag, String skuId, int pos) {
        setSkuState(flag);
        updateSkuClickable(skuId);
    }


    @Override
    public void selectSkuListener(int pos) {
        //do not need to do something
    }

    /**
     * Sets the minus icon by whether the count is above the minimum, then clamps it. With a limit
     * and a count below it, e.g. limit 5, stock 3 and count 4, it is set back to 3 and false is
     * returned. A count above the limit, e.g. limit 2 and count 4, becomes 2. With no limit, a
     * count above a positive stock is clamped, yet true is still returned.
     */
    private boolean validateProNum(int proNumStr) {
        int totalCount = proStockNum;
        if (proNumStr > selectSkuMiniBuyItemNum) {
            ivSubtractpronum.setBackgroundResource(R.drawable.ic_reduce_enable);
        } else {
            ivSubtractpronum.setBackgroundResource(R.drawable.ic_pro_sku_je);
        }

        if (selectSkuLimitNum != 0) {
            if (selectSkuLimitNum > proNumStr) {
                // 选择的数量 大于 库存
                if (proNumStr > totalCount) {
                    etPronum.setText(String.valueOf(totalCount));
                    etPronum.setSelection(etPronum.getText().length());
                    ToastUtils.show(context, "");
                    return false;
                }
            } else {
                if (selectSkuLimitNum < proNumStr) {
                    etPronum.setText(String.valueOf(selectSkuLimitNum));
                    etPronum.setSelection(etPronum.getText().length());
                    ToastUtils.show(context, "" + selectSkuLimitNum + "");
                    return false;
                }
            }
        } else {
            if (proNumStr > totalCount && totalCount > 0) {
                etPronum.setText(String.valueOf(totalCount));
                etPronum.setSelection(etPronum.getText().length());
                ToastUtils.show(context, "");
            }
        }
        return true;
    }

    //验证字段是否合法
    public boolean validate() {
        // A package needing more items than the current stock fails before any spec check.
        if (packageNum > 0 && packageNum > proStockNum) {
            ToastUtils.show(context, String.format("该套餐所需%s件，当前库存不足", packageNum + ""));
            return false;
        }
        // In group mode, if any row reports a new SKU, the dialog closes and nothing is handed on.
        if (operationType == OPERATION_TYPE_OPEN_GROUP) {
            boolean isNewSku = false;
            if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
                for (int i = 0; i < proSkuItemViewList.size(); i++) {
                    isNewSku = isNewSku || proSkuItemViewList.get(i).isHasNewSku();
                }
            }
            // 如果是拼团，且存在新增规格时
            if (isNewSku) {
                dismiss();
                return false;
            }
        }
        //首先判断所有的规格是有所选择(适合单一选择,当sku规格下面有一种规格的时候)
        selectSkuNameGroup.setLength(0);
        boolean isSuccess = true;
        if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                if (StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    ToastUtils.show(context, "" + proSkuItemViewList.get(i).getSkuCategoryName());
                    isSuccess = false;
                    break;
                }
                selectSkuNameGroup.append(proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");
            }
            if (isSuccess && selectSkuNameGroup.length() > 0) {
                selectSkuNameGroup.deleteCharAt(selectSkuNameGroup.length() - 1);
                selectValue.put(ProDetailSkuDialog.KEY_SELECT_SKU, selectSkuNameGroup.toString());
            }
        }
        //有加工工艺时必须选择
        if (!CollectionUtils.isEmpty(processingBeanList) && StringUtils2.isEmpty(selectValue.get("ProcessingId").toString())) {
            isSuccess = false;
            ToastUtils.show(context, "");
        }
        return isSuccess;
    }

    /**
     * Joins the value part after ':' of each picked name, e.g. "Color:Red" and "Size:L" give
     * "Red,L", for the image preview screen.
     */
    private String checkSelect() {
        StringBuilder result = new StringBuilder();
        if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                if (!StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    String select = proSkuItemViewList.get(i).getSelectSkuNameGroup();
                    result.append(select.split(":")[1] + ",");
                }
            }
            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1);
            }
        }
        return result.toString();
    }

    /**
     * 购买商品总额
     */
    private void validateMaxCrossBorderProductAmount() {
        // Applies only to cross-border products (flag 1) with a positive cap and a complete
        // selection. The price is read back from the current-price text, so it must already hold
        // the chosen price. E.g. 1200 × 2 = 2400 over a 2000 cap disables buying; a single item is
        // always allowed.
        if (skuInfoBean.getIsCrossBorderProduct() != 1) return;
        double crossBorderProductAmount = NumberUtils.toDouble(skuInfoBean.getMaxCrossBorderProductAmount());
        if (crossBorderProductAmount > 0 && isSelectedFullSkuItem) {
            proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
            double currentprice = NumberUtils.toDouble(tvCurrentprice.getText().toString());
            if (proNum > 1) {
                if ((currentprice * proNum) > crossBorderProductAmount) {
                    setBuyNowUnEnable();
                    tvOverLimitAccount.setVisibility(View.VISIBLE);
                } else {
                    setBuyNowEnable();
                    tvOverLimitAccount.setVisibility(View.GONE);
                }
            } else {
                setBuyNowEnable();
                tvOverLimitAccount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A minimum of 0 clears the tip and enables the minus icon; otherwise showMiniItemNum
     * reapplies the minimum against the current stock.
     */
    private void validateMiniBuyItem(int proNum) {
        if (selectSkuMiniBuyItemNum == 0) {
            miniBuyItemTipTv.setText("");
            ivSubtractpronum.setBackgroundResource(R.drawable.ic_reduce_enable);
        } else {
            showMiniItemNum(selectSkuMiniBuyItemNum, proStockNum);
        }
    }

    private String stockNumStr(String stockNum) {
        return String.format("", stockNum);
    }

    /**
     * Appends the picked names to the shared buffer. If the full-selection step has not yet stored
     * a SKU id, the single-value groups are matched so that a product whose every group has one
     * value still resolves. The typed quantity is stored as ItemCount before the map is returned.
     */
    public Map<String, Object> getSelectValue() {
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (!StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                selectSkuNameGroup.append(proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");
            }
        }
        if (selectSkuNameGroup.length() > 0) {
            selectSkuNameGroup.deleteCharAt(selectSkuNameGroup.length() - 1);
        }
        String sku = (String) selectValue.get("");
        if (StringUtils2.isEmpty(sku)) { // 只有一个sku 直接让不校验部分
            getAllSelectProSkuIdInfoList(tempSelectList);
        }
        selectValue.put("ItemCount", etPronum.getText().toString());
        return selectValue;
    }

    @Override
    @OnClick({R.id.iv_proimage, R.id.btn_addcart, R.id.btn_bugnow,
            R.id.iv_subtractpronum, R.id.iv_addpronum, R.id.iv_closeproskudialog, R.id.rl_sku_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the preview with the bean, the picture shown now and the picked values.
            case R.id.iv_proimage: {
                Intent intent = new Intent(context, ProSkuImagePreviewActivity.class);
                intent.putExtra("proDetailModel", skuInfoBean);
                intent.putExtra("imageUrl", proImageUrl);
                intent.putExtra("skuGroup", checkSelect());
                context.startActivity(intent);
                break;
            }
            case R.id.iv_closeproskudialog:
                dismiss();
                break;
            case R.id.rl_sku_address: {
                // A new dialog is built on each tap and the field is cleared when it closes; picks
                // come back through onAddress.
                addressDialog = new AddressDialog(context);
                addressDialog.setOnAddressSelectListener(this);
                addressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        addressDialog = null;
                    }
                });
                addressDialog.setAddressData(provinceBeen);
                addressDialog.show();
                break;
            }
            case R.id.iv_subtractpronum:
                // Minus handler: with stock "0" it does nothing and an empty field becomes "1".
                // The floor is the minimum minus the cart count (add-to-cart or direct buy) or
                // minus the bought count. E.g. minimum 5 with 2 in cart sets a floor of 3, so 3 is
                // refused and 4 becomes 3. A count of 1 or 0 is never lowered.
                if (TextUtils.equals("0", storeCount)) return;

                if (StringUtils2.isEmpty(String.valueOf(etPronum.getText()))) {
                    StringUtils2.setText(etPronum, "1");
                    etPronum.setSelection(etPronum.getText().length());
                    return;
                }
                proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
                if (selectSkuMiniBuyItemNum > 0) {
                    int val;
                    if (getOperationType() == OPERATION_TYPE_ADD_CART || getOperationType() == OPERATION_TYPE_DIRECT_BUY) {//加入购物车或直接购买时扣除购物车中的数量
                        val = selectSkuMiniBuyItemNum - selectSkuCartNum;
                    } else {
                        val = selectSkuMiniBuyItemNum - selectSkuBuyNum;
                    }
                    if (proNum < val) {
                        ToastUtils.show(context, "" + selectSkuMiniBuyItemNum + "");
                        return;
                    } else if (proNum == val) {
                        ToastUtils.show(context, "" + selectSkuMiniBuyItemNum + "");
                        return;
                    }
                }
                if (proNum == 1 || proNum == 0) {
                    ToastUtils.show(context, "");
                    return;
                }
                proNum--;
                StringUtils2.setText(etPronum, String.valueOf(proNum));
                etPronum.setSelection(etPronum.getText().length());
                break;
            case R.id.iv_addpronum:
                if (TextUtils.equals("0", storeCount)) {
                    return;
                }
                if (StringUtils2.isEmpty(String.valueOf(etPronum.getText()))) {
                    StringUtils2.setText(etPronum, "1");
                    etPronum.setSelection(etPronum.getText().length());
                    return;
                }
                proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
                // Plus handler limit rules. In add-to-cart mode the room is the limit minus the
                // cart count; no room, or a count already at the room, is refused. In other modes
                // a count equal to a reduced remainder or to the limit is refused. A count equal
                // to stock is refused after that.
                if (selectSkuLimitNum != 0) {
                    if (operationType == OPERATION_TYPE_ADD_CART) {
                        int val = selectSkuLimitNum - selectSkuCartNum;
                        if (val <= 0 || val < selectSkuLimitNum && val == proNum) {
                            ToastUtils.show(context, "" + selectSkuLimitNum + "" + selectSkuCartNum + "");
                            return;
                        } else if (val == proNum) {
                            ToastUtils.show(context, "" + selectSkuLimitNum + "");
                            return;
                        }
                    } else {
                        if (limitAvaliableNum < selectSkuLimitNum && limitAvaliableNum == proNum) {
                            ToastUtils.show(context, "" + selectSkuLimitNum + "" + limitAvaliableNum + "");
                            return;
                        } else if (selectSkuLimitNum == proNum) {
                            ToastUtils.show(context, "" + selectSkuLimitNum + "");
                            return;
                        }
                    }
                }
                if (proStockNum == proNum) {
                    ToastUtils.show(context, "");
                    return;
                }
                proNum++;
                // The new count is written only when validateProNum did not already clamp and
                // write a value itself.
                boolean isEnable = validateProNum(proNum);
                if (isEnable) {
                    StringUtils2.setText(etPronum, String.valueOf(proNum));
                    etPronum.setSelection(etPronum.getText().length());
                }
                break;
            case R.id.btn_addcart:
                // The count is stored before the fast-click check, so even an ignored tap updates
                // ItemCount.
                this.selectValue.put("ItemCount", etPronum.getText().toString().trim());
                if (fastClickAvoider.isFastClick()) return;

                if (skuOperationListener != null && validate()) {
                    // Adds the image, screen position, size and name used by the cart animation,
                    // then closes. Resetting the field to "1" afterwards runs the watcher once
                    // more.
                    Map<String, Object> s = getSelectValue();
                    setScanAnimInfo(s);
                    skuOperationListener.addCart(s, btnAddcart);
                    dismiss();
                    etPronum.setText("1");
                }

                break;
            case R.id.btn_bugnow:
                this.selectValue.put("ItemCount", etPronum.getText().toString().trim());
                if (fastClickAvoider.isFastClick()) return;

                if (skuOperationListener != null && validate()) {
                    // Same flow as add-to-cart but without animation data; the listener gets the
                    // map built by getSelectValue.
                    skuOperationListener.buyNow(getSelectValue(), btnBugnow);
                    dismiss();
                    etPronum.setText("1");
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onAddress(Map<String, String> address) {
        // A null map is ignored. Otherwise the three place names are shown and the SKU info is
        // reloaded for the new region code, which is also stored in the result map.
        if (address != null) {
            tvSkuAddress.setText(address.get("province") + " " + address.get("city") + " " + address.get("region"));
            //切换地区后重新获取规格信息
            getSkuInfo(address.get("regionCode"));
            selectValue.put("RegionCode", address.get("regionCode"));
        }
    }

    public int getOperationType() {
        return operationType;
    }

    public void setSkuOperationListener(SkuOperationListener skuOperationListener) {
        this.skuOperationListener = skuOperationListener;
    }

    /**
     * Receives the result map and the button that was tapped; called once per successful validate,
     * after which the dialog closes.
     */
    public interface SkuOperationListener {
        void addCart(Map<String, Object> selectValue, Button btnAddcart);

        void buyNow(Map<String, Object> selectValue, Button btnBugnow);
    }

    /**
     * 商品规格参数
     *
     * @param itemType   商品类型
     * @param shopId     店铺id
     * @param regionCode 未选择区域时使用的区域编码
     * @param liveId     直播id
     * @param liveType   直播类型
     * @return 参数信息
     */
    public Map<String, String> paramsMap(String itemType, String shopId, String regionCode, String liveId, String liveType) {
        // All values go in as strings, so ItemCount, the processing entry and the SKU id entry
        // must already be strings. ItemCount exists only after a cart/buy tap or getSelectValue.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("ItemId", proId);// 商品id
        paramsMap.put("ItemType", itemType);
        paramsMap.put("StockType", stockType);
        paramsMap.put("StoreId", shopId);
        paramsMap.put("CustomerId", AppSession.getCustomerId() + "");
        paramsMap.put("LiveId", liveId);
        paramsMap.put("LiveType", liveType);
        paramsMap.put("ItemCount", (String) selectValue.get("ItemCount"));
        paramsMap.put("", (String) selectValue.get(""));
        paramsMap.put("ProcessingId", (String) selectValue.get("ProcessingId"));
        // A region picked in this dialog wins over the caller's default code.
        paramsMap.put("RegionCode", !StringUtils2.isEmpty(reginCode) ? reginCode : regionCode);//当前选中区域id
        paramsMap.put("BargainId", skuInfoBean.getBargainId());//砍价id
        // Only group buying asks the server to check for an existing group order ("1") and sends
        // the group activity id; all other types send "0".
        switch (operationType) {
            case OPERATION_TYPE_ADD_CART: // 购物车
                paramsMap.put("IsVerifyExistGroupOrder", "0");//是否需要验证是否存在相同拼团
                break;
            case OPERATION_TYPE_OPEN_GROUP: // 拼团
                paramsMap.put("IsVerifyExistGroupOrder", "1");//是否需要验证是否存在相同拼团
                paramsMap.put("GroupActivityId", skuInfoBean.getGroupActivityId());//拼团活动id
                break;
            default:
                paramsMap.put("IsVerifyExistGroupOrder", "0");//是否需要验证是否存在相同拼团
                break;
        }
        return paramsMap;
    }


    /**
     * 记录加入购物车动画所需的图片、位置、尺寸和商品名称
     */
    private void setScanAnimInfo(Map<String, Object> resultMap) {
        // Keeps an image already chosen by showSkuPic; otherwise uses the current product image
        // URL.
        if (!resultMap.containsKey(ProDetailSkuDialog.KEY_SELECT_IMG)) {
            resultMap.put(ProDetailSkuDialog.KEY_SELECT_IMG, proImageUrl);
        }
        int[] local = new int[2];
        // Screen coordinates mark where the animation starts; they are only meaningful while the
        // dialog is still shown, which is why this runs before dismiss.
        ivProimage.getLocationOnScreen(local);//只能获取到x,y值

        //记录动画起始位置
        resultMap.put(ProDetailSkuDialog.KEY_SELECT_SCAN_ANIM_LOCATION, local);
        //记录商品图片尺寸
        ViewGroup.LayoutParams layoutParams = ivProimage.getLayoutParams();
        // Stores the layout-param width and height, i.e. the declared sizes rather than measured
        // ones.
        resultMap.put(ProDetailSkuDialog.KEY_SELECT_SCAN_ANIM_SIZE, new int[]{layoutParams.width, layoutParams.height});
        // 记录商品名称
        resultMap.put(ProDetailSkuDialog.KEY_SELECT_SCAN_ANIM_GOODS_NAME, tvProname.getText().toString().trim());
    }
}

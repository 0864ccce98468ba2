/*
 * A bottom dialog where the user picks one value for each SKU property of a product and a purchase
 * quantity, then hands the choice to a listener for add-to-cart or buy-now. setProData stores the
 * product bean and joins its path map to its per-SKU item info by skuId. setBtnState must come
 * after it: it fixes the operation mode, prices and purchase limit, rebuilds the property rows and
 * picks the buttons from the product status. Each row tap calls back into setSkuState, which
 * filters the joined SKU list by the chosen values, sums stock, greys out values that cannot be
 * reached and fills the shared selectValue map. A button tap runs validate, then getSelectValue,
 * passes that map to the listener and dismisses the dialog.
 */
package app.zalletix.a15998.view.productDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuIdInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuPropsBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProSkuDialog extends BaseDialog implements View.OnClickListener, View.OnLayoutChangeListener, ProSkuItemNewView.ISkuSelectListener {

    /**
     * 加入购物车
     */
    private Button btnAddCart;
    /**
     * 立即购买
     */
    private Button btnBugNow;
    /**
     * 购买数量
     */
    private EditText etPronum;
    /**
     * 商品库存
     */
    private TextView tvProStockNum;
    /**
     * sku项容器
     */
    private LinearLayout llSkuList;
    /**
     * sku控件组
     */
    private List<ProSkuItemNewView> proSkuItemViewList;
    /**
     * Type passed to setProData. Per-SKU limits, prices and labels are applied on a full selection
     * only when this equals OPERATOTTPE_ZERO.
     */
    private int businessType;
    /**
     * 商品详细信息
     */
    private ProDetailBean proDetailModel;
    /**
     * sku对应到map
     */
    private ProPpathIdMapBean[] proPpathIdMapList;
    /**
     * sku项
     */
    private ProSkuItemInfoBean[] proSkuItemInfoList;
    /**
     * 商品库存
     */
    private int proStockNum;
    /**
     * 商品购买数量
     */
    private int proNum;
    /**
     * 经营类型名称
     */
    private TextView stockTypeNameTv;
    /**
     * 商品名称
     */
    private TextView tvProName;
    /**
     * 商品现价
     */
    private TextView tvCurrentPrice;
    /**
     * 商品原价
     */
    private TextView tvOriginalPrice;
    /**
     * Shows the product's exchange point count; only filled when setProData gets OPERATOTTPE_ONE.
     */
    private TextView tvExchagePointNum;
    /**
     * Shows the product picture, or the chosen SKU's picture once one is resolved; tapping it
     * opens the preview activity.
     */
    private ImageView ivProImage;
    /**
     * Operation modes. They are passed to setProData as the business type and to setBtnState as
     * the button mode. OPERATOTTPE_IMMEDIATE switches prices, limits and the activity label to the
     * group-buy values.
     */
    public static final int OPERATOTTPE_ZERO = 0;
    public static final int OPERATOTTPE_ONE = 1;
    public static final int OPERATOTTPE_TWO = 2;
    public static final int OPERATOTTPE_IMMEDIATE = 3;
    public static final int OPERATOTTPE_DIRECT_BUY = 4;
    /**
     * Values of getProStatus. 0 lets the mode choose the buttons; 1, 2 and 3 show one disabled
     * button with an off-shelf, sold-out or pre-sale-ended text.
     */
    public static final int STATUS_ZERO = 0;
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    private int operatottpeType;
    /**
     * 用于拼接选择的sku的名称
     */
    private StringBuffer selectSkuNameGroup = new StringBuffer();
    /**
     * Keys of the selection map that is passed to IProSkuOperatorListener.
     */
    public static final String SELECTSKUNAMEGROUP = "SELECTSKUNAMEGROUP";
    public static final String SELECTSKUIDGROUP = "SELECTSKUIDGROUP";
    public static final String PRONNUM = "PRONNUM";
    public static final String SELECTSKUPRICE = "SELECTSKUPRICE";
    public static final String SELECTSKUID = "SELECTSKUID";
    public static final String SELECTSKUIDGRISPROMOTION = "SELECTSKUIDGRISPROMOTION";
    /**
     * Shows the purchase limit when one is positive; setLimitTip keeps it in step with limitNum.
     */
    private TextView tvLimitTip;
    /**
     * Purchase limit that validateProNum enforces. 0 means no limit, so only the displayed stock
     * caps the quantity.
     */
    private int limitNum = 0;

    /**
     * Picture URL shown in ivProImage and sent to the preview; showSkuPic changes it when a SKU is
     * resolved.
     */
    public String proImageUrl;
    /**
     * 标签
     */
    private TextView tvActivityLabel;

    /**
     * 是否选中完整sku
     */
    private boolean isSelcetedFullSkuItem = false;
    /**
     * 超过跨境购小额结算限额
     */
    private TextView tvOverLimitAccount;

    /**
     * Drops repeated taps on the two action buttons so one press cannot call the listener twice.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    /**
     * Activity passed to the constructor; used for resources, toasts, row views and starting the
     * preview.
     */
    private Context context;

    /**
     * Receives the selection map built by getSelectValue and the button that was tapped. The
     * dialog dismisses itself right after either call.
     */
    public interface IProSkuOperatorListener {
        /**
         * 加入购物车
         *
         * @param data ,商品信息
         */
        void addCart(Map<String, String> data, Button btnAddCart);

        /**
         * 立即购买
         *
         * @param data ,商品信息
         */
        void buyNow(Map<String, String> data, Button btnBugNow);
    }

    /**
     * Left null until setIProSkuOperatorListener is called; both action buttons do nothing while
     * it is null.
     */
    private IProSkuOperatorListener iProSkuOperatorListener;

    public ProSkuDialog(Activity cxt) {
        super(cxt, R.layout.dialog_pro_sku_old, R.style.dialog_common);
        // 设置窗口从底部出现
        this.getWindow().setGravity(Gravity.BOTTOM);
        context = cxt;
        init();
    }

    @Override
    public void dismiss() {
        // The exit animation is set after the parent dismiss, so it is in place for any later show
        // and dismiss of this instance.
        super.dismiss();
        // 设置窗口关闭时的动画
        this.getWindow().setWindowAnimations(R.style.dialog_exit);
    }

    @Override
    public void init() {
        super.init();
        // Row list and selection map are created here. setBtnState and setProData write to them,
        // so init must have run before either is called.
        proSkuItemViewList = new ArrayList<>();
        selectValue = new HashMap<>();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void initView() {
        llSkuList = (LinearLayout) findViewById(R.id.ll_proskuitemlist);
        etPronum = (EditText) findViewById(R.id.etPronum);
        // Puts the cursor after the preset quantity and leaves focus off, so the keyboard does not
        // open with the dialog.
        etPronum.setSelection(etPronum.getText().length());
        etPronum.clearFocus();
        tvProStockNum = (TextView) findViewById(R.id.tv_prostocknum);
        ivProImage = (ImageView) findViewById(R.id.iv_proimage);
        tvProName = (TextView) findViewById(R.id.tv_proname);
        stockTypeNameTv = (TextView) findViewById(R.id.tv_stock_type_name);
        tvCurrentPrice = (TextView) findViewById(R.id.tv_currentprice);
        tvOriginalPrice = (TextView) findViewById(R.id.tv_originalprice);
        btnAddCart = (Button) findViewById(R.id.btn_addcart);
        btnBugNow = (Button) findViewById(R.id.btn_bugnow);
        tvExchagePointNum = (TextView) findViewById(R.id.tv_exchagePointNum);
        tvLimitTip = (TextView) findViewById(R.id.tvLimitTip);
        tvActivityLabel = (TextView) findViewById(R.id.tvActivityLabel);
        tvOverLimitAccount = (TextView) findViewById(R.id.tvOverLimitAccount);
    }

    @Override
    public void setListener() {
        //关闭sku面板
        findViewById(R.id.iv_closeproskudialog).setOnClickListener(this);
        //减少
        findViewById(R.id.iv_subtractpronum).setOnClickListener(this);
        //增加
        findViewById(R.id.iv_addpronum).setOnClickListener(this);
        //加入购物车
        btnAddCart.setOnClickListener(this);
        //立即购买
        btnBugNow.setOnClickListener(this);
        //购买数量输入框输入
        etPronum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the text again from the field instead of using the Editable. Example: "05"
                // is rewritten to "5", which fires this watcher again with "5"; this pass then
                // goes on with "05", which parses to 5.
                String _s = String.valueOf(etPronum.getText());
                if (!StringUtils2.isEmpty(_s)) {
                    if(_s.length() > 1 && _s.startsWith("0")){
                        etPronum.setText(_s.substring(1));
                    }
                    // A quantity of exactly "0" disables both buttons; an empty field also
                    // disables them below.
                    if (StringUtils2.isEqual(_s, String.valueOf(0))) {
                        setBuyNowUnEnable();
                    } else {
                        setBuyNowEnable();
                        // Text beyond int range is treated as the largest int, so the check caps it.
                        int inputNum;
                        try {
                            inputNum = Integer.parseInt(_s);
                        } catch (NumberFormatException e) {
                            inputNum = Integer.MAX_VALUE;
                        }
                        // validateProNum may rewrite the field to the stock or the limit. That
                        // rewrite fires this watcher again with the capped value.
                        validateProNum(inputNum);
                        // Runs after the quantity check so the cross-border total uses the text as
                        // it stands after any cap.
                        validateMaxCrossBorderProductAmount();
                    }
                } else {
                    setBuyNowUnEnable();
                }
            }
        });
        // Every relayout of the root, such as the keyboard opening or closing, goes through
        // onLayoutChange, which repairs an empty or zero quantity.
        findViewById(R.id.llytRoot).addOnLayoutChangeListener(this);
        ivProImage.setOnClickListener(this);
    }

    /**
     * 设置商品信息
     *
     * @param proDetailModel 商品详细信息
     * @param type 业务类型
     */
    public void setProData(ProDetailBean proDetailModel, int type) {
        // A null bean is ignored and leaves all earlier data and views as they were.
        if (proDetailModel != null) {
            businessType = type;
            this.proDetailModel = proDetailModel;
            proPpathIdMapList = proDetailModel.getPpathIdMap();
            proSkuItemInfoList = proDetailModel.getItemInfoList();
            // The join needs both arrays, so it must run after they are read from the bean;
            // setSkuState and getSelectValue later search its result.
            proSkuIdInfoList = getProSkuIdInfo();
            proImageUrl = proDetailModel.getPicUrl();
            ImageLoader.getInstance().displayImage(proImageUrl, ivProImage);
            StringUtils2.setText(stockTypeNameTv, proDetailModel.getStockTypeName());
            StringUtils2.setText(tvProName, proDetailModel.getTitle());
            // The cross-border warning text is always filled here but stays hidden until
            // validateMaxCrossBorderProductAmount finds the total too high.
            StringUtils2.setText(tvOverLimitAccount, String.format("海关规定多件的总计不能超¥%s，请分多次购买。", proDetailModel.getMaxCrossBorderProductAmount()));
            switch (type) {
                // Ordinary product: shows price and quantity blocks, the product-level stock, and
                // the struck-through original price when the member or group price differs from
                // it.
                case OPERATOTTPE_ZERO:
                    //会员价或拼团价与原价不同时显示原价
                    if (!StringUtils2.isEqual(proDetailModel.getMemberPrice(), proDetailModel.getPrice())
                            || !StringUtils2.isEqual(proDetailModel.getGroupPrice(), proDetailModel.getPrice())) {
                        tvOriginalPrice.setVisibility(View.VISIBLE);
                        StringUtils2.setText(tvOriginalPrice, "¥" + proDetailModel.getPrice());
                        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
                        //价格折扣显示
                        if (proDetailModel.getIsPromotion() == 1) {
                            StringUtils2.setText(tvActivityLabel, proDetailModel.getLevelName());
                            tvActivityLabel.setVisibility(View.VISIBLE);
                        }
                    }
                    String stockCount = String.valueOf(proDetailModel.getStoreCount());
                    StringUtils2.setText(tvProStockNum, stockCount);
                    // The stock int is turned into text for the view and parsed back into
                    // proStockNum.
                    proStockNum = Integer.parseInt(stockCount);
                    if (proStockNum == 0) {
                        // With no stock the quantity becomes "0"; through the text watcher this
                        // disables both buttons.
                        StringUtils2.setText(etPronum, "0");
                    }
                    findViewById(R.id.llyt_ProPrice).setVisibility(View.VISIBLE);
                    findViewById(R.id.llyt_ProSkuPronum).setVisibility(View.VISIBLE);
                    //价格折扣显示
                    if (proDetailModel.getIsPromotion() == 1) {
                        showLevelLabel(proDetailModel.getLevelName());
                    }
                    break;
                // Points exchange: shows the point cost and relabels the buy button as confirm.
                case OPERATOTTPE_ONE:
                    findViewById(R.id.llyt_proExchangePoint).setVisibility(View.VISIBLE);
                    StringUtils2.setText(tvExchagePointNum, String.valueOf(proDetailModel.getExchangePoint()));
                    btnBugNow.setText("确定");
                    break;
            }
        }
    }

    /**
     * 根据所需功能 设置 sku窗口  按钮组 的状态
     *
     * @param operatottpeType sku窗口按钮组的状态
     */

    public void setBtnState(int operatottpeType) {
        // Reads proDetailModel without a null check, so setProData with a non-null bean must run
        // first.
        this.operatottpeType = operatottpeType;
        // Group-buy mode shows the group price and group limit; every other mode uses the member
        // price and normal limit. initPrice shows the struck original price when the two prices
        // differ.
        if (this.operatottpeType == OPERATOTTPE_IMMEDIATE) {
            StringUtils2.setText(tvCurrentPrice, proDetailModel.getGroupPrice());
            initPrice(proDetailModel.getPrice(), proDetailModel.getGroupPrice());
            setLimitTip(proDetailModel.getGroupLimitQuantity());
        } else {
            StringUtils2.setText(tvCurrentPrice, proDetailModel.getMemberPrice());
            initPrice(proDetailModel.getPrice(), proDetailModel.getMemberPrice());
            setLimitTip(proDetailModel.getLimitQuantity());
        }
        // Rebuilding the rows can resolve a full SKU at once. That can overwrite the price and
        // limit set just above with SKU-level values.
        createSkuItemList();
        showLevelLabel(proDetailModel.getLevelName());
        etPronum.clearFocus();
        // Status values other than 0 to 3 leave the buttons as they are.
        switch (proDetailModel.getProStatus()) {
            case STATUS_ZERO:
                switch (operatottpeType) {
                    case OPERATOTTPE_ZERO:
                    case OPERATOTTPE_DIRECT_BUY:
                        btnBugNow.setVisibility(View.VISIBLE);
                        // A non-pre-sale product shows both buy-now and add-to-cart. A pre-sale
                        // product relabels buy-now as confirm and leaves add-to-cart's visibility
                        // unchanged.
                        if (proDetailModel.getIsPreSale() == 0) {
                            btnBugNow.setText("立即购买");
                            btnAddCart.setText("加入购物车");
                            btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                            btnAddCart.setVisibility(View.VISIBLE);
                        } else {
                            btnBugNow.setText("确定");
                            btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        }
                        break;
                    // In mode ONE the add-to-cart button becomes the confirm button and buy-now is
                    // hidden. onClick therefore routes confirm through addCart.
                    case OPERATOTTPE_ONE:
                        btnAddCart.setText("确定");
                        btnAddCart.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        btnBugNow.setVisibility(View.GONE);
                        btnAddCart.setVisibility(View.VISIBLE);
                        break;
                    // Modes TWO and IMMEDIATE show a single confirm button that calls buyNow.
                    case OPERATOTTPE_TWO:
                    case OPERATOTTPE_IMMEDIATE:
                        btnBugNow.setText("确定");
                        btnBugNow.setVisibility(View.VISIBLE);
                        btnAddCart.setVisibility(View.GONE);
                        btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                        break;
                }
                break;
            case STATUS_ONE:
                btnBugNow.setVisibility(View.VISIBLE);
                setBuyNowUnEnable();
                btnAddCart.setVisibility(View.GONE);
                btnBugNow.setText("商品已下架");
                break;
            case STATUS_TWO:
                btnBugNow.setVisibility(View.VISIBLE);
                setBuyNowUnEnable();
                btnAddCart.setVisibility(View.GONE);
                btnBugNow.setText("商品已售罄");
                break;
            case STATUS_THREE:
                btnBugNow.setVisibility(View.VISIBLE);
                setBuyNowUnEnable();
                btnAddCart.setVisibility(View.GONE);
                btnBugNow.setText("预售结束");
                break;
        }
    }

    /**
     * sku项封装成控件
     */
    private void createSkuItemList() {
        // Rows are cleared first so repeated setBtnState calls do not stack duplicate rows.
        proSkuItemViewList.clear();
        llSkuList.removeAllViews();
        ProSkuPropsBean[] proSkuPropsList = proDetailModel.getSkuProps();
        if (proSkuPropsList != null && proSkuPropsList.length > 0) {
            int singleSizeCount = 0;
            for (int i = 0; i < proSkuPropsList.length; i++) {
                ProSkuPropsBean proSkuPropsbBean = proSkuPropsList[i];
                // Each row gets this dialog as its listener and the current mode before setData,
                // so the mode is known while it lays out its values.
                ProSkuItemNewView proSkuItemNewView = new ProSkuItemNewView(context);
                proSkuItemNewView.setSkuSelectListener(this);
                proSkuItemNewView.setOperatottpeType(getOperatottpeType());
                proSkuItemNewView.setData(proSkuPropsbBean);
                // A property with a single value counts as already chosen. Its id group is kept in
                // tempSelectList, which getSelectValue uses if no SKU id has been resolved.
                if (proSkuPropsbBean.getValues().length == 1) {
                    //默认选中，单个规格
                    tempSelectList.add(proSkuItemNewView.getSelectSkuIdGroup());
                    singleSizeCount++;
                }
                proSkuItemViewList.add(proSkuItemNewView);
                llSkuList.addView(proSkuItemNewView);
            }
            // When every property has exactly one value, the full SKU is resolved at once through
            // setSkuState(0). That fills the SKU id, price and limit without any tap.
            if (singleSizeCount == proSkuPropsList.length) {
                isSelcetedFullSkuItem = true;
                setSkuState(0);
            }
        } else {
            //没有sku规格
            isSelcetedFullSkuItem = true;
            // A product with no SKU properties buys under SKU id "0" with an empty name group. The
            // price and promotion flag are taken from the product bean by mode.
            selectValue.put(SELECTSKUNAMEGROUP, "");
            selectValue.put(SELECTSKUID, "0");
            if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
                selectValue.put(SELECTSKUPRICE, proDetailModel.getGroupPrice());
            } else {
                selectValue.put(SELECTSKUPRICE, proDetailModel.getMemberPrice());
            }
            selectValue.put(SELECTSKUIDGRISPROMOTION, String.valueOf(proDetailModel.getIsPromotion()));
            // Uses the group limit in group-buy mode and the normal limit otherwise.
            if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
                setLimitTip(proDetailModel.getGroupLimitQuantity());
            } else {
                setLimitTip(proDetailModel.getLimitQuantity());
            }
        }


        //设置动态宽高
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        if (proSkuPropsList != null) {
            if (proSkuPropsList.length > 1) {
                layoutParams.height = display.getHeight() * 3 / 4;
            } else if (proSkuPropsList.length == 1) {
                layoutParams.height = display.getHeight() * 2 / 3;
            } else if (proSkuPropsList.length == 0) {
                layoutParams.height = display.getHeight() / 2;
            }
        } else {
            layoutParams.height = display.getHeight() / 2;
        }
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The tip is shown only for a positive limit. The value is stored in limitNum either way, so 0
     * also turns the limit check off.
     */
    private void setLimitTip(int limitQuantity) {
        if (limitQuantity > 0) {
            tvLimitTip.setVisibility(View.VISIBLE);
            StringUtils2.setText(tvLimitTip, String.format("(商品限购%s件)", limitQuantity));
        } else {
            tvLimitTip.setVisibility(View.GONE);
        }
        limitNum = limitQuantity;
    }

    /**
     * Empties the property rows and their list; the selection map and tempSelectList are left as
     * they are.
     */
    public void removeAllProSkuView() {
        llSkuList.removeAllViews();
        proSkuItemViewList.clear();
    }

    /**
     * 选中的sku信息
     */
    private Map<String, String> selectValue;

    /**
     * Returns the shared selectValue map itself, not a copy, after adding the current quantity
     * text under PRONNUM. If no SKU id was resolved, it resolves one from the auto-selected
     * single-value properties in tempSelectList.
     */
    private Map<String, String> getSelectValue() {
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (!StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                //Value的组合
                selectSkuNameGroup.append(proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");
            }
        }
        if (selectSkuNameGroup.length() > 0) {
            selectSkuNameGroup.deleteCharAt(selectSkuNameGroup.length() - 1);
        }
        //处理 skuid
        if (StringUtils2.isEmpty(selectValue.get(ProSkuDialog.SELECTSKUID))) {
            getSelectProSkuIdInfoList(tempSelectList);
        }
        //拼接商品购买数量
        selectValue.put(PRONNUM, etPronum.getText().toString());
        return selectValue;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_proimage:
                // The preview gets the bean, the current picture URL, and the selected value names
                // joined by checkSelect.
                Intent intentImage = new Intent(context, ProSkuImagePreviewActivity.class);
                intentImage.putExtra("proDetailModel", proDetailModel);
                intentImage.putExtra("imageUrl", proImageUrl);
                intentImage.putExtra("skuGroup", checkSelect());
                context.startActivity(intentImage);
                break;
            case R.id.iv_closeproskudialog:
                dismiss();
                break;
            case R.id.iv_subtractpronum:
                // An empty field is set to "1"; 1 and 0 cannot go lower and show a toast. Example:
                // "3" becomes "2".
                if (!StringUtils2.isEmpty(String.valueOf(etPronum.getText()))) {
                    proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
                    if (proNum != 1 && proNum != 0) {
                        proNum--;
                        StringUtils2.setText(etPronum, String.valueOf(proNum));
                        etPronum.setSelection(etPronum.getText().length());
                    } else {
                        ToastUtils.show(context, "不能再减少了哦");
                    }
                } else {
                    StringUtils2.setText(etPronum, "1");
                    etPronum.setSelection(etPronum.getText().length());
                }
                break;
            case R.id.iv_addpronum:
                // The incremented value is written only if validateProNum accepts it. If it is
                // rejected, validateProNum has already put the capped value into the field.
                if (!StringUtils2.isEmpty(String.valueOf(etPronum.getText()))) {
                    proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
                    proNum++;
                    if (validateProNum(proNum)) {
                        StringUtils2.setText(etPronum, String.valueOf(proNum));
                        etPronum.setSelection(etPronum.getText().length());
                    }
                } else {
                    StringUtils2.setText(etPronum, "1");
                    etPronum.setSelection(etPronum.getText().length());
                }
                break;
            case R.id.btn_addcart:
                //加入购物车
                if (!fastClickAvoider.isFastClick() && iProSkuOperatorListener != null && validate()) {
                    iProSkuOperatorListener.addCart(getSelectValue(), btnAddCart);
                    // 进行操作之后执行dismiss操作
                    dismiss();
                    etPronum.setText("1");
                }
                break;
            case R.id.btn_bugnow:
                //立即购买
                if (!fastClickAvoider.isFastClick() && iProSkuOperatorListener != null && validate()) {
                    // Same flow as add-to-cart, but calls buyNow with the buy button.
                    iProSkuOperatorListener.buyNow(getSelectValue(), btnBugNow);
                    // 进行操作之后执行dismiss操作
                    dismiss();
                    etPronum.setText("1");
                }
                break;
        }
    }

    /**
     * 校验商品数量
     *
     * @param proNum
     */
    private boolean validateProNum(int proNum) {
        // Stock is read from the stock text view, which setSkuState sets to the summed stock of
        // the combinations still possible. Example: limit 5, stock 3, quantity 4 → field becomes
        // "3", out-of-range toast. Limit 5, quantity 6 → field becomes "5", limit toast. No limit,
        // stock 10, quantity 11 → "10". Returns true only when nothing was capped.
        boolean isalert = false;
        int good_limitNum = NumberUtils.toInt(tvProStockNum.getText().toString());
        if (limitNum != 0) {
            if (limitNum >= proNum) {
                if (proNum > good_limitNum) {
                    etPronum.setText(String.valueOf(good_limitNum));
                    etPronum.setSelection(etPronum.getText().length());
                    ToastUtils.show(context, "数量超出范围");
                    return isalert;
                }
            } else if (limitNum < proNum) {
                etPronum.setText(String.valueOf(limitNum));
                etPronum.setSelection(etPronum.getText().length());
                ToastUtils.showMessage(context, "亲,该商品限购" + limitNum + "件哦");
                return isalert;
            }
        } else {
            if (proNum > good_limitNum) {
                etPronum.setText(String.valueOf(good_limitNum));
                etPronum.setSelection(etPronum.getText().length());
                ToastUtils.showMessage(context, "数量超出范围");
                return isalert;
            }
        }
        return true;
    }


    /**
     * 默认选中的sku组合
     */
    private List<String> tempSelectList = new ArrayList<>();

    /**
     * sku项选中
     *
     * @param type 选择类型
     */
    private void setSkuState(int type) {
        // The int from a row callback is used as the select type; createSkuItemList passes 0. Type
        // 1 shows the product or group limit tip but then sets limitNum to 0. Until a full SKU
        // sets a new limit, only stock caps the quantity.
        if (type == 1) {
            if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
                setLimitTip(proDetailModel.getGroupLimitQuantity());
            } else {
                setLimitTip(proDetailModel.getLimitQuantity());
            }
            limitNum = 0;
        }

        // The flag and stock are reset because getSelectProSkuIdInfoList only sets the flag on a
        // full match and adds to proStockNum.
        isSelcetedFullSkuItem = false;
        proStockNum = 0;
        List<String> selectValueList = new ArrayList<>();
        List<Integer> selectIndexList = new ArrayList<>();
        // Collects the id group and row index of every row that has a selection. Unselected rows
        // are left out, so they do not filter the combinations.
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (!StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                selectValueList.add(proSkuItemViewList.get(i).getSelectSkuIdGroup());
                selectIndexList.add(i);
            }
        }
        int size = selectValueList.size();
        // Keeps every combination that contains all chosen values and sums their stock into
        // proStockNum. With nothing chosen, every combination matches and the total stock is
        // shown.
        List<ProSkuIdInfoBean> skuInfoList = getSelectProSkuIdInfoList(selectValueList);
        StringUtils2.setText(tvProStockNum, String.valueOf(proStockNum));
        // Any change of selection resets the quantity to "1", hides the cross-border warning and
        // enables the buttons. Setting the text also runs the text watcher.
        StringUtils2.setText(etPronum, "1");
        etPronum.setSelection(etPronum.getText().length());
        tvOverLimitAccount.setVisibility(View.GONE);
        setBuyNowEnable();
        // Partial selection from a tap: only the unselected rows are updated against the
        // combinations that still match, and the picture falls back to the product image.
        if (size != proSkuItemViewList.size() && type != 0) {
            setSkuItemState(selectIndexList, skuInfoList);
            showSkuPic(proDetailModel.getPicUrl());
        } else {
            // Otherwise each row i is checked against the choices of all other rows. A row's
            // values then stay open only if they can be combined with what the others picked. This
            // pass is skipped when type is 1 and exactly one row is still unselected, unless only
            // one value is chosen.
            if (type != 1 || size != proSkuItemViewList.size() - 1 || size == 1) {
                for (int i = 0; i < proSkuItemViewList.size(); i++) {
                    selectIndexList.clear();
                    selectValueList.clear();
                    for (int j = 0; j < proSkuItemViewList.size(); j++) {
                        if (j != i && !StringUtils2.isEmpty(proSkuItemViewList.get(j).getSelectSkuIdGroup())) {
                            selectValueList.add(proSkuItemViewList.get(j).getSelectSkuIdGroup());
                            selectIndexList.add(j);
                        }
                    }
                    skuInfoList = getSelectProSkuIdInfoList(selectValueList);
                    setSkuItemState(selectIndexList, skuInfoList);
                }
            }
        }
    }

    /**
     * 设置sku状态
     *
     * @param selectIndexList
     * @param skuInfoList
     */
    private void setSkuItemState(List<Integer> selectIndexList, List<ProSkuIdInfoBean> skuInfoList) {
        // Rows whose index is in selectIndexList are left alone. Every value of every other row is
        // updated from skuInfoList.
        for (int i = 0; i < proDetailModel.getSkuProps().length; i++) {
            if (!selectIndexList.contains(i)) {
                ProSkuPropsBean.Value[] values = proDetailModel.getSkuProps()[i].getValues();
                for (int j = 0; j < values.length; j++) {
                    boolean isUnCheck = true;
                    for (int p = 0; p < skuInfoList.size(); p++) {
                        // The value's whole "propId:valueId" segment must occur in the property
                        // group, so a value id that is a prefix of another does not match.
                        if (Arrays.asList(skuInfoList.get(p).getProPpathIdMap().getSkuPropsGroup().split(";")).contains(proDetailModel.getSkuProps()[i].getPropId() + ":" + values[j].getValueId())) {
                            // A value stays available only if a matching combination has quantity
                            // above zero; otherwise the row shows it with count 0.
                            if (skuInfoList.get(p).getProSkuItemInfo().getQuantity() > 0) {
                                isUnCheck = false;
                                break;
                            }
                        }
                    }
                    if (isUnCheck) {
                        proSkuItemViewList.get(i).updateGroupItem(j, 0);
                    } else {
                        // In group-buy mode only values flagged "1" as group activity get their
                        // store count; others keep their earlier state.
                        if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
                            if (values[j].getIsGroupActivity().equals("1")) {
                                proSkuItemViewList.get(i).updateGroupItem(j, values[j].getStoreCount());
                            }
                        } else {
                            proSkuItemViewList.get(i).updateGroupItem(j, values[j].getStoreCount());
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取到选中的 sku对应的商品信息
     *
     * @param selectValueList
     */
    private List<ProSkuIdInfoBean> getSelectProSkuIdInfoList(List<String> selectValueList) {
        // A combination matches when each selected id group equals one whole ";"-separated segment
        // of its property group. An empty selection list matches every combination.
        List<ProSkuIdInfoBean> proSkuIdInfoListTemp = new ArrayList<>();
        for (int i = 0; i < proSkuIdInfoList.size(); i++) {
            boolean isContains = true;
            for (int j = 0; j < selectValueList.size(); j++) {
                if (!Arrays.asList(proSkuIdInfoList.get(i).getProPpathIdMap().getSkuPropsGroup().split(";")).contains(selectValueList.get(j))) {
                    isContains = false;
                    break;
                }
            }
            if (isContains) {
                // Stock is added to the field, not to a local. Callers must zero proStockNum
                // first, as setSkuState does.
                proStockNum += proSkuIdInfoList.get(i).getProSkuItemInfo().getQuantity();
                LogUtil.info("库存数量", proStockNum + " ");
                proSkuIdInfoListTemp.add(proSkuIdInfoList.get(i));
                // Only a selection covering every property fills the SKU id, the price for the
                // mode, the picture, the id group and the promotion flag. The break stops at the
                // first such match.
                if (selectValueList.size() == proDetailModel.getSkuProps().length) {
                    //如果选择了完整的sku
                    isSelcetedFullSkuItem = true;
                    selectValue.put(SELECTSKUID, proSkuIdInfoList.get(i).getSkuId());
                    switch (operatottpeType) {
                        case OPERATOTTPE_IMMEDIATE:
                            selectValue.put(SELECTSKUPRICE, String.valueOf(proSkuIdInfoList.get(i).getProSkuItemInfo().getGroupPrice()));
                            break;
                        default:
                            selectValue.put(SELECTSKUPRICE, String.valueOf(proSkuIdInfoList.get(i).getProSkuItemInfo().getMemberPrice()));
                            break;
                    }
                    showSkuPic(proSkuIdInfoList.get(i).getProSkuItemInfo().getPicUrl());
                    selectValue.put(SELECTSKUIDGROUP, proSkuIdInfoList.get(i).getProPpathIdMap().getSkuPropsGroup());
                    selectValue.put(SELECTSKUIDGRISPROMOTION, String.valueOf(proSkuIdInfoList.get(i).getProSkuItemInfo().getIsPromotion()));
                    // Only for business type 0: the SKU's limit, price and level label replace the
                    // product-level ones.
                    if (businessType == OPERATOTTPE_ZERO) {
                        //获取等级活动标签
                        String levelLabel = proSkuIdInfoList.get(i).getProSkuItemInfo().getLevelName();
                        int skuLimitQuantity = proSkuIdInfoList.get(i).getProSkuItemInfo().getLimitQuantity();
                        if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
                            // Group mode takes the smaller positive limit. Example: SKU 3 with
                            // group 5 → 3; SKU 8 with group 5 → 5; SKU 0 → group 5; SKU 3 with
                            // group 0 → 3.
                            if (skuLimitQuantity > 0) {
                                if (skuLimitQuantity <= proDetailModel.getGroupLimitQuantity() || proDetailModel.getGroupLimitQuantity() == 0) {
                                    setLimitTip(skuLimitQuantity);
                                } else if (proDetailModel.getGroupLimitQuantity() != 0 && skuLimitQuantity > proDetailModel.getGroupLimitQuantity()) {
                                    setLimitTip(proDetailModel.getGroupLimitQuantity());
                                }
                            } else {
                                setLimitTip(proDetailModel.getGroupLimitQuantity());
                            }
                            StringUtils2.setText(tvCurrentPrice, proSkuIdInfoList.get(i).getProSkuItemInfo().getGroupPrice());
                            // The SKU's original price is shown only when it differs from the
                            // group price; otherwise it is hidden.
                            if (!StringUtils2.isEqual(proSkuIdInfoList.get(i).getProSkuItemInfo().getGroupPrice(),
                                    proSkuIdInfoList.get(i).getProSkuItemInfo().getPrice())) {
                                tvOriginalPrice.setVisibility(View.VISIBLE);
                                StringUtils2.setText(tvOriginalPrice, "¥" + proSkuIdInfoList.get(i).getProSkuItemInfo().getPrice());
                                showLevelLabel(levelLabel);
                            } else {
                                tvOriginalPrice.setVisibility(View.GONE);
                            }
                        } else {
                            // Normal mode, same rule against the product limit. Example: SKU 3
                            // with product 0 → 3; SKU 3 with product 5 → 3; SKU 8 with product 5 →
                            // 5; SKU 0 → product limit.
                            if ((skuLimitQuantity > 0 && proDetailModel.getLimitQuantity() == 0) || (skuLimitQuantity > 0 && skuLimitQuantity < proDetailModel.getLimitQuantity())) {
                                setLimitTip(skuLimitQuantity);
                            } else {
                                setLimitTip(proDetailModel.getLimitQuantity());
                            }
                            StringUtils2.setText(tvCurrentPrice, proSkuIdInfoList.get(i).getProSkuItemInfo().getMemberPrice());
                            // The original price is shown with the level label only when it
                            // differs from the member price.
                            if (!StringUtils2.isEqual(proSkuIdInfoList.get(i).getProSkuItemInfo().getMemberPrice(),
                                    proSkuIdInfoList.get(i).getProSkuItemInfo().getPrice())) {
                                tvOriginalPrice.setVisibility(View.VISIBLE);
                                StringUtils2.setText(tvOriginalPrice, "¥" + proSkuIdInfoList.get(i).getProSkuItemInfo().getPrice());
                                showLevelLabel(levelLabel);
                            } else {
                                tvOriginalPrice.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                }
            }
        }
        return proSkuIdInfoListTemp;
    }

    /**
     * sku对应的商品信息
     */
    private List<ProSkuIdInfoBean> proSkuIdInfoList;

    /**
     * Pairs each path-map entry with the first item info that has the same skuId. Entries with no
     * item info are dropped, and a null or empty path map gives an empty list.
     */
    private List<ProSkuIdInfoBean> getProSkuIdInfo() {
        List<ProSkuIdInfoBean> proSkuIdInfoListTemp = new ArrayList<>();
        if (proPpathIdMapList != null && proPpathIdMapList.length > 0) {
            for (int i = 0; i < proPpathIdMapList.length; i++) {
                for (int j = 0; j < proSkuItemInfoList.length; j++) {
                    if (StringUtils2.isEqual(proPpathIdMapList[i].getSkuId(), proSkuItemInfoList[j].getSkuId())) {
                        ProSkuIdInfoBean proSkuInfoBean = new ProSkuIdInfoBean();
                        proSkuInfoBean.setSkuId(proPpathIdMapList[i].getSkuId());
                        proSkuInfoBean.setProSkuItemInfo(proSkuItemInfoList[j]);
                        proSkuInfoBean.setProPpathIdMap(proPpathIdMapList[i]);
                        proSkuIdInfoListTemp.add(proSkuInfoBean);
                        break;
                    }
                }
            }
        }
        return proSkuIdInfoListTemp;
    }


    /**
     * Greys out and disables both buttons together, whatever the mode.
     */
    private void setBuyNowUnEnable() {
        btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
        btnBugNow.setEnabled(false);
        btnAddCart.setBackgroundColor(context.getResources().getColor(R.color.light_text_color));
        btnAddCart.setEnabled(false);
    }


    /**
     * Both buttons are enabled. Add-to-cart gets the main color in mode ONE, where it is the
     * confirm button, and orange otherwise.
     */
    private void setBuyNowEnable() {
        btnBugNow.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        btnBugNow.setEnabled(true);
        if (operatottpeType == OPERATOTTPE_ONE) {
            btnAddCart.setBackgroundColor(context.getResources().getColor(R.color.main_color));
        } else {
            btnAddCart.setBackgroundColor(Color.parseColor("#ffa72d"));
        }
        btnAddCart.setEnabled(true);
    }

    /**
     * 校验跨境商品单笔订单小于MaxCrossBorderProductAmount
     */
    private void validateMaxCrossBorderProductAmount() {
        // Applies only to cross-border products with a positive maximum after a full SKU is
        // chosen. The price is read from the current-price text.
        double maxCrossBorderProductAmount = NumberUtils.toDouble(proDetailModel.getMaxCrossBorderProductAmount());
        if (proDetailModel.getIsCrossBorderProduct() == 1 && maxCrossBorderProductAmount > 0) {
            if (isSelcetedFullSkuItem) {
                proNum = Integer.parseInt(String.valueOf(etPronum.getText()));
                double currentPrice = NumberUtils.toDouble(tvCurrentPrice.getText().toString());
                // Example: price 120, quantity 3, maximum 300 → 360 > 300, so the buttons are
                // disabled and the warning is shown. A quantity of 1 is always allowed.
                if (proNum > 1) {
                    if (currentPrice * proNum > maxCrossBorderProductAmount) {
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
    }

    /**
     * 判断已选择的sku是否完整
     */
    public boolean validate() {
        // 拼团时存在新sku则关闭窗口，不能购买
        if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
            // In group-buy mode, a row that reports a new SKU makes the dialog close and the
            // action stop.
            boolean isNewSkuItem = false;
            if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
                for (int i = 0; i < proSkuItemViewList.size(); i++) {
                    // Any row with a new sku sets the flag.
                    isNewSkuItem = isNewSkuItem || proSkuItemViewList.get(i).isHasNewSku();
                }
            }
            if (isNewSkuItem) {
                dismiss();
                return false;
            }
        }
        // The name group is rebuilt from scratch on each call, so text from an earlier tap does
        // not remain.
        selectSkuNameGroup.setLength(0);
        boolean flag = true;
        if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                // The first row without a selection shows "please select" with its category name
                // and stops the action.
                if (StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    ToastUtils.showMessage(context, "请选择" + proSkuItemViewList.get(i).getSkuCategoryName());
                    flag = false;
                    break;
                } else {
                    selectSkuNameGroup.append(proSkuItemViewList.get(i).getSelectSkuNameGroup() + ";");
                }
            }
            // Names are joined with ";" and the trailing separator is removed before they are
            // stored under SELECTSKUNAMEGROUP. With no rows this returns true and keeps the
            // earlier value.
            if (flag && selectSkuNameGroup.length() > 0) {
                selectSkuNameGroup.deleteCharAt(selectSkuNameGroup.length() - 1);
                selectValue.put(SELECTSKUNAMEGROUP, selectSkuNameGroup.toString());
            }
        }
        return flag;
    }


    /**
     * Must be called before the user taps add-to-cart or buy-now, since both do nothing without
     * it.
     */
    public void setIProSkuOperatorListener(IProSkuOperatorListener iProSkuOperatorListener) {
        this.iProSkuOperatorListener = iProSkuOperatorListener;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // After any relayout, an empty quantity becomes "1" and the buttons are enabled. A "0"
        // also becomes "1", with the out-of-range toast.
        if (StringUtils2.isEmpty(String.valueOf(etPronum.getText()))) {
            etPronum.setText("1");
            etPronum.setSelection(etPronum.getText().length());
            setBuyNowEnable();
        } else if (StringUtils2.isEqual(String.valueOf(etPronum.getText()), "0")) {
            etPronum.setText("1");
            etPronum.setSelection(etPronum.getText().length());
            ToastUtils.show(context, "数量超出范围");
            if (!StringUtils2.isEqual(String.valueOf(etPronum.getText()), "0")) {
                setBuyNowEnable();
            }
        }
    }

    @Override
    public void skuSelectListener(int type, String name, int index) {

    }

    @Override
    public void selectSkuListener(int index) {
        // Row taps come in here. The row's int is passed on as setSkuState's type.
        setSkuState(index);
    }

    /**
     * Read by each new row in createSkuItemList, so it must be set by setBtnState before the rows
     * are built.
     */
    public int getOperatottpeType() {
        return operatottpeType;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 显示等级标签
     */
    private void showLevelLabel(String levelName) {
        //拼团时显示拼团标签
        if (operatottpeType == OPERATOTTPE_IMMEDIATE) {
            // Group-buy mode always shows the fixed group-buy label, whatever levelName holds.
            tvActivityLabel.setVisibility(View.VISIBLE);
            tvActivityLabel.setText("拼团特惠");
        } else {
            // Outside group-buy, a non-empty levelName is shown whether or not isPromotion is 1.
            // An empty one hides the label.
            if (!StringUtils2.isEmpty(levelName) && proDetailModel.getIsPromotion() == 1) {
                StringUtils2.setText(tvActivityLabel, levelName);
                tvActivityLabel.setVisibility(View.VISIBLE);
            } else if (!StringUtils2.isEmpty(levelName)) {
                StringUtils2.setText(tvActivityLabel, levelName);
                tvActivityLabel.setVisibility(View.VISIBLE);
            } else {
                tvActivityLabel.setVisibility(View.GONE);
            }
        }
    }

    private void showSkuPic(String imageUrl) {
        // An empty SKU picture falls back to the product picture. proImageUrl is updated so the
        // preview opens the same image.
        if (!StringUtils2.isEmpty(imageUrl)) {
            proImageUrl = imageUrl;
        } else {
            proImageUrl = proDetailModel.getPicUrl();
        }
        ImageLoader.getInstance().displayImage(proImageUrl, ivProImage);
    }

    /**
     * For each selected row it keeps the text after the first ":" and joins them with commas.
     * Example: "Color:Red" and "Size:M" give "Red,M".
     */
    private String checkSelect() {
        StringBuilder builder = new StringBuilder();
        if (proSkuItemViewList != null && proSkuItemViewList.size() > 0) {
            for (int i = 0; i < proSkuItemViewList.size(); i++) {
                if (!StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuNameGroup())) {
                    builder.append(proSkuItemViewList.get(i).getSelectSkuNameGroup().split(":")[1] + ",");
                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        return builder.toString();
    }

    /**
     * The struck-through text is always the product price from the bean, not cuPrice. Callers pass
     * that same price as cuPrice, so the two agree.
     */
    private void initPrice(String cuPrice, String inPrice) {
        if (!StringUtils2.isEqual(inPrice, cuPrice)) {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            StringUtils2.setText(tvOriginalPrice, "¥" + proDetailModel.getPrice());
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
            //价格折扣显示
            if (proDetailModel.getIsPromotion() == 1) {
                StringUtils2.setText(tvActivityLabel, proDetailModel.getLevelName());
                tvActivityLabel.setVisibility(View.VISIBLE);
            }
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
        }
    }

}

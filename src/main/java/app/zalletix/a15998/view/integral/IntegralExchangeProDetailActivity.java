/*
 * Shows the detail of one points-exchange coupon and drives its redemption. On creation it reads
 * the exchange entry passed in the intent, asks the MVP presenter for the coupon detail and binds
 * throttled click handlers. When the detail arrives in showIntegralExcnangeDetailData, the screen
 * fills its views, looks up a cached region code and, for coupons tied to a local item, requests
 * SKU info through a separate ProSkuPresenter. The exchange button branches on coupon type and
 * delivery method into a confirm dialog, a delivery-mode bottom sheet or the SKU dialog, and a
 * confirmed exchange is submitted to the presenter. mBean, mProskuInfoBean and regionCode are
 * filled asynchronously, so the handlers check them before use.
 */
package app.zalletix.a15998.view.integral;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.FlagWrapper;
import app.zalletix.a15998.model.event.SwitchFlag;
import app.zalletix.a15998.model.javabean.coupon.CouponDetailBean;
import app.zalletix.a15998.model.javabean.integral.IntegralExchangeBean;
import app.zalletix.a15998.model.javabean.integral.IntegralExchangeResultBean;
import app.zalletix.a15998.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.integral.IntegralExchangeProDetailContract;
import app.zalletix.presenter.integral.IntegralExchangeProDetailPresenter;
import app.zalletix.a15998.presenter.productDetail.ProSkuContract;
import app.zalletix.a15998.presenter.productDetail.ProSkuPresenter;
import app.zalletix.a15998.view.coupon.NewCouponActivity;
import app.zalletix.a15998.view.found.ApplyStoreActivity;
import app.zalletix.a15998.view.product.productList.TicketToGoodsListActivity;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.a15998.view.productDetail.ProDetailActivity;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

import rx.functions.Action1;

/**
 * 商品兑换详情页
 */
public class IntegralExchangeProDetailActivity extends LdyBaseMvpActivity<IntegralExchangeProDetailContract.View, IntegralExchangeProDetailPresenter>
        implements IntegralExchangeProDetailContract.View {
    @Bind(R.id.pic_iv)
    ImageView mPicIv;
    @Bind(R.id.title_tv)
    TextView mTitleTv;
    @Bind(R.id.remain_num_tv)
    TextView mRemainNumTv;
    @Bind(R.id.exchange_integral_num_tv)
    TextView mExchangeIntegralNumTv;
    @Bind(R.id.use_limit_time_tv)
    TextView mUseLimitTimeTv;
    @Bind(R.id.use_limit_rang_tv)
    TextView mUseLimitRangTv;
    @Bind(R.id.use_rang_tv)
    TextView mUseRangTv;
    @Bind(R.id.apply_shop_tv)
    TextView mApplyShopTv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.use_condition_ll)
    LinearLayout mUseConditionLl;
    @Bind(R.id.use_limit_rang_ll)
    LinearLayout mUseLimitRangLl;
    @Bind(R.id.delivery_condition_ll)
    LinearLayout mDeliveryConditionLl;
    @Bind(R.id.exchange_tv)
    TextView mExchangeTv;
    @Bind(R.id.use_condition_tv)
    TextView mUseConditionTv;
    @Bind(R.id.delivery_condition_tv)
    TextView mDeliveryConditionTv;

    /**
     * Intent extra key under which the caller must put a Serializable IntegralExchangeBean;
     * onCreateMvp reads its coupon id at once, so the extra is required.
     */
    public static final String EXTRA_INTEGRAL_EXCHANGE = "EXTRA_INTEGRAL_EXCHANGE";

    private IntegralExchangeBean mIntegralExchangeBean;//积分兑换入参
    private String mCouponId;//券的id
    private CouponDetailBean mBean;//券详情返回数据
    /**
     * Second presenter, separate from the MVP presenter, used only to fetch SKU info for the
     * coupon's local item.
     */
    private ProSkuPresenter proSkuPresenter;
    /**
     * Stays null until the SKU request answers; exchangeProduct treats null the same as zero
     * stock.
     */
    private ProSkuInfoBean mProskuInfoBean;//sku详情
    /**
     * Created lazily on the first SKU exchange and then reused, so its data and listener are
     * replaced on each exchange.
     */
    private NewProdetailSkuDialog skuDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_integral_exchange_pro_detail;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "积分兑换详情");
        proSkuPresenter = new ProSkuPresenter(this);
        // The coupon id taken from this bean keys both the detail query and the applicable-store
        // page, so both work before the detail has loaded.
        mIntegralExchangeBean = (IntegralExchangeBean) getIntent().getSerializableExtra(EXTRA_INTEGRAL_EXCHANGE);
        mCouponId = mIntegralExchangeBean.getCouponId();
        // The detail query is sent before the click handlers are bound; handlers that need the
        // detail return early while mBean is still null.
        queryData();
        bindEvent();
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    @NonNull
    public IntegralExchangeProDetailPresenter createPresenter() {
        return new IntegralExchangeProDetailPresenter(this);
    }

    /**
     * 查询数据
     */
    protected void queryData() {
        // The numeric customer id is turned into a String by appending an empty string.
        getPresenter().loadCouponInfo(AppSession.getCustomerId() + "", mCouponId);
    }

    /**
     * 绑定点击事件
     */
    private void bindEvent() {

        // throttleFirst passes only the first click in each one-second window, so a fast double
        // tap opens the page once.
        RxView.clicks(mApplyShopTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openApplyStore(aVoid);
                    }

                    private void openApplyStore(Void aVoid) {
                        Intent intent = new Intent();
                        intent.setClass(IntegralExchangeProDetailActivity.this, ApplyStoreActivity.class);
                        // The store list gets the coupon id from the intent under the extra name
                        // recordId, not the record id of the loaded detail.
                        intent.putExtra("recordId",mCouponId);
                        startActivity(intent,false);
                    }
                });

        RxView.clicks(mUseLimitRangTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openGoodsList(aVoid);
                    }

                    private void openGoodsList(Void aVoid) {
                        toGoodsList();
                    }
                });

        RxView.clicks(mExchangeTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onExchangeClick(aVoid);
                    }

                    private void onExchangeClick(Void aVoid) {
                        // Clicks before the coupon detail arrives are ignored, because the branch
                        // below depends on the loaded coupon type.
                        if (mBean == null) {
                            return;
                        }
                        // Type 4 coupons branch on the intent bean's delivery method: 1 opens the
                        // SKU or H5 exchange, 0 asks for confirmation, 2 offers a choice between
                        // the two; any other value, or a null intent bean, does nothing.
                        if (mBean.getCouponType() == 4) {  //兑换券
                            if (mIntegralExchangeBean != null) {
                                if (mIntegralExchangeBean.getExchageMethod() == 1) {//快递配送,商品兑换券兑换后的交付方式(0 到店, 1快递, 2.快递加自提)
                                    exchangeProduct();
                                } else if (mIntegralExchangeBean.getExchageMethod() == 0) {//到店,弹出确认兑换提示框
                                    showRightNowExchangeDialog();
                                } else if (mIntegralExchangeBean.getExchageMethod() == 2) {//快递加自提的话,提示是否快递商品,还是直接到自提门店
                                    showExchangeModelDialog();
                                }
                            }
                        } else {
                            // Every other coupon type skips the delivery choice and goes straight
                            // to the confirmation.
                            showRightNowExchangeDialog();
                        }
                    }
                });
    }

    /**
     * 立即兑换的弹出框
     */
    private void showRightNowExchangeDialog() {
        DefaultDialogFactory.getInstance()
                .createConfirmBuilder(IntegralExchangeProDetailActivity.this)
                .content("是否确定兑换")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The exchange is submitted with the record id from the intent bean, not
                        // the one in the loaded detail.
                        getPresenter().submitPointExchange(AppSession.getCustomerId() + "", mIntegralExchangeBean.getRecordId());

                    }
                })
                .show();
    }

    /**
     * 商品兑换券兑换后的交付方式(0 到店, 1快递, 2.快递加自提)
     */
    private BottomSheetDialog dialog = null;
    private void showExchangeModelDialog() {
        // The bottom sheet is kept in a field and reused across calls instead of being rebuilt.
        if (dialog==null) {
            dialog = new BottomSheetDialog(this);
        }
        // The layout is set again on each call, so the listeners below are bound to freshly
        // inflated views every time the sheet opens.
        dialog.setContentView(R.layout.dialog_integral_exchange_mode);
        dialog.show();
        Window window = dialog.getWindow();
        // The option rows belong to the dialog's content, so they are found through the dialog
        // window rather than the activity layout.
        if (window != null) {
            //快递加自提的兑换方式  打开快递兑换弹窗
            window.findViewById(R.id.ll_ExpressDelivery).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The express option dismisses the sheet first, then follows the same path as
                    // delivery method 1.
                    exchangeProduct();
                }
            });
            //到店选择门店后可兑换此商品
            window.findViewById(R.id.ll_ToShop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The in-store option dismisses the sheet first, then asks for confirmation
                    // exactly as delivery method 0 does.
                    showRightNowExchangeDialog();
                }
            });
            //关闭弹窗
            window.findViewById(R.id.ll_CloseExchangeModelDialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * 路由到商品列表
     */
    private void toGoodsList() {
        Intent intent = new Intent();
        // Without the loaded detail there is no coupon type to route on, so the tap does nothing.
        if (mBean == null) {
            return;
        }
        // Type 4 opens the product detail of the coupon's local item instead of a goods list.
        if (mBean.getCouponType() == 4) {//礼品券,跳转到商品详情页
            intent.putExtra("itemId", mBean.getLocalItemId());
            intent.setClass(IntegralExchangeProDetailActivity.this,
                    ProDetailActivity.class);
            startActivity(intent);
        } else {
            // Item-restricted coupons open the goods list with a secondTitle built from the
            // coupon; for example, type 1 with value 10 gives "10元" followed by the coupon name.
            if (mBean.getIsApplicableItem().equals("1")) {//true是专属商品
                switch (mBean.getCouponType()) {
                    case 1:
                        intent.putExtra("secondTitle", mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 3:
                        // Type 3 drops "可用" from the subtitle and adds "减": a subtitle "满100可用"
                        // with value 10 yields "满100减10元" plus the coupon name.
                        intent.putExtra("secondTitle", mBean.getSubTitle().replace("可用", "") + "减" +
                                mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 4:
                        intent.putExtra("secondTitle", mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 5:
                        // Type 5 keeps only the subtitle text before the first full-width "（",
                        // then appends the value, "元" and the coupon name.
                        intent.putExtra("secondTitle", mBean.getSubTitle().split("（")[0] +
                                mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                }
                // Other coupon types set no secondTitle but still send these extras; type 1 in the
                // list page marks the ticket-to-goods mode.
                intent.putExtra("recordId", mBean.getRecordId());
                intent.putExtra("isApplicableItem", mBean.getIsApplicableItem());
                intent.putExtra("useCouponTerminal", mBean.getUseCouponTerminal());
                intent.putExtra("ticketDetail", "ticketDetail");
                intent.putExtra("type", 1);
                intent.setClass(IntegralExchangeProDetailActivity.this,
                        TicketToGoodsListActivity.class);
                startActivity(intent);
            } else if (!CollectionUtils.isEmpty(mBean.getApplicableCategoryList())) {
                switch (mBean.getCouponType()) {
                    case 1:
                        intent.putExtra("secondTitle", mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 3:
                        intent.putExtra("secondTitle", mBean.getSubTitle().replace("可用", "") + "减" + mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 4:
                        intent.putExtra("secondTitle", mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                    case 5:
                        intent.putExtra("secondTitle", mBean.getSubTitle().split("（")[0] + mBean.getCouponValue() + "元" + mBean.getCouponName());
                        break;
                }
                intent.putExtra("recordId", mBean.getRecordId());
                // The cast is needed so the list is passed through the Serializable putExtra
                // overload.
                intent.putExtra("applicableCategoryList", (Serializable) mBean.getApplicableCategoryList());
                intent.putExtra("useCouponTerminal", mBean.getUseCouponTerminal());
                intent.putExtra("ticketDetail", "ticketDetail");
                intent.putExtra("type", 1);
                intent.setClass(IntegralExchangeProDetailActivity.this,
                        TicketToGoodsListActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 商品兑换
     */
    private void exchangeProduct() {
        // Three outcomes: items with SKU props and stock open the SKU picker, items with stock but
        // no SKU props go straight to H5 with SKU id "0", and everything else, including SKU info
        // not yet loaded, shows the low-stock toast.
        if (mBean!=null&&mBean.getSkuProps()!=null&&mBean.getSkuProps().size()>0&&mProskuInfoBean!=null&&mProskuInfoBean.getStoreCount()>0) {
            if (skuDialog == null) { //创建购物车弹窗
                skuDialog = new NewProdetailSkuDialog(IntegralExchangeProDetailActivity.this);
            }
            if (mProskuInfoBean != null) {
                // The shared SKU bean is tagged for a points purchase before display: the intent's
                // exchange points, the local item id, business type 1 and the cached region code,
                // or an empty string when none was found.
                mProskuInfoBean.setExchangePoint(mIntegralExchangeBean.getExchagePointNum());
                mProskuInfoBean.setLocalItemId(mBean.getLocalItemId());
                mProskuInfoBean.setBusinessType(1);
                mProskuInfoBean.setRegionCode(StringUtils2.isEmpty(regionCode) ? "" : regionCode);
                skuDialog.setDataAndOperationType(mProskuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_TO_BUY);
            }
            skuDialog.setSkuOperationListener(new NewProdetailSkuDialog.SkuOperationListener() {

                @Override
                public void buyNow(Map<String, Object> map, Button buyNow) {
                    // Picking a SKU opens the H5 edit page with the coupon id and the chosen SkuId
                    // from the dialog's map; add-to-cart is left empty.
                    PageRouter.openH5Edit(IntegralExchangeProDetailActivity.this, mIntegralExchangeBean.getCouponId(), map.get("SkuId").toString());
                }

                @Override
                public void addCart(Map<String, Object> map, Button addCart) {
                }
            });
            if (skuDialog != null && mProskuInfoBean != null) {
                skuDialog.show();
            }
        } else if (mProskuInfoBean!=null&&mProskuInfoBean.getStoreCount()>0) {
            // Items without SKU props need no choice, so "0" is sent as the SKU id.
            PageRouter.openH5Edit(IntegralExchangeProDetailActivity.this, mIntegralExchangeBean.getCouponId(), "0");
        }else {
            showToast("商品库存不足!");
        }
    }

    /**
     * 地址
     */
    private String regionCode;

    /**
     * 积分兑换详情
     */
    @Override
    public void showIntegralExcnangeDetailData(CouponDetailBean mBean) {
        this.mBean = mBean;
        // The region code comes from the local LitePal table of NextDayAddressBean rows whose
        // proId matches the item; only the first match is used, and regionCode stays unset when
        // none exists.
        if (this.mBean.getLocalItemId() != null) {
            List<NextDayAddressBean> addressBeans = DataSupport.where("proId = ?", this.mBean.getLocalItemId()).find(NextDayAddressBean.class);
            if (addressBeans != null && addressBeans.size() != 0) {
                this.regionCode = addressBeans.get(0).getRegionCode();
            }
        }
        //图片
        ImageLoader.getInstance().displayImage(mIntegralExchangeBean.getPicUrl(), R.drawable.list_loading_goods2, mPicIv);
        //标题
        if (StringUtils2.isNotEmpty(mIntegralExchangeBean.getTitle())) {
            mTitleTv.setText(mIntegralExchangeBean.getTitle());
        }
        //库存
        if (StringUtils2.isNotEmpty(mBean.getRemainNum() + "")) {
            // A remaining count of -1 means no limit and shows "无限"; 5 shows "仅剩5件".
            mRemainNumTv.setText(mBean.getRemainNum() == -1 ? "无限" : "仅剩" + mBean.getRemainNum() + "件");
        }
        //积分
        if (StringUtils2.isNotEmpty(mBean.getExchangePointNum() + "")) {
            mExchangeIntegralNumTv.setText(mBean.getExchangePointNum() + "积分");
        }
        //时间
        if (StringUtils2.isNotEmpty(mBean.getStartTime()) && StringUtils2.isNotEmpty(mBean.getEndTime())) {
            // Only the date part before the first space is kept and its dashes become dots, so
            // "yyyy-MM-dd HH:mm:ss" becomes "yyyy.MM.dd".
            mUseLimitTimeTv.setText(mBean.getStartTime().split(" ")[0].replace("-", ".") + "-" + mBean.getEndTime().split(" ")[0].replace("-", "."));
        }
        //副标题获取
        if (StringUtils2.isNotEmpty(mBean.getSubTitle())) {
            mUseLimitRangTv.setText(mBean.getSubTitle());
        }
        //积分不足
        if (StringUtils2.isNotEmpty(mBean.getAvailablePoint() + "") && StringUtils2.isNotEmpty(mBean.getExchangePointNum() + "")) {
            // With 80 points available and 100 required, the button is disabled and greyed; the
            // else branch only re-enables it and leaves text and background unchanged.
            if (mBean.getAvailablePoint() < mBean.getExchangePointNum()) {
                mExchangeTv.setText("积分不足");
                mExchangeTv.setEnabled(false);
                mExchangeTv.setBackgroundResource(R.drawable.bg_solid_999999_corners_20);
            } else {
                mExchangeTv.setEnabled(true);
            }
        }

        //通兑券的使用说明处理
        mDeliveryConditionLl.setVisibility(mBean.getCouponType() == 4 ? View.VISIBLE : View.GONE);
        mUseLimitRangLl.setVisibility(mBean.getCouponType() == 4 ? View.GONE : View.VISIBLE);
        if (mBean.getCouponType() == 4) {
            mDeliveryConditionTv.setText("1.兑换后若长时间内未收到商品，请与商家及时取得联系，查询商品寄送状态。\n" +
                    "2.请先验货确认后再签收积分商品，若发现商品出现问题，可联系商家申请处理。\n" +
                    "3.积分商品一经兑换不支持退换，且不退还积分。");
        }
        //通兑券的使用说明处理的使用范围
        if (mBean.getCouponType() == 4) {
            // For type 4 the usage text follows the delivery method: 0 in store, 1 express only, 2
            // either.
            if (mBean.getExchageMethod() == 0) {//到店
                mUseRangTv.setText("该券限线下门店使用");
            } else if (mBean.getExchageMethod() == 1) {//快递
                mUseRangTv.setText("该礼品券兑换后的商品仅支持快递配送");
            } else if (mBean.getExchageMethod() == 2) {//到店加快递
                mUseRangTv.setText("该礼品券兑换后的商品可通过快递配送，也可直接凭此券在线下门店使用");
            }
        } else {
            // Other coupon types describe where they can be used: 0 offline stores, 1 online, 2
            // both.
            if (mBean.getUseCouponTerminal() == 0) {//到店(该券限线下门店使用)
                mUseRangTv.setText("该券限线下门店使用");
            } else if (mBean.getUseCouponTerminal() == 1) {//线上(该券限线上购物使用)
                mUseRangTv.setText("该券限线上购物使用");
            } else if (mBean.getUseCouponTerminal() == 2) {//线上线下(该券线上线下通用)
                mUseRangTv.setText("该券线上线下通用");
            }
        }
        //申请门店:仅快递配送或仅线上使用时不显示
        if (mBean.getExchageMethod() == 1 || mBean.getUseCouponTerminal() == 1) {
            mApplyShopTv.setVisibility(View.GONE);
        } else {
            mApplyShopTv.setVisibility(View.VISIBLE);
        }

        //配送说明的展示
        mDeliveryConditionLl.setVisibility(mBean.getExchageMethod() != 0 ? View.VISIBLE : View.GONE);

        //使用条件处理
        StringBuilder builder = new StringBuilder();
        if (StringUtils2.isNotEmpty(mBean.getCouponLimitTips())) {
            builder.append(mBean.getCouponLimitTips());
        }
        if (StringUtils2.isNotEmpty(mBean.getCouponLimitTips()) && StringUtils2.isNotEmpty(mBean.getCanUseDepositTips())) {
            builder.append("\n");
        }
        if (StringUtils2.isNotEmpty(mBean.getCanUseDepositTips())) {
            builder.append(mBean.getCanUseDepositTips());
        }
        if (StringUtils2.isNotEmpty(builder.toString())) {
            mUseConditionTv.setText(builder.toString());
        }
        // The whole usage-condition section hides when both tips are empty; otherwise it shows,
        // filled by the builder above.
        if (!StringUtils2.isNotEmpty(mBean.getCouponLimitTips()) && !StringUtils2.isNotEmpty(mBean.getCanUseDepositTips())) {
            mUseConditionLl.setVisibility(View.GONE);
        } else {
            mUseConditionLl.setVisibility(View.VISIBLE);
        }
        //副标题更新
        if (StringUtils2.isNotEmpty(mBean.getCouponApplyRange())) {
            mUseLimitRangTv.setText(mBean.getCouponApplyRange());
        }
        //获取sku信息
        if (!StringUtils2.isEmpty(mBean.getLocalItemId())) {
            getSkuInfo(mBean);
        }
    }

    /**
     * 获取sku商品信息
     */
    private void getSkuInfo(CouponDetailBean bean) {
        // The request asks for this customer's view of the item, with stock type "0".
        Map<String, Object> map = new HashMap<>();
        map.put("CustomerId", AppSession.getCustomerId());
        map.put("ItemId", bean.getLocalItemId());
        map.put("StockType", "0");
        proSkuPresenter.loadSkuInfo(map);
        // The contract stores the returned SKU info for exchangeProduct; the area-list callbacks
        // are left empty.
        proSkuPresenter.setContract(new ProSkuContract() {//商品信息
            @Override
            public void itemSkuInfo(ProSkuInfoBean skuinfo) {
                mProskuInfoBean = skuinfo;
            }

            @Override
            public void getAreaListSuccess(String regionCode) {

            }

            @Override
            public void getAreaListError() {

            }
        });
    }

    /**
     * 兑换成功弹出框
     */
    @Override
    public void showExchangeResultData(IntegralExchangeResultBean res) {
        // Before the dialog, FlagWrapper and SwitchFlag events carrying true are posted on the
        // default EventBus.
        EventBus.getDefault().post(new FlagWrapper(true));
        EventBus.getDefault().post(new SwitchFlag(true));
        MaterialDialog resultDialog = DefaultDialogFactory.getInstance()
                .createConfirmBuilder(IntegralExchangeProDetailActivity.this)
                .title("兑换成功")
                .customView(R.layout.integral_exchange_coupon_result, false)
                .positiveText("查看此券")
                .negativeText("关闭")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // "查看此券" opens the coupon list; the negative button only closes the
                        // dialog.
                        startActivity(new Intent(IntegralExchangeProDetailActivity.this, NewCouponActivity.class),false);
                    }
                })
                .show();
        // Both text views come from the custom result layout, so they exist only after the dialog
        // is built.
        TextView result_tips_tv = (TextView) resultDialog.getCustomView().findViewById(R.id.result_tips_tv);
        TextView coupon_no_tv = (TextView) resultDialog.getCustomView().findViewById(R.id.coupon_no_tv);
        // Offsets 12 and 17 mark the "[我的券]" part of the tip for the main color, so editing the
        // sentence means moving them too.
        result_tips_tv.setText(SpannableTextUtil.colorRange("您获得的商品兑换券已放入[我的券]中，到门店出示此券可兑换该商品。", getResources().getColor(R.color.main_color), 12, 17));
        if (StringUtils2.isNotEmpty(res.getExchageCode())) {
            // The prefix "券号：" is three characters long, so coloring from index 3 highlights only
            // the exchange code; with no code the view keeps its layout text.
            coupon_no_tv.setText(SpannableTextUtil.colorFrom("券号：" + res.getExchageCode(), getResources().getColor(R.color.main_color), 3));
        }
    }
}

/*
 * Shows one store-service order: it reads the order id from the launching intent, asks
 * ServiceOrderDetailPresenter to load the order with the current customer id, and renders the
 * ServiceOrderDetailBean handed back through showData. showData fills the header, contact block,
 * goods list, service-code list, deduction list, amounts and a bottom row of buttons built from
 * the server's button list, and wires every click handler against that same bean. Loading runs
 * again after a new intent and after each ServiceOrderRefreshEvent, so showData must tolerate
 * being called many times on the same views. When status 1 arrives, payCountdown starts a
 * CountDownUtil; onDestroy cancels it and unregisters from EventBus, matching the registration in
 * onCreateMvp.
 */
package app.zalletix.a15998.view.storeService.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.ServiceOrderRefreshEvent;
import app.zalletix.a15998.model.javabean.storeService.ServiceCodeBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderDetailBean;
import app.zalletix.a15998.presenter.storeService.ServiceOrderDetailContract;
import app.zalletix.a15998.presenter.storeService.ServiceOrderDetailPresenter;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.a15998.view.storeService.ServiceCodeAdapter;
import app.zalletix.a15998.view.storeService.ServiceCodeScrollDialog;
import app.zalletix.a15998.view.storeService.ServiceNameAdapter;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Describe      订单详情
 */
public class ServiceOrderDetailActivity extends LdyBaseMvpActivity<ServiceOrderDetailContract.View, ServiceOrderDetailPresenter> implements ServiceOrderDetailContract.View {

    /**
     * Intent extra key for the order id; onCreateMvp reads it once into mOrderId, and every later
     * reload reuses that value.
     */
    public static final String ORDER_ID = "ORDER_ID";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.status_tips_tv)
    TextView mStatusTipsTv;
    @Bind(R.id.result_icon_iv)
    ImageView mResultIconIv;
    @Bind(R.id.order_no_tv)
    TextView mOrderNoTv;
    @Bind(R.id.create_time_tv)
    TextView mCreateTimeTv;
    @Bind(R.id.pay_time_limit_tips_tv)
    TextView mPayTimeLimitTipsTv;
    @Bind(R.id.people_tv)
    TextView mPeopleTv;
    @Bind(R.id.customer_service_tv)
    TextView mCustomerServiceTv;
    @Bind(R.id.phone_tv)
    TextView mPhoneTv;
    @Bind(R.id.phone_service_tv)
    TextView mPhoneServiceTv;
    @Bind(R.id.goods_rv)
    RecyclerView mGoodsRv;
    @Bind(R.id.vline)
    View vline;
    @Bind(R.id.contact_cl)
    ConstraintLayout contactCl;
    @Bind(R.id.service_code_effect_code_tv)
    TextView mServiceCodeEffectCodeTv;
    @Bind(R.id.service_code_rv)
    RecyclerView mServiceCodeRv;
    @Bind(R.id.service_code_ll)
    LinearLayout mServiceCodeLl;
    @Bind(R.id.service_name_rv)
    RecyclerView mServiceNameRv;
    @Bind(R.id.service_total_amount_tv)
    TextView mServiceTotalAmountTv;
    @Bind(R.id.tv_card_reduce_money)
    TextView mCardReduceMoneyTv;
    @Bind(R.id.rlyt_card_reduce)
    RelativeLayout mCardReduceRlyt;
    @Bind(R.id.tv_real_pay)
    TextView mRealPayTv;
    @Bind(R.id.rl_real_pay)
    RelativeLayout mRealPayRlyt;
    @Bind(R.id.wait_pay_amount_title_tv)
    TextView mWaitPayAmountTitleTv;
    @Bind(R.id.buyer_msg_tv)
    TextView mBuyerMsgTv;
    @Bind(R.id.effect_date_tv)
    TextView mEffectDateTv;
    @Bind(R.id.wait_pay_amount_tv)
    TextView mWaitPayAmountTv;
    @Bind(R.id.wait_pay_amount_rl)
    RelativeLayout mWaitPayAmountRl;
    @Bind(R.id.wait_pay_total_amount_tv)
    TextView mWaitPayTotalAmountTv;
    @Bind(R.id.effect_date_title)
    TextView mEffectDateTitle;
    @Bind(R.id.service_record_tv)
    TextView mServiceRecordTv;
    @Bind(R.id.bottom_bar_rl)
    RelativeLayout mBottomBarRl;
    @Bind(R.id.btn_container_ll)
    LinearLayout mBtnContainerLl;
    @Bind(R.id.copy_order_no_btn)
    TextView mCopyOrderNoBtn;
    @Bind(R.id.effect_date_rl)
    RelativeLayout mEffectDateRl;

    /**
     * Created lazily on the first service-code tap and reused afterwards, so one dialog instance
     * serves every later tap.
     */
    private ServiceCodeScrollDialog mCodeDialog;

    /**
     * Set only in onCreateMvp from the ORDER_ID extra, so a reload after a new intent still uses
     * the id read at creation.
     */
    private String mOrderId;
    private ServiceNameAdapter mServiceNameAdapter;
    private ServiceCodeAdapter mServiceCodeAdapter;
    private GoodsAdapter mGoodsAdapter;
    /**
     * Holds the single countdown still running; payCountdown swaps it and onDestroy cancels it, so
     * only one timer ticks into mPayTimeLimitTipsTv.
     */
    private CountDownUtil mCountDownUtil;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Runs when the activity receives a new intent and reloads the same order; the new intent's
     * extras are not read here.
     */
    @Override
    protected void newIntentDoSomething() {
        queryData();
    }

    /**
     * Cancelling the countdown stops later ticks and the finish dialog once the activity is gone;
     * unregistering pairs with the registration at the end of onCreateMvp.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @NonNull
    @Override
    public ServiceOrderDetailPresenter createPresenter() {
        return new ServiceOrderDetailPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_order_detail;
    }

    /**
     * Order matters: the three RecyclerViews get their adapters before queryData, because showData
     * calls setNewData on those adapters.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "订单详情");

        // May be null when the extra is absent; it is passed to the presenter as it is.
        mOrderId = getIntent().getStringExtra(ORDER_ID);

        initGoodsListView();
        initServiceCodeListView();
        initServiceNameListView();

        queryData();

        // Registration follows the first load, so a ServiceOrderRefreshEvent posted afterwards
        // triggers another queryData through onEvent.
        EventBus.getDefault().register(this);

    }

    /**
     * Sets up the goods list and makes a tap on a row open that row's service detail.
     */
    private void initGoodsListView() {
        // This layout manager refuses vertical scrolling, so the goods list itself never scrolls.
        mGoodsRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mGoodsRv.setHasFixedSize(true);
        mGoodsAdapter = new GoodsAdapter(R.layout.item_service_order_detail_goods_list);
        mGoodsRv.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in the adapter's current data by position, so it matches
                // the list last passed to setNewData.
                ServiceOrderDetailBean.ItemListBean itemListBean = (ServiceOrderDetailBean.ItemListBean) adapter.getData().get(position);
                PageRouter.openStoreServiceDetail(mContext, itemListBean.getServiceId());
            }
        });
    }

    /**
     * Builds the service-code list; a tap opens the code dialog at the tapped position, and nested
     * scrolling is off so the list does not take scroll gestures.
     */
    private void initServiceCodeListView() {
        mServiceCodeRv.setLayoutManager(new LinearLayoutManager(this));
        mServiceCodeRv.setHasFixedSize(true);
        mServiceCodeAdapter = new ServiceCodeAdapter();
        mServiceCodeRv.setAdapter(mServiceCodeAdapter);
        mServiceCodeRv.setNestedScrollingEnabled(false);
        mServiceCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 非快速点击
                if (!com.sylarix.androidframe.common.system.SystemUtils.isFastDoubleClick()) {
                    // Rows without a service code do nothing when tapped; rows with one open the
                    // dialog showing the whole list with the tapped row selected.
                    ServiceCodeBean item = mServiceCodeAdapter.getItem(position);
                    // 服务code不为空
                    if (!StringUtils2.isEmpty(item.getServiceCode())) {
                        // The adapter's data is cast to ArrayList because showCodeDialog takes
                        // that type.
                        ArrayList<ServiceCodeBean> serviceCodeList = (ArrayList<ServiceCodeBean>) mServiceCodeAdapter.getData();
                        showCodeDialog(serviceCodeList, position);
                    }
                }
            }
        });
    }

    /**
     * The deduction list is only filled by showData and has no click handling; its visibility
     * follows the card deduction amount.
     */
    private void initServiceNameListView() {
        mServiceNameRv.setLayoutManager(new LinearLayoutManager(this));
        mServiceNameRv.setHasFixedSize(true);
        mServiceNameAdapter = new ServiceNameAdapter();
        mServiceNameRv.setAdapter(mServiceNameAdapter);
        mServiceNameRv.setNestedScrollingEnabled(false);
    }

    /**
     * Reuses the one dialog, passing the full list and the selected index each time.
     */
    private void showCodeDialog(ArrayList<ServiceCodeBean> dataList, int selectedPosition) {
        if (mCodeDialog == null) {
            mCodeDialog = new ServiceCodeScrollDialog(this);
        }
        mCodeDialog.showDialog(dataList, selectedPosition);
    }

    /**
     * Delivered on the main thread, so queryData and the resulting view updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceOrderRefreshEvent event) {
        queryData();
    }

    /**
     * The customer id from AppSession is converted to a string; the order id is mOrderId as read
     * at creation.
     */
    private void queryData() {
        getPresenter().loadOrderDetail(String.valueOf(AppSession.getCustomerId()), mOrderId);
    }

    /**
     * Contract callback with the loaded order; a null bean leaves every view as it was. Most text
     * fields are written only when the server value is non-empty, so on a reload an empty value
     * leaves the previous text in place.
     */
    @Override
    public void showData(final ServiceOrderDetailBean dataBean) {
        if (dataBean != null) {
            // 0、状态状态描述
            if (StringUtils2.isNotEmpty(dataBean.getOrderStatusTips())) {
                mStatusTipsTv.setText(dataBean.getOrderStatusTips());
            }

            // 1、订单编号
            if (StringUtils2.isNotEmpty(dataBean.getOrderNo())) {
                // Title and value are joined with a full-width colon, for example title "订单编号" and
                // number "123" give "订单编号：123".
                mOrderNoTv.setText(dataBean.getOrderNoTitle() + "：" + dataBean.getOrderNo());
            }
            // 创建订单
            if (StringUtils2.isNotEmpty(dataBean.getCreateDate())) {
                mCreateTimeTv.setText(dataBean.getCreateDateTitle() + "：" + dataBean.getCreateDate());
            }
            // 预约人
            if (StringUtils2.isNotEmpty(dataBean.getCustomerName())) {
                mPeopleTv.setVisibility(View.VISIBLE);
                mPeopleTv.setText("预约人：" + dataBean.getCustomerName());
            } else {
                mPeopleTv.setVisibility(View.GONE);
            }
            // 预留电话
            if (StringUtils2.isNotEmpty(dataBean.getMobile())) {
                mPhoneTv.setText(dataBean.getMobileTitle() + "：" + dataBean.getMobile());
            }
            // 待支付金额
            if (StringUtils2.isNotEmpty(dataBean.getWaitPayOrderAmount())) {
                // The color span runs from index 0 to the title length plus one, covering the
                // title and the full-width colon; for a three-character title the range is 0 to 4,
                // and "¥" with the amount keeps the view's own color.
                mWaitPayTotalAmountTv.setText(SpannableTextUtil.buildColorSpan(
                        dataBean.getWaitPayOrderAmountTitle() + "：¥" + dataBean.getWaitPayOrderAmount(),
                        getResources().getColor(R.color.normal_text_color),
                        0,
                        dataBean.getWaitPayOrderAmountTitle().length() + 1));
            }
            // This fills the text above the service-code list; the same dateTips and date may also
            // appear in the effect-date row further down.
            if (StringUtils2.isNotEmpty(dataBean.getDate())) {
                mServiceCodeEffectCodeTv.setText(dataBean.getDateTips() + "：" + dataBean.getDate());
            }
            // 2、状态图标
            if (StringUtils2.isNotEmpty(dataBean.getOrderStatusIcon())) {
                ImageLoader.getInstance().displayImage(dataBean.getOrderStatusIcon(), mResultIconIv);
            }

            //3、卡金抵扣金额
            if (0 != Double.parseDouble(dataBean.getCardReduceMoney())) {
                // A non-zero card deduction shows both the deduction row and the deduction service
                // list; zero hides both.
                mCardReduceRlyt.setVisibility(View.VISIBLE);
                mCardReduceMoneyTv.setText("-¥" + StringUtils2.formatPrice(dataBean.getCardReduceMoney()));
                mServiceNameRv.setVisibility(View.VISIBLE);
            } else {
                mCardReduceRlyt.setVisibility(View.GONE);
                mServiceNameRv.setVisibility(View.GONE);
            }

            //4、实付金额
            if (StringUtils2.isNotEmpty(dataBean.getPayment())) {
                mRealPayRlyt.setVisibility(View.VISIBLE);
                mRealPayTv.setText("¥" + dataBean.getPayment());
            } else {
                mRealPayRlyt.setVisibility(View.GONE);
            }

            // 处理预留时间（有效/结束日期）
            switch (dataBean.getOrderStatus()) {
                // Status 1 is the only case that shows the pay-time tips, effect-date row and
                // pending-amount row and starts the countdown; payCountdown may still hide the
                // tips if the times are missing or already past.
                case 1:
                    mPayTimeLimitTipsTv.setVisibility(View.VISIBLE);
                    mEffectDateRl.setVisibility(View.VISIBLE);
                    mWaitPayAmountRl.setVisibility(View.VISIBLE);
                    payCountdown(dataBean);
                    break;

                // Status 2 hides the three rows but leaves the service-code block in whatever
                // visibility it already has.
                case 2:
                    mPayTimeLimitTipsTv.setVisibility(View.GONE);
                    mEffectDateRl.setVisibility(View.GONE);
                    mWaitPayAmountRl.setVisibility(View.GONE);
                    break;

                // Status 3 always shows the service-code block, even when the list is empty.
                case 3:
                    mServiceCodeLl.setVisibility(View.VISIBLE);
                    mEffectDateRl.setVisibility(View.GONE);
                    mPayTimeLimitTipsTv.setVisibility(View.GONE);
                    mWaitPayAmountRl.setVisibility(View.GONE);
                    break;

                // Status 4 shows the service-code block only when the server sent at least one
                // code. Any status other than 1 to 4 changes none of these views.
                case 4:
                    if (CollectionUtils.isEmpty(dataBean.getServiceCodeList())) {
                        mServiceCodeLl.setVisibility(View.GONE);
                    } else {
                        mServiceCodeLl.setVisibility(View.VISIBLE);
                    }
                    mEffectDateRl.setVisibility(View.GONE);
                    mPayTimeLimitTipsTv.setVisibility(View.GONE);
                    mWaitPayAmountRl.setVisibility(View.GONE);
                    break;
            }

            // 商品列表
            mGoodsAdapter.setNewData(dataBean.getItemList());
            // 服务编码（兑换码）
            mServiceCodeAdapter.setShowHeaderView(false);
            // For statuses 1 and 2 the rows come from the service-person list, copied into new
            // ServiceCodeBean objects carrying only name, title and price; other statuses use the
            // server's service-code list directly. A null list leaves the previous rows in the
            // adapter.
            if (dataBean.getOrderStatus() == 1 ||
                    dataBean.getOrderStatus() == 2) {
                List<ServiceOrderDetailBean.ServicePersonListBean> servicePersonList = dataBean.getServicePersonList();
                if (servicePersonList != null) {
                    ArrayList<ServiceCodeBean> dataList = new ArrayList<ServiceCodeBean>();
                    for (ServiceOrderDetailBean.ServicePersonListBean servicePersonListBean : servicePersonList) {
                        ServiceCodeBean serviceCodeBean = new ServiceCodeBean();
                        serviceCodeBean.setServicePersonName(servicePersonListBean.getServicePersonName());
                        serviceCodeBean.setTitle(servicePersonListBean.getTitle());
                        serviceCodeBean.setPrice(servicePersonListBean.getPrice());
                        dataList.add(serviceCodeBean);
                    }
                    mServiceCodeAdapter.setNewData(dataList);
                }

            } else {

                List<ServiceCodeBean> serviceCodeList = dataBean.getServiceCodeList();
                if (serviceCodeList != null) {
                    mServiceCodeAdapter.setNewData(serviceCodeList);
                }

            }

            // 抵扣服务列表
            List<ServiceOrderDetailBean.ServiceNameListBean> serviceNameList = dataBean.getServiceList();
            // A null deduction list keeps the adapter's previous rows rather than clearing them.
            if (serviceNameList != null) {
                mServiceNameAdapter.setNewData(serviceNameList);
            }

            // 金额部分
            // 服务总金额
            if (StringUtils2.isNotEmpty(dataBean.getServiceOrderAmount())) {
                mServiceTotalAmountTv.setText("¥" + StringUtils2.formatPrice(dataBean.getServiceOrderAmount()));
            }
            // 待支付金额
            if (StringUtils2.isNotEmpty(dataBean.getWaitPayOrderAmount())) {
                mWaitPayAmountTv.setText("¥" + StringUtils2.formatPrice(dataBean.getWaitPayOrderAmount()));
            }
            // 待支付金额标题
            if (StringUtils2.isNotEmpty(dataBean.getWaitPayOrderAmountTitle())) {
                mWaitPayAmountTitleTv.setText(dataBean.getWaitPayOrderAmountTitle());
            }
            // 留言
            if (StringUtils2.isNotEmpty(dataBean.getBuyerMessage())) {
                mBuyerMsgTv.setText("买家留言：" + dataBean.getBuyerMessage());
                mBuyerMsgTv.setVisibility(View.VISIBLE);
            } else {
                mBuyerMsgTv.setVisibility(View.GONE);
            }

            // 有效/结束日期
            if (StringUtils2.isNotEmpty(dataBean.getEndPayTime())) {
                // 有服务人列表时显示服务日期
                if (CollectionUtils.isNotEmpty(dataBean.getServicePersonList())) {
                    mEffectDateTitle.setText(dataBean.getDateTips());
                    mEffectDateTv.setText(dataBean.getDate());
                } else {
                    mEffectDateTitle.setText(dataBean.getDateTips());
                    mEffectDateTv.setText(dataBean.getEndPayTime());
                }
            }

            // 动态加载底部按钮
            if (mBtnContainerLl.getChildCount() > 0) {
                // Buttons are rebuilt on every showData, so old ones are removed first; otherwise
                // a reload would append a second set.
                mBtnContainerLl.removeAllViews();
            }
            // Declared final so the click handlers below can refer to the same bean's data.
            final List<ServiceOrderDetailBean.OperateButtonListBean> operateButtonList = dataBean.getOperateButtonList();
            // An empty or null list hides the whole bottom bar; otherwise one styled TextView is
            // added per entry in list order.
            if (CollectionUtils.isNotEmpty(operateButtonList)) {

                // Each button takes text, text color, background, border and id from its entry;
                // empty colors keep the defaults, and Color.parseColor is given the server string
                // as it stands.
                for (int i = 0; i < operateButtonList.size(); i++) {
                    ServiceOrderDetailBean.OperateButtonListBean operateButtonListBean = operateButtonList.get(i);
                    TextView buttonText = new TextView(this);

                    if (StringUtils2.isNotEmpty(operateButtonListBean.getTextColor())) {
                        buttonText.setTextColor(Color.parseColor(operateButtonListBean.getTextColor()));
                    }
                    if (StringUtils2.isNotEmpty(operateButtonListBean.getButtonName())) {
                        buttonText.setText(operateButtonListBean.getButtonName());
                    }
                    buttonText.setTextSize(12);
                    if (StringUtils2.isNotEmpty(operateButtonListBean.getButtonTag())) {
                        // The numeric button tag becomes the view id, which the click switch below
                        // uses to choose the action; a button with an empty tag keeps its default
                        // id and falls through to the default case.
                        buttonText.setId(NumberUtils.toInt(operateButtonListBean.getButtonTag()));
                    }

                    // Rounded 3 dp background; the 0.5 dp border is drawn only when a border color
                    // is sent.
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(DensityUtils.dip2px(this, 3));
                    if (StringUtils2.isNotEmpty(operateButtonListBean.getBackgroundColor())) {
                        shape.setColor(Color.parseColor(operateButtonListBean.getBackgroundColor()));
                    }
                    if (StringUtils2.isNotEmpty(operateButtonListBean.getBorderColor())) {
                        shape.setStroke(DensityUtils.dip2px(this, 0.5f), Color.parseColor(operateButtonListBean.getBorderColor()));
                    }
                    buttonText.setBackground(shape);

                    buttonText.setGravity(Gravity.CENTER);
                    buttonText.setPadding(
                            DensityUtils.dip2px(this, 10),
                            DensityUtils.dip2px(this, 5),
                            DensityUtils.dip2px(this, 10),
                            DensityUtils.dip2px(this, 5));
                    // Each button wraps its content with a 15 dp right margin, centered in the
                    // container.
                    LinearLayout.LayoutParams buildParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    buildParams.setMargins(0, 0, DensityUtils.dip2px(this, 15), 0);
                    buildParams.gravity = Gravity.CENTER;
                    buttonText.setLayoutParams(buildParams);
                    mBtnContainerLl.addView(buttonText);
                }
            } else {
                // The bottom bar is only ever hidden here; no path in showData sets it visible.
                mBottomBarRl.setVisibility(View.GONE);
            }
            // 服务记录功能控制
            if ((StringUtils2.isNotEmpty(dataBean.getIsMultiAfterSaleOrder()) && dataBean.getIsMultiAfterSaleOrder().equals("1"))
                    || StringUtils2.isNotEmpty(dataBean.getMoneyId())) {
                // Shown when the order has multiple after-sale records ("1") or a refund money id;
                // with neither, the view keeps its current visibility.
                mServiceRecordTv.setVisibility(View.VISIBLE);
            }

            // Listeners are attached after all buttons exist, and each dispatches on the id set
            // from its button tag.
            if (mBtnContainerLl.getChildCount() > 0) {
                for (int i = 0; i < mBtnContainerLl.getChildCount(); i++) {
                    TextView textView = (TextView) mBtnContainerLl.getChildAt(i);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tag 1 asks for confirmation before cancelling, tag 2 opens payment
                            // with "1" as the last argument, tag 4 opens refund code selection;
                            // any other id does nothing.
                            switch (v.getId()) {

                                // Cancelling runs only after the user confirms the dialog; the
                                // cancel call uses the order id from the bean, not mOrderId.
                                case 1:// 取消不可逆
                                    DefaultDialogFactory.getInstance().createConfirmBuilder(v.getContext()).content("取消订单后，您预约的服务将作废，确认取消？").onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            getPresenter().cancelOrder(String.valueOf(AppSession.getCustomerId()), dataBean.getOrderId());
                                        }
                                    }).show();
                                    break;
                                case 2:// 去支付
                                    PageRouter.openServicePay(mContext, dataBean.getOrderId(), "1");
                                    break;
                                case 4:
                                    PageRouter.openRefundServiceCodeSelect(mContext, dataBean.getOrderId());
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
            // 联系方式（联系客服/一键呼叫）
            int guideState = StringUtils2.isEmpty(dataBean.getGuideId()) ? 0 : 1;
            // Each flag is 1 when its field is non-empty. With a guide id but no phone, the
            // contact block and chat entry show while the divider and call entry hide; with both,
            // all four show; with neither, the whole block hides.
            int phonetState = StringUtils2.isEmpty(dataBean.getCustomerSevicePhone()) ? 0 : 1;
            vline.setVisibility(guideState != 0 && phonetState != 0 ? View.VISIBLE : View.GONE);
            contactCl.setVisibility(guideState == 0 && phonetState == 0 ? View.GONE : View.VISIBLE);
            mCustomerServiceTv.setVisibility(guideState != 0 ? View.VISIBLE : View.GONE);
            mPhoneServiceTv.setVisibility(phonetState != 0 ? View.VISIBLE : View.GONE);
            //1、复制单号
            RxView.clicks(mCopyOrderNoBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The order number is read when clicked from the bean this handler was built
                    // with; clicks within one second of the last accepted one are dropped.
                    String orderNo = dataBean.getOrderNo();
                    if (StringUtils2.isNotEmpty(orderNo)) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData data = ClipData.newPlainText("orderNo", orderNo);
                        cm.setPrimaryClip(data);
                    }
                    showToast("复制单号成功");
                }
            });
            // 服务记录
            RxView.clicks(mServiceRecordTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // "1" routes to the after-sale list by order id; otherwise the refund detail
                    // opens with the money id, which is the other condition that made this view
                    // visible.
                    if ("1".equals(dataBean.getIsMultiAfterSaleOrder())) {
                        PageRouter.openServiceAfterSale(mContext, dataBean.getOrderId());
                    } else {
                        PageRouter.openRefundServiceDetail(mContext, dataBean.getMoneyId());
                    }
                }
            });

            // 打开聊天
            RxView.clicks(mCustomerServiceTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The chat partner comes from ContactManager rather than from the bean's guide
                    // id.
                    IMManager.getInstance().startChat(ServiceOrderDetailActivity.this, ContactManager.getInstance().getGuiderInfo());
                }
            });

            // 一键呼叫
            RxView.clicks(mPhoneServiceTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // The CALL_PHONE permission is requested on each tap; only a grant leads to
                    // the confirmation dialog, a refusal shows a toast.
                    requestPermission(new OnPermissionListener() {
                        @Override
                        public void onPermissionSuccessful() {
                            callPhone(dataBean);
                        }

                        @Override
                        public void onPermissionFailure() {
                            showToast("没有拨打电话权限");
                        }
                    }, new String[]{Manifest.permission.CALL_PHONE});
                }
            });
        }
    }

    /**
     * Asks for confirmation with the service phone number shown, then places the call directly
     * with ACTION_CALL and a "tel:" URI built from the same number.
     */
    private void callPhone(final ServiceOrderDetailBean dataBean) {
        DefaultDialogFactory.getInstance().createConfirmBuilder(mContext)
                .title("拨打商家客服电话")
                .content(dataBean.getCustomerSevicePhone())
                .positiveText("呼叫")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dataBean.getCustomerSevicePhone()));
                        startActivity(intent);
                    }
                }).show();
    }

    /**
     * 支付限时（倒计时）
     */
    private void payCountdown(final ServiceOrderDetailBean dataBean) {
        // Both times come from the server, so the remaining time does not depend on the device
        // clock.
        String endPayTime = dataBean.getEndPayTime();
        String serverTime = dataBean.getServerTime();

        // Without either time no countdown can be computed and the tips row is hidden.
        if (StringUtils2.isEmpty(endPayTime) || StringUtils2.isEmpty(serverTime)) {
            mPayTimeLimitTipsTv.setVisibility(View.GONE);
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays 0 if either string fails to parse, which leads to the hidden-tips branch below.
        long diff = 0;
        try {
            Date end = sdf.parse(endPayTime);
            Date start = sdf.parse(serverTime);
            // Milliseconds between the two times; for an end time 30 minutes after the server
            // time, diff is 1,800,000.
            diff = end.getTime() - start.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Zero or negative means the deadline has passed or could not be computed, so no timer
        // starts.
        if (diff > 0) {
            mPayTimeLimitTipsTv.setVisibility(View.VISIBLE);
            // A new CountDownUtil replaces the field on every refresh while the order is unpaid,
            // and the one held before is cancelled first; the last one is cancelled in onDestroy.
            if (mCountDownUtil != null) {
                mCountDownUtil.cancel();
            }
            // A fresh timer is built for each call, with a listener bound to this call's bean.
            mCountDownUtil = new CountDownUtil();
            mCountDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
                @Override
                public void onTick(final CharSequence time) {
                    // "请在 " is three characters, so the time starts at index 3; for a time text
                    // "29:59" the main color covers indices 3 to 8.
                    String text = "请在 " + time + " 内完成支付，超时订单自动取消。";
                    SpannableStringBuilder spannableStringBuilder = SpannableTextUtil.buildColorSpan(text, getResources().getColor(R.color.main_color),
                            3, time.length() + 3);
                    mPayTimeLimitTipsTv.setText(spannableStringBuilder);
                }

                // The split-field tick is not used; all display goes through the CharSequence tick
                // above.
                @Override
                public void onTick(String dd, String hh, String mm, String ss, String ms) {

                }

                // Once the countdown ends a dialog that cannot be dismissed by tapping outside or
                // back appears, and confirming it asks the presenter to cancel this order.
                @Override
                public void onFinish() {
                    // 倒计时结束，提示并取消订单
                    DefaultDialogFactory.getInstance().createBuilder(mContext)
                            .content("支付期限过了，下次要早点哦~")
                            .positiveText("确定").cancelable(false).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Uses the order id from the bean given to payCountdown.
                            getPresenter().cancelOrder(String.valueOf(AppSession.getCustomerId()), dataBean.getOrderId());

                        }
                    }).show();
                }
            });
            // Passes the remaining milliseconds, 1000 and 2 to the timer.
            mCountDownUtil.start(diff, 1000, 2);
        } else {
            mPayTimeLimitTipsTv.setVisibility(View.GONE);
        }
    }

    /**
     * Binds one goods row; each field is written only when non-empty, so an empty field leaves
     * whatever that row's view already showed.
     */
    public class GoodsAdapter extends BaseQuickAdapter<ServiceOrderDetailBean.ItemListBean, BaseViewHolder> {

        public GoodsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceOrderDetailBean.ItemListBean item) {
            // 图片
            if (StringUtils2.isNotEmpty(item.getPicPath())) {
                // The image is loaded only when a picture path exists.
                ImageLoader.getInstance().displayImage(item.getPicPath(), (ImageView) helper.getView(R.id.pic_iv));
            }

            // 标题
            if (StringUtils2.isNotEmpty(item.getTitle())) {
                helper.setText(R.id.title_tv, item.getTitle());
            }

            // 价格
            if (StringUtils2.isNotEmpty(item.getProductPrice())) {
                // The price is formatted and prefixed with "¥".
                helper.setText(R.id.price_tv, "¥" + StringUtils2.formatPrice(item.getProductPrice()));
            }

            // 规格
            if (StringUtils2.isNotEmpty(item.getProductSKU())) {
                helper.setText(R.id.sku_tv, item.getProductSKU());
            }

            // 数量
            if (StringUtils2.isNotEmpty(item.getNum())) {
                // The quantity is shown as "X" followed by the number, for example "X2".
                helper.setText(R.id.num_tv, "X" + item.getNum());
            }
        }
    }
}

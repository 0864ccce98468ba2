/*
 * Shows one once-card: its image, title and validity, the services it can be used for, and a QR
 * code and barcode built from a payment code. onCreateMvp reads the card number from the intent
 * and asks the presenter for the card detail and the payment code. The presenter answers through
 * the Contract.View callbacks. A bottom sheet switches between the card view and the code view:
 * collapsing it raises screen brightness and turns on the presenter's polling, and expanding it
 * undoes both. paymentCode and paymentCodeTips are shared by showPayCode, the EventBus onEvent
 * handler and the code-launch taps, and the last value written wins.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.a15998.model.javabean.storeService.MyOnceCardDetailBean;
import app.zalletix.a15998.model.javabean.storeService.MyOnceCardPay;
import app.zalletix.a15998.view.customView.CustomScaleImageView;
import app.zalletix.a15998.view.pay.scanPay.BarCodeActivity;
import app.zalletix.a15998.view.pay.scanPay.QrCodeActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.system.ScreenBrightnessUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 次卡详情
 */

public class MyOnceCardDetailActivity extends LdyBaseMvpActivity<MyOnceCardDetailContract.View, MyOnceCardDetailPresenter>
        implements MyOnceCardDetailContract.View {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.llyt_up)
    LinearLayout upLlyt;
    @Bind(R.id.llyt_show_code)
    LinearLayout showCodeLlyt;
    @Bind(R.id.rlyt_realSheet)
    RelativeLayout realSheetRlyt;
    @Bind(R.id.iv_qr_code)
    ImageView qrCodeIv;
    @Bind(R.id.iv_bar_code)
    ImageView barCodeIv;
    @Bind(R.id.bottomSheetLayout)
    RelativeLayout bottomSheetLayout;
    /**
     * Created in initBottomSheet from bottomSheetLayout, so it is null before initView has run;
     * onRestart checks for that.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    MyOnceCardDetailAdapter mAdapter;
    /**
     * A single instance guards the QR, barcode and sheet-toggle taps, so all three share the same
     * 1000 ms timing state.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider(1000L);
    private String cardNo;//次卡编号
    /**
     * Stays null until showPayCode or an EventBus event supplies it; the QR and barcode taps do
     * nothing while it is empty.
     */
    private String paymentCode;//付款码
    private String paymentCodeTips;//付款码提示
    private String htmlUrl;
    @Bind(R.id.tv_title)
    TextView titleTv;//卡标题
    @Bind(R.id.tv_date)
    TextView validDateTv;//有效期
    @Bind(R.id.iv_card)
    CustomScaleImageView cardIv;//卡图片
    @Bind(R.id.iv_card_transparent)
    CustomScaleImageView cardIvTransparent;//卡图片透明底用来做高度动画的

    @Bind(R.id.flyt_card)
    FrameLayout cardFlyt;
    private View emptyView;
    /**
     * Filled from the detail response and passed on when a service row is tapped; it is null if a
     * row is tapped before the detail arrives.
     */
    private String cardId;
    /**
     * Read once in onCreateMvp, before this screen changes anything; expanding the sheet and
     * onDestroy write it back.
     */
    private int brightness;//原始亮度
    /**
     * Starts as EXPANDED to match the state initBottomSheet sets. It lets the sheet callback
     * animate only on a real change, and tells onRestart whether to bring the collapsed code view
     * back.
     */
    private int lastState = BottomSheetBehavior.STATE_EXPANDED;

    /**
     * Despite its name, this holds the platform's long animation time; it is used for every fade
     * between the two header rows.
     */
    private int mShortAnimationDuration;

    @Override
    public void setImmersion() {
        //设置toolbar高度及状态栏颜色和状态栏字体颜色
        getImmersion().initToolbar(mToolbar, true);
    }

    @NonNull
    @Override
    public MyOnceCardDetailPresenter createPresenter() {
        return new MyOnceCardDetailPresenter(this);
    }

    @Override
    protected void onCreateMvp() {

        setImmersion();
        setU1cityBaseToolBar(mToolbar, "我的卡");
        // Brightness must be read before any sheet callback can change it, or the "original" value
        // would already be altered.
        brightness = ScreenBrightnessUtils.getCurrentBrightness(this);
        // Views are set up before the intent is read; initView does not depend on cardNo.
        initView();
        if (getIntent() != null) {
            cardNo = getIntent().getStringExtra("CARD_NO");
        }

        // Registered before the requests start, so a payment-code event posted while they run is
        // not missed; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // If the activity was started without a CARD_NO extra, cardNo is still null here and null
        // is passed to both presenter requests.
        initData();

    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_once_card_detail;
    }

    private void initView() {

        // Gives the card frame a 10dp white border.
        BorderHelper.getInstance().applyBorderWidthAndColor(cardFlyt, DensityUtils.dip2px(this, 10.0F), R.color.white);
        initBottomSheet();
        initRecycleView();
        // upLlyt starts hidden through alpha instead of visibility, because the sheet starts
        // expanded and the collapse branch fades this row in from 0 to 1.
        upLlyt.setAlpha(0.0F);
        upLlyt.setVisibility(View.VISIBLE);
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_longAnimTime);
    }


    private void initRecycleView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyOnceCardDetailAdapter();
        mAdapter.openLoadAnimation();
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_base_empty_view, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.ic_wodfuwu);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无次卡适用服务");
        mAdapter.setEmptyView(emptyView);
        // The empty view is attached but switched off, so nothing shows as "empty" until a detail
        // response decides.
        mAdapter.isUseEmpty(false);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's service id and name, together with the card id, are passed to the
                // store list that accepts this service.
                MyOnceCardDetailBean.CardCanUseServiceBean item = (MyOnceCardDetailBean.CardCanUseServiceBean) adapter.getItem(position);
                if (item != null) {
                    PageRouter.openCardApplyStore(MyOnceCardDetailActivity.this, cardId, item.getServiceId(), item.getServiceName());
                }
            }
        });
        // With nested scrolling off, the list scrolls with its container instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    /**
     * Takes payment codes posted from elsewhere in the app. It only updates the values used for
     * launching the code screens; the QR and barcode images here are not redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onEvent(ScanPayCodeBean payCodeBean) {
        if (payCodeBean != null) {
            paymentCode = payCodeBean.getPaymentCode();
            paymentCodeTips = payCodeBean.getPaymentCodeTips();
        }
    }

    private void initData() {

        // The two requests are independent; their callbacks may arrive in either order.
        getPresenter().loadCardDetail(cardNo);
        getPresenter().requestPayCode(cardNo);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to a screen left in the collapsed code view, the card height, brightness and
        // polling are put back. The info and record taps stop polling, and the card height may
        // have been changed by a slide while away.
        if (lastState == BottomSheetBehavior.STATE_COLLAPSED && bottomSheetBehavior != null) {
            updateLayoutParams(0.0f);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // 200 is the same fixed brightness the collapse branch applies.
            ScreenBrightnessUtils.setWindowBrightness(this, 200);
            if (getPresenter() != null) {
                getPresenter().setPolling(true);
            }
        }
    }


    /**
     * 使用BottomSheet时，获取付款码的处理
     */
    private void initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        // Starts expanded, which matches lastState's initial value; with no state change, no fade
        // runs on first display.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // The check stops a repeated EXPANDED callback from restarting the fades.
                        if (newState != lastState) {
                            showCodeLlyt.setAlpha(0f);
                            showCodeLlyt.setVisibility(View.VISIBLE);
                            showCodeLlyt.animate().alpha(1f)
                                    .setDuration(mShortAnimationDuration);
                            upLlyt.animate().alpha(0f)
                                    .setDuration(mShortAnimationDuration);
                        }

                        lastState = BottomSheetBehavior.STATE_EXPANDED;

                        // Back on the card view: the original brightness is restored and polling
                        // stops, so the payment status is polled only while the code is shown.
                        ScreenBrightnessUtils.setWindowBrightness(MyOnceCardDetailActivity.this, brightness);

                        if (getPresenter() != null) {
                            getPresenter().setPolling(false);
                        }
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        if (newState != lastState) {
                            upLlyt.setAlpha(0f);
                            upLlyt.setVisibility(View.VISIBLE);
                            upLlyt.animate().alpha(1f)
                                    .setDuration(mShortAnimationDuration);
                            showCodeLlyt.animate().alpha(0f)
                                    .setDuration(mShortAnimationDuration);
                        }

                        lastState = BottomSheetBehavior.STATE_COLLAPSED;

                        // Code view: brightness is raised to a fixed value and polling for payment
                        // starts.
                        ScreenBrightnessUtils.setWindowBrightness(MyOnceCardDetailActivity.this, 200);

                        if (getPresenter() != null) {
                            getPresenter().setPolling(true);
                        }
                        break;
                    }
                    // Dragging and settling need no action here; any height change during the move
                    // is handled in onSlide.
                    case BottomSheetBehavior.STATE_DRAGGING:

                    case BottomSheetBehavior.STATE_SETTLING:

                        break;

                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                // The slide offset goes from 0 when collapsed to 1 when expanded, so the card area
                // grows and shrinks along with the drag.
                updateLayoutParams(v);
            }
        });
    }

    /**
     * Ratio of width to height used for the card image area.
     */
    private static final float DEFAULT_RATIO = 1.64f;

    private void updateLayoutParams(float v) {
        if (cardIvTransparent != null) {
            // Card height is the screen width minus 12dp, divided by the ratio and rounded. For
            // example, 1080 px wide with 12dp = 36 px gives 1044 / 1.64 + 0.5 ≈ 637; at v = 0.5
            // the height becomes 318.
            int height = (int) ((DensityUtils.getScreenWidth((Context) this) - DensityUtils.dip2px(this, 12.0F)) / DEFAULT_RATIO + 0.5f);
            cardIvTransparent.getLayoutParams().height = (int) (height * v);
            cardIvTransparent.requestLayout();
        }
        // The cast assumes realSheetRlyt sits directly inside a LinearLayout; any other parent
        // would throw ClassCastException.
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) realSheetRlyt.getLayoutParams();
        // The top margin goes from 0 when collapsed to the full negative 4dp overlap when
        // expanded. If dip2px gives -12, then v = 0.5 yields -6.
        params2.topMargin = (int) (DensityUtil.dip2px(this, (float) (-4)) * v);
        realSheetRlyt.setLayoutParams(params2);
    }


    @OnClick({R.id.tv_info, R.id.tv_record, R.id.iv_qr_code, R.id.tv_to_bar_code, R.id.iv_bar_code, R.id.llyt_up, R.id.llyt_show_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info:
                if (StringUtils2.isNotEmpty(htmlUrl)) {
                    PageRouter.openWebView(this, htmlUrl);
                } else {
                    showToast("暂无使用说明");
                }
                // Leaving for the instructions page stops polling; onRestart turns it back on only
                // if the sheet was collapsed.
                if (getPresenter() != null) {
                    getPresenter().setPolling(false);
                }
                break;
            case R.id.iv_qr_code:
                // Nothing happens until a payment code exists or while a tap falls inside the
                // fast-click window.
                if (StringUtils2.isNotEmpty(paymentCode) && !fastClickAvoider.isFastClick()) {
                    Intent qrIntent = new Intent(this, QrCodeActivity.class);
                    qrIntent.putExtra("code", paymentCode);//二维码内容
                    startActivity(qrIntent);
                }
                break;
            case R.id.iv_bar_code:
            case R.id.tv_to_bar_code:
                toBarCodeActivity();
                break;
            case R.id.tv_record:
                Intent recordIntent = new Intent(this, UsageRecordActivity.class);
                recordIntent.putExtra("CARD_NO", cardNo);
                startActivity(recordIntent, false);
                if (getPresenter() != null) {
                    getPresenter().setPolling(false);
                }
                break;
            case R.id.llyt_show_code:
                if (!fastClickAvoider.isFastClick()) {
                    // showCodeLlyt's alpha stands in for the sheet state: 0 means the collapse
                    // fade has finished, so the tap expands. Any other value, including a fade
                    // still running, collapses the sheet.
                    if (showCodeLlyt.getAlpha() == 0f) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {

                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                break;
        }
    }

    private void toBarCodeActivity() {
        // The same guard as the QR tap applies. The barcode screen also gets a once-card flag and
        // the tips text, which may still be null if no code has arrived.
        if (StringUtils2.isNotEmpty(paymentCode) && !fastClickAvoider.isFastClick()) {
            Intent barCodeIntent = new Intent(this, BarCodeActivity.class);
            barCodeIntent.putExtra("code", paymentCode);//条形码内容
            barCodeIntent.putExtra("isOnceCard", true);
            barCodeIntent.putExtra("paymentCodeTips", paymentCodeTips);
            startActivity(barCodeIntent, false);
        }
    }

    @Override
    public void getCustomerCardDetailSuccess(MyOnceCardDetailBean bean) {
        // A null bean shows the empty view with an empty list; a bean whose service list is empty
        // only turns the empty view on.
        if (bean != null) {
            htmlUrl = bean.getHtmlUrl();
            cardId = bean.getCardId();
            ImageLoader.getInstance().loadImage(bean.getPicUrl(), R.drawable.ic_default_pro_bg, cardIv);
            titleTv.setText(bean.getTitle());//卡标题
            if (StringUtils2.isNotEmpty(bean.getValidDate())) {
                validDateTv.setVisibility(View.VISIBLE);
                // A value that already contains the "有效" wording is shown as is; any other value,
                // such as a bare date, gets the "有效期至：" prefix.
                if (bean.getValidDate().contains("有效")) {
                    validDateTv.setText(bean.getValidDate());
                } else {
                    validDateTv.setText("有效期至：" + bean.getValidDate());
                }
            } else {
                validDateTv.setVisibility(View.GONE);
            }

            if (!CollectionUtils.isEmpty(bean.getCardCanUseServiceList()) && mAdapter != null) {
                mAdapter.setNewData(bean.getCardCanUseServiceList());
                mAdapter.isUseEmpty(false);
            } else if (mAdapter != null) {
                mAdapter.isUseEmpty(true);
            }

        } else if (mAdapter != null) {
            mAdapter.isUseEmpty(true);
            mAdapter.setNewData(new ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean>());
        }
    }

    @Override
    public void getCustomerCardDetailFail(String msg) {
        // On failure the list is cleared and the empty-service view is shown; the card header
        // keeps whatever it showed before.
        if (mAdapter != null) {
            mAdapter.setNewData(new ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean>());
            mAdapter.isUseEmpty(true);
        }
    }

    @Override
    public void getCustomerCardPaymentCodeFail(String msg) {

    }

    @Override
    public void showPayCode(ScanPayCodeBean scanPayCodeBean, boolean isPolling) {

        // Both images are drawn from the same code with one generator: the QR code at 124dp
        // square, and the barcode with that same size setting. A null bean changes nothing.
        if (scanPayCodeBean != null) {
            paymentCode = scanPayCodeBean.getPaymentCode();

            //生成二维码
            ZXingScanner generator = new ZXingScanner();
            generator.setSize(DensityUtil.dip2px(this, 124f), DensityUtil.dip2px(this, 124f));
            generator.createQrCode(paymentCode, qrCodeIv);
            //生成条形码
            generator.createBarCode(paymentCode, barCodeIv);
            paymentCodeTips = scanPayCodeBean.getPaymentCodeTips();

            // isPolling is false for the first fetch, which then starts polling with this code.
            // Calls that come from polling pass true, so polling is not started a second time.
            if (!isPolling) {
                getPresenter().startPolling(scanPayCodeBean.getPaymentCode());
            }
        }

    }

    @Override
    public void paySuccess(MyOnceCardPay onceCardPay) {
        // The presenter calls this once polling reports payment; the verify result screen opens
        // over this one.
        startActivity(new Intent(this, VerifyResultActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling is stopped, the EventBus registration from onCreateMvp is removed, and the
        // brightness read at start is restored, so a collapsed sheet does not leave the window
        // bright.
        if (getPresenter() != null) {
            getPresenter().setPolling(false);
        }
        EventBus.getDefault().unregister(this);
        ScreenBrightnessUtils.setWindowBrightness(this, brightness);
    }
}

/*
 * Shows the details of one coupon record. initView reads the coupon kind, record id, terminal and
 * code from the launching Intent, then colours the screen by kind and binds the click handlers.
 * initData asks the presenter for the detail, and getCouponDetailSuccess passes it to
 * setCouponDetailData, which fills the views and the fields the handlers read later. The code area
 * opens a QR and barcode dialog that raises screen brightness until it is dismissed. The range,
 * receive and store rows open other screens, and the share row shares the coupon unless its
 * increment count is full.
 */
package app.zalletix.a15998.view.coupon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.StoreBean;
import app.zalletix.a15998.model.javabean.coupon.CouponDetailBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.product.productList.TicketToGoodsListActivity;
import app.zalletix.a15998.view.productDetail.ProDetailActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.ZXingScanner.ZXingScanner;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;
import welrevio.umengcenter.share.view.TextShareUi;

import rx.functions.Action1;

public class VoucherDetailNewActivity extends LdyBaseMvpActivity<VoucherDetailNewContract.View, VoucherDetailPresenter> implements VoucherDetailNewContract.View {

    /**
     * Set only from the loaded detail; the store-row handler passes it to the applicable-store
     * list, so before loading it is null.
     */
    private String couponId;
    /**
     * Comes from the Intent as text; it is parsed to int for the detail request and the receive
     * list, and used as text in the share URL.
     */
    private String recordId;
    /**
     * Read from the Intent only; setCouponDetailData declares a local of the same name, so the QR
     * dialog always encodes the Intent value.
     */
    private String couponCode;
    /**
     * Amount text from the detail, concatenated as-is into titles such as "10元" plus the coupon
     * name.
     */
    private String couponValue;
    /**
     * Used whole for type 5's value text; types 3 and 5 also cut it to build the goods-list title.
     */
    private String subTitle;
    /**
     * Product opened in the product-detail screen when an exchange coupon (type 4) range row is
     * tapped.
     */
    private String localItemId;
    /**
     * 是否可以跳转到：福利券已领取列表页
     */
    private String alreadyIncrementCoupon;
    /**
     * Parsed as double and truncated to int for display, so "2.5" is shown as 2 in both the
     * receive line and the share text.
     */
    private String shareAddValue;
    /**
     * Compared as text with alreadyIncrementCoupon in shareToFriends; equal strings block sharing.
     */
    private String totalIncrementCoupon;
    /**
     * Parsed from the detail; 1 sends the range tap to the goods list with this flag instead of a
     * category list.
     */
    private int isApplicableItem;
    /**
     * Assigned inside the share dialog's initView, so it is non-null only after dialog.init() in
     * initShareFullDialog.
     */
    private TextView dialogContentView;
    private TextView dialogOkButton;
    /**
     * Intent extra "CouponType", default 1; the switches handle 1, 3, 4 and 5, and any other value
     * leaves the default layout unchanged.
     */
    private int couponType;
    /**
     * When true, the range and store rows do nothing and the range arrow stays hidden.
     */
    private boolean isHistoryCoupon;
    private BaseDialog dialog;
    /**
     * Starts from the Intent (default 2) and is replaced by the detail's value; 1 hides the code
     * dialog and leaves the QR icon and store row hidden.
     */
    private int useCouponTerminal;
    /**
     * Copied from the app context in initData; both being exactly 0 is read as "no customer
     * location".
     */
    private double longitude = 0.0;
    private double latitude = 0.0;
    private String mCouponTitle;
    private List<CouponDetailBean.ApplicableCategory> applicableCategoryList;
    /**
     * Kept so the range handler can append the coupon name to titles; it is null until the first
     * successful load.
     */
    private CouponDetailBean mCouponDetailBean;
    /**
     * Created once and reused; its content view is set again on every show.
     */
    private AlertDialog dialogCode;
    /**
     * Screen brightness saved just before the code dialog raises it, restored on dismiss.
     */
    private int brightness = 0;

    @Bind(R.id.coupon_code)
    TextView mCouponCodeTv;

    @Bind(R.id.useCouponTerminalTips)
    TextView mUseCouponTerminalTipsTv;

    @Bind(R.id.coupon_value)
    TextView mCouponValueTv;

    @Bind(R.id.limit_time)
    TextView mLimitTimeTv;

    @Bind(R.id.coupon_from)
    TextView mCouponFromTv;

    @Bind(R.id.voucher_explain)
    TextView mVoucherExplain;

    @Bind(R.id.distance_tv)
    TextView mDistanceTv;

    @Bind(R.id.ramark_tv)
    TextView mRemarkTv;

    @Bind(R.id.head_image_iv)
    ImageView mHeadImageIv;

    @Bind(R.id.ramark_label)
    TextView mRemarkLabelTv;

    @Bind(R.id.receive_info)
    TextView mReceiveInfoTv;

    @Bind(R.id.qr_code_iv)
    ImageView mQrCodeIv;

    @Bind(R.id.voucher_detail_btn_ll)
    LinearLayout mCouponDetailBtnLl;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.receive_info_right_arrow)
    ImageView mReceiveInfoRightArrow;
    @Bind(R.id.receive_info_rl)
    RelativeLayout mReceiveInfoRl;
    @Bind(R.id.limit_range)
    TextView mLimitRangeTv;
    @Bind(R.id.limit_range_rl)
    RelativeLayout limitRangeRl;
    @Bind(R.id.limit_range_right_arrow_iv)
    ImageView mLimitRangeRightArrow;
    @Bind(R.id.can_use_deposit_tips_tv)
    TextView mCanUserDepositTipsTv;
    @Bind(R.id.coupon_limit_tips_tv)
    TextView mCouponLimitTipsTv;
    @Bind(R.id.limit_range_label)
    TextView limitRangeLabel;
    @Bind(R.id.share_to_friends_rl)
    RelativeLayout shareToFriendsRl;
    @Bind(R.id.voucher_detail_root_ll)
    LinearLayout voucherDetailRootLl;
    @Bind(R.id.limit_store_rl)
    RelativeLayout limitStoreRl;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, false);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_voucher_detail_new;
    }

    /**
     * Order matters: the immersion and toolbar come first, initView reads the Intent and binds
     * handlers, and only then does initData start the request whose result fills the views.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "券详情");
        initView();
        initData();
    }

    /**
     * 初始化视图界面
     */
    private void initView() {
        Intent intent = getIntent();
        // These defaults apply when the caller omits an extra: type 1, terminal 2 and not
        // historical.
        couponType = intent.getIntExtra("CouponType", 1);
        recordId = intent.getStringExtra("recordId");
        useCouponTerminal = intent.getIntExtra("useCouponTerminal", 2);
        couponCode = intent.getStringExtra("couponCode");
        isHistoryCoupon = intent.getBooleanExtra("isHistoryCoupon", false);

        // Must follow the Intent reads because the colours and visibility depend on couponType.
        initVoucherView();
        bindEvent();
        initShareFullDialog();
    }

    private void initShareFullDialog() {
        // The anonymous subclass captures the content and button views into fields so dialogShow
        // can change the message later; its only button just dismisses.
        dialog = new BaseDialog(this, R.layout.dialog_voucher_value, R.style.dialog_common) {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_know_btn:
                        dialog.dismiss();
                        break;

                }
            }

            @Override
            public void initView() {
                super.initView();
                dialogContentView = (TextView) findViewById(R.id.dialog_content_tv);
                dialogOkButton = (TextView) findViewById(R.id.dialog_know_btn);
                dialogOkButton.setOnClickListener(this);

            }
        };
        // init() must run before any show, since it is what sets dialogContentView.
        dialog.setCanceledOnTouchOutside(false);
        dialog.init();
    }

    private void bindEvent() {
        // Each row uses throttleFirst for one second, so repeated taps within that second start
        // only one dialog or screen.
        RxView.clicks(mCouponDetailBtnLl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        //不是线上，则显示二维码
                        if (useCouponTerminal != 1) {
                            ShowQrAndBarCodeDialog(couponCode);
                        }
                    }
                });
        RxView.clicks(shareToFriendsRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToFriends();
                    }
                });

        RxView.clicks(limitRangeRl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        if (!isHistoryCoupon) {
                            Intent intent = new Intent();
                            // Exchange coupons are checked first, so a type 4 coupon always opens
                            // the product detail and never reaches the goods-list branches.
                            if (couponType == 4) {
                                intent.putExtra("itemId", localItemId);
                                intent.setClass(VoucherDetailNewActivity.this, ProDetailActivity.class);
                                startActivity(intent);
                            } else if (isApplicableItem == 1) {
                                // Title example: type 1 with value "10" and name "X" gives "10元X";
                                // type 3 with subTitle "满100可用" gives "满100减10元X"; type 5 keeps
                                // only the subTitle text before the full-width "（".
                                switch (couponType) {
                                    case 1:
                                        intent.putExtra("secondTitle", couponValue + "元" + mCouponDetailBean.getCouponName());
                                        break;
                                    case 3:
                                        intent.putExtra("secondTitle", subTitle.replace("可用", "")
                                                + "减" + couponValue + "元" + mCouponDetailBean.getCouponName());
                                        break;
                                    case 4:
                                        intent.putExtra("secondTitle", couponValue + "元" + mCouponDetailBean.getCouponName());
                                        break;
                                    case 5:
                                        intent.putExtra("secondTitle", subTitle.split("（")[0] + couponValue + "元" + mCouponDetailBean.getCouponName());
                                        break;
                                }
                                // This branch sends the isApplicableItem flag; the category branch
                                // below sends the category list instead, with otherwise the same
                                // extras.
                                intent.putExtra("recordId", recordId);
                                intent.putExtra("isApplicableItem", isApplicableItem);
                                intent.putExtra("useCouponTerminal", useCouponTerminal);
                                intent.putExtra("ticketDetail", "ticketDetail");
                                intent.setClass(VoucherDetailNewActivity.this, TicketToGoodsListActivity.class);
                                startActivity(intent);
                            } else if (applicableCategoryList != null && applicableCategoryList.size() > 0) {

                                switch (couponType) {
                                    case 1:
                                        intent.putExtra("secondTitle", couponValue + "元" + mCouponDetailBean.getCouponName());
                                        break;
                                    case 3:
                                        intent.putExtra("secondTitle", subTitle.replace("可用", "")
                                                + "减" + couponValue + "元" + mCouponDetailBean.getCouponName());
                                        break;
                                    case 4:
                                        intent.putExtra("secondTitle", couponValue + "元" + mCouponDetailBean.getCouponName());
                                        break;
                                    case 5:
                                        intent.putExtra("secondTitle", subTitle.split("（")[0] + couponValue + "元" + mCouponDetailBean.getCouponName());
                                        break;
                                }
                                intent.putExtra("recordId", recordId);
                                // The list is passed as Serializable, so its runtime class must be
                                // serializable for the extra to be stored.
                                intent.putExtra("applicableCategoryList", (Serializable) applicableCategoryList);
                                intent.putExtra("useCouponTerminal", useCouponTerminal);
                                intent.putExtra("ticketDetail", "ticketDetail");
                                intent.setClass(VoucherDetailNewActivity.this, TicketToGoodsListActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });

        RxView.clicks(mReceiveInfoRl)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //跳转到：福利券已领取列表页
                        if (NumberUtils.toInt(alreadyIncrementCoupon) > 0) {
                            Intent intent = new Intent();
                            // The extra named couponId carries the record id as an int, not the
                            // couponId field.
                            intent.putExtra("couponId",NumberUtils.toInt(recordId));
                            intent.setClass(VoucherDetailNewActivity.this, FuVoucherReceiveDetailActivity.class);
                            startActivity(intent,false);
                        }
                    }
                });

        RxView.clicks(limitStoreRl)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Historical coupons do not open the store list; the row itself is shown
                        // only when the coupon is not online-only.
                        if (!isHistoryCoupon) {
                            Intent intent = new Intent();
                            intent.putExtra("couponId", couponId);
                            intent.setClass(VoucherDetailNewActivity.this, VoucherApplyStoreActivity.class);
                            startActivity(intent, false);
                        }
                    }
                });

    }

    private void initData() {
        // Location is read here once; setCouponDetailData later uses these copies to choose
        // between the store-count and distance text.
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        // Both the success and failure callbacks dismiss this loading indicator.
        showRequestLoading();
        getPresenter().getCouponDetail(NumberUtils.toInt(recordId),longitude,latitude);

    }

    @Override
    public void getCouponDetailSuccess(CouponDetailBean mCouponDetailBean) {
        dismissRequestLoading();
        // A null detail leaves the screen as initVoucherView prepared it, with the fields still
        // unset.
        if (mCouponDetailBean != null) {
            setCouponDetailData(mCouponDetailBean);
        }
    }

    @Override
    public void getCouponDetailFail() {
        dismissRequestLoading();
    }


    private void setCouponDetailData(CouponDetailBean mCouponDetailBean) {
        // Stored for the range-row handler, which builds titles from its coupon name.
        this.mCouponDetailBean = mCouponDetailBean;
        String useCouponTerminalTips = mCouponDetailBean.getUseCouponTerminalTips();
        useCouponTerminal = mCouponDetailBean.getUseCouponTerminal();
        couponId = mCouponDetailBean.getCouponId();
        String couponCode = mCouponDetailBean.getCouponCode();
        couponValue = mCouponDetailBean.getCouponValue();
        String startTime = mCouponDetailBean.getStartTime();
        String endTime = mCouponDetailBean.getEndTime();
        String couponFrom = mCouponDetailBean.getCouponFrom();
        int totalStoreNum = mCouponDetailBean.getTotalStoreNum();
        StoreBean[] storeList = mCouponDetailBean.getStoreList();
        String couponMemo = mCouponDetailBean.getCouponMemo();
        alreadyIncrementCoupon = mCouponDetailBean.getAlreadyIncrementCoupon();
        totalIncrementCoupon = mCouponDetailBean.getTotalIncrementCoupon();
        shareAddValue = mCouponDetailBean.getShareAddValue();
        String backPic = mCouponDetailBean.getBackPic();
        subTitle = mCouponDetailBean.getSubTitle();
        mCouponTitle = mCouponDetailBean.getTitle();
        applicableCategoryList = mCouponDetailBean.getApplicableCategoryList();
        isApplicableItem = NumberUtils.toInt(mCouponDetailBean.getIsApplicableItem());
        localItemId = mCouponDetailBean.getLocalItemId();
        String isCanUseDeposit = mCouponDetailBean.getIsCanUseDeposit();
        String couponLimitTips = mCouponDetailBean.getCouponLimitTips();
        String canUseDepositTips = mCouponDetailBean.getCanUseDepositTips();

        if (!StringUtils2.isEmpty(useCouponTerminalTips)) {
            mUseCouponTerminalTipsTv.setText(useCouponTerminalTips);
        }

        if (!StringUtils2.isEmpty(couponCode)) {
            mCouponCodeTv.setText(couponCode);
        }

        // Only ever made visible here, so they stay hidden for online-only coupons (terminal 1).
        if (useCouponTerminal != 1) {
            mQrCodeIv.setVisibility(View.VISIBLE);
            limitStoreRl.setVisibility(View.VISIBLE);
        }

        // Both times are needed for a range such as "start-end"; if either is empty the coupon is
        // shown as "永久".
        if (!StringUtils2.isEmpty(startTime) && !StringUtils2.isEmpty(endTime)) {
            mLimitTimeTv.setText(startTime + "-" + endTime);
        } else {
            mLimitTimeTv.setText("永久");
        }

        if (!StringUtils2.isEmpty(couponFrom)) {
            mCouponFromTv.setText(couponFrom);
        }
        mLimitRangeTv.setText(mCouponTitle);

        // With no customer location (both coordinates exactly 0) or an empty storeList this shows
        // how many stores accept the coupon. Otherwise it shows the distance to the first entry of
        // storeList, which is taken to be the nearest store.
        if ((latitude == 0 && longitude == 0) || storeList == null || storeList.length == 0) {
            mDistanceTv.setText(totalStoreNum + "家");
        } else {
            // Example: a first-store distance of "850" is formatted by formatDistance and wrapped
            // as "最近门店距离您…以内".
            mDistanceTv.setText("最近门店距离您" + StringUtils2.formatDistance("", NumberUtils.toDouble(storeList[0].getDistance())) + "以内");
        }

        // The remark label and text are hidden until a memo is present.
        if (!StringUtils2.isEmpty(couponMemo)) {
            mRemarkTv.setText(couponMemo);
            mRemarkLabelTv.setVisibility(View.VISIBLE);
            mRemarkTv.setVisibility(View.VISIBLE);
        }

        if (!StringUtils2.isEmpty(backPic)) {
            ImageLoader.getInstance().displayImage(ImageUrlHelper.getImageUrl(this, backPic, 55), R.drawable.list_loading_goods2, mHeadImageIv);
        }

        // The tip row is visible only when the flag is exactly "0"; any other value, or none,
        // hides it.
        if (!StringUtils2.isEmpty(isCanUseDeposit) && "0".equals(isCanUseDeposit)) { //0不能使用钱包抵用券，1可以使用钱包抵用券
            mCanUserDepositTipsTv.setVisibility(View.VISIBLE);
        } else {
            mCanUserDepositTipsTv.setVisibility(View.GONE);
        }
        //设置钱包抵用券显示
        if (!StringUtils2.isEmpty(canUseDepositTips)) {
            // The text is set even when the row is hidden, so it only shows for flag "0".
            mCanUserDepositTipsTv.setText(canUseDepositTips);
        }

        //设置优惠券使用限制显示
        if (!StringUtils2.isEmpty(couponLimitTips)) {
            mCouponLimitTipsTv.setText(couponLimitTips);
            mCouponLimitTipsTv.setVisibility(View.VISIBLE);
        } else {
            mCouponLimitTipsTv.setVisibility(View.GONE);
        }
        //优惠券不同类型数据加载
        switch (couponType) {
            case 1:
                mHeadImageIv.setImageResource(R.drawable.ic_voucher_detail_dai_and_fu_icon);
                mCouponValueTv.setText(couponValue + "元");
                mVoucherExplain.setText(new SpanUtils()
                        .appendLine("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。")
                        .append("2.本券不得兑换现金不设找零。")
                        .create()
                );
                break;
            case 3:
                mHeadImageIv.setImageResource(R.drawable.ic_voucher_detail_you_icon);
                // Example: subTitle "满100可用" and value "10" give "满100减10元".
                mCouponValueTv.setText(subTitle.replace("可用", "") + "减" + couponValue + "元");
                mVoucherExplain.setText(new SpanUtils()
                        .appendLine("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。")
                        .append("2.本券不得兑换现金不设找零。")
                        .create()
                );
                break;
            case 4:
                limitRangeLabel.setText("兑换商品：");
                mVoucherExplain.setText(new SpanUtils()
                        .appendLine("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。")
                        .append("2.本券不得兑换现金不设找零。")
                        .create()
                );
                break;
            case 5:
                mHeadImageIv.setImageResource(R.drawable.ic_voucher_detail_dai_and_fu_icon);
                mReceiveInfoRl.setVisibility(View.VISIBLE);
                mCouponValueTv.setText(subTitle + "元");
                mVoucherExplain.setText(new SpanUtils()
                        .appendLine("1." + useCouponTerminalTips + "，购买商品时，本券可抵购券面显示的现金价值。")
                        .appendLine("2.福利券分享在用户获得福利券时即可参与，福利券分享给好友成功领取后，可获得一定金额的增值。")
                        .appendLine("3.每张福利券均有最多领取次数的限制，及最多增值金额的限制。")
                        .append("4.本券不得兑换现金不设找零。")
                        .create()
                );
                // Example: already "3", total "10", add value "2.0" give "已有3/10人领取福利，每次增值2元".
                String shareCountText = "已有" + alreadyIncrementCoupon +
                        "/" + totalIncrementCoupon +
                        "人领取福利，每次增值" + (int) NumberUtils.toDouble(shareAddValue) + "元";
                mReceiveInfoTv.setText(Html.fromHtml(shareCountText));
                // The arrow matches the receive-row handler, which only navigates for a positive
                // count.
                if (!StringUtils2.isEmpty(alreadyIncrementCoupon)
                        && NumberUtils.toInt(alreadyIncrementCoupon) > 0) {
                    mReceiveInfoRightArrow.setVisibility(View.VISIBLE);
                } else {
                    mReceiveInfoRightArrow.setVisibility(View.GONE);
                }
                break;
        }
        // The arrow appears when at least one range destination exists and the coupon is not
        // historical.
        if (isApplicableItem == 1
                || (!StringUtils2.isBlank(localItemId))
                || !CollectionUtils.isEmpty(applicableCategoryList)) {
            if (!isHistoryCoupon) {
                mLimitRangeRightArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Styles the screen by coupon kind before any data arrives; type 4 hides the value text and
     * type 5 shows the share row.
     */
    public void initVoucherView() {
        switch (couponType) {
            case 1: //代金券
                mToolbar.setBackgroundColor(Color.parseColor("#FF5252"));
                mCanUserDepositTipsTv.setTextColor(getResources().getColor(R.color.main_color));
                mCouponLimitTipsTv.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 3://优惠券
                mToolbar.setBackgroundColor(Color.parseColor("#ffac39"));
                voucherDetailRootLl.setBackgroundColor(Color.parseColor("#ffac39"));
                mCouponDetailBtnLl.setBackgroundResource(R.drawable.ic_voucher_detail_dai_02);
                mCanUserDepositTipsTv.setTextColor(Color.parseColor("#ffac39"));
                mCouponLimitTipsTv.setTextColor(Color.parseColor("#ffac39"));
                break;
            case 4: // 兑换券
                mToolbar.setBackgroundColor(Color.parseColor("#ff8a57"));
                mCouponValueTv.setVisibility(View.GONE);
                voucherDetailRootLl.setBackgroundColor(Color.parseColor("#ff8a57"));
                mCouponDetailBtnLl.setBackgroundResource(R.drawable.ic_voucher_detail_dai_03);
                mCanUserDepositTipsTv.setTextColor(Color.parseColor("#ff8a57"));
                mCouponLimitTipsTv.setTextColor(Color.parseColor("#ff8a57"));
                break;
            case 5: //福利券
                mToolbar.setBackgroundColor(Color.parseColor("#FF5252"));
                shareToFriendsRl.setVisibility(View.VISIBLE);
                mCanUserDepositTipsTv.setTextColor(getResources().getColor(R.color.main_color));
                mCouponLimitTipsTv.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
    }

    /**
     * 显示二维码和一维码dialog
     */
    protected void ShowQrAndBarCodeDialog(String codeStr) {

        // Reusing one dialog means each open rebuilds its content and codes from codeStr.
        if (dialogCode == null) {
            dialogCode = new AlertDialog.Builder(this).create();
        }
        dialogCode.show();

        //开启windown新布局则必须使用以下方法
        dialogCode.getWindow().setContentView(R.layout.dialog_voucher_code);

        ImageView qrDialogIv = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code_image);
        ImageView barDialogIv = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_code2_image);
        barDialogIv.setVisibility(View.VISIBLE);
        ZXingScanner zxingTest = new ZXingScanner();
        // The same string is encoded both as a QR code and as a barcode.
        zxingTest.createQrCode(codeStr, qrDialogIv);
        zxingTest.createBarCode(codeStr, barDialogIv);

        TextView tvTip = (TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_exchange_code);
        tvTip.setPadding(0, 20, 0, 0);
        tvTip.setText("券号：" + codeStr);

        TextView tvDialogTag = (TextView) dialogCode.getWindow().findViewById(R.id.tv_dialog_tag);
        tvDialogTag.setText("线下消费时，请向店员出示该二维码");

        ImageView closeIv = (ImageView) dialogCode.getWindow().findViewById(R.id.iv_dialog_close);

        //在打开的时候，记下当前亮度并调高屏幕亮度
        brightness = SystemUtils.getScreenBrightness(this);
        SystemUtils.setScreenBrightness(this,200);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCode.dismiss();
            }
        });

        //关闭dialog的回调。主要是为了恢复之前的屏幕亮度。
        dialogCode.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SystemUtils.setScreenBrightness(VoucherDetailNewActivity.this,brightness);
            }
        });
    }
    private void shareToFriends() {
        // Text comparison: "5" and "5" block sharing, but "5" and "5.0" do not; two nulls also
        // count as equal and block it.
        if(TextUtils.equals(alreadyIncrementCoupon, totalIncrementCoupon)){
            dialogShow(0,"该券分享领取次数已达上限，不能分享了哦~");
        }else {
            String imageDesc = AppSession.getLogoUrl();
            String shareText;
            String targetUrl;
            String shareTitle;
            MobclickAgent.onEvent(this, "memberSendWearfareEvent");
            // Initialises the session when no user is loaded, since the title and text below read
            // the business name.
            if(AppSession.currentUser==null){
                AppSession.init();
            }
            shareTitle = "快来领取" + AppSession.currentUser.getBusinessName() + "的优惠券吧!";
            // The share link carries the record id; common parameters are appended before it is
            // set on the content.
            targetUrl = AppSession.getH5BaseUrl() + "/coupon/vacToGet?couponDetailId=" + recordId;
            shareText = "领取" + AppSession.currentUser.getBusinessName() + "的优惠券，"+getUseTextByType(useCouponTerminal)+"时直接抵用，赶紧来领取~";
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(shareTitle);
            shareContent.setContent(shareText);
            shareContent.setImageDesc(imageDesc);
            shareContent.setTargetUrl(UrlParams.appendCommonParams(targetUrl));

            // 文本引擎
            ShareTextEngine textEngine = new ShareTextEngine();
            textEngine.setText("扫码免费领取优惠券");
            shareContent.setEngine(textEngine);

            // The add value is truncated to whole yuan, as in the receive line.
            String htmlContent = "<font color='#343434'>每个好友成功领取后,该券都将获得</font><font color='#FF0000'>" + (int) NumberUtils.toDouble(shareAddValue) + "元</font><font color='#343434'>增值</font>";
            Platform[] platforms = ShareConfig.getSharePlatforms(shareContent);
            TextShareUi shareUi = new TextShareUi(this);
            shareUi.setText(Html.fromHtml(htmlContent));
            // The platforms come from ShareConfig for this content, and the custom UI shows the
            // coloured increment message.
            ShareHelper.share(this, shareContent, platforms, shareUi, null);
        }

    }

    /**
     * Maps terminal 0 to in-store, 1 to online and 2 to both; any other value yields an empty
     * phrase in the share text.
     */
    private String getUseTextByType(int type){
        return type == 0 ? "线下门店消费"
                : type == 1 ? "在线购物"
                : type == 2 ? "在线购物或线下消费" : "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Writes the message into the view captured by the share dialog's initView and shows that
     * dialog.
     */
    private void dialogShow(int flag, String s) {
        dialogContentView.setText(s);
        dialog.show();
    }

    /**
     * Page statistics start here and end in onPause under the same page name, so the two calls
     * must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "券详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "券详情");
    }

    /**
     * Builds the presenter with this view; its callbacks arrive in getCouponDetailSuccess and
     * getCouponDetailFail.
     */
    @NonNull
    @Override
    public VoucherDetailPresenter createPresenter() {
        return new VoucherDetailPresenter(this);
    }
}

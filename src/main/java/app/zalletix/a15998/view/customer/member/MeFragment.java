/*
 * Shows a customer's member-center page and keeps it up to date. onViewCreatedMvp wires the views
 * and paints the screen from the cached mine-info before any request is made. getData then asks
 * the presenter for fresh data, or falls back to the cache when offline. The presenter's answer
 * comes back through loadMineInfo, which rebuilds the function-grid list, switches card, wallet,
 * gift and badge views, and stores the member level. Refreshes also come from becoming visible
 * again, from three local broadcasts and from a SwitchFlag EventBus event. Pulling down at the top
 * stretches the header image, and a short animation restores it on release.
 */
package app.zalletix.a15998.view.customer.member;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.CacheManager;
import app.zalletix.a15998.model.event.SwitchFlag;
import app.zalletix.a15998.model.javabean.MeFunctionBean;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.customer.GiftBean;
import app.zalletix.a15998.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.MemberCodeDialog;
import app.zalletix.a15998.view.coupon.NewCouponActivity;
import app.zalletix.a15998.view.customer.MeGetGiftDialog;
import app.zalletix.a15998.view.customer.MemberLevelDialog;
import app.zalletix.a15998.view.customer.MyInfoActivity;
import app.zalletix.a15998.view.customer.MyPrivilegeActivity;
import app.zalletix.a15998.view.customer.MyWalletActivity;
import app.zalletix.a15998.view.customer.collection.MyCollectionActivity;
import app.zalletix.a15998.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.a15998.view.groupOn.GroupOnListActivity;
import app.zalletix.a15998.view.integral.IntegralParadiseActivity;
import app.zalletix.a15998.view.message.SystemMsgActivity;
import app.zalletix.a15998.view.offlineActivities.MyOfflLineActivitiesListActivity;
import app.zalletix.a15998.view.order.orderList.OrdersListActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundListActivity;
import app.zalletix.a15998.view.settings.SettingActivity;
import app.zalletix.a15998.view.storeService.MyServiceActivity;
import app.zalletix.a15998.view.storeService.myCard.MeFunctionAdapter;
import app.zalletix.a15998.view.widgets.CustomerCodeDialog;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.sylarix.androidframe.common.file.FileConfig;
import com.sylarix.androidframe.common.file.FileUtils;
import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.network.NetworkUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;
import welrevio.umengcenter.share.view.TextShareUi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that is the View side of the MeFragmentContract pair and the one click listener for
 * every header, asset and order view; onClick dispatches on the view id. The view fields hold
 * valid references only after onViewCreatedMvp has run, so nothing that reads them may run
 * earlier.
 */
public class MeFragment extends LdyBaseMvpFragment<MeFragmentContract.View, MeFragmentPresenter> implements View.OnClickListener, MeFragmentContract.View {


    /**
     * Log tag for the touch and animation logging below.
     */
    protected static final String TAG = "MeFragment";
    /**
     * Position of the first digit in the coupon tips text, found in loadMineInfo. It is a field,
     * so it keeps the last position between calls, but it is only read right after being set.
     */
    private int index = 0;
    private TextView memberlevel;//普通会员
    private TextView kaiKaBgTv;
    /**
     * 特权标签文字
     */
    private TextView svipPrivilegeLabelTv;
    private TextView userBlackCardName;
    private TextView memberVipBlackCard;
    private TextView pointNum;
    private TextView pointNum2;
    private TextView couponNum;
    private TextView couponNum2;
    private TextView shareNum;//分享赚积分
    private TextView blackCardCallUpNum;
    private TextView tvWallet;//我的钱包
    private TextView tvMyCard;//我的卡次
    private TextView waitPaymentNum;
    private TextView waitSendNum;
    private TextView deliveryNum;
    private TextView refundNum;
    private TextView evaluateNum;
    private ImageView userBlackCardImage;
    private ImageView unBlackCardread;
    /**
     * Last info passed to loadMineInfo. The gift dismiss listener, the service-manager click and
     * the level-up dialog read it later, so it must have been loaded before those run.
     */
    private NewCustomerMineInfoBean newCustomerMineInfo;
    /**
     * Always two decimals for the wallet balance, e.g. 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private ImageView getGitXuanFuIv;
    /**
     * Built lazily, either by loadMineInfo or by a click on the floating gift icon, and reused
     * after that, so the fragment holds at most one gift dialog.
     */
    private MeGetGiftDialog getGiftDialog;

    private RecyclerView funtionRecy;
    private MeFunctionAdapter mAdapter;
    /**
     * Items of the function grid. Each loadMineInfo call clears and refills the list in display
     * order and hands it to mAdapter at the end.
     */
    private List<MeFunctionBean> meFunctionList;
    /**
     * Extra line for the share sheet. loadMineInfo sets it to a points message when point gifting
     * is on and to an empty string otherwise, and an empty value keeps the line off the sheet.
     */
    private String shareFriendsTips;

    /**
     * Type codes stored in MeFunctionBean and read back by the grid's item-click switch. Each must
     * stay distinct, because the switch maps a code to exactly one destination.
     */
    public static final int MYSERVICE = 1;
    public static final int MYGROUP = 2;
    public static final int MYBARGAIN = 3;
    public static final int MYACTIVITY = 4;
    public static final int MYCOLLECT = 5;
    public static final int MYGRADE = 6;
    public static final int AFTERSALE = 7;

    @Override
    public void onResume() {
        super.onResume();
        // Baidu Mobstat page timing. onPause uses the same page name, so start and end pair up.
        StatService.onPageStart(getActivity(), "会员中心");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "会员中心");
        // Marks the shared member-code dialog as paused when the page leaves the foreground.
        MemberCodeDialog.getInstance().setPaused(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Turns the shared customer-code dialog off and unregisters from EventBus.
        // onViewCreatedMvp registers, so each created view registers once and unregisters once.
        // greenrobot EventBus throws if the same subscriber registers twice.
        CustomerCodeDialog.getInstance().setEnabled(false);
        EventBus.getDefault().unregister(this);
    }

    private void initUnifiedCustomerCenter() {
        // Adds the after-sale entry only when contact service is enabled, carrying the IM unread
        // count as text, e.g. 3 becomes "3". loadMineInfo calls this last, after clearing the
        // list, so when the entry is present it always ends the grid.
        if (ContactServiceState.isEnabled()) {//客服中心
            int p = IMManager.getInstance().getUnreadCount();
            MeFunctionBean serviceBean = new MeFunctionBean();
            serviceBean.setName("售后服务");
            serviceBean.setType(AFTERSALE);
            serviceBean.setLogo(R.drawable.ic_after_sale);
            serviceBean.setUnreadnum(String.valueOf(p));
            meFunctionList.add(serviceBean);
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The first visit is served by lazyLoadData, which also calls getData. This only refreshes
        // on later visits, e.g. coming back to this tab.
        if (!mIsFirstVisite) {
            getData();
        }
    }

    public void getData() {
        // Offline: shows a toast, ends any loading indicator and paints the cached info with
        // isFromCache true, which skips the gift prompt logic. Online: asks the presenter only
        // when a user is in session, passing whether this is the first visit. The answer arrives
        // through loadMineInfo.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast(R.string.toast_no_net);
            dismissRequestLoading();
            getCache(true);
        } else {
            if (AppSession.currentUser != null) {
                getPresenter().requestMineInfo(AppSession.getCustomerId(), mIsFirstVisite);
            }
        }
    }

    private void getCache(boolean fromCache) {
        // A null cache leaves the screen as it is.
        NewCustomerMineInfoBean cache = CacheManager.getInstance().getCustomerInfo();
        if (cache != null) {
            loadMineInfo(cache, fromCache);
        }
    }


    /**
     * Decodes a drawable, scaled down by a power of two toward the target size. The first pass
     * reads only the bounds. The side whose size differs more from its target picks the ratio.
     * Example: a 2250 by 1000 image for 1080 by 480 compares 520 with 1170, so width rules;
     * 2250/1080 is 2 in integer math, and log2 gives a sample size of 2. A 1125 by 500 image gives
     * 1, and any sample size below 2 decodes at full size.
     */
    private Bitmap resizeBitMap(int imageID, int w, int h) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeResource(this.getResources(), imageID, options);
        int scale = 0;
        Boolean scaleByHeight =
                Math.abs(options.outHeight - h) >= Math.abs(options.outWidth - w);
        // Only images whose doubled pixel product reaches this threshold get a computed sample
        // size. Smaller ones keep scale 0 and decode at full size.
        if (options.outHeight * options.outWidth * 2 >= 1638) {
            scale = (int) Math.pow(2, Math.floor(Math.log(scaleByHeight ? options.outHeight / h
                    : options.outWidth / w) / Math.log(2)));
        }
        options.inJustDecodeBounds = false;
        options.inTempStorage = new byte[128];
        // Retries with a doubled sample size each time the decode throws an Exception, and stops
        // at the first successful decode.
        while (true) {
            try {
                options.inSampleSize = scale;
                bitmap = BitmapFactory.decodeResource(this.getResources(), imageID, options);
                break;
            } catch (Exception ex) {
                scale *= 2;
            }
        }


        return bitmap;
    }

    private File getBgFile() {
        // The name of the last saved header image is kept in preferences under URL_PART. With no
        // name stored this returns null; otherwise it returns the cache-dir file named URL_PART
        // plus that name.
        String imageName = PreferencesUtils.getString(getActivity(), URL_PART);
        File bgFile = null;
        if (!StringUtils2.isEmpty(imageName)) {
            FileConfig fileConfig = new FileConfig();
            fileConfig.setDirType(FileConfig.TYPE_CACHE);
            fileConfig.setFileName(URL_PART + imageName);
            bgFile = FileUtils.getFile(getActivity(), fileConfig);
        }
        return bgFile;
    }

    private void saveBgFile(String url, Bitmap bitmap) {
        // Uses the same key and the same file-name prefix as getBgFile, so getBgFile can find the
        // saved pair again.
        PreferencesUtils.putString(getActivity(), URL_PART, url);
        FileConfig fileConfig = new FileConfig();
        fileConfig.setDirType(FileConfig.TYPE_CACHE);
        fileConfig.setFileName(URL_PART + url);
        BitmapUtils.saveBitmap(FileUtils.createFile(getActivity(), fileConfig), bitmap);
    }

    @Override
    public void loadMineInfo(final NewCustomerMineInfoBean newCustomerMineInfo, boolean isFromCache) {
        // The field is set before the null test, so a null input also clears the stored info.
        // Without a session user it returns early, because the nickname fallback below reads
        // AppSession.currentUser.
        this.newCustomerMineInfo = newCustomerMineInfo;
        if (this.newCustomerMineInfo == null) return;
        if (AppSession.currentUser == null) return;
        // Rebuilt from scratch each time, so repeated refreshes never duplicate grid entries. Grid
        // order: service (if enabled), group buy, bargain, activity (if enabled), collection, then
        // level for non-SVIP users, and after-sale last.
        meFunctionList.clear();

        // Copies guider and store data into the session before the lists are built. This may send
        // broadcasts when the guider changed.
        updateGuider(newCustomerMineInfo);

        //我的服务
        if (newCustomerMineInfo.isOpenCustomerService()) {
            MeFunctionBean serviceBean = new MeFunctionBean();
            serviceBean.setName("我的服务");
            serviceBean.setType(MYSERVICE);
            serviceBean.setLogo(R.drawable.ic_service);
            serviceBean.setUnreadnum(newCustomerMineInfo.getServiceNum());
            meFunctionList.add(serviceBean);
        }


        //我的拼团
        MeFunctionBean groupBean = new MeFunctionBean();
        groupBean.setName("我的拼团");
        groupBean.setType(MYGROUP);
        groupBean.setLogo(R.drawable.ic_collage);
        meFunctionList.add(groupBean);


        //我的砍价
        MeFunctionBean bargainBean = new MeFunctionBean();
        bargainBean.setName("我的砍价");
        bargainBean.setType(MYBARGAIN);
        bargainBean.setLogo(R.drawable.ic_cut);
        meFunctionList.add(bargainBean);

        //我的活动
        if (newCustomerMineInfo.isOpenBusinessActivity()) {
            MeFunctionBean activityBean = new MeFunctionBean();
            activityBean.setName("我的活动");
            activityBean.setType(MYACTIVITY);
            activityBean.setLogo(R.drawable.ic_huodong);
            meFunctionList.add(activityBean);
        }

        //我的收藏
        MeFunctionBean collectBean = new MeFunctionBean();
        collectBean.setName("我的收藏");
        collectBean.setType(MYCOLLECT);
        collectBean.setLogo(R.drawable.ic_collection);
        meFunctionList.add(collectBean);

        // The header image is looked up once here and captured by the image-load callbacks below.
        final ImageView backgroundImage = (ImageView) findViewById(R.id.iv_anim_black_card_scroll);

        String bgUrl = newCustomerMineInfo.getBackgroundPicUrl();
        if (newCustomerMineInfo.getIsSVIP()) {
            // Gift prompts are handled only for fresh server data. A cache-driven call leaves the
            // dialog and the floating icon as they are.
            if (!isFromCache) {
                if (!StringUtils2.isEmpty(newCustomerMineInfo.getSvipOrderId())) {
                    // The preference flag lets the dialog pop up on its own once; it is cleared
                    // right after showing. Later loads only show the floating icon, which reopens
                    // the dialog on click.
                    if (AppPreferenceUtils.isShowVipGift()) {
                        if (getGiftDialog == null) {
                            getGiftDialog = new MeGetGiftDialog(getActivity(), newCustomerMineInfo.getSvipGiftTips(), new MeGetGiftDialog.OnGetGiftListener() {
                                @Override
                                public void onGetGift() {
                                    startGetVipGiftOrder();

                                }

                                @Override
                                public void onClose() {

                                }
                            });
                        }
                        // The listener reads the field rather than the parameter, so it checks the
                        // latest info at dismiss time. The icon comes back only while an SVIP
                        // order id still exists.
                        getGiftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                if (!StringUtils2.isEmpty(MeFragment.this.newCustomerMineInfo.getSvipOrderId())) {
                                    getGitXuanFuIv.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        getGiftDialog.show();
                        // Hidden while the dialog is up; the dismiss listener brings it back.
                        if (getGiftDialog.isShowing()) {
                            getGitXuanFuIv.setVisibility(View.GONE);
                        }
                        AppPreferenceUtils.setShowVipGift(false);
                    } else {//默认强制显示
                        getGitXuanFuIv.setVisibility(View.VISIBLE);
                        if (getGiftDialog != null && getGiftDialog.isShowing()) {
                            getGitXuanFuIv.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // No pending SVIP order: the icon is hidden and any open gift dialog is
                    // closed.
                    getGitXuanFuIv.setVisibility(View.GONE);
                    if (getGiftDialog != null) {
                        getGiftDialog.dismiss();
                    }
                }
            }
            //会员卡背景
            if (!StringUtils2.isEmpty(bgUrl)) {
                // Loads from the network only when no cached file's name contains the current URL.
                // When one does, the image view is not touched here. A failed load falls back to
                // the bundled black-card background, decoded at the header's resting size.
                File bgFile = getBgFile();
                if (bgFile == null || !bgFile.getName().contains(bgUrl)) {
                    ImageLoader.getInstance().loadBitmap(getActivity(), bgUrl, new ImageBitmapListener() {
                        @Override
                        public void getBitmapSuccess(String s, Bitmap bitmap) {
                            backgroundImage.setImageBitmap(bitmap);

                        }

                        @Override
                        public void getBitmapError(String s) {
                            Bitmap bitmap = resizeBitMap(R.drawable.img_hkbg, (int) imgWidth, (int) imgHeight);
                            backgroundImage.setImageBitmap(bitmap);
                        }
                    });
                }
            } else {
                backgroundImage.setImageResource(R.drawable.img_hkbg);
            }

            //黑卡特殊字段：等级
            if (!StringUtils2.isEmpty(newCustomerMineInfo.getSvipLabel())) {
                // The black-card label is shown only when the server sends one. With an empty
                // label, both member labels keep their current visibility.
                findViewById(R.id.tv_black_card_member).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_normal_member).setVisibility(View.GONE);
                memberVipBlackCard.setText(newCustomerMineInfo.getSvipLabel());
            }

            findViewById(R.id.iv_check_privilege).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_kaitong_hk).setVisibility(View.GONE);

            if (newCustomerMineInfo.getIsOpenSVIPSend()) {
                findViewById(R.id.ll_black_card_call_up).setVisibility(View.VISIBLE);
                String sendCouponAmountTips = newCustomerMineInfo.getSendCouponAmountTips();
                if (!StringUtils2.isEmpty(sendCouponAmountTips)) {

                    // Colors the amount inside the tips: the span starts at the first digit and
                    // runs for the amount's length. Example: tips "Get 50 off" with amount "50"
                    // gives index 4 and the range 4 to 6. HasDigit is checked first, so the loop
                    // always finds a digit and index is fresh.
                    if (HasDigit(sendCouponAmountTips)) {
                        String sendCouponAmount = newCustomerMineInfo.getSendCouponAmount();
                        for (int i = 0; i < sendCouponAmountTips.length(); i++) {
                            if (sendCouponAmountTips.charAt(i) >= '0' && sendCouponAmountTips.charAt(i) <= '9') {
                                index = i;
                                break;
                            }
                        }
                        SpannableStringBuilder ssb = SpannableTextUtil.colorRange(sendCouponAmountTips, getResources().getColor(R.color.main_color), index, sendCouponAmount.length() + index);
                        blackCardCallUpNum.setText(ssb);
                    } else {
                        blackCardCallUpNum.setText(sendCouponAmountTips);
                    }
                } else {
                    blackCardCallUpNum.setText("");
                }
            } else {
                findViewById(R.id.ll_black_card_call_up).setVisibility(View.GONE);
            }

        } else {
            // Non-SVIP path: the gift icon is hidden, the ordinary background is used with its own
            // fallback drawable, and the open-card entry can appear in place of the privilege
            // icon.
            getGitXuanFuIv.setVisibility(View.GONE);
            if (!StringUtils2.isEmpty(bgUrl)) {
                File bgFile = getBgFile();
                // 本地文件不存在时才去加载
                if (bgFile == null || !bgFile.getName().contains(bgUrl)) {
                    ImageLoader.getInstance().loadBitmap(getActivity(), bgUrl, new ImageBitmapListener() {
                        @Override
                        public void getBitmapSuccess(String s, Bitmap bitmap) {
                            backgroundImage.setImageBitmap(bitmap);

                        }

                        @Override
                        public void getBitmapError(String s) {
                            Bitmap bitmap = resizeBitMap(R.drawable.img_ptbg, (int) imgWidth, (int) imgHeight);
                            backgroundImage.setImageBitmap(bitmap);
                        }
                    });
                }
            } else {
                backgroundImage.setImageResource(R.drawable.img_ptbg);
            }
            //黑卡名称
            if (!StringUtils2.isEmpty(newCustomerMineInfo.getSvipName())) {
                // The open-card entry appears only when an SVIP name is offered. The privilege
                // icon is hidden either way.
                findViewById(R.id.iv_check_privilege).setVisibility(View.GONE);
                findViewById(R.id.ll_kaitong_hk).setVisibility(View.VISIBLE);

            } else {
                findViewById(R.id.iv_check_privilege).setVisibility(View.GONE);
                findViewById(R.id.ll_kaitong_hk).setVisibility(View.GONE);
            }
            if (!StringUtils2.isEmpty(newCustomerMineInfo.getCurrentVIPLevelRemark())) {
                findViewById(R.id.tv_black_card_member).setVisibility(View.GONE);
                findViewById(R.id.tv_normal_member).setVisibility(View.VISIBLE);
                memberlevel.setText(newCustomerMineInfo.getCurrentVIPLevelRemark());
            }

            if (!StringUtils2.isEmpty(newCustomerMineInfo.getSvipName())) {
                kaiKaBgTv.setText(newCustomerMineInfo.getSvipName());
            }

            if (!StringUtils2.isEmpty(newCustomerMineInfo.getSvipPrivilegeLabel())) {
                svipPrivilegeLabelTv.setText(newCustomerMineInfo.getSvipPrivilegeLabel());
            }


            //普通会员，记信息至本地
            if (!StringUtils2.isEmpty(newCustomerMineInfo.getCurrentVIPLevel() + "") && !StringUtils2.isEmpty(newCustomerMineInfo.getCurrentVIPLevelRemark())) {
                // The level is saved locally only when a level remark also exists.
                AppPreferenceUtils.saveVipLevel(newCustomerMineInfo.getCurrentVIPLevel() + "");
            }

            // The service-manager row belongs to the SVIP path only. Non-SVIP users get the level
            // entry in the grid instead.
            findViewById(R.id.ll_black_card_call_up).setVisibility(View.GONE);
            //我的等级
            MeFunctionBean gradeBean = new MeFunctionBean();
            gradeBean.setName("我的等级");
            gradeBean.setType(MYGRADE);
            gradeBean.setLogo(R.drawable.ic_grade);
            meFunctionList.add(gradeBean);
        }

        initUnifiedCustomerCenter();

        //用户名
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getNickName())) {
            // Name fallback order is nickname, then session customer name, session name and mobile
            // number; the first non-empty one wins.
            userBlackCardName.setText(newCustomerMineInfo.getNickName());
        } else {
            if (!StringUtils2.isEmpty(AppSession.currentUser.getCustomerName())) {
                userBlackCardName.setText(AppSession.currentUser.getCustomerName());
            } else {
                if (!StringUtils2.isEmpty(AppSession.currentUser.getName())) {
                    userBlackCardName.setText(AppSession.currentUser.getName());
                } else {
                    userBlackCardName.setText(AppSession.currentUser.getMobile());
                }
            }
        }

        //头像
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getLogo())) {
            // Without a logo URL, the previous avatar stays.
            ImageLoader.getInstance().display(newCustomerMineInfo.getLogo(), userBlackCardImage);
        }

        //消息红点
        //是否有未读消息
        if (newCustomerMineInfo.getUnReadSystemMsg() == 0 && IMManager.getInstance().getUnreadCount() <= 0) {
            // The dot is hidden only when there are no unread system messages and the IM unread
            // count is zero or less. Any unread of either kind shows it.
            unBlackCardread.setVisibility(View.GONE);
        } else {
            unBlackCardread.setVisibility(View.VISIBLE);
        }


        // With no wallet, a zero balance and no bought card, a compact row with only coupons and
        // points replaces the full asset row. Otherwise the wallet shows when it is enabled or the
        // balance is positive, e.g. 12.5 shows "12.50元". The card count shows when a card was
        // bought.
        if (newCustomerMineInfo.getIsOpenWallet() == 0 && newCustomerMineInfo.getAccountAmount() == 0 && newCustomerMineInfo.getIsHasBuyCard() == 0) {
            findViewById(R.id.all_have_ll).setVisibility(View.GONE);
            findViewById(R.id.only_coupon_and_integral_ll).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.all_have_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.only_coupon_and_integral_ll).setVisibility(View.GONE);
            //我的钱包
            if (newCustomerMineInfo.getIsOpenWallet() == 1 || newCustomerMineInfo.getAccountAmount() > 0) {
                findViewById(R.id.my_money_ll).setVisibility(View.VISIBLE);
                findViewById(R.id.my_money_line).setVisibility(View.VISIBLE);
                tvWallet.setText(df.format(newCustomerMineInfo.getAccountAmount()) + "元");
            } else {
                findViewById(R.id.my_money_ll).setVisibility(View.GONE);
                findViewById(R.id.my_money_line).setVisibility(View.GONE);
            }

            //是否购买会员卡
            if (newCustomerMineInfo.getIsHasBuyCard() == 1) {
                findViewById(R.id.my_card_ll).setVisibility(View.VISIBLE);
                findViewById(R.id.my_card_line).setVisibility(View.VISIBLE);
                tvMyCard.setText(newCustomerMineInfo.getCardNum());
            } else {
                findViewById(R.id.my_card_ll).setVisibility(View.GONE);
                findViewById(R.id.my_card_line).setVisibility(View.GONE);
            }

        }

        //优惠券
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getCouponNum())) {
            // Both the full and the compact row get the same values, so whichever row is visible
            // is current.
            String coup = newCustomerMineInfo.getCouponNum() + "";
            couponNum.setText(coup);
            couponNum2.setText(coup);
        }

        //我的积分
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getPointNum())) {
            String point = newCustomerMineInfo.getPointNum() + "";
            pointNum.setText(point);
            pointNum2.setText(point);
        }

        //分享赚积分
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getDownLoadPointNum() + "") && newCustomerMineInfo.getDownLoadPointNum() != 0) {
            // The prefix before the number is ten characters including the trailing space, so
            // coloring starts at index 10; 200 points colors indices 10 to 13. This runs only for
            // a non-zero count; otherwise the previous text stays.
            String point = newCustomerMineInfo.getDownLoadPointNum() + "";
            String content = "邀请新用户即可获得 " + point + " 个积分";
            SpannableStringBuilder ssb = SpannableTextUtil.colorRange(content, getResources().getColor(R.color.main_color), 10, 10 + point.length());
            shareNum.setText(ssb);
        }

        //待付款
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getWaitBuyerPayNum() + "") && newCustomerMineInfo.getWaitBuyerPayNum() != 0) {

            // Badge rule, repeated for each order state. A zero count hides the badge. Above 99 it
            // shows "99+" in a wrap-content box with 2dp padding; otherwise the number sits in a
            // fixed 15dp square. Counts above 10 use the wider background, so 11 through 99 and
            // "99+" share it. The badge sits right of its label and is pulled back by a negative
            // 15dp margin.
            if (newCustomerMineInfo.getWaitBuyerPayNum() > 99) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
                layoutParams.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);

                waitPaymentNum.setLayoutParams(layoutParams);
                waitPaymentNum.setPadding(DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2));
                waitPaymentNum.setText("99+");
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 15));
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
                layoutParams.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                waitPaymentNum.setLayoutParams(layoutParams);
                waitPaymentNum.setText(newCustomerMineInfo.getWaitBuyerPayNum() + "");
            }

            if (newCustomerMineInfo.getWaitBuyerPayNum() > 10) {
                waitPaymentNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                waitPaymentNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            waitPaymentNum.setVisibility(View.VISIBLE);
        } else {
            waitPaymentNum.setVisibility(View.GONE);
        }

        //待发货
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getWaitSellerSendGoodsNum() + "") && newCustomerMineInfo.getWaitSellerSendGoodsNum() != 0) {

            // Same badge rule for orders waiting to be shipped, anchored to the waiting-send
            // label.
            if (newCustomerMineInfo.getWaitSellerSendGoodsNum() > 99) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
                layoutParams.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);

                waitSendNum.setLayoutParams(layoutParams);
                waitSendNum.setPadding(DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2));
                waitSendNum.setText("99+");
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 15));
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
                layoutParams.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                waitSendNum.setLayoutParams(layoutParams);
                waitSendNum.setText(newCustomerMineInfo.getWaitSellerSendGoodsNum() + "");
            }

            if (newCustomerMineInfo.getWaitSellerSendGoodsNum() > 10) {
                waitSendNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                waitSendNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            waitSendNum.setVisibility(View.VISIBLE);
        } else {
            waitSendNum.setVisibility(View.GONE);
        }

        //已发货
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() + "") && newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() != 0) {

            // Same badge rule for shipped orders, anchored to the delivery label.
            if (newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() > 99) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
                layoutParams.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);

                deliveryNum.setLayoutParams(layoutParams);
                deliveryNum.setPadding(DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2));
                deliveryNum.setText("99+");
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 15));
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
                layoutParams.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                deliveryNum.setLayoutParams(layoutParams);
                deliveryNum.setText(newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() + "");
            }

            if (newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() > 10) {
                deliveryNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                deliveryNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            deliveryNum.setVisibility(View.VISIBLE);
        } else {
            deliveryNum.setVisibility(View.GONE);
        }

        //待评价
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getUnEvaluationItemNum() + "") && newCustomerMineInfo.getUnEvaluationItemNum() != 0) {

            // Same badge rule for items waiting for a review, anchored to the evaluate label.
            if (newCustomerMineInfo.getUnEvaluationItemNum() > 99) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
                layoutParams.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                evaluateNum.setLayoutParams(layoutParams);
                evaluateNum.setPadding(DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2));
                evaluateNum.setText("99+");
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 15));
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
                layoutParams.setMargins(DensityUtils.dip2px(getActivity(), -15), 0, 0, 0);
                evaluateNum.setLayoutParams(layoutParams);
                evaluateNum.setText(newCustomerMineInfo.getUnEvaluationItemNum() + "");
            }

            if (newCustomerMineInfo.getUnEvaluationItemNum() > 10) {
                evaluateNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                evaluateNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            evaluateNum.setVisibility(View.VISIBLE);
        } else {
            evaluateNum.setVisibility(View.GONE);
        }

        //退款/退货
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getReturnGoodsNum() + "") && newCustomerMineInfo.getReturnGoodsNum() != 0) {

            // Same badge rule for refunds and returns, except the margin is negative 25dp instead
            // of 15dp.
            if (newCustomerMineInfo.getReturnGoodsNum() > 99) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
                layoutParams.setMargins(DensityUtils.dip2px(getActivity(), -25), 0, 0, 0);

                refundNum.setLayoutParams(layoutParams);
                refundNum.setPadding(DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2), DensityUtils.dip2px(getActivity(), 2));
                refundNum.setText("99+");
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 15), DensityUtils.dip2px(getActivity(), 15));
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
                layoutParams.setMargins(DensityUtils.dip2px(getActivity(), -25), 0, 0, 0);
                refundNum.setLayoutParams(layoutParams);
                refundNum.setText(newCustomerMineInfo.getReturnGoodsNum() + "");
            }

            if (newCustomerMineInfo.getReturnGoodsNum() > 10) {
                refundNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
            } else {
                refundNum.setBackgroundResource(R.drawable.bg_me_order_num);
            }
            refundNum.setVisibility(View.VISIBLE);
        } else {
            refundNum.setVisibility(View.GONE);
        }

        // The share sheet in onClick reads this text. It is filled only when point gifting is
        // switched on (flag 1).
        if (newCustomerMineInfo.getIsOpenSendPoint() == 1) {//开启赠送积分
            shareFriendsTips = "成功邀请好友并下载即可获得 " + newCustomerMineInfo.getDownLoadPointNum() + " 积分哦~";
        } else {
            shareFriendsTips = "";
        }


        // A stored level of 0 means nothing is saved yet, so the level is just stored. Otherwise a
        // rise opens the level-up gift dialog, e.g. stored 2 and new 3, and then the new level is
        // stored. An equal or lower level only updates the stored value.
        if (!StringUtils2.isEmpty(newCustomerMineInfo.getCurrentVIPLevel() + "")) {
            if (PreferencesUtils.getInt(getActivity(), "currentMemberLevel", 0) == 0){
                PreferencesUtils.putInt(getActivity(), "currentMemberLevel", newCustomerMineInfo.getCurrentVIPLevel());
            }else {
                int currentVipLevel = PreferencesUtils.getInt(getActivity(), "currentMemberLevel", 1);

                if (currentVipLevel < newCustomerMineInfo.getCurrentVIPLevel()) {
                    showMemberLevelUpDialog();
                }

                PreferencesUtils.putInt(getActivity(), "currentMemberLevel", newCustomerMineInfo.getCurrentVIPLevel());
            }
        }


        // The adapter exists once onViewCreatedMvp has run. The same list object is handed over on
        // every call.
        if (mAdapter != null) {
            mAdapter.setNewData(meFunctionList);
        }

    }

    /**
     * Opens the gift-order page with the guider and store of the current session;
     * AppSession.currentUser must not be null.
     */
    public void startGetVipGiftOrder() {
        final StringBuilder stringJson = new StringBuilder();
        // Builds a query such as guideId=12&storeId=34&isGiftOrder=1 from the session ids and
        // opens it in the guide H5 page.
        stringJson.append("guideId=").append(AppSession.currentUser.getGuiderId()).append("&storeId=").append(AppSession.currentUser.getStoreId()).append("&isGiftOrder=1");
        PageRouter.openH5Guide(getActivity(), stringJson.toString());
    }


    private void updateGuider(NewCustomerMineInfoBean newCustomerMineInfo) {
        // Builds a fresh UserBean that carries only the guider, business and id fields from the
        // info; setGuider then saves it to the session.
        UserBean userBean = new UserBean();
        userBean.setGuiderLogo(newCustomerMineInfo.getGuiderLogo());
        userBean.setGuiderNick(newCustomerMineInfo.getGuiderNick());
        userBean.setGuiderBack(newCustomerMineInfo.getGuiderBack());
        userBean.setBusinessId(newCustomerMineInfo.getBusinessId());
        userBean.setBusinessName(newCustomerMineInfo.getBusinessName());
        userBean.setBusinessLogo(newCustomerMineInfo.getBusinessLogo());
        userBean.setGuiderId(newCustomerMineInfo.getGuiderIdStr());
        userBean.setStoreId(newCustomerMineInfo.getStoreIdStr());
        setGuider(userBean);
    }

    private void setGuider(UserBean userBean) {
        // Broadcasts only when logged in and the new guider id is non-zero and differs from the
        // session's. The check runs before AppSession.saveUser, so it compares against the guider
        // held before this update. The "from" extra lets onReceiveBroadCast skip this fragment's
        // own refresh broadcast, avoiding a reload loop. saveUser runs in every case.
        if (AppSession.isLogin() && userBean.getGuiderId() != 0) {
            if (userBean.getGuiderId() != AppSession.currentUser.getGuiderId()) {
                getActivity().sendBroadcast(new Intent("ACTION_IM_REINIT"));
                Intent intent = new Intent("ACTION_REFRESH_MAINACTIVITY");
                intent.putExtra("from", "mefragment");
                getActivity().sendBroadcast(intent);
            }
        }
        AppSession.saveUser(userBean);
    }

    @Override
    public void onClick(View v) {

        // One Intent is shared by the two coupon cases, which both fill it with the coupon page
        // and type 0.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.iv_black_card_code://二维码
                // A preference chooses between the customer-code dialog and the member-code
                // dialog. The member-code dialog also offers a route to the pay-code page.
                if (AppPreferenceUtils.isUseCustomerCode()) {
                    CustomerCodeDialog.getInstance().showDialog(getActivity());
                } else {
                    MobclickAgent.onEvent(getActivity(), "memberQRcodeEvent");
                    MemberCodeDialog.getInstance().show(getActivity(), AppPreferenceUtils.getMemberCode(getContext()), new MemberCodeDialog.OnPayListener() {
                        @Override
                        public void onPayListener() {
                            PageRouter.openPayCode(getContext());
                        }
                    });
                }
                break;
            case R.id.iv_black_card_message:
                //系统消息
                MobclickAgent.onEvent(getActivity(), "memberSysMessageEvent");
                startActivity(new Intent(getActivity(), SystemMsgActivity.class), false);
                break;
            case R.id.riv_black_card_user_image:
                //头像
                MobclickAgent.onEvent(getActivity(), "memberHeadEvent");
                startActivity(new Intent(getActivity(), MyInfoActivity.class), false);
                break;
            case R.id.tv_normal_member:
                //等级特权
                MobclickAgent.onEvent(getActivity(), "memberLevelEvent");
                startActivity(new Intent(getActivity(), MyPrivilegeActivity.class), false);
                break;
            case R.id.ll_kaitong_hk:
                //非黑卡会员，去开通
                PageRouter.openSvipCard(getActivity());
                break;
            case R.id.iv_check_privilege:
                //查看黑卡特权
                PageRouter.openSvipCard(getActivity());
                break;
            case R.id.my_coupon_ll:
                //优惠券
                MobclickAgent.onEvent(getActivity(), "memberMyTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", 0);
                startActivity(intent);
                break;

            case R.id.my_integral_ll:
                //我的积分
                MobclickAgent.onEvent(getActivity(), "memberMyIntegralEvent");
                startActivity(new Intent(getActivity(), IntegralParadiseActivity.class), false);
                break;
            case R.id.my_money_ll:
                //我的钱包
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.my_card_ll:
                //我的卡次
                PageRouter.openMyCard(getActivity());
                break;
            case R.id.my_coupon_2_ll:
                //优惠券
                MobclickAgent.onEvent(getActivity(), "memberMyTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", 0);
                startActivity(intent);
                break;

            case R.id.my_integral_2_ll:
                //我的积分
                MobclickAgent.onEvent(getActivity(), "memberMyIntegralEvent");
                startActivity(new Intent(getActivity(), IntegralParadiseActivity.class), false);
                break;

            case R.id.rl_order:
                //全部订单
                LogUtil.debug("order time start:" + new Date().getTime() / 100);
                // The logged click time is in tenths of a second, since milliseconds are divided
                // by 100.
                startActivity(new Intent(getActivity(), OrdersListActivity.class), false);
                break;
            case R.id.rl_payment:
                //待支付
                MobclickAgent.onEvent(getActivity(), "memberWaitPayEvent");
                // startOrder tab ids: 1 opens pending payment, 2 opens waiting shipment and 3
                // opens shipped.
                startOrder(1);
                break;

            case R.id.rl_waiting_send:
                //待发货
                MobclickAgent.onEvent(getActivity(), "memberWaitSendEvent");
                startOrder(2);
                break;
            case R.id.rl_delivery:
                //已发货
                MobclickAgent.onEvent(getActivity(), "memberAlreadySendEvent");
                startOrder(3);
                break;
            case R.id.rl_to_evaluate:
                //待评价
                MobclickAgent.onEvent(getActivity(), "memberToEvaluate");
                startActivity(new Intent(getActivity(), EvaluatsCenterActivity.class), false);
                break;
            case R.id.rl_reimbursed:
                //退款/退货
                MobclickAgent.onEvent(getActivity(), "memberRefundReturndEvent");
                startActivity(new Intent(getActivity(), RefundListActivity.class), false);
                break;
            case R.id.ll_black_card_call_up:
                //呼叫服务经理
                PageRouter.openServiceManager(getActivity(), String.valueOf(newCustomerMineInfo.getStoreId()));
                break;
            case R.id.ll_share:
                //分享拉新赚积分
                MobclickAgent.onEvent(getActivity(), "memberMyShareEvent");
                // Builds the share: the logo URL as image, a title with the business name, and a
                // download link with the customer id as easyAgentId and common params appended. A
                // text engine adds a scan tip. The session is initialized before the business name
                // is read if no user is present. The extra tips line shows only when
                // shareFriendsTips is non-empty, parsed as HTML.
                String shareImages = AppSession.getLogoUrl();
                if (AppSession.currentUser == null)
                    AppSession.init();
                String shareTitle = "重要的事只说一遍！“" + AppSession.currentUser.getBusinessName() + "”会员身份限量领取啦！";
                String shareUrl = AppSession.getH5BaseUrl() + "/downShare?share=1&easyAgentId=" + AppSession.getCustomerId();
                String shareContent = "领特殊身份，享会员特权，还能召唤暖暖的专属" + AppPreferenceUtils.getGuiderAlias(getActivity()) + "哦！";

                ShareContent shareContentObj = new ShareContent();
                shareContentObj.setTitle(shareTitle);
                shareContentObj.setContent(shareContent);
                shareContentObj.setImageDesc(shareImages);
                shareContentObj.setTargetUrl(UrlParams.appendCommonParams(shareUrl));
                ShareTextEngine engine = new ShareTextEngine();
                engine.setTip("扫码限量领取会员身份");
                shareContentObj.setEngine(engine);

                Platform[] platforms = ShareConfig.getSharePlatforms(shareContentObj);
                TextShareUi ui = new TextShareUi(getActivity());
                if (!StringUtils2.isEmpty(shareFriendsTips)) {
                    ui.setText(Html.fromHtml(shareFriendsTips));
                }
                ShareHelper.share(getActivity(), shareContentObj, platforms, ui, null);

                break;
            case R.id.get_gift_xuan_fu_iv:
                // Same lazy creation and dismiss rule as the automatic gift prompt in
                // loadMineInfo. The icon is hidden while the dialog shows and returns on dismiss
                // while an SVIP order id exists.
                if (getGiftDialog == null) {
                    getGiftDialog = new MeGetGiftDialog(getActivity(), newCustomerMineInfo.getSvipGiftTips(), new MeGetGiftDialog.OnGetGiftListener() {
                        @Override
                        public void onGetGift() {
                            startGetVipGiftOrder();
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                }
                getGiftDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (!StringUtils2.isEmpty(newCustomerMineInfo.getSvipOrderId())) {
                            getGitXuanFuIv.setVisibility(View.VISIBLE);
                        }
                    }
                });
                getGiftDialog.show();
                if (getGiftDialog.isShowing()) {
                    getGitXuanFuIv.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * True when the text holds at least one ASCII digit anywhere. The pattern must match the whole
     * string, hence the wildcards on both sides. Example: "abc5" gives true, "abc" gives false.
     */
    public boolean HasDigit(String content) {
        boolean flag = false;
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches())
            flag = true;
        return flag;
    }


    /**
     * Opens the order list on the tab given by flag, passed as EXTRA_ORDER_TAB_ID.
     */
    private void startOrder(int flag) {
        Intent intent = new Intent(getActivity(), OrdersListActivity.class);
        intent.putExtra("EXTRA_ORDER_TAB_ID", flag);
        startActivity(intent, false);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void lazyLoadData() {
        // Base-class hook for the first load; it uses the same getData as later refreshes.
        getData();
    }

    @Override
    public void setImmersion() {
        getImmersion().init();
    }


    @Override
    protected void onViewCreatedMvp() {


        // Views and the grid are set up first. meFunctionList must exist before getCache at the
        // end, because loadMineInfo clears and fills it.
        sv_anim_scroll = (NestedScrollView) findViewById(R.id.sv_anim_scroll);
        iv_anim_black_card_scroll = (ImageView) findViewById(R.id.iv_anim_black_card_scroll);

        meFunctionList = new ArrayList<>();
        funtionRecy = (RecyclerView) findViewById(R.id.funtion_recyclerview);
        mAdapter = new MeFunctionAdapter(R.layout.layout_me_function_menu, getActivity());
        // Four columns. Nested scrolling is off, so the grid moves with the outer NestedScrollView
        // instead of scrolling on its own.
        funtionRecy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        funtionRecy.setAdapter(mAdapter);
        funtionRecy.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Routes by the bean's type code rather than by position, because which entries
                // the list contains depends on the enabled features.
                MeFunctionBean meFunctionBean = (MeFunctionBean) baseQuickAdapter.getData().get(i);
                switch (meFunctionBean.getType()) {
                    case MYSERVICE://我的服务
                        startActivity(new Intent(getActivity(), MyServiceActivity.class), false);
                        break;
                    case MYGROUP://我的拼团
                        startActivity(new Intent(getActivity(), GroupOnListActivity.class), false);
                        break;
                    case MYBARGAIN://我的砍价
                        PageRouter.openMyBargain(getActivity());
                        break;
                    case MYACTIVITY://我的活动
                        startActivity(new Intent(getActivity(), MyOfflLineActivitiesListActivity.class), false);
                        break;
                    case MYCOLLECT://我的收藏
                        startActivity(new Intent(getActivity(), MyCollectionActivity.class), false);
                        break;
                    case MYGRADE://我的等级
                        //等级特权
                        MobclickAgent.onEvent(getActivity(), "memberLevelEvent");
                        startActivity(new Intent(getActivity(), MyPrivilegeActivity.class), false);
                        break;
                    case AFTERSALE://售后服务
                        MobclickAgent.onEvent(getActivity(), "CustomerServerIMEvent");
                        IMManager.getInstance().startChat(false, getActivity(), false);
                        break;
                }
            }
        });

        // These actions make onReceiveBroadCast call getData. ACTION_REFRESH_MAINACTIVITY is
        // ignored when this fragment sent it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_REFRESH_ME");
        filter.addAction("ACTION_REFRESH_FAVOR_NUM");
        filter.addAction("ACTION_REFRESH_MAINACTIVITY");
        setIntentFilter(filter);
        memberlevel = (TextView) findViewById(R.id.tv_normal_member);
        kaiKaBgTv = (TextView) findViewById(R.id.kai_tong_bg_tv);
        svipPrivilegeLabelTv = (TextView) findViewById(R.id.svipPrivilegeLabel);
        memberVipBlackCard = (TextView) findViewById(R.id.tv_black_card_member);
        userBlackCardName = (TextView) findViewById(R.id.tv_black_card_user_name);
        userBlackCardImage = (ImageView) findViewById(R.id.riv_black_card_user_image);

        pointNum = (TextView) findViewById(R.id.my_integral_num_tv);//我的积分
        pointNum2 = (TextView) findViewById(R.id.my_integral_num2_tv);//我的积分
        couponNum = (TextView) findViewById(R.id.my_coupon_num_tv);//我的优惠券
        couponNum2 = (TextView) findViewById(R.id.my_coupon_num2_tv);//我的优惠券

        shareNum = (TextView) findViewById(R.id.tv_share_num);//分享赚积分
        blackCardCallUpNum = (TextView) findViewById(R.id.tv_black_card_call_up_num);

        unBlackCardread = (ImageView) findViewById(R.id.iv_black_card_unread);
        tvWallet = (TextView) findViewById(R.id.my_money_num_tv);
        tvMyCard = (TextView) findViewById(R.id.my_card_num_tv);
        waitPaymentNum = (TextView) findViewById(R.id.tv_payment_num);
        waitSendNum = (TextView) findViewById(R.id.tv_waiting_send_num);
        deliveryNum = (TextView) findViewById(R.id.tv_delivery_num);
        refundNum = (TextView) findViewById(R.id.tv_refund_num);
        evaluateNum = (TextView) findViewById(R.id.tv_nocommend_num);

        getGitXuanFuIv = (ImageView) findViewById(R.id.get_gift_xuan_fu_iv);
        findViewById(R.id.get_gift_xuan_fu_iv).setOnClickListener(this);
        findViewById(R.id.my_money_ll).setOnClickListener(this);
        findViewById(R.id.my_integral_ll).setOnClickListener(this);
        findViewById(R.id.my_integral_2_ll).setOnClickListener(this);
        findViewById(R.id.rl_order).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        findViewById(R.id.riv_black_card_user_image).setOnClickListener(this);

        findViewById(R.id.iv_black_card_code).setOnClickListener(this);
        findViewById(R.id.iv_check_privilege).setOnClickListener(this);
        findViewById(R.id.ll_kaitong_hk).setOnClickListener(this);
        findViewById(R.id.tv_black_card_member).setOnClickListener(this);
        findViewById(R.id.tv_normal_member).setOnClickListener(this);
        findViewById(R.id.iv_black_card_message).setOnClickListener(this);
        findViewById(R.id.my_card_ll).setOnClickListener(this);
        findViewById(R.id.my_coupon_2_ll).setOnClickListener(this);
        findViewById(R.id.my_coupon_ll).setOnClickListener(this);
        findViewById(R.id.rl_payment).setOnClickListener(this);
        findViewById(R.id.rl_waiting_send).setOnClickListener(this);
        findViewById(R.id.rl_delivery).setOnClickListener(this);
        findViewById(R.id.rl_to_evaluate).setOnClickListener(this);
        findViewById(R.id.rl_reimbursed).setOnClickListener(this);
        findViewById(R.id.ll_black_card_call_up).setOnClickListener(this);


        // Header size comes from the screen width at a 1125 by 500 aspect: a 1080 px wide screen
        // gives 480 px height and a ratio of about 0.444. The ratio is kept so the stretch and the
        // bounce preserve that aspect.
        imgWidth = DensityUtils.getScreenWidth(getActivity());
        imgHeight = imgWidth * 500 / 1125;
        ratio = imgHeight / imgWidth;
        imgWidth = DensityUtils.getScreenWidth(getActivity());
        imgHeight = imgWidth * ratio;
        setImageLayoutParams(iv_anim_black_card_scroll, (int) imgWidth, (int) imgHeight);
        // 顶部下拉时放大背景图，松手后回弹
        sv_anim_scroll.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint({"ClickableViewAccessibility", "NewApi"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // A stretch can start only with the scroll view at the top; the first move
                        // then records the start y. When the page is scrolled down, the event is
                        // left to the scroll view.
                        if (!mScaling) {
                            if (sv_anim_scroll.getScrollY() == 0) {
                                mFirstPosition = event.getY();
                            } else {
                                break;
                            }
                        }
                        LogUtil.info(TAG, "onMove");
                        // The pull is damped to 60 percent: a 100 px drag adds 60 px, turning a
                        // 1080 by 480 header into 1140 by about 506. Moving above the start y
                        // hands the event back to normal scrolling.
                        int distance = (int) ((event.getY() - mFirstPosition) * 0.6);
                        if (distance >= 0) {
                            mScaling = true;
                            setImageLayoutParams(iv_anim_black_card_scroll, (int) imgWidth + distance,
                                    (int) ((imgWidth + distance) * ratio));
                        } else {
                            break;
                        }
                        // Consumes the move while stretching, so the scroll view does not scroll
                        // at the same time.
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Release ends the stretch and animates the header back to its resting
                        // size.
                        mScaling = false;
                        LogUtil.info(TAG, "onTouchup");
                        replyImage(iv_anim_black_card_scroll);
                        break;

                    default:
                        // Other actions, such as ACTION_DOWN, are never consumed here, so the
                        // scroll view handles them.
                        if (!mScaling) {
                            return false;
                        }
                        break;
                }
                return false;
            }
        });


        // Registration waits until the views are ready, because a SwitchFlag event calls getData,
        // which can reach loadMineInfo. The cache then paints the screen before any request is
        // made.
        EventBus.getDefault().register(this);
        getCache(true);


    }

    @NonNull
    @Override
    public MeFragmentPresenter createPresenter() {
        return new MeFragmentPresenter(mContext);
    }

    /**
     * Preference key and file-name prefix for the cached header image.
     */
    private static final String URL_PART = "person_center_bg_";

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // Refresh broadcasts. The "mefragment" from-extra marks those sent by setGuider, which are
        // skipped so the page does not reload twice.
        if ("ACTION_REFRESH_ME".equals(action) || "ACTION_REFRESH_FAVOR_NUM".equals(action)) {
            getData();
        }

        if (action.equals("ACTION_REFRESH_MAINACTIVITY")) {
            String refreshIntentFrom = intent.getStringExtra("from");
            if (!"mefragment".equals(refreshIntentFrom)) {
                getData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchFlag switchFlag) {
        // Delivered on the main thread; only a true flag triggers a refresh.
        if (switchFlag.flag) {
            getData();
        }
    }

    /**
     * Pull-to-stretch state: the start y of the current stretch and whether a stretch is in
     * progress.
     */
    private float mFirstPosition = 0;
    private Boolean mScaling = false;
    private NestedScrollView sv_anim_scroll;
    private ImageView iv_anim_black_card_scroll;

    /**
     * Resting header size and its height-to-width ratio, set in onViewCreatedMvp. They are also
     * the target of replyImage and the size used for the fallback decode.
     */
    private float imgWidth;
    private float imgHeight;
    private float ratio;

    @SuppressLint("NewApi")
    public void replyImage(final ImageView iv_img) {
        // Animates from the current stretched size to the resting size over 200 ms. Example: 1140
        // wide at value 0.5 gives 1140 - 60 * 0.5 = 1110.
        final float wi_before_scale = iv_img.getLayoutParams().width;
        final float hi_before_scale = iv_img.getLayoutParams().height;
        final float wi_after_scale = imgWidth;
        final float hi_after_scale = imgHeight;
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                //animation.getAnimatedValue()得到的是一个[0,1]之间的均匀递增的数，以此实现回弹动画的效果
                float cVal = (Float) animation.getAnimatedValue();
                int wi_now = (int) (wi_before_scale - (wi_before_scale - wi_after_scale) * cVal);
                int hi_now = (int) (hi_before_scale - (hi_before_scale - hi_after_scale) * cVal);
                setImageLayoutParams(iv_img, wi_now, hi_now);
            }
        });
        anim.start();
        LogUtil.info(TAG, "Resize");
    }

    //设置图片的大小
    public void setImageLayoutParams(ImageView view, int width, int height) {
        // Changes the view's existing layout params in place, so the view must already have them,
        // i.e. be inflated into a layout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    protected synchronized void showMemberLevelUpDialog() {
        // Fetches the gift packages for the new level. On success, the "packageList" JSON becomes
        // GiftBean items shown in the level dialog. synchronized covers only starting the request,
        // not the callbacks that run later.
        EasySupportApi.getInstance().getPackageByLevelList(AppSession.getCustomerId(), newCustomerMineInfo.getCurrentVIPLevel(), new ApiRequestCallback(getActivity()) {

            @Override
            public void onSuccess(JsonResponse response) throws Exception {

                List<GiftBean> giftList = JsonUtil.getInstance().listFromJson(response.getResultString("packageList"), GiftBean.class);

                new MemberLevelDialog(MeFragment.this.getActivity(), newCustomerMineInfo.getCurrentVIPLevel()).showGiftDialog(giftList);
            }

            @Override
            public void onFinish(int Code) {

            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // A non-empty result returns here. With an empty result, the level dialog is shown
                // with no gift list.
                if (!StringUtils2.isEmpty(response.getResult())) {
                    return;
                }
                new MemberLevelDialog(MeFragment.this.getActivity(), newCustomerMineInfo.getCurrentVIPLevel()).showGiftDialog(null);
            }
        });
    }
}

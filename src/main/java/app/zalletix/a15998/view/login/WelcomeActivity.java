/*
 * Runs the splash screen. Once the location, storage and phone-state permissions are granted, it
 * starts a location lookup, the WelcomePresenter and a phone-area-code query, then reacts to
 * callbacks for upgrade, no upgrade and advertisement. Entry to the next screen is requested
 * through welcomePresenter.waitAndEnter() or handleDeepLink. Before that, setInitDone, setSkipped
 * and setAdShown tell the presenter what is still pending. A loaded ad image shows a countdown
 * whose last whole-second tick triggers entry unless the ad was tapped. A sticky
 * FinishWelcomeEvent closes the screen, and denying permissions finishes the activity and kills
 * the process.
 */
package app.zalletix.a15998.view.login;

import android.Manifest;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.contract.phoneArea.PhoneAreaCodeTypeContract;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.FinishWelcomeEvent;
import app.zalletix.a15998.model.javabean.PhoneAreaCodeTypeBean;
import app.zalletix.a15998.model.javabean.login.WelcomeAdBean;
import app.zalletix.a15998.presenter.VersionUpgradePresenter;
import app.zalletix.a15998.presenter.login.WelcomePresenter;
import app.zalletix.a15998.presenter.phonearea.PhoneAreaCodePresenter;
import app.zalletix.a15998.sdk.IM.IMInitializer;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.NewApiMigrator;
import app.zalletix.a15998.view.VersionUpdateDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadingListener;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

import welrevio.amapcenter.AmapLocation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开屏页（欢迎页）
 */
public class WelcomeActivity extends LdyBaseActivity implements PhoneAreaCodeTypeContract.View, VersionUpgradePresenter.VersionUpdateListener, WelcomePresenter.AdShownListener {

    @Bind(R.id.welcome_ad_iv)
    ImageView welcomeAdIv;
    @Bind(R.id.ad_count_down_tv)
    TextView adCountDownTv;
    /**
     * Kept from onUpgrade so onActivityResult can check isUnInstall; it stays null when no upgrade
     * is offered.
     */
    private UpdataInfoModel updataInfoModel;
    private VersionUpdateDialog versionUpdateDialog;
    private WelcomePresenter welcomePresenter;
    private PhoneAreaCodePresenter phoneAreaCodeTypePresenter;
    /**
     * Created only after the ad image loads with a positive seconds value, so it can be null when
     * the skip label is tapped.
     */
    private CountDownTextTimer simpleTextTimer;
    /**
     * Set when the user taps an ad that exists. It stops the countdown's final tick from also
     * calling waitAndEnter while the presenter jumps to the ad.
     */
    private boolean skipToAd = false;

    /**
     * 欢迎页沉浸性设置在此重新定义
     */
    @Override
    public void setImmersion() {
        getImmersion().apply();
    }

    @Override
    protected void onCreate() {
        setImmersion();
        // Registered early so a sticky FinishWelcomeEvent posted before this screen existed is
        // delivered right away; onDestroy unregisters.
        EventBus.getDefault().register(this);
        NewApiMigrator.migrate(this);

        /*百度统计*/
        StatService.start(this);

        // IM account creation starts before the permission prompt, so it does not depend on the
        // user's answer.
        new IMInitializer(this).createImAccount();

        // All four permissions are requested as one group, and init() runs only when the whole
        // request succeeds.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
               init();
            }

            @Override
            public void onPermissionFailure() {
                // Denial ends the app outright: the activity finishes, the app-start flag is
                // cleared, then the current process is killed.
                finish();
                App.getContext().setIsAppStart(false);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, new String[][]{perms});
    }

    private void init() {

        // 获取经纬度
        LbsLocator.requestLocation(mContext, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation aMapLocation) {
                //定位信息的存储
                App.getContext().customerLat = aMapLocation.getLatitude();
                App.getContext().customerLng = aMapLocation.getLongitude();
                App.getContext().customerCity = aMapLocation.getCity();
                App.getContext().customerCityPhoneCode = aMapLocation.getCityPhoneCode();

                //放入share
                AppPreferenceUtils.setCacheLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                AppPreferenceUtils.setLocationCityPhoneCode(aMapLocation.getCityPhoneCode());
            }
        });
        // The presenter is created only here, after permissions are granted. The click handlers
        // and presenter callbacks below dereference welcomePresenter, so they assume init() has
        // run. Location results arrive asynchronously, and each fix overwrites the App fields and
        // the cached preferences.
        welcomePresenter = new WelcomePresenter(this, this);
        welcomePresenter.setAdShownListener(this);
        welcomePresenter.start2();
        phoneAreaCodeTypePresenter = new PhoneAreaCodePresenter(this, this);
        phoneAreaCodeTypePresenter.getPhoneAreaCodeType(AppSession.getBusinessId());
        // Clears the check-net-type preference on each launch that gets past the permission check.
        resetCfigFlag();
    }

    private void resetCfigFlag() {
        AppPreferenceUtils.setCheckNetType(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing start here is paired with the end in onPause under the same page name.
        StatService.onPageStart(this, "欢迎页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "欢迎页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, an event posted before registration still reaches this
     * method. ThreadMode.MAIN runs finish() on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FinishWelcomeEvent event) {
        finish();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_welcome;
    }

    @OnClick(R.id.welcome_ad_iv)
    void onAdClick(View v) {
        // A tap when there is no ad does nothing, leaving the countdown and the entry path
        // unchanged.
        if (welcomePresenter.hasAd()) {
            skipToAd = true;
            welcomePresenter.jumpToAd();
        }
    }

    @OnClick(R.id.ad_count_down_tv)
    void onSkipAdClick(View v) {
        // The timer may not exist if the ad had no positive seconds value. After cancelling, the
        // ad is marked not shown so the presenter is free to enter.
        if (simpleTextTimer != null) {
            simpleTextTimer.cancel();
        }
        welcomePresenter.setAdShown(false);
        welcomePresenter.waitAndEnter();
    }

    @Override
    public void onUpgrade(final UpdataInfoModel updataInfo) {
        // Init is marked done, but entry is held by setSkipped(true) while the dialog is open.
        // Only a cancel of a non-forced update clears it and enters. A cancelled forced update
        // leaves the screen where it is.
        welcomePresenter.setInitDone(true);
        welcomePresenter.setSkipped(true);
        updataInfoModel = updataInfo;
        versionUpdateDialog = new VersionUpdateDialog(WelcomeActivity.this, updataInfo);
        versionUpdateDialog.setOnUpdateListener(new VersionUpdateDialog.OnUpdateListener() {
            @Override
            public void onUpdate(UpdataInfoModel app) {
                welcomePresenter.onUpgradeInfo(updataInfo);
            }

            @Override
            public void onCancel() {
                if (!updataInfo.isForceUpdate()) {
                    welcomePresenter.setSkipped(false);
                    welcomePresenter.waitAndEnter();
                }
            }
        });
        if (!versionUpdateDialog.isShowing()) {
            versionUpdateDialog.show();
        }
    }

    @Override
    public void onNormal(boolean skipped) {
        // No upgrade: clears the skip and lets the presenter enter once its wait is over; a start
        // from a link goes to the page the link names.
        welcomePresenter.setInitDone(true);
        welcomePresenter.setSkipped(false);
        if (getIntent().getData() != null) {
            welcomePresenter.handleDeepLink(getIntent());
        } else {
            welcomePresenter.waitAndEnter();
        }
    }

    @Override
    public void onAdShown(final WelcomeAdBean ad) {
        // A missing ad or an empty picture URL goes straight to entry, as does an image load error
        // below.
        if (ad != null && !StringUtils2.isEmpty(ad.getAdvertisementPicUrl())) {
            ImageLoader.getInstance().display(ad.getAdvertisementPicUrl(), welcomeAdIv, new ImageLoadingListener() {
                @Override
                public void onSuccess(ImageView view, String url) {
                    welcomeAdIv.setVisibility(View.VISIBLE);
                    adCountDownTv.setVisibility(View.VISIBLE);
                    if (ad.getSeconds() > 0) {
                        // One extra second is added so the whole-second label can reach 1 before
                        // the timer ends. With 3 seconds the timer runs 4000 ms, and entry fires
                        // on the tick with about 1999 ms left, roughly two seconds after the image
                        // appears.
                        simpleTextTimer = new CountDownTextTimer((ad.getSeconds() + 1) * 1000, 1000);
                        simpleTextTimer.setTextView(adCountDownTv);
                        simpleTextTimer.setFormat("%ds\n\r跳过");
                        simpleTextTimer.start();
                    }
                }

                @Override
                public void onError(ImageView view, String url) {
                    welcomePresenter.setAdShown(false);
                    welcomePresenter.waitAndEnter();
                }
            });
        } else {
            welcomePresenter.setAdShown(false);
            welcomePresenter.waitAndEnter();
        }
    }

    /**
     * This is an inner, non-static class, so it reads the activity's skipToAd and welcomePresenter
     * directly.
     */
    private class CountDownTextTimer extends CountDownTimer {
        private TextView textView;
        private String format;

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public CountDownTextTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time to whole seconds for both the label and
            // the entry check; for example, 1999 ms gives 1.
            long s = millisUntilFinished / 1000;
            if (textView != null && format != null && s >= 0) {
                textView.setText(String.format(format, s));
            }
            // Entry happens here rather than in onFinish, which is empty. skipToAd suppresses it
            // once the ad was tapped.
            if (s == 1 && !skipToAd) {
                welcomePresenter.setAdShown(false);
                welcomePresenter.waitAndEnter();
            }
        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    public void getPhoneAreaCodeTypeSuccess(PhoneAreaCodeTypeBean data) {
        // Stores the server's overseas-SMS flag as the phone area code type.
        AppPreferenceUtils.setPhoneAreaCodeType(data.getIsEnableOverseasSMS());
    }

    @Override
    public void getPhoneAreaCodeTypeFail() {
        // Failure stores "0", so the type is set after either outcome of the query.
        AppPreferenceUtils.setPhoneAreaCodeType("0");
    }

    @Override
    public void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        // For request code 999, the dialog is re-initialised only when an upgrade was offered and
        // its info reports isUnInstall.
        if (arg0 == 999 && (updataInfoModel != null && updataInfoModel.isUnInstall())) {
            versionUpdateDialog.init();
        }
    }
}

/*
 * Runs the splash screen: a version check, an optional launch ad, and the choice of the next
 * screen. start2 starts the version check and loadAd. loadAd, for a logged-in user, may first
 * refresh tokens through autoLogin, then caches the home template and requests the ad.
 * waitAndEnter and handleDeepLink each run a background thread that polls every 50 ms until
 * requestDone and initDone are both true. They then route to the guide, login, main or deep-link
 * target, unless an ad was shown or the user skipped. initDone is only set from outside via
 * setInitDone, so navigation waits on that call.
 */
package app.zalletix.a15998.presenter.login;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.custompage.CustomerLayoutTypeBean;
import app.zalletix.a15998.model.javabean.custompage.TemplateTabListBean;
import app.zalletix.a15998.model.javabean.login.WelcomeAdBean;
import app.zalletix.a15998.model.modelWork.account.UserModel;
import app.zalletix.a15998.model.modelWork.customPage.CustomPageModel;
import app.zalletix.a15998.presenter.VersionUpgradePresenter;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.login.GuideActivity;
import app.zalletix.a15998.view.login.LoginActivity;

import com.google.gson.Gson;
import com.sylarix.androidframe.Component.download.UpdataInfoModel;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 启动页-主流程控制器
 */
public class WelcomePresenter {
    private Activity activity;
    private UserModel userModel;
    private CustomPageModel welcomeModel;
    /**
     * Becomes true once the ad path has finished, or at once when no ad is requested. The polling
     * threads wait on it.
     */
    private boolean requestDone;
    /**
     * Only setInitDone changes this, so the caller must set it for any navigation to happen.
     */
    private boolean initDone;
    private VersionUpgradePresenter versionUpgrade;
    /**
     * Set when loadAd delivers a displayable ad or when setAdShown is called. While true, both
     * polling threads return without navigating.
     */
    private boolean adShown;
    private boolean skipped;
    private WelcomeAdBean adBean;
    private AdShownListener adShownListener;

    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public WelcomePresenter(Activity activity, VersionUpgradePresenter.VersionUpdateListener listener) {
        userModel = new UserModel();
        welcomeModel = new CustomPageModel();
        requestDone = false;
        initDone = false;
        adShown = false;
        skipped = false;
        this.activity = activity;
        versionUpgrade = new VersionUpgradePresenter(this.activity, listener);
    }

    /**
     * 启动欢迎页执行流程，升级、广告
     */
    public void start2() {
        // The two calls are independent; the version check is not awaited before the ad flow
        // starts.
        versionUpgrade.checkVersion(true);
        loadAd();
    }

    /**
     * 是否显示了广告
     *
     * @return 显示true，否则false
     */
    public boolean hasAd() {
        // Both parts are needed: setAdShown can raise the flag even when no ad bean was ever
        // loaded.
        return adShown && adBean != null;
    }

    /**
     * 广告已显示
     *
     * @param adShown 显示true,否则false
     */
    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    public void setInitDone(boolean initDone) {
        this.initDone = initDone;
    }

    public void setAdShownListener(AdShownListener adShownListener) {
        this.adShownListener = adShownListener;
    }

    /**
     * 加载首页模板
     */
    private void loadTemplate() {

        // Fetches the customer's layout type, then chains the tab-list request for its home
        // template. The whole chain is subscribed on the io scheduler.
        welcomeModel.getCustomerLayoutType(activity, AppSession.getCustomerId(), 0)
                .flatMap(new Func1<CustomerLayoutTypeBean, Observable<TemplateTabListBean>>() {
                    @Override
                    public Observable<TemplateTabListBean> call(CustomerLayoutTypeBean layoutTypeBean) {
                        // Without a home template id flatMap returns null instead of an
                        // Observable, which RxJava reports through onError, and that onError is
                        // empty.
                        if (StringUtils2.isNotEmpty(layoutTypeBean.getHomeTemplateId())) {
                            return welcomeModel.getTemplateTabList(activity, String.valueOf(AppSession.getCustomerId()), layoutTypeBean.getHomeTemplateId(), 0);
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TemplateTabListBean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TemplateTabListBean templateTabListBean) {
                        // The tab list is stored as a JSON string in preferences. Nothing is
                        // written unless the chained request emits.
                        Gson gson = new Gson();
                        AppPreferenceUtils.saveTemplateTabList(activity, gson.toJson(templateTabListBean));
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    /**
     * 加载启动广告页数据
     */
    private void loadAd() {
        ApiRequestCallback requestCallback = new ApiRequestCallback(activity, false, false) {

            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                adBean = JsonUtil.getInstance().fromJson(response.getResult(), WelcomeAdBean.class);
                // An ad only counts as shown when a listener is already registered, the bean
                // parsed, and it has a picture URL. setAdShownListener must therefore come before
                // start2.
                if (adShownListener != null && adBean != null && !StringUtils2.isEmpty(adBean.getAdvertisementPicUrl())) {
                    adShown = true;
                    adShownListener.onAdShown(adBean);
                }
                requestDone = true;
            }

            @Override
            public void onFinish(int errorCode) {
                // Also set here, so requestDone becomes true when the ad request fails, and the
                // polling threads are released either way.
                requestDone = true;
            }
        };


        //已登录:需要时先自动登录,再加载首页模板和广告
        //未登录:不请求广告,直接标记请求完成
        if (AppSession.isLogin()) {
            if (AppSession.needAutoLogin) {
                autoLogin(requestCallback);
            } else {
                loadTemplate();
                userModel.getWelcomeAd(requestCallback);
            }

        } else {
            // Logged-out users get no template or ad, and the waiters go straight on.
            requestDone = true;
        }
    }

    private void autoLogin(final ApiRequestCallback requestCallback) {
        // The flag is raised only for the token request, and both onSuccess and onFinish lower it
        // again.
        EasySupportApi.getInstance().setEnabled(true);
        EasySupportApi.getInstance().getUserTokenInfo(new ApiRequestCallback(activity, false, false) {
            // Records that onSuccess handed off to the ad request, whose own callbacks will set
            // requestDone.
            private boolean adRequested;

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);

                // Code "009" with a current user logs the session out; a token request that fails
                // without reaching onSuccess never loads the ad, so onFinish marks the request done.
                if (AppSession.currentUser != null && "009".equals(response.getCode())) {
                    AppSession.logout(activity, "您的账号在其他设备上登录过,请重新登录！");
                }
            }

            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                String userToken = response.getResultString("userToken");
                String userSecret = response.getResultString("userSecret");
                String refreshToken = response.getResultString("refreshToken");
                UserBean userBean = new UserBean();
                userBean.setUserToken(userToken);
                userBean.setUserSecret(userSecret);
                userBean.setRefreshToken(refreshToken);
                AppSession.saveUser(userBean);
                EasySupportApi.getInstance().setEnabled(false);
                loadTemplate();
                // Set before the ad request starts, so the token request's onFinish cannot mark
                // the flow done too early.
                adRequested = true;
                userModel.getWelcomeAd(requestCallback);
            }

            @Override
            public void onFinish(int errorCode) {
                // The token request ended without new tokens, so it no longer holds the flag.
                EasySupportApi.getInstance().setEnabled(false);
                // Without the hand-off there is nothing left that would set requestDone, so it is
                // set here to keep the waiters from spinning forever.
                if (!adRequested) {
                    requestDone = true;
                }
            }
        });
    }


    /**
     * 等待主流程全部走完再跳转页面
     */
    public void waitAndEnter() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Busy-waits on a background thread in 50 ms steps. Example: if initDone arrives
                // 120 ms after requestDone, the loop runs about three more times.
                while (!(requestDone && initDone))
                    SystemClock.sleep(50);
                // An ad or a skip takes over navigation, so this thread ends without starting any
                // activity.
                if (adShown || skipped) return;
                if (AppPreferenceUtils.isGuideEnabled()) {
                    AppPreferenceUtils.setGuideEnabled(false);
                    String pictureNum = activity.getResources().getString(R.string.guide_image_num);
                    // The guide runs once, because the flag is cleared first. Only a parsed image
                    // count of 0 goes straight to LoginActivity: for example "0" leads to login,
                    // while "3" leads to GuideActivity.
                    if (NumberUtils.toInt(-1, pictureNum) == 0) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, GuideActivity.class));
                    }
                    activity.finish();
                    return;
                }

                // Without a guide, login state alone picks LoginActivity or MainActivity, and the
                // splash is finished in both cases.
                if (!AppSession.isLogin()) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    activity.finish();
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
            }
        }.start();
    }

    public void handleDeepLink(final Intent intent) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (!(requestDone && initDone)) {
                    SystemClock.sleep(50);
                }
                if (adShown || skipped) return;
                // The link intent is stored with fallback main and login intents. The manager's
                // dispatch, run on the UI thread, then chooses among them and the splash finishes.
                App.getContext().getAppIndexingManager().setLinkIntent(intent);
                App.getContext().getAppIndexingManager().setMainIntent(new Intent(activity, MainActivity.class));
                App.getContext().getAppIndexingManager().setLoginIntent(new Intent(activity, LoginActivity.class));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        App.getContext().getAppIndexingManager().dispatch(activity);
                        activity.finish();
                    }
                });
            }
        }.start();
    }

    private void openMain() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    public void jumpToAd() {
        // Does nothing when no ad was loaded. MainActivity is started first, so the ad's link
        // target opens on top of it.
        if (adBean != null) {
            openMain();
            PageRouter.openLinkTarget(activity, adBean.transfer2BaseModel());
        }
    }

    /**
     * 接受版本更新消息
     *
     * @param updataInfo 版本信息
     */
    public void onUpgradeInfo(UpdataInfoModel updataInfo) {
        // Hands the chosen update to the version presenter to download.
        versionUpgrade.downloadUpdate(updataInfo);
    }


    /**
     * Called from loadAd only for an ad with a non-empty picture URL, just after adShown is set.
     */
    public interface AdShownListener {
        void onAdShown(WelcomeAdBean bean);
    }
}

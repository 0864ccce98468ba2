package app.zalletix.a15998.core;

import android.content.SharedPreferences;
import android.provider.Settings;

import app.zalletix.a15998.sdk.umeng.push.UmengMessageClickHandler;
import app.zalletix.a15998.view.liveShow.LiveShowManager;
import app.zalletix.shop.AppConfig;

import com.blankj.utilcode.util.Utils;
import com.sylarix.module.base.BaseApplication;

import java.util.UUID;

import welrevio.umengcenter.push.PushHelper;

/**
 * 应用入口
 */
public class App extends BaseApplication {

    private static App instance;

    /**
     * 设备唯一标识, kept in the app's preferences once made.
     */
    public String deviceUniqueIndentify;
    /**
     * 客户当前位置 (set by the location callbacks).
     */
    public double customerLat;
    public double customerLng;
    public String customerCity;
    public String customerCityPhoneCode;
    /**
     * 到导购门店的距离, shown on the home page.
     */
    public String distance;

    private boolean isAppStart;
    private boolean isActive = true;
    private AppIndexingManager appIndexingManager;
    private LiveShowManager liveShowManager;

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // utilcode's own provider does this where the library's manifest is merged.
        Utils.init(this);
        initLogger("zalletix", AppConfig.DEBUG);
        deviceUniqueIndentify = loadDeviceId();
        AppSession.loadSettings(this);
        AppSession.init();
        new PushHelper(this).register(new UmengMessageClickHandler(this), false);
    }

    private String loadDeviceId() {
        SharedPreferences sp = getSharedPreferences("app_device", MODE_PRIVATE);
        String id = sp.getString("device_id", null);
        if (id == null) {
            id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null || id.length() == 0) {
                id = UUID.randomUUID().toString();
            }
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public boolean isAppStart() {
        return isAppStart;
    }

    public void setIsAppStart(boolean isAppStart) {
        this.isAppStart = isAppStart;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public AppIndexingManager getAppIndexingManager() {
        if (appIndexingManager == null) {
            appIndexingManager = new AppIndexingManager();
        }
        return appIndexingManager;
    }

    public LiveShowManager getLiveShowManager() {
        if (liveShowManager == null) {
            liveShowManager = new LiveShowManager();
        }
        return liveShowManager;
    }
}

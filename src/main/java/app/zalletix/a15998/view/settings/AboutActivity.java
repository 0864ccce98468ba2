/*
 * Shows an about page in a web view below a titled toolbar. The base activity's hooks supply the
 * layout id, and its onCreate hook sets up immersion and the title. It then makes sure the session
 * is initialised and loads a page built from the session's H5 base URL, the app version and the
 * current user's business id.
 */
package app.zalletix.a15998.view.settings;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;

import butterknife.Bind;

import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.androidframe.utils.log.AppLogger;

/**
 * 关于
 */
public class AboutActivity extends LdyBaseActivity{

    @Bind(R.id.wv_about_me)
    WebView mWvAboutMe;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionToolbar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        String title = "关于" + getString(R.string.app_name);
        setU1cityBaseToolBar(mToolbar, title);
        // init runs before currentUser is read, so a session that is not logged in gets a chance
        // to fill it.
        if (!AppSession.isLogin())
            AppSession.init();
        // Without a current user there is no business id for the URL, so the web view stays empty.
        if (AppSession.currentUser == null || AppSession.currentUser == null)
            return;
        try {
            // For example, a base of h, version 1.2.0 and business id 7 give
            // h/aboutUs?version=1.2.0&tmallShopId=7.
            String url = AppSession.getH5BaseUrl() + "/aboutUs?version=" + getVersionName() + "&tmallShopId=" + AppSession.currentUser.getBusinessId();
            AppLogger.d("url:" + url);
            // The mixed content setter only exists from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 21) {
                mWvAboutMe.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mWvAboutMe.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getVersionName() {
        return SystemUtils.getAppVersionName(mContext);
    }


}

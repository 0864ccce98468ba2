/*
 * Hosts one WebView driven by the WebPageBean passed in the intent. initView builds the title bar,
 * the helper presenters and the two JavaScript bridges. initData then decides whether to post,
 * hand off to a native screen or load the page, and the WebViewClient runs every navigation
 * through the same filter. Callbacks from the page's script arrive through the WebSourceLoader
 * methods and update the bean, the title and the like button.
 */
package app.zalletix.a15998.view.H5;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.presenter.H5.AndroidClickJsHandler;
import app.zalletix.a15998.presenter.H5.WebLikePresenter;
import app.zalletix.a15998.presenter.H5.WebPageFilterPresenter;
import app.zalletix.a15998.presenter.H5.WebShareHelper;
import app.zalletix.a15998.presenter.H5.WebSourceJsHandler;
import app.zalletix.a15998.presenter.H5.WebSourceLoader;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.BaseActivity;

import org.apache.http.util.EncodingUtils;

/**
 * 网页页面：按 WebPageBean 打开H5，页面脚本通过 local_obj（取标题、分享、收藏信息）与
 * android（支付、跳转等点击）两个接口回调原生。
 */
public class U1CityWebViewActivity extends BaseActivity implements H5PageView, WebSourceLoader,
        WebPageFilterPresenter.OnGoBackListener {
    private WebView webView;
    private TextView tvTitle;
    private ImageButton ibtLike;
    private WebPageBean webPageBean;
    private WebPageFilterPresenter filterPresenter;
    private WebLikePresenter likePresenter;
    private WebSourceJsHandler jsHandler;
    private WebShareHelper shareHelper;
    private AndroidClickJsHandler clickJsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity receives both the content layout and the title layout; the views looked up
        // in initView are expected in these layouts.
        super.onCreate(savedInstanceState, R.layout.activity_u1city_web_view, R.layout.title_default);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initView() {
        webPageBean = (WebPageBean) getIntent().getSerializableExtra("WEB_PAGE_BEAN");
        // A missing extra is replaced with an empty bean so later code never sees null; initData
        // then closes the screen if the bean has no url.
        if (webPageBean == null) webPageBean = new WebPageBean();
        webView = (WebView) findViewById(R.id.web_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ibtLike = (ImageButton) findViewById(R.id.ibt_web_like);
        tvTitle.setText(StringUtils2.nullToEmpty(webPageBean.getTitle()));
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The click handlers use presenters created further down, which works because no click can
        // arrive before initView finishes.
        ibtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likePresenter.toggleLike(webPageBean);
            }
        });
        findViewById(R.id.ibt_web_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareHelper.shareWebPage(webPageBean, U1CityWebViewActivity.this);
            }
        });

        // Every helper is created before the bridges are added and before initData loads anything,
        // since the WebViewClient and initData call into them.
        filterPresenter = new WebPageFilterPresenter(this);
        filterPresenter.setGoBackListener(this);
        likePresenter = new WebLikePresenter(this);
        jsHandler = new WebSourceJsHandler(webView, this);
        jsHandler.setWebSourceLoader(this);
        shareHelper = new WebShareHelper(jsHandler);
        clickJsHandler = new AndroidClickJsHandler(this);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The page script reaches jsHandler as local_obj and clickJsHandler as android, so
        // renaming either breaks the page's calls.
        webView.addJavascriptInterface(jsHandler, "local_obj");
        webView.addJavascriptInterface(clickJsHandler, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // True means the filter handled the url itself, so the WebView does not load it.
                return filterUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load, the script is asked for the title, the app title and the
                // like state, and the share setup is refreshed; the answers come back through the
                // WebSourceLoader methods.
                jsHandler.getTitle();
                jsHandler.getAppTitle();
                jsHandler.getLike();
                shareHelper.handleShare(webPageBean);
            }
        });
    }

    /**
     * Relies on initView having run, because it uses the webPageBean and filterPresenter set
     * there.
     */
    @Override
    public void initData() {
        String url = webPageBean.getWebPageUrl();
        if (StringUtils2.isEmpty(url)) {
            finishAnimation();
            return;
        }
        // POST页面（订单确认等）的地址不带参数，按生成时的类型提交
        if (webPageBean.isPost()) {
            filterPresenter.adjustScreenOrientation(webPageBean, this);
            webView.postUrl(url, EncodingUtils.getBytes(webPageBean.getPostKeyValue(), "BASE64"));
            return;
        }
        // 先按链接定类型：需原生处理的页面直接打开原生界面
        if (filterUrl(url)) {
            // A native screen has taken over this url, so the activity closes without loading it.
            finishAnimation();
            return;
        }
        filterPresenter.adjustScreenOrientation(webPageBean, this);
        filterPresenter.loadPage(webView);
    }

    /**
     * 按链接定页面类型，需要编写代码跳转的页面返回true
     */
    private boolean filterUrl(String url) {
        // The type is resolved into the bean first, and handleFilterPage reads it from there, so
        // these two calls must stay in this order.
        filterPresenter.resolveWebPageType(webPageBean, url);
        return filterPresenter.handleFilterPage(webPageBean);
    }

    public WebPageBean getWebPageBean() {
        return webPageBean;
    }

    public WebView getWebView() {
        return webView;
    }

    public AndroidClickJsHandler getClickJsHandler() {
        return clickJsHandler;
    }

    public WebSourceJsHandler getJsHandler() {
        return jsHandler;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so one refresh request causes at most one reload,
        // and only for pages the filter allows.
        if (PreferencesUtils.getBoolean(this, "REFRESH_WEB_VIEW", false)) {
            PreferencesUtils.putBoolean(this, "REFRESH_WEB_VIEW", false);
            if (filterPresenter.shouldRefreshOnResume(webPageBean)) webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back in WebView history only when the filter allows it for this page and history
        // exists; otherwise the filter decides how to leave.
        if (filterPresenter.canGoBack(webPageBean) && webView.canGoBack()) {
            webView.goBack();
        } else {
            filterPresenter.goBack(webPageBean);
        }
    }

    /**
     * 收藏状态
     */
    public void updateLike(boolean isLike) {
        ibtLike.setSelected(isLike);
    }

    @Override
    public void loadTitle(String title) {
        // A title given in the bean takes precedence over the page's document title; loadAppTitle
        // below overrides either.
        if (StringUtils2.isEmpty(webPageBean.getTitle())) tvTitle.setText(title);
    }

    @Override
    public void loadShareTitle(String shareTitle) {
        shareHelper.shareToWeChat(shareTitle);
    }

    @Override
    public void loadShareContent(String shareContent) {
        shareHelper.shareToWeChatMoments(shareContent);
    }

    @Override
    public void loadSharePic(String sharePicUrl) {
        shareHelper.shareToQq(sharePicUrl);
    }

    @Override
    public void loadLike(boolean isLike) {
        // The bean's like flag is updated too, so later toggleLike calls start from the state the
        // page reported.
        webPageBean.setStore(isLike);
        updateLike(isLike);
    }

    @Override
    public void loadAppTitle(String appTitle) {
        tvTitle.setText(appTitle);
    }

    @Override
    public void businessItemId(String bussinessItemId) {
        // Stores the id the page reports into the bean that the like and share helpers receive.
        webPageBean.setId(bussinessItemId);
    }

    @Override
    public boolean onGoBack() {
        return false;
    }

    @Override
    public void onShowCancelOrder() {
        showLeaveDialog("订单尚未提交，确定离开？");
    }

    @Override
    public void onShowCancelPay() {
        showLeaveDialog("订单尚未支付，确定离开？");
    }

    /**
     * Both leave prompts close the activity only when 确定 is chosen; 取消 just dismisses the dialog.
     */
    private void showLeaveDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishAnimation();
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // Destroyed here, while the activity still exists, to release the WebView's resources.
        webView.destroy();
        super.onDestroy();
    }
}

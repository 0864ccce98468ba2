/*
 * Shows an activity's display page in a web view: a WebViewClient is installed when the view is
 * created, and setData loads the bean's show-detail URL.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseFragment;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.a15998.view.productDetail.TouchWebView;

import butterknife.Bind;

public class OfflineActivityDetailShowFragment extends LdyBaseFragment {


    @Bind(R.id.show_offline_webview)
    TouchWebView webView;

    @Override
    protected void onViewCreated() {
        // Setting any WebViewClient keeps page navigation inside this web view instead of passing
        // URLs to another app; the override only calls the default.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_offline_detail_show;
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Needs the web view bound first; each call replaces the page that is loaded.
     */
    public void setData(OffLineActivityBean bean) {
        webView.loadUrl(bean.getActivityShowDetailUrl());
    }
}

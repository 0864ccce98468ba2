/*
 * Reads values out of the page loaded in the WebView. Each get method runs a javascript: URL that
 * reads one element's value and passes it back to showSource, tagged with a source-type code. That
 * only works if the page sees this object as window.local_obj. showSource moves to the UI thread
 * and dispatches by the code to the WebSourceLoader, so setWebSourceLoader must be called before
 * any reply arrives.
 */
package app.zalletix.a15998.presenter.H5;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

/**
 * 从网页获取信息
 */
public class WebSourceJsHandler {
    private static final String TAG = WebSourceJsHandler.class.getName();

    /**
     * These codes are shared between the JavaScript strings and the switch in showSource; any code
     * sent by a get method needs a matching case there.
     */
    private static final int SOURCE_TYPE_TITLE = 1;
    private static final int SOURCE_TYPE_SHARE_CONTENT = 2;
    private static final int SOURCE_TYPE_SHARE_PIC_URL = 3;
    private static final int SOURCE_TYPE_LIKE = 4;
    private static final int SOURCE_TYPE_SHARE_TITLE = 5;
    private static final int SOURCE_TYPE_APP_TITLE = 6;
    private static final int SOURCE_TYPE_BUSINESS_ITEM_ID = 7;

    private WebView webView;
    private Activity activity;
    private WebSourceLoader sourceLoader;

    public WebSourceJsHandler(@NonNull WebView webView, @NonNull Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    public void setWebSourceLoader(WebSourceLoader sourceLoader) {
        this.sourceLoader = sourceLoader;
    }

    /**
     * The page's JavaScript calls this on a WebView background thread, hence the switch to the UI
     * thread. Values that StringUtils2.isEmpty reports as empty are dropped before dispatch.
     */
    @JavascriptInterface
    public void showSource(int sourceType, final String value) {
        if (StringUtils2.isEmpty(value)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // sourceLoader is used without a check, so it must be set before the page replies.
                switch (sourceType) {
                    case SOURCE_TYPE_TITLE:
                        sourceLoader.loadTitle(value);
                        LogUtil.debug(TAG, "showSource title:" + value);
                        break;
                    case SOURCE_TYPE_SHARE_TITLE:
                        // Because this case falls through, the same title text is also delivered
                        // as share content.
                        sourceLoader.loadShareTitle(value);
                        LogUtil.debug(TAG, "showSource shareTitle:" + value);
                        // falls through to the share content case
                    case SOURCE_TYPE_SHARE_CONTENT:
                        sourceLoader.loadShareContent(value);
                        LogUtil.debug(TAG, "showSource shareContent:" + value);
                        break;
                    case SOURCE_TYPE_SHARE_PIC_URL:
                        sourceLoader.loadSharePic(value);
                        LogUtil.debug(TAG, "showSource picUrl:" + value);
                        break;
                    case SOURCE_TYPE_LIKE:
                        // Only "true" in any case, after trimming, counts as liked: " TRUE " gives
                        // true, while "1" or "yes" give false.
                        boolean like = value.trim().equalsIgnoreCase("true");
                        sourceLoader.loadLike(like);
                        LogUtil.debug(TAG, "showSource like:" + value);
                        break;
                    case SOURCE_TYPE_APP_TITLE:
                        sourceLoader.loadAppTitle(value);
                        LogUtil.debug(TAG, "showSource appTitle:" + value);
                        break;
                    case SOURCE_TYPE_BUSINESS_ITEM_ID:
                        // This case has no break and runs on into default, which only breaks.
                        sourceLoader.businessItemId(value);
                        LogUtil.debug(TAG, "showSource itemId:" + value);
                    default:
                        break;
                }
            }
        });
    }

    public void getTitle() {
        // This reads the first title element's inner HTML. On a page without one the script throws
        // before showSource is reached.
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_TITLE + ", document.getElementsByTagName('title')[0].innerHTML);");
    }


    public void getShareTitle() {
        // Both share-title readers send code 5, so ordinary and member titles reach the same
        // loader method.
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_TITLE + ", document.getElementById('hidAppShareTitle').value);");
    }

    public void getMemberShareTitle() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_TITLE + ", document.getElementById('hidPaidShareTitle').value);");
    }

    public void getShareContent() {
        // Ordinary and member content readers share code 2, as the two picture readers share code
        // 3.
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_CONTENT + ", document.getElementById('hidAppShareContent').value);");
    }

    public void getMemberShareContent() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_CONTENT + ", document.getElementById('hidPaidShareContent').value);");
    }

    public void getSharePicUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_PIC_URL + ", document.getElementById('hidAppSharePicUrl').value);");
    }

    public void getMemberSharePicUrl() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_SHARE_PIC_URL + ", document.getElementById('hidPaidShareLogo').value);");
    }

    public void getLike() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_LIKE + ", document.getElementById('hidAppLike').value);");
    }

    public void getAppTitle() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_APP_TITLE
                + ", document.getElementById('hidAppTitle').value);");
    }

    public void getbusinessItemId() {
        webView.loadUrl("javascript:window.local_obj.showSource(" + SOURCE_TYPE_BUSINESS_ITEM_ID
                + ", document.getElementById('hidBusinessItemId').value);");
    }
}

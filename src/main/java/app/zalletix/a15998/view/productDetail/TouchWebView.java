/*
 * Web view for product detail content that enables zoom, a wide viewport and JavaScript, and
 * shares vertical scrolling with an enclosing scrolling parent. onTouchEvent asks the grandparent
 * to stop intercepting touches on press and on release, and lets it intercept again when the user
 * drags down while the page is at its top. onScrollChanged keeps the scroll offset that this check
 * reads.
 */
package app.zalletix.a15998.view.productDetail;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylarix.module.common.LogUtil;

public class TouchWebView extends WebView {
    public float oldY;
    private float mOldX;
    /**
     * Last vertical scroll offset reported by onScrollChanged; it is 0 until the page has
     * scrolled.
     */
    private int mScrollY;

    public TouchWebView(Context context) {
        this(context, null);
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WebSettings settings = getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);// Whether to zoom out the entire page to fit the screen width.
        settings.setDisplayZoomControls(false);// Do not display the zoom buttons.
        settings.setJavaScriptEnabled(true);
        // Mixed content settings exist from API 21; there, HTTPS pages may not load HTTP
        // resources.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link itself rather than handing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.info(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors are neither proceeded nor cancelled here.
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Disable of various parents ScrollView / ViewPager onInterceptTouchEvent
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                // Touch start point, read by ACTION_MOVE to get the drag distance.
                oldY = event.getY();
                mOldX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a press at y 300 and a move to y 340 give dy 40; with mScrollY
                // still 0 the grandparent may take over the gesture.
                float dy = event.getY() - oldY;
                float dx = event.getX() - mOldX;
                // Let the parent scroll again when pulling down at the top of the page.
                if (dy > 0 && mScrollY == 0) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }

        // The event is always passed on, so the web view still scrolls and zooms by itself.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        mScrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }
}

/*
 * Replaces the library's copy-URL sharing. It tags the content's target URL with a platformId
 * parameter, asks ShortUrlModelWork for a shortened link and puts that link on the clipboard.
 * share checks and builds the URL, fetchAndCopy waits for the asynchronous short-URL result, and
 * copyToClipboard finishes with either a toast or the callback. A failed short-URL request only
 * shows a toast, and the callback hears nothing.
 */
package app.zalletix.a15998.utils.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.zalletix.a15998.model.modelWork.ShortUrlModelWork;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;

import rx.functions.Action1;

public class CopyUrlShareEngine extends welrevio.umengcenter.share.engine.CopyUrlEngine {

    @Override
    public void share(final Context context, final ShareContent shareContent, final ShareCallback callback) {

        String url = shareContent.getTargetUrl();

        // A null or empty target URL ends the share here with a toast and no callback.
        if (StringUtils2.isEmpty(url)) {

            ToastUtils.showToast(context, "分享的url为空");
            return;
        }

        // Picks the joiner from whether a query already exists, so "page?id=3" becomes
        // "page?id=3&platformId=7" and "page" becomes "page?platformId=7".
        if (url.contains("?")) {

            url += "&platformId=7";

        } else {

            url += "?platformId=7";
        }

        fetchAndCopy(context, url, callback);
    }

    private void fetchAndCopy(final Context context, final String url, final ShareCallback callback) {

        // The success value is cast to String, so the short-URL observable must emit the shortened
        // link as a String.
        ShortUrlModelWork.getInstance().getShortUrl(context, url).subscribe(new Action1() {

            @Override
            public void call(final Object t) {
                onShortUrl((String) t);
            }

            public void onShortUrl(final String shortLnk) {
                copyToClipboard(context, shortLnk, callback);
            }

        }, new Action1() {

            @Override
            public void call(final Object t) {
                onError((Throwable) t);
            }

            public void onError(final Throwable e) {
                // Falls back to the throwable's description when it carries no message.
                ToastUtils.showToast(context, e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
    }

    private void copyToClipboard(final Context context, final String url, final ShareCallback callback) {

        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", url));

        // With no callback the user sees a copied toast; with one, only the callback is told, with
        // STATUS_COPY for Platform.COPY_URL.
        if (callback == null) {

            ToastUtils.showToast(context, "链接已复制");

        } else {

            callback.onShareComplete(ShareCallback.STATUS_COPY, Platform.COPY_URL);
        }
    }
}

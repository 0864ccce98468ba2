/*
 * Replaces the library's SMS sharing. It chooses a message prefix, tags the target URL with
 * platformId=8, fetches a short link through ShortUrlModelWork and opens the SMS composer with the
 * prefix followed by that link. The prefix is the content title, or a default text when there is
 * no title. share checks and builds the URL, fetchAndSend waits for the asynchronous short-URL
 * result, and sendSms builds and launches the intent. A failed short-URL request shows a toast and
 * reports nothing to the callback.
 */
package app.zalletix.a15998.utils.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.zalletix.a15998.model.modelWork.ShortUrlModelWork;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.SmsEngine;

import rx.functions.Action1;

public class SmsShareEngine extends SmsEngine {

    @Override
    public void share(final Context context, final ShareContent shareContent, final ShareCallback callback) {

        // Default prefix for content without a title. It ends in a colon because the link is
        // appended right after it.
        String bridgeContent = "我刚发现一个很棒的东东，你可以看看。链接地址:";
        String url = shareContent.getTargetUrl();

        if (!StringUtils2.isEmpty(shareContent.getTitle())) {

            bridgeContent = shareContent.getTitle();
        }

        // An empty URL stops here with a toast: no composer opens and no callback fires.
        if (StringUtils2.isEmpty(url)) {

            ToastUtils.showToast(context, "分享的url为空");
            return;
        }

        // Same joining rule as the copy engine: "page?id=3" becomes "page?id=3&platformId=8", and
        // "page" becomes "page?platformId=8".
        if (url.contains("?")) {

            url += "&platformId=8";

        } else {

            url += "?platformId=8";
        }

        fetchAndSend(context, bridgeContent, url, callback);
    }

    private void fetchAndSend(final Context context, final String bridgeContent, final String url, final ShareCallback callback) {

        // The success value is cast to String, so the observable must emit the short link as a
        // String.
        ShortUrlModelWork.getInstance().getShortUrl(context, url).subscribe(new Action1() {

            @Override
            public void call(final Object t) {
                onShortUrl((String) t);
            }

            public void onShortUrl(final String shortLnk) {
                sendSms(context, bridgeContent, shortLnk, callback);
            }

        }, new Action1() {

            @Override
            public void call(final Object t) {
                onError((Throwable) t);
            }

            public void onError(final Throwable e) {
                ToastUtils.showToast(context, e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
    }

    private void sendSms(final Context context, final String bridgeContent, final String url, final ShareCallback callback) {

        final Uri smsUri = Uri.parse("smsto:");
        final Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsUri);

        // Completion is reported before the composer is started, and a null callback is skipped.
        if (callback != null) {

            callback.onShareComplete(ShareCallback.STATUS_SMS, Platform.SMS);
        }

        // Prefix and link are joined with no separator. With a title as prefix, the title runs
        // straight into the link.
        sendIntent.putExtra("sms_body", bridgeContent + url);
        sendIntent.setType("vnd.android-dir/mms-sms");
        context.startActivity(sendIntent);
    }
}

/*
 * Opens the device's SMS compose screen with the share's title followed by its link as the message
 * body.
 */
package welrevio.umengcenter.share.engine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sylarix.androidframe.common.text.StringUtils2;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;

/**
 * 短信分享：打开短信编辑页，内容为标题加链接
 */
public class SmsEngine implements IShareEngine {
    @Override
    public void share(Context context, ShareContent content, ShareCallback callback) {
        String body = StringUtils2.isEmpty(content.getTitle()) ? "" : content.getTitle();
        if (!StringUtils2.isEmpty(content.getTargetUrl())) {
            body += content.getTargetUrl();
        }
        // The SMS status is reported before the compose screen opens, so the callback cannot tell
        // whether a message was sent.
        if (callback != null) {
            callback.onShareComplete(ShareCallback.STATUS_SMS, Platform.SMS);
        }
        // The empty smsto: address leaves the recipient for the user to pick.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }
}

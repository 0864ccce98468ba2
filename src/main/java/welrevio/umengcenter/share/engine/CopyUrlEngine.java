/*
 * Copies the share content's target link to the clipboard, then either shows a toast or reports a
 * copy status through the callback.
 */
package welrevio.umengcenter.share.engine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;

/**
 * 复制链接
 */
public class CopyUrlEngine implements IShareEngine {
    @Override
    public void share(Context context, ShareContent content, ShareCallback callback) {
        String url = content.getTargetUrl();
        // An empty link only shows a toast; the clipboard is untouched and the callback is never
        // called.
        if (StringUtils2.isEmpty(url)) {
            ToastUtils.showToast(context, "分享的url为空");
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is empty; only the plain-text link matters to paste.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", url));
        // A toast confirms the copy only when no callback is given; otherwise the caller is left
        // to react to STATUS_COPY.
        if (callback == null) {
            ToastUtils.showToast(context, "链接已复制");
        } else {
            callback.onShareComplete(ShareCallback.STATUS_COPY, Platform.COPY_URL);
        }
    }
}

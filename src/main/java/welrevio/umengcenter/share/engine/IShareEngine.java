/*
 * Common contract for sharing one ShareContent to a single platform, with results reported through
 * the optional ShareCallback.
 */
package welrevio.umengcenter.share.engine;

import android.content.Context;

import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;

/**
 * 分享引擎：把分享内容发到一个平台
 */
public interface IShareEngine {
    /**
     * Implementations here accept a null callback.
     */
    void share(Context context, ShareContent content, ShareCallback callback);
}

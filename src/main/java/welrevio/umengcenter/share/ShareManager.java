/*
 * Shows a share panel and sends the picked platform to its share engine. One engine per platform
 * is built when the shared instance is created. Platforms without an engine, such as the two QR
 * entries, are reported through the ShareCallback with a status instead. The panel defaults to
 * DefaultShareDialog when the caller gives none.
 */
package welrevio.umengcenter.share;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import welrevio.umengcenter.share.engine.CopyUrlEngine;
import welrevio.umengcenter.share.engine.IShareEngine;
import welrevio.umengcenter.share.engine.MultiImageShareEngine;
import welrevio.umengcenter.share.engine.QQShareEngine;
import welrevio.umengcenter.share.engine.SmsEngine;
import welrevio.umengcenter.share.engine.WeChatCircleShareEngine;
import welrevio.umengcenter.share.engine.WeChatMiniProShareEngine;
import welrevio.umengcenter.share.engine.WeChatShareEngine;
import welrevio.umengcenter.share.engine.WeiboShareEngine;
import welrevio.umengcenter.share.view.DefaultShareDialog;
import welrevio.umengcenter.share.view.IShareUi;
import welrevio.umengcenter.share.view.OnShareItemClickListener;

/**
 * Description: 分享入口：展示分享面板，点击平台后交给该平台的分享引擎；
 * 二维码、海报等没有引擎的平台直接回调对应状态
 */
public class ShareManager {

    private static ShareManager instance;

    /**
     * QQ and QZONE both use QQShareEngine and differ only in the media it targets; QRCODE and
     * QR_POSTER have no entry on purpose.
     */
    private final Map<Platform, IShareEngine> engines = new HashMap<>();

    private ShareManager() {
        engines.put(Platform.WEIXIN, new WeChatShareEngine());
        engines.put(Platform.WEIXIN_CIRCLE, new WeChatCircleShareEngine());
        engines.put(Platform.WECHAT_MINIPROGRAM, new WeChatMiniProShareEngine());
        engines.put(Platform.WECHAT_MULTI, new MultiImageShareEngine());
        engines.put(Platform.QQ, new QQShareEngine());
        engines.put(Platform.QZONE, QQShareEngine.qzone());
        engines.put(Platform.SINA, new WeiboShareEngine());
        engines.put(Platform.SMS, new SmsEngine());
        engines.put(Platform.COPY_URL, new CopyUrlEngine());
    }

    /**
     * Synchronized, so concurrent first calls still build a single instance and a single engine
     * map.
     */
    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Hands out the map itself, so anything put or replaced in it changes what later clicks use.
     */
    public Map<Platform, IShareEngine> getEngines() {
        return engines;
    }

    /**
     * @param shareUi the panel to show; null shows the default share dialog
     */
    public void share(final Context context, final ShareContent content, Platform[] platforms, IShareUi shareUi, final ShareCallback callback) {
        // Only the local parameter is replaced; the dialog is built with the given context.
        if (shareUi == null) {
            shareUi = new DefaultShareDialog(context);
        }
        shareUi.setOnShareItemClickListener(new OnShareItemClickListener() {
            @Override
            public void onShareItemClick(Platform p) {
                // A platform with no engine, or a null platform, gets null here and falls to the
                // status branch.
                IShareEngine engine = engines.get(p);
                if (engine != null) {
                    engine.share(context, content, callback);
                } else if (callback != null) {
                    if (p == Platform.QRCODE) {
                        callback.onShareComplete(ShareCallback.STATUS_QR_CODE, p);
                    } else if (p == Platform.QR_POSTER) {
                        callback.onShareComplete(ShareCallback.STATUS_QR_POSTER, p);
                    } else {
                        callback.onShareComplete(ShareCallback.STATUS_CLICK_OTHER_PLATFORM, p);
                    }
                }
            }
        });
        // The listener is set before show, so no click can arrive without a handler.
        shareUi.show(platforms);
    }
}

package app.zalletix.a15998.model.event;

import com.sylarix.androidframe.common.text.StringUtils2;

import app.zalletix.a15998.core.AppSession;
import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.SharePlatformConfig;
import welrevio.umengcenter.share.SharePlatforms;

/**
 * Share event holding a type, text and media payload. MODE_ONE and MODE_TWO are the values given
 * for type. It is also the card area screen's {@link CardAreaShareEvent}. Its static methods give the
 * platforms a share offers.
 */
public class ShareConfig extends CardAreaShareEvent {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private int type;
    private String text;
    private ShareContent shareMedia;

    /**
     * 分享平台配置: WeChat counts as set up when the app's settings gave it an app id (read into
     * AppSession at start); the app holds no QQ or Weibo keys.
     */
    public static SharePlatformConfig createSharePlatformConfig() {
        String wechatAppId = AppSession.APP_ID;
        return new SharePlatformConfig(false, !StringUtils2.isEmpty(wechatAppId), false);
    }

    /**
     * 默认分享平台 of a share content, filtered by the platform configuration.
     */
    public static Platform[] getSharePlatforms(ShareContent shareContent) {
        return SharePlatforms.getDefaultPlatforms(createSharePlatformConfig());
    }

    /**
     * 分享平台 by set code: 2 QR code, 3 SMS and copy, 4 poster and SMS, any other the default set.
     */
    public static Platform[] getPlatformsByCode(int code) {
        SharePlatformConfig config = createSharePlatformConfig();
        switch (code) {
            case 2:
                return SharePlatforms.getQrFilteredPlatforms(config);
            case 3:
                return SharePlatforms.getCopyFilteredPlatforms(config);
            case 4:
                return SharePlatforms.getSmsFilteredPlatforms(config);
            default:
                return SharePlatforms.getDefaultPlatforms(config);
        }
    }

    public int getType() {
        return type;
    }

    public ShareConfig setType(int type) {
        this.type = type;
        return this;
    }

    public String getText() {
        return text;
    }

    public ShareConfig setText(String text) {
        this.text = text;
        return this;
    }

    public ShareContent getMedia() {
        return shareMedia;
    }

    public ShareConfig setMedia(ShareContent shareMedia) {
        this.shareMedia = shareMedia;
        return this;
    }
}

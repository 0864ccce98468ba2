package app.zalletix.a15998.model.event;

import app.zalletix.a15998.core.AppSession;

import com.sylarix.androidframe.common.text.StringUtils2;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.SharePlatformConfig;
import welrevio.umengcenter.share.SharePlatforms;

/**
 * Share event holding a type, text and media payload. MODE_ONE and MODE_TWO are the values given
 * for type. It is also the card area screen's {@link CardAreaShareEvent}.
 * <p>
 * The static methods pick the platforms a share dialog offers, filtered by the share SDKs that are
 * configured. Platform set codes: 3 WeChat mini program, any other the default set.
 */
public class ShareConfig extends CardAreaShareEvent {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private int type;
    private String text;
    private ShareContent shareMedia;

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

    /**
     * Only WeChat has SDK parameters in this app (its app id comes from the settings); QQ and
     * Sina carry none, so their platforms are filtered out.
     */
    public static SharePlatformConfig createSharePlatformConfig() {
        return new SharePlatformConfig(false, !StringUtils2.isEmpty(AppSession.APP_ID), false);
    }

    public static Platform[] getPlatformsByCode(int code) {
        SharePlatformConfig config = createSharePlatformConfig();
        if (code == 3) {
            return SharePlatforms.getMiniProgramPlatforms(config);
        }
        return SharePlatforms.getDefaultPlatforms(config);
    }

    public static Platform[] getSharePlatforms(int code) {
        return getPlatformsByCode(code);
    }

    public static Platform[] getSharePlatforms(ShareContent content) {
        return SharePlatforms.getDefaultPlatforms(createSharePlatformConfig());
    }

    public static Platform[] getPlatforms(ShareContent content) {
        return getSharePlatforms(content);
    }

    public static Platform[] of(ShareContent content) {
        return getSharePlatforms(content);
    }

    public static Platform[] createConfig(ShareContent content) {
        return getSharePlatforms(content);
    }
}

/*
 * Builds the ordered platform list for each share panel variant. The config-taking methods strip
 * platforms whose SDK settings SharePlatformConfig reports as missing. Each filtered method feeds
 * a fixed list, or an empty array, through filterPlatforms, which keeps the original order. Every
 * call allocates a new array, so callers may change the result.
 */
package welrevio.umengcenter.share;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 处理分享平台
 */
public class SharePlatforms {

    /**
     * 按配置过滤的平台列表（当前为空列表）
     */
    public static Platform[] getFilteredPlatforms(SharePlatformConfig config) {
        // The input is empty, so the result is an empty array whatever the config. config must
        // still be non-null, because the filter queries it.
        return filterPlatforms(new Platform[]{}, config);
    }

    /**
     * 按配置过滤的平台列表（当前为空列表）
     */
    public static Platform[] getBasePlatforms(SharePlatformConfig config) {
        return filterPlatforms(new Platform[]{}, config);
    }

    /**
     * 按配置过滤的平台列表（当前为空列表）
     */
    public static Platform[] getExtraPlatforms(SharePlatformConfig config) {
        return filterPlatforms(new Platform[]{}, config);
    }


    /**
     * 原默认分享
     */
    @Deprecated
    public static Platform[] getLegacyPlatforms() {
        return new Platform[]{Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE,
                 Platform.SINA, Platform.COPY_URL};
    }

    /**
     * 原默认分享按配置过滤后的平台列表
     *
     * @param config 分享配置
     */
    public static Platform[] getLegacyFilteredPlatforms(SharePlatformConfig config) {
        // For example, with Sina unconfigured the result is WEIXIN, WEIXIN_CIRCLE, QQ, QZONE,
        // COPY_URL.
        return filterPlatforms(getLegacyPlatforms(), config);
    }

    /**
     * 根据配置文件里是否配好相应平台的参数过滤平台
     *
     * @param platforms 要过滤的平台
     */
    private static Platform[] filterPlatforms(Platform[] platforms, SharePlatformConfig config) {

        // Works on a copy, so the caller's array is never changed.
        List<Platform> list = new ArrayList<>();
        for (Platform platform : platforms) {
            list.add(platform);
        }

        //分享SDK参数没有则QQ删除
        if (!config.isQqConfigured()) {
            // QQ and QZONE depend on the same setting and are removed together.
            CollectionUtils.remove(list, Platform.QQ);
            CollectionUtils.remove(list, Platform.QZONE);
        }


        //分享SDK参数没有则微信删除
        if (!config.isWechatConfigured()) {
            // All four WeChat targets, including mini-program and multi, are removed when WeChat
            // is not configured.
            CollectionUtils.remove(list, Platform.WEIXIN);
            CollectionUtils.remove(list, Platform.WECHAT_MULTI);
            CollectionUtils.remove(list, Platform.WEIXIN_CIRCLE);
            CollectionUtils.remove(list, Platform.WECHAT_MINIPROGRAM);
        }

        //分享SDK参数没有则微博删除
        if (!config.isSinaConfigured()) {
            CollectionUtils.remove(list, Platform.SINA);
        }
        //转化数组
        Platform[] _platforms = new Platform[list.size()];
        // Copies the remaining platforms into an exact-size array in their original order. The
        // length is 0 when every entry was removed.
        for (int index = 0; index < list.size(); index++) {
            _platforms[index] = list.get(index);
        }
        return _platforms;
    }

    /**
     * 默认平台列表
     */
    public static Platform[] getDefaultPlatforms() {
        return new Platform[]{Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.QRCODE, Platform.SMS, Platform.COPY_URL};
    }

    /**
     * 默认平台列表按配置过滤后的平台列表
     *
     * @param config 分享配置
     */
    public static Platform[] getDefaultPlatforms(SharePlatformConfig config) {
        // For example, with only QQ unconfigured the result is WEIXIN, WEIXIN_CIRCLE, SINA,
        // QRCODE, SMS, COPY_URL.
        return filterPlatforms(getDefaultPlatforms(), config);
    }


    /**
     * 原二维码分享
     */
    @Deprecated
    public static Platform[] getLegacyQrPlatforms() {
        return new Platform[]{Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.QRCODE, Platform.SMS, Platform.COPY_URL};
    }

    /**
     * 二维码分享以及其它的平台列表
     *
     * @param config 分享配置
     */
    public static Platform[] getQrFilteredPlatforms(SharePlatformConfig config) {
        // Filters the legacy QR list, which has no SINA entry, so the Sina setting never changes
        // this result.
        return filterPlatforms(getLegacyQrPlatforms(), config);
    }

    /**
     * 原海报分享
     */
    @Deprecated
    public static Platform[] getPosterPlatforms() {
        return new Platform[]{Platform.QR_POSTER, Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.SINA, Platform.WECHAT_MULTI, Platform.SMS, Platform.COPY_URL};
    }


    /**
     * 海报、短信分享以及其它的平台列表
     *
     * @param config 分享配置
     */
    public static Platform[] getSmsFilteredPlatforms(SharePlatformConfig config) {
        // Filters the poster list. QR_POSTER stays first, and WECHAT_MULTI is removed with the
        // other WeChat entries when WeChat is not configured.
        return filterPlatforms(getPosterPlatforms(), config);
    }

    /**
     * 原短信分享
     */
    @Deprecated
    public static Platform[] getLegacySmsPlatforms() {
        return new Platform[]{Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE,  Platform.SMS, Platform.COPY_URL};
    }

    /**
     * 短信、复制分享以及其它的平台列表
     *
     * @param config 分享配置
     */
    public static Platform[] getCopyFilteredPlatforms(SharePlatformConfig config) {
        // Filters the legacy SMS list, which holds the WeChat, QQ, SMS and copy-link targets but
        // no QR or Sina entries.
        return filterPlatforms(getLegacySmsPlatforms(), config);
    }

    /**
     * 原复制分享
     */
    @Deprecated
    public static Platform[] getLegacyCopyPlatforms() {
        return new Platform[]{Platform.WEIXIN, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.COPY_URL};
    }

    /**
     * 复制分享以及其它的平台列表
     *
     * @param config 分享配置
     */
    public static Platform[] getWechatFilteredPlatforms(SharePlatformConfig config) {
        // Filters the legacy copy list, so with neither WeChat nor QQ configured only COPY_URL
        // remains.
        return filterPlatforms(getLegacyCopyPlatforms(), config);
    }

    /**
     * 原微信分享的平台列表
     */
    @Deprecated
    public static Platform[] getWechatPlatforms() {
        return new Platform[]{Platform.WEIXIN, Platform.WEIXIN_CIRCLE};
    }


    public static Platform[] getMiniFilteredPlatforms(SharePlatformConfig config) {
        // Both entries are WeChat targets, so the result is empty when WeChat is not configured.
        return filterPlatforms(getWechatPlatforms(), config);
    }

    /**
     * 展示小程序的平台，appId为空时返回原二维码分享平台
     */
    @Deprecated
    public static Platform[] getMiniProgramPlatforms(String appId) {
        // A non-empty appId replaces WEIXIN with WECHAT_MINIPROGRAM. Otherwise the result is the
        // legacy QR list.
        return StringUtils2.isEmpty(appId) ?
                getLegacyQrPlatforms() : new Platform[]{Platform.WECHAT_MINIPROGRAM, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.QRCODE, Platform.SMS, Platform.COPY_URL};

    }

    /**
     * 展示小程序的平台按配置过滤后的平台列表
     *
     * @param config 分享配置
     */
    public static Platform[] getMiniProgramPlatforms(SharePlatformConfig config) {
        // Uses the same list as the non-empty appId branch above, with no appId check. With only
        // WeChat unconfigured it keeps QQ, QZONE, QRCODE, SMS, COPY_URL.
        return filterPlatforms(new Platform[]{Platform.WECHAT_MINIPROGRAM, Platform.WEIXIN_CIRCLE, Platform.QQ, Platform.QZONE, Platform.QRCODE, Platform.SMS, Platform.COPY_URL}, config);
    }

    /**
     * 获取展示小程序的平台
     */
    public static Platform[] getPlatformsForAppId(String appId, SharePlatformConfig config) {
        // For example, an empty appId with everything configured gives the seven legacy QR
        // platforms.
        return filterPlatforms(getMiniProgramPlatforms(appId), config);
    }

    /**
     * 获取文本展示的平台
     */
    public static Platform[] getTextPlatforms(SharePlatformConfig config) {
        // Same empty-input behavior as getFilteredPlatforms.
        return filterPlatforms(new Platform[]{}, config);
    }

    /**
     * 获取图片展示的平台
     */
    public static Platform[] getImagePlatforms(SharePlatformConfig config) {
        return filterPlatforms(new Platform[]{}, config);
    }

    /**
     * 获取视频展示的平台
     */
    public static Platform[] getVideoPlatforms(SharePlatformConfig config) {
        return filterPlatforms(new Platform[]{}, config);
    }


}

/*
 * Share targets listed by SharePlatforms and reported through ShareCallback.
 */
package welrevio.umengcenter.share;

/**
 * Description: 分享平台
 */
public enum Platform {
    WECHAT_MULTI, WECHAT_MINIPROGRAM,
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA,
    QR_POSTER,
    SMS,
    EMAIL, COPY_URL, QRCODE
}

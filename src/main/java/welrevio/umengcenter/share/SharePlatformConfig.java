/*
 * Records whether the QQ, WeChat and Sina share setups are configured, as three flags fixed at
 * construction.
 */
package welrevio.umengcenter.share;

/**
 * Description: 分享平台配置，记录各分享SDK的参数是否已配好
 */
public class SharePlatformConfig {

    private final boolean qqConfigured;
    private final boolean wechatConfigured;
    private final boolean sinaConfigured;

    /**
     * All three flags are final, so a new object is needed to change any of them.
     */
    public SharePlatformConfig(boolean qqConfigured, boolean wechatConfigured, boolean sinaConfigured) {
        this.qqConfigured = qqConfigured;
        this.wechatConfigured = wechatConfigured;
        this.sinaConfigured = sinaConfigured;
    }

    public boolean isQqConfigured() {
        return qqConfigured;
    }

    public boolean isWechatConfigured() {
        return wechatConfigured;
    }

    public boolean isSinaConfigured() {
        return sinaConfigured;
    }
}

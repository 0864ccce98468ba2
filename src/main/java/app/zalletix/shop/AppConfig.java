package app.zalletix.shop;

/**
 * 应用配置
 *
 */
public final class AppConfig {
    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "app.zalletix.a15998";
    /**
     * 版本编码
     */
    public static final int VERSION_CODE = 10005;
    /**
     * 打包类型
     */
    public static final String PACK_TYPE = "selfPack";
    /**
     * 应用平台
     */
    public static final String PLATFORM = "android";
    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "1.0.5";
    /**
     * 是否支持调试
     */
    public static final boolean DEBUG = false;
}

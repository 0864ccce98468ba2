package app.zalletix.a15998.api;

/**
 * 接口请求入口: hands out the one shared EasySupportApi, so its callers send through the same
 * client and token state.
 */
public final class RequestApi {

    public static EasySupportApi getInstance() {
        return EasySupportApi.getInstance();
    }
}

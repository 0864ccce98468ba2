package welrevio.umengcenter.share;

/**
 * Description: 分享回调
 */
public interface ShareCallback {

    /**
     * 成功
     */
    int STATUS_SUCCUSS = 0,

    /**
     * 失败
     */
    STATUS_FAILD = 1,

    /**
     * 取消
     */
    STATUS_CANCEL = 2,

    /**
     * 复制链接
     */
    STATUS_COPY = 3,

    /**
     * 下载二维码
     */
    STATUS_QR_CODE = 4,

    /**
     * 点击短信
     */
    STATUS_SMS = 5,

    /**
     * 点击了三方应用
     */
    STATUS_CLICK_OTHER_PLATFORM = 6,

    /**
     * 引导用户分享商品列表
     */
    STATUS_GUIDE_GOODS = 7,

    /**
     * 点击保存海报
     */
    STATUS_QR_POSTER = 8;

    /**
     * 分享结果回调
     *
     * @param status   状态 成功|失败|取消|复制链接等
     * @param platform 分享平台
     */
    void onShareComplete(int status, Platform platform);
}

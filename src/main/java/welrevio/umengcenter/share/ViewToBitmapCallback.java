package welrevio.umengcenter.share;

/**
 * Description: 分享图转换回调
 */
public abstract class ViewToBitmapCallback {

    private ViewToBitmapEndCallback endCallback;

    public ViewToBitmapEndCallback getEndCallback() {
        return endCallback;
    }

    public void setEndCallback(ViewToBitmapEndCallback endCallback) {
        this.endCallback = endCallback;
    }

    public interface ViewToBitmapEndCallback {
        /**
         * 转换完成的分享方法
         *
         * @param success 是否成功 成功不一定是分享成功
         * @param path    完成后的图片路径
         */
        void onEnd(boolean success, String path);
    }

    /**
     * 分享方法
     *
     * @param platform 对应的分享平台
     */
    public abstract void shareTo(Platform platform);
}

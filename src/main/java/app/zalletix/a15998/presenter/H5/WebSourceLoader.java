/*
 * Receives values read from the page by WebSourceJsHandler, one method per source type, each
 * called on the UI thread.
 */
package app.zalletix.a15998.presenter.H5;

/**
 * 处理从网页中获得的内容
 */
public interface WebSourceLoader {
    void loadTitle(String title);

    void loadShareTitle(String shareTitle);

    void loadShareContent(String shareContent);

    void loadSharePic(String sharePicUrl);

    void loadLike(boolean isLike);

    void loadAppTitle(String appTitle);

    void businessItemId(String bussinessItemId);
}

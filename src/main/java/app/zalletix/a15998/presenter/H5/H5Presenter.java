/*
 * Keeps a Context and, on each openWebPage call, builds a new WebPageLauncher with it to open the
 * given title and url.
 */
package app.zalletix.a15998.presenter.H5;

import android.content.Context;

/**
 * 打开H5页面（推送等入口）
 */
public class H5Presenter {
    private Context context;

    public H5Presenter(Context context) {
        this.context = context;
    }

    /**
     * 按标题与链接打开网页
     */
    public void openWebPage(String title, String url) {
        new WebPageLauncher(context).openWebPage(title, url);
    }
}

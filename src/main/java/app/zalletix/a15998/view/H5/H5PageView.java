package app.zalletix.a15998.view.H5;

/**
 * 网页页面：显示H5页面的界面
 */
public interface H5PageView {
}

/*
 * Lists the UI operations a view offers its presenter: receiving the presenter, toasts by resource
 * id or text, and a loading indicator.
 */
package app.zalletix.a15998.presenter.logistics.base;

/**
 * @desc View
 */

public interface BaseView<T> {

    void setPresenter(T presenter);
    void showToast(int resId);
    void showToast(int resId, String args);
    void showToast(String msg);

    void showLongToast(String msg);
    void startLoading();
    void stopLoading();
}

/*
 * Common MVP view callbacks for progress, toasts, loaded data of type B and load errors, mostly
 * tagged with an int flag.
 */
package app.zalletix.a15998.view.productList;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 *
 * 类描述：基础接口类
 *
 */

public interface IBaseView<B> extends MvpView {
    void showProgress(int flag);

    void hideProgress(int flag);

    void toast(String msg, int flag);

    void loadDataCommon(B data);

    void loadDataError(Throwable throwable, int flag);
}

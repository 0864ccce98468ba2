/*
 * Declares the single start() hook that each presenter in these contracts provides.
 */
package app.zalletix.a15998.presenter.logistics.base;

/**
 * @desc Presenter
 */

public interface BasePresenter {

    void start();

}

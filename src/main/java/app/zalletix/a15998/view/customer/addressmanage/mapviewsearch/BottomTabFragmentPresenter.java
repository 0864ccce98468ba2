/*
 * Minimal presenter for BottomTabItemFragment: it only hands the context to its base class and has
 * nothing to release in destroy.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;

class BottomTabFragmentPresenter extends BaseMvpPresenter<BottomTabFragmentContract.View> {
    BottomTabFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }
}

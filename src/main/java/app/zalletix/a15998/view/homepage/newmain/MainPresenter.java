/*
 * Thin presenter for the new main screen that forwards each call to a NewMainModel built in the
 * constructor, passing the context held by BasePresenter. Results come back through the model's
 * side effects, such as preferences, session state or the given view, not through the View
 * interface.
 */
package app.zalletix.a15998.view.homepage.newmain;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;

import java.lang.ref.WeakReference;

public class MainPresenter extends BasePresenter<NewMainContract.View> {

    private NewMainModel model;

    public MainPresenter(Context context) {
        super(context);
        model = new NewMainModel(context);
    }

    @Override
    public void destroy() {
        // Once destroy has run, the model is null, so any later call on this presenter throws a
        // NullPointerException.
        model = null;
    }

    /**
     * 用户信息更新
     */
    public void updateLatestInfo() {
        model.updateCustomerLatestInfo(context);
    }

    /**
     * 获取个人信息
     */
    public void loadMineInfo() {
        model.getCustomerMineInfo(context);
    }

    /**
     * 查看是否开通智慧支付
     */
    public void loadCustomerCode() {
        model.getCustomerCode(context);
    }

    /**
     * 底部tab信息
     */
    public String getTabInfo() {
        return model.getTabItemInfo();
    }

    /**
     * 设置购物车数量
     */
    public void updateShoppingCartNum(Activity activity, TextView view) {
        WeakReference<TextView> textView = new WeakReference<>(view);
        // Returns early when null was passed as the view, so the model is never asked to set a
        // badge on a missing target.
        if (textView == null || textView.get() == null) {
            return;
        }
        model.setShoppingCartNum(activity, textView.get());
    }

}

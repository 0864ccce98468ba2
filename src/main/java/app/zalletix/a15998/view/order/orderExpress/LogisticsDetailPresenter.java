/*
 * Connects the logistics view to LogisticsDetailModel. It subscribes to the model's Observable on
 * the schedulers supplied by RxTransformers. It then forwards either the parsed LogisticInfoBean
 * or, after a failure, null to the view's getExpressInfoSuccess.
 */
package app.zalletix.a15998.view.order.orderExpress;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.LogisticInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;

public class LogisticsDetailPresenter extends BasePresenter<LogisticsDetailContract.View> implements LogisticsDetailContract.Presenter {

    private LogisticsDetailModel model;

    public LogisticsDetailPresenter(Context context) {
        super(context);
        model = new LogisticsDetailModel();
    }

    @Override
    public void getExpressInfoList(String orderId, String packageNo) {
        if (model != null) {
            // The context is cast to RxAppCompatActivity, so this presenter must be built with
            // such an activity as its context.
            model.getExpressInfoList(context, orderId, packageNo).compose(RxTransformers.applySchedulers((RxAppCompatActivity) context, getView(), false))
                    .subscribe(new BaseSubscriber<LogisticInfoBean>(getView()) {
                        @Override
                        public void onSuccess(LogisticInfoBean result) {
                            LogisticsDetailPresenter.this.getView().getExpressInfoSuccess(result);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            LogisticsDetailPresenter.this.getView().showToast(e.getMessage());
                            // Passing null after the toast lets the view end its refresh and
                            // switch to its empty layout.
                            LogisticsDetailPresenter.this.getView().getExpressInfoSuccess(null);
                        }
                    });
        }
    }

    @Override
    public void destroy() {
        // With the model cleared, the null guard in getExpressInfoList turns any later request
        // into a no-op.
        model = null;
    }


}

/*
 * Loads pages of cards for one guider id and reports each page or failure to the view. A refresh
 * resets the BasePresenter page counter, and the counter advances only after a parsed page has
 * been delivered. Failures take two routes: onFinish calls getCardListError(null) when the error
 * code equals STATE_FAILED, and onResult passes the reply itself to getCardListError.
 */
package app.zalletix.a15998.view.product.productList;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customizedView.OnceCardMoreBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class OnceCardMorePresenter extends BasePresenter<OnceCardMoreContract.View> {
    public OnceCardMorePresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    public void loadCardList(boolean isRefresh, int guiderId) {
        if (isRefresh) {
            resetPage();
        }
        EasySupportApi.getInstance().getModularCardList(AppSession.getCustomerId(), String.valueOf(guiderId), String.valueOf(getPage()), String.valueOf(getPageSize()),
                new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        OnceCardMoreBean bean = JsonUtil.getInstance().fromJson(response.getResult(), OnceCardMoreBean.class);
                        OnceCardMorePresenter.this.getView().getCardListFinish(isRefresh, bean);
                        // Advanced after the view call, so if parsing or the view throws, the next
                        // load asks for the same page again.
                        OnceCardMorePresenter.this.nextPage();
                    }

                    @Override
                    public void onFinish(int errorCode) {
                        // A network failure reaches only onFinish; failed replies go on to onResult.
                        if (errorCode == STATE_FAILED) {
                            OnceCardMorePresenter.this.getView().getCardListError(null);
                        }
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // The base handling runs first, then the view gets the raw reply.
                        super.onResult(response);
                        OnceCardMorePresenter.this.getView().getCardListError(response);
                    }
                });
    }
}

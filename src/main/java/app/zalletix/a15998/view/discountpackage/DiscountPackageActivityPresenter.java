/*
 * Fetches the package title and submits the order check through DiscountPackageModel, routing each
 * result to the ActivityView. loadTitle parses a successful response into a
 * DiscountPackageTitleBean for showTitleData and passes an unsuccessful one to showEmptyView with
 * its code and message. checkOrder hands every delivered response to goOrderCheck unchanged, and
 * transport errors in both calls become a toast. Both calls cast getView() to RxAppCompatActivity,
 * so the attached view must be that activity before either is called.
 */
package app.zalletix.a15998.view.discountpackage;

import android.content.Context;

import app.zalletix.a15998.model.javabean.discountpackage.DiscountPackageTitleBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.ApiSubscriber;
import com.sylarix.androidframe.rx.RxHelper;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;

public class DiscountPackageActivityPresenter extends BasePresenter<DiscountPackageContract.ActivityView> {

    private DiscountPackageModel model;
    public DiscountPackageActivityPresenter(Context context) {
        super(context);
        model = new DiscountPackageModel(context);
    }

    public void loadTitle(String packageId) {
        // The request starts only when this chain subscribes, and the cast view serves both as the
        // lifecycle source and as the view that receives results.
        model.loadTitle(packageId)
                .compose(RxHelper.bindLifecycle((RxAppCompatActivity) getView(), getView()))
                .subscribe(new ApiSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        // A delivered response can still be a failure, so isSuccess decides
                        // between showing the title and showing the empty view.
                        if (jsonResponse.isSuccess()) {
                            DiscountPackageTitleBean titleBean = JsonUtil.getInstance()
                                    .fromJson(jsonResponse.getResult(), DiscountPackageTitleBean.class);
                            getView().showTitleData(titleBean);
                        } else {
                            getView().showEmptyView(jsonResponse.getCode(), jsonResponse.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    public void checkOrder(String packageId, String num, String skuJson) {
        model.checkOrder(packageId, num, skuJson)
                .compose(RxHelper.bindLifecycle((RxAppCompatActivity) getView(), getView()))
                .subscribe(new ApiSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        // There is no isSuccess check here, so goOrderCheck gets the raw response
                        // and must deal with failure codes itself.
                        getView().goOrderCheck(jsonResponse);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }


    @Override
    public void destroy() {
        // With the model gone, loadTitle or checkOrder called after destroy would fail on the null
        // model.
        model = null;
    }
}

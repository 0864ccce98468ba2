/*
 * Loads the item list for one package tab through DiscountPackageModel, sending the chosen package
 * count and sku JSON. A successful response is parsed into a DiscountPackageBean for showListData,
 * an unsuccessful one goes to showEmptyView with its code and message, and a transport error
 * becomes a toast. destroy drops the model, so loadPackage must not be called after it.
 */
package app.zalletix.a15998.view.discountpackage;

import android.content.Context;

import app.zalletix.a15998.model.javabean.discountpackage.DiscountPackageBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.ApiSubscriber;
import com.sylarix.androidframe.rx.RxHelper;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;

public class DiscountPackagePresenter extends BasePresenter<DiscountPackageContract.FragmentView> {

    private DiscountPackageModel model;
    public DiscountPackagePresenter(Context context) {
        super(context);
        model = new DiscountPackageModel(context);
    }

    public void loadPackage(String packageId, String num, String skuJson) {
        model.loadPackage(packageId, num, skuJson)
                .compose(RxHelper.bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new ApiSubscriber<JsonResponse>(getView()) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) {
                        // isSuccess separates real data from server-side failures, which reach
                        // onSuccess too because the model emits both kinds.
                        if (jsonResponse.isSuccess()) {
                            DiscountPackageBean discountPackageBean = JsonUtil.getInstance()
                                    .fromJson(jsonResponse.getResult(), DiscountPackageBean.class);
                            getView().showListData(discountPackageBean);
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


    @Override
    public void destroy() {
        model = null;
    }
}

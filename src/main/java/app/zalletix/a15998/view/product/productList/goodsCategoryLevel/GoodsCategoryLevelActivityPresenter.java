/*
 * Requests the category filter list used by the activity's child fragments and passes the outcome
 * to the view. loadChildFragmentData sends the request with the given customer, store and guider
 * ids. On success the callback parses the result into a GoodsClassBean for
 * getChildFragmentDataSuccess, and onResult forwards the response to getChildFragmentDataError
 * after the base handling.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class GoodsCategoryLevelActivityPresenter extends BasePresenter<NewGoodsCategoryLevelActivityContract.View>{

    public GoodsCategoryLevelActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * 获取子分类fragment数据
     * @param context 上下文
     */
    public void loadChildFragmentData(Context context,int customId,String storeId,String guiderId){
        EasySupportApi.getInstance().getItemCategoryFilterList(customId, storeId, guiderId, new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) {
                // The response's result is parsed as a single GoodsClassBean, not a list.
                GoodsClassBean goodsClassBean = JsonUtil.getInstance().fromJson(response.getResult(),GoodsClassBean.class);
                getView().getChildFragmentDataSuccess(goodsClassBean);
            }

            @Override
            public void onFinish(int type) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                // The base onResult runs before the view's error handler is told.
                super.onResult(jsonResponse);
                getView().getChildFragmentDataError(jsonResponse);
            }
        });
    }
}

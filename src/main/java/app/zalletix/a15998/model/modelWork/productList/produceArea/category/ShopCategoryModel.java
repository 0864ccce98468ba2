/*
 * Requests brand category filters for the session business id and sends requestType as a string;
 * this implementation ignores itemNumShowFlag and itemIds.
 */
package app.zalletix.a15998.model.modelWork.productList.produceArea.category;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.module.common.ApiRequestCallback;

public class ShopCategoryModel implements CategoryBaseModel{


    @Override
    public void requestCategoryList(int requestType, int itemNumShowFlag,String itemIds, ApiRequestCallback apiRequestCallback) {

        EasySupportApi.getInstance().getBrandCategoryFilterList(AppSession.getBusinessId() + "", requestType + "", apiRequestCallback);
    }
}

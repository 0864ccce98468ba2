/*
 * Common shape for category-list requests; each implementation picks which arguments to send.
 */
package app.zalletix.a15998.model.modelWork.productList.produceArea.category;

import com.sylarix.module.common.ApiRequestCallback;

public interface CategoryBaseModel {

    void requestCategoryList(int requestType, int itemNumShowFlag,String itemIds, ApiRequestCallback apiRequestCallback);
}

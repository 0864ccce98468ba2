/*
 * Callbacks for the SKU dialog view covering the take-away cart result, the cart add count, the
 * buy parameter string, and errors that carry the server response.
 */
package app.zalletix.a15998.presenter.productDetail;

import com.sylarix.module.common.JsonResponse;

public interface ProSkuDialogContract {
    //添加外卖购物车
    void takeAwayCartResult(String response, int noneCount, int totalCount);
    //加入购物车结果
    void addCartSuccess(int count);
    //立即购买
    void buyResult(String response);
    //错误信息
    void contractError(int type, JsonResponse response, String groupDetailId);
}

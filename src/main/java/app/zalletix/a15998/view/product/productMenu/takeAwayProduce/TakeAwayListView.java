/*
 * Receives take-away list results: the loaded category tree, and a list of goods together with the
 * total count.
 */
package app.zalletix.a15998.view.product.productMenu.takeAwayProduce;

import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;

import java.util.List;

public interface TakeAwayListView {

    void onClassLoad(GoodsClassBean goodsClassBean);

    void onTakeAwayListLoad(List<TakeAwayGoodsBean> actionList, int totalCount);

}

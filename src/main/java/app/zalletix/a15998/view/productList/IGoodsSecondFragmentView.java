/*
 * Extends the base view with callbacks that deliver third-level goods of type B and the list of
 * brands for an item.
 */
package app.zalletix.a15998.view.productList;

import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 *
 * 类描述：商品列表三级分类
 *
 */

public interface IGoodsSecondFragmentView<B extends MvpView> extends IBaseView{
    void loadThreeGoodsData(List<B> threeGoods);

    void loadItemBrandList(List<GoodsAllBrandBean> allBrand);
}

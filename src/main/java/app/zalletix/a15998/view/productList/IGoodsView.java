/*
 * Adds callbacks for category data B and brand data T, each with an operation code.
 */
package app.zalletix.a15998.view.productList;

/**
 *
 * 类描述：商品列表接口类
 *
 */

public interface IGoodsView<B , T> extends IBaseView{

    void loadCategoryData(B catalogur_second, int operation);

    void loadBrandData(T brands, int operation);

}

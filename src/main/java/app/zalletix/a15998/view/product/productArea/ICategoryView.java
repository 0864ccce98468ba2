/*
 * Callback through which a view receives the first-level category list used to build its tabs.
 */
package app.zalletix.a15998.view.product.productArea;

import app.zalletix.a15998.model.javabean.productList.FirstCategoryBean;

import java.util.List;

public interface ICategoryView {
    void setClassificationTab(List<FirstCategoryBean> classificationList);
}

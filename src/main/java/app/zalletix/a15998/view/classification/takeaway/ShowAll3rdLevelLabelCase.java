/*
 * Supplies a third-level entry whose name and id always come from the two constants, whatever the
 * base class holds. It is marked so that code shrinking keeps it.
 */
package app.zalletix.a15998.view.classification.takeaway;

import android.support.annotation.Keep;

import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;

/**
 * @describe 一个第3级标签数据的空壳,固定表示"全部"标签.
 */
@Keep
public class ShowAll3rdLevelLabelCase extends GoodsClassBean.ThirdLevelList {
    private static final String ALL_LABEL = "全部";
    private static final String ALL_ID = "0";

    @Override
    public String getThirdLevelName() {
        return ALL_LABEL;
    }

    @Override
    public String getThirdLevelId() {
        return ALL_ID;
    }
}

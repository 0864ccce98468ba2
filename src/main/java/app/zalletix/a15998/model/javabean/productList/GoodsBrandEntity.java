/*
 * Brand row for a multi-type list. The brand id, logo and name come from outside, while code can
 * set the brand class id and name, a view type that defaults to 1, and a more flag.
 */
package app.zalletix.a15998.model.javabean.productList;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class GoodsBrandEntity implements Serializable, MultiItemEntity {
    private String brandClassId;
    private String brandClassName;
    private String brandId;
    private String brandLogo;
    private String brandName;
    /**
     * Because the default is 1, an entity whose type is never set is shown as type 1; setItemType
     * changes the layout the adapter picks for this row.
     */
    private int itemType = 1;
    private boolean more;

    public String getBrandClassId() {
        return brandClassId;
    }

    public void setBrandClassId(String brandClassId) {
        this.brandClassId = brandClassId;
    }

    public String getBrandClassName() {
        return brandClassName;
    }

    public void setBrandClassName(String brandClassName) {
        this.brandClassName = brandClassName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}

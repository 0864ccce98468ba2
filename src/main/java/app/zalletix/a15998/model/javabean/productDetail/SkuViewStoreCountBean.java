/*
 * Mutable holder that pairs a ProSkuPropsBean.Value with three int slots, postion, viewIndex and
 * storeCount. It has no logic beyond plain getters, setters and a toString that prints all four.
 */
package app.zalletix.a15998.model.javabean.productDetail;

public class SkuViewStoreCountBean {

    private int postion;
    private int viewIndex;
    /**
     * Held by reference: setValue stores the passed object itself, so later changes to that Value
     * show through getValue.
     */
    private ProSkuPropsBean.Value value;
    private int storeCount;

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public int getViewIndex() {
        return viewIndex;
    }

    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }

    public ProSkuPropsBean.Value getValue() {
        return value;
    }

    public void setValue(ProSkuPropsBean.Value value) {
        this.value = value;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    @Override
    public String toString() {
        return "SkuViewStoreCountBean{" +
                "viewIndex=" + viewIndex +
                ", value=" + value +
                ", storeCount=" + storeCount +
                ", postion=" + postion +
                '}';
    }
}

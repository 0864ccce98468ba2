/*
 * Row model for a multi-type recycler list built on BaseRecyclerViewAdapterHelper. Each instance
 * carries package-level text (id, name, coupon, points) together with a goods list or a single
 * goods entry, plus a flag for drawing a divider above the row. The adapter reads getItemType,
 * which returns whatever was stored through setMultiItemType, to choose the row layout.
 */
package app.zalletix.a15998.model.javabean.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MultiPackageBean implements MultiItemEntity, Serializable {
    private String packageId;
    private String packageName;
    private String couponName;
    private String pointNum;
    private List<OrderGoodsBean> itemList;
    /**
     * Row type handed back by getItemType; it stays 0 until setMultiItemType is called.
     */
    private int multiItemType;
    /**
     * Can be set independently of itemList; nothing in this class keeps the two in step.
     */
    private OrderGoodsBean goodsBean;
    private boolean showTopDivide;

    public boolean isShowTopDivide() {
        return showTopDivide;
    }

    public void setShowTopDivide(boolean showTopDivide) {
        this.showTopDivide = showTopDivide;
    }

    public String getPointNum() {
        return pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<OrderGoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderGoodsBean> itemList) {
        this.itemList = itemList;
    }

    public int getMultiItemType() {
        return multiItemType;
    }

    public void setMultiItemType(int multiItemType) {
        this.multiItemType = multiItemType;
    }

    public OrderGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(OrderGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public int getItemType() {
        return multiItemType;
    }

}

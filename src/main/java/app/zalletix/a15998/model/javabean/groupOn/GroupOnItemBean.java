/*
 * Represents one entry in a user's group-buy order list; GroupOnOrderListBean holds a list of
 * these. Unlike GroupOnBean and GroupOnDetailBean, every getter here returns the stored string
 * unchanged, groupPrice and groupStatus included. Any numeric comparison or formatting therefore
 * has to parse the values first. The entry carries the order id, group detail id and activity id,
 * the counts and their labels, shop and store names, and the goods list.
 */
package app.zalletix.a15998.model.javabean.groupOn;

import java.util.List;

public class GroupOnItemBean
{

    /**
     * groupDetailStatus : 拼团详情状态
     * groupActivityId : 拼团活动Id
     * groupDetailId : 拼团编号
     * groupNum : 拼团数量
     * groupNumLabel : 拼团数量标签
     * groupPrice : 拼团价格
     * groupStatus : 拼团状态
     * groupStautsLabel : 拼团状态标签
     * itemList : 商品列表
     * orderId : 订单id
     * tmallShopId : 淘宝店铺id
     * tmallShopName : 淘宝店铺名称
     * storeName : 门店店铺名称
     */

    private String groupDetailStatus;
    private String groupActivityId;
    private String groupDetailId;
    private String groupNum;
    private String groupNumLabel;
    /**
     * Returned as the raw string, so "1.00" stays "1.00"; compare this with GroupOnDetailBean,
     * which hands back 1.0.
     */
    private String groupPrice;
    /**
     * groupStatus comes back as text here, while GroupOnDetailBean and GroupOnBean parse the
     * same-named field to a number.
     */
    private String groupStatus;
    /**
     * groupStautsLabel is display text held apart from groupStatus; neither one is derived from
     * the other.
     */
    private String groupStautsLabel;
    private String orderId;
    private String tmallShopId;
    private String tmallShopName;
    /**
     * storeName sits beside the other two shop fields, and each is set on its own.
     */
    private String storeName;
    /**
     * setItemList keeps the caller's list reference rather than copying it, so later changes to
     * that list show up here.
     */
    private List<GroupOnGoodBean> itemList;

    public String getStoreName()
    {
        return storeName;
    }

    public void setStoreName(String storeName)
    {
        this.storeName = storeName;
    }

    public String getGroupDetailStatus()
    {
        return groupDetailStatus;
    }

    public void setGroupDetailStatus(String groupDetailStatus)
    {
        this.groupDetailStatus = groupDetailStatus;
    }

    public String getGroupActivityId()
    {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId)
    {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupDetailId()
    {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId)
    {
        this.groupDetailId = groupDetailId;
    }

    public String getGroupNum()
    {
        return groupNum;
    }

    public void setGroupNum(String groupNum)
    {
        this.groupNum = groupNum;
    }

    public String getGroupNumLabel()
    {
        return groupNumLabel;
    }

    public void setGroupNumLabel(String groupNumLabel)
    {
        this.groupNumLabel = groupNumLabel;
    }

    public String getGroupPrice()
    {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice)
    {
        this.groupPrice = groupPrice;
    }

    public String getGroupStatus()
    {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus)
    {
        this.groupStatus = groupStatus;
    }

    public String getGroupStautsLabel()
    {
        return groupStautsLabel;
    }

    public void setGroupStautsLabel(String groupStautsLabel)
    {
        this.groupStautsLabel = groupStautsLabel;
    }

    public List<GroupOnGoodBean> getItemList()
    {
        return itemList;
    }

    public void setItemList(List<GroupOnGoodBean> itemList)
    {
        this.itemList = itemList;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getTmallShopId()
    {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId)
    {
        this.tmallShopId = tmallShopId;
    }

    public String getTmallShopName()
    {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName)
    {
        this.tmallShopName = tmallShopName;
    }
}

/*
 * Holds one group-buy activity and the goods in it. Every value is kept as the exact string passed
 * to its setter. Only getGroupPrice and getGroupStatus convert on read, through NumberUtils, so a
 * new value set through a setter shows up on the next get. GroupOnListBean carries a list of these
 * beans.
 */
package app.zalletix.a15998.model.javabean.groupOn;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class GroupOnBean implements Serializable
{

    /**
     * groupActivityId : 拼团编号
     * groupNumLabel : 拼团人数标签
     * groupNum : 拼团人数
     * customerNumLabel : 客户数量标签
     * customerNum : 客户数量
     * groupPrice : 拼团价格
     * groupStatus : 拼团状态
     * itemList : 商品列表
     */

    private String groupActivityId;
    /**
     * groupId is stored separately from groupActivityId; no method here links or checks the two.
     */
    private String groupId;
    private String groupNumLabel;
    private String groupNum;
    private String customerNumLabel;
    private String customerNum;
    private String groupPrice;
    private String groupStatus;
    /**
     * setItemList keeps the caller's list reference, so changes made through getItemList also
     * change this bean's goods.
     */
    private List<GroupOnGoodBean> itemList;

    public List<GroupOnGoodBean> getItemList()
    {
        return itemList;
    }

    public void setItemList(List<GroupOnGoodBean> itemList)
    {
        this.itemList = itemList;
    }

    public String getGroupActivityId()
    {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId)
    {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public double getGroupPrice()
    {
        return NumberUtils.toDouble(groupPrice);
    }

    public void setGroupPrice(String groupPrice)
    {
        this.groupPrice = groupPrice;
    }

    /**
     * The status is read as a double even though it is set as text, so "2" comes back as 2.0.
     * Compare it numerically, not as a string.
     */
    public double getGroupStatus()
    {
        return NumberUtils.toDouble(groupStatus);
    }

    public void setGroupStatus(String groupStatus)
    {
        this.groupStatus = groupStatus;
    }

    public String getCustomerNum()
    {
        return customerNum;
    }

    public void setCustomerNum(String customerNum)
    {
        this.customerNum = customerNum;
    }

    public String getCustomerNumLabel()
    {
        return customerNumLabel;
    }

    public void setCustomerNumLabel(String customerNumLabel)
    {
        this.customerNumLabel = customerNumLabel;
    }

}

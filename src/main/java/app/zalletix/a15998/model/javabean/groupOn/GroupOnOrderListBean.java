/*
 * Carries a user's group-buy order list: a total count as text, one shop id string for the whole
 * list, and the GroupOnItemBean entries.
 */
package app.zalletix.a15998.model.javabean.groupOn;

import java.io.Serializable;
import java.util.List;

public class GroupOnOrderListBean implements Serializable
{

    /**
     * total : 拼团总数
     * groupOrderList : 拼团集合
     * tmallShopId : 淘宝店铺ids
     */

    private String total;
    /**
     * This single list-level shop id is separate from the tmallShopId that each GroupOnItemBean
     * entry carries.
     */
    private String tmallShopId;
    /**
     * total is not checked against this list's size.
     */
    private List<GroupOnItemBean> groupOrderList;

    public String getTotal()
    {
        return total;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

    public List<GroupOnItemBean> getGroupOrderList()
    {
        return groupOrderList;
    }

    public void setGroupOrderList(List<GroupOnItemBean> groupOrderList)
    {
        this.groupOrderList = groupOrderList;
    }

    public String getTmallShopId()
    {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId)
    {
        this.tmallShopId = tmallShopId;
    }
}

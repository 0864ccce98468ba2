/*
 * Carries one page of group-buy activities. It holds the total count as text, a list of
 * GroupOnBean entries and a list of AdvertisementBean picture entries.
 */
package app.zalletix.a15998.model.javabean.groupOn;

import app.zalletix.a15998.model.javabean.storeService.AdvertisementBean;

import java.io.Serializable;
import java.util.List;

public class GroupOnListBean implements Serializable
{

    /**
     * total : 组团活动总数
     * groupActivityList : 拼团活动集合
     */

    private String total;
    /**
     * total is not checked against the size of groupActivityList; the two are set separately.
     */
    private List<GroupOnBean> groupActivityList;
    /**
     * The picture list uses AdvertisementBean from another package and is kept apart from the
     * activity list.
     */
    private List<AdvertisementBean> picUrlList;

    public List<GroupOnBean> getGroupActivityList()
    {
        return groupActivityList;
    }

    public void setGroupActivityList(List<GroupOnBean> groupActivityList)
    {
        this.groupActivityList = groupActivityList;
    }

    public String getTotal()
    {
        return total;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

    public List<AdvertisementBean> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<AdvertisementBean> picUrlList) {
        this.picUrlList = picUrlList;
    }
}

/*
 * Holds the full state of one group-buy detail: ids, counts, price, status and button texts, the
 * goods list, the member lists and the bottom subtitle entries. Setters take strings. The getters
 * for groupStatus, groupActivityStatus, groupType, customerRoleType, surplusNum and buttonTextType
 * parse to int on each call, getGroupPrice parses to double, and every other getter returns the
 * stored value unchanged. createTest fills this same instance with fixed sample data for display
 * without a real source. ButtonSubTitleBean is an inner class, so its instances need an enclosing
 * GroupOnDetailBean.
 */
package app.zalletix.a15998.model.javabean.groupOn;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;

public class GroupOnDetailBean
{

    /**
     * groupDetailId : 拼团详情id
     * orderId : 订单id
     * groupDetailStatus : 拼团详情状态
     * storeId : 店铺id
     * groupId : 拼团id
     * groupActivityId : 拼团活动id
     * headGroupDetailId : 团头拼团详情id
     * groupStatus : 拼团状态
     * groupActivityNum : 拼团规定人数
     * groupActivityStatus : 拼团活动状态
     * groupNum : 拼团人数
     * groupNumLabel : 拼团人数标签
     * groupPrice : 拼团价格
     * tmallShopId : 淘宝店铺id
     * groupType : 拼团类型
     * customerRoleType : 成员类型
     * customerNum : 客户数量
     * customerNumLabel : 客户数量标签
     * wxMiniProgramCodeUrl : 微信小程序二维码地址
     * wxMiniProgramUserName : 微信小程序名字
     * itemList : 商品列表
     * groupCustomerList : 参团用户信息列表
     * total : 参加人的总数量
     * rollCustomerList : 上拉轮播人数信息
     * endTime : 过期截至时间
     * serverTime : 服务器当前时间
     * surplusNum : 剩余拼团人数
     * statusImageUrl : 拼团状态图片
     * statusTitle : 拼团状态标题
     * statusSubTitle : 拼团状态次标题
     * buttonText : 拼团按钮文案
     * buttonTextType : 拼团按钮状态
     * bottomSubTitleList : 底部次标题列表
     * groupNo : 拼团编号
     * surplusNumLabel : 剩余拼团人数文案标签
     * groupStatusContent :拼团状态内容
     * groupStautsLabel : 拼团状态标签
     */

    private String groupDetailId;
    /**
     * orderId, like every other id field here, is plain text; nothing in the class parses or
     * validates it.
     */
    private String orderId;
    private String groupDetailStatus;
    private String storeId;
    private String groupId;
    private String groupActivityId;
    private String headGroupDetailId;
    private String groupStatus;
    private String groupActivityNum;
    private String groupActivityStatus;
    private String groupNum;
    private String groupNumLabel;
    private String groupPrice;
    private String tmallShopId;
    private String groupType;
    private String customerRoleType;
    private String customerNum;
    private String customerNumLabel;
    private String wxMiniProgramCodeUrl;
    private String wxMiniProgramUserName;
    /**
     * groupDetailPosterUrl has its own accessor pair, and createTest leaves it unchanged.
     */
    private String groupDetailPosterUrl;
    private String total;
    /**
     * endTime and serverTime stay as raw strings; this bean neither parses nor compares them.
     */
    private String endTime;
    private String serverTime;
    /**
     * surplusNum is read back as an int through getSurplusNum, while surplusNumLabel is separate
     * display text. This class does not keep the two in agreement.
     */
    private String surplusNum;
    private String statusImageUrl;
    private String statusTitle;
    private String statusSubTitle;
    private String buttonText;
    private String buttonTextType;
    private String groupNo;
    private String surplusNumLabel;
    private String groupStatusContent;
    private String groupStautsLabel;

    /**
     * The four lists are declared as ArrayList rather than List, so their setters accept only
     * ArrayList instances.
     */
    private ArrayList<GroupOnGoodBean> itemList;
    private ArrayList<CustomerModel> groupCustomerList;
    private ArrayList<CustomerModel> rollCustomerList;
    private ArrayList<ButtonSubTitleBean> bottomSubTitleList;

    public String getGroupDetailPosterUrl() {
        return groupDetailPosterUrl;
    }

    public void setGroupDetailPosterUrl(String groupDetailPosterUrl) {
        this.groupDetailPosterUrl = groupDetailPosterUrl;
    }

    public String getGroupDetailId()
    {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId)
    {
        this.groupDetailId = groupDetailId;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public String getGroupDetailStatus()
    {
        return groupDetailStatus;
    }

    public void setGroupDetailStatus(String groupDetailStatus)
    {
        this.groupDetailStatus = groupDetailStatus;
    }

    public String getStoreId()
    {
        return storeId;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public void setGroupId(String groupId)
    {
        this.groupId = groupId;
    }

    public String getGroupActivityId()
    {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId)
    {
        this.groupActivityId = groupActivityId;
    }

    public String getHeadGroupDetailId()
    {
        return headGroupDetailId;
    }

    public void setHeadGroupDetailId(String headGroupDetailId)
    {
        this.headGroupDetailId = headGroupDetailId;
    }

    /**
     * Parses on each call, so "2" gives 2. GroupOnBean reads its groupStatus as a double instead.
     */
    public int getGroupStatus()
    {
        return NumberUtils.toInt(groupStatus);
    }

    public void setGroupStatus(String groupStatus)
    {
        this.groupStatus = groupStatus;
    }

    public String getGroupActivityNum()
    {
        return groupActivityNum;
    }

    public void setGroupActivityNum(String groupActivityNum)
    {
        this.groupActivityNum = groupActivityNum;
    }

    /**
     * groupActivityStatus is parsed from its text on each call, so a caller switching on it gets
     * an int, not the raw string.
     */
    public int getGroupActivityStatus()
    {
        return NumberUtils.toInt(groupActivityStatus);
    }

    public void setGroupActivityStatus(String groupActivityStatus)
    {
        this.groupActivityStatus = groupActivityStatus;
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

    /**
     * Parses the stored price text on each call; createTest's "1.00" reads as 1.0.
     */
    public double getGroupPrice()
    {
        return NumberUtils.toDouble(groupPrice);
    }

    public void setGroupPrice(String groupPrice)
    {
        this.groupPrice = groupPrice;
    }

    public String getTmallShopId()
    {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId)
    {
        this.tmallShopId = tmallShopId;
    }

    /**
     * groupType is held as text and returned as an int, so "1" becomes 1.
     */
    public int getGroupType()
    {
        return NumberUtils.toInt(groupType);
    }

    public void setGroupType(String groupType)
    {
        this.groupType = groupType;
    }

    /**
     * The member role type is parsed to int; the sample member built in createTest, set to "1",
     * reads back as 1.
     */
    public int getCustomerRoleType()
    {
        return NumberUtils.toInt(customerRoleType);
    }

    public void setCustomerRoleType(String customerRoleType)
    {
        this.customerRoleType = customerRoleType;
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

    public String getWxMiniProgramCodeUrl()
    {
        return wxMiniProgramCodeUrl;
    }

    public void setWxMiniProgramCodeUrl(String wxMiniProgramCodeUrl)
    {
        this.wxMiniProgramCodeUrl = wxMiniProgramCodeUrl;
    }

    public String getWxMiniProgramUserName()
    {
        return wxMiniProgramUserName;
    }

    public void setWxMiniProgramUserName(String wxMiniProgramUserName)
    {
        this.wxMiniProgramUserName = wxMiniProgramUserName;
    }

    public ArrayList<GroupOnGoodBean> getItemList()
    {
        return itemList;
    }

    public void setItemList(ArrayList<GroupOnGoodBean> itemList)
    {
        this.itemList = itemList;
    }

    public ArrayList<CustomerModel> getGroupCustomerList()
    {
        return groupCustomerList;
    }

    public void setGroupCustomerList(ArrayList<CustomerModel> groupCustomerList)
    {
        this.groupCustomerList = groupCustomerList;
    }

    public String getTotal()
    {
        return total;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

    public ArrayList<CustomerModel> getRollCustomerList()
    {
        return rollCustomerList;
    }

    public void setRollCustomerList(ArrayList<CustomerModel> rollCustomerList)
    {
        this.rollCustomerList = rollCustomerList;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public String getServerTime()
    {
        return serverTime;
    }

    public void setServerTime(String serverTime)
    {
        this.serverTime = serverTime;
    }

    /**
     * Parses the stored text each time. surplusNumLabel is a separate field and is not derived
     * from this value.
     */
    public int getSurplusNum()
    {
        return NumberUtils.toInt(surplusNum);
    }

    public void setSurplusNum(String surplusNum)
    {
        this.surplusNum = surplusNum;
    }

    public String getStatusImageUrl()
    {
        return statusImageUrl;
    }

    public void setStatusImageUrl(String statusImageUrl)
    {
        this.statusImageUrl = statusImageUrl;
    }

    public String getStatusTitle()
    {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle)
    {
        this.statusTitle = statusTitle;
    }

    public String getStatusSubTitle()
    {
        return statusSubTitle;
    }

    public void setStatusSubTitle(String statusSubTitle)
    {
        this.statusSubTitle = statusSubTitle;
    }

    public String getButtonText()
    {
        return buttonText;
    }

    public void setButtonText(String buttonText)
    {
        this.buttonText = buttonText;
    }

    /**
     * buttonTextType is parsed to int, while buttonText stays raw display text. The two are set
     * independently.
     */
    public int getButtonTextType()
    {
        return NumberUtils.toInt(buttonTextType);
    }

    public void setButtonTextType(String buttonTextType)
    {
        this.buttonTextType = buttonTextType;
    }

    public ArrayList<ButtonSubTitleBean> getBottomSubTitleList()
    {
        return bottomSubTitleList;
    }

    public void setBottomSubTitleList(ArrayList<ButtonSubTitleBean> bottomSubTitleList)
    {
        this.bottomSubTitleList = bottomSubTitleList;
    }

    public String getGroupNo()
    {
        return groupNo;
    }

    public void setGroupNo(String groupNo)
    {
        this.groupNo = groupNo;
    }

    public String getSurplusNumLabel()
    {
        return surplusNumLabel;
    }

    public void setSurplusNumLabel(String surplusNumLabel)
    {
        this.surplusNumLabel = surplusNumLabel;
    }

    public String getGroupStatusContent()
    {
        return groupStatusContent;
    }

    public void setGroupStatusContent(String groupStatusContent)
    {
        this.groupStatusContent = groupStatusContent;
    }

    public String getGroupStautsLabel()
    {
        return groupStautsLabel;
    }

    public void setGroupStautsLabel(String groupStautsLabel)
    {
        this.groupStautsLabel = groupStautsLabel;
    }

    /**
     * Overwrites the fields of this instance with fixed sample values and returns this same
     * object, not a copy. Nine fields are never assigned here: groupDetailPosterUrl, tmallShopId,
     * total, statusImageUrl, statusSubTitle, groupNo, surplusNumLabel, groupStatusContent and
     * groupStautsLabel. They keep whatever they held before the call.
     */
    public GroupOnDetailBean createTest()
    {
        groupDetailId = "123456";
        orderId = "123456";
        groupDetailStatus = "1";
        storeId = "4562";
        groupId = "111";
        groupActivityId = "456245";
        headGroupDetailId = "25646";
        groupStatus = "";
        groupActivityNum = "5";
        groupActivityStatus = "";
        groupNum = "3";
        groupNumLabel = "";
        // Here groupPrice is "1.00" and the one item's price is "8.00", so getGroupPrice gives 1.0
        // and that item's getPrice gives 8.0.
        groupPrice = "1.00";
        groupType = "";
        customerRoleType = "";
        customerNum = "1";
        customerNumLabel = "";
        wxMiniProgramCodeUrl = "111";
        wxMiniProgramUserName = "111";
        // Each call builds a new list and replaces the old reference, so calling createTest twice
        // still leaves exactly one item rather than two.
        itemList = new ArrayList<>();
        GroupOnGoodBean groupOnGoodBean=new GroupOnGoodBean();
        groupOnGoodBean.setLocalItemId("123");
        groupOnGoodBean.setPicUrl("");
        groupOnGoodBean.setTitle("");
        groupOnGoodBean.setPrice("8.00");
        itemList.add(groupOnGoodBean);
        // groupCustomerList gets one member whose role type is "1", which getCustomerRoleType on
        // that member would read as 1.
        groupCustomerList = new ArrayList<>();
        CustomerModel customerModel=new CustomerModel();
        customerModel.setPicUrl("https://cdn.duitang.com/uploads/item/201412/01/20141201174125_LiCjh.png");
        customerModel.setCustomerRoleType("1");
        groupCustomerList.add(customerModel);
        // rollCustomerList is rebuilt with ten entries sharing one picture URL. Their content is i
        // turned into text, so "0" through "9".
        rollCustomerList = new ArrayList<>();
        for(int i=0;i<10;i++){
            CustomerModel customerModel2=new CustomerModel();
            customerModel2.setPicUrl("https://cdn.duitang.com/uploads/item/201412/01/20141201174125_LiCjh.png");
            customerModel2.setContent(""+i+"");
            rollCustomerList.add(customerModel2);
        }
        surplusNum="";
        endTime="";
        serverTime="";
        statusTitle="";
        buttonText="邀请好友参团";
        buttonTextType="";
        // The bottom subtitle list holds one entry with type "1", which getBottomSubTitleType
        // reads as 1.
        bottomSubTitleList=new ArrayList<>();
        // This works without an explicit outer reference because createTest is an instance method,
        // so the new entry is bound to this bean.
        ButtonSubTitleBean buttonSubTitleBean=new ButtonSubTitleBean();
        buttonSubTitleBean.setBottomSubTitle("分享到群更快成团哦~");
        buttonSubTitleBean.setBottomSubTitleType("1");
        bottomSubTitleList.add(buttonSubTitleBean);
        return this;
    }

    /**
     * A non-static inner class holding one bottom subtitle and its type. Each instance keeps a
     * reference to its enclosing GroupOnDetailBean, so code outside the class must create it
     * through an outer instance, as in outer.new ButtonSubTitleBean().
     */
    public class ButtonSubTitleBean
    {
        /**
         * bottomSubTitle : 底部拼团次标题
         * bottomSubTitleType : 底部次标题状态
         */

        private String bottomSubTitle;
        private String bottomSubTitleType;

        public String getBottomSubTitle()
        {
            return bottomSubTitle;
        }

        public void setBottomSubTitle(String bottomSubTitle)
        {
            this.bottomSubTitle = bottomSubTitle;
        }

        /**
         * The type is stored as text and parsed to int on each call, so "1" gives 1.
         */
        public int getBottomSubTitleType()
        {
            return NumberUtils.toInt(bottomSubTitleType);
        }

        public void setBottomSubTitleType(String bottomSubTitleType)
        {
            this.bottomSubTitleType = bottomSubTitleType;
        }
    }
}

/*
 * Describes one membership level in the privilege ladder: its name and number, the consumption
 * points and growth value needed to reach it, an upgrade picture, whether upgrading is enabled,
 * and the privileges it grants as an array of CurrentPrivilegeBean. Numeric fields are stored as
 * strings and converted by their getters on each read.
 */
package app.zalletix.a15998.model.javabean.customer;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class AllPrivilegeBean implements Serializable {

    //是否可以升级（1，可以升级；0，不可以升级； ）
    private String isEnabledUpdate;

    //升级图url
    private String picUrl;

    //等级名称
    private String privilegeVIPLevelName;

    //会员等级
    private String privilegeVIPLevel;

    //达消费额（积分）
    private String reachConsumptionPoint;

    //成长值
    private String reachGrowthValue;

    //特权列表
    private CurrentPrivilegeBean[] privilegeList;

    /**
     * Returns the flag as an int, where per the field comment 1 means upgradable and 0 means not.
     */
    public int getIsEnabledUpdate() {
        return NumberUtils.toInt(isEnabledUpdate);
    }

    public void setIsEnabledUpdate(String isEnabledUpdate) {
        this.isEnabledUpdate = isEnabledUpdate;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrivilegeVIPLevelName() {
        return privilegeVIPLevelName;
    }

    public void setPrivilegeVIPLevelName(String privilegeVIPLevelName) {
        this.privilegeVIPLevelName = privilegeVIPLevelName;
    }

    public int getPrivilegeVIPLevel() {
        return NumberUtils.toInt(privilegeVIPLevel);
    }

    public void setPrivilegeVIPLevel(String privilegeVIPLevel) {
        this.privilegeVIPLevel = privilegeVIPLevel;
    }

    /**
     * This field alone is parsed as a double and then cast, so the fraction is truncated toward
     * zero: "1299.8" becomes 1299.
     */
    public int getReachConsumptionPoint() {
        return (int) NumberUtils.toDouble(reachConsumptionPoint);
    }

    public void setReachConsumptionPoint(String reachConsumptionPoint) {
        this.reachConsumptionPoint = reachConsumptionPoint;
    }

    public int getReachGrowthValue() {
        return NumberUtils.toInt(reachGrowthValue);
    }

    public void setReachGrowthValue(String reachGrowthValue) {
        this.reachGrowthValue = reachGrowthValue;
    }

    /**
     * The stored array reference itself is returned, so element changes made by a caller are seen
     * by this bean.
     */
    public CurrentPrivilegeBean[] getPrivilegeList() {
        return privilegeList;
    }

    public void setPrivilegeList(CurrentPrivilegeBean[] privilegeList) {
        this.privilegeList = privilegeList;
    }

    @Override
    public String toString() {
        return "AllPrivilegeBean [privilegeVIPLevel=" + privilegeVIPLevel + ", privilegeList=" + privilegeList + "]";
    }

}

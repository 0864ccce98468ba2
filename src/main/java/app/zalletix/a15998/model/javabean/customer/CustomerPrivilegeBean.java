/*
 * Summarises a customer's membership standing: current and total growth value, current and total
 * VIP level with the current level's name, total points, the privileges held now, and every level
 * as AllPrivilegeBean entries. Counts are stored as strings and parsed to int by their getters,
 * while the two arrays are returned as the same references they were set with.
 */
package app.zalletix.a15998.model.javabean.customer;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class CustomerPrivilegeBean implements Serializable {

    //当前成长值
    private String currentGrowthValue;

    //总成长值
    private String totalGrowthValue;

    //当前会员等级
    private String currentVIPLevel;

    //当前等级名称
    private String currentVIPLevelName;

    //总会员等级
    private String totalVIPLevel;

    //总消费额（积分）
    private String totalPointNum;

    //当前特权列表
    private CurrentPrivilegeBean[] currentPrivilegeList;

    // 全部等级特权列表
    private AllPrivilegeBean[] allPrivilegeList;

    /**
     * The explicit no-arg constructor leaves every field null until the setters run.
     */
    public CustomerPrivilegeBean() {
    }

    public String getCurrentVIPLevelName() {
        return currentVIPLevelName;
    }

    public void setCurrentVIPLevelName(String currentVIPLevelName) {
        this.currentVIPLevelName = currentVIPLevelName;
    }

    /**
     * The setter for this field comes later in the class and takes a String, while this getter
     * returns the parsed int.
     */
    public int getCurrentGrowthValue() {
        return NumberUtils.toInt(currentGrowthValue);
    }

    public int getCurrentVIPLevel() {
        return NumberUtils.toInt(currentVIPLevel);
    }

    public void setCurrentVIPLevel(String currentVIPLevel) {
        this.currentVIPLevel = currentVIPLevel;
    }

    public int getTotalVIPLevel() {
        return NumberUtils.toInt(totalVIPLevel);
    }


    public void setTotalVIPLevel(String totalVIPLevel) {
        this.totalVIPLevel = totalVIPLevel;
    }

    public int getTotalPointNum() {
        return NumberUtils.toInt(totalPointNum);
    }


    public void setTotalPointNum(String totalPointNum) {
        this.totalPointNum = totalPointNum;
    }

    public CurrentPrivilegeBean[] getCurrentPrivilegeList() {
        return currentPrivilegeList;
    }

    public void setCurrentPrivilegeList(CurrentPrivilegeBean[] currentPrivilegeList) {
        this.currentPrivilegeList = currentPrivilegeList;
    }


    public void setCurrentGrowthValue(String currentGrowthValue) {
        this.currentGrowthValue = currentGrowthValue;
    }


    public int getTotalGrowthValue() {
        return NumberUtils.toInt(totalGrowthValue);
    }

    public void setTotalGrowthValue(String totalGrowthValue) {
        this.totalGrowthValue = totalGrowthValue;
    }


    /**
     * Each entry describes one level with its own privilege array, so this holds the whole ladder,
     * not only the customer's current level.
     */
    public AllPrivilegeBean[] getAllPrivilegeList() {
        return allPrivilegeList;
    }

    public void setAllPrivilegeList(AllPrivilegeBean[] allPrivilegeList) {
        this.allPrivilegeList = allPrivilegeList;
    }

    @Override
    public String toString() {
        // The output uses the raw strings, and currentVIPLevelName and totalPointNum are left out
        // of it.
        return "CustomerPrivilegeBean [currentGrowthValue=" + currentGrowthValue + ", totalGrowthValue=" + totalGrowthValue + ", currentVIPLevel=" + currentVIPLevel + ", totalVIPLevel=" + totalVIPLevel + ", currentPrivilegeList=" + currentPrivilegeList + ", allPrivilegeList=" + allPrivilegeList + "]";
    }

}

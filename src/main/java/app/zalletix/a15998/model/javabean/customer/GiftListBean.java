/*
 * Pairs a customer's membership figures (total points, current growth value, current and total VIP
 * level, and the level name) with an array of GiftBean packages. The numeric figures are kept as
 * strings and parsed by NumberUtils.toInt each time a getter is called.
 */
package app.zalletix.a15998.model.javabean.customer;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class GiftListBean implements Serializable {

    private String totalPointNum;
    private String currentGrowthValue;
    private String currentVIPLevel;
    private String currentVIPLevelName;
    private String totalVIPLevel;
    /**
     * packageList stays null until setPackageList is called, and the getter returns that same
     * array reference.
     */
    private GiftBean[] packageList;

    public int getTotalPointNum() {
        return NumberUtils.toInt(totalPointNum);
    }

    public void setTotalPointNum(String totalPointNum) {
        this.totalPointNum = totalPointNum;
    }

    public int getCurrentGrowthValue() {
        return NumberUtils.toInt(currentGrowthValue);
    }

    public void setCurrentGrowthValue(String currentGrowthValue) {
        this.currentGrowthValue = currentGrowthValue;
    }

    public int getCurrentVIPLevel() {
        return NumberUtils.toInt(currentVIPLevel);
    }

    public void setCurrentVIPLevel(String currentVIPLevel) {
        this.currentVIPLevel = currentVIPLevel;
    }

    public String getCurrentVIPLevelName() {
        return currentVIPLevelName;
    }

    public void setCurrentVIPLevelName(String currentVIPLevelName) {
        this.currentVIPLevelName = currentVIPLevelName;
    }

    public int getTotalVIPLevel() {
        return NumberUtils.toInt(totalVIPLevel);
    }

    public void setTotalVIPLevel(String totalVIPLevel) {
        this.totalVIPLevel = totalVIPLevel;
    }

    public GiftBean[] getPackageList() {
        return packageList;
    }

    public void setPackageList(GiftBean[] packageList) {
        this.packageList = packageList;
    }


}

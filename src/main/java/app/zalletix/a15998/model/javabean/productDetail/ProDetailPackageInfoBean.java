/*
 * Holds one bundle offer: how many items it has, the amount saved with its display text, a name,
 * an id and the goods in it. The notes' sample pairs saveAmount 54 with saveAmountTips "省54", but
 * the tips text is stored separately, and nothing here builds it from saveAmount.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import app.zalletix.a15998.model.javabean.GoodsBean;

import java.util.List;

public class ProDetailPackageInfoBean {
    /**
     * packageNum : 2
     * saveAmount : 54
     * saveAmountTips : 省54
     * packageName : 茶叶
     * packageId : 19762970548
     */

    private int packageNum;
    /**
     * saveAmount is a String while packageNum is an int, so callers parse it before doing
     * arithmetic.
     */
    private String saveAmount;
    private String saveAmountTips;
    private String packageName;
    private String packageId;
    /**
     * Stored as the reference passed in and null until set; nothing ties its size to packageNum.
     */
    private List<GoodsBean> packageItemList;

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    public String getSaveAmountTips() {
        return saveAmountTips;
    }

    public void setSaveAmountTips(String saveAmountTips) {
        this.saveAmountTips = saveAmountTips;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public List<GoodsBean> getPackageItemList() {
        return packageItemList;
    }

    public void setPackageItemList(List<GoodsBean> packageItemList) {
        this.packageItemList = packageItemList;
    }
}

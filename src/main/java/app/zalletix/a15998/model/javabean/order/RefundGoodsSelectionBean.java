/*
 * Describes which goods can be picked for a refund and how they split across packages: flags and
 * tips as text, two JSON strings, and a list of MultiPackageBean. No getter converts anything, and
 * every value comes back exactly as set. As the class is Serializable, any list element must be
 * serializable too when an instance is written out.
 */
package app.zalletix.a15998.model.javabean.order;

import java.io.Serializable;
import java.util.List;

public class RefundGoodsSelectionBean implements Serializable {

    /**
     * isMultiPackage and multiPackage are two independent string fields with their own accessors,
     * so setting one leaves the other unchanged.
     */
    private String isMultiPackage;
    private String multiPackage;
    private String multiPackageTips;
    /**
     * infoJsonItemInfo and submitJsonItemInfo hold JSON as raw strings, and this class neither
     * parses nor checks them.
     */
    private String infoJsonItemInfo;
    private String submitJsonItemInfo;

    public String getMultiPackageTips() {
        return multiPackageTips;
    }

    public String getInfoJsonItemInfo() {
        return infoJsonItemInfo;
    }

    public void setInfoJsonItemInfo(String infoJsonItemInfo) {
        this.infoJsonItemInfo = infoJsonItemInfo;
    }

    public String getSubmitJsonItemInfo() {
        return submitJsonItemInfo;
    }

    public void setSubmitJsonItemInfo(String submitJsonItemInfo) {
        this.submitJsonItemInfo = submitJsonItemInfo;
    }

    public void setMultiPackageTips(String multiPackageTips) {
        this.multiPackageTips = multiPackageTips;
    }

    public String getMultiPackage() {
        return multiPackage;
    }

    public void setMultiPackage(String multiPackage) {
        this.multiPackage = multiPackage;
    }

    /**
     * Declared among the methods, but like the other fields it stays null until its setter runs.
     */
    private List<MultiPackageBean> returnGoodsPackageList;

    public List<MultiPackageBean> getReturnGoodsPackageList() {
        return returnGoodsPackageList;
    }

    public void setReturnGoodsPackageList(List<MultiPackageBean> returnGoodsPackageList) {
        this.returnGoodsPackageList = returnGoodsPackageList;
    }

    public String getIsMultiPackage() {
        return isMultiPackage;
    }

    public void setIsMultiPackage(String isMultiPackage) {
        this.isMultiPackage = isMultiPackage;
    }
}

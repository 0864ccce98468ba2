/*
 * Carries a list of package id and name pairs, the same two fields that DiscountPackageBean has,
 * without the items or amounts. The nested entries are Serializable so the list can be serialized
 * together with its owner.
 */
package app.zalletix.a15998.model.javabean.discountpackage;

import java.io.Serializable;
import java.util.List;

public class DiscountPackageTitleBean implements Serializable {
    private List<DiscountPackageTitle> packageList;

    public List<DiscountPackageTitle> getPackageList() {
        return packageList;
    }

    public static class DiscountPackageTitle implements Serializable {
        private String packageId;
        private String packageName;

        public String getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }

    }
}

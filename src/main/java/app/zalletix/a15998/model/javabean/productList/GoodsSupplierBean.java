/*
 * Wraps a list of suppliers, each with an id, logo and name, all read-only and null until filled
 * from outside.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.io.Serializable;
import java.util.List;

public class GoodsSupplierBean implements Serializable {
    /**
     * Null rather than empty when absent, so check it before iterating.
     */
    private List<GoodsSubSupplier> supplierList;

    public List<GoodsSubSupplier> getSupplierList() {
        return supplierList;
    }

    public static class GoodsSubSupplier implements Serializable {
        private String supplierId;
        private String supplierLogo;
        private String supplierName;

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierLogo() {
            return supplierLogo;
        }

        public String getSupplierName() {
            return supplierName;
        }

    }
}

/*
 * Search parameters for a store search: a customer id, keyword, store id and paging values, set by
 * the caller with setters and read back through getters.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.io.Serializable;

public class TakeAwaySearchConfigBean implements Serializable {
    private String customerId;
    private String keyword;
    private String pageIndex;
    private String pageSize;
    private String storeId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    /**
     * The paging setters take ints but store text, so setPageIndex(2) makes getPageIndex() return
     * "2"; until set, both getters return null.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = String.valueOf(pageIndex);
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = String.valueOf(pageSize);
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}

/*
 * Holds the paging, sort and store parameters for a goods query and builds the category filter as
 * a JSON string. Callers fill fields through setters, then call createJsonItemCategoryId with up
 * to three category ids. That call overwrites jsonItemCategoryId, which getJsonItemCategoryId then
 * returns. setJsonItemCategoryId can also replace the string directly, and whichever of the two
 * runs last wins.
 */
package app.zalletix.a15998.model.javabean.productList;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

public class TakeAwayConfigBean {
    /**
     * 页码
     */
    private int pageIndex;

    private String storeId;
    private String customerId;
    private int pageSize;

    /**
     * Starts at 0, the same value as ORDER_INDEX_DESC, until set.
     */
    private int orderType;
    public static final int ORDER_INDEX_ASC = 1;
    public static final int ORDER_INDEX_DESC = 0;

    /**
     * Starts at 0, the same value as ORDER_BY_DEFAULT, until set.
     */
    private int orderTypeIndex;
    public static final int ORDER_BY_DEFAULT = 0;
    public static final int ORDER_BY_SALES = 1;
    public static final int ORDER_BY_PRICE = 2;

    private String jsonItemCategoryId;

    public TakeAwayConfigBean() {
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOrderTypeIndex() {
        return orderTypeIndex;
    }

    public void setOrderTypeIndex(int orderTypeIndex) {
        this.orderTypeIndex = orderTypeIndex;
    }


    public String getJsonItemCategoryId() {
        return jsonItemCategoryId;
    }

    public void setJsonItemCategoryId(String jsonItemCategoryId) {
        this.jsonItemCategoryId = jsonItemCategoryId;
    }

    /**
     * Builds the category filter JSON; missing lower levels are sent as "0".
     */
    public void createJsonItemCategoryId(String firstCategoryId, String secondCategoryId, String thirdCategoryId) {

        // Logs all three ids as they arrive, empty ones included, before any branch is chosen.
        LogUtil.info("CreateJson " + firstCategoryId + " ; " + secondCategoryId + " ; " + thirdCategoryId);
        // Only when all three ids are non-empty are they all sent exactly as given.
        if (!StringUtils2.isEmpty(firstCategoryId) && !StringUtils2.isEmpty(secondCategoryId) && !StringUtils2.isEmpty(thirdCategoryId)) {
            this.jsonItemCategoryId = "{ \"CategoryInfo\": [" +
                    "{" +
                    "\"FirstCategoryId\":\"" + firstCategoryId + "\"," +
                    "\"SecondCategoryId\":\"" + secondCategoryId + "\"," +
                    "\"ThirdCategoryId\":\"" + thirdCategoryId + "\"" +
                    "}" +
                    "]}";
        }
        else if (StringUtils2.isEmpty(thirdCategoryId)) {
            // Reached whenever the third id is empty and the first test failed. The first and
            // second ids are copied as given here even if one of them is empty too; they are not
            // replaced by "0".
            this.jsonItemCategoryId = "{ \"CategoryInfo\": [" +
                    "{" +
                    "\"FirstCategoryId\":\"" + firstCategoryId + "\"," +
                    "\"SecondCategoryId\":\"" + secondCategoryId + "\"," +
                    "\"ThirdCategoryId\":\"" + "0" + "\"" +
                    "}" +
                    "]}";
        }
        else{
            // Reached only when the third id is non-empty but an earlier id is empty. For example,
            // ids "5", an empty second id and "7" give First "5", Second "0", Third "0", and "7"
            // is dropped. If the second id is present, the first must be the empty one, so all
            // three are sent as "0".
            this.jsonItemCategoryId = StringUtils2.isEmpty(secondCategoryId) ? "{ \"CategoryInfo\": [" +
                    "{" +
                    "\"FirstCategoryId\":\"" + firstCategoryId + "\"," +
                    "\"SecondCategoryId\":\"" + "0" + "\"," +
                    "\"ThirdCategoryId\":\"" + "0" + "\"" +
                    "}" +
                    "]}" : "{ \"CategoryInfo\": [" +
                    "{" +
                    "\"FirstCategoryId\":\"" + "0" + "\"," +
                    "\"SecondCategoryId\":\"" + "0" + "\"," +
                    "\"ThirdCategoryId\":\"" + "0" + "\"" +
                    "}" +
                    "]}";
        }
    }
}

/*
 * Holds three store arrays and two store totals. The totals are stored as strings and converted to
 * int on each read through NumberUtils.toInt, while the arrays are returned as they were stored.
 */
package app.zalletix.a15998.model.javabean.found;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * Not Serializable, unlike FoundNewBean.
 */
public class FoundBean {

    /**
     * The arrays are kept and returned by reference, so writing into a returned array changes this
     * bean.
     */
    private SubbranchInfoBean[] storeList;
    private String storeTotal;
    private CollectStoreBean[] myAddStoreList;
    private String myStoreTotal;

    private RecommendStoreBean[] myFavorStoreList;

    public SubbranchInfoBean[] getStoreList() {
        return storeList;
    }

    public void setStoreList(SubbranchInfoBean[] storeList) {
        this.storeList = storeList;
    }

    /**
     * The conversion runs on every call, and the raw string is never exposed. What null or
     * non-numeric text yields is up to NumberUtils.toInt.
     */
    public int getStoreTotal() {
        return NumberUtils.toInt(storeTotal);
    }

    public void setStoreTotal(String storeTotal) {
        this.storeTotal = storeTotal;
    }

    public CollectStoreBean[] getMyAddStoreList() {
        return myAddStoreList;
    }

    public void setMyAddStoreList(CollectStoreBean[] myAddStoreList) {
        this.myAddStoreList = myAddStoreList;
    }

    public int getMyStoreTotal() {
        return NumberUtils.toInt(myStoreTotal);
    }

    public void setMyStoreTotal(String myStoreTotal) {
        this.myStoreTotal = myStoreTotal;
    }

    public RecommendStoreBean[] getMyFavorStoreList() {
        return myFavorStoreList;
    }

    public void setMyFavorStoreList(RecommendStoreBean[] myFavorStoreList) {
        this.myFavorStoreList = myFavorStoreList;
    }
}

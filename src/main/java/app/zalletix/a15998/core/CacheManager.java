/*
 * Keeps user data in local storage through LitePal's DataSupport: per-customer search history
 * rows, one customer info row and one goods cache row that holds two JSON strings. Callers reach
 * it through the lazily built singleton. The customer info and goods save paths delete every row
 * of their table before inserting, so each of those tables holds at most one row, and reads take
 * it with findFirst. clearUserCache empties both single-row tables and, when asked and a user is
 * logged in, removes all of that customer's search history.
 */
package app.zalletix.a15998.core;

import android.util.SparseArray;

import app.zalletix.a15998.model.javabean.cache.GoodsCacheBean;
import app.zalletix.a15998.model.javabean.cache.SearchHistoryBean;
import app.zalletix.a15998.model.javabean.customer.NewCustomerMineInfoBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * @Title 缓存管理类
 */

public class CacheManager {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each building an instance.
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清空数据用户缓存
     *
     * @param cleanSearch 是否要清空搜索缓存
     */
    public void clearUserCache(boolean cleanSearch) {
        // Passing 0 as pageFlag takes the <= 0 branch of deleteSearchHistoryByType, which deletes
        // every search type for this customer.
        if (cleanSearch && AppSession.currentUser != null) {
            deleteSearchHistoryByType(AppSession.getCustomerId(), 0);
        }
        DataSupport.deleteAll(NewCustomerMineInfoBean.class);
        DataSupport.deleteAll(GoodsCacheBean.class);
    }

    /**
     * 查询搜索历史
     */
    public List<SearchHistoryBean> getSearchHistory(int customerId, int pageFlag) {
        // Ids and flags are bound as strings, and "id desc" puts the newest rows first because
        // later inserts get larger ids.
        return DataSupport.where("customerId = ? and searchType = ?", customerId + "", pageFlag + "")
                .order("id desc").find(SearchHistoryBean.class);
    }

    /**
     * 保存搜索历史
     */
    public void saveSearchHistory(String text, int customerId, int pageFlag) {
        // The delete filters on text only, not searchType, so an earlier row with the same text of
        // any type is removed and the repeat moves to the top of the id-desc list.
        deleteSearchHistory(customerId, text);

        SearchHistoryBean bean = new SearchHistoryBean();
        bean.setCustomerId(customerId + "");
        bean.setSearchTime(System.currentTimeMillis() + "");
        bean.setSearchType(pageFlag + "");
        bean.setSearchText(text);
        bean.saveThrows();
    }

    /**
     * 删除当前搜索历史
     */
    public void deleteSearchHistory(int customerId, String searchText) {
        DataSupport.deleteAll(SearchHistoryBean.class, "customerId = ? and searchText = ?", customerId + "", searchText);
    }

    /**
     * 删除某一个列表的所有历史
     */
    public void deleteSearchHistoryByType(int customerId, int pageFlag) {
        // Zero or negative means every type, so 0 clears all of the customer's history, while 3
        // deletes only rows whose searchType is "3".
        if (pageFlag <= 0) {
            DataSupport.deleteAll(SearchHistoryBean.class, "customerId = ?", customerId + "");
        } else {
            DataSupport.deleteAll(SearchHistoryBean.class, "customerId = ? and searchType = ?", customerId + "", pageFlag + "");
        }
    }

    /**
     * 保存用户信息
     */
    public void saveCustomerInfo(NewCustomerMineInfoBean customerInfo) {
        // A null argument leaves the existing row in place.
        if (customerInfo == null) {
            return;
        }
        DataSupport.deleteAll(NewCustomerMineInfoBean.class);
        customerInfo.saveThrows();
    }

    public void updateStoreId(String storeId) {
        NewCustomerMineInfoBean bean = getCustomerInfo();
        // With no cached customer row, the new storeId is not stored anywhere.
        if (bean != null) {
            bean.setStoreId(storeId);
            DataSupport.deleteAll(NewCustomerMineInfoBean.class);
            // clearSavedState makes LitePal treat the bean as unsaved, so saveThrows inserts a new
            // row rather than updating the row that deleteAll just removed.
            bean.clearSavedState();
            bean.saveThrows();
        }
    }

    /**
     * 读取客户信息
     */
    public NewCustomerMineInfoBean getCustomerInfo() {
        return DataSupport.findFirst(NewCustomerMineInfoBean.class);
    }

    /**
     * 保存商品信息
     */
    public void saveGoodsCache(JSONObject goodsBean, JSONObject goodsTypeBean) {
        // If either object is null, the previous cache is kept.
        if (goodsBean == null || goodsTypeBean == null) {
            return;
        }
        DataSupport.deleteAll(GoodsCacheBean.class);
        GoodsCacheBean cacheBean = new GoodsCacheBean();
        cacheBean.setGoods(goodsBean.toString());
        cacheBean.setGoodsType(goodsTypeBean.toString());
        cacheBean.saveThrows();
    }

    /**
     * 获取商品缓存
     */
    public SparseArray<JSONObject> getGoodsCache() {
        SparseArray<JSONObject> cacheDatas = new SparseArray<>();
        // Key 0 holds the goods JSON and key 1 the goods type JSON; with no row the array comes
        // back empty.
        GoodsCacheBean goodsCacheBean = DataSupport.findFirst(GoodsCacheBean.class);
        if (goodsCacheBean != null) {
            try {
                // If parsing fails, the array may hold only key 0 or nothing, because the
                // exception ends both puts.
                cacheDatas.put(0, new JSONObject(goodsCacheBean.getGoods()));
                cacheDatas.put(1, new JSONObject(goodsCacheBean.getGoodsType()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cacheDatas;
    }
}

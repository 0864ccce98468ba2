/*
 * Helpers that read and rewrite the selection state of a three-level cart tree: store carts
 * (ShopCartBean), their activity groups, and goods items. Stores whose trade type is above
 * BONDED_GOODS (failure and not-supported goods) are skipped by most list-level methods. Selection
 * is kept as the string "1" or "0" on each item and can be saved into a SparseArray keyed by the
 * numeric cart item id, then written back after a reload. Other methods join selected ids into
 * comma lists, build the submit JSON, and copy full-reduction promotion texts onto matching
 * activity groups.
 */
package app.zalletix.a15998.view.shopcart;

import android.util.SparseArray;

import app.zalletix.a15998.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartAmountActivityBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartSubmitBean;

import com.alibaba.fastjson.JSON;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车
 */

public class ShopCartDataModel {

    private static final String TAG = "ShopCartDataModel";

    /**
     * The constructor is private, and the single instance is created when SingletonHolder is first
     * loaded by getInstance. The class keeps no cart state, so every method works only on the
     * arguments it receives.
     */
    private ShopCartDataModel() {
    }
    public static ShopCartDataModel getInstance() {
        return SingletonHolder.INSTANCE;
    }
    static class SingletonHolder{
        private static ShopCartDataModel INSTANCE = new ShopCartDataModel();
    }

    /**
     * 是否有任意一个选中（除失效商品）
     */
    public boolean hasAnySelected(List<ShopCartBean> shopCartBeen) {
        //循环一级列表，判断有无选中，若选中跳出两层循环
        for (ShopCartBean shopCartBean : shopCartBeen) {
            //过滤失效商品
            if (shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS) {
                //循环二级
                for (ShopCartActivityBean shopCartActivityBean : shopCartBean.getCartActivityItemList()) {
                    //循环商品
                    for (ShopCartGoodsBean goodsBean : shopCartActivityBean.getCartItemList()) {
                        // Returns at the first selected item. Stores of trade type 4 or 5 are
                        // skipped, so a selected invalid item does not count.
                        if (goodsBean.getIsSelected()) {
                            return true;
                        }
                    }
                }
            }
        }
        // An empty list, or one with no selected item in any valid store, gives false.
        return false;
    }

    /**
     * 根据购物车返回是否有选中商品
     */
    public boolean hasSelectedGoods(ShopCartBean shopCartBean) {
        //循环二级
        for (ShopCartActivityBean shopCartActivityBean : shopCartBean.getCartActivityItemList()) {

            //循环商品
            for (ShopCartGoodsBean goodsBean : shopCartActivityBean.getCartItemList()) {
                // Unlike hasAnySelected, this does not check the store's trade type.
                if (goodsBean.getIsSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否包含非失效商品
     */
    public boolean hasNormalGoods(ShopCartRequestBean shopCartRequestBean) {
        // A null request or an empty store list gives false.
        if (shopCartRequestBean == null) {
            return false;
        }
        List<ShopCartBean> shoppingCart = shopCartRequestBean.getShoppingCartList();
        if (CollectionUtils.isEmpty(shoppingCart)) {
            return false;
        }
        for (ShopCartBean shop : shoppingCart) {
            // The items are not examined, so a valid store with no goods still counts.
            if (shop.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置所有选中(包括门店)
     */
    public void setAllSelected(boolean isSelected, ShopCartBean shopCartBean) {
        //循环二级
        for (ShopCartActivityBean shopCartActivityBean : shopCartBean.getCartActivityItemList()) {

            //循环商品
            for (ShopCartGoodsBean goodsBean : shopCartActivityBean.getCartItemList()) {
                // Stores the flag as "1" or "0"; getIsSelected reads it back as a boolean.
                goodsBean.setIsSelected(isSelected ? "1" : "0");
            }
            // The store flag is set inside the activity loop, so a store with no activity groups
            // keeps its previous flag. This overload applies to any store, whatever its trade
            // type.
            shopCartBean.setAllSelected(isSelected);
        }
    }

    /**
     * 设置所有选中（包括门店）
     */
    public void setAllSelected(boolean isSelected, List<ShopCartBean> shopCartBeen) {
        // A null or empty list does nothing. Invalid stores keep their item flags.
        if (!CollectionUtils.isEmpty(shopCartBeen)) {
            for (ShopCartBean shopCartBean : shopCartBeen) {
                //过滤失效商品
                if (shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS) {
                    setAllSelected(isSelected, shopCartBean);
                }
            }
        }
    }

    /**
     * 获取所有选中id
     */
    public void collectSelectedIds(List<ShopCartBean> shopCartBeen, SparseArray<String> sparseArray) {
        //根据后台返回的数据生成sparseArray
        if (!CollectionUtils.isEmpty(shopCartBeen)) {
            // Entries are only added, never removed, so clear the array first to capture just the
            // current selection. The key is the cart item id parsed to int, and the value is the
            // id string.
            for (ShopCartBean shopCartBean : shopCartBeen) {
                //过滤失效商品
                if (shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS) {
                    //循环二级
                    for (ShopCartActivityBean shopCartActivityBean : shopCartBean.getCartActivityItemList()) {
                        //循环商品
                        for (ShopCartGoodsBean goodsBean : shopCartActivityBean.getCartItemList()) {
                            if (goodsBean.getIsSelected()) {
                                sparseArray.put(NumberUtils.toInt(goodsBean.getItemCartId()), goodsBean.getItemCartId());
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 选中商品
     */
    public void restoreSelection(List<ShopCartBean> shopCartBeen, SparseArray<String> sparseArray) {

        //判断选中状态，还原选中商品
        if (!CollectionUtils.isEmpty(shopCartBeen)) {
            // Example: if the array holds key 12, item "12" is set to "1". Item "15" is absent, so
            // get returns the default "" and it is set to "0". Every item of a valid store ends up
            // matching the array.
            for (ShopCartBean shopCartBean : shopCartBeen) {
                //过滤失效商品
                if (shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS) {
                    //循环二级
                    for (ShopCartActivityBean shopCartActivityBean : shopCartBean.getCartActivityItemList()) {
                        //循环商品
                        for (ShopCartGoodsBean goodsBean : shopCartActivityBean.getCartItemList()) {
                            //如果当前商品包含在sparseArray中，设置为选中，否则未选中
                            if (!StringUtils2.isEmpty(sparseArray.get(NumberUtils.toInt(goodsBean.getItemCartId()), ""))) {
                                goodsBean.setIsSelected("1");
                            } else {
                                goodsBean.setIsSelected("0");
                            }
                        }
                    }
                    // Recomputes the store flag from the item flags just written. A store with no
                    // activity groups comes out as all selected.
                    shopCartBean.setAllSelected(isAllSelected(shopCartBean));
                }
            }
        }
    }

    /**
     * 获取气购物车选中的Ids
     */
    public void collectSelectedIds(ShopCartBean shopCartBean, SparseArray<String> sparseArray) {
        //过滤失效商品
        if (shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS) {
            //循环二级
            for (ShopCartActivityBean shopCartActivityBean : shopCartBean.getCartActivityItemList()) {
                //循环商品
                for (ShopCartGoodsBean goodsBean : shopCartActivityBean.getCartItemList()) {
                    if (goodsBean.getIsSelected()) {
                        // Uses the same keying as the list overload. A store of trade type 4 or 5
                        // adds nothing.
                        sparseArray.put(NumberUtils.toInt(goodsBean.getItemCartId()), goodsBean.getItemCartId());
                    }
                }
            }
        }
    }

    /**
     * 获取选中的商品id 连接字符
     */
    public String joinSelectedIds(ShopCartRequestBean shopCartRequestBean) {
        StringBuilder ids = new StringBuilder();
        // Stores are visited in list order, so the ids come out in cart order. The store list is
        // iterated without a null check.
        for (ShopCartBean shopCartBean : shopCartRequestBean.getShoppingCartList()) {
            //过滤失效商品
            if (shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS) {
                //循环二级
                for (ShopCartActivityBean shopCartActivityBean : shopCartBean.getCartActivityItemList()) {
                    //循环商品
                    for (ShopCartGoodsBean goodsBean : shopCartActivityBean.getCartItemList()) {
                        if (goodsBean.getIsSelected()) {
                            ids.append(goodsBean.getItemCartId() + ",");
                        }
                    }

                }
            }
        }
        // Strips the trailing comma. For example, items "12" and "15" build "12,15," and return
        // "12,15". No selected item returns "".
        return !StringUtils2.isEmpty(ids.toString()) ? ids.toString().substring(0, ids.toString().length() - 1) : "";
    }

    public String joinSelectedIds(ShopCartBean shopCartBean) {
        StringBuilder ids = new StringBuilder();
        //循环二级
        if (!CollectionUtils.isEmpty(shopCartBean.getCartActivityItemList())) {
            for (ShopCartActivityBean shopCartActivityBean : shopCartBean.getCartActivityItemList()) {
                //循环商品
                for (ShopCartGoodsBean goodsBean : shopCartActivityBean.getCartItemList()) {
                    if (goodsBean.getIsSelected()) {
                        ids.append(goodsBean.getItemCartId() + ",");
                    }
                }
            }
        }
        return !StringUtils2.isEmpty(ids.toString()) ? ids.toString().substring(0, ids.toString().length() - 1) : "";
    }

    public String joinAllIds(ShopCartBean shopCartBean) {
        StringBuilder ids = new StringBuilder();
        //循环二级
        for (ShopCartActivityBean shopCartActivityBean : shopCartBean.getCartActivityItemList()) {
            //循环商品
            for (ShopCartGoodsBean goodsBean : shopCartActivityBean.getCartItemList()) {
                // Adds every item, selected or not, with no trade-type check.
                ids.append(goodsBean.getItemCartId() + ",");
            }
        }

        return !StringUtils2.isEmpty(ids.toString()) ? ids.toString().substring(0, ids.toString().length() - 1) : "";
    }

    public boolean isAllSelected(List<ShopCartBean> shopCartBeen) {
        boolean isAllSelected = true;
        // A null or empty list counts as not all selected.
        if (CollectionUtils.isEmpty(shopCartBeen)) {
            return false;
        }
        //循环一级列表，有未全选的购物车则返回false
        for (ShopCartBean shopCartBean : shopCartBeen) {
            //过滤失效商品
            if (shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS) {
                //循环二级
                isAllSelected = isAllSelected(shopCartBean);
                if (!isAllSelected) {
                    // Returns false at the first valid store that has an unselected item.
                    return isAllSelected;
                }
            }
        }
        // Stays true when every store is invalid, because the loop then never changes the initial
        // value.
        return isAllSelected;
    }

    public boolean isAllSelected(ShopCartBean shopCartBean) {
        // An invalid store gives false. A valid store with no items gives true.
        if (shopCartBean.getCartItemTradeType() <= ShopCartConstValue.BONDED_GOODS) {
            //循环二级
            for (ShopCartActivityBean shopCartActivityBean : shopCartBean.getCartActivityItemList()) {
                //循环商品
                for (ShopCartGoodsBean goodsBean : shopCartActivityBean.getCartItemList()) {
                    if (!goodsBean.getIsSelected()) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 合并满减促销
     * @param shopCartBean
     */
    public ShopCartBean mergeAmountActivities(ShopCartBean shopCartBean) {
        //查找满减促销文案，放入对应活动中
        if (shopCartBean.getAmountBean() != null) {
            ShopCartAmountRequestBean amountBean = shopCartBean.getAmountBean();
            SparseArray<ShopCartAmountActivityBean> amountActivityBeanSparseArray = new SparseArray();
            for (ShopCartAmountActivityBean amountActivityBean : amountBean.getCartActivityItemList()) {
                // Indexes the promotion entries by activity type id. When two entries share an id,
                // the later one wins.
                amountActivityBeanSparseArray.put(NumberUtils.toInt(amountActivityBean.getCartActivityItemTypeId()), amountActivityBean);
            }
            // The amount bean's list is cleared after indexing, so each amount bean can be merged
            // only once.
            amountBean.setCartActivityItemList(null);
            for (ShopCartActivityBean activityBean : shopCartBean.getCartActivityItemList()) {
                // An activity group picks up the texts of the promotion entry whose type id parses
                // to the same int.
                ShopCartAmountActivityBean amountActivityBean = amountActivityBeanSparseArray.get(NumberUtils.toInt(activityBean.getCartActivityItemTypeId()));
                if (amountActivityBean != null) {
                    activityBean.setAmountActivityItemTitle(amountActivityBean.getCartActivityItemTitle());
                    activityBean.setAmountActivityItemSubTitle(amountActivityBean.getCartActivityItemSubTitle());
                    activityBean.setAmountActivityItemTips(amountActivityBean.getCartActivityItemTips());
                } else {
                    // Activity groups with no matching promotion are blanked, so texts from an
                    // earlier merge do not linger.
                    activityBean.setAmountActivityItemTitle("");
                    activityBean.setAmountActivityItemSubTitle("");
                    activityBean.setAmountActivityItemTips("");
                }
            }

        }

        // Returns the same instance it was given, changed in place.
        return shopCartBean;
    }

    /**
     * 清除满减促销关联商品文案
     */
    public void clearAmountInfo(ShopCartBean shopCartBean) {
        // Drops the promotion data and blanks the texts on every activity group, undoing
        // mergeAmountActivities.
        shopCartBean.setAmountBean(null);
        for (ShopCartActivityBean activityBean : shopCartBean.getCartActivityItemList()) {
            activityBean.setAmountActivityItemTitle("");
            activityBean.setAmountActivityItemSubTitle("");
            activityBean.setAmountActivityItemTips("");
        }

    }

    /**
     * 获取选中的商品
     *
     * @param shopCartBean
     */
    public List<ShopCartGoodsBean> getSelectedGoods(ShopCartBean shopCartBean) {
        // A new list on each call, ordered by activity group and then by item.
        List<ShopCartGoodsBean> goodsBeen = new ArrayList<>();
        for (ShopCartActivityBean activityBean : shopCartBean.getCartActivityItemList()) {
            for (ShopCartGoodsBean goodsBean : activityBean.getCartItemList()) {
                if (goodsBean.getIsSelected()) {
                    goodsBeen.add(goodsBean);
                }
            }
        }
        return goodsBeen;
    }


    /**
     * 获取已选中购物车json
     */
    public String getSubmitJson(ShopCartBean shopCartBean) {

        // With no id array, only items already flagged as selected are submitted.
        return buildSubmitJson(shopCartBean, null, true);

    }


    /**
     * 获取已选中购物车json
     */
    public String getSubmitJson(ShopCartBean shopCartBean, SparseArray<String> mSelectIdArray) {

        // With an id array, the array decides which items are submitted, and those items are also
        // flagged as selected.
        return buildSubmitJson(shopCartBean, mSelectIdArray, true);

    }

    public String buildSubmitJson(ShopCartBean shopCartBean, SparseArray<String> mSelectIdArray, boolean isSelected) {
        // A null store gives "".
        String submitJson = "";
        ShopCartSubmitBean shopCartSubmitBean;
        List<ShopCartSubmitBean.ItemCartId> itemCartIds;
        if (shopCartBean != null){
            shopCartSubmitBean = new ShopCartSubmitBean();
            itemCartIds = new ArrayList<>();
            for (ShopCartActivityBean activityBean : shopCartBean.getCartActivityItemList()) {
                for (ShopCartGoodsBean goodsBean : activityBean.getCartItemList()) {

                    //如果mSelectIdArray为空，则根据是否选择来区别是否加入
                    if (mSelectIdArray == null){
                        if (goodsBean.getIsSelected()){
                            ShopCartSubmitBean submitBean = new ShopCartSubmitBean();
                            // ItemCartId is an inner class, so it needs an outer
                            // ShopCartSubmitBean instance. A throwaway one is created for each
                            // item.
                            ShopCartSubmitBean.ItemCartId itemCartId = submitBean.new ItemCartId();
                            itemCartId.setItemCartId(goodsBean.getItemCartId());
                            itemCartIds.add(itemCartId);
                        }
                    }else {
                        // Uses the same membership test as restoreSelection, where a missing key
                        // returns "".
                        if (!StringUtils2.isEmpty(mSelectIdArray.get(NumberUtils.toInt(goodsBean.getItemCartId()), ""))) {
                            ShopCartSubmitBean submitBean = new ShopCartSubmitBean();
                            ShopCartSubmitBean.ItemCartId itemCartId = submitBean.new ItemCartId();
                            itemCartId.setItemCartId(goodsBean.getItemCartId());

                            if (isSelected) {
                                // This changes the cart model itself. Items not in the array keep
                                // their current flags.
                                goodsBean.setIsSelected("1");
                            }
                            itemCartIds.add(itemCartId);
                        }
                    }

                }
                // The same list instance is set again after each activity group. With no activity
                // groups it is never set.
                shopCartSubmitBean.setItemCartIds(itemCartIds);
            }

            submitJson = JSON.toJSONString(shopCartSubmitBean);

            if (CollectionUtils.isEmpty(shopCartSubmitBean.getItemCartIds())){
                // No matching ids gives "" rather than a JSON object.
                submitJson = "";
            }else {
                if (submitJson.contains("itemCartIds")) {
                    // Renames the list key to ItemCartIds. String.replace changes every occurrence
                    // of that text in the JSON.
                    submitJson = submitJson.replace("itemCartIds", "ItemCartIds");
                }
            }
        }
        return submitJson;
    }
}

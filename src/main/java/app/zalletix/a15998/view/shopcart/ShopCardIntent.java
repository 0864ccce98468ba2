/*
 * String key constants for cart screen options: business and store ids, region code, sort type, a
 * default-address flag, and flags for the page the cart was opened from.
 */
package app.zalletix.a15998.view.shopcart;

public interface ShopCardIntent {
    String BUSINESS_ID = "businessId";
    /**
     * 门店id
     */
    String STORE_ID = "storeId";
    /**
     * 区域代码
     */
    String REGION_CODE = "RegionCode";
    String SORT_TYPE = "sortType";


    String IS_FROM_ARRIVE_SHOP_PAGE = "isFromArriveShopPage";

    /**
     * 是否从次日达页面跳转过来的
     */
    String IS_FROM_NEXT_DAY_PAGE = "isFromNextDayPage";
    String IS_DEFAULT_ADDRESS = "isDefaultAddress";

    /**
     * 是否从极速达进入购物车
     */
    String IS_FROM_FAST_SEND_PAGE = "isFromFastSendPage";
}

/*
 * Contract for receiving the map search result bean the user clicked.
 */
package app.zalletix.a15998.view.customer.addressmanage;

import app.zalletix.a15998.model.javabean.found.MapInfoBean;

/**
 * description: 地图搜索配送地址搜索列表点击回调
 */
public interface MapSearchListClickedCallback {
    void clickMapSearchItemCallback(MapInfoBean mapInfoBean);
}

/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): aop.model.ReplyBarItem, a button added to the chat reply bar. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.aop.model;

public class ReplyBarItem {

    private int mItemId;
    private int mItemImageRes;
    private String mItemLabel;

    public int getItemId() {
        return mItemId;
    }

    public void setItemId(int itemId) {
        mItemId = itemId;
    }

    public void setItemImageRes(int itemImageRes) {
        mItemImageRes = itemImageRes;
    }

    public void setItemLabel(String itemLabel) {
        mItemLabel = itemLabel;
    }
}

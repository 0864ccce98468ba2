/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): contact.IYWContact, a chat user. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.contact;

public interface IYWContact {

    String getUserId();

    String getAppKey();

    String getAvatarPath();

    String getShowName();
}

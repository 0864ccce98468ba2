/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): contact.IYWContactService, looks up chat
 * users.
 */
package com.alibaba.mobileim.contact;

public interface IYWContactService {

    IYWContact getWXIMContact(String userId);
}

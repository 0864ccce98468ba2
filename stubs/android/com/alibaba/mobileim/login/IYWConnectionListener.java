/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): login.IYWConnectionListener, told when the chat connection drops or comes back. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.login;

public interface IYWConnectionListener {

    void onDisconnect(int code, String info);

    void onReConnecting();

    void onReConnected();
}

/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): aop.model.GoodsInfo, goods shown for a link in a chat. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.aop.model;

public class GoodsInfo {
}

/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): aop.Pointcut, the place in the chat screens a customisation is bound to. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.aop;

public class Pointcut {
}

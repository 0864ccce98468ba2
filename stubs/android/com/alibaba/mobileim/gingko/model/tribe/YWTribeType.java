/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): gingko.model.tribe.YWTribeType, the kind of a tribe. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.gingko.model.tribe;

public enum YWTribeType {
    CHATTING_TRIBE
}

/*
 * Holds a result code and message, both set once in the constructor.
 */
package com.mirivel.ojajd.bean.eventbus;

/**
 * 首页验证好友关系的结果，只带 code 和 message
 */
public class HomeIsFriendEvent {

    private int code;
    private String message;

    public HomeIsFriendEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

/*
 * A mutable result filled through setters. success() is true only for code 0, and an int field
 * defaults to 0, so an instance whose code was never set also reports success.
 */
package com.mirivel.ojajd.bean.eventbus;

/**
 * 好友页请求好友位置的结果（code、message）。不是 ApiResponse，也与 RequestLocationHomeEvent 无继承关系，各自只到自己的接收者。
 */
public class RequestLocationEvent {

    private int code;
    private String message;

    public boolean success() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * A base response holding a code and a message; the setters return this for chaining. success()
 * checks only for code 0, so an instance whose code was never set counts as success.
 */
package com.mirivel.ojajd.net.net;

/**
 * 接口返回：code 为 0 表示成功，900 表示登录已失效
 */
public class ApiResponse {

    private int code;
    private String message;

    public boolean success() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ApiResponse setCode(int code) {
        this.code = code;
        return this;
    }

    public ApiResponse setMessage(String message) {
        this.message = message;
        return this;
    }

}

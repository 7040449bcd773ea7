/*
 * A result head made of a code string and a message string; the setters return this for chaining.
 * A new head has both fields null, so it does not count as success until its code is set to "0".
 */
package com.mirivel.ojajd.net;

/**
 * 结果头：resultCode 为 "0" 表示成功
 */
public class ResponseHeadBean {

    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public ResponseHeadBean setResultCode(String resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public ResponseHeadBean setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
        return this;
    }
}

/*
 * Holds a result string and a success flag, each set through a setter that returns this for
 * chaining; the result stays null until setResult is called.
 */
package com.mirivel.ojajd.bean.eventbus;

/**
 * Like PayEvent, success defaults to false until setSuccess(true) is called.
 */
public class PayResultEvent {

    private String result;
    private boolean success;

    public String getResult() {
        return result;
    }


    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}

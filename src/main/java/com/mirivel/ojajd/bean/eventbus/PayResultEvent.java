package com.mirivel.ojajd.bean.eventbus;

/**
 * Like PayEvent, succes defaults to false until setSucces(true) is called.
 */
public class PayResultEvent {

    private String result;
    private boolean succes;

    public String getResult() {
        return result;
    }


    public boolean isSucces() {
        return succes;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }

    public PayResultEvent setSucces(boolean succes) {
        this.succes = succes;
        return this;
    }
}

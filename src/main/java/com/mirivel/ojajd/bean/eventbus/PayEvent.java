package com.mirivel.ojajd.bean.eventbus;

/**
 * Fluent payment outcome; success stays false unless setSuccess(true) is called, so an unset
 * event reads as failure.
 */
public class PayEvent {

    private String msg;
    private String orderNo;
    private boolean success;


    public String getMsg() {
        return msg;
    }



    public String getOrderNo() {
        return orderNo;
    }

    public boolean isSuccess() {
        return success;
    }


    public PayEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PayEvent setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PayEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}

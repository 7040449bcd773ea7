package com.mirivel.ojajd.bean.eventbus;

/**
 * Fluent payment outcome; succesed stays false unless setSuccesed(true) is called, so an unset
 * event reads as failure.
 */
public class PayEvent {

    private String msg;
    private String orderNo;
    private boolean succesed;


    public String getMsg() {
        return msg;
    }



    public String getOrderNo() {
        return orderNo;
    }

    public boolean isSuccesed() {
        return succesed;
    }


    public PayEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PayEvent setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PayEvent setSuccesed(boolean succesed) {
        this.succesed = succesed;
        return this;
    }
}

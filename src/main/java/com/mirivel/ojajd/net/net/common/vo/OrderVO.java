/*
 * Order status as reported by the server, one of four payment states.
 */
package com.mirivel.ojajd.net.net.common.vo;

/**
 * 订单状态
 */
public class OrderVO {

    private PayStatus payStatus;

    public PayStatus getPayStatus() {
        return payStatus;
    }

    public enum PayStatus {
        PENDING, PAID, REFUNDED, CLOSED
    }

}

/*
 * Body for orderStatus carrying the order number to look up.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 查询订单
 */
public class OrderStatusDto extends BaseDto {

    /**
     * 订单号
     */
    public String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }

}

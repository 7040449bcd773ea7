/*
 * Request body for confirming an order: product id, payment channel and phone number. The values
 * are set only through the constructor, and the class has no getters.
 */
package com.mirivel.ojajd.net.net.common.dto;

import com.mirivel.ojajd.net.net.constants.PayTypeEnum;

/**
 * 确认订单
 */
public class ConfirmOrderDto extends BaseDto {

    private long productId;
    private PayTypeEnum payType;
    private String phoneNumber;

    public ConfirmOrderDto(long productId, PayTypeEnum payType, String phoneNumber) {
        this.productId = productId;
        this.payType = payType;
        this.phoneNumber = phoneNumber;
    }

}

/*
 * Payment channels sent when confirming an order.
 */
package com.mirivel.ojajd.net.net.constants;

/**
 * 支付方式
 */
public enum PayTypeEnum {
    ALIPAY_APP, WXPAY_APP
}

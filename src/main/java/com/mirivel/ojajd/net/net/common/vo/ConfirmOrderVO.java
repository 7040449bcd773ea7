/*
 * Result of confirming an order: the order number plus the parameters a payment client needs.
 * orderString is the Alipay field, and the fields from appId to sign are the WeChat Pay fields, so
 * usually only one group is filled. The class is read-only and has getters only.
 */
package com.mirivel.ojajd.net.net.common.vo;

/**
 * 确认订单结果：订单号及交给支付客户端的参数
 */
public class ConfirmOrderVO {

    private String orderNo;
    /**
     * 支付宝订单串
     */
    private String orderString;
    /**
     * 微信支付参数
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderString() {
        return orderString;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

}

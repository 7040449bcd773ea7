/*
 * Body for sendSmsCode carrying the phone number that receives the registration code.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 发送注册短信验证码
 */
public class SendSmsCodeDto extends BaseDto{
    private String phoneNumber;

    public SendSmsCodeDto(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}

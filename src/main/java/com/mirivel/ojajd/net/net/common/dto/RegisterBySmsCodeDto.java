/*
 * Request body for registering with an SMS code: user name, password and code. The values are set
 * only through the constructor.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 通过短信验证码注册
 */
public class RegisterBySmsCodeDto extends BaseDto {

    private String userName;
    private String password;
    private String smsCode;

    public RegisterBySmsCodeDto(String userName, String password, String smsCode) {
        this.userName = userName;
        this.password = password;
        this.smsCode = smsCode;
    }

}

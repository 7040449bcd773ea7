/*
 * Request body holding a user name and password. The values are set only through the constructor.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 注册/登录
 */
public class RegisterUserDto extends BaseDto {

    private String userName;
    private String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

}

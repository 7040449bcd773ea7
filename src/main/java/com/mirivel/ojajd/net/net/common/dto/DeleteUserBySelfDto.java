/*
 * Body for deleteUserBySelf carrying the account password, fixed at construction.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 注销用户
 */
public class DeleteUserBySelfDto extends BaseDto{
    private String password;

    public DeleteUserBySelfDto(String password) {
        this.password = password;
    }
}

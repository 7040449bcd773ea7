package com.mirivel.ojajd.net.net.common.dto;

/**
 * 修改密码
 */
public class ChangePasswordDto extends BaseDto {
}

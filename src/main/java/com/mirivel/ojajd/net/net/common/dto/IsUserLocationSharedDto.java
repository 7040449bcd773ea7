/*
 * Body for isUserLocationShared naming the user whose sharing flag comes back as a Boolean.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 查看好友是否共享位置
 */
public class IsUserLocationSharedDto extends BaseDto {

    private String queryUserName;

    public IsUserLocationSharedDto(String queryUserName) {
        this.queryUserName = queryUserName;
    }

}

/*
 * Names another user and is sent by both lastLocation and updateLocationTime; the setter returns
 * this for chaining.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 最后位置
 */
public class LastLocationDto extends BaseDto {

    private String otherUserName;

    public String getOtherUserName() {
        return otherUserName;
    }

    public LastLocationDto setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
        return this;
    }

}

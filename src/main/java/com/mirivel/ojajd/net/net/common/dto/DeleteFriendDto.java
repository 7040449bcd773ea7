/*
 * Body for deleteFriend that names the friend to remove; the setter returns this for chaining.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 删除好友接口
 */
public class DeleteFriendDto extends BaseDto {

    public String otherUserName;

    public String getOtherUserName() {
        return otherUserName;
    }

    public DeleteFriendDto setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
        return this;
    }

}

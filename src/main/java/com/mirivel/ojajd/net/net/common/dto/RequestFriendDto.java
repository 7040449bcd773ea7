/*
 * Body sent by both isNotFriend and requestFriend: the target user plus two remarks, one for the
 * friend entry and one for the request itself.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 添加好友
 */
public class RequestFriendDto extends BaseDto {

    /**
     * All three start as null; each setter returns this, so a request can be built in one chain.
     */
    private String friendRemark;
    private String otherUserName;
    private String requestRemark;

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public String getRequestRemark() {
        return requestRemark;
    }

    public RequestFriendDto setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
        return this;
    }

    /**
     * The same field identifies the target user in both isNotFriend and requestFriend.
     */
    public RequestFriendDto setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
        return this;
    }

    public RequestFriendDto setRequestRemark(String requestRemark) {
        this.requestRemark = requestRemark;
        return this;
    }

}

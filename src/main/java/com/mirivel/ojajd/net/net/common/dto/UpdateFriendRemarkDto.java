/*
 * Body for updateRemark that names the friend by user name and gives the new remark; each setter
 * returns this for chaining.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 修改备注
 */
public class UpdateFriendRemarkDto extends BaseDto {

    /**
     * Both fields start as null until their setters are called, so an unset remark is sent as
     * null.
     */
    private String friendRemark;
    private String otherUserName;

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public UpdateFriendRemarkDto setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
        return this;
    }

    public UpdateFriendRemarkDto setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
        return this;
    }

}

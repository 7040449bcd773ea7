/*
 * Carries a request for a friend's location with the same four fields as
 * ReplyAskForFriendLocationMsg, but as a separate type, so one can't be passed where the other is
 * expected.
 */
package com.mirivel.ojajd.bean;

/**
 * 申请/发起获取好友位置请求
 */

public class RequestAskForFriendLocationMsg {
    /**
     * Boxed, so null is possible, and unboxing it unchecked throws a NullPointerException.
     */
    private Boolean agreement;
    private String friendRemark;
    private String friendUserName;
    /**
     * An int that reads 0 when never set.
     */
    private int requestCode;

    public Boolean getAgreement() {
        return agreement;
    }


    public String getFriendRemark() {
        return friendRemark;
    }

    public String getFriendUserName() {
        return friendUserName;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setAgreement(Boolean agreement) {
        this.agreement = agreement;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public void setFriendUserName(String friendUserName) {
        this.friendUserName = friendUserName;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}

/*
 * Carries a reply to a friend location request: whether it was agreed, the friend's remark and
 * user name, and a request code.
 */
package com.mirivel.ojajd.bean;

/**
 * 回复获取好友位置请求
 */

public class ReplyAskForFriendLocationMsg {
    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing it in a condition
     * without a null check throws a NullPointerException.
     */
    private Boolean agreement;
    private String friendRemark;
    private String friendUserName;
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

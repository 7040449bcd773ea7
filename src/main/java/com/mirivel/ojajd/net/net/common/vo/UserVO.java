/*
 * A friend entry: the friend's user name and the optional remark.
 */
package com.mirivel.ojajd.net.net.common.vo;

/**
 * 好友信息
 */
public class UserVO {

    private String userName;
    /**
     * 好友备注
     */
    private String friendRemark;

    public String getUserName() {
        return userName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

}

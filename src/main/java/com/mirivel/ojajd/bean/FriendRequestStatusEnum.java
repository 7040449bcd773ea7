/*
 * Lists the three states a friend request can be in, each carrying a display label.
 */
package com.mirivel.ojajd.bean;

/**
 * 提出请求状态枚举
 *
 */

public enum FriendRequestStatusEnum {
    PENDING("待处理"),
    ACCEPT("已接受"),
    DENIED("已拒绝");

    private String desc;

    FriendRequestStatusEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Changes the label on the shared constant, so every user of that constant sees it.
     */
    public FriendRequestStatusEnum setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}

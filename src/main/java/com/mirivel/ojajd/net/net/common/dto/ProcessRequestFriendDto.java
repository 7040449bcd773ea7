/*
 * Body for processRequest giving the id of a friend request and whether to accept it.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 接受/拒绝好友
 */
public class ProcessRequestFriendDto extends BaseDto {

    /**
     * Public fields with chaining setters; an unset requestId stays 0 and an unset accept stays
     * false.
     */
    public long requestId;
    public boolean accept;

    public long getRequestId() {
        return requestId;
    }

    public boolean isAccept() {
        return accept;
    }

    public ProcessRequestFriendDto setAccept(boolean accept) {
        this.accept = accept;
        return this;
    }

    public ProcessRequestFriendDto setRequestId(long requestId) {
        this.requestId = requestId;
        return this;
    }

}

/*
 * Body for processRequestTwoWay, like ProcessRequestFriendDto but with an extra remark, all set in
 * the constructor.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 处理双向请求
 */
public class ProcessRequestFriendTwoWayDto extends BaseDto {

    public long requestId;
    public boolean accept;
    public String remark;

    public ProcessRequestFriendTwoWayDto(long requestId, boolean accept, String remark) {
        this.requestId = requestId;
        this.accept = accept;
        this.remark = remark;
    }

}

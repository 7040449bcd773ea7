/*
 * Paging body shared by the three friend-list calls and both request-list calls; pageIndex stays 0
 * unless set.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 好友列表接口
 */
public class FriendListDto extends BaseDto {

    private int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public FriendListDto setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

}

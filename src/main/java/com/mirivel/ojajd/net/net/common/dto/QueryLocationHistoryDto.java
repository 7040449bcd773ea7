/*
 * Body for history that picks a user, a day and a page of location history; each setter returns
 * this, so a query can be built in one chain.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 好友位置历史
 */
public class QueryLocationHistoryDto extends BaseDto {

    /**
     * The Strings start as null and pageIndex as 0 until set, so an unset page asks for index 0.
     */
    private String day;
    private String otherUserName;
    private int pageIndex;

    public String getDay() {
        return day;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public QueryLocationHistoryDto setDay(String day) {
        this.day = day;
        return this;
    }

    public QueryLocationHistoryDto setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
        return this;
    }

    public QueryLocationHistoryDto setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

}

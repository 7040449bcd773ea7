/*
 * Body for emergencyContactList holding a page index, which stays 0 unless setPageIndex is called.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 紧急联系人接口
 */
public class EmergencyContactListDto extends BaseDto{

    private int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public EmergencyContactListDto setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

}

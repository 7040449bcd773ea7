/*
 * Holds a list of SosInfoVO entries with a total page count; both setters return this so calls
 * chain, and sosList stays null and totalPage 0 until set.
 */
package com.mirivel.ojajd.bean.eventbus;

import com.mirivel.ojajd.net.net.common.vo.SosInfoVO;

import java.util.List;

public class SosListEvent {
    private List<SosInfoVO> sosList;
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }


    public List<SosInfoVO> getSosList() {
        return sosList;
    }

    public SosListEvent setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }

    public SosListEvent setSosList(List<SosInfoVO> sosList) {
        this.sosList = sosList;
        return this;
    }
}

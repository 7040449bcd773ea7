package com.mirivel.ojajd.bean.eventbus;

import com.mirivel.ojajd.net.net.common.vo.UserVO;

import java.util.List;

/**
 * Carries one page of UserVO results plus totalPage; setters return this so both can be set in one
 * chained expression.
 */
public class EmergencyContactListEvent {

    private List<UserVO> jPushBeanList;
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }



    public List<UserVO> getjPushBeanList() {
        return jPushBeanList;
    }

    public EmergencyContactListEvent setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }

    public EmergencyContactListEvent setjPushBeanList(List<UserVO> jPushBeanList) {
        this.jPushBeanList = jPushBeanList;
        return this;
    }
}

package com.mirivel.ojajd.bean.eventbus;

import com.mirivel.ojajd.net.net.common.vo.UserVO;

import java.util.List;

/**
 * Same shape as EmergencyContactListEvent but a distinct class, so subscribers to one never
 * receive the other.
 */
public class FriendEmergencyContactListEvent {

    private List<UserVO> jPushBeanList;
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }



    public List<UserVO> getjPushBeanList() {
        return jPushBeanList;
    }

    public FriendEmergencyContactListEvent setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }

    public FriendEmergencyContactListEvent setjPushBeanList(List<UserVO> jPushBeanList) {
        this.jPushBeanList = jPushBeanList;
        return this;
    }
}

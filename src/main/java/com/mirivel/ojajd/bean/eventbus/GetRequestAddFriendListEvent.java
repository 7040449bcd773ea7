/*
 * Holds a list of JPushBean entries and a total page count; both setters return this so calls
 * chain off construction, and unset fields read as null and 0.
 */
package com.mirivel.ojajd.bean.eventbus;

import com.mirivel.ojajd.bean.JPushBean;

import java.util.List;

public class GetRequestAddFriendListEvent {

    private List<JPushBean> jPushBeanList;
    private int totalPage;


    public int getTotalPage() {
        return totalPage;
    }


    public List<JPushBean> getjPushBeanList() {
        return jPushBeanList;
    }

    public GetRequestAddFriendListEvent setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }

    public GetRequestAddFriendListEvent setjPushBeanList(List<JPushBean> jPushBeanList) {
        this.jPushBeanList = jPushBeanList;
        return this;
    }
}

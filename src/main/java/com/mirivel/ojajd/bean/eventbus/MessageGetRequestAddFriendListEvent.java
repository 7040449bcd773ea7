/*
 * Holds a list of JPushBean entries together with a total page count; both setters return this so
 * they chain, and the fields read as null and 0 until set.
 */
package com.mirivel.ojajd.bean.eventbus;

import com.mirivel.ojajd.bean.JPushBean;

import java.util.List;

public class MessageGetRequestAddFriendListEvent {

    private List<JPushBean> jPushBeanList;
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }



    public List<JPushBean> getjPushBeanList() {
        return jPushBeanList;
    }

    public MessageGetRequestAddFriendListEvent setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }

    public MessageGetRequestAddFriendListEvent setjPushBeanList(List<JPushBean> jPushBeanList) {
        this.jPushBeanList = jPushBeanList;
        return this;
    }
}

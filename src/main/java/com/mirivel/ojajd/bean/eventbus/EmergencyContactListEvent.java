/*
 * Holds a list of UserVO entries with a total page count; both setters return this so calls chain,
 * and users stays null and totalPage 0 until set.
 */
package com.mirivel.ojajd.bean.eventbus;

import com.mirivel.ojajd.net.net.common.vo.UserVO;

import java.util.List;

public class EmergencyContactListEvent {

    private List<UserVO> users;
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }



    public List<UserVO> getUsers() {
        return users;
    }

    public EmergencyContactListEvent setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }

    public EmergencyContactListEvent setUsers(List<UserVO> users) {
        this.users = users;
        return this;
    }
}

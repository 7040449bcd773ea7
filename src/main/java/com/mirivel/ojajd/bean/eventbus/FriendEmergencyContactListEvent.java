/*
 * Holds a list of UserVO entries and a total page count; each setter returns this for chaining,
 * and unset fields read as null and 0 respectively.
 */
package com.mirivel.ojajd.bean.eventbus;

import com.mirivel.ojajd.net.net.common.vo.UserVO;

import java.util.List;

public class FriendEmergencyContactListEvent {

    private List<UserVO> users;
    private int totalPage;

    public int getTotalPage() {
        return totalPage;
    }



    public List<UserVO> getUsers() {
        return users;
    }

    public FriendEmergencyContactListEvent setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }

    public FriendEmergencyContactListEvent setUsers(List<UserVO> users) {
        this.users = users;
        return this;
    }
}

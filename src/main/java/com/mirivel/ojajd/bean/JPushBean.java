/*
 * Holds one friend request record: its sender and other user, the application, creation and
 * processing times, an optional remark and its status as a FriendRequestStatusEnum. processTime
 * and requestRemark are typed as Object, so any value, including null, can be stored, and readers
 * must check the type before use.
 */
package com.mirivel.ojajd.bean;

public class JPushBean {

    private String application;
    /**
     * Kept as a String, so no date parsing or checking happens in this class.
     */
    private String createTime;
    /**
     * Defaults to 0, so an id of 0 can't be told apart from one never assigned.
     */
    private int id;
    private String otherUserName;
    private Object processTime;
    private Object requestRemark;
    /**
     * Null until set; no default of PENDING is applied here.
     */
    private FriendRequestStatusEnum requestStatus;
    private String userName;

    public String getApplication() {
        return application;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getOtherUserName() {
        return otherUserName;
    }

    public Object getProcessTime() {
        return processTime;
    }

    public Object getRequestRemark() {
        return requestRemark;
    }

    public FriendRequestStatusEnum getRequestStatus() {
        return requestStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOtherUserName(String otherUserName) {
        this.otherUserName = otherUserName;
    }

    public void setProcessTime(Object processTime) {
        this.processTime = processTime;
    }

    public void setRequestRemark(Object requestRemark) {
        this.requestRemark = requestRemark;
    }

    public void setRequestStatus(FriendRequestStatusEnum requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

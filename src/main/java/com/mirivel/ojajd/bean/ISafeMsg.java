/*
 * Plain data holder that identifies a user by upload identifier, application, nickname and phone
 * number or user name, with one getter and setter per field.
 */
package com.mirivel.ojajd.bean;

public class ISafeMsg {
    private String appPackage;//上传id
    /**
     * Has no comment of its own; like every field here it stays null until its setter is called.
     */
    private String application;
    private String nickName;//昵称
    private String userId;//手机号或用户名
    private String userName;

    public String getAppPackage() {
        return appPackage;
    }

    public String getApplication() {
        return application;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * No setter checks its argument, so null or empty values are stored as given.
     */
    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

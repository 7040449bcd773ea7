/*
 * Tells which user, under which upload identifier, wants location sharing turned on or off.
 */
package com.mirivel.ojajd.bean;

public class SetSharingLocationMsg {
    //上传id
    String appPackage;
    //用户名（手机号或用户名
    String userName;
    /**
     * Package-private like the other fields, so classes in this package can read it without the
     * getter; defaults to false.
     */
    boolean shareLocation;

    public String getAppPackage() {
        return appPackage;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isShareLocation() {
        return shareLocation;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setShareLocation(boolean shareLocation) {
        this.shareLocation = shareLocation;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

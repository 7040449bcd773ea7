/*
 * Mutable carrier for a help message: the sender's address, coordinates, network type and names,
 * plus the user the message should be sent to. It holds no logic; callers fill it through the
 * setters and read it back through the getters. Every field is null or 0.0 until it is set.
 */
package com.mirivel.ojajd.bean;

public class HelpMeMsg {
    private String address;//地址
    private String appPackage;//上传地址标识
    private String application;//应用名称
    /**
     * 0.0 is both the default and a real coordinate, so an unset latitude can't be told apart from
     * a set one.
     */
    private double latituide;//纬度
    /**
     * Same as the latitude: a never-set longitude reads as 0.0.
     */
    private double logituide;//经度
    private String netName;//当前网络类型
    private String nickName;//用户昵称
    private String userId;//需要将消息发往的手机号或用户名
    private String userName;//当前手机用户名

    public String getAddress() {
        return address;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getApplication() {
        return application;
    }

    public double getLatituide() {
        return latituide;
    }

    public double getLogituide() {
        return logituide;
    }

    public String getNetName() {
        return netName;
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
     * Setters here return void, unlike the chained setters in some other beans of this package, so
     * calls can't be chained.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setLatituide(double latituide) {
        this.latituide = latituide;
    }

    public void setLogituide(double logituide) {
        this.logituide = logituide;
    }

    public void setNetName(String netName) {
        this.netName = netName;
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

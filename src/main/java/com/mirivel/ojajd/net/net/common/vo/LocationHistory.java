/*
 * One recorded position of a user: name, address, coordinates and time. The chained setters cover
 * every field except locationTime, which has no setter. Use the latituide and logituide names
 * exactly as they are spelled.
 */
package com.mirivel.ojajd.net.net.common.vo;

import java.sql.Timestamp;

/**
 * 位置记录
 */
public class LocationHistory {

    private String userName;
    private String address;
    /**
     * 纬度
     */
    private double latituide;
    /**
     * 经度
     */
    private double logituide;
    /**
     * Has no setter here, so an instance built through the setters keeps it null.
     */
    private Timestamp locationTime;

    public String getUserName() {
        return userName;
    }

    public String getAddress() {
        return address;
    }

    public double getLatituide() {
        return latituide;
    }

    public double getLogituide() {
        return logituide;
    }

    public Timestamp getLocationTime() {
        return locationTime;
    }

    /**
     * Each setter returns this, so a record can be built in one chained expression.
     */
    public LocationHistory setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public LocationHistory setAddress(String address) {
        this.address = address;
        return this;
    }

    public LocationHistory setLatituide(double latituide) {
        this.latituide = latituide;
        return this;
    }

    public LocationHistory setLogituide(double logituide) {
        this.logituide = logituide;
        return this;
    }

}

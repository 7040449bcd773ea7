/*
 * Carries one location report for addLocation: address, the coordinates, a time and a network
 * name, on top of the app and device fields inherited from BaseDto.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 位置添加类
 */
public class AddLocationDto extends BaseDto  {

    private String address;
    /**
     * 纬度
     */
    private double latituide;
    /**
     * A long with no unit set here; the caller decides what it counts.
     */
    private long locationTime;
    /**
     * 经度
     */
    private double logituide;
    private String netName;

    public String getAddress() {
        return address;
    }

    public double getLatituide() {
        return latituide;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public double getLogituide() {
        return logituide;
    }

    public String getNetName() {
        return netName;
    }

    /**
     * Each setter returns this, so a report can be built in one chain.
     */
    public AddLocationDto setAddress(String address) {
        this.address = address;
        return this;
    }

    public AddLocationDto setLatituide(double latituide) {
        this.latituide = latituide;
        return this;
    }

    public AddLocationDto setLocationTime(long locationTime) {
        this.locationTime = locationTime;
        return this;
    }

    public AddLocationDto setLogituide(double logituide) {
        this.logituide = logituide;
        return this;
    }

    public AddLocationDto setNetName(String netName) {
        this.netName = netName;
        return this;
    }
}

/*
 * Body for sendSos with the sender's address, coordinates and network name; it has the same fields
 * as AddLocationDto except the location time.
 */
package com.mirivel.ojajd.net.net.common.dto;

/**
 * 发送sos
 */
public class SendSosDto extends BaseDto {

    private String address;
    private double latituide;
    private double logituide;
    private String netName;

    public String getAddress() {
        return address;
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

    /**
     * Unlike the other DTOs' setters, these return void and cannot be chained, so each field needs
     * its own statement.
     */
    public void setAddress(String address) {
        this.address = address;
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
}

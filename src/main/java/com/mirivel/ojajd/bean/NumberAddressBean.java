/*
 * Holds the carrier type, city, area code and province found for a phone number, with setters that
 * return this for chaining.
 */
package com.mirivel.ojajd.bean;

/**
 * 查询电话号码
 */

public class NumberAddressBean {

    /**
     * type : 移动
     * city : 杭州
     * area : 330100
     * province : 浙江
     */

    private String type;
    private String city;
    /**
     * Stored as a String, so a code like 330100 keeps any leading zeros and is never treated as a
     * number.
     */
    private String area;
    private String province;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getType() {
        return type;
    }

    public NumberAddressBean setArea(String area) {
        this.area = area;
        return this;
    }

    public NumberAddressBean setCity(String city) {
        this.city = city;
        return this;
    }

    public NumberAddressBean setProvince(String province) {
        this.province = province;
        return this;
    }

    public NumberAddressBean setType(String type) {
        this.type = type;
        return this;
    }
}

/*
 * Wraps a location reply in ResponseBaseBean, with LocationInfo as its type argument. LocationInfo
 * holds an address, coordinates as strings, a network name, a phone and an update time. Its
 * setters return the instance, so several fields can be set in one chained expression. Both
 * classes implement Serializable, so any field type added must be serializable too.
 */
package com.mirivel.ojajd.bean;

import com.mirivel.ojajd.net.ResponseBaseBean;

import java.io.Serializable;

public class LocationResponseBean extends ResponseBaseBean<LocationResponseBean.LocationInfo> implements Serializable {
    public static class LocationInfo implements Serializable {
        private String address;
        /**
         * Latitude and longitude are strings here, unlike the double fields in other beans, so
         * callers must parse them before any arithmetic.
         */
        private String latitude;
        private String longitude;
        private String net;
        private String phone;
        /**
         * A long that is 0 until set; this class fixes no unit for it.
         */
        private long updateTime;

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getNet() {
            return net;
        }

        public String getPhone() {
            return phone;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * Returning this allows new LocationInfo().setAddress(a).setPhone(p) to yield the same
         * filled object.
         */
        public LocationInfo setAddress(String address) {
            this.address = address;
            return this;
        }

        public LocationInfo setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public LocationInfo setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public LocationInfo setNet(String net) {
            this.net = net;
            return this;
        }

        public LocationInfo setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public LocationInfo setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
            return this;
        }
    }
}

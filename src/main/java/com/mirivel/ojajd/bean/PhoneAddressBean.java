/*
 * Models a lookup reply made of a status string and a nested ResultBean, which itself nests a
 * LocationBean with lng and lat. The nesting follows the sample in the field comments: result
 * holds precise, location, confidence and level, and location holds the two coordinates.
 * ResultBean also has a phoneNumber field that the sample lacks. Only its setter returns this for
 * chaining.
 */
package com.mirivel.ojajd.bean;

/**
 * 地区查询电话号码
 */

public class PhoneAddressBean {

    /**
     * result : {"precise":1,"location":{"lng":115.3413,"lat":39.0801},"confidence":100,"level":"手机"}
     * status : 200
     */

    private ResultBean result;
    /**
     * status is a String although the sample shows 200, so compare it as text, as in
     * "200".equals(status).
     */
    private String status;

    public ResultBean getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ResultBean {
        /**
         * precise : 1
         * location : {"lng":115.3413,"lat":39.0801}
         * confidence : 100
         * level : 手机
         */

        private String phoneNumber;
        /**
         * int fields read 0 when never set, which looks the same as an explicit 0.
         */
        private int precise;
        /**
         * Null until set, so check it before calling getLat or getLng.
         */
        private LocationBean location;
        private int confidence;
        private String level;

        public int getConfidence() {
            return confidence;
        }

        public String getLevel() {
            return level;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getPrecise() {
            return precise;
        }

        public void setConfidence(int confidence) {
            this.confidence = confidence;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        /**
         * Returns this, unlike the void setters beside it, so it can be chained after
         * construction.
         */
        public ResultBean setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public void setPrecise(int precise) {
            this.precise = precise;
        }

        public static class LocationBean {
            /**
             * lng : 115.3413
             * lat : 39.0801
             */

            private double lng;
            /**
             * Declared after lng; in the sample, lat is 39.0801 and lng is 115.3413, so take care
             * not to swap them.
             */
            private double lat;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}

// Stand-in for the location SDK's fix: a position Android reported, radius = its accuracy in metres,
// type "ll" for GPS, "wf" / "cl" for a network fix over Wi-Fi / mobile, and the address that
// Android's Geocoder gives for it, when it gives one.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String networkLocationType;
    private String addrStr;
    private String province;
    private String city;

    BDLocation(Location fix, String networkLocationType) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        radius = fix.getAccuracy();
        this.networkLocationType = networkLocationType;
    }

    void setAddress(Address address) {
        addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        province = address.getAdminArea();
        city = address.getLocality();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getNetworkLocationType() {
        return networkLocationType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}

/*
 * Stores an address and a latitude/longitude pair in a SharedPrefs store created with the name
 * "cache", keeping coordinates as strings and parsing them back to doubles; getters give an empty
 * address or fixed fallback coordinates when nothing is stored.
 */
package com.mirivel.ojajd.cache;

import android.content.Context;

import com.mirivel.ojajd.util.SharedPrefs;

public class LocationCache {

    SharedPrefs prefs;

    public LocationCache(Context context) {
        prefs = new SharedPrefs(context, "cache");
    }

    public String getAddress() {
        return prefs.getString("address", "");
    }

    public double getLatitude() {
        String value = prefs.getString("latitude", null);
        // Missing and empty values both take the fallback; any other non-numeric text makes
        // parseDouble throw NumberFormatException.
        if (value == null || value.isEmpty())
            return 39.915119;
        return Double.parseDouble(value);
    }

    public double getLongitude() {
        String value = prefs.getString("longitude", null);
        if (value == null || value.isEmpty())
            return 116.403963;
        return Double.parseDouble(value);

    }


    public void setAddress(String address) {
        prefs.putString("address", address);
    }

    public void setLatitude(double latitude) {
        prefs.putString("latitude", latitude + "");
    }

    public void setLongitude(double longitude) {
        prefs.putString("longitude", longitude + "");
    }


}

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
        String l = prefs.getString("latitude", null);
        // Absent or empty values fall back to a fixed coordinate; a non-numeric stored value makes
        // parseDouble throw.
        if (l == null || l.isEmpty())
            return 39.915119;
        return Double.parseDouble(l);
    }

    public double getLongitude() {
        String l = prefs.getString("longitude", null);
        if (l == null || l.isEmpty())
            return 116.403963;
        return Double.parseDouble(l);

    }


    public void setAddress(String v) {
        prefs.putString("address", v);
    }

    public void setLatitude(double v) {
        // Stored via string concatenation, e.g. 39.9 becomes "39.9", which parseDouble reads back
        // unchanged.
        prefs.putString("latitude", v + "");
    }

    public void setLongitude(double v) {
        prefs.putString("longitude", v + "");
    }


}

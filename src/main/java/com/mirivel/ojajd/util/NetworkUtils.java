/*
 * Reads the device's connectivity state, the current Wi-Fi SSID and the mobile operator name from
 * the system services.
 */
package com.mirivel.ojajd.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 网络状态：是否联网、当前 Wi-Fi 名称、移动运营商
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, which counts here as
        // not connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 系统给出的 SSID 可能带引号，调用方自行去掉
     */
    public static String getWifiSsid(Context context) {
        // The WifiManager is taken from the application context, not from the context passed in.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager.getConnectionInfo().getSSID();
    }

    public static String getMobileOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // This is the operator of the registered network, which may differ from the SIM's operator
        // while roaming.
        return manager.getNetworkOperatorName();
    }
}

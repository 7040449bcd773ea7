/*
 * Returns the distance in metres between two points, through the Baidu map SDK.
 */
package com.mirivel.ojajd.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * 两点间的距离（米），参数按经度、纬度的顺序
 */
public class DistanceUtils {

    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        // LatLng takes latitude first, so the longitude-first arguments are swapped here.
        return DistanceUtil.getDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }
}

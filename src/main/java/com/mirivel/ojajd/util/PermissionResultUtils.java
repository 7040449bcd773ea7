/*
 * Decides whether a runtime permission request ended fully granted.
 */
package com.mirivel.ojajd.util;

import android.content.pm.PackageManager;

/**
 * 权限申请结果
 */
public class PermissionResultUtils {

    /**
     * 空结果（申请被打断）算未授权
     */
    public static boolean isAllGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // A single denied entry makes the whole request fail.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Runtime permission helper. If every permission is already held, or the system is older than
 * Android M, the callback fires at once. Otherwise a headless RequestFragment is attached to the
 * activity. It asks for the permissions in onCreate, removes itself when the result arrives, and
 * then reports onGranted or onDenied.
 */
package com.mirivel.ojajd.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：已有权限直接回调；否则由一个不可见的 Fragment 申请并接收结果
 */
public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * An empty permission list returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param name 权限的中文名，如“写入文件权限”
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String name, String... permissions) {
        // Before Android M, permissions are granted at install time, so there is nothing to
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermissions(activity, permissions)) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        // The fragment has no view and is found by the tag "permission_request".
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        /**
         * Set directly before the fragment is added and not saved in its arguments, so both fields
         * are null if the system recreates the fragment.
         */
        PermissionCallback callback;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A recreated fragment has null permissions, so it does not request again.
            if (permissions != null) {
                // The request code is fixed at 1 and is not checked in the result.
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // The fragment removes itself before reporting, so each request uses a fresh fragment.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // With no callback, which happens after recreation, the result is dropped.
            if (callback == null) {
                return;
            }
            // An interrupted request arrives with empty results and is reported as denied.
            if (PermissionResultUtils.isAllGranted(grantResults)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}

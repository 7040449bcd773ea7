package com.mirivel.ojajd.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具：各个名字都走同一个 showToastDuration
 */
public class ToastUtils {

    public static void showToastDuration(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, String text) {
        showToastDuration(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    public static void showHint(Context context, String text) {
        showToast(context, text);
    }

    public static void showTip(Context context, String text) {
        showToast(context, text);
    }

    public static void showToastFor(Context context, String text, int duration) {
        showToastDuration(context, text, duration);
    }

    public static void showToastWithDuration(Context context, String text, int duration) {
        showToastDuration(context, text, duration);
    }

    public static void showWithDuration(Context context, String text, int duration) {
        showToastDuration(context, text, duration);
    }

    public static void showForDuration(Context context, String text, int duration) {
        showToastDuration(context, text, duration);
    }
}

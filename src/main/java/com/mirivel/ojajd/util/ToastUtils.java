/*
 * Shows toasts through Toast.makeText; showToast is the short form and passes Toast.LENGTH_SHORT
 * on to showToastDuration.
 */
package com.mirivel.ojajd.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具：showToast 为短时提示，showToastDuration 可指定时长
 */
public class ToastUtils {

    public static void showToastDuration(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, String text) {
        showToastDuration(context, text, Toast.LENGTH_SHORT);
    }
}

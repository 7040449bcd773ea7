/*
 * Converts dp to pixels using the application context, so callers need no Context of their own.
 */
package com.mirivel.ojajd.util;

import com.mirivel.ojajd.MyApplication;

/**
 * dp 转 px，按应用的屏幕密度
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return ScreenUtils.dp2px(MyApplication.appContext, dp);
    }
}

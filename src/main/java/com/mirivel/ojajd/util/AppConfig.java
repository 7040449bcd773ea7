/*
 * App settings come from assets/app_config.properties, which is loaded once on first use and
 * cached. Package name and version come from the package manager. The class also holds small UI
 * helpers for bold text and the draw-over-other-apps permission. Every property lookup returns ""
 * when the key or the file is missing.
 */
package com.mirivel.ojajd.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import com.mirivel.ojajd.MyApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * 应用配置：读取 assets/app_config.properties 和本应用的包信息
 */
public class AppConfig {

    /**
     * Stays null until the first getProperty call, then is never reloaded.
     */
    private static Properties properties;

    public static synchronized String getProperty(String key) {
        // Runs under the class lock, so concurrent first calls load the file only once.
        if (properties == null) {
            Properties p = new Properties();
            try (Reader reader = new InputStreamReader(MyApplication.appContext.getAssets().open("app_config.properties"), "UTF-8")) {
                p.load(reader);
            } catch (IOException e) {
                // If the file cannot be read, the empty Properties object is still cached below,
                // so the load is not retried and every key returns "".
                e.printStackTrace();
            }
            properties = p;
        }
        return properties.getProperty(key, "");
    }

    public static String getAppName() {
        return getProperty("APP_NAME");
    }

    public static String getDisplayName() {
        return getProperty("DISPLAY_NAME");
    }

    public static String getDownloadUrl() {
        return getProperty("DOWNLOAD_URL");
    }

    /**
     * 后台地址；系统属性 app.backend_url 优先（测试和本地后台替身用）
     */
    public static String getBackendUrl() {
        // A JVM system property replaces the configured URL without editing the assets file.
        return System.getProperty("app.backend_url", getProperty("BACKEND_URL"));
    }

    /**
     * 地图 Web API 地址；系统属性 app.backend_url 优先
     */
    public static String getMapApiUrl() {
        // This reads the same system property as getBackendUrl, so when it is set, both methods
        // return the same address.
        return System.getProperty("app.backend_url", getProperty("MAP_API_URL"));
    }

    public static String getPackageName() {
        return MyApplication.appContext.getPackageName();
    }

    /**
     * Flags 0 asks for basic package info only. If the lookup fails, an empty PackageInfo comes
     * back, with versionName null and versionCode 0.
     */
    public static PackageInfo getPackageInfo() {
        try {
            return MyApplication.appContext.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return new PackageInfo();
        }
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static void applyTypeface(TextView textView) {
        // Replaces any custom font on the view with the bold system default.
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static void applyTextStyle(TextView textView) {
        applyTypeface(textView);
    }

    public static void applyTitleStyle(TextView textView) {
        applyTypeface(textView);
    }

    public static boolean hasOverlayPermission(Context context) {
        // Before Android M the overlay permission is granted at install time, so no runtime check
        // is needed.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void openOverlaySettings(Context context) {
        // The package: URI opens this app's own page in the overlay settings.
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

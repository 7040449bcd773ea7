/*
 * Application class that keeps a static context and a list of activities, and holds SDK setup for
 * HTTP, crash reporting, push and the map and location libraries. onCreate only stores the context
 * and initialises preferences and the cache; the SDK setup runs when initSdks is called.
 * attachBaseContext installs MultiDex and, on OPPO devices, stops the finalizer watchdog thread by
 * reflection.
 */
package com.mirivel.ojajd;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.gta.utils.thirdParty.jPush.JPushManager;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.util.SharePreferenceUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    public static Context appContext;
    /**
     * Activities are added and removed by callers, and the list holds strong references until
     * removeActivity is called.
     */
    private static List<Activity> activityStack = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public static void finishAllActivities() {
        // Walks from the end so the most recently added activity finishes first; the list itself
        // is not cleared here.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            activity.finish();
        }
    }

    public static void initSdks(Context context) {
        try {
            HttpUtils.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);

        JPushManager.getInstance().init(context, MainActivity.class);
        JPushManager.getInstance().setDebugMode(true);


        initMapSdk(context);
    }


    private static void initMapSdk(Context context) {
        // Privacy consent is set before initialize is called.
        SDKInitializer.setAgreePrivacy(context, true);
        try {
            // A failed first initialize is retried once; an exception from the retry is not caught
            // and reaches the caller of initSdks.
            SDKInitializer.initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(context);
        }

        SDKInitializer.setCoordType(CoordType.GCJ02);
        //定位SDK隐私协议：传 true 为同意，传 false 为不同意
        LocationClient.setAgreePrivacy(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs early in attachBaseContext so classes in secondary dex files can
        // load for later code.
        MultiDex.install(this);
        disableFinalizerWatchdog();
    }

    // OPPO 机型上通过反射停止 FinalizerWatchdogDaemon
    public void disableFinalizerWatchdog() {
        // Compares the manufacturer case-insensitively through toUpperCase; other makers skip the
        // reflection entirely.
        if ("OPPO".equals(Build.MANUFACTURER.toUpperCase())) {
            try {
                Class<?> daemonsClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
                Method stopMethod = daemonsClass.getSuperclass().getDeclaredMethod("stop");
                stopMethod.setAccessible(true);
                Field field = daemonsClass.getDeclaredField("INSTANCE");
                field.setAccessible(true);
                // INSTANCE is static, so get(null) reads it, and stop is looked up on the
                // superclass, where it is declared.
                stopMethod.invoke(field.get(null));                 //kill daemon thread
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        SharePreferenceUtils.initSharePreference(this);
        CacheUtils.init(this);

    }
}

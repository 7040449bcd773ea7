// Stand-in for the push service wrapper: keeps the alias, the on/off switch and the callbacks.
// While on with an alias it asks the backend stand-in about once a second for the messages queued
// for that alias (POST {backend}/push/fetch) and hands each to the message callback on the main
// thread. The backend address is the system property app.backend_url, else BACKEND_URL of the
// app's assets/app_config.properties.
package com.gta.utils.thirdParty.jPush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class JPushManager {

    public interface PushCallback {
        void onReceive(String title, int notifyId, String msg, String extra);
    }

    private static final JPushManager INSTANCE = new JPushManager();

    private volatile String backendUrl;
    private volatile boolean debugMode;
    private volatile boolean enabled;
    private volatile String alias;
    private volatile PushCallback messageCallback;
    private volatile PushCallback notificationCallback;
    private Thread poller;

    public static JPushManager getInstance() {
        return INSTANCE;
    }

    /**
     * The stand-in shows no notifications, so the activity they would open is not kept.
     */
    public void init(Context context, Class<?> notificationActivity) {
        String url = System.getProperty("app.backend_url");
        if (url == null) {
            Properties settings = new Properties();
            try (InputStream in = context.getAssets().open("app_config.properties")) {
                settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
            url = settings.getProperty("BACKEND_URL");
        }
        backendUrl = url;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public synchronized void initPush() {
        if (poller == null) {
            poller = new Thread(this::poll, "push-fetch");
            poller.setDaemon(true);
            poller.start();
        }
    }

    public void setPushEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setMessageCallback(PushCallback callback) {
        messageCallback = callback;
    }

    public void setNotificationCallback(PushCallback callback) {
        notificationCallback = callback;
    }

    private void poll() {
        while (true) {
            try {
                Thread.sleep(1000);
                String who = alias;
                if (enabled && who != null && backendUrl != null) {
                    JSONArray messages = fetch(who);
                    for (int i = 0; messages != null && i < messages.length(); i++) {
                        String msg = messages.getString(i);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            PushCallback callback = messageCallback;
                            if (callback != null) {
                                callback.onReceive(null, 0, msg, null);
                            }
                        });
                    }
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                if (debugMode) {
                    Log.w("JPushManager", "push fetch failed", e);
                }
            }
        }
    }

    private JSONArray fetch(String who) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backendUrl + "/push/fetch").openConnection();
        try {
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("alias", who).toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject answer = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            return answer.optInt("code", -1) == 0 ? answer.optJSONArray("data") : null;
        } finally {
            connection.disconnect();
        }
    }
}

/*
 * Sets up push for the cached user: it enables push and binds the alias to the cached user name,
 * or clears the alias and turns push off when no name is cached. It then installs two callbacks.
 * Custom messages whose JSON holds sendType and detailId are forwarded to
 * EventBusUnregistrar.onMessage, while notifications with a message body only construct an
 * InfoReporter.
 */
package com.mirivel.ojajd;

import android.content.Context;
import android.text.TextUtils;

import push.report.info.InfoReporter;

import com.gta.utils.thirdParty.jPush.JPushManager;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.util.push.EventBusUnregistrar;

import org.json.JSONException;
import org.json.JSONObject;

public class PushInitializer {

    public static void init(Context context) {
        JPushManager.getInstance().initPush();
        // Push is enabled first and disabled below if no user is cached, so the final state
        // follows whether a name exists.
        setPushEnabled(true);
        String phone = CacheUtils.getUserPassword().getUserName();
        if (!TextUtils.isEmpty(phone)) {
            JPushManager.getInstance().setAlias(phone);
        } else {
            JPushManager.getInstance().setAlias(null);
            setPushEnabled(false);
        }

        JPushManager.getInstance().setMessageCallback(new JPushManager.PushCallback() {
            @Override
            public void onReceive(String title, int notifyId, String msg, String extra) {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    // getLong and getString throw JSONException when a key is missing, so such
                    // messages are logged and not forwarded.
                    Long sendType = jsonObject.getLong("sendType");
                    String detailId = jsonObject.getString("detailId");
                    EventBusUnregistrar.getInstance().onMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        JPushManager.getInstance().setNotificationCallback(new JPushManager.PushCallback() {
            @Override
            public void onReceive(String title, int notifyId, String msg, String extra) {

                if (msg != null) {
                    try {
                        InfoReporter infoReporter = new InfoReporter();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public static void setPushEnabled(boolean enable) {
        JPushManager.getInstance().setPushEnabled(enable);
    }
}

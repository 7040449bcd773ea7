package com.mirivel.ojajd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirivel.ojajd.json.GsonUtils;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.common.vo.LoginVO;
import com.mirivel.ojajd.ui.activity.FriendActivity;
import com.sjdxujy.zhaorenbao.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The shared helpers: accounts, friendships and members made as other phones would, and what the user taps. */
public abstract class HomeTestCase extends AppTestCase {

    protected static final String PW = "abc123";
    protected static final String API = "/xly/webcloud/";
    private static int next;

    /** A new registered account (prefix 1383). */
    protected static String newUser() {
        String phone = String.format("1383%07d", ++next);
        register(phone, PW);
        return phone;
    }

    /** The friend asks to follow me from their phone and I accept on mine (both ways); the friend's token. */
    protected static String befriend(String me, String meToken, String friend) {
        String friendToken = login(friend, PW);
        call(API + "friend/request_friend", "{\"otherUserName\":\"" + me + "\"}", friendToken);
        long id = call(API + "friend/request_list", "{\"pageIndex\":0}", meToken).getAsJsonObject("data")
                .getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsLong();
        call(API + "friend/process_request_two_way", "{\"requestId\":" + id + ",\"accept\":true,\"remark\":\"\"}", meToken);
        pushes(me);
        pushes(friend);
        return friendToken;
    }

    /** The user confirms an order on their phone and the payment arrives (the backend's test hook). */
    protected static void makeMember(String phone, String token) {
        JsonObject order = call(API + "order/confirm_order",
                "{\"productId\":1,\"payType\":\"ALIPAY_APP\",\"phoneNumber\":\"" + phone + "\"}", token);
        backend.markOrderPaid(order.getAsJsonObject("data").get("orderNo").getAsString());
    }

    /** The push messages waiting for that phone (taken from its queue). */
    protected static JsonArray pushes(String phone) {
        return call("/push/fetch", "{\"alias\":\"" + phone + "\"}", null).getAsJsonArray("data");
    }

    /** Fetches another client's queue until a push of this type arrives. */
    protected static JsonObject push(String alias, int sendType) {
        JsonObject[] found = new JsonObject[1];
        waitFor("push " + sendType + " for " + alias, () -> {
            for (JsonElement e : pushes(alias)) {
                JsonObject msg = JsonParser.parseString(e.getAsString()).getAsJsonObject();
                if (msg.get("sendType").getAsInt() == sendType) {
                    found[0] = msg;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static String friendsOf(String token) {
        return call(API + "friend/friend_list", "{\"pageIndex\":0}", token).get("data").toString();
    }

    /** What a friend's phone gets when asking for this user's last position. */
    protected static JsonObject lastLocation(String friendToken, String user) {
        return call(API + "location/last_location", "{\"otherUserName\":\"" + user + "\"}", friendToken);
    }

    /** The logged-in user's config as if the server had sent this value (null: no such key). */
    protected static void config(String key, String value) {
        JsonObject login = JsonParser.parseString(GsonUtils.toJson(CacheUtils.getLoginData())).getAsJsonObject();
        login.getAsJsonObject("configs").remove(key);
        if (value != null) {
            login.getAsJsonObject("configs").addProperty(key, value);
        }
        CacheUtils.setLoginData(GsonUtils.fromJson(login.toString(), LoginVO.class));
    }

    /** From the home screen's "more" card. */
    protected FriendActivity openFriends(String phone) {
        MainActivity main = launchLoggedIn(phone, PW);
        click(main, R.id.cvMoreFriend);
        return follow(main, FriendActivity.class);
    }

    protected static BaiduMap map(Activity activity) {
        return activity.<MapView>findViewById(R.id.bmapView).getMap();
    }

    protected static void tapInDialog(int id) {
        click(dialog().getWindow().getDecorView(), id);
    }

    /** The showing dialog with this text (the home screen shows its own progress dialogs meanwhile). */
    protected static View shown(String text) {
        waitFor("dialog with " + text, () -> find(text) != null);
        return find(text);
    }

    protected static View find(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && text(view).contains(text)) {
                return view;
            }
        }
        return null;
    }

    /** A finger drag on the refresh layout: down pulls to refresh, up loads more. */
    protected static void drag(Activity activity, float dy) {
        idle();
        View layout = activity.findViewById(R.id.swipeToLoadLayout);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** The device reports a GPS fix. */
    protected static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        idle();
    }

    /** Checks that the condition holds for a second while the app runs (its uploads run on other threads). */
    protected static void assertStays(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            idle();
            if (!condition.getAsBoolean()) {
                throw new AssertionError(what);
            }
            Thread.sleep(100);
        }
    }

    /**
     * Does the steps while the backend holds back its answers, then lets them go: no thread of the
     * app may die of an answer that comes after them (on a phone that ends the app).
     */
    protected static void whileTheBackendWaits(Runnable steps) throws InterruptedException {
        List<Throwable> died = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died.add(e));
        try {
            synchronized (backend) {
                steps.run();
            }
            assertStays("no thread of the app dies", died::isEmpty);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** The screen's fragment loses its view and gets a new one, as on its return from the back stack. */
    protected static void rebuildView(FragmentActivity activity) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment fragment = fragments.findFragmentById(R.id.fragment_container);
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        idle();
    }
}

package com.mirivel.ojajd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sjdxujy.zhaorenbao.R;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The home screen's tests: accounts, friendships and members made as other phones would. */
public abstract class HomeTestCase extends AppTestCase {

    protected static final String PW = "abc123";
    private static int next;

    /** A new registered account (prefix 1383). */
    protected static String newUser() {
        String phone = String.format("1383%07d", ++next);
        register(phone, PW);
        return phone;
    }

    /** The friend asks to follow me from their phone and I accept on mine (both ways). */
    protected static String befriend(String me, String meToken, String friend) {
        String friendToken = login(friend, PW);
        call("/xly/webcloud/friend/request_friend", "{\"otherUserName\":\"" + me + "\"}", friendToken);
        long id = call("/xly/webcloud/friend/request_list", "{\"pageIndex\":0}", meToken).getAsJsonObject("data")
                .getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsLong();
        call("/xly/webcloud/friend/process_request_two_way", "{\"requestId\":" + id + ",\"accept\":true,\"remark\":\"\"}", meToken);
        pushes(me);
        pushes(friend);
        return friendToken;
    }

    /** The user confirms an order on their phone and the payment arrives (the backend's test hook). */
    protected static void makeMember(String phone, String token) {
        JsonObject order = call("/xly/webcloud/order/confirm_order",
                "{\"productId\":1,\"payType\":\"ALIPAY_APP\",\"phoneNumber\":\"" + phone + "\"}", token);
        backend.markOrderPaid(order.getAsJsonObject("data").get("orderNo").getAsString());
    }

    /** The push messages waiting for that phone (taken from its queue). */
    protected static JsonArray pushes(String phone) {
        return call("/push/fetch", "{\"alias\":\"" + phone + "\"}", null).getAsJsonArray("data");
    }

    /** What a friend's phone gets when asking for this user's last position. */
    protected static JsonObject lastLocation(String friendToken, String user) {
        return call("/xly/webcloud/location/last_location", "{\"otherUserName\":\"" + user + "\"}", friendToken);
    }

    protected static BaiduMap map(MainActivity main) {
        return ((MapView) main.findViewById(R.id.bmapView)).getMap();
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
}

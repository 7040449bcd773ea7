package com.mirivel.ojajd;

import static com.mirivel.ojajd.FriendListTest.API;
import static com.mirivel.ojajd.FriendListTest.PW;
import static com.mirivel.ojajd.FriendListTest.befriend;
import static com.mirivel.ojajd.FriendListTest.pushes;
import static com.mirivel.ojajd.FriendListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonParser;
import com.mirivel.ojajd.ui.activity.FriendActivity;
import com.mirivel.ojajd.ui.activity.HistoryActivity;
import com.mirivel.ojajd.ui.activity.LocationActivity;
import com.mirivel.ojajd.ui.activity.PanoramaActivity;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** Job 11: a friend's last position, navigation, track by day and street view. */
public class FriendPositionTest extends AppTestCase {

    @Test
    public void showsTheFriendsPositionTrackAndStreetViewOnceTheyAgree() {
        String me = "13842000000";
        String friend = "13842000001";
        register(me, PW);
        register(friend, PW);
        befriend(me, friend);
        pushes(me);
        pushes(friend);
        String token = login(friend, PW);
        addLocation(token, 39.9, 116.4, "北京市东城区甲路1号", time(0, 8));
        addLocation(token, 39.9135, 116.4, "北京市东城区乙路2号", time(0, 9));

        MainActivity main = launchLoggedIn(me, PW);
        click(main, R.id.cvMoreFriend);
        FriendActivity friends = follow(main, FriendActivity.class);
        waitFor("friend listed", () -> friends.<android.support.v7.widget.RecyclerView>findViewById(R.id.recycler)
                .getAdapter().getItemCount() == 1);
        click(row(friends.findViewById(R.id.recycler), friend), R.id.btnLocation);
        waitForDialog("是否发送请求信息");
        click(dialog().getWindow().getDecorView(), R.id.tv_primary);
        waitForToast("已发送请求");
        int code = JsonParser.parseString(pushes(friend).trim()).getAsJsonObject().get("requestCode").getAsInt();
        call(API + "location/reply_ask_for_friend_location", "{\"otherUserName\":\"" + me + "\",\"requestCode\":"
                + code + ",\"agreement\":true}", token);
        waitForDialog(friend + " 同意了您的查看位置请求");
        click(dialog().getWindow().getDecorView(), R.id.tv_primary);

        LocationActivity location = follow(friends, LocationActivity.class);
        BaiduMap map = map(location);
        waitFor("marker", () -> map.getInfoWindow() != null);
        assertEquals(1, map.getOverlays().size());
        assertAt(39.9135, 116.4, ((Marker) map.getOverlays().get(0)).getPosition());
        assertEquals("北京市东城区乙路2号\n", text(map.getInfoWindow().getView()));
        assertTrue(text(location).contains(friend));

        click(location, R.id.navi);
        waitForDialog("地图导航");
        click(dialog().getWindow().getDecorView(), R.id.tvNavigation);
        waitForToast("未安装地图导航应用");

        click(location, R.id.switchover);
        HistoryActivity history = follow(location, HistoryActivity.class);
        BaiduMap track = map(history);
        waitFor("track", () -> track.getOverlays().size() == 3);
        assertEquals(2, ((Polyline) track.getOverlays().get(0)).getPoints().size());
        assertAt(39.9, 116.4, ((Marker) track.getOverlays().get(1)).getPosition());
        assertAt(39.9135, 116.4, ((Marker) track.getOverlays().get(2)).getPosition());
        assertEquals(14f, track.getMapStatus().zoom, 0f);
        assertEquals(label(0), ((TextView) history.findViewById(R.id.tvTime)).getText().toString());

        click(location, R.id.vista);
        PanoramaView street = follow(location, PanoramaActivity.class).findViewById(R.id.panorama);
        assertEquals(39.9135, street.getLatitude(), 1e-9);
        assertEquals(116.4, street.getLongitude(), 1e-9);
    }

    @Test
    public void trackTabsZoomToTheDistanceAndSayWhenADayHasNoRecords() {
        String me = "13842000010";
        String friend = "13842000011";
        register(me, PW);
        register(friend, PW);
        befriend(me, friend);
        pushes(me);
        String token = login(friend, PW);
        addLocation(token, 39.9, 116.4, "起点", time(-1, 8));
        addLocation(token, 39.9, 116.75, "终点", time(-1, 9));
        addLocation(token, 31.2, 121.4, "一处", time(-2, 8));
        MainActivity main = launchLoggedIn(me, PW);
        HistoryActivity.start(main, friend, "", new LatLng(39.9, 116.4));
        HistoryActivity history = follow(main, HistoryActivity.class);
        BaiduMap track = map(history);
        TextView date = history.findViewById(R.id.tvTime);

        waitForToast("无今天的记录");
        assertTrue(track.getOverlays().isEmpty());
        assertEquals("", date.getText().toString());

        click(history, R.id.tvYesterday);
        waitFor("yesterday's track", () -> track.getOverlays().size() == 3);
        assertEquals(9f, track.getMapStatus().zoom, 0f);
        assertAt(39.9, 116.575, track.getMapStatus().target);
        assertEquals(label(-1), date.getText().toString());

        click(history, R.id.tvDate);
        waitFor("the day before", () -> label(-2).equals(date.getText().toString()));
        List<Overlay> overlays = track.getOverlays();
        assertAt(31.2, 121.4, ((Marker) overlays.get(overlays.size() - 1)).getPosition());
        assertEquals(20f, track.getMapStatus().zoom, 0f);

        click(history, R.id.tvToday);
        waitFor("today cleared", () -> track.getOverlays().isEmpty());
        waitForToast("无今天的记录");
    }

    @Test
    public void aFriendWithoutPositionIsNotUsingLocation() {
        String me = "13842000020";
        String friend = "13842000021";
        register(me, PW);
        register(friend, PW);
        befriend(me, friend);
        pushes(me);
        MainActivity main = launchLoggedIn(me, PW);
        LocationActivity.start2(main, friend, "");
        LocationActivity location = follow(main, LocationActivity.class);
        waitForToast("该好友暂未使用定位");
        assertTrue(map(location).getOverlays().isEmpty());
        assertNull(map(location).getInfoWindow());

        int shown = ShadowToast.shownToastCount();
        click(location, R.id.navi);
        click(location, R.id.vista);
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        assertEquals("该好友暂未使用定位", lastToast());
        assertNull(shadowOf(location).peekNextStartedActivity());
    }

    static BaiduMap map(Activity activity) {
        return activity.<MapView>findViewById(R.id.bmapView).getMap();
    }

    static void assertAt(double latitude, double longitude, LatLng point) {
        assertEquals(latitude, point.latitude, 1e-9);
        assertEquals(longitude, point.longitude, 1e-9);
    }

    /** The friend's own phone uploads a position taken at the given time. */
    static void addLocation(String token, double latitude, double longitude, String address, long time) {
        call(API + "location/add_location", "{\"latituide\":" + latitude + ",\"logituide\":" + longitude
                + ",\"address\":\"" + address + "\",\"locationTime\":" + time + "}", token);
    }

    static long time(int dayOffset, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        return c.getTimeInMillis();
    }

    static String label(int dayOffset) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(time(dayOffset, 8));
    }
}

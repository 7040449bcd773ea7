/*
 * Checks what the app shows for a friend's positions, using positions uploaded with the friend's
 * own token and stamped at fixed hours of chosen days. LocationActivity shows only the latest
 * position, as one marker with its address in the info window. From it the test opens navigation,
 * HistoryActivity and PanoramaActivity. HistoryActivity draws a day's track as a polyline followed
 * by one marker per point in time order. It zooms according to how far apart the points are,
 * labels the chosen date and shows a toast when a day has no records. The other tests cover
 * refused days, a friend with no position and a missing network.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.mirivel.ojajd.ui.activity.HistoryActivity;
import com.mirivel.ojajd.ui.activity.LocationActivity;
import com.mirivel.ojajd.ui.activity.PanoramaActivity;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** A friend's last position, navigation, track by day and street view. */
public class FriendPositionTest extends HomeTestCase {

    @Test
    public void showsTheFriendsPositionTrackAndStreetViewOnceTheyAgree() {
        String me = "13842000000";
        String friend = "13842000001";
        register(me, PW);
        register(friend, PW);
        String token = befriend(me, login(me, PW), friend);
        // Two points on the same day, 0.0135 degrees of latitude apart (about 1.5 km); the 9:00
        // one is the latest.
        addLocation(token, 39.9, 116.4, "北京市东城区甲路1号", time(0, 8));
        addLocation(token, 39.9135, 116.4, "北京市东城区乙路2号", time(0, 9));

        MainActivity main = launchLoggedIn(me, PW);
        LocationActivity.start(main, friend, "");
        LocationActivity location = follow(main, LocationActivity.class);
        BaiduMap map = map(location);
        waitFor("marker", () -> map.getInfoWindow() != null);
        // Only the latest upload is drawn, so the 8:00 point leaves no marker here.
        assertEquals(1, map.getOverlays().size());
        assertAt(39.9135, 116.4, ((Marker) map.getOverlays().get(0)).getPosition());
        assertEquals("北京市东城区乙路2号\n", text(map.getInfoWindow().getView()));
        assertTrue(text(location).contains(friend));

        click(location, R.id.navi);
        waitForDialog("地图导航");
        tapInDialog(R.id.tvNavigation);
        // Navigation is reached through a dialog; in the test environment it ends in the toast for
        // a missing navigation app.
        waitForToast("未安装地图导航应用");

        click(location, R.id.switchover);
        HistoryActivity history = follow(location, HistoryActivity.class);
        BaiduMap track = map(history);
        // Overlay 0 is the polyline through both points, and overlays 1 and 2 are the markers in
        // upload order (8:00 first). About 1.5 km between the points gives zoom 14, and the date
        // label is today's.
        waitFor("track", () -> track.getOverlays().size() == 3);
        assertEquals(2, ((Polyline) track.getOverlays().get(0)).getPoints().size());
        assertAt(39.9, 116.4, ((Marker) track.getOverlays().get(1)).getPosition());
        assertAt(39.9135, 116.4, ((Marker) track.getOverlays().get(2)).getPosition());
        assertEquals(14f, track.getMapStatus().zoom, 0f);
        assertEquals(label(0), ((TextView) history.findViewById(R.id.tvTime)).getText().toString());

        // The street view is opened from the location screen and centres on the latest position,
        // not the first.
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
        String token = befriend(me, login(me, PW), friend);
        // Yesterday holds two points 0.35 degrees of longitude apart. The day before holds a
        // single point in another city, and today holds nothing.
        addLocation(token, 39.9, 116.4, "起点", time(-1, 8));
        addLocation(token, 39.9, 116.75, "终点", time(-1, 9));
        addLocation(token, 31.2, 121.4, "一处", time(-2, 8));
        MainActivity main = launchLoggedIn(me, PW);
        HistoryActivity.start(main, friend, "", new LatLng(39.9, 116.4));
        HistoryActivity history = follow(main, HistoryActivity.class);
        BaiduMap track = map(history);
        TextView date = history.findViewById(R.id.tvTime);

        // Today is the tab selected on opening; with no records there are no overlays and the date
        // label stays empty.
        waitForToast("无今天的记录");
        assertTrue(track.getOverlays().isEmpty());
        assertEquals("", date.getText().toString());

        click(history, R.id.tvYesterday);
        waitFor("yesterday's track", () -> track.getOverlays().size() == 3);
        // The map centres on the midpoint of yesterday's points, longitude (116.4 + 116.75) / 2 =
        // 116.575, and their wider spread gives zoom 9 rather than 14.
        assertEquals(9f, track.getMapStatus().zoom, 0f);
        assertAt(39.9, 116.575, track.getMapStatus().target);
        assertEquals(label(-1), date.getText().toString());

        click(history, R.id.tvDate);
        // The date tab steps back one more day; its single point becomes the last overlay and gets
        // zoom 20.
        waitFor("the day before", () -> label(-2).equals(date.getText().toString()));
        List<Overlay> overlays = track.getOverlays();
        assertAt(31.2, 121.4, ((Marker) overlays.get(overlays.size() - 1)).getPosition());
        assertEquals(20f, track.getMapStatus().zoom, 0f);

        click(history, R.id.tvToday);
        // Going back to today removes the previous day's overlays and shows the no-records toast
        // again.
        waitFor("today cleared", () -> track.getOverlays().isEmpty());
        waitForToast("无今天的记录");
    }

    /** A friend who removed me refuses the next day's track: that day has no records and the home strip keeps my friends. */
    @Test
    public void aRefusedTrackDayHasNoRecordsAndLeavesTheFriendStrip() {
        String me = newUser();
        String meToken = login(me, PW);
        String gone = newUser();
        String goneToken = befriend(me, meToken, gone);
        String other = newUser();
        befriend(me, meToken, other);
        MainActivity main = launchLoggedIn(me, PW);
        RecyclerView strip = main.findViewById(R.id.recycler);
        waitFor("friends on the strip", () -> text(strip).contains(other));
        HistoryActivity.start(main, gone, "", new LatLng(39.9, 116.4));
        HistoryActivity history = follow(main, HistoryActivity.class);
        waitForToast("无今天的记录");

        call(API + "friend/delete_friend", "{\"otherUserName\":\"" + me + "\"}", goneToken);
        click(history, R.id.tvYesterday);
        waitForToast("无昨天的记录");
        idle();
        // Both friends are still counted on the home strip afterwards, so a refused track day does
        // not reload or prune it.
        assertEquals(2, strip.getAdapter().getItemCount());
    }

    @Test
    public void aFriendWithoutPositionIsNotUsingLocation() {
        String me = "13842000020";
        String friend = "13842000021";
        register(me, PW);
        register(friend, PW);
        befriend(me, login(me, PW), friend);
        MainActivity main = launchLoggedIn(me, PW);
        LocationActivity.start(main, friend, "");
        LocationActivity location = follow(main, LocationActivity.class);
        waitForToast("该好友暂未使用定位");
        assertTrue(map(location).getOverlays().isEmpty());
        assertNull(map(location).getInfoWindow());

        // With no position, the navigation and street view buttons each add one toast with the
        // same text and start no activity.
        int shown = ShadowToast.shownToastCount();
        click(location, R.id.navi);
        click(location, R.id.vista);
        assertEquals(shown + 2, ShadowToast.shownToastCount());
        assertEquals("该好友暂未使用定位", lastToast());
        assertNull(shadowOf(location).peekNextStartedActivity());

        ShadowToast.reset();
        // Rebuilding the view loads again and shows the toast again; the earlier toasts were reset
        // so that this one is counted fresh.
        rebuildView(location);
        waitForToast("该好友暂未使用定位");

        // without a network the screen says so and leaves no progress open
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LocationActivity.start(main, friend, "");
        follow(main, LocationActivity.class);
        waitForToast("请连接网络");
        assertNull(find("请稍候..."));
    }

    /**
     * Compares with a 1e-9 tolerance because the coordinates pass through double arithmetic on the
     * way to the map.
     */
    private static void assertAt(double latitude, double longitude, LatLng point) {
        assertEquals(latitude, point.latitude, 1e-9);
        assertEquals(longitude, point.longitude, 1e-9);
    }

    /** The friend's own phone uploads a position taken at the given time. */
    private static void addLocation(String token, double latitude, double longitude, String address, long time) {
        // The latituide and logituide keys are written as they stand; the server returns them
        // under the same names (HomeMapTest reads them back).
        call(API + "location/add_location", "{\"latituide\":" + latitude + ",\"logituide\":" + longitude
                + ",\"address\":\"" + address + "\",\"locationTime\":" + time + "}", token);
    }

    /**
     * Keeps the current minutes and seconds and changes only the day and the hour. For example,
     * (-1, 9) gives yesterday at 9 o'clock, this minute.
     */
    private static long time(int dayOffset, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        return c.getTimeInMillis();
    }

    private static String label(int dayOffset) {
        // Hour 8 is only there to build a timestamp; only the date part reaches the label, so (-1)
        // gives yesterday's date in the screen's year-month-day format.
        return new SimpleDateFormat("yyyy年MM月dd日").format(time(dayOffset, 8));
    }
}

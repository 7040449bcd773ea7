package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The home map with the own position, its upload and the "still here" ping. */
@Config(shadows = HomeMapTest.PlaceGeocoder.class)
public class HomeMapTest extends HomeTestCase {

    /**
     * Stands in for the platform's geocoding service (Robolectric's answers only the Geocoder
     * object a test holds): every Geocoder gives the address set here.
     */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        static List<Address> place = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return place;
        }
    }

    /** The address the device's geocoder gives for every fix from now on. */
    private static void address(String province, String city) {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setAddressLine(0, province + city + "人民路1号");
        PlaceGeocoder.place = Collections.singletonList(address);
    }

    private static Object cityFree() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("share_data", 0).getAll().get("save_is_city_free");
    }

    @Test
    public void ownPositionIsShownAndUploaded() {
        String me = newUser();
        String friendToken = befriend(me, login(me, PW), newUser());
        address("浙江省", "杭州市");
        MainActivity main = launchLoggedIn(me, PW);
        fix(30.2741, 120.1551);

        BaiduMap map = map(main);
        waitFor("own position on the map", () -> map.getLocationData() != null);
        assertEquals(30.2741, map.getLocationData().latitude, 1e-9);
        assertEquals(120.1551, map.getLocationData().longitude, 1e-9);
        assertEquals(30.2741, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(18f, map.getMapStatus().zoom, 0);
        waitFor("position on the server", () -> lastLocation(friendToken, me).get("code").getAsInt() == 0);
        JsonObject held = lastLocation(friendToken, me).getAsJsonObject("data");
        assertEquals(120.1551, held.get("logituide").getAsDouble(), 1e-9);
        assertEquals("浙江省杭州市人民路1号", held.get("address").getAsString());
        waitFor("city check", () -> cityFree() != null);
        assertEquals(Boolean.TRUE, cityFree());

        click(main, R.id.share);
        waitForDialog("误差范围");
        tapInDialog(R.id.tvShare);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(true, shared.startsWith("我的位置：") && shared.contains("误差范围"));
    }

    /**
     * A new device caches a default position: a first fix 20 m from it is not uploaded. A move of
     * 300 m reaches the app when LocationService asks for a fresh fix, and is uploaded; ten
     * minutes without a fix bring the "still here" report. The city is checked on the first fix
     * with an address. The re-centre button brings the map back to the own position.
     */
    /** The main screen ends (the phone turns, say) before its sharing state and its first usable fix come. */
    @Test
    public void theMainScreenEndsBeforeItsAnswersAndFirstFix() throws InterruptedException {
        launchLoggedIn(newUser(), PW);
        whileTheBackendWaits(() -> close(start(MainActivity.class)));
        fix(30.2741, 120.1551);
    }

    @Test
    public void uploadsWhenMovedAndReportsStillHere() throws InterruptedException {
        String me = newUser();
        String friendToken = befriend(me, login(me, PW), newUser());
        PlaceGeocoder.place = Collections.emptyList();
        MainActivity main = launchLoggedIn(me, PW);
        BaiduMap map = map(main);
        click(main, R.id.againLocation);
        assertNull(map.getMapStatus());

        fix(39.915299, 116.403963);
        waitFor("first fix on the map", () -> map.getLocationData() != null);
        assertStays("no upload", () -> "该好友暂无位置".equals(lastLocation(friendToken, me).get("message").getAsString()));
        assertNull(cityFree());

        address("北京市", "北京市");
        fix(39.918, 116.404);
        idleFor(Duration.ofMinutes(14));
        assertEquals(39.915299, map.getLocationData().latitude, 1e-9);
        idleFor(Duration.ofMinutes(1));
        waitFor("fresh fix on the map", () -> map.getLocationData().latitude == 39.918);
        waitFor("moved position on the server", () -> lastLocation(friendToken, me).get("code").getAsInt() == 0);
        assertEquals(39.918, lastLocation(friendToken, me).getAsJsonObject("data").get("latituide").getAsDouble(), 1e-9);
        waitFor("city check", () -> Boolean.TRUE.equals(cityFree()));

        String seen = lastLocation(friendToken, me).getAsJsonObject("data").get("locationTime").getAsString();
        idleFor(Duration.ofMinutes(10));
        waitFor("still-here report", () -> !seen.equals(
                lastLocation(friendToken, me).getAsJsonObject("data").get("locationTime").getAsString()));

        map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(31.2304, 121.4737), 12));
        click(main, R.id.againLocation);
        assertEquals(39.918, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(18f, map.getMapStatus().zoom, 0);
    }

    /**
     * GPS off at start: the prompt opens the location settings. A fix taken there is uploaded; the
     * fix asked for on coming back, 100 m on but within the minute, is shown and not uploaded.
     */
    @Test
    public void gpsPromptAndNoUploadWithinAMinute() throws InterruptedException {
        String me = newUser();
        String friendToken = befriend(me, login(me, PW), newUser());
        address("四川省", "成都市");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = launchLoggedIn(me, PW);
        waitForDialog("您的GPS未打开");
        tapInDialog(R.id.tv_primary);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", settings.getAction());

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix(30.5728, 104.0668);
        waitFor("position on the server", () -> lastLocation(friendToken, me).get("code").getAsInt() == 0);
        fix(30.5737, 104.0668);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        BaiduMap map = map(main);
        waitFor("fix on return", () -> map.getLocationData().latitude == 30.5737);
        assertStays("no upload", () -> lastLocation(friendToken, me).getAsJsonObject("data").get("latituide").getAsDouble() == 30.5728);
    }

    private static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}

package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.mirivel.ojajd.ui.fragment.AddressFragment;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;

/** A number's home region, geocoded through the map web API, on the map and the card. */
public class AddressFragmentTest extends AppTestCase {

    @Test
    public void numberRegionIsMarkedOnTheMapAndTheCard() {
        FragmentActivity host = start(FragmentActivity.class);
        AddressFragment fragment = new AddressFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        BaiduMap map = ((TextureMapView) root.findViewById(R.id.bmapView)).getMap();

        // a number whose segment the bundled table lacks: nothing is marked, the card stays empty
        type(root, R.id.etPhone, "13850000001");
        click(root, R.id.tvQuery);
        waitFor("the query to end", () -> !dialog().isShowing());
        assertTrue(map.getOverlays().isEmpty());
        assertEquals("", text(root.findViewById(R.id.cvContainer)));

        type(root, R.id.etPhone, "13905710001");
        click(root, R.id.tvQuery);
        waitFor("the marker", () -> !map.getOverlays().isEmpty());
        // 杭州 as the backend stand-in's geocoder places it
        assertEquals(30.2741, map.getMapStatus().target.latitude, 1e-6);
        assertEquals(120.1551, map.getMapStatus().target.longitude, 1e-6);
        assertEquals(30.2741, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-6);
        assertEquals("手机号码归属位置\n", text(root.findViewById(R.id.toolbar_title)));
        assertEquals("13905710001\n浙江 杭州\n330100\n中国移动\n", text(root.findViewById(R.id.cvContainer)));
    }
}

/*
 * Shows one friend's location track for a chosen day on a Baidu map. start passes the friend's
 * phone number and current position. initContent centres the map there, or on the cached location,
 * and queries the day at offset 0 through HistoryInterface. The result arrives as an EventBus post
 * of List<LocationHistory> and is handled on the main thread by historyEvent, which dismisses the
 * loading dialog, shows the first record's date and draws the polyline with start and end markers.
 * Three tabs re-query for offsets 0, -1 and -2, and a sharing-off message for this friend closes
 * the screen with RESULT_OK.
 */
package com.mirivel.ojajd.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.mirivel.ojajd.bean.SetSharingLocationMsg;
import com.mirivel.ojajd.cache.LocationCache;
import com.mirivel.ojajd.dialog.MessageDialog;
import com.mirivel.ojajd.net.InterfaceManager.HistoryInterface;
import com.mirivel.ojajd.net.net.common.dto.QueryLocationHistoryDto;
import com.mirivel.ojajd.net.net.common.vo.LocationHistory;
import com.mirivel.ojajd.util.DateUtils;
import com.mirivel.ojajd.util.DensityUtil;
import com.mirivel.ojajd.util.NetworkUtils;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener, View.OnClickListener {
    /**
     * Friend's phone number from the intent; it is sent as the other user name in each query and
     * compared with SetSharingLocationMsg.
     */
    private String phoneNumber;
    private MapView mapView = null;
    private BaiduMap baiduMap;
    private LatLng initialLocation;
    /**
     * Label used in the empty-result toast; setTabSelected replaces it with the clicked tab's
     * text.
     */
    private String selectedDay = "\u4eca\u5929";

    private TextView phoneText;
    private TextView timeText;
    private TextView todayText;
    private TextView yesterdayText;
    private TextView dateText;

    /**
     * Last sharing-off dialog, kept so that a second message arriving while it shows does not
     * stack another.
     */
    private MessageDialog locationDialog;

    /**
     * Starts for a result with LocationActivity.requestCode; setSharingLocationMsg sets RESULT_OK
     * before finishing.
     */
    public static void start(Activity activity, String friendPhone, String friendUserName, LatLng currentLocation) {
        Intent intent = new Intent(activity, HistoryActivity.class);
        intent.putExtra("phoneNumber", friendPhone);
        intent.putExtra("friendUserName", friendUserName);
        intent.putExtra("latLng", currentLocation);
        activity.startActivityForResult(intent, LocationActivity.requestCode);
    }


    /**
     * 描画轨迹
     *
     * @param locations 经纬度集合
     */
    private void drawTrack(List<LatLng> locations) {
        // Clearing first means an empty result also wipes the previous track before the toast.
        baiduMap.clear();

        if (locations == null || locations.size() == 0) {
            Toast.makeText(activity, "\u65e0" + selectedDay + "\u7684\u8bb0\u5f55", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // The polyline at z-index 3 sits under the markers at 8; a failure while adding it is
            // printed, and the markers are still drawn.
            PolylineOptions polylineOptions = new PolylineOptions().width(13)
                    .color(getResources().getColor(R.color.colorThemeDark)).points(locations);
            ((Polyline) baiduMap.addOverlay(polylineOptions)).setZIndex(3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LatLng startLatLng = locations.get(0);
        BitmapDescriptor startBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_start);
        MarkerOptions startOption = new MarkerOptions().position(startLatLng).icon(startBitmap).zIndex(8).draggable(true);

        LatLng endLatLng = locations.get(locations.size() - 1);
        BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_end);
        MarkerOptions endOption = new MarkerOptions().position(endLatLng).icon(endBitmap).zIndex(8).draggable(true);

        baiduMap.addOverlay(startOption);
        baiduMap.addOverlay(endOption);

        // Centres on the midpoint of the first and last points only, not of the whole track; for
        // example, latitudes 30.0 and 30.2 give 30.1.
        double centerLatitude = (startLatLng.latitude + endLatLng.latitude) * 0.5;
        double centerLongitude = (startLatLng.longitude + endLatLng.longitude) * 0.5;
        LatLng centerLatLng = new LatLng(centerLatitude, centerLongitude);

        // 按起点与终点的距离选择缩放级别
        int mapLevel = 3;
        int[] levels = new int[]{2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 100, 50, 20, 0};
        // Truncated to whole metres before the comparison.
        int distance = (int) DistanceUtil.getDistance(startLatLng, endLatLng);

        // Adds one to the base level 3 for each descending threshold that is at least the
        // distance. For 3000 m, the ten thresholds from 2000000 down to 5000 pass and 2000 stops
        // the loop, giving 13. A distance of 0 passes all 17 for level 20, and anything over
        // 2000000 stays at 3.
        for (int i = 0; i < levels.length; i++) {
            if (levels[i] < distance) {
                break;
            }
            mapLevel++;
        }

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(centerLatLng, mapLevel);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }


    //选中效果值
    private void setTabSelected(TextView textView) {
        // Stores the tab text first, so an empty-result toast names this tab.
        selectedDay = textView.getText().toString();
        textView.setBackgroundResource(R.drawable.oval_blue_click_background);
        textView.setTextColor(getResources().getColor(R.color.white));
        // The selected tab gets layout weight 2 against 1 for the others, at a fixed height of 25
        // dp.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dp2px(25.0F), 2));
    }

    //未选中效果值
    private void setTabUnselected(TextView textView) {
        textView.setBackgroundResource(R.drawable.frame_blue_click_background);
        textView.setTextColor(getResources().getColor(R.color.colorTheme));
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtil.dp2px(25.0F), 1));
    }

    /**
     * 查询指定日期的轨迹，无网络时提示并关闭页面
     *
     * @param date 查询日期
     */
    private void queryHistory(String date) {
        // Without a network the screen closes, even on a tab click; otherwise the loading dialog
        // stays up until historyEvent dismisses it.
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(activity, "\u8bf7\u8fde\u63a5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showLoadingDialog();
            HistoryInterface.history(new QueryLocationHistoryDto().setDay(date).setOtherUserName(phoneNumber));
            // Clears the shown date until the new result arrives.
            timeText.setText("");
        }
    }

    @Override
    public void initContent() {
        // Registers with the default EventBus for historyEvent and setSharingLocationMsg;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        setTitle("\u8f68\u8ff9");
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra("phoneNumber");
            // May be null when started without the extra; moveToInitialLocation then falls back to
            // the cache.
            initialLocation = getIntent().getParcelableExtra("latLng");
        }
        phoneText = findViewById(R.id.tvPhone);
        timeText = findViewById(R.id.tvTime);
        todayText = findViewById(R.id.tvToday);
        yesterdayText = findViewById(R.id.tvYesterday);
        dateText = findViewById(R.id.tvDate);
        mapView = findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(false);
        baiduMap.setIndoorEnable(false);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(this);
        todayText.setOnClickListener(this);
        yesterdayText.setOnClickListener(this);
        dateText.setOnClickListener(this);

        phoneText.setText(phoneNumber);
        moveToInitialLocation();
        queryHistory(DateUtils.getDayString(0));
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick is empty, so only the cases below act.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvToday:
                setTabSelected((TextView) v);
                setTabUnselected(yesterdayText);
                setTabUnselected(dateText);
                queryHistory(DateUtils.getDayString(0));
                break;
            case R.id.tvYesterday:
                setTabSelected((TextView) v);
                setTabUnselected(todayText);
                setTabUnselected(dateText);
                queryHistory(DateUtils.getDayString(-1));
                break;
            case R.id.tvDate:
                setTabSelected((TextView) v);
                setTabUnselected(todayText);
                setTabUnselected(yesterdayText);
                // The third tab queries the day two before today, at offset -2.
                queryHistory(DateUtils.getDayString(-2));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void historyEvent(List<LocationHistory> list) {
        // A null list only dismisses the dialog and leaves the old track on the map. An empty list
        // clears the map and shows the no-record toast.
        dismissProgressDialog();
        if (list != null) {
            showDate(list);
            drawHistory(list);
        }
    }


    private void drawHistory(List<LocationHistory> list) {
        if (list != null) {
            List<LatLng> locations = new ArrayList<LatLng>();
            for (LocationHistory locationHistory : list) {
                // Each record becomes one point in list order, so the first record gets the start
                // marker and the last gets the end marker.
                LatLng latLng = new LatLng(locationHistory.getLatituide(), locationHistory.getLogituide());
                locations.add(latLng);
            }
            drawTrack(locations);
        }
    }

    /**
     * 时间显示
     *
     * @param list 历史记录集合
     */
    private void showDate(List<LocationHistory> list) {
        // Only the first record's time is shown, formatted as a date without the time of day.
        if (list.size() != 0) {
            LocationHistory location = list.get(0);
            if (location != null) {
                timeText.setText(DateUtils.format(location.getLocationTime().getTime(), "yyyy\u5e74MM\u6708dd\u65e5"));
            }
        }
    }


    @Override
    public void onMapLoaded() {
        hideZoomControls();
    }

    private void hideZoomControls() {
        // Hides the map view's second child if it is an ImageView or ZoomControls, and also turns
        // off the built-in zoom controls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // onResume, onPause, onSaveInstanceState and onDestroy are each forwarded to the MapView;
        // here it is destroyed after EventBus stops delivering to this screen.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapView.onSaveInstanceState(bundle);
    }


    private void moveToInitialLocation() {
        LocationCache locationCache = new LocationCache(this);
        // A missing location, or one with a latitude or longitude of exactly zero, is replaced by
        // the cached coordinates; the map then animates there at zoom 18.
        if (initialLocation == null || initialLocation.latitude == 0 || initialLocation.longitude == 0) {
            initialLocation = new LatLng(locationCache.getLatitude(), locationCache.getLongitude());
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(initialLocation).zoom(18);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setSharingLocationMsg(SetSharingLocationMsg msg) {
        // Only a message for the friend on screen acts, and a new dialog is built only when none
        // is showing.
        if (msg.getUserName().equals(phoneNumber)) {
            if (locationDialog == null || !locationDialog.getDialog().isShowing()) {
                MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity, "\u5f00\u653e\u4f4d\u7f6e\u63d0\u793a", msg.getUserName() + "\u5173\u95ed\u4e86\u5f00\u653e\u4f4d\u7f6e\uff0c\u60a8\u4e0d\u80fd\u518d\u67e5\u770b\u8be5\u597d\u53cb\u7684\u4f4d\u7f6e\u4fe1\u606f\u3002", "\u6211\u77e5\u9053\u4e86");
                builder.hideCloseButton();
                builder.setListener(new MessageDialog.NoOpButtonListener() {

                    @Override
                    public void onPrimary() {
                        // Confirming returns RESULT_OK with an empty intent to the caller and
                        // closes this screen.
                        setResult(Activity.RESULT_OK, new Intent());
                        HistoryActivity.this.finish();
                    }
                });
                locationDialog = builder.show(false);
            }
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }
}

/*
 * Shows a friend's last known position on a Baidu map with a marker and an address bubble.
 * onCreateView registers with EventBus, builds the views and the map, and reads the friend's user
 * name and nickname from the arguments. loadData then clears the map, shows progress and sends the
 * lastLocation request. The reply arrives as a LocationHistory event in lastLocation, which checks
 * the coordinates, draws the marker and hides progress through the handler. The navigation,
 * history and panorama buttons all use the shared location field, and the fragment's lifecycle
 * callbacks are passed on to the MapView.
 */
package com.mirivel.ojajd.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.mirivel.ojajd.cache.LocationCache;
import com.mirivel.ojajd.dialog.NavigationDialog;
import com.mirivel.ojajd.net.InterfaceManager.LocationInterface;
import com.mirivel.ojajd.net.net.common.dto.LastLocationDto;
import com.mirivel.ojajd.net.net.common.vo.LocationHistory;
import com.mirivel.ojajd.ui.activity.HistoryActivity;
import com.mirivel.ojajd.ui.activity.PanoramaActivity;
import com.mirivel.ojajd.util.AppConfig;
import com.mirivel.ojajd.util.NetworkUtils;
import com.mirivel.ojajd.util.ScreenUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;

public class LocationFragment extends BaseFragment implements BaiduMap.OnMapLoadedCallback,
        BaiduMap.OnMapStatusChangeListener {
    /**
     * Set only by handleLocation after its coordinates pass the check; showLocationOnMap draws the
     * marker and address bubble only when this is non-null.
     */
    private LocationHistory history;
    private TextView nameView;
    private TextView phoneView;
    private TextView switchOverView;
    private TextView naviView;
    private MapView mapView = null;
    private BaiduMap map;
    /**
     * Point the map centres on: the friend's position from the server, or the cached device
     * position when no valid point is known yet.
     */
    private LatLng location;
    private String userName;  //好友信息
    private String displayName;
    /**
     * Created in initViews and set to null in onDestroy, so a null handler means the fragment has
     * been destroyed.
     */
    private LocationHandler handler;

    //更新昵称
    private void updateInfoText() {
        phoneView.setText(userName);
        nameView.setText(displayName);
    }

    //用Toast显示通过电话号码查到的地址
    private void showRegionToast(String message) {
        // Moves the camera before the toast; no marker is added unless a history has already been
        // received.
        showLocationOnMap();
        // Removes every occurrence of the three carrier names, so only the rest of the lookup text
        // is shown after the prefix.
        String address = message.replace("联通", "")
                .replace("移动", "").replace("电信", "");
        Toast.makeText(getActivity(), "定位到该号码归属地：" + address, Toast.LENGTH_LONG).show();
    }

    //定位并在地图上打上标志
    private void showLocationOnMap() {
        // After onDestroy the handler is null, so a late call returns here instead of touching a
        // destroyed map.
        if (handler == null) {
            return;
        }
        LocationCache locationCache = new LocationCache(getActivity());
        // A missing point, or one with a zero latitude or longitude, falls back to the coordinates
        // stored in LocationCache.
        if (location == null || location.latitude == 0 || location.longitude == 0) {
            location = new LatLng(locationCache.getLatitude(), locationCache.getLongitude());
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres on the point at zoom level 18 with an animated move.
        builder.target(location).zoom(18.0f);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Without a history there is no address for the bubble, so only the camera moves.
        if (history == null) {
            return;
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.location_icon128);
        MarkerOptions options = new MarkerOptions().position(location).icon(icon);
        map.addOverlay(options);
        showInfoWindow();
    }

    /**
     * Status-change callbacks from OnMapStatusChangeListener; map movement needs no action here.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
    }

    /**
     * userName is the friend's user name used for the request, displayName is the nickname to
     * display. readArguments reads them back under the same keys.
     */
    public static LocationFragment newInstance(String userName, String displayName) {
        LocationFragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putString("extra_bean", userName);
        args.putString("extra_name", displayName);
        fragment.setArguments(args);
        return fragment;
    }

    private void showInfoWindow() {
        // The bubble view is inflated without a parent because InfoWindow takes a standalone view.
        View layout = LayoutInflater.from(context)
                .inflate(R.layout.infowindow_home, null, false);
        TextView contentView = layout.findViewById(R.id.tvContent);
        SpannableStringBuilder address = new SpannableStringBuilder();
        address.append(history.getAddress());
        contentView.setText(address);
        // The vertical offset is -70dp, converted to pixels for the current screen density.
        InfoWindow infoWindow = new InfoWindow(layout, location, ScreenUtils.dp2px(context, -70f));
        map.showInfoWindow(infoWindow);

    }

    private void requestLastLocation() {
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            Toast.makeText(context, "请连接网络", Toast.LENGTH_SHORT).show();
            // Closes the progress that loadData showed before this check.
            dismissProgress();
            return;
        }
        // Message 1 makes LocationHandler show the progress dialog; message 2, sent from
        // lastLocation, hides it.
        handler.sendEmptyMessage(1);
        // The result is not returned here; it comes back as a LocationHistory event that EventBus
        // delivers to lastLocation.
        LocationInterface.lastLocation(new LastLocationDto()
                .setOtherUserName(userName));
    }

    private void readArguments() {
        if (getArguments() != null) {
            userName = getArguments().getString("extra_bean");
            displayName = getArguments().getString("extra_name");   //昵称
        }
    }

    private void handleLocation(LocationHistory bean) {
        // Both coordinates must be strictly greater than zero; a null bean or a zero or negative
        // value only shows a toast and keeps the earlier location.
        if (bean != null && bean.getLatituide() > 0.0 && bean.getLogituide() > 0.0) {
            this.history = bean;
            location = new LatLng(history.getLatituide(), history.getLogituide());
            showLocationOnMap();
        } else {
            ToastUtils.showToast(getContext(), "该好友暂未使用定位");
        }
    }

    //百度地图的
    private void initMap(View v) {
        mapView = v.findViewById(R.id.bmapView);
        // Turns off the own-location layer and indoor maps, and registers this fragment for the
        // load and status callbacks.
        map = mapView.getMap();
        map.setMyLocationEnabled(false);
        map.setIndoorEnable(false);
        map.setOnMapLoadedCallback(this);
        map.setOnMapStatusChangeListener(this);
    }

    private void hideZoomControls() {
        // Child index 1 is hidden only when it is an ImageView or ZoomControls; it is made
        // invisible rather than removed.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
    }

    private void showNavigationDialog() {
        // The location stays null until handleLocation or showLocationOnMap assigns it.
        if (location != null) {
            NavigationDialog navigationDialog = new NavigationDialog(context);
            navigationDialog.setLocation(location);
            navigationDialog.show();
        } else {
            ToastUtils.showToast(getContext(), "该好友暂未使用定位");
        }
    }

    private void openPanorama() {
        if (location != null) {
            PanoramaActivity.start(getActivity(), location, userName);
        } else {
            ToastUtils.showToast(context, "该好友暂未使用定位");
        }
    }

    /*
        加载并展示该用户的数据
     */
    public void loadData() {
        // Clearing removes the previous marker and bubble before the request; the null check
        // covers a call made before initMap.
        if (map != null) {
            map.clear();
        }
        updateInfoText();
        showProgress();
        requestLastLocation();
    }

    //从网络获取history消息
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void lastLocation(LocationHistory history) {
        // Runs on the main thread because of ThreadMode.MainThread; progress is dismissed whether
        // the location was accepted or rejected.
        handleLocation(history);
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi:
                showNavigationDialog();
                break;
            case R.id.switchover:
                // The current location is passed even when it is null.
                HistoryActivity.start(getActivity(), userName, displayName, location);
                break;
            case R.id.vista:
                openPanorama();
                break;
            default:
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        // Registration happens before loadData, so the reply event has a subscriber when it
        // arrives.
        EventBus.getDefault().register(this);
        initViews(view);
        initMap(view);
        // Must run before loadData, because updateInfoText and the request read userName and
        // displayName.
        readArguments();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, which runs again when the view is rebuilt.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (handler != null) {
            // Drops pending messages so none reach the fragment after destruction; the null
            // handler then stops showLocationOnMap.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment pauses the map and resumes it when shown again.
        if (hidden) {
            mapView.onPause();
        } else {
            mapView.onResume();
        }
    }

    @Override
    public void onMapLoaded() {
        hideZoomControls();
    }

    @Override
    public void onPause() {
        // The MapView is paused before super.onPause and resumed before super.onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public void initViews(View view) {
        // The handler must exist before loadData runs, because requestLastLocation sends message 1
        // through it.
        handler = new LocationHandler(this);
        nameView = view.findViewById(R.id.tvName);
        phoneView = view.findViewById(R.id.tvPhone);
        switchOverView = view.findViewById(R.id.switchover);
        naviView = view.findViewById(R.id.navi);
        switchOverView.setOnClickListener(this);
        naviView.setOnClickListener(this);
        view.findViewById(R.id.vista).setOnClickListener(this);
        AppConfig.applyTextStyle(nameView);
        AppConfig.applyTextStyle(switchOverView);
        AppConfig.applyTextStyle(naviView);
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep it alive; a message that arrives
     * after the fragment has been collected is ignored.
     */
    private static class LocationHandler extends Handler {
        WeakReference<LocationFragment> fragmentRef;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LocationFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Code 1 shows progress, 2 dismisses it, 3 shows the region toast with msg.obj as a
            // String, and 4 shows the lookup-failure toast.
            switch (msg.what) {
                case 1:
                    fragment.showProgressDialog(true);
                    break;
                case 2:
                    fragment.dismissProgress();
                    break;
                case 3:
                    fragment.showRegionToast((String) msg.obj);
                    break;
                case 4:
                    ToastUtils.showToast(fragment.getActivity(), "无法找到该号码归属地！");
                    break;
                default:
            }
        }

        private LocationHandler(LocationFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }
}

/*
 * Looks up where a phone number is registered and shows that place on a map with a detail card. A
 * query comes from the arguments, from setQuery or from the query button. reload sets the card's
 * visibility, and queryAddress resolves the number through AddressLookup. locateAddress then
 * geocodes the number's city over HTTP on a worker thread. The worker stores the coordinates in
 * locationHistory and location and posts codes to UiHandler, which shows or hides progress, draws
 * the location or opens a dialog on the main thread. Map lifecycle calls are forwarded from the
 * fragment's own lifecycle, and onDestroy drops the handler so late work finds it null and stops.
 */
package com.mirivel.ojajd.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.google.gson.Gson;

import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.mirivel.ojajd.bean.NumberAddressBean;
import com.mirivel.ojajd.bean.PhoneAddressBean;
import com.mirivel.ojajd.http.HttpUtils2;
import com.mirivel.ojajd.cache.LocationCache;
import com.mirivel.ojajd.help.AddressLookup;
import com.mirivel.ojajd.net.net.common.vo.LocationHistory;
import com.mirivel.ojajd.util.AccountUtils;
import com.mirivel.ojajd.util.AppConfig;
import com.mirivel.ojajd.util.DateUtils;
import com.mirivel.ojajd.util.NetworkUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;

import java.lang.ref.WeakReference;
import java.sql.Timestamp;

public class AddressFragment extends BaseFragment implements BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapStatusChangeListener, PanoramaViewListener, View.OnClickListener {

    private TextureMapView mapView = null;
    /**
     * The number being looked up. While it is null, reload does nothing.
     */
    private String phoneNumber;
    /**
     * Read from the "is_show_detail" argument or set by setQuery. It decides whether the card and
     * the title are visible.
     */
    private boolean showDetail;
    private View detailContainer;
    private TextView phoneView;
    private TextView addressView;
    private TextView areaView;
    private TextView simTypeView;
    /**
     * Set by queryAddress and read by showLocation to fill the province, city, area and SIM type
     * texts.
     */
    private NumberAddressBean numberAddress;
    private EditText phoneInput;
    private TextView queryButton;
    private TextView titleView;
    /**
     * Built by the geocoding worker. While it is null, showLocation only moves the camera and adds
     * no marker or text.
     */
    private LocationHistory locationHistory;
    /**
     * Set by the worker from the geocode result. If it is null, or either coordinate is exactly
     * zero, it is replaced by the cached location.
     */
    private LatLng location;
    private BaiduMap baiduMap;

    // Message codes: 3 show progress, 4 hide progress, 6 show location, 7 ask to locate by number region, 8 region not found
    private static class UiHandler extends Handler {
        /**
         * A weak reference keeps a queued message from holding a destroyed fragment. Messages that
         * arrive after the fragment is collected are dropped.
         */
        WeakReference<AddressFragment> fragmentRef;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AddressFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case 3:
                    fragment.showProgress();
                    break;
                case 4:
                    fragment.dismissProgress();
                    break;
                case 6:
                    fragment.refreshLocation();

                    break;

                case 7:
                    fragment.confirmLocate();

                    break;
                case 8:
                    ToastUtils.showToast(fragment.context, "无法找到该号码归属地！");
                    break;
            }


        }

        private UiHandler(AddressFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    private UiHandler handler;

    private void updateDetailVisibility() {
        detailContainer.setVisibility(showDetail ? View.VISIBLE : View.GONE);
        titleView.setText(showDetail ? "手机号码归属位置" : "");
    }

    /**
     * Hides the map's zoom widget in two ways: it hides the child at index 1 when that child is an
     * ImageView or ZoomControls, and it calls showZoomControls(false). Runs from onMapLoaded.
     */
    private void hideZoomControls() {

        View zoom = mapView.getChildAt(1);

        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);


    }

    private void refreshLocation() {
        showLocation();
    }

    /**
     * Centres the map at zoom 18. If a geocode result exists, it also replaces all overlays with a
     * single marker and fills the card from locationHistory and numberAddress.
     */
    private void showLocation() {
        // handler is null once onDestroy has run, so a late call draws nothing.
        if (handler == null) {
            return;
        }
        LocationCache locationCache = new LocationCache(context);

        // Zero counts as no fix. For example, (0, 116.4) is replaced by the cached latitude and
        // longitude.
        if (location == null || location.latitude == 0 || location.longitude == 0) {
            location = new LatLng(locationCache.getLatitude(), locationCache.getLongitude());
        }

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(location).zoom(18.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        if (locationHistory == null) {
            return;
        }

        String userName = locationHistory.getUserName();

        Timestamp timestamp = locationHistory.getLocationTime();
        String timeStr = "";
        if (timestamp != null && timestamp.getTime() != 0) {
            timeStr = DateUtils.format(timestamp.getTime(), "MM-dd HH:mm");
        }


        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.location_icon);

        MarkerOptions option = new MarkerOptions().position(location)
                .icon(bitmap);

        // Only the current number's marker stays on the map.
        baiduMap.clear();
        baiduMap.addOverlay(option);
        phoneView.setText(userName);

        addressView.setText(numberAddress.getProvince() + " " + numberAddress.getCity());

        areaView.setText(numberAddress.getArea());

        simTypeView.setText("中国" + numberAddress.getType());
    }


    /**
     * Asks whether to fall back to the number's registered region. On confirmation it looks the
     * number up again and geocodes its city through locateAddress. Back and outside touches cannot
     * cancel the dialog.
     */
    private void confirmLocate() {

        new AlertDialog.Builder(context).setTitle("提示")//设置对话框标题
                .setMessage("该号码未使用过本软件，无法精确定位，是否定位到该号码归属地？")//设置显示的内容
                .setPositiveButton("定位归属地", new DialogInterface.OnClickListener() {//添加确定按钮

                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        NumberAddressBean bean = AddressLookup.lookup(phoneNumber, context.getPackageName());
                        locateAddress(bean.getCity(), phoneNumber);
                        dialog.dismiss();
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮

                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        dialog.dismiss();
                    }

                }).setCancelable(false).create().show();
    }


    /**
     * Geocodes a place name on a background thread and reports through the handler. It posts 3
     * before the request, 4 once the response is parsed, and 6 with the address on success. A
     * non-OK status or a missing result only hides the progress. Any exception hides the progress
     * and posts 8, which shows the not-found toast.
     */
    private void locateAddress(final String address, final String phone) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }

        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(3);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (handler == null) {
                        return;
                    }
                    // The query carries the place name, JSON output, the key from the app
                    // properties and a fixed city parameter.
                    String url = AppConfig.getMapApiUrl() + "/geocoder?address=" + address + "&output=json&key=" + AppConfig.getProperty("BAIDUKEY") + "&city=%E5%8C%97%E4%BA%AC%E5%B8%82";

                    String json = HttpUtils2.get(url);
                    PhoneAddressBean addr = new Gson().fromJson(json, PhoneAddressBean.class);
                    handler.sendEmptyMessage(4);
                    // The status check ignores case. Anything other than an OK status with a
                    // result counts as no answer.
                    if (addr == null || addr.getResult() == null || !"OK".equalsIgnoreCase(addr.getStatus())) {

                        return;
                    }

                    addr.getResult().setPhoneNumber(phone);
                    PhoneAddressBean.ResultBean.LocationBean location = addr.getResult().getLocation();
                    // These fields are written on the worker thread and read by showLocation on
                    // the main thread after message 6.
                    locationHistory = new LocationHistory().setLatituide(location.getLat()).setLogituide(location.getLng()).setUserName(phone).setAddress(address);
                    AddressFragment.this.location = new LatLng(locationHistory.getLatituide(), locationHistory.getLogituide());

                    // The address rides along as msg.obj. UiHandler does not read it and calls
                    // refreshLocation.
                    handler.sendMessage(handler.obtainMessage(6, address));


                } catch (Exception e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.sendEmptyMessage(4);
                        handler.sendEmptyMessage(8);
                    }

                }
            }
        }).start();


    }

    /**
     * handler must already exist here, so this has to run after bindViews. locateAddress posts 3
     * again, and showProgressDialog skips it while the dialog is showing.
     */
    private void queryAddress() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            Toast.makeText(context, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }

        handler.sendEmptyMessage(3);

        numberAddress = AddressLookup.lookup(phoneNumber, context.getPackageName());

        locateAddress(numberAddress.getCity(), phoneNumber);


    }

    /**
     * Creates the handler and looks up every view. It must run before reload or any query, because
     * those methods use these fields without null checks. The arguments override phoneNumber and
     * showDetail only when they are present.
     */
    public void bindViews(View rootView) {
        handler = new UiHandler(this);
        titleView = rootView.findViewById(R.id.toolbar_title);

        detailContainer = rootView.findViewById(R.id.cvContainer);
        phoneView = rootView.findViewById(R.id.tvPhone);
        addressView = rootView.findViewById(R.id.tvAddressText);

        areaView = rootView.findViewById(R.id.tvAreaText);
        simTypeView = rootView.findViewById(R.id.tvSIMTypeText);


        phoneInput = rootView.findViewById(R.id.etPhone);
        queryButton = rootView.findViewById(R.id.tvQuery);

        queryButton.setOnClickListener(this);

        if (getArguments() != null) {
            phoneNumber = getArguments().getString("extra_bean");
            showDetail = getArguments().getBoolean("is_show_detail");
        }

        mapView = rootView.findViewById(R.id.bmapView);

        baiduMap = mapView.getMap();
        // Turns off the my-location layer and indoor maps, then registers this fragment so
        // onMapLoaded can hide the zoom controls.
        baiduMap.setMyLocationEnabled(false);
        baiduMap.setIndoorEnable(false);
        baiduMap.setOnMapLoadedCallback(this);

        baiduMap.setOnMapStatusChangeListener(this);


    }


    public void reload() {
        if (phoneNumber == null) {
            return;
        }
        updateDetailVisibility();
        queryAddress();


    }


    /**
     * Only stores the values. Call reload to run the query.
     */
    public void setQuery(boolean showDetail, String phone) {
        this.showDetail = showDetail;
        this.phoneNumber = phone;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvQuery:
                String phone = phoneInput.getText().toString();
                // Invalid input leaves the previous query and display unchanged.
                if(AccountUtils.isValidPhone(context,phone)){
                    setQuery(true,phone);
                    reload();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_address, container, false);
        //获取地图控件引用
        bindViews(rootView);
        // Runs before reload as well, so the card state is set even when no number was given.
        updateDetailVisibility();
        reload();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view must be destroyed together with the fragment.
        mapView.onDestroy();


        if (handler != null) {
            // Removes queued messages, and the null assignment below makes the worker and
            // showLocation stop at their null checks.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Pauses the map while the fragment is hidden and resumes it when it is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mapView.onPause();
        } else {
            mapView.onResume();
        }
    }

    @Override
    public void onLoadPanoramaBegin() {

    }

    @Override
    public void onLoadPanoramaError(String s) {

        // runOnUiThread makes the toast show on the main thread, whatever thread delivers this
        // callback.
        AddressFragment.this.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(AddressFragment.this.context, "加载错误，该位置没有街景图", Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void onLoadPanoramaEnd(String s) {


    }


    @Override
    public void onMapLoaded() {
        hideZoomControls();
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    @Override
    public void onCustomMarkerClick(String s) {

    }

    @Override
    public void onDescriptionLoadEnd(String s) {

    }

    @Override
    public void onMessage(String s, int i) {

    }

    @Override
    public void onMoveEnd() {

    }

    @Override
    public void onMoveStart() {

    }


    @Override
    public void onPause() {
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
        // Lets the map view save its own state into the same bundle.
        mapView.onSaveInstanceState(outState);
    }


}

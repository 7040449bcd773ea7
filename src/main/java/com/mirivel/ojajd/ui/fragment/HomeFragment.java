/*
 * Drives the home screen: a map that follows the user's own position, a paged horizontal friend
 * list, a side drawer with account actions and a location-sharing switch, and a phone-number
 * search that leads to asking a friend for their position. Clicks all arrive in onClick, which
 * routes through permission, membership and confirmation checks before acting. Some server calls
 * run on plain threads and return through runOnUiThread. Calls made through FriendInterface and
 * LocationInterface are answered by the EventBus subscribers at the end of the class. Position
 * fixes go from startLocation to onReceiveLocation to onLocationUpdated, which centers the map,
 * updates the cache, uploads the point and restarts the ten-minute report timer. The firstLocation
 * and locationRequested flags decide whether a fix is used, and pageIndex with loadMode decides
 * how a friend page is merged.
 */
package com.mirivel.ojajd.ui.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.NetworkUtil;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.mirivel.ojajd.ILocationService;
import com.mirivel.ojajd.ILocationServiceCallback;
import com.mirivel.ojajd.MyApplication;
import com.mirivel.ojajd.bean.eventbus.IsCityFreeEvent;
import com.mirivel.ojajd.bean.eventbus.PayResultEvent;
import com.mirivel.ojajd.bean.eventbus.ProcessRequestFriendEvent;
import com.mirivel.ojajd.bean.eventbus.RequestFriendEvent;
import com.mirivel.ojajd.bean.eventbus.RequestLocationHomeEvent;
import com.mirivel.ojajd.cache.LocationCache;
import com.mirivel.ojajd.dialog.ConfirmDialog;
import com.mirivel.ojajd.dialog.ExitDialog;
import com.mirivel.ojajd.dialog.MessageDialog;
import com.mirivel.ojajd.dialog.PasswordDialog;
import com.mirivel.ojajd.dialog.ShareLocationDialog;
import com.mirivel.ojajd.help.VipUtils;
import com.mirivel.ojajd.net.InterfaceManager.FriendInterface;
import com.mirivel.ojajd.net.InterfaceManager.LocationInterface;
import com.mirivel.ojajd.net.net.ApiFriendDeleteResponse;
import com.mirivel.ojajd.net.net.ApiQueryIsFriendResponse;
import com.mirivel.ojajd.net.net.ApiResponse;
import com.mirivel.ojajd.net.net.ApiUpdateFriendRemarkResponse;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.PagedList;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.AddLocationDto;
import com.mirivel.ojajd.net.net.common.dto.DeleteUserBySelfDto;
import com.mirivel.ojajd.net.net.common.dto.FriendListDto;
import com.mirivel.ojajd.net.net.common.dto.IsUserLocationSharedDto;
import com.mirivel.ojajd.net.net.common.dto.LastLocationDto;
import com.mirivel.ojajd.net.net.common.dto.RequestFriendDto;
import com.mirivel.ojajd.net.net.common.dto.SetSharingLocationDto;
import com.mirivel.ojajd.net.net.common.vo.UserVO;
import com.mirivel.ojajd.net.net.constants.FeatureEnum;
import com.mirivel.ojajd.service.LocationService;
import com.mirivel.ojajd.ui.activity.AboutActivity;
import com.mirivel.ojajd.ui.activity.AddFriendActivity;
import com.mirivel.ojajd.ui.activity.FeedbackActivity;
import com.mirivel.ojajd.ui.activity.FriendActivity;
import com.mirivel.ojajd.ui.activity.LoginActivity;
import com.mirivel.ojajd.ui.activity.PayActivity;
import com.mirivel.ojajd.ui.activity.ProtocolActivity;
import com.mirivel.ojajd.ui.adapter.FriendHomeAdapter;
import com.mirivel.ojajd.util.AccountUtils;
import com.mirivel.ojajd.util.AppConfig;
import com.mirivel.ojajd.util.DistanceUtils;
import com.mirivel.ojajd.util.NetworkUtils;
import com.mirivel.ojajd.util.PermissionResultUtils;
import com.mirivel.ojajd.util.PermissionUtils;
import com.mirivel.ojajd.util.SharePreferenceUtils;
import com.mirivel.ojajd.util.ShareUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Objects;

/**
 * Listens for map load, location fixes and clicks itself, so every view listener and the location
 * client point back at this one instance.
 */
public class HomeFragment extends BaseFragment implements BaiduMap.OnMapLoadedCallback, BDLocationListener, View.OnClickListener {

    /**
     * Last accepted position. It stays null until onLocationUpdated accepts a fix, and until then
     * centerMapOnMe does nothing.
     */
    private LatLng currentLatLng;

    /**
     * Both permissions are requested together and hasLocationPermission demands both, so granting
     * only coarse location still counts as denied.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private MapView mapView = null;
    private BaiduMap baiduMap;
    /**
     * Stays true until a fix comes with both a province and a city, so every fix up to that point
     * is handled in full.
     */
    private boolean firstLocation = true;
    private BDLocation bdLocation;
    private LocationClientOption locationOption;
    private LocationClient locationClient;

    /**
     * Position of the last uploaded point, seeded from locationCache in bindMapViews and used by
     * saveLocationIfMoved for its 30 m movement test.
     */
    private double lastLatitude;
    private double lastLongitude;

    private EditText phoneInput;
    private View againLocationView;
    private ImageView trackSwitchIcon;
    private TextView trackSwitchText;
    private TextView userStateView;
    private DrawerLayout drawerLayout;
    /**
     * Sharing state as last reported by the server. It picks the switch icon and text and decides
     * whether a tap asks to turn sharing off or on.
     */
    private boolean locationVisible;


    private RecyclerView friendRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private FriendHomeAdapter friendAdapter;
    private View emptyView;

    /**
     * Zero-based page of the friend list. Load-more raises it by one and reloadFirstPage sets it
     * back to 0.
     */
    private int pageIndex = 0;// 当前页号

    /**
     * These are instance fields rather than constants. loadMode only tells friendEventBus whether
     * a page replaces the list or is appended to it.
     */
    private int REFRESH_MODE = 0, LOAD_MORE_MODE = 1; // 定义下拉刷新模式
    private int loadMode = REFRESH_MODE; // 当前加载方式

    /**
     * Set when the bound service or the GPS settings screen asks for a new fix, so that
     * onLocationUpdated handles a fix even after the first one. It is cleared once a fix is used.
     */
    private boolean locationRequested = false;


    /**
     * Registered in bindMapViews. Nothing needs doing when the map finishes loading.
     */
    @Override
    public void onMapLoaded() {
    }


    private Intent serviceIntent;
    private ILocationService locationService;
    /**
     * Created in bindMapViews. Keeps the last good coordinates and address, and onLocationUpdated
     * falls back to them when a fix has zero coordinates.
     */
    private LocationCache locationCache;

    // 每十分钟上报一次最后定位时间
    private Handler locationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one handled. Each run posts the next, so once started it
            // repeats every 600,000 ms until the messages are removed. onLocationUpdated removes
            // the pending message and posts a new one, which restarts the countdown after each
            // used fix.
            if (msg.what == 0) {
                LocationInterface.updateLocationTime(new LastLocationDto());
                locationHandler.sendEmptyMessageDelayed(0, 10 * 60 * 1000);
            }
        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder in the interface. Registering the callback next lets the service
            // ask this fragment for a fresh fix.
            locationService = ILocationService.Stub.asInterface(service);
            try {
                locationService.registerCallback(serviceCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the reference so later code does not call a service whose connection is gone.
            if (locationService != null) {
                try {
                    locationService = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private ILocationServiceCallback.Stub serviceCallback = new ILocationServiceCallback.Stub() {
        @Override
        public void requestLocation() throws RemoteException {
            // locationClient exists only after startLocation has run, so requests that come before
            // permission is granted are ignored. The flag makes onLocationUpdated use the next fix
            // instead of just stopping the client.
            if (locationClient != null) {
                locationClient.start();
                locationRequested = true;
            }
        }
    };
    private String locationDescription;
    private String phoneNumber;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. bindMapViews sets mapView, baiduMap and locationCache, which
        // checkLocationPermission, startLocation and hideZoomControls all use. Registering with
        // EventBus before setupFriendList requests the first page means the subscriber is ready
        // for the answer.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        bindMapViews(view);
        bindDrawerViews(view);
        EventBus.getDefault().register(this);
        setupFriendList(view);
        serviceIntent = new Intent(context, LocationService.class);
        // BIND_AUTO_CREATE starts LocationService if it is not running. The binding is released in
        // onDestroy.
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        checkLocationPermission();
        checkGpsEnabled();
        // Custom map styling is turned on here and turned off again in logout.
        MapView.setMapCustomEnable(true);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2002 comes back from the GPS settings screen opened by checkGpsEnabled. If GPS is now
        // on, a fix is requested; if not, the dialog is shown again. 2001 comes back from the app
        // settings screen opened by openAppSettings, and location starts only if both permissions
        // are now granted.
        if (requestCode == 2002) {
            if (ShareUtils.isGpsEnabled(context)) {
                locationRequested = true;
                if (locationClient != null) {
                    locationClient.start();
                }
            } else {
                checkGpsEnabled();
            }
        } else if (requestCode == 2001) {
            if (hasLocationPermission()) {
                startLocation();
            }
        }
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
        // The map view has to be told about each lifecycle step by hand. The same is done in
        // onPause, onResume, onHiddenChanged and onSaveInstanceState.
        mapView.onDestroy();
        if (locationHandler != null) {
            locationHandler.removeCallbacksAndMessages(null);
        }
        locationHandler = null;
        // A client still waiting for a usable fix would hand it to this fragment after the handler
        // is gone.
        if (locationClient != null) {
            locationClient.stop();
        }
        // Releases the binding made in onCreateView.
        context.unbindService(serviceConnection);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment gets no onPause, so the map is paused and resumed here when the
        // fragment is switched away from or back to.
        if (hidden) {
            mapView.onPause();
        } else {
            mapView.onResume();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacyRelative:
                ProtocolActivity.start(context, 1);
                break;
            case R.id.protocolRelative:
                ProtocolActivity.start(context, 0);
                break;
            case R.id.about:
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.tvLogout:
                confirmLogout();
                break;
            case R.id.feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.ivSlidMenu:
            case R.id.ivCancel:
                toggleDrawer();
                break;
            case R.id.tvLocation:
                // Starts the friend-search chain: locateFriend, then confirmAddFriendTip, then
                // validateAndLocateFriend, then checkFriendRelation. The server's answer comes
                // back in requestFriend.
                runWithLocationPermission(() -> locateFriend());
                break;
            case R.id.addContainer:
                // Goes straight on only when the config flag is off and the user is not a member.
                // Otherwise the tip dialog comes first. For example, a member sees the tip and
                // then AddFriendActivity, while a non-member with the flag off goes straight to
                // PayActivity through openAddFriend.
                if (!CacheUtils.getLoginData().getConfigBoolean("dw_show_addfriend_tip", false) && !AccountUtils.isMember()) {
                    openAddFriend();
                } else {
                    MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context, "温馨提示", "您正在申请添加好友，对方同意您的好友请求后，将获取对方的位置信息，用户守护安全", "确认");
                    builder.setSecondaryButtonText("取消");
                    builder.setListener(new MessageDialog.NoOpButtonListener() {
                        @Override
                        public void onPrimary() {
                            openAddFriend();
                        }
                    });
                    builder.show(false);
                }
                break;
            case R.id.ivTrackSwitch:
                // Turning sharing off needs confirmation, turning it on does not. Either way the
                // argument is the opposite of locationVisible, which is why onShareToggleResult
                // just flips the flag.
                if (locationVisible) {
                    MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context, "关闭开放位置", "关闭开放位置后，你的好友将不能查看你的位置信息", "是");
                    builder.setSecondaryButtonText("否");
                    builder.setListener(new MessageDialog.NoOpButtonListener() {
                        @Override
                        public void onPrimary() {
                            toggleLocationShare(false);

                        }
                    });
                    builder.show(true);
                } else {
                    toggleLocationShare(true);
                }
                break;
            case R.id.cvMoreFriend:
            case R.id.tvExperience:
                runWithLocationPermission(() -> openFriendPage());
                break;
            case R.id.share:
                runWithLocationPermission(() -> showShareDialog());
                break;
            case R.id.tvDeleteAccount:
                // Deletion takes two steps: a warning dialog, then a password dialog. The password
                // dialog is handed on so it closes only once the server reports success.
                MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context, "温馨提示", "账号注销成功后，该账号的所有信息将被彻底删除，不可恢复，请您谨慎操作！", "注销账号");
                builder.setSecondaryButtonText("取消");
                builder.setListener(new MessageDialog.NoOpButtonListener() {
                    @Override
                    public void onPrimary() {
                        super.onPrimary();
                        PasswordDialog passwordDialog = new PasswordDialog(context);
                        passwordDialog.setListener((password, dialog) -> deleteAccountAsync(password, dialog));
                        passwordDialog.show();
                    }
                });
                builder.show(false);
                break;
            case R.id.againLocation:
                runWithLocationPermission(() -> centerMapOnMe());
                break;
        }
    }

    private void deleteAccountAsync(String password, PasswordDialog dialog) {
        // The server call runs off the main thread. requestDeleteAccount posts the result back to
        // the UI thread.
        new Thread(() -> requestDeleteAccount(password, dialog)).start();
    }

    private void openAddFriend() {
        // Non-members go to the payment screen instead of the add-friend screen.
        if (!AccountUtils.isMember()) {
            startActivity(new Intent(context, PayActivity.class));
        } else {
            startActivity(new Intent(context, AddFriendActivity.class));
        }
    }

    private void refreshShareStatus() {
        // Progress stays up until onShareStatusResult dismisses it. If the fragment is detached
        // first, that method never runs.
        showProgress();
        new Thread(() -> requestShareStatus()).start();
    }

    private void confirmAddFriendTip(ProceedAction action) {
        // Same gate as the addContainer click: the tip is skipped only for a non-member when the
        // config flag is off. Otherwise the action runs only after the primary button is pressed.
        if (!CacheUtils.getLoginData().getConfigBoolean("dw_show_addfriend_tip", false) && !AccountUtils.isMember()) {
            action.proceed();
        } else {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context, "温馨提示", "获取好友位置需先添加为好友，对方同意后您才能获取对方的位置、轨迹信息，守护安全。", "确定");
            builder.setSecondaryButtonText("取消");
            builder.setListener(new MessageDialog.NoOpButtonListener() {
                @Override
                public void onPrimary() {
                    super.onPrimary();
                    action.proceed();
                }
            });
            builder.show(false);
        }
    }

    private void centerMapOnMe() {
        if (currentLatLng != null && baiduMap != null) {
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom 18 is the same level onLocationUpdated uses for the automatic centering.
            builder.target(currentLatLng).zoom(18f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    private void toggleLocationShare(boolean shared) {
        showProgress();
        new Thread(() -> requestSetShare(shared)).start();
    }

    private void validateAndLocateFriend() {
        // phoneNumber is kept in the field because promptAddFriend and requestFriend use it after
        // the server answers.
        phoneNumber = phoneInput.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(context, "请输入手机号码");
            return;
        }
        if (!AccountUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showToastDuration(context, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            return;
        }
        // Searching for the logged-in user's own number is refused before any request is sent.
        if (phoneNumber.equals(CacheUtils.getLoginData().getUserName())) {
            ToastUtils.showToast(context, "请勿定位本用户号码");
            return;
        }

        checkFriendRelation();
    }

    private void saveLocationIfMoved(double latitude, double longitude, String netName, String userName, String address) {
        // When no save has been made yet, the default 0L makes the time test pass. logout removes
        // the key, so the first point after logging in again is not held back.
        long saveTime = (long) SharePreferenceUtils.get("save_time", 0L);
        double meter = DistanceUtils.calculateDistance(lastLongitude, lastLatitude, longitude, latitude);
        // Both tests must pass: the last upload is over 60 s old and the move from the last
        // uploaded point is over 30 m. For example, 2 min after a save and 45 m away, the point is
        // uploaded. At 20 m nothing happens, and because lastLatitude stays put, small steps add
        // up until they pass 30 m.
        if (saveTime < System.currentTimeMillis() - 1000 * 60 && meter > 30) {
            LocationInterface.addLocation(new AddLocationDto().setAddress(address).setLatituide(latitude).setLogituide(longitude).setNetName(netName));
            lastLatitude = latitude;
            lastLongitude = longitude;
            SharePreferenceUtils.put("save_time", System.currentTimeMillis());
        }
    }

    private void requestFriendList() {
        showProgress();
        // loadMode and pageIndex must already be set by the caller. The page arrives in
        // friendEventBus, which also dismisses this progress.
        FriendInterface.friendList(new FriendListDto().setPageIndex(pageIndex));
    }

    private void updateMyLocationOverlay() {
        if (baiduMap != null && bdLocation != null && currentLatLng != null) {
            // Clears all overlays before setting the location data, so only the own-position
            // marker from the current fix is left.
            baiduMap.clear();
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(currentLatLng.latitude)
                    .longitude(currentLatLng.longitude)
                    .build();
            baiduMap.setMyLocationData(locationData);
        }
    }

    private String describeLocationType(String locationType) {
        // Maps "wf" to the wifi label and "ll" to the GPS label. null and any other type give a
        // single space, so the share text still starts with a space.
        if (locationType == null) return " ";
        if (locationType.equals("wf")) return " wifi定位，";
        if (locationType.equals("ll")) return " GPS定位，";
        return " ";
    }

    private void refreshTrackSwitchUi() {
        // Reads locationVisible only, so call this after every change to that flag.
        trackSwitchIcon.setImageResource(locationVisible ? R.drawable.ic_switch_check : R.drawable.ic_switch_default);
        trackSwitchText.setText(locationVisible ? "（位置可被查看）" : "（位置拒绝查看）");
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        try {
            // The exception is caught so a device without this settings screen just stays here. A
            // return from the screen arrives in onActivityResult as 2001.
            startActivityForResult(intent, 2001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshVipState() {
        // The VIP label and its yellow color need both the VIP check and permission to use the
        // location feature. Either one failing shows the ordinary-user label in grey.
        boolean vip = VipUtils.isVip() && CacheUtils.canUse(FeatureEnum.LOCATION);
        userStateView.setText(vip ? "VIP会员" : "普通用户");
        userStateView.setTextColor(Color.parseColor(vip ? "#F9E220" : "#8890BC"));
    }

    private void setupFriendList(View view) {
        bindFriendListViews(view);
        requestFriendList();
    }

    private void showShareDialog() {
        // locationDescription is set only by onLocationUpdated, so sharing is refused until a fix
        // has been used.
        if (locationDescription == null) {
            ToastUtils.showToast(context, "未获取到位置信息");
            return;
        }
        new ShareLocationDialog(context, locationDescription).show();
    }

    private void bindFriendListViews(View view) {
        emptyView = view.findViewById(R.id.experience);
        view.findViewById(R.id.tvExperience).setOnClickListener(this);
        friendRecyclerView = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.swipeToLoadLayout);

        // Friends scroll sideways. The refresh layout supplies pull-to-refresh and load-more for
        // the same list.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        friendAdapter = new FriendHomeAdapter(context);
        friendRecyclerView.setAdapter(friendAdapter);
        // A tap on a friend only asks for that friend's location through requestFriendLocation.
        // The index is not used.
        friendAdapter.setListener((i, username) -> onFriendClicked(i, username));
        friendRecyclerView.setLayoutManager(manager);

        refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> onRefreshFriends(refreshlayout));

        refreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> onLoadMoreFriends(refreshLayout));
    }

    private void promptAddFriend() {
        // Reached when the server says the number is not yet a friend. The primary button opens
        // AddFriendActivity with the searched number filled in.
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context, "温馨提示", "请先添加对方为好友才能定位", "添加");
        builder.setSecondaryButtonText("取消");
        builder.setListener(new MessageDialog.NoOpButtonListener() {
            @Override
            public void onPrimary() {
                AddFriendActivity.start(context, phoneNumber);
            }
        });
        builder.show(false);
    }

    private void onLocationUpdated() {
        // Fixes are used only for the first position or after an explicit request. Any other fix
        // just stops the client at the end.
        if (firstLocation || locationRequested) {
            currentLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // A latitude or longitude that is exactly 0 or Double.MIN_VALUE counts as no fix, and
            // the cached coordinates are used instead. If the cache also holds a zero, the method
            // returns before stopping the client, so the client keeps reporting every 1000 ms
            // until a usable fix comes.
            if (currentLatLng == null || currentLatLng.latitude == 0 || currentLatLng.longitude == 0
                    || currentLatLng.latitude == Double.MIN_VALUE || currentLatLng.longitude == Double.MIN_VALUE) {
                if (locationCache.getLatitude() == 0 || locationCache.getLongitude() == 0) {
                    return;
                }
                currentLatLng = new LatLng(locationCache.getLatitude(), locationCache.getLongitude());
            }
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(currentLatLng).zoom(18f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // The accepted position becomes the fallback for the next bad fix.
            locationCache.setLatitude(currentLatLng.latitude);
            locationCache.setLongitude(currentLatLng.longitude);
            String loctype = describeLocationType(bdLocation.getNetworkLocationType());
            String radius = "误差范围" + bdLocation.getRadius() + "米";
            // Combines the location type label and the error radius into the text used by the
            // share dialog.
            locationDescription = loctype + radius;
            // An empty or null address leaves the cached address as it was. The raw value is still
            // passed to saveLocationIfMoved below.
            if (bdLocation.getAddrStr() != null && !bdLocation.getAddrStr().equals("")) {
                locationCache.setAddress(bdLocation.getAddrStr());
            }
            // The network name is the wifi SSID when wifi is connected, otherwise the mobile
            // operator. Any double quotes are then removed.
            String netName = NetworkUtil.isWifiConnected(context) ? NetworkUtils.getWifiSsid(context) : NetworkUtils.getMobileOperator(context);
            netName = netName.replaceAll("\"", "");
            String userName = CacheUtils.getUserPassword().getUserName();
            updateMyLocationOverlay();
            // The city check goes to the server only once. Its answer arrives in isCityFreeEvent.
            if (firstLocation && bdLocation.getProvince() != null && bdLocation.getCity() != null) {
                String city = bdLocation.getProvince() + bdLocation.getCity();
                LocationInterface.isCityFree(city);
                firstLocation = false;
            }
            saveLocationIfMoved(currentLatLng.latitude, currentLatLng.longitude, netName, userName, bdLocation.getAddrStr());
            locationRequested = false;
            // Removing the pending report before posting a new one keeps only one timer in the
            // queue, with its next run 10 min after this fix.
            locationHandler.removeMessages(0);
            locationHandler.sendEmptyMessageDelayed(0, 10 * 60 * 1000);
        }
        // Stopping after each fix keeps the 1000 ms scan from running all the time. The next fix
        // comes only when something calls locationClient.start again.
        locationClient.stop();
    }


    private void checkLocationPermission() {
        hideZoomControls();
        // On Android 6 and later, the permission prompt appears only on the first visit. Later
        // visits start location only if permission is already granted and never prompt again.
        // Older versions start location at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isFirstInMain = (boolean) SharePreferenceUtils.get("isFirstInMain", true);
            if (isFirstInMain) {
                SharePreferenceUtils.put("isFirstInMain", false);
                ensureLocationPermission();
            } else if (PermissionUtils.hasPermissions(context, LOCATION_PERMISSIONS)) {
                startLocation();
            }
        } else {
            startLocation();
        }
    }

    private void bindDrawerViews(View view) {
        drawerLayout = view.findViewById(R.id.drawerLayout);
        TextView userNameText = view.findViewById(R.id.tvUserName);
        userStateView = view.findViewById(R.id.tvUserState);
        trackSwitchIcon = view.findViewById(R.id.ivTrackSwitch);
        trackSwitchText = view.findViewById(R.id.tvTrackSwitchDescribe);
        trackSwitchIcon.setOnClickListener(this);
        view.findViewById(R.id.ivSlidMenu).setOnClickListener(this);
        view.findViewById(R.id.ivCancel).setOnClickListener(this);
        view.findViewById(R.id.feedback).setOnClickListener(this);
        view.findViewById(R.id.protocolRelative).setOnClickListener(this);
        view.findViewById(R.id.privacyRelative).setOnClickListener(this);
        view.findViewById(R.id.about).setOnClickListener(this);
        view.findViewById(R.id.tvLogout).setOnClickListener(this);
        view.findViewById(R.id.tvDeleteAccount).setOnClickListener(this);
        view.findViewById(R.id.share).setOnClickListener(this);
        view.findViewById(R.id.addContainer).setOnClickListener(this);

        // Also fetches the VIP state and the sharing state as soon as the drawer views are bound.
        AppConfig.applyTypeface(userNameText);
        userNameText.setText(CacheUtils.getLoginData().getUserName());
        refreshVipState();
        refreshShareStatus();
    }

    private boolean hasLocationPermission() {
        // Both checks must pass.
        boolean hasCoarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean hasFine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return hasCoarse && hasFine;
    }

    private void onRefreshFriends(RefreshLayout refreshlayout) {
        reloadFirstPage();
    }

    private void onLoadMoreFriends(RefreshLayout refreshLayout) {
        // The page number rises before the request, so friendEventBus compares the new page with
        // the total when it decides whether more can be loaded.
        loadMode = LOAD_MORE_MODE;
        pageIndex++;
        requestFriendList();
    }

    private void onFriendClicked(int index, String userName) {
        requestFriendLocation(userName);
    }

    private void onLocateClicked() {
        validateAndLocateFriend();
    }

    private void onDeleteAccountResult(ApiResponse response, PasswordDialog dialog) {
        String desc = "请求失败，请重试";
        // Three outcomes: no response gives a generic retry toast, a failed response shows the
        // server message or the generic one if that is empty, and success closes the password
        // dialog and logs out.
        if (response == null) {
            ToastUtils.showToastDuration(context, desc, Toast.LENGTH_SHORT);
        } else if (!response.success()) {
            desc = response == null ? "" : response.getMessage();
            ToastUtils.showToastDuration(context, desc.equals("") ? "请求失败，请重试" : desc, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast(context, "注销成功，该账号已永久删除！");
            dialog.dismiss();
            logout();
        }
    }

    private void onShareStatusResult(DataResponse response) {
        dismissProgress();
        // On success the server's data is read as the sharing flag and the switch is redrawn. On
        // failure the flag stays as it was.
        if (response == null) {
            ToastUtils.showToast(context, "请求失败，请重试");
        } else if (!response.success()) {
            ToastUtils.showToast(context, response.getMessage());
        } else {
            locationVisible = (boolean) response.getData();
            refreshTrackSwitchUi();
        }
    }

    private void onShareToggleResult(ApiResponse response) {
        dismissProgress();
        if (response == null) {
            ToastUtils.showToast(context, "请求失败，请重试");
        } else if (!response.success()) {
            ToastUtils.showToast(context, response.getMessage());
        } else {
            // The request always asks for the opposite of the current state, so flipping the flag
            // on success matches the server.
            locationVisible = !locationVisible;
            refreshTrackSwitchUi();
        }
    }

    private void openFriendPage() {
        startActivity(new Intent(context, FriendActivity.class));
    }

    private void locateFriend() {
        confirmAddFriendTip(() -> onLocateClicked());
    }

    private void requestDeleteAccount(String password, PasswordDialog dialog) {
        // Runs on the thread started in deleteAccountAsync.
        ApiResponse response = HttpUtils.getInstance()
                .getService(CommonApiService.class)
                .deleteUserBySelf(new DeleteUserBySelfDto(password));
        // The screen kept in context still takes the result after this fragment is detached, so a
        // deletion that ends then still logs out.
        FragmentActivity activity = (FragmentActivity) context;
        Objects.requireNonNull(activity);
        activity.runOnUiThread(() -> onDeleteAccountResult(response, dialog));
    }

    private void requestShareStatus() {
        DataResponse response = HttpUtils.getInstance()
                .getService(CommonApiService.class)
                .isUserLocationShared(new IsUserLocationSharedDto(CacheUtils.getLoginData().getUserName()));
        // Once the fragment is detached, the answer is not shown.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> onShareStatusResult(response));
    }

    private void requestSetShare(boolean shared) {
        ApiResponse response = HttpUtils.getInstance()
                .getService(CommonApiService.class)
                .setShareMyLocation(new SetSharingLocationDto(shared));
        // As in requestShareStatus, a detached fragment drops the result, so locationVisible is
        // left unchanged.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> onShareToggleResult(response));
    }

    private void requestFriendLocation(String userName) {
        // Sends a request for the friend's location only after confirmation. The outcome comes
        // back in requestLocationEvent.
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context, "提示", "查看位置需征求好友同意，是否立即征求请求同意？", "请求");
        builder.setSecondaryButtonText("取消");
        builder.setListener(new MessageDialog.NoOpButtonListener() {
            @Override
            public void onPrimary() {
                LocationInterface.requestGetLocationHome(userName, 0);
            }
        });
        builder.show(false);
    }


    private void checkFriendRelation() {
        // Non-members get the subscribe dialog and no request is sent. For members, the answer to
        // the friend check arrives in requestFriend.
        if (!AccountUtils.isMember()) {
            showSubscribeDialog();
        } else {
            FriendInterface.isNotFriend(new RequestFriendDto().setOtherUserName(phoneNumber));
        }
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes are dropped when mapView is not set. Otherwise the fix is stored in bdLocation,
        // which onLocationUpdated and updateMyLocationOverlay read.
        if (location == null || mapView == null)
            return;
        bdLocation = location;
        onLocationUpdated();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 100 is the code used in requestLocationPermission. A refusal leads to a dialog that
        // opens app settings, and the return from there is handled as 2001 in onActivityResult.
        if (requestCode == 100) {
            if (PermissionResultUtils.isAllGranted(grantResults)) {
                startLocation();
            } else {
                MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context, "权限提示", "授权失败，请开启定位权限，否则无法使用该功能", "去设置");
                builder.setSecondaryButtonText("取消");
                builder.setListener(new MessageDialog.NoOpButtonListener() {
                    @Override
                    public void onPrimary() {
                        openAppSettings();
                    }
                });
                builder.show(true);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        mapView.onResume();
        // Zoom controls are hidden again on each resume.
        hideZoomControls();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    private void logout() {
        // Logout turns off map styling, closes all screens, clears the stored credentials, zeroes
        // the cached coordinates and address, and clears the SOS flag and the last save time
        // before opening the login screen. With zeroed coordinates, onLocationUpdated has no
        // fallback until the next good fix.
        MapView.setMapCustomEnable(false);
        MyApplication.finishAllActivities();
        CacheUtils.setUserNamePassword("", "");
        LocationCache locationCache = new LocationCache(context);
        locationCache.setLatitude(0);
        locationCache.setLongitude(0);
        locationCache.setAddress("");
        SharePreferenceUtils.put("is_sos", false);
        SharePreferenceUtils.remove("save_time");
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    private void confirmLogout() {
        ExitDialog exitDialog = new ExitDialog(context);
        // The logout happens only when the exit dialog's listener fires.
        exitDialog.setListener(() -> HomeFragment.this.logout());
        exitDialog.show();
    }

    private void hideZoomControls() {
        // Only child 1 of the map view is hidden, and only when it is an ImageView or a
        // ZoomControls. showZoomControls(false) then turns off the built-in controls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showZoomControls(false);
    }

    private void toggleDrawer() {
        int lockMode = drawerLayout.getDrawerLockMode(Gravity.END);
        // Lock modes are respected: a drawer locked open is never closed, and a drawer locked
        // closed is never opened. Otherwise the tap opens or closes the end-side drawer.
        if (drawerLayout.isDrawerVisible(Gravity.END) && (lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN)) {
            drawerLayout.closeDrawer(Gravity.END);
        } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    private void checkGpsEnabled() {
        // The close button is hidden and the secondary action does nothing. The primary button
        // opens location settings, and the return is handled as 2002 in onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ShareUtils.isGpsEnabled(context)) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context, "提示", "您的GPS未打开，不能使用功能，请您打开GPS", "我知道了");
            builder.hideCloseButton();

            builder.setListener(new MessageDialog.ButtonListener() {
                @Override
                public void onPrimary() {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2002);
                }

                @Override
                public void onSecondary() {

                }
            });
            builder.show(false);
        }
    }

    private void showSubscribeDialog() {
        // The confirm button leads to the payment screen.
        ConfirmDialog dialog = new ConfirmDialog(context, "提示", "当前无法定位，你暂无订阅会员权限", "", "去订阅会员", "知道了");
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                startActivity(new Intent(context, PayActivity.class));
            }
        });
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void deleteFriend(ApiFriendDeleteResponse response) {
        // After a successful delete, an accepted or rejected friend request, a new request, or a
        // successful remark change, the list reloads from page 0.
        if (response.success()) {
            reloadFirstPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void friendEventBus(PagedList<UserVO> pagedList) {
        dismissProgress();
        if (pagedList != null) {
            // Load-more stays on while pages remain after the current one. For example, with 3
            // pages, pageIndex 1 gives 1 < 2 and keeps it on, while pageIndex 2 gives 2 < 2 and
            // turns it off.
            refreshLayout.setEnableLoadMore(this.pageIndex < pagedList.getTotalPages() - 1);
            if (loadMode == REFRESH_MODE) {
                friendAdapter.setUsers(pagedList.getContent());
                refreshLayout.finishRefresh();
            } else {
                // New items are appended and only the inserted range is reported. For example,
                // with 10 items shown and a page of 10, the range is from 10 with a count of 10.
                int startInsert = friendAdapter.getUsers().size();
                friendAdapter.getUsers().addAll(pagedList.getContent());
                int endInsert = friendAdapter.getUsers().size();
                friendAdapter.notifyItemRangeInserted(startInsert, endInsert - startInsert);
                refreshLayout.finishLoadMore();

            }
            // The empty view and the list swap places, so only one of them is ever visible.
            emptyView.setVisibility(friendAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            refreshLayout.setVisibility(friendAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void isCityFreeEvent(IsCityFreeEvent event) {
        if (event != null) {
            DataResponse<Boolean> cityFree = event.getCityFree();
            // A failed check stores false, so the saved value is always a Boolean.
            SharePreferenceUtils.put("save_is_city_free", cityFree.success() ? cityFree.getData() : Boolean.FALSE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void payResultEvent(PayResultEvent event) {
        if (event != null && event.isSuccess()) {
            refreshVipState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void processRequestFriendEvent(ProcessRequestFriendEvent event) {
        reloadFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshFriend(RequestFriendEvent event) {
        reloadFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void requestFriend(ApiQueryIsFriendResponse apiResponse) {
        // A successful check means the number is not yet a friend, so the user is asked to add
        // them. Code 101 marks a per-user flag and shows a dialog about needing the other person
        // to install and register. Code 102 goes straight to asking for the location. Any other
        // answer shows the server message.
        if (apiResponse.success()) {
            promptAddFriend();
        } else if (apiResponse.getCode() == 101) {
            SharePreferenceUtils.put("firstFree" + CacheUtils.getLoginData().getUserName(), true);
            new ConfirmDialog(context, "提示", "当前不能直接定位，添加朋友后才能定位，请先让对方下载安装，并注册本APP软件", "", "知道了", "取消").show();
        } else if (apiResponse.getCode() == 102) {
            requestFriendLocation(phoneNumber);
        } else {
            Toast.makeText(context, apiResponse.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void requestLocationEvent(RequestLocationHomeEvent event) {
        if (event.success()) {
            // Shows one toast saying the request was sent, or the server's error.
            ToastUtils.showToast(context, "已发送请求");
        } else {
            ToastUtils.showToastDuration(context, event.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateRemark(ApiUpdateFriendRemarkResponse response) {
        if (response.success()) {
            reloadFirstPage();
        }
    }

    public void reloadFirstPage() {
        // Resetting both fields makes friendEventBus replace the adapter content instead of
        // appending to it.
        loadMode = REFRESH_MODE;
        pageIndex = 0;
        requestFriendList();
    }

    public void requestLocationPermission() {
        // Explains the missing permission before the system prompt. Cancelling leaves location
        // off, and the prompt's result comes back in onRequestPermissionsResult with code 100.
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context, "温馨提示", "您未授予定位权限，功能无法使用，请您授予权限", "授权");
        builder.setSecondaryButtonText("取消");
        builder.setListener(new MessageDialog.NoOpButtonListener() {
            @Override
            public void onPrimary() {
                HomeFragment.this.requestPermissions(LOCATION_PERMISSIONS, 100);
            }
        });
        builder.show(false);
    }

    public void startLocation() {
        // A new client is built on every call. A failure in the constructor is rethrown unchecked.
        try {
            locationClient = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setCoorType("bd0911");
        locationOption.setOpenGps(true);
        // The 1000 ms scan interval applies only while the client is running. onLocationUpdated
        // stops it after each fix it uses. Address output is turned on because province, city and
        // address are read from each fix.
        locationOption.setScanSpan(1000);
        locationOption.setIsNeedAltitude(true);
        locationOption.setIsNeedAddress(true);
        locationOption.setLocationNotify(true);
        locationOption.setNeedDeviceDirect(true);
        locationClient.setLocOption(locationOption);
        locationClient.registerLocationListener(this);
        // The own-position marker uses a custom icon and shows the direction.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, BitmapDescriptorFactory.fromResource(R.mipmap.ic_location), 0x32448AFF, 0x32448AFF);
        baiduMap.setMyLocationConfiguration(config);
        locationClient.start();
    }

    public void ensureLocationPermission() {
        // Used only on the first visit from checkLocationPermission. It prompts if permission is
        // missing and otherwise starts location at once.
        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            startLocation();
        }
    }

    public void bindMapViews(View view) {
        phoneInput = view.findViewById(R.id.etPhone);
        againLocationView = view.findViewById(R.id.againLocation);
        againLocationView.setOnClickListener(this);
        view.findViewById(R.id.tvLocation).setOnClickListener(this);
        view.findViewById(R.id.cvMoreFriend).setOnClickListener(this);
        mapView = view.findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // The own-location layer must be on for setMyLocationData in updateMyLocationOverlay to
        // show anything.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setIndoorEnable(false);
        baiduMap.setOnMapLoadedCallback(this);
        locationCache = new LocationCache(context);
        // The distance test in saveLocationIfMoved starts from the cached position rather than
        // from zero.
        lastLatitude = locationCache.getLatitude();
        lastLongitude = locationCache.getLongitude();
    }

    public void runWithLocationPermission(PermissionAction action) {
        // If permission is missing, only the prompt is shown. The action does not run after a
        // later grant, so the user has to tap again.
        if (hasLocationPermission()) {
            action.perform();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Deferred work that runWithLocationPermission runs only when both location permissions are
     * held.
     */
    public interface PermissionAction {
        void perform();
    }

    /**
     * Deferred work that confirmAddFriendTip runs either at once or after the tip dialog is
     * confirmed.
     */
    interface ProceedAction {
        void proceed();
    }
}

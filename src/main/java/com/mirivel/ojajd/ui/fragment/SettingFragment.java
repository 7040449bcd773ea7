/*
 * Settings screen for the signed-in user: it shows the user name and app version, switches whether
 * friends may see the user's location, and offers logout, account deletion and links to other
 * screens. Each server call runs as a blocking request on a new Thread. The result is posted back
 * with runOnUiThread to a handle method, which dismisses progress and either updates the views or
 * shows a toast. shareLocation mirrors the server value: the query sets it when the view is
 * created, and a successful toggle flips it.
 */
package com.mirivel.ojajd.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.MapView;
import com.mirivel.ojajd.MyApplication;
import com.mirivel.ojajd.cache.LocationCache;
import com.mirivel.ojajd.dialog.MessageDialog;
import com.mirivel.ojajd.dialog.PasswordDialog;
import com.mirivel.ojajd.net.net.ApiResponse;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.DeleteUserBySelfDto;
import com.mirivel.ojajd.net.net.common.dto.IsUserLocationSharedDto;
import com.mirivel.ojajd.net.net.common.dto.SetSharingLocationDto;
import com.mirivel.ojajd.ui.activity.AboutActivity;
import com.mirivel.ojajd.ui.activity.FeedbackActivity;
import com.mirivel.ojajd.ui.activity.LoginActivity;
import com.mirivel.ojajd.ui.activity.ProtocolActivity;
import com.mirivel.ojajd.ui.activity.ShareActivity;
import com.mirivel.ojajd.util.AppConfig;
import com.mirivel.ojajd.util.SharePreferenceUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;

public class SettingFragment extends BaseFragment {
    private ImageView trackSwitchView;
    private TextView trackDescribeView;
    /**
     * False until the query succeeds; the switch click reads it to choose between asking for
     * confirmation and enabling at once.
     */
    private boolean shareLocation;

    //请求注销账号
    private void deleteAccount(String password, PasswordDialog dialog) {
        // Blocking request; runs on the thread started by deleteAccountAsync. The result is handed
        // to the UI thread through the screen kept in context, so a deletion that ends after the
        // user left still logs out.
        ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).
                deleteUserBySelf(new DeleteUserBySelfDto(password));
        ((Activity) context).runOnUiThread(() -> handleDeleteResponse(response, dialog));
    }

    //请求位置是否共享
    private void loadSharingState() {
        // Blocking call made on the thread started by fetchSharingState; the user name comes from
        // the cached login data.
        DataResponse<Boolean> data = HttpUtils.getInstance().getService(CommonApiService.class).
                isUserLocationShared(new IsUserLocationSharedDto(CacheUtils.getLoginData().getUserName()));
        // Once the user has left the screen, the answer is not shown.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> handleSharingResponse(data));
    }

    //向服务器设置位置共享
    private void setSharingState(boolean sharingState) {
        // Sends the requested state; the reply carries no state, so handleToggleResponse flips the
        // local flag on success.
        ApiResponse data = HttpUtils.getInstance().getService(CommonApiService.class).
                setShareMyLocation(new SetSharingLocationDto(sharingState));
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> handleToggleResponse(data));
    }

    //用户退出
    private void logout() {
        // Resets the map custom-style flag and finishes the open activities before the login
        // screen is started.
        MapView.setMapCustomEnable(false);
        MyApplication.finishAllActivities();
        // Credentials are overwritten with empty strings, and the cached location is reset to 0.0
        // coordinates and an empty address.
        CacheUtils.setUserNamePassword("", "");
        LocationCache locationCache = new LocationCache(context);
        locationCache.setLatitude(0.0);
        locationCache.setLongitude(0.0);
        locationCache.setAddress("");
        // Resets the is_sos flag and removes the save_time key, so the next account starts without
        // them.
        SharePreferenceUtils.put("is_sos", false);
        SharePreferenceUtils.remove("save_time");
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    //询问是否退出登录
    private void confirmLogout() {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context,
                "退出", "确定退出登录？", "退出");
        builder.setSecondaryButtonText("取消");
        builder.setListener(new MessageDialog.ButtonListener() {
            @Override
            public void onPrimary() {
                logout();
            }

            @Override
            public void onSecondary() {
            }
        });
        builder.show(true);
    }

    private void deleteAccountAsync(String password, PasswordDialog dialog) {
        // The deletion request runs off the main thread; deleteAccount posts the outcome back
        // itself.
        new Thread(() -> deleteAccount(password, dialog)).start();
    }

    //发起一个查询请求
    private void fetchSharingState() {
        // Progress is shown on the UI thread before the request starts and is dismissed in
        // handleSharingResponse.
        showProgress();
        new Thread(this::loadSharingState).start();
    }

    //在后台向服务器设置位置共享
    private void updateSharingAsync(boolean toSharingState) {
        // Progress shown here is dismissed in handleToggleResponse once the request returns.
        showProgress();
        new Thread(() -> setSharingState(toSharingState)).start();
    }

    //根据共享状态更新开关图标和描述文字
    private void updateSharingViews() {
        trackSwitchView.setImageResource(shareLocation ? R.drawable.ic_switch_check : R.drawable.ic_switch_default);
        trackDescribeView.setText(shareLocation ? "（位置可被查看）" : "（位置拒绝查看）");
    }

    //根据返回的dataResponse改变界面
    private void handleSharingResponse(DataResponse<Boolean> dataResponse) {
        dismissProgress();                                          //取消progressdialog
        // A null response is treated as a failed request; a response without success shows the
        // server's message.
        if (dataResponse == null) {
            ToastUtils.showToast(context, "请求失败，请重试");
        } else if (!dataResponse.success()) {
            ToastUtils.showToast(context, dataResponse.getMessage());
        } else {
            // The switch icon and text change only after a successful query.
            shareLocation = dataResponse.getData();    //查询的结果
            updateSharingViews();
        }
    }

    //改变界面
    private void handleToggleResponse(ApiResponse response) {
        dismissProgress();
        if (response == null) {
            ToastUtils.showToast(context, "请求失败，请重试");
        } else if (!response.success()) {
            ToastUtils.showToast(context, response.getMessage());
        } else {
            // Example: with sharing on, the user confirms, the server reports success, and the
            // flag becomes false, so the default icon and the refused text appear.
            shareLocation = !shareLocation;
            updateSharingViews();
        }
    }

    private void handleDeleteResponse(ApiResponse apiResponse, PasswordDialog dialog) {
        // Generic text used when the response has no message, so an empty server message still
        // produces a readable toast.
        String message = "请求失败，请重试";
        if (apiResponse == null) {
            ToastUtils.showToastDuration(context, "请求失败，请重试", Toast.LENGTH_SHORT);
        } else if (!apiResponse.success()) {
            if (apiResponse != null) {
                message = apiResponse.getMessage();
            } else {
                message = "";
            }
            ToastUtils.showToastDuration(context, !message.equals("") ? message : "请求失败，请重试", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToast(context, "注销成功，该账号已永久删除！");
            // The password dialog closes only on success, so after a failure the user can enter
            // the password again.
            dialog.dismiss();
            logout();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvLogout:                 //退出账号
                confirmLogout();
                break;
            case R.id.ivTrackSwitch:            //位置查看权限切换
                // Turning sharing off asks for confirmation first; turning it on is sent at once.
                if (shareLocation) {
                    MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context,
                            "关闭开放位置", "关闭开放位置后，你的好友将不能查看你的位置信息", "是");
                    builder.setSecondaryButtonText("否");
                    builder.setListener(new MessageDialog.NoOpButtonListener() {
                        @Override
                        public void onPrimary() {
                            updateSharingAsync(false);
                        }
                    });
                    builder.show(true);
                } else {
                    updateSharingAsync(true);
                }
                break;
            case R.id.tvDeleteAccount:
                MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context,
                        "注销账号", "注销账号后，账号信息将被永久删除，不能恢复，" +
                        "请您谨慎操作！", "立即注销");
                builder.setSecondaryButtonText("取消注销");
                builder.setListener(new MessageDialog.NoOpButtonListener() {
                    @Override
                    public void onPrimary() {
                        super.onPrimary();
                        // The password prompt appears only after the warning's primary button, and
                        // it hands the password and its own dialog to the background deletion.
                        PasswordDialog passwordDialog = new PasswordDialog(context);
                        passwordDialog.setListener((password, dialog) ->
                                deleteAccountAsync(password, dialog));
                        passwordDialog.show();
                    }
                });
                builder.show(false);
                break;
            case R.id.protocolRelative:
                ProtocolActivity.start(context, 0);
                break;
            case R.id.privacyRelative:
                ProtocolActivity.start(context, 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.about:
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.share:
                startActivity(new Intent(context, ShareActivity.class));
            default:
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        initViews(view);
        // The query starts as soon as the view exists; until it answers, the switch keeps the
        // image set in the layout.
        fetchSharingState();
        return view;
    }

    public void initViews(View view) {
        TextView userNameView = view.findViewById(R.id.tvUserName);
        TextView version = view.findViewById(R.id.version);
        trackSwitchView = view.findViewById(R.id.ivTrackSwitch);
        trackDescribeView = view.findViewById(R.id.tvTrackSwitchDescribe);
        trackSwitchView.setOnClickListener(this);
        view.findViewById(R.id.feedback).setOnClickListener(this);
        view.findViewById(R.id.protocolRelative).setOnClickListener(this);
        view.findViewById(R.id.privacyRelative).setOnClickListener(this);
        view.findViewById(R.id.about).setOnClickListener(this);
        view.findViewById(R.id.share).setOnClickListener(this);
        view.findViewById(R.id.tvLogout).setOnClickListener(this);
        view.findViewById(R.id.tvDeleteAccount).setOnClickListener(this);
        // The user name is read from the cached login data, the same source the sharing query
        // uses.
        userNameView.setText(CacheUtils.getLoginData().getUserName());
        version.setText("V " + AppConfig.getVersionName());                    //设置版本信息
    }
}

/*
 * Hosts a LocationFragment for the user named in the intent extras and runs the add-friend flow
 * that ends in sharing the app. An AddFriendEvent leads to an optional tip dialog, then a
 * membership check, an AddFriendDialog, a write-storage permission request, and finally a QR
 * bitmap built on a worker thread and shared on the UI thread. A SetSharingLocationMsg for the
 * shown user raises a dialog whose only button closes the activity. The activity also closes when
 * a child started with requestCode returns RESULT_OK. EventBus registration in initContent is
 * paired with unregistration in onDestroy.
 */
package com.mirivel.ojajd.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.mirivel.ojajd.bean.SetSharingLocationMsg;
import com.mirivel.ojajd.bean.eventbus.AddFriendEvent;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.ui.fragment.LocationFragment;
import com.mirivel.ojajd.util.AccountUtils;
import com.mirivel.ojajd.util.AppConfig;
import com.mirivel.ojajd.util.PermissionUtils;
import com.mirivel.ojajd.util.QrCodeUtils;
import com.mirivel.ojajd.util.ShareUtils;
import com.mirivel.ojajd.dialog.AddFriendDialog;
import com.mirivel.ojajd.dialog.MessageDialog;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LocationActivity extends BaseActivity {
    private LocationFragment locationFragment;
    private String userName;
    private String displayName;
    private MessageDialog tipDialog;

    /**
     * PanoramaActivity.start launches with this code, so a RESULT_OK from it reaches
     * onActivityResult here and closes this activity too.
     */
    public static int requestCode = 1002;

    /**
     * Built once by generateQrBitmap on a worker thread, then reused by later shares within this
     * activity instance.
     */
    private Bitmap qrBitmap;
    private void createQrCode() {
        // The download URL from the login config wins; a null or blank value falls back to the
        // AppConfig default.
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        if(null == url || url.trim().equals("")) {
            url = AppConfig.getDownloadUrl();
        }

        final String downloadUrl = url;

        // The loading dialog stays up until shareApp dismisses it on the UI thread.
        showLoadingDialog();

        // QR encoding runs off the main thread, and generateQrBitmap posts the share back to the
        // UI thread.
        new Thread(new Runnable(){

            @Override
            public void run() {
                generateQrBitmap(downloadUrl);
            }

        }).start();
    }

    @Override
    public void initContent() {
        if (getIntent() != null) {
            userName = getIntent().getStringExtra("extra_bean");
            displayName = getIntent().getStringExtra("extra_name");
        }


        // Both @Subscribe methods below depend on this registration.
        EventBus.getDefault().register(this);
        setTitle("定位信息");
        locationFragment = LocationFragment.newInstance(userName, displayName);
        // commitAllowingStateLoss lets the transaction go through even if the activity state was
        // already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, locationFragment).commitAllowingStateLoss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    public static void start(Context context, String userName, String displayName) {
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("extra_bean", userName);
        intent.putExtra("extra_name", displayName);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void addFriendEvent(AddFriendEvent event) {
        showAddFriendTip();
    }

    private void requestStoragePermission() {
        // Non-members are sent to PayActivity instead, with no dialog and no permission request.
        if(!AccountUtils.isMember()) {
            startActivity(new Intent(activity, PayActivity.class));
            return;
        }
        AddFriendDialog addFriendDialog = new AddFriendDialog(activity);
        addFriendDialog.setListener(new AddFriendDialog.OnAddFriendListener() {
            @Override
            public void onAddFriend() {
                // The permission is requested only after the dialog is confirmed. A grant starts
                // QR creation and a denial does nothing.
                PermissionUtils.requestPermissions(LocationActivity.this, new PermissionUtils.PermissionCallback() {
                    @Override public void onGranted() {
                        createQrCode();
                    }

                    @Override public void onDenied() {
                    }
                }, "写入文件权限", Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

        addFriendDialog.show();
    }

    private void showAddFriendTip() {
        // The tip shows when the config flag is true or the user is a member. Otherwise the flow
        // skips straight ahead. For example, a non-member with the flag false lands on PayActivity
        // without seeing the tip.
        if (CacheUtils.getLoginData().getConfigBoolean("dw_show_addfriend_tip", false) || AccountUtils.isMember()) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity, "温馨提示", "申请添加对方为好友，对方同意后您将获取对方的地理位置、轨迹等信息，用户守护和共享位置。", "确认");
            builder.setSecondaryButtonText("取消");
            builder.setListener(new MessageDialog.NoOpButtonListener() {
                @Override public void onPrimary() {
                    requestStoragePermission();
                }
            });
            builder.show(false);
        } else {
            requestStoragePermission();
        }
    }
    
    private void shareApp(String url) {
        // If QR encoding returned null, the plain URL text is shared instead.
        if(null != qrBitmap) {
            //分享图片
            ShareUtils.shareImage(activity, "分享应用", qrBitmap);
        } else {
            //分享文本
            ShareUtils.shareText(activity, "分享应用", url);
        }
        dismissProgressDialog();
    }

    private void generateQrBitmap(String url) {
        // Only the first call encodes a 400x400 UTF-8 code at error-correction level H, black on
        // white.
        if(null == qrBitmap) {
            qrBitmap = QrCodeUtils.createQrCode(url, 400, 400, "UTF-8","H", "1", Color.BLACK, Color.WHITE);
        }

        // Sharing starts an activity and dismisses the dialog, so it must run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareApp(url);
            }
        });      
    }
    
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the shared request code with RESULT_OK closes this screen; other results are
        // ignored.
        if (requestCode == LocationActivity.requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setSharingLocationMsg(SetSharingLocationMsg msg) {
        // Messages about other users are ignored, and getUserName() must be non-null.
        if (msg.getUserName().equals(userName)) {
            // Prevents stacking a second dialog when several messages arrive in a row.
            if (tipDialog != null && tipDialog.getDialog().isShowing()) {
                return;
            }
            MessageDialog.MessageDialogBuilder builder  = new MessageDialog.MessageDialogBuilder(activity, "开放位置提示", msg.getUserName() + " 关闭了开放位置，您不能再查看该好友的位置信息。", "立即退出");
            // With the close button hidden, the primary button, which finishes the activity, is
            // the only way out.
            builder.hideCloseButton();
            builder.setListener(new MessageDialog.NoOpButtonListener() {
                @Override public void onPrimary() {
                    finish();
                }
            });
            tipDialog = builder.show(false);
        }
    }
}

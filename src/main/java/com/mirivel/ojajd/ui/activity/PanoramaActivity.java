package com.mirivel.ojajd.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.baidu.mapapi.model.LatLng;
import com.mirivel.ojajd.bean.SetSharingLocationMsg;
import com.mirivel.ojajd.dialog.MessageDialog;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Shows street view for a LatLng from the intent by hosting a PanoramaFragment. It is started for
 * result with LocationActivity.requestCode. When a SetSharingLocationMsg names the same phone, a
 * dialog appears whose only button returns RESULT_OK and finishes, which also makes the calling
 * LocationActivity finish.
 */
public class PanoramaActivity extends BaseActivity {
    private LatLng location;
    private String phone;
    private MessageDialog tipDialog;

    public static void start(Activity activity, LatLng latLng, String phone) {
        Intent intent = new Intent(activity, PanoramaActivity.class);
        intent.putExtra("latLng", latLng);
        intent.putExtra("phone", phone);
        // The shared request code lets LocationActivity close in turn when this screen returns
        // RESULT_OK.
        activity.startActivityForResult(intent, LocationActivity.requestCode);
    }

    @Override
    public void initContent() {
        setTitle("街景");

        if(null != getIntent()) {
            location = getIntent().getParcelableExtra("latLng");
            phone = getIntent().getStringExtra("phone");
        }

        // location may be null, and the fragment then falls back to the cached position.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, PanoramaFragment.newInstance(location)).commitAllowingStateLoss();
        
        EventBus.getDefault().register(this);
    }

    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setSharingLocationMsg(SetSharingLocationMsg msg) {
        // Only messages about the user being viewed are acted on.
        if (msg.getUserName().equals(phone)) {
            // Keeps at most one such dialog on screen.
            if (tipDialog != null && tipDialog.getDialog().isShowing()) {
                return;
            }
            MessageDialog.MessageDialogBuilder builder  = new MessageDialog.MessageDialogBuilder(activity, "开放位置提示", msg.getUserName() + "关闭了开放位置，您不能再查看该好友的位置信息。", "我知道了");
            builder.hideCloseButton();
            builder.setListener(new MessageDialog.NoOpButtonListener() {
                @Override public void onPrimary() {
                    // RESULT_OK tells LocationActivity to finish as well.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            });
            tipDialog = builder.show(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_panorama;
    }
}

/*
 * Runs the launch screen. It first makes sure the user has accepted the protocol, then loads the
 * SDKs and the remote config, then either auto-logs in with saved credentials or goes straight to
 * the login screen. Network results come back as EventBus events on the main thread: a ConfigEvent
 * leads to checkLoginState, and an AutoLoginEvent leads to a delayed handler message. Moving on to
 * the next screen happens only in the handler, which starts LoginActivity or MainActivity and then
 * finishes. startTime is set in checkLoginState, and both paths use it to keep the screen up for
 * at least 1.5 seconds.
 */
package com.mirivel.ojajd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.mirivel.ojajd.MainActivity;
import com.mirivel.ojajd.MyApplication;
import com.mirivel.ojajd.bean.eventbus.AutoLoginEvent;
import com.mirivel.ojajd.bean.eventbus.ConfigEvent;
import com.mirivel.ojajd.net.InterfaceManager.WelecomeInterface;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.util.AppConfig;
import com.mirivel.ojajd.util.ScreenUtils;
import com.mirivel.ojajd.util.SharePreferenceUtils;
import com.mirivel.ojajd.dialog.ProtocolDialog;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class WelcomeActivity extends BaseActivity {
    /**
     * Set when the login check starts; loginEventBus measures the elapsed time from it.
     */
    private long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ScreenUtils.setStatusBar(WelcomeActivity.this, getResources().getColor(R.color.colorTheme));

        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty so the back key does nothing while the launch flow runs.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Handler() binds to the looper of the creating thread, which is the main thread for an
     * activity field, so startActivity and finish run there. Message 0 means there are no saved
     * credentials; message 1 carries the auto-login result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    WelecomeInterface.newDeviceUser();
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                    break;
                }
                case 1: {
                    AutoLoginEvent autoLoginEvent = (AutoLoginEvent) msg.obj;
                    WelecomeInterface.newDeviceUser();
                    // A missing or failed result falls back to the login screen.
                    if (autoLoginEvent != null && autoLoginEvent.isSuccess()) {
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    }
                    finish();
                    break;
                }
            }
        }
    };

    /**
     * 检查登录状态：有保存的账号密码则自动登录，否则进入登录页
     */
    private void checkLoginState() {
        startTime = System.currentTimeMillis();
        String userName = CacheUtils.getUserPassword().getUserName();
        String password = CacheUtils.getUserPassword().getPassword();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            // 没有保存的账号密码，欢迎页至少持续1.5秒
            long waitTime = 1500 - (System.currentTimeMillis() - startTime);
            // Clearing any pending 0 messages first keeps a repeated check from navigating twice.
            handler.removeMessages(0);
            // startTime is set just above, so waitTime is close to 1500 ms here; a negative value
            // would be clamped to 0.
            handler.sendEmptyMessageDelayed(0, waitTime < 0 ? 0 : waitTime);
            return;
        }

        // 自动登录
        WelecomeInterface.Login(userName, password);
    }

    /**
     * 初始化配置数据，在用户同意协议之后被初始化，表示用户同意协议了
     */
    private void initConfig() {
        // Only reached after the protocol is accepted, either now or on an earlier launch.
        MyApplication.initSdks(getApplicationContext());
        WelecomeInterface.getConfig();
    }

    /**
     * 检查协议情况
     */
    private void checkProtocol() {
        // The stored flag defaults to false, so a first launch shows the dialog.
        if (!(boolean) SharePreferenceUtils.get(
                "is_read_protocol", false)) {
            // 没有阅读协议，弹窗进行用户操作
            ProtocolDialog dialog = new ProtocolDialog(activity);
            dialog.setListener(new ProtocolDialog.ProtocolDialogListener() {
                @Override
                public void onAgree() {
                    // The flag is persisted before initConfig so that later launches skip the
                    // dialog.
                    SharePreferenceUtils.put(
                            "is_read_protocol", true);
                    initConfig();
                }

                @Override
                public void onDisagree() {
                    // 不同意协议，关闭页面
                    finish();
                }
            });
            dialog.show();
        } else {
            initConfig();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void configEventBus(ConfigEvent configEvent) {
        // Types 0 and 1 only show a message and stop, so the screen stays open with no navigation.
        // Any other type counts as success.
        if (configEvent.getType() == 0) {
            // 请求配置失败
            Toast.makeText(this, "网络未打开，请打开网络重试", Toast.LENGTH_SHORT).show();
        } else if (configEvent.getType() == 1) {
            // 返回失败情况
            Toast.makeText(this, "请求配置失败，请重新打开App", Toast.LENGTH_SHORT).show();
        } else {
            if (configEvent.getMap() != null
                    && configEvent.getMap().containsKey("need_sms_verification_code")) {
                // parseBoolean gives true only for "true" in any letter case, so "1" or a missing
                // value stores false.
                SharePreferenceUtils.put("need_sms_verification_code",
                        Boolean.parseBoolean(configEvent.getMap().get("need_sms_verification_code")));
            } else {
                // 默认不需要短信验证码
                SharePreferenceUtils.put("need_sms_verification_code",
                        false);
            }

            // The login check starts only after a successful config.
            checkLoginState();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initContent() {
        // Registered before checkProtocol so that the config event triggered by initConfig is not
        // missed.
        EventBus.getDefault().register(this);
        TextView tvName = findViewById(R.id.tvName);
        tvName.setText(AppConfig.getAppName());

        TextView tvVersionName = findViewById(R.id.tvVersionName);
        tvVersionName.setText("版本：V" + AppConfig.getVersionName());
        checkProtocol();
    }

    /**
     * 自动登录是否成功，不论成功还是失败，都会进入下一个页面
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEventBus(AutoLoginEvent autoLoginEvent) {
        // 已登录的用户，欢迎页持续1.5秒
        long waitTime = 1500 - (System.currentTimeMillis() - startTime);

        // 保证消息队列中只保留一个消息
        handler.removeMessages(1);
        // If the result arrives 400 ms after startTime, waitTime is 1100 and the message is held
        // that long. If it arrives at 2000 ms, waitTime is -500 and the message is sent at once.
        Message message = new Message();
        message.what = 1;
        message.obj = autoLoginEvent;
        // 保证消息队列中只保留一个消息
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, waitTime < 0 ? 0 : waitTime);
    }

    @Override
    protected void onDestroy() {
        // Unregistering and dropping queued messages keeps a delayed message from starting another
        // screen after this one is gone.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

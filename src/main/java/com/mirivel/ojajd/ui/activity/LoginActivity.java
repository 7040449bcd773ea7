/*
 * Handles login. Saved credentials are restored and a login is tried automatically when both are
 * present. Input is validated, the request is sent through LoginInterface.Login, and the result
 * arrives as a LoginResponseBean on the main thread through EventBus. Result code "0" opens
 * MainActivity and finishes. Other results show the server message, and the register link opens
 * RegisterActivity.
 */
package com.mirivel.ojajd.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirivel.ojajd.MainActivity;
import com.mirivel.ojajd.net.InterfaceManager.LoginInterface;
import com.mirivel.ojajd.net.LoginResponseBean;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.util.AccountUtils;
import com.mirivel.ojajd.util.NetworkUtils;
import com.mirivel.ojajd.util.ScreenUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LoginActivity extends BaseActivity {

    private EditText accountEdit;
    private EditText pwdEdit;
    private TextView registerView;
    private String username;
    private String password;

    /**
     * Saved values go into the edit boxes. attemptLogin then rereads those boxes, so the text on
     * screen is what gets sent.
     */
    private void fillSavedAccount() {
        username = CacheUtils.getUserPassword().getUserName();
        password = CacheUtils.getUserPassword().getPassword();
        accountEdit.setText(username);
        pwdEdit.setText(password);

        // The automatic login runs only when both saved values are non-empty.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            attemptLogin();
        }
    }

    private void initViews() {
        ScreenUtils.setStatusBar(this, getResources().getColor(R.color.colorTheme));
        accountEdit = findViewById(R.id.account_edt);
        pwdEdit = findViewById(R.id.pwd_edt);
        registerView = findViewById(R.id.tvRight);

        // The activity is the click listener itself, and onClick dispatches by view id.
        findViewById(R.id.ivLogin).setOnClickListener(this);
        registerView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private void doLogin() {
        // The outcome comes back through EventBus rather than a return value, and loginEventBus
        // dismisses this dialog.
        showLoadingDialog();
        LoginInterface.Login(username, password);
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. After trimming, the
     * username must be at least 6 characters and a phone number, and the password must be 6 to 16
     * characters with no invalid characters. For example, a 17-character password is rejected
     * before the phone check.
     */
    private void attemptLogin() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, "请链接网络");
            return;
        }

        // The trimmed values are stored in fields that doLogin sends.
        username = accountEdit.getText().toString().trim();
        password = pwdEdit.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast(this, getString(R.string.username_not_null));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, getString(R.string.password_not_null));
            return;
        }

        if (username.length() < 6) {
            ToastUtils.showToast(this, getString(R.string.username_length_not_short_six));
            return;
        }

        if (password.length() < 6) {
            ToastUtils.showToast(this, getString(R.string.password_length_not_short_six));
            return;
        }

        if (password.length() > 16) {
            ToastUtils.showToast(this, getString(R.string.confirm_password_length_not_long_32));
            return;
        }

        if (!AccountUtils.isPhoneNumber(username)) {
            ToastUtils.showToast(this, getString(R.string.username_only_input_phone_number));
            return;
        }

        if (AccountUtils.hasInvalidChars(password)) {
            ToastUtils.showToast(this, getString(R.string.password_only_input_char_and_number));
            return;
        }

        doLogin();
    }

    @Override
    protected void initContent() {
        // Registering before fillSavedAccount puts the subscriber in place before any automatic
        // request is sent.
        EventBus.getDefault().register(this);
        initViews();
        fillSavedAccount();
    }
    
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEventBus(LoginResponseBean bean) {
        // A null head skips both branches, and only the dialog is dismissed.
        if (bean.getHead() != null && "0".equals(bean.getHead().getResultCode())) {
            hideKeyboard();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (bean.getHead() != null) {
            ToastUtils.showToast(this, bean.getHead().getResultMsg());
            // The password box is cleared only for this exact server message.
            if ("用户名或密码错误".equals(bean.getHead().getResultMsg())) {
                pwdEdit.setText(null);
            }
        }

        // Runs for every response, whether it succeeded or not.
        dismissProgressDialog();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.ivLogin:
            attemptLogin();
            break;
        case R.id.tvRight:
            startActivity(new Intent(this, RegisterActivity.class));
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

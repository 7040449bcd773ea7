/*
 * Registers a new account whose user name must be a phone number, optionally confirmed with an SMS
 * code. Whether a code is needed comes from a stored preference read when the activity object is
 * built, and it decides both whether the code field is shown and which register call is made. The
 * register button runs a chain of field checks that stops at the first failure with a toast, then
 * calls the register interface, and the reply arrives on EventBus as a RegisterResponseBean.
 * Asking for a code sends it to the typed phone number, and a successful send starts a 90-second
 * countdown that blocks asking again.
 */
package com.mirivel.ojajd.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirivel.ojajd.bean.eventbus.SendSmsCodeEvent;
import com.mirivel.ojajd.net.InterfaceManager.RegisterInterface;
import com.mirivel.ojajd.net.RegisterResponseBean;
import com.mirivel.ojajd.net.net.ApiResponse;
import com.mirivel.ojajd.util.AccountUtils;
import com.mirivel.ojajd.util.NetworkUtils;
import com.mirivel.ojajd.util.ScreenUtils;
import com.mirivel.ojajd.util.SharePreferenceUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class RegisterActivity extends BaseActivity {

    private EditText accountEdit;
    private EditText passwordEdit;
    private EditText confirmEdit;
    /**
     * Filled from the edit fields only by attemptRegister, and read by doRegister right after.
     */
    private String account, password, confirmPassword, smsCode;
    private EditText smsCodeEdit;
    private TextView getSmsCodeView;
    private View captchaContainer;
    private CheckBox agreementCheck;
    private SmsCountDownTimer countDownTimer;
    /**
     * Read once when the activity object is created, so a later change to the preference applies
     * only to screens opened afterwards.
     */
    boolean needSmsCode = (boolean) SharePreferenceUtils.get("need_sms_verification_code", false);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initContent() {
        EventBus.getDefault().register(this);
        setTitle("注册");
        setupViews();
    }

    private void setupViews() {
        ScreenUtils.setStatusBar(this, getResources().getColor(R.color.colorTheme));
        // 90 seconds with one tick per second; it is started only after a code has been sent
        // successfully.
        countDownTimer = new SmsCountDownTimer(90 * 1000, 1000);
        captchaContainer = findViewById(R.id.cvCode);
        smsCodeEdit = findViewById(R.id.etSmsCode);
        getSmsCodeView = findViewById(R.id.tvGetSmsCode);
        accountEdit = findViewById(R.id.account_edt);
        passwordEdit = findViewById(R.id.pwd_edt);
        confirmEdit = findViewById(R.id.con_edt);
        agreementCheck = findViewById(R.id.cbAgreement);
        getSmsCodeView.setOnClickListener(this);
        findViewById(R.id.ivRegister).setOnClickListener(this);
        captchaContainer.setVisibility(needSmsCode ? View.VISIBLE : View.GONE);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("同意《用户协议》和《隐私政策》");

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.start(activity, 0);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.start(activity, 1);
            }
        };

        // The text has 15 characters: span 2 to 8 covers the bracketed user agreement title
        // (indices 2 to 7), and span 9 to the end covers the bracketed privacy title (indices 9 to
        // 14), leaving the joining character at 8 plain.
        spannable.setSpan(agreementSpan, 2, 8, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacySpan, 9, spannable.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementCheck.setText(spannable);

        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#005BDD")), 2, 8, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#005BDD")), 9, spannable.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text is set again after the colour spans and the link movement method, so the shown
        // text carries all four spans and its links respond to taps.
        agreementCheck.setMovementMethod(LinkMovementMethod.getInstance());
        agreementCheck.setText(spannable);
    }

    private void doRegister() {
        // Both calls use the values that attemptRegister trimmed and checked; with codes turned
        // off, the code field is ignored.
        if (needSmsCode) {
            RegisterInterface.loadSmsCodeRegister(
                    account,
                    password,
                    smsCode
            );
        } else {
            RegisterInterface.loadRegister(
                    account,
                    password
            );
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRegister:
                attemptRegister();
                break;
            case R.id.tvGetSmsCode:
                // The phone number is read straight from the account field, untrimmed, and a code
                // is requested before any other field is checked.
                String phone = accountEdit.getText().toString();
                if (!AccountUtils.isPhoneNumber(phone)) {
                    ToastUtils.showToastDuration(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT);
                } else {
                    RegisterInterface.sendSms(phone);
                }
                break;
        }
    }

    private void attemptRegister() {
        // The fields are read and trimmed only after the network check passes.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        account = accountEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        confirmPassword = confirmEdit.getText().toString().trim();
        smsCode = smsCodeEdit.getText().toString().trim();
        // The first failure stops with its toast, in this order: empty account, missing code when
        // one is required, empty passwords, lengths outside 6 to 16, an account that is not a
        // phone number, disallowed characters, mismatch, then the unticked agreement box; for
        // example, a 5-character password is reported as too short before the match is checked.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(this, getString(R.string.username_not_null));
            return;
        }
        if (needSmsCode && TextUtils.isEmpty(smsCode)) {
            ToastUtils.showToast(this, getString(R.string.sms_not_null));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, getString(R.string.password_not_null));
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast(this, getString(R.string.confirm_password_not_null));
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
        if (confirmPassword.length() < 6) {
            ToastUtils.showToast(this, getString(R.string.confirm_password_length_not_short_six));
            return;
        }
        if (confirmPassword.length() > 16) {
            ToastUtils.showToast(this, getString(R.string.confirm_password_length_not_long_32));
            return;
        }
        if (!AccountUtils.isPhoneNumber(account)) {
            ToastUtils.showToast(this, getString(R.string.username_only_input_phone_number));
            return;
        }
        if (AccountUtils.hasInvalidChars(password)) {
            ToastUtils.showToast(this, getString(R.string.password_only_input_char_and_number));
            return;
        }
        if (AccountUtils.hasInvalidChars(confirmPassword)) {
            ToastUtils.showToast(this, getString(R.string.confirm_password_only_input_char_and_number));
            return;
        }
        if (!confirmPassword.equals(password)) {
            ToastUtils.showToast(this, getString(R.string.password_compare_fail));
            return;
        }
        if (!agreementCheck.isChecked()) {
            ToastUtils.showToast(activity, "请勾选同意《用户协议》和《隐私政策》");
            return;
        }
        doRegister();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void registerEventBus(RegisterResponseBean registerResponse) {
        // A result code of "0" counts as success and closes the screen; any other code shows the
        // server's message and keeps the form open.
        if ("0".equals(registerResponse.getHead().getResultCode())) {
            ToastUtils.showToast(this, "注册成功!");
            finish();
        } else {
            ToastUtils.showToast(this, registerResponse.getHead().getResultMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void sendSmsEventBus(SendSmsCodeEvent smsCodeEvent) {
        // A null event is ignored; a failed send shows the response message and leaves the button
        // usable.
        if (smsCodeEvent != null) {
            ApiResponse apiResponse = smsCodeEvent.getApiResponse();
            if (apiResponse.success()) {
                ToastUtils.showToastDuration(activity, "验证码已发送", Toast.LENGTH_SHORT);
                // The countdown's ticks are what make the get-code button unclickable.
                countDownTimer.start();
            } else {
                ToastUtils.showToastDuration(activity, apiResponse.getMessage(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so its callbacks stop touching the views of a destroyed screen,
        // and nulled so the check above runs the cancel only once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Drives the get-code button: each tick disables it and shows the whole seconds left, and
     * finishing re-enables it with retry text.
     */
    private class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getSmsCodeView.setText("重新获取");
            getSmsCodeView.setBackgroundResource(R.drawable.oval_theme_selector25);
            getSmsCodeView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getSmsCodeView.setClickable(false);
            getSmsCodeView.setBackgroundResource(R.drawable.oval_gray15);
            // Whole seconds by integer division: 45,500 ms left shows 45s.
            getSmsCodeView.setText((millisUntilFinished / 1000) + "s");
        }
    }
}

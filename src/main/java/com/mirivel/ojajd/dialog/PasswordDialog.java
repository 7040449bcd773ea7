/*
 * Centered dialog that asks for a password and cannot be cancelled by back press or an outside
 * touch. Confirm rejects blank input with a short toast and otherwise passes the text and the
 * dialog itself to OnPasswordListener.onConfirm, leaving dismissal to the listener; the close view
 * dismisses.
 */
package com.mirivel.ojajd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mirivel.ojajd.util.ScreenUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;

public class PasswordDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private EditText passwordInput;

    private OnPasswordListener listener;

    public PasswordDialog(@NonNull Context context) {
        super(context, R.style.mDialog);
        this.context = context;
        initView();
    }


    private void initView() {
        setCancelable(false);
        setContentView(R.layout.dialog_input_password);

        Window window = getWindow();
        WindowManager.LayoutParams attr = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            attr = window.getAttributes();
        }
        if (attr != null) {
            // Width is the screen width minus 50dp, e.g. 1080 minus 150 gives 930 pixels if dp2px
            // returns 150.
            attr.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(getContext(), 50);
            attr.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attr);
        }
        passwordInput = findViewById(R.id.etName);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }


    public PasswordDialog setListener(OnPasswordListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                String password = passwordInput.getText().toString();
                // Only whitespace counts as blank; " ab " passes and is handed over with its
                // spaces intact.
                if (password.trim().equals("")) {
                    ToastUtils.showToastDuration(context, "密码不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                // The dialog stays open, so the listener can dismiss it once the password is
                // accepted or keep it for a retry; listener must already be set.
                listener.onConfirm(password,this);
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnPasswordListener {
        void onConfirm(String password,PasswordDialog dialog);
    }

}

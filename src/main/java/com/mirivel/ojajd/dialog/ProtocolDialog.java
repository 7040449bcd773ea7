/*
 * Shows the consent dialog with two document links and agree and disagree buttons. The links open
 * ProtocolActivity and leave the dialog in place. Agree and disagree dismiss it first, then call
 * the listener.
 */
package com.mirivel.ojajd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mirivel.ojajd.ui.activity.ProtocolActivity;
import com.mirivel.ojajd.util.ScreenUtils;
import com.sjdxujy.zhaorenbao.R;

/**
 * First-launch consent. Back and outside taps are ignored, so the user must agree or disagree;
 * both close the dialog before telling the listener.
 */
public class ProtocolDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Must be set before agree or disagree is tapped; both call it without a null check.
     */
    private ProtocolDialogListener listener;

    public ProtocolDialog(@NonNull Context context) {
        super(context, R.style.mDialog);
        this.context = context;
        setCancelable(false);
        setContentView(R.layout.dialog_protocol);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attr = window.getAttributes();
            // The width is the screen width minus the pixel value of 60dp, the same as
            // ConfirmDialog.
            attr.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 60);
            attr.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attr);
        }

        findViewById(R.id.tvAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvAgree).setOnClickListener(this);
        findViewById(R.id.tvDisagree).setOnClickListener(this);
    }

    public void setListener(ProtocolDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAgreement:
                // The agreement link passes 0 and the privacy link passes 1; the dialog stays
                // showing beneath the opened activity.
                ProtocolActivity.start(context, 0);
                break;
            case R.id.tvPrivacy:
                ProtocolActivity.start(context, 1);
                break;
            case R.id.tvAgree:
                // The dialog is already gone when onAgree runs.
                dismiss();
                listener.onAgree();
                break;
            case R.id.tvDisagree:
                dismiss();
                listener.onDisagree();
                break;
            default:
                break;
        }
    }

    /**
     * Both callbacks must be implemented; exactly one of them runs per dialog, since either button
     * dismisses it.
     */
    public interface ProtocolDialogListener {
        void onAgree();

        void onDisagree();
    }
}

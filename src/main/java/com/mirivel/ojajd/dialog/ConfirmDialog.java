/*
 * Builds a centered dialog from five texts and sends its clicks to two optional listeners. Confirm
 * calls ButtonListener.onConfirm, then ConfirmListener.onConfirm. Cancel calls only
 * ButtonListener.onCancel. Close calls onClose and always dismisses. Confirm and cancel also
 * dismiss unless autoDismiss was turned off. A cancel from back or an outside tap reaches
 * ButtonListener.onNeutral, and back handling follows its own flag.
 */
package com.mirivel.ojajd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirivel.ojajd.util.ScreenUtils;
import com.sjdxujy.zhaorenbao.R;

/**
 * Centered dialog with a title, a message, a content line and up to two buttons; a null or empty
 * button label hides that button. The close button is hidden until setCloseable(true).
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives button callbacks and the cancel callback; it may stay null because every call is
     * guarded.
     */
    private ButtonListener buttonListener;
    /**
     * Confirm-only listener; when both listeners are set, it is called after
     * buttonListener.onConfirm.
     */
    private ConfirmListener listener;
    private boolean autoDismiss = true;
    /**
     * Read only in onBackPressed; false keeps the dialog open on back, whatever the outside-touch
     * setting.
     */
    private boolean dismissOnBack = true;
    private View closeView;

    public ConfirmDialog(@NonNull Context context, String title, String message, String content, String confirmText, String cancelText) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_confirm);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attr = window.getAttributes();
            // The width is the screen width minus the pixel value of 60dp. For example, if dp2px
            // gives 180, a 1080px-wide screen yields a 900px dialog.
            attr.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 60);
            attr.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attr);
        }

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        TextView contentView = findViewById(R.id.tv_content);
        contentView.setText(content);
        // An empty or null content string removes the line from the layout rather than leaving a
        // blank row.
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        setButton(R.id.tvConfirm, confirmText);
        setButton(R.id.tvCancel, cancelText);
        // Kept as a field so setCloseable can change its visibility after construction.
        closeView = findViewById(R.id.close);
        closeView.setOnClickListener(this);
        // Back or an outside tap cancels the dialog; the listener hears of it as onNeutral.
        setOnCancelListener(dialog -> {
            if (buttonListener != null) {
                buttonListener.onNeutral(this);
            }
        });
    }

    /**
     * Sets the label, hides the button when the text is null or empty, and routes its clicks to
     * onClick.
     */
    private void setButton(int id, String text) {
        TextView button = findViewById(id);
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setOnClickListener(this);
    }

    public void setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * With false, the confirm and cancel buttons only tell the listener; the close button still
     * closes.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * Changes visibility only; the click handler was already attached in the constructor.
     */
    public void setCloseable(boolean closeable) {
        closeView.setVisibility(closeable ? View.VISIBLE : View.GONE);
    }

    public void setDismissOnBack(boolean dismissOnBack) {
        this.dismissOnBack = dismissOnBack;
    }

    /**
     * An outside-touch cancel goes through the cancel listener, so it reaches ButtonListener as
     * onNeutral, not onCancel.
     */
    public void setDismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
        setCanceledOnTouchOutside(dismissOnOutsideTouch);
    }

    /**
     * Kept apart from setCancelable, which setCanceledOnTouchOutside(true) would turn back on.
     */
    @Override
    public void onBackPressed() {
        // When false, back is swallowed: the dialog is not cancelled and onNeutral is not called.
        if (dismissOnBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                if (buttonListener != null) {
                    buttonListener.onConfirm(this);
                }
                if (listener != null) {
                    listener.onConfirm(this);
                }
                break;
            case R.id.tvCancel:
                if (buttonListener != null) {
                    buttonListener.onCancel(this);
                }
                break;
            // dismiss() does not fire the cancel listener, so closing never triggers onNeutral as
            // well.
            case R.id.close:
                if (buttonListener != null) {
                    buttonListener.onClose(this);
                }
                dismiss();
                // Returns early so the autoDismiss check below does not run; the close button
                // dismisses regardless of that flag.
                return;
            default:
                // Clicks from any other view are ignored.
                return;
        }
        // Reached only after confirm or cancel; with autoDismiss false, the listener must dismiss
        // the dialog itself.
        if (autoDismiss) {
            dismiss();
        }
    }

    /**
     * An abstract class rather than an interface, so onClose and onNeutral default to no-ops while
     * onConfirm and onCancel must be implemented.
     */
    public abstract static class ButtonListener {
        public abstract void onConfirm(ConfirmDialog dialog);

        public abstract void onCancel(ConfirmDialog dialog);

        public void onClose(ConfirmDialog dialog) {
        }

        public void onNeutral(ConfirmDialog dialog) {
        }
    }

    /**
     * A single-method interface, so a lambda can be passed to setListener.
     */
    public interface ConfirmListener {
        void onConfirm(ConfirmDialog dialog);
    }
}

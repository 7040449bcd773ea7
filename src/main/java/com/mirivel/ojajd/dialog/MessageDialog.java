/*
 * Builds and shows an AlertDialog from an inflated layout holding a title, content text, a primary
 * button, an optional secondary button and a close view. MessageDialogBuilder inflates the view
 * and creates its AlertDialog.Builder in its constructor, takes more settings through chained
 * setters, and show applies the button texts, creates the dialog, optionally changes its window
 * type, shows it and wraps it. All clickable views report to the builder's onClick, which calls
 * the ButtonListener and decides on dismissal.
 */
package com.mirivel.ojajd.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.mirivel.ojajd.util.AppConfig;
import com.sjdxujy.zhaorenbao.R;

/**
 * Wraps an AlertDialog built by MessageDialogBuilder; getDialog returns the instance created in
 * show.
 */
public class MessageDialog {
    private AlertDialog dialog;
    private View contentView;

    /**
     * Callbacks for the two buttons; the close view never reaches either.
     */
    public interface ButtonListener {
        void onSecondary();

        void onPrimary();
    }

    /**
     * Both callbacks are empty, so with it set a click does only what onClick itself does, such as
     * dismissing when autoDismiss is true.
     */
    public static class NoOpButtonListener implements ButtonListener {
        @Override
        public void onSecondary() {

        }

        @Override
        public void onPrimary() {

        }
    }

    public MessageDialog(MessageDialogBuilder messageBuilder) {
        dialog = messageBuilder.dialog;
        contentView = messageBuilder.view;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Title, content and primary text are fixed at construction, and the view and
     * AlertDialog.Builder exist from then on, while dialog stays null until show creates it.
     */
    public static class MessageDialogBuilder implements View.OnClickListener {
        private final Context context;
        private final String title;
        private final String content;
        private final String buttonText;
        private String secondaryButtonText;

        private ButtonListener listener;
        /**
         * autoDismiss makes onClick dismiss after calling the listener; overlay makes show try a
         * system overlay window type before showing.
         */
        private boolean autoDismiss = true;
        private boolean overlay = false;
        private AlertDialog dialog;
        private AlertDialog.Builder builder;
        private View view;
        private TextView titleView, contentView;
        private View closeView;
        private TextView primaryView, secondaryView;
        private View spaceView;
        private int titleColor, contentColor, buttonColor;


        public MessageDialogBuilder(Context context, String title, String content, String buttonText) {
            this.context = context;
            this.title = title;
            this.content = content;
            this.buttonText = buttonText;

            // -100 selects the default dialog_base_textview layout; any other value would be
            // inflated as a layout resource id.
            inflateView(-100);
        }

        /**
         * The secondary button and its spacer appear only when its text is set; null text
         * leaves just the primary button.
         */
        private void updateContent() {
            primaryView.setText(buttonText);
            if (secondaryButtonText != null)
                secondaryView.setText(secondaryButtonText);
            secondaryView.setVisibility(secondaryButtonText == null ? View.GONE : View.VISIBLE);
            spaceView.setVisibility(secondaryButtonText != null ? View.VISIBLE : View.GONE);
        }


        /**
         * Needs the dialog created by show first. From Android O apps must use
         * TYPE_APPLICATION_OVERLAY; TYPE_PHONE is kept for older versions.
         */
        private void setOverlayWindowType() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From KitKat up to before O, a missing overlay permission opens its settings and
                // shows a toast, yet TYPE_PHONE is still set and the dialog still goes on to show.
                if (!AppConfig.hasOverlayPermission(context)) {
                    AppConfig.openOverlaySettings(context);
                    Toast.makeText(context, "请打开" + AppConfig.getDisplayName() + "悬浮窗权限", Toast.LENGTH_LONG).show();
                }
                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
            } else {

                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
            }

        }

        @SuppressLint("InflateParams")
        private void inflateView(int layoutId) {
            // Whichever layout is used must contain tv_title, tv_content, close, tv_primary,
            // tv_secondary and viewSpace, because each lookup is used without a null check.
            if (layoutId == -100) {
                view = LayoutInflater.from(context).inflate(R.layout.dialog_base_textview, null);
            } else {
                view = LayoutInflater.from(context).inflate(layoutId, null);
            }
            titleView = view.findViewById(R.id.tv_title);
            titleView.setText(title);
            AppConfig.applyTitleStyle(titleView);

            contentView = view.findViewById(R.id.tv_content);
            contentView.setText(content);

            closeView = view.findViewById(R.id.close);

            primaryView = view.findViewById(R.id.tv_primary);
            secondaryView = view.findViewById(R.id.tv_secondary);

            spaceView = view.findViewById(R.id.viewSpace);

            primaryView.setOnClickListener(this);
            secondaryView.setOnClickListener(this);
            closeView.setOnClickListener(this);

            // The builder is made here, so hideCloseButton's setCancelable takes effect when show
            // calls create.
            builder = new AlertDialog.Builder(context).setView(view);

        }

        /**
         * Also blocks back-press cancel; must be called before show, since the builder is read
         * there.
         */
        public MessageDialogBuilder hideCloseButton() {
            closeView.setVisibility(View.GONE);
            builder.setCancelable(false);
            return this;
        }


        /**
         * With no listener set, the primary and secondary buttons only dismiss.
         */
        public MessageDialogBuilder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }


        /**
         * Only stored here; the text and visibility are applied in show through updateContent, so
         * a call after show leaves the open dialog unchanged.
         */
        public MessageDialogBuilder setSecondaryButtonText(String secondaryButtonText) {
            this.secondaryButtonText = secondaryButtonText;
            return this;
        }


        /**
         * Call setSecondaryButtonText and setListener first; content is applied and the dialog created here.
         * cancelable=false only disables outside-tap cancel.
         */
        @SuppressLint("NewApi")
        public MessageDialog show(boolean cancelable) {

            updateContent();

            // Each call creates a new AlertDialog from the same builder and view and replaces the
            // dialog field that onClick dismisses.
            dialog = builder.create();

            if (!cancelable) {
                dialog.setCanceledOnTouchOutside(cancelable);
            }

            // On Android M or later without draw-over-apps permission, the user gets a toast and
            // the permission screen, and the dialog shows with its normal window type; with
            // permission, or below M, the window type is switched first.
            if (overlay) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(context)) {
                        Toast.makeText(context, "请打开" + AppConfig.getDisplayName() + "悬浮窗权限", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    } else {
                        setOverlayWindowType();
                    }
                } else {
                    setOverlayWindowType();
                }
            }
            // Shown before wrapping, so the returned MessageDialog's getDialog already gives a
            // visible dialog.
            dialog.show();

            return new MessageDialog(this);
        }

        @Override
        public void onClick(View view) {
            // Any other view id returns without dismissing; the primary case returns right away,
            // while secondary and close fall through to the autoDismiss check after the switch.
            switch (view.getId()) {
                default:
                    return;
                case R.id.tv_primary:
                    if (listener == null)
                        dialog.dismiss();
                    else {
                        if (!autoDismiss) {
                            listener.onPrimary();
                        } else {
                            listener.onPrimary();
                            dialog.dismiss();
                        }
                    }
                    return;
                case R.id.tv_secondary:
                    if (listener == null)
                        dialog.dismiss();
                    else {
                        if (!autoDismiss) {
                            listener.onSecondary();
                        } else {
                            // When autoDismiss is true this dismisses, and the check after the
                            // switch then calls dismiss a second time.
                            listener.onSecondary();
                            dialog.dismiss();
                        }
                    }
                    break;
                // Close calls no listener; it closes the dialog only through the autoDismiss check
                // below.
                case R.id.close:
                    break;
            }
            if (autoDismiss) {
                dialog.dismiss();
            }
        }
    }
}

/*
 * Centered confirmation dialog: tvConfirm calls OnExitListener.onConfirm, tvCancel dismisses, and
 * a touch outside cancels it.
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

import com.mirivel.ojajd.util.ScreenUtils;
import com.sjdxujy.zhaorenbao.R;

public class ExitDialog extends Dialog implements View.OnClickListener {

        private Context context;
        private OnExitListener listener;

        public ExitDialog(@NonNull Context context) {
            super(context, R.style.mDialog);
            this.context = context;
            initView();
        }

        private void initView() {
            setCanceledOnTouchOutside(true);//点击外部可以取消弹框
            setContentView(R.layout.dialog_exit);

            Window window = getWindow();
            WindowManager.LayoutParams attr = null;
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                attr = window.getAttributes();
            }
            if (attr != null) {
                // Width is the screen width minus 60dp; on a 1080-pixel screen where dp2px(60)
                // gives 180, the dialog is 900 pixels wide.
                attr.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(getContext(), 60);
                attr.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attr);
            }

            findViewById(R.id.tvConfirm).setOnClickListener(this);
            findViewById(R.id.tvCancel).setOnClickListener(this);
        }


        public ExitDialog setListener(OnExitListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tvConfirm:
                    // Confirm does not dismiss the dialog, leaving that to the listener, which
                    // must be set before this click since it is not null-checked.
                    listener.onConfirm();
                    break;
                case R.id.tvCancel:
                    dismiss();
                    break;
                default:
                    break;
            }
        }

        /**
         * Single callback for the confirm button; cancel and outside taps never reach it.
         */
        public interface OnExitListener {
            void onConfirm();
        }

}

/*
 * A bottom sheet that shows a location description. Share sends that description as plain text
 * through ShareUtils; both buttons close the sheet.
 */
package com.mirivel.ojajd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirivel.ojajd.util.ShareUtils;
import com.sjdxujy.zhaorenbao.R;

/**
 * Bottom sheet showing the current position description; sharing sends it as text.
 */
public class ShareLocationDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Kept to build the shared text later; it is also the text shown in the sheet.
     */
    private String description;

    public ShareLocationDialog(@NonNull Context context, String description) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.description = description;
        setContentView(R.layout.dialog_share_location);

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialog_Animation);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }

        ((TextView) findViewById(R.id.tv_content)).setText(description);
        findViewById(R.id.tvShare).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvShare) {
            // The shared text is the prefix 我的位置： followed by the description; a null description
            // becomes the text "null" through string concatenation.
            ShareUtils.shareText(context, "分享位置", "我的位置：" + description);
        }
        // Runs after share and cancel alike.
        dismiss();
    }
}

/*
 * A bottom sheet with a navigate button and a cancel button. Navigate builds a geo: URI from the
 * location set earlier and starts whatever activity resolves it, or shows a toast when none does.
 * Both buttons close the sheet.
 */
package com.mirivel.ojajd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.mapapi.model.LatLng;
import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;

/**
 * Bottom sheet that hands the friend's point to an installed map app by a geo: intent.
 */
public class NavigationDialog extends Dialog implements View.OnClickListener {

    /**
     * Needed to resolve and start the intent and to show the toast.
     */
    private Context context;
    private LatLng location;

    public NavigationDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        setContentView(R.layout.dialog_navigation);

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialog_Animation);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }

        findViewById(R.id.tvNavigation).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }

    /**
     * Must be called before the navigate button is tapped; onClick reads the latitude and
     * longitude without a null check.
     */
    public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvNavigation) {
            // For 39.9, 116.4 this gives geo:39.9,116.4?q=39.9,116.4, with the point as both the
            // map center and the query.
            String point = location.latitude + "," + location.longitude;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point));
            // A null result means no installed app handles geo: URIs, so startActivity is not
            // attempted.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                ToastUtils.showToast(context, "未安装地图导航应用");
            } else {
                context.startActivity(intent);
            }
        }
        // Runs for both buttons and also after a failed navigation.
        dismiss();
    }
}

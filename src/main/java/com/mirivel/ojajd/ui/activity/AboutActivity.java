/*
 * Screen showing the app name and version, both read from AppConfig.
 */
package com.mirivel.ojajd.ui.activity;

import android.widget.TextView;

import com.mirivel.ojajd.util.AppConfig;
import com.sjdxujy.zhaorenbao.R;

/**
 * App name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void initContent() {
        // The version is shown with a "V" prefix, so versionName 1.2.0 appears as 版本：V1.2.0.
        showReturnIcon();
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tvName)).setText(AppConfig.getAppName());
        ((TextView) findViewById(R.id.tvVersionName)).setText("版本：V" + AppConfig.getVersionName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}

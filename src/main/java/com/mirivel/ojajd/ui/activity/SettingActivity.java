/*
 * Hosts a SettingFragment in the fragment container under a blank title with a back icon;
 * committing with state loss allowed keeps the commit from throwing after the state is saved.
 */
package com.mirivel.ojajd.ui.activity;

import android.view.View;

import com.mirivel.ojajd.ui.fragment.SettingFragment;
import com.sjdxujy.zhaorenbao.R;

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void initContent() {
        showReturnIcon();
        setTitle("");
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, new SettingFragment())
                    .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}

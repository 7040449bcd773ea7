/*
 * Hosts a FriendFragment in the fragment_container of the activity_setting layout under its own
 * toolbar title, committed with commitAllowingStateLoss from initContent during onCreate.
 */
package com.mirivel.ojajd.ui.activity;

import android.view.View;

import com.mirivel.ojajd.ui.fragment.FriendFragment;
import com.sjdxujy.zhaorenbao.R;

public class FriendActivity
        extends BaseActivity implements View.OnClickListener{
    @Override
    protected void initContent() {
        setTitle("\u6211\u5173\u6ce8\u7684\u4eba");
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                new FriendFragment()).commitAllowingStateLoss();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;

    }
}

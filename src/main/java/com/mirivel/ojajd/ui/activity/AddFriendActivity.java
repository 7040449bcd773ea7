package com.mirivel.ojajd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.mirivel.ojajd.dialog.AddFriendDialog;
import com.sjdxujy.zhaorenbao.R;

/**
 * Holds the add-friend form of AddFriendDialog, with the number filled in when one is given, and
 * finishes when the form closes. Sharing from the "not installed" hint opens ShareActivity.
 */
public class AddFriendActivity extends BaseActivity {

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initContent() {
        AddFriendDialog dialog = new AddFriendDialog(activity);
        String phone = getIntent().getStringExtra("phone");
        if (phone != null) {
            ((TextView) dialog.findViewById(R.id.etPhone)).setText(phone);
        }
        dialog.setListener(() -> startActivity(new Intent(activity, ShareActivity.class)));
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }
}

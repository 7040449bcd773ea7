/*
 * Bottom-anchored dialog that takes a phone number and a remark, checks them and membership, then
 * sends a friend request through FriendInterface.requestFriend. It registers itself on the default
 * EventBus when built and unregisters in onStop, getting ApiResponse events on the main thread in
 * requestFriend. Code 101 reveals the notInstall notice; other codes are toasted, and success
 * closes the dialog.
 */
package com.mirivel.ojajd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.mirivel.ojajd.net.InterfaceManager.FriendInterface;
import com.mirivel.ojajd.net.net.ApiResponse;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.common.dto.RequestFriendDto;
import com.mirivel.ojajd.ui.activity.PayActivity;
import com.mirivel.ojajd.util.AccountUtils;
import com.mirivel.ojajd.util.DensityUtil;
import com.mirivel.ojajd.util.ScreenUtils;
import com.mirivel.ojajd.util.SharePreferenceUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class AddFriendDialog extends Dialog implements View.OnClickListener {


        private Context context;
        private AppCompatEditText nameInput;
        private AppCompatEditText phoneInput;
        private View notInstallView;
        private View sendView;
        private OnAddFriendListener listener;

        public AddFriendDialog(@NonNull Context context) {
            super(context, R.style.BottomDialog);
            this.context = context;
            initView();
        }


        private void initView() {
            setContentView(R.layout.dialog_add_attention);

            Window window = getWindow();
            WindowManager.LayoutParams attr = null;
            if (window != null) {
                window.setWindowAnimations(R.style.BottomDialog_Animation);
                window.setGravity(Gravity.BOTTOM);
                attr = window.getAttributes();
            }

            if (attr != null) {
                attr.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // Height is the screen height minus DensityUtil.dp2px(110); if that returns 330 on
                // a 2000-pixel screen, the dialog is 1670 pixels tall, full width at the bottom.
                attr.height = ScreenUtils.getScreenHeight(context) - DensityUtil.dp2px(110);
                window.setAttributes(attr);                          //设置属性
            }

            nameInput = findViewById(R.id.etName);
            phoneInput = findViewById(R.id.etPhone);
            notInstallView = findViewById(R.id.notInstall);
            sendView = findViewById(R.id.tvSend);

            findViewById(R.id.tv_add).setOnClickListener(this);
            findViewById(R.id.close).setOnClickListener(this);
            sendView.setOnClickListener(this);
            // Registering here means requestFriend receives every ApiResponse posted from
            // construction until onStop unregisters, not only replies to this dialog's own
            // request.
            EventBus.getDefault().register(AddFriendDialog.this);

        }


        public AddFriendDialog setListener(OnAddFriendListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Uses INVISIBLE, so the view keeps its space; the null check covers a layout without
         * notInstall.
         */
        public void setNotInstallVisible(boolean visible) {
            if (notInstallView != null) {
                notInstallView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
                case R.id.close:
                    dismiss();
                    break;
                case R.id.tvSend:
                    // listener is used without a null check, so setListener must be called before
                    // tvSend can be clicked.
                    listener.onAddFriend();
                    break;
                case R.id.tv_add:
                    setNotInstallVisible(false);
                    String phone = phoneInput.getText().toString();
                    String remark = nameInput.getText().toString();
                    // Overrides the INVISIBLE just set, so the notice also gives up its space
                    // until a code 101 response shows it again.
                    notInstallView.setVisibility(View.GONE);

                    if (AccountUtils.isValidPhone(context, phone)) {
                        // Whitespace-only remarks count as empty, e.g. "  " trims to nothing and
                        // gets a toast; an accepted remark is sent untrimmed.
                        if (remark.trim().equals("")) {
                            ToastUtils.showToast(context, "请输入备注");
                            return;
                        }
                                // Membership is checked only after both inputs pass; non-members
                                // are sent to PayActivity and no request goes out.
                                if (!AccountUtils.isMember()) {
                                    context.startActivity(new Intent(context, PayActivity.class));
                                    return;
                                }
                                // Nothing is returned here; the outcome arrives later as an
                                // ApiResponse in requestFriend.
                                FriendInterface.requestFriend(new RequestFriendDto().setOtherUserName(phone).setFriendRemark(remark));

                    }
                    break;

            }
        }


        @Override
        protected void onStop() {
            EventBus.getDefault().unregister(AddFriendDialog.this);
            super.onStop();
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void requestFriend(ApiResponse response) {
            // Runs for every response before the code is looked at, storing true under "firstFree"
            // plus the logged-in user name.
            SharePreferenceUtils.put("firstFree" + CacheUtils.getLoginData().getUserName() , true);
            // Code 101 shows the notInstall notice and leaves the dialog open without a toast.
            if (response.getCode() == 101) {
                notInstallView.setVisibility(View.VISIBLE);
            } else {
                // Other codes toast either the fixed success text or the server message, and only
                // a successful response closes the dialog.
                ToastUtils.showToast(context, response.success() ? "发送请求成功，对方同意后您将获取对方位置" : response.getMessage());
                if (response.success())

                    dismiss();
            }

        }

    public interface OnAddFriendListener {
        void onAddFriend();
    }
}

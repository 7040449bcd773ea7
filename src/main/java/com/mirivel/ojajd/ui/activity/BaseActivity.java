/*
 * Shared base for the app's screens. onCreate inflates the subclass's layout, registers the screen
 * with MyApplication, binds the toolbar views, lets the subclass build its content and then
 * registers the screen as a push listener; onDestroy undoes these steps. Subclasses supply
 * getLayoutId and initContent and can reuse one progress dialog through the show, dismiss and
 * release calls. Push callbacks from EventBusUnregistrar turn friend requests, SOS alerts and
 * location requests into dialogs on this screen. Some of them also post EventBus events, or answer
 * through the friend and location interfaces.
 */
package com.mirivel.ojajd.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.mirivel.ojajd.MyApplication;
import com.mirivel.ojajd.bean.FriendRequestStatusEnum;
import com.mirivel.ojajd.bean.HelpMeMsg;
import com.mirivel.ojajd.bean.ISafeMsg;
import com.mirivel.ojajd.bean.JPushBean;
import com.mirivel.ojajd.bean.ReplyAskForFriendLocationMsg;
import com.mirivel.ojajd.bean.RequestAskForFriendLocationMsg;
import com.mirivel.ojajd.bean.eventbus.PushRequestSosListEvent;
import com.mirivel.ojajd.bean.eventbus.RequestFriendEvent;
import com.mirivel.ojajd.dialog.ConfirmDialog;
import com.mirivel.ojajd.dialog.MessageDialog;
import com.mirivel.ojajd.net.InterfaceManager.FriendInterface;
import com.mirivel.ojajd.net.InterfaceManager.LocationInterface;
import com.mirivel.ojajd.net.net.ApiRequestFriendResponse;
import com.mirivel.ojajd.net.net.common.dto.ProcessRequestFriendTwoWayDto;
import com.mirivel.ojajd.util.AppConfig;
import com.mirivel.ojajd.util.push.EventBusUnregistrar;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;

/**
 * Declares View.OnClickListener with an empty onClick, so subclasses can pass this to
 * setOnClickListener and override onClick with their own cases.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, EventBusUnregistrar.PushListener {

    /**
     * Each screen's own dialog, built the first time it asks and reused until releaseProgressDialog
     * clears it.
     */
    private ProgressDialog progressDialog;
    /**
     * Toolbar views looked up by initViews; each may be null when a subclass's layout lacks that
     * id, so every use checks for null first.
     */
    private View returnView;
    private View rightIconView;
    private TextView titleView;
    /**
     * Set to this in onCreate before initContent runs; the push dialogs use it as their context.
     */
    protected Activity activity;

    /**
     * Called once from onCreate after the layout is set and the toolbar is bound, so subclasses
     * may call findViewById and setTitle here.
     */
    protected abstract void initContent();

    /**
     * Puts the app name in the toolbar as a default title; a setTitle call in initContent replaces
     * it because initContent runs afterwards. The return button, when present, runs onBackPressed.
     */
    private void initViews() {
        rightIconView = findViewById(R.id.rightIcon);
        returnView = findViewById(R.id.ivReturn);
        titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(AppConfig.getAppName());
        }
        if (returnView != null) {
            returnView.setOnClickListener(this::onReturnClick);
        }
    }


    private void onReturnClick(View view) {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews and initContent, since both look up views by id.
        setContentView(getLayoutId());
        MyApplication.addActivity(this);
        activity = this;
        initViews();
        initContent();
        // Push callbacks reach this screen only from here on, after its content has been built.
        EventBusUnregistrar.getInstance().register(this);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and drops this screen's dialog.
        releaseProgressDialog();
        MyApplication.removeActivity(this);
        // Stops push callbacks, which build dialogs on this screen, once it is destroyed.
        EventBusUnregistrar.getInstance().unregister(this);
    }

    protected void showLoadingDialog() {
        // Shows the shared dialog with an empty title, a fixed message and cancelling allowed.
        showProgressDialog("", "\u52a0\u8f7d\u4e2d...", true);
    }

    /**
     * Reuses one dialog: each call overwrites title, message and cancelable, and calls show only
     * when it is not already showing, so two calls in a row leave one dialog up with the second
     * call's text.
     */
    protected void showProgressDialog(String title, String msg, boolean cancelable) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Hides the dialog but keeps the instance for the next show; does nothing before the first
     * show.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Dismisses and then drops the instance, so the next show builds a fresh dialog.
     */
    protected void releaseProgressDialog() {
        dismissProgressDialog();
        progressDialog = null;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists; any exception is printed and swallowed.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes into the toolbar TextView instead of the framework title; without that view the call
     * does nothing, and the super method is never called.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Same as the CharSequence overload, but takes a string resource id.
     */
    @Override
    public void setTitle(int titleId) {
        if (titleView != null) {
            titleView.setText(titleId);
        }
    }


    /**
     * 收到关注请求推送时弹出处理对话框
     *
     * @param bean 极光推送消息
     */
    @Override
    public void onFriendRequest(JPushBean bean) {
        // A null bean is dropped without a dialog.
        if (bean != null) {
            showFriendRequestDialog(bean);
        }
    }

    /**
     * Posts PushRequestSosListEvent on EventBus before showing the alert. Auto dismiss is off, so
     * the cancel handler closes the dialog itself.
     */
    @Override
    public void onHelpMe(HelpMeMsg bean) {
        EventBus.getDefault().post(new PushRequestSosListEvent());
        ConfirmDialog dialog = new ConfirmDialog(activity, "SOS\u6c42\u52a9", bean.getUserName() + "\u6b63\u5728\u5411\u4f60\u6c42\u52a9", "\u4f60\u7684\u670b\u53cb\u6b63\u5728\u5411\u4f60\u53d1\u9001\u6c42\u52a9\u4fe1\u606f\uff0c\u8bf7\u53ca\u65f6\u8054\u7cfb\u63d0\u4f9b\u5e2e\u52a9", "\u67e5\u770b\u4f4d\u7f6e", "\u5173\u95ed");
        dialog.setAutoDismiss(false);
        dialog.setCloseable(true);
        dialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(ConfirmDialog dialog) {
            }

            @Override
            public void onClose(ConfirmDialog dialog) {

            }
        });
        dialog.show();
    }

    /**
     * Only ACCEPT and DENIED produce a dialog, and ACCEPT also posts RequestFriendEvent first. Any
     * other status, or a null bean, is ignored.
     */
    @Override
    public void onFriendRequestResult(JPushBean bean) {
        if (bean != null) {
            if (bean.getRequestStatus() == FriendRequestStatusEnum.ACCEPT) {
                EventBus.getDefault().post(new RequestFriendEvent());
                ConfirmDialog confirmDialog = new ConfirmDialog(activity, "\u5173\u6ce8\u7ed3\u679c\u53cd\u9988", "\u4f60\u7684\u5173\u6ce8\u8bf7\u6c42\u5df2\u88ab(" + bean.getOtherUserName() + ")\u901a\u8fc7", "\u4f60\u53ef\u4ee5\u5728\u5173\u6ce8\u5217\u8868\u4e2d\u67e5\u8be2\u597d\u53cb\u4f4d\u7f6e", "\u77e5\u9053\u4e86", null);
                confirmDialog.setCloseable(true);
                confirmDialog.show();
            } else if (bean.getRequestStatus() == FriendRequestStatusEnum.DENIED) {
                ConfirmDialog confirmDialog = new ConfirmDialog(activity, "\u5173\u6ce8\u7ed3\u679c\u53cd\u9988", "\u4f60\u7684\u5173\u6ce8\u8bf7\u6c42\u5df2\u88ab(" + bean.getOtherUserName() + ")\u62d2\u7edd", "\u4f60\u53ef\u4ee5\u91cd\u65b0\u53d1\u8d77\u5173\u6ce8\uff0c\u6216\u8fdb\u884c\u6c9f\u901a\u540e\u518d\u5173\u6ce8", "\u77e5\u9053\u4e86", null);
                confirmDialog.setCloseable(true);
                confirmDialog.show();
            }
        }
    }

    /**
     * Posts the same PushRequestSosListEvent as onHelpMe, then shows a one-button notice carrying
     * the user's name.
     */
    @Override
    public void onSafeMessage(ISafeMsg bean) {
        EventBus.getDefault().post(new PushRequestSosListEvent());
        ConfirmDialog dialog = new ConfirmDialog(activity, "SOS\u63d0\u9192", bean.getUserName() + "\u5df2\u5b89\u5168", "\u4f60\u7684\u670b\u53cb\u5df2\u5b89\u5168", "\u77e5\u9053\u4e86", null);
        dialog.setCloseable(true);
        dialog.show();
    }

    /**
     * The primary button answers true and the secondary false. Each answer goes through
     * LocationInterface.replyGetLocation with the friend's user name and the request code from the
     * message.
     */
    @Override
    public void onAskForLocation(RequestAskForFriendLocationMsg msg) {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity, "\u8bf7\u6c42\u83b7\u53d6\u4f4d\u7f6e\u63d0\u793a", msg.getFriendUserName() + " \u8bf7\u6c42\u83b7\u53d6\u60a8\u7684\u4f4d\u7f6e\uff0c\u662f\u5426\u5141\u8bb8", "\u5141\u8bb8");
        builder.setSecondaryButtonText("\u62d2\u7edd");
        builder.hideCloseButton();
        builder.setListener(new MessageDialog.ButtonListener() {

            @Override
            public void onSecondary() {
                LocationInterface.replyGetLocation(msg.getFriendUserName(), msg.getRequestCode(), false);
            }

            @Override
            public void onPrimary() {
                LocationInterface.replyGetLocation(msg.getFriendUserName(), msg.getRequestCode(), true);
            }
        });
        builder.show(false);

    }

    /**
     * Shows one of two dialogs depending on getAgreement. On agreement, the primary button opens
     * LocationActivity for that friend with an empty second argument; on refusal, the dialog only
     * informs.
     */
    @Override
    public void onAskForLocationReply(ReplyAskForFriendLocationMsg msg) {
        if (msg.getAgreement()) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity, "\u8bf7\u6c42\u83b7\u53d6\u4f4d\u7f6e\u7b54\u590d", msg.getFriendUserName() + " \u540c\u610f\u4e86\u60a8\u7684\u67e5\u770b\u4f4d\u7f6e\u8bf7\u6c42\uff0c\u60a8\u53ef\u4ee5\u7acb\u5373\u67e5\u770b\u4ed6\u7684\u4f4d\u7f6e", "\u7acb\u5373\u67e5\u770b");
            builder.hideCloseButton();
            builder.setListener(new MessageDialog.NoOpButtonListener() {

                @Override
                public void onPrimary() {
                    LocationActivity.start(activity, msg.getFriendUserName(), "");

                }
            });
            builder.show(false);
        } else {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity, "\u8bf7\u6c42\u83b7\u53d6\u4f4d\u7f6e\u7b54\u590d", msg.getFriendUserName() + " \u62d2\u7edd\u4e86\u60a8\u7684\u67e5\u770b\u4f4d\u7f6e\u8bf7\u6c42\uff0c\u60a8\u4e0d\u80fd\u67e5\u770b\u4ed6\u7684\u4f4d\u7f6e\u4fe1\u606f\uff0c\u60a8\u4e5f\u53ef\u4ee5\u518d\u6b21\u8bf7\u6c42\u67e5\u770b\u4f4d\u7f6e", "\u6211\u77e5\u9053\u4e86");
            builder.hideCloseButton();
            builder.show(false);
        }
    }


    /**
     * 显示关注请求
     */
    private void showFriendRequestDialog(JPushBean bean) {
        // Confirm and cancel answer the request by its id with true or false through
        // FriendInterface.processRequestTwoWay, each passing an empty third argument.
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "\u8bf7\u6c42\u6dfb\u52a0\u5173\u6ce8", bean.getUserName() + "\u6b63\u5728\u8bf7\u6c42\u5173\u6ce8\u4f60", "\u540c\u610f\u88ab\u5173\u6ce8\u540e\uff0c\u5bf9\u65b9\u80fd\u770b\u5230\u4f60\u7684\u5b9a\u4f4d\u548c\u8f68\u8ff9\u4fe1\u606f", "\u540c\u610f", "\u4e0d\u540c\u610f");
        // Auto dismiss is on, so each button sends the answer once and closes the dialog.
        confirmDialog.setAutoDismiss(true);
        confirmDialog.setCloseable(true);
        confirmDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                //同意
                FriendInterface.processRequestTwoWay(new ProcessRequestFriendTwoWayDto(bean.getId(), true, ""));
            }

            @Override
            public void onCancel(ConfirmDialog dialog) {
                //不同意
                FriendInterface.processRequestTwoWay(new ProcessRequestFriendTwoWayDto(bean.getId(), false, ""));
            }

            @Override
            public void onClose(ConfirmDialog dialog) {
                // Closing without answering posts an ApiRequestFriendResponse with code 0 on
                // EventBus instead of sending a reply.
                EventBus.getDefault().post(new ApiRequestFriendResponse().setCode(0));
            }
        });
        confirmDialog.show();
    }


    /**
     * Makes the toolbar return button visible when the layout has one.
     */
    public void showReturnIcon() {
        if (returnView != null) {
            returnView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Main screen that, on creation, starts push, loads the home fragment and fetches every page of
 * pending follow requests before asking the user about them one at a time. requestFriendList asks
 * for page pageIndex, and the answer arrives on the main thread as a GetRequestAddFriendListEvent.
 * Its items are appended to pendingRequests, and further pages are fetched until the total page
 * count is reached. processNextRequest then walks the list from requestIndex, skipping users
 * already answered. Each dialog answer advances the index and calls it again, so one dialog is
 * open at a time.
 */
package com.mirivel.ojajd;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.baidu.lbsapi.BMapManager;
import com.mirivel.ojajd.bean.JPushBean;
import com.mirivel.ojajd.bean.eventbus.GetRequestAddFriendListEvent;
import com.mirivel.ojajd.bean.eventbus.SafeSwitchEvent;
import com.mirivel.ojajd.bean.eventbus.TokenEvent;
import com.mirivel.ojajd.dialog.ConfirmDialog;
import com.mirivel.ojajd.net.InterfaceManager.FriendInterface;
import com.mirivel.ojajd.net.net.common.dto.FriendListDto;
import com.mirivel.ojajd.net.net.common.dto.ProcessRequestFriendTwoWayDto;
import com.mirivel.ojajd.ui.activity.BaseActivity;
import com.mirivel.ojajd.ui.fragment.HomeFragment;
import com.mirivel.ojajd.util.push.EventBusUnregistrar;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Holds requests from all fetched pages in arrival order; entries are never removed, and
     * requestIndex marks how far the dialogs have got.
     */
    private List<JPushBean> pendingRequests = new ArrayList<>();
    private int requestIndex = 0;
    private int pageIndex = 0;
    /**
     * User names already answered in this activity; later requests from the same name are skipped
     * without a dialog, so two requests from one user produce one dialog.
     */
    private List<String> handledUserNames = new ArrayList<>();

    private void initMapManager() {
        // 创建并初始化 BMapManager
        BMapManager bMapManager = new BMapManager(activity.getApplicationContext());
        // 调用 BMapManager 的初始化方法
        bMapManager.init(state -> {});
    }

    /**
     * The recursion skips handled names one by one; once requestIndex reaches the list size,
     * nothing is shown and the chain stops.
     */
    private void processNextRequest() {
        if (pendingRequests.size() > requestIndex) {
            JPushBean request = pendingRequests.get(requestIndex);
            if (handledUserNames.contains(request.getUserName())) {
                requestIndex++;
                processNextRequest();
                return;
            }
            // 弹出对话框确认
            showFriendRequestDialog(request);
        }
    }

    private void requestFriendList(){

        FriendListDto friendListDto = new FriendListDto();
        friendListDto.setPageIndex(pageIndex);
        FriendInterface.requestGetAddFriendList(friendListDto);
    }
    @Override
    protected void initContent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before requestFriendList so that this subscriber receives the list event.
        EventBus.getDefault().register(this);
        initContent();
        // 初始化推送服务
        PushInitializer.init(getApplicationContext());
        requestFriendList();
        // 初始化百度地图管理器
        initMapManager();
        // 加载首页Fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new HomeFragment())
                .commitAllowingStateLoss();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void tokenEvent(TokenEvent event) {
        Toast.makeText(this, "登录失效，请退出重新登录！", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void safeSwitchEvent(SafeSwitchEvent event) {


    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void requestListEvent(GetRequestAddFriendListEvent event) {
        if (event != null) {
            List<JPushBean> jPushBeanList = event.getjPushBeanList();
            // A null list ends paging at this event, so no later page is requested and no dialog
            // chain starts from it.
            if (jPushBeanList == null) {
                return;
            }
            pendingRequests.addAll(jPushBeanList);

            //还有下一页，则取下一页
            if (pageIndex + 1 < event.getTotalPage()) {
                pageIndex++;
                requestFriendList();
            } else {
                processNextRequest();
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUnregistrar.getInstance().unregister(this);
        // Unregistered in onDestroy so the bus holds no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Toast.makeText(this, "后台运行", Toast.LENGTH_SHORT).show();
        // Keeps the activity and its task alive in the background instead of finishing it.
        moveTaskToBack(true);
    }
    protected void showFriendRequestDialog(final JPushBean jPushBean) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "请求添加关注",
                jPushBean.getUserName() + "正在请求关注你",//提示信息
                "同意被关注后，对方能看到你的定位和轨迹信息", //内容
                "同意", "不同意");    //button
        // The dialog closes through its buttons rather than by the back key or an outside touch,
        // and those buttons are what advance the chain.
        confirmDialog.setDismissOnBack(false);
        confirmDialog.setDismissOnOutsideTouch(false);
        confirmDialog.setButtonListener(new ConfirmDialog.ButtonListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // Sends acceptance (true) for this request id; onCancel sends the same DTO with
                // false.
                ProcessRequestFriendTwoWayDto processRequestFriendTwoWayDto = new ProcessRequestFriendTwoWayDto(jPushBean.getId(), true, "");
                FriendInterface.processRequestTwoWay(processRequestFriendTwoWayDto);
                // Index and name are updated before processNextRequest so that the next call moves
                // past this request.
                requestIndex++;
                handledUserNames.add(jPushBean.getUserName());
                processNextRequest();
            }

            @Override
            public void onCancel(ConfirmDialog dialog) {
                ProcessRequestFriendTwoWayDto processRequestFriendTwoWayDto = new ProcessRequestFriendTwoWayDto(jPushBean.getId(), false, "");
                FriendInterface.processRequestTwoWay(processRequestFriendTwoWayDto);
                requestIndex++;
                handledUserNames.add(jPushBean.getUserName());
                processNextRequest();
            }

            @Override
            public void onNeutral(ConfirmDialog dialog) {

            }
        });
        confirmDialog.show();

    }
}

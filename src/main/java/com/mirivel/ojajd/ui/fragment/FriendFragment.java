/*
 * Shows the signed-in user's friends in a two-column paged list and handles the friend actions:
 * adding (gated by membership, then sharing a download QR code), deleting, and asking to see a
 * friend's location. Server calls go through FriendInterface and LocationInterface, and their
 * results come back as EventBus events handled on the main thread, so the fragment must stay
 * registered from onCreateView to onDestroyView. Paging state lives in pageIndex and currentMode,
 * which are set before each request and read when the PagedList event arrives to decide whether to
 * replace the list or append to it. Blocking work (QR generation and the location-sharing check)
 * runs on plain threads and returns to the UI thread through the activity.
 */
package com.mirivel.ojajd.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirivel.ojajd.bean.eventbus.ProcessRequestFriendEvent;
import com.mirivel.ojajd.bean.eventbus.RequestFriendEvent;
import com.mirivel.ojajd.bean.eventbus.RequestLocationEvent;
import com.mirivel.ojajd.dialog.AddFriendDialog;
import com.mirivel.ojajd.dialog.MessageDialog;
import com.mirivel.ojajd.net.InterfaceManager.FriendInterface;
import com.mirivel.ojajd.net.InterfaceManager.LocationInterface;
import com.mirivel.ojajd.net.net.ApiFriendDeleteResponse;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.PagedList;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.FriendListDto;
import com.mirivel.ojajd.net.net.common.dto.IsUserLocationSharedDto;
import com.mirivel.ojajd.net.net.common.vo.UserVO;
import com.mirivel.ojajd.ui.activity.PayActivity;
import com.mirivel.ojajd.ui.adapter.FriendAdapter;
import com.mirivel.ojajd.util.AccountUtils;
import com.mirivel.ojajd.util.AppConfig;
import com.mirivel.ojajd.util.PermissionUtils;
import com.mirivel.ojajd.util.QrCodeUtils;
import com.mirivel.ojajd.util.ShareUtils;
import com.mirivel.ojajd.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sjdxujy.zhaorenbao.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class FriendFragment extends BaseFragment implements
		View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

	private RecyclerView recyclerView;

	private FriendAdapter adapter;

	private LinearLayout addContainer;

	private SmartRefreshLayout refreshLayout;

	/**
	 * refreshMode and loadMoreMode are the two values currentMode takes. currentMode records which
	 * kind of request is in flight, so friendEventBus knows whether to replace the list or append
	 * to it.
	 */
	private int refreshMode = 0;
	private int loadMoreMode = 1;
	private int currentMode = 0;
	/**
	 * Zero-based page to request next. It is reset to 0 on refresh and incremented before each
	 * load-more.
	 */
	private int pageIndex = 0;

	private TextView tipText;

	/**
	 * Built once on a worker thread, then reused for every later share from this fragment.
	 */
	private Bitmap qrCodeBitmap;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_friend, container, false);
		// Registering before the first load ensures the PagedList reply to loadFriendList has a
		// subscriber.
		EventBus.getDefault().register(this);
		setHasOptionsMenu(true);
		initViews(view);
		loadFriendList();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	public void initViews(View view) {
		TextView tvTitle = view.findViewById(R.id.tvTitle);
		tvTitle.setText("好友列表");

		view.findViewById(R.id.ivReturn).setOnClickListener(this);

		tipText = view.findViewById(R.id.tvAdd);

		recyclerView = view.findViewById(R.id.recycler);
		addContainer = view.findViewById(R.id.addContainer);
		refreshLayout = view.findViewById(R.id.swipeToLoadLayout);

		adapter = new FriendAdapter(context);
		// A location tap first checks on the server that the friend shares location, and only then
		// asks for confirmation to send a request. A delete tap goes straight to a confirmation
		// dialog.
		adapter.setListener(new FriendAdapter.OnFriendActionListener() {
			@Override
			public void onLocationClick(int position, final String userId) {
				requestLocationThen(userId, new SharedCallback() {
					@Override
					public void onSuccess() {
						requestLocation(userId);
					}
				});
			}

			@Override
			public void onDeleteClick(int position, String userId) {
				confirmDeleteFriend(userId);
			}

			private void requestLocation(final String userId) {
				confirmRequestLocation(userId);
			}
		});
		recyclerView.setAdapter(adapter);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
		recyclerView.setLayoutManager(gridLayoutManager);

		view.findViewById(R.id.btnAddFriend).setOnClickListener(this);
		addContainer.setOnClickListener(this);

		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setOnLoadMoreListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.addContainer:
		case R.id.btnAddFriend:
			// The explanatory dialog is skipped only when the config flag is off and the user is
			// not a member; checkPermissionAndShare then sends them to the payment screen.
			// Members, and everyone when the flag is on, see the dialog first and continue on
			// confirm.
			boolean tip = CacheUtils.getLoginData().getConfigBoolean(
					"dw_show_addfriend_tip", false);
			if (!tip && !AccountUtils.isMember()) {
				checkPermissionAndShare();
			} else {
				MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(
						context, "温馨提示",
						"申请添加对方为好友，对方同意后您将获取对方的地理位置、轨迹等信息，用户守护和共享位置。", "确认");
				builder.setSecondaryButtonText("取消");
				builder.setListener(new MessageDialog.NoOpButtonListener() {
					@Override
					public void onPrimary() {
						checkPermissionAndShare();
					}
				});
				builder.show(false);
			}
			break;
		case R.id.ivReturn:
			getActivity().finish();
			break;
		default:
		}
	}

	/**
	 * Non-members are sent to PayActivity. Members get AddFriendDialog, and confirming it requests
	 * storage write permission before sharing; a denial does nothing.
	 */
	private void checkPermissionAndShare() {
		boolean vip = AccountUtils.isMember();
		if (!vip) {
			startActivity(new Intent(context, PayActivity.class));
		} else {
			AddFriendDialog friendDialog = new AddFriendDialog(context);
			friendDialog.setListener(new AddFriendDialog.OnAddFriendListener() {
				@Override
				public void onAddFriend() {
					PermissionUtils.requestPermissions(getActivity(),
							new PermissionUtils.PermissionCallback() {
								@Override
								public void onGranted() {
									prepareAppShare();
								}

								@Override
								public void onDenied() {

								}
							}, "写入文件权限", Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}
			});
			friendDialog.show();
		}
	}

	private void prepareAppShare() {

		// The server-configured download URL wins. When it is null or blank, AppConfig's URL is
		// used instead.
		String shareUrl = CacheUtils.getLoginData().getConfig(
				"app_download_url", "");
		if (shareUrl == null || shareUrl.trim().equals("")) {
			shareUrl = AppConfig.getDownloadUrl();
		}
		final String finalShareUrl = shareUrl;
		// The progress shown here is dismissed in shareApp once sharing has been started on the UI
		// thread.
		showProgress();
		new Thread(new Runnable() {
			@Override
			public void run() {
				shareQrCode(finalShareUrl);
			}
		}).start();
	}

	private void shareQrCode(final String shareUrl) {
		// Runs on the worker thread started by prepareAppShare, so the QR bitmap is created off
		// the UI thread.
		if (qrCodeBitmap == null) {
			qrCodeBitmap = QrCodeUtils.createQrCode(shareUrl, 400, 400, "UTF-8", "H",
					"1", Color.BLACK, Color.WHITE);
		}
		// Once the fragment is detached, nothing is shared.
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				shareApp(shareUrl);
			}
		});
	}

	private void shareApp(String shareUrl) {
		// If QR generation returned null, the plain URL is shared as text.
		if (qrCodeBitmap != null) {
			ShareUtils.shareImage(context, "分享应用", qrCodeBitmap);
		} else {
			ShareUtils.shareText(context, "分享应用", shareUrl);
		}
		dismissProgress();
	}

	/**
	 * Fires the request and returns. The page arrives later in friendEventBus, which also
	 * dismisses the progress.
	 */
	private void loadFriendList() {
		showProgress();
		FriendInterface.friendList(new FriendListDto().setPageIndex(pageIndex));
	}

	@Override
	public void onRefresh(@NonNull RefreshLayout smartRefreshLayout) {
		reloadFriends();
	}

	@Override
	public void onLoadMore(@NonNull RefreshLayout smartRefreshLayout) {
		currentMode = loadMoreMode;
		pageIndex++;
		loadFriendList();
	}

	/**
	 * The event handlers below also call this whenever the friend set may have changed, so the
	 * list restarts from page 0.
	 */
	public void reloadFriends() {
		currentMode = refreshMode;
		pageIndex = 0;
		loadFriendList();
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void processRequestFriendEvent(ProcessRequestFriendEvent event) {
		reloadFriends();
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void refreshFriend(RequestFriendEvent event) {
		reloadFriends();
	}

	/**
	 * Result of FriendInterface.deleteFriend from confirmDeleteFriend. On success the list is
	 * reloaded from the first page.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void deleteFriend(ApiFriendDeleteResponse response) {
		if (response.success()) {
			ToastUtils.showToast(context, "删除好友成功！");
			reloadFriends();
		} else {
			ToastUtils.showToast(context, response.getMessage());
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void friendEventBus(
			PagedList<UserVO> friendListResponsePagedList) {
		dismissProgress();
		// A null page leaves the list, the refresh indicator and the tip text unchanged.
		if (friendListResponsePagedList != null) {
			// Load-more stays enabled only while a later page exists. With 3 total pages,
			// pageIndex 1 keeps it on and pageIndex 2 turns it off; 0 total pages gives 0 < -1, so
			// it is off.
			refreshLayout.setEnableLoadMore(pageIndex < friendListResponsePagedList
					.getTotalPages() - 1);

			if (currentMode == refreshMode) {
				adapter.setUsers(friendListResponsePagedList.getContent());

				refreshLayout.finishRefresh();
			} else {
				// Appends in place and notifies only the new range: with 10 users already shown
				// and 10 more arriving, rows 10 to 19 are inserted.
				int startInsert = adapter.getUsers().size();
				adapter.getUsers()
						.addAll(friendListResponsePagedList.getContent());
				int endInsert = adapter.getUsers().size();
				adapter.notifyItemRangeInserted(startInsert, endInsert - startInsert);
				refreshLayout.finishLoadMore();
			}
			// The tip text reflects the whole list after the update, not just this page.
			tipText.setText(adapter.getItemCount() == 0 ? "还未添加任何好友"
					: "继续添加关注的人");
		}
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void requestLocationEvent(RequestLocationEvent requestLocationEvent) {
		if (requestLocationEvent.success()) {
			ToastUtils.showToast(context, "已发送请求");
		} else {
			ToastUtils.showToastDuration(context, requestLocationEvent.getMessage(),
					Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Continuation run on the UI thread when the location-sharing check says the friend shares
	 * location.
	 */
	interface SharedCallback {

		void onSuccess();
	}

	/**
	 * Runs on the worker thread from requestLocationThen because the service call blocks until the
	 * response returns. The result is then handed back to the UI thread.
	 */
	private void checkLocationShared(String userName,
			final SharedCallback successCallback) {
		DataResponse<Boolean> isUserLocationShared = HttpUtils.getInstance()
				.getService(CommonApiService.class)
				.isUserLocationShared(new IsUserLocationSharedDto(userName));
		// Once the fragment is detached, the answer is not shown.
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(
				() -> handleLocationShared(isUserLocationShared,
						successCallback));
	}

	private void handleLocationShared(
			DataResponse<Boolean> isUserLocationShared,
			SharedCallback successCallback) {
		// Dismisses the progress from requestLocationThen. A null response means the call itself
		// failed, and an unsuccessful one shows the server's message. Only a successful true
		// answer continues to the callback; false explains in a dialog that the friend has turned
		// location sharing off.
		dismissProgress();
		if (isUserLocationShared == null) {
			ToastUtils.showToast(context, "请求失败，请重试");
		} else if (!isUserLocationShared.success()) {
			ToastUtils.showToast(context, isUserLocationShared.getMessage());
		} else {
			if (isUserLocationShared.getData()) {
				successCallback.onSuccess();
			} else {
				new MessageDialog.MessageDialogBuilder(
						context, "无法查询数据",
						"该好友关闭了开放位置，所以您无法查看该好友的位置信息", "知道了").show(false);
			}
		}
	}

	/**
	 * Shows progress, then checks sharing for userName on a new thread. successCallback runs only
	 * if the answer is true.
	 */
	private void requestLocationThen(final String userName,
			final SharedCallback successCallback) {
		showProgress();
		new Thread(new Runnable() {
			@Override
			public void run() {
				checkLocationShared(userName, successCallback);
			}
		}).start();
	}

	/**
	 * The close button is hidden, so the user must choose send or cancel. Send calls
	 * LocationInterface, whose result arrives as a RequestLocationEvent.
	 */
	private void confirmRequestLocation(final String userId) {

		MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(
				context, "温馨提示",
				"查看好友位置需征求对方同意才能查看，是否发送请求信息", "发送");
		builder.setSecondaryButtonText("取消");
		builder.hideCloseButton();
		builder.setListener(new MessageDialog.NoOpButtonListener() {
			@Override
			public void onPrimary() {
				LocationInterface.requestGetLocation(userId, 0);
			}
		});
		builder.show(false);
	}

	/**
	 * Deletion happens only after the user confirms. The outcome arrives as an
	 * ApiFriendDeleteResponse event.
	 */
	private void confirmDeleteFriend(final String userId) {
		MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(
				context, "删除好友", "是否将好友从列表中删除，删除后将不能查看好友位置信息。", "删除");
		builder.setSecondaryButtonText("取消");
		builder.setListener(new MessageDialog.NoOpButtonListener() {
			@Override
			public void onPrimary() {
				FriendInterface.deleteFriend(userId);
			}
		});
		builder.show(false);
	}
}

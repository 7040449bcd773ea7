/*
 * Wraps the friend endpoints of CommonApiService and reports each reply as an event: remarks,
 * deletion, friendship checks, handling of friend requests and paged friend lists. Several methods
 * hit the same endpoint and differ only in the class they post. These are isNotFriend,
 * isHomeNotFriend and homeIsNotFriend, and also processRequest and processRequestMessage. EventBus
 * delivers by event class, so each subscriber gets only its own reply. The list calls post the
 * PagedList subtype the service returns, and on failure most of them post an empty instance of it.
 * Some methods post nothing for certain outcomes, so a caller cannot count on a reply in every
 * case.
 */
package com.mirivel.ojajd.net.InterfaceManager;

import com.mirivel.ojajd.bean.JPushBean;
import com.mirivel.ojajd.bean.eventbus.GetRequestAddFriendListEvent;
import com.mirivel.ojajd.bean.eventbus.HomeIsFriendEvent;
import com.mirivel.ojajd.bean.eventbus.MessageGetRequestAddFriendListEvent;
import com.mirivel.ojajd.bean.eventbus.ProcessRequestFriendEvent;
import com.mirivel.ojajd.bean.eventbus.TokenEvent;
import com.mirivel.ojajd.net.net.ApiFriendDeleteResponse;
import com.mirivel.ojajd.net.net.ApiHomeQueryIsFriendResponse;
import com.mirivel.ojajd.net.net.ApiQueryIsFriendResponse;
import com.mirivel.ojajd.net.net.ApiRequestFriendResponse;
import com.mirivel.ojajd.net.net.ApiResponse;
import com.mirivel.ojajd.net.net.ApiUpdateFriendRemarkResponse;
import com.mirivel.ojajd.net.net.AppExecutors;
import com.mirivel.ojajd.net.net.AttentionPagedList;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HomePagedList;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.PagedList;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.DeleteFriendDto;
import com.mirivel.ojajd.net.net.common.dto.FriendListDto;
import com.mirivel.ojajd.net.net.common.dto.ProcessRequestFriendDto;
import com.mirivel.ojajd.net.net.common.dto.ProcessRequestFriendTwoWayDto;
import com.mirivel.ojajd.net.net.common.dto.RequestFriendDto;
import com.mirivel.ojajd.net.net.common.dto.UpdateFriendRemarkDto;
import com.mirivel.ojajd.net.net.common.vo.UserVO;

import de.greenrobot.event.EventBus;

/**
 * Static friend requests. Each runs on AppExecutors.runNetworkIO and hands its outcome to
 * EventBus.getDefault().post. Code 900 is answered with a TokenEvent in most of them.
 */
public class FriendInterface {

    /**
     * Posts the ApiUpdateFriendRemarkResponse on success and on any failure other than 900, so a
     * subscriber must read its code to tell them apart.
     */
    public static void updateRemark(UpdateFriendRemarkDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).updateRemark(dto);
                ApiUpdateFriendRemarkResponse apiRemarkResponse = new ApiUpdateFriendRemarkResponse();
                apiRemarkResponse.setCode(response.getCode());
                apiRemarkResponse.setMessage(response.getMessage());
                if (apiRemarkResponse.success()) {
                    EventBus.getDefault().post(apiRemarkResponse);
                } else if (900 == apiRemarkResponse.getCode()) {
                    EventBus.getDefault().post(new TokenEvent());
                } else {
                    EventBus.getDefault().post(apiRemarkResponse);
                }
            }
        });
    }

    /**
     * Builds the DeleteFriendDto on the network thread from the given user name. The reply is
     * posted as ApiFriendDeleteResponse, except that code 900 posts only a TokenEvent.
     */
    public static void deleteFriend(String otherUserName) {
        AppExecutors.runNetworkIO(() -> {
            DeleteFriendDto deleteFriendDto = new DeleteFriendDto();
            deleteFriendDto.setOtherUserName(otherUserName);
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).deleteFriend(
                    deleteFriendDto);
            ApiFriendDeleteResponse apiFriendDeleteResponse = new ApiFriendDeleteResponse();
            apiFriendDeleteResponse.setCode(response.getCode());
            apiFriendDeleteResponse.setMessage(response.getMessage());
            if (apiFriendDeleteResponse.success()) {
                EventBus.getDefault().post(apiFriendDeleteResponse);
            } else if (900 == apiFriendDeleteResponse.getCode()) {
                EventBus.getDefault().post(new TokenEvent());
            } else {
                EventBus.getDefault().post(apiFriendDeleteResponse);
            }
        });
    }

    /**
     * Success and non-900 failure both post an ApiQueryIsFriendResponse carrying the server code
     * and message, so the answer must be read from those two fields.
     */
    public static void isNotFriend(RequestFriendDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).isNotFriend(
                        dto);
                ApiQueryIsFriendResponse apiQueryIsFriendResponse = new ApiQueryIsFriendResponse();
                apiQueryIsFriendResponse.setCode(response.getCode());
                apiQueryIsFriendResponse.setMessage(response.getMessage());
                if (apiQueryIsFriendResponse.success()) {
                    EventBus.getDefault().post(apiQueryIsFriendResponse);
                } else if (900 == apiQueryIsFriendResponse.getCode()) {
                    EventBus.getDefault().post(new TokenEvent());
                } else {
                    EventBus.getDefault().post(apiQueryIsFriendResponse);
                }
            }
        });
    }

    /**
     * Sends the same isNotFriend request as isNotFriend. Posting ApiHomeQueryIsFriendResponse
     * instead keeps this answer apart from that method's subscribers.
     */
    public static void isHomeNotFriend(RequestFriendDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).isNotFriend(
                        dto);
                ApiHomeQueryIsFriendResponse apiHomeQueryIsFriendResponse = new ApiHomeQueryIsFriendResponse();
                apiHomeQueryIsFriendResponse.setCode(response.getCode());
                apiHomeQueryIsFriendResponse.setMessage(response.getMessage());
                if (apiHomeQueryIsFriendResponse.success()) {
                    EventBus.getDefault().post(apiHomeQueryIsFriendResponse);
                } else if (900 == apiHomeQueryIsFriendResponse.getCode()) {
                    EventBus.getDefault().post(new TokenEvent());
                } else {
                    EventBus.getDefault().post(apiHomeQueryIsFriendResponse);
                }
            }
        });
    }

    /**
     * Posts nothing on success or on a failure other than code 900. processRequestMessage sends
     * the same request and does post the reply.
     */
    public static void processRequest(ProcessRequestFriendDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).processRequest(
                        dto);
                if (!response.success()) {
                    if (900 == response.getCode()) {
                        EventBus.getDefault().post(new TokenEvent());
                    }
                }
            }
        });
    }

    public static void processRequestMessage(ProcessRequestFriendDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).processRequest(
                        dto);
                // Wrapping the reply in ApiRequestFriendResponse gives subscribers one typed event
                // for both success and non-900 failure.
                ApiRequestFriendResponse apiRequestFriendResponse = new ApiRequestFriendResponse();
                apiRequestFriendResponse.setCode(response.getCode());
                apiRequestFriendResponse.setMessage(response.getMessage());
                if (apiRequestFriendResponse.success()) {
                    EventBus.getDefault().post(apiRequestFriendResponse);
                } else if (900 == apiRequestFriendResponse.getCode()) {
                    EventBus.getDefault().post(new TokenEvent());
                } else {
                    EventBus.getDefault().post(apiRequestFriendResponse);
                }
            }
        });
    }

    /**
     * Only success posts anything: a ProcessRequestFriendEvent that carries no code or message. A
     * failure other than 900 posts nothing.
     */
    public static void processRequestTwoWay(ProcessRequestFriendTwoWayDto dto) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).processRequestTwoWay(
                    dto);
            if (response.success()) {
                EventBus.getDefault().post(new ProcessRequestFriendEvent());
            } else if (900 == response.getCode()) {
                EventBus.getDefault().post(new TokenEvent());
            }
        });
    }

    /**
     * Posts the AttentionPagedList from the reply as it is. On a failure other than 900, a new,
     * empty AttentionPagedList is posted so that subscribers of that type are still called.
     */
    public static void attentionList(FriendListDto dto) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<AttentionPagedList<UserVO>> response = HttpUtils.getInstance().getService(CommonApiService.class).attentionFriendList(
                    dto);
            if (response.success()) {
                EventBus.getDefault().post(response.getData());
            } else if (900 == response.getCode()) {
                EventBus.getDefault().post(new TokenEvent());
            } else {
                EventBus.getDefault().post(new AttentionPagedList<>());
            }
        });
    }

    /**
     * Works like attentionList but for the friendList endpoint. It posts the returned PagedList,
     * or a new, empty PagedList on a failure other than 900.
     */
    public static void friendList(FriendListDto dto) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<PagedList<UserVO>> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .friendList(
                            dto);
            if (response.success()) {
                EventBus.getDefault().post(response.getData());
            } else if (900 == response.getCode()) {
                EventBus.getDefault().post(new TokenEvent());
            } else {
                EventBus.getDefault().post(new PagedList<>());
            }
        });
    }

    /**
     * Posts the raw ApiResponse rather than a typed wrapper, on success and on any failure other
     * than 900, so subscribers must tell the two apart by its code.
     */
    public static void requestFriend(RequestFriendDto requestFriendDto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).requestFriend(
                        requestFriendDto);
                if (response.success()) {
                    EventBus.getDefault().post(response);
                } else if (900 == response.getCode()) {
                    EventBus.getDefault().post(new TokenEvent());
                } else {
                    EventBus.getDefault().post(response);
                }
            }
        });
    }

    /**
     * HOME请求好友请求状态
     */
    public static void requestGetAddFriendList(FriendListDto dto) {
        // Posts only when the call succeeds and the data is non-null. Failures, code 900 included,
        // send no event at all. The event copies the page's content list and its total page count.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                DataResponse<PagedList<JPushBean>> response = HttpUtils.getInstance().getService(
                        CommonApiService.class).getRequestAddList(dto);
                if (response.success()) {
                    PagedList<JPushBean> data = response.getData();
                    if (data != null) {
                        GetRequestAddFriendListEvent getRequestAddFriendListEvent = new GetRequestAddFriendListEvent();
                        getRequestAddFriendListEvent.setjPushBeanList(data.getContent());
                        getRequestAddFriendListEvent.setTotalPage(data.getTotalPages());
                        EventBus.getDefault().post(getRequestAddFriendListEvent);
                    }
                }
            }
        });
    }

    /**
     * Calls getAllRequestList rather than getRequestAddList, and always posts a
     * MessageGetRequestAddFriendListEvent. The event is filled when the call succeeded with data
     * and left empty otherwise, so code 900 gets no TokenEvent here.
     */
    public static void messageRequestGetAddFriendList(FriendListDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                DataResponse<PagedList<JPushBean>> response = HttpUtils.getInstance().getService(
                        CommonApiService.class).getAllRequestList(dto);
                if (response.success() && response.getData() != null) {
                    PagedList<JPushBean> data = response.getData();
                    MessageGetRequestAddFriendListEvent getRequestAddFriendListEvent = new MessageGetRequestAddFriendListEvent();
                    getRequestAddFriendListEvent.setjPushBeanList(data.getContent());
                    getRequestAddFriendListEvent.setTotalPage(data.getTotalPages());
                    EventBus.getDefault().post(getRequestAddFriendListEvent);
                } else {
                    EventBus.getDefault().post(new MessageGetRequestAddFriendListEvent());
                }
            }
        });
    }

    /**
     * Works like friendList for the homeFriendList endpoint: it posts the returned HomePagedList,
     * or an empty HomePagedList on a failure other than 900.
     */
    public static void homeFriendList(FriendListDto dto) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<HomePagedList<UserVO>> response = HttpUtils.getInstance().getService(CommonApiService.class)
                    .homeFriendList(
                            dto);
            if (response.success()) {
                EventBus.getDefault().post(response.getData());
            } else if (900 == response.getCode()) {
                EventBus.getDefault().post(new TokenEvent());
            } else {
                EventBus.getDefault().post(new HomePagedList<>());
            }
        });
    }

    /**
     * 主页好友，验证好友关系
     */
    public static void homeIsNotFriend(RequestFriendDto dto) {
        // Sends the same isNotFriend request as isNotFriend and isHomeNotFriend. It posts a
        // HomeIsFriendEvent built from the server code and message, on success and on non-900
        // failure alike.
        AppExecutors.runNetworkIO(
                () -> {
                    ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).isNotFriend(dto);
                    if (response.success()) {
                        EventBus.getDefault().post(new HomeIsFriendEvent(response.getCode(), response.getMessage()));
                    } else if (900 == response.getCode()) {
                        EventBus.getDefault().post(new TokenEvent());
                    } else {
                        EventBus.getDefault().post(new HomeIsFriendEvent(response.getCode(), response.getMessage()));
                    }
                }
        );
    }

}

/*
 * Sends location requests: adding a location, fetching the last location, updating its time,
 * asking for a friend's location, answering such a request, and checking a city. Each method
 * builds its request object and calls CommonApiService on the network executor. All of them except
 * updateLocationTime turn code 900 into a TokenEvent. The other outcomes differ by method. Some
 * post a typed event with the server code and message, and lastLocation posts the LocationHistory
 * itself. addLocation, updateLocationTime and replyGetLocation post nothing beyond the 900 case.
 */
package com.mirivel.ojajd.net.InterfaceManager;

import com.mirivel.ojajd.bean.eventbus.IsCityFreeEvent;
import com.mirivel.ojajd.bean.eventbus.RequestLocationEvent;
import com.mirivel.ojajd.bean.eventbus.RequestLocationHomeEvent;
import com.mirivel.ojajd.bean.eventbus.TokenEvent;
import com.mirivel.ojajd.net.net.ApiResponse;
import com.mirivel.ojajd.net.net.AppExecutors;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.AddLocationDto;
import com.mirivel.ojajd.net.net.common.dto.AskForFriendLocationDto;
import com.mirivel.ojajd.net.net.common.dto.IsCityFreeDto;
import com.mirivel.ojajd.net.net.common.dto.LastLocationDto;
import com.mirivel.ojajd.net.net.common.dto.ReplyAskForFriendLocationDto;
import com.mirivel.ojajd.net.net.common.vo.LocationHistory;

import de.greenrobot.event.EventBus;

public class LocationInterface {

    /**
     * On success nothing is posted; the only event this method can send is a TokenEvent for code
     * 900.
     */
    public static void addLocation(AddLocationDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).addLocation(dto);
                if (response.success()) {
                    String s = "addLocation = " + response.success();
                } else {
                    if (response.getCode() == 900) {
                        EventBus.getDefault().post(new TokenEvent());
                    } else {
                        String s = "addLocation = " + response.success();
                    }
                }
            }
        });
    }

    /**
     * Posts the LocationHistory from the reply. A failure other than 900 posts a new, empty
     * LocationHistory, so subscribers receive the same type either way.
     */
    public static void lastLocation(LastLocationDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                DataResponse<LocationHistory> response = HttpUtils.getInstance().getService(CommonApiService.class).lastLocation(dto);
                if (response.success()) {
                    EventBus.getDefault().post(response.getData());
                } else {
                    if (response.getCode() == 900) {
                        EventBus.getDefault().post(new TokenEvent());
                    } else {
                        EventBus.getDefault().post(new LocationHistory());
                    }
                }
            }
        });
    }

    /**
     * Posts no event for any outcome, including code 900.
     */
    public static void updateLocationTime(LastLocationDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                HttpUtils.getInstance().getService(CommonApiService.class).updateLocationTime(dto).success();
            }
        });
    }

    /**
     * There is no success check. Any code other than 900 goes into a RequestLocationEvent with the
     * server code and message, and the subscriber decides whether it succeeded.
     */
    public static void requestGetLocation(String userName, int locationId) {
        AppExecutors.runNetworkIO(() -> {
            AskForFriendLocationDto askForFriendLocationDto = new AskForFriendLocationDto(userName, locationId);
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).askForFriendLocation(
                    askForFriendLocationDto);
            RequestLocationEvent requestLocationEvent = new RequestLocationEvent();
            requestLocationEvent.setCode(response.getCode());
            requestLocationEvent.setMessage(response.getMessage());
            if (response.getCode() == 900) {
                EventBus.getDefault().post(new TokenEvent());
            } else {
                EventBus.getDefault().post(requestLocationEvent);
            }
        });
    }

    /**
     * Sends the same askForFriendLocation request as requestGetLocation. The
     * RequestLocationHomeEvent type routes this reply to different subscribers.
     */
    public static void requestGetLocationHome(String userName, int locationId) {
        AppExecutors.runNetworkIO(() -> {
            AskForFriendLocationDto askForFriendLocationDto = new AskForFriendLocationDto(userName, locationId);
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).askForFriendLocation(
                    askForFriendLocationDto);
            RequestLocationHomeEvent requestLocationEvent = new RequestLocationHomeEvent();
            requestLocationEvent.setCode(response.getCode());
            requestLocationEvent.setMessage(response.getMessage());
            if (response.getCode() == 900) {
                EventBus.getDefault().post(new TokenEvent());
            } else {
                EventBus.getDefault().post(requestLocationEvent);
            }
        });
    }

    /**
     * Wraps the whole DataResponse of Boolean in an IsCityFreeEvent. Subscribers read both the
     * success flag and the Boolean data from it.
     */
    public static void isCityFree(String cityName) {
        AppExecutors.runNetworkIO(() -> {
            IsCityFreeDto isCityFreeDto = new IsCityFreeDto(cityName);
            DataResponse<Boolean> response = HttpUtils.getInstance().getService(CommonApiService.class).isCityFree(
                    isCityFreeDto);
            if (response.getCode() == 900) {
                EventBus.getDefault().post(new TokenEvent());
            } else {
                EventBus.getDefault().post(new IsCityFreeEvent(response));
            }
        });
    }

    /**
     * Only code 900 posts anything. The answer and the ids go to the server, and no other outcome
     * is reported.
     */
    public static void replyGetLocation(String otherUserName, int locId, boolean agree) {
        AppExecutors.runNetworkIO(() -> {
            ReplyAskForFriendLocationDto replyLocationDto = new ReplyAskForFriendLocationDto(otherUserName, locId,
                    agree);
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).replyAskForFriendLocation(
                    replyLocationDto);
            if (response.getCode() == 900) {
                EventBus.getDefault().post(new TokenEvent());
            }
        });
    }

}

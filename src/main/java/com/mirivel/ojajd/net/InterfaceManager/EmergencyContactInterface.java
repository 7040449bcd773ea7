/*
 * Sends the four emergency-contact calls through the CommonApiService that HttpUtils supplies, and
 * turns each reply into an event. The two mark methods copy the code and message from the plain
 * ApiResponse into a typed response object. That way subscribers can tell the two callers apart by
 * event class. The two list methods wrap the returned users in a list event with the page count
 * fixed at 1. Code 900 is answered with a TokenEvent in every method instead of the typed result,
 * so a subscriber that listens only for the typed event hears nothing in that case.
 */
package com.mirivel.ojajd.net.InterfaceManager;

import com.mirivel.ojajd.bean.eventbus.EmergencyContactListEvent;
import com.mirivel.ojajd.bean.eventbus.FriendEmergencyContactListEvent;
import com.mirivel.ojajd.bean.eventbus.TokenEvent;
import com.mirivel.ojajd.net.net.ApiFriendMarkEmergencyContactResponse;
import com.mirivel.ojajd.net.net.ApiMarkEmergencyContactResponse;
import com.mirivel.ojajd.net.net.ApiResponse;
import com.mirivel.ojajd.net.net.AppExecutors;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.EmergencyContactListDto;
import com.mirivel.ojajd.net.net.common.dto.MarkEmergencyContactDto;
import com.mirivel.ojajd.net.net.common.vo.UserVO;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Static emergency-contact requests. Each runs on AppExecutors.runNetworkIO and hands its outcome
 * to EventBus.getDefault().post instead of returning it, so callers get no value back.
 */
public class EmergencyContactInterface {

    /**
     * The runnable captures the dto and reads it later on the network thread, so the caller should
     * not change it after this call. Success and any failure other than code 900 post the same
     * ApiMarkEmergencyContactResponse, so subscribers must read its code to tell the two apart.
     */
    public static void markEmergencyContact(MarkEmergencyContactDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).markEmergencyContact(dto);
                // Copying the code and message into a distinct type lets EventBus route this reply
                // only to subscribers of ApiMarkEmergencyContactResponse.
                ApiMarkEmergencyContactResponse apiMarkEmergencyContactResponse = new ApiMarkEmergencyContactResponse();
                apiMarkEmergencyContactResponse.setCode(response.getCode());
                apiMarkEmergencyContactResponse.setMessage(response.getMessage());
                if (apiMarkEmergencyContactResponse.success()) {
                    EventBus.getDefault().post(apiMarkEmergencyContactResponse);
                } else if (900 == apiMarkEmergencyContactResponse.getCode()) {
                    EventBus.getDefault().post(new TokenEvent());
                } else {
                    EventBus.getDefault().post(apiMarkEmergencyContactResponse);
                }
            }
        });
    }

    /**
     * Sends the same markEmergencyContact request as markEmergencyContact. Only the posted type
     * differs: ApiFriendMarkEmergencyContactResponse, which keeps this reply away from the other
     * method's subscribers.
     */
    public static void friendMarkEmergencyContact(MarkEmergencyContactDto dto) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).markEmergencyContact(dto);
                ApiFriendMarkEmergencyContactResponse apiMarkEmergencyContactResponse = new ApiFriendMarkEmergencyContactResponse();
                apiMarkEmergencyContactResponse.setCode(response.getCode());
                apiMarkEmergencyContactResponse.setMessage(response.getMessage());
                if (apiMarkEmergencyContactResponse.success()) {
                    EventBus.getDefault().post(apiMarkEmergencyContactResponse);
                } else if (900 == apiMarkEmergencyContactResponse.getCode()) {
                    EventBus.getDefault().post(new TokenEvent());
                } else {
                    EventBus.getDefault().post(apiMarkEmergencyContactResponse);
                }
            }
        });
    }

    /**
     * Sends a fresh EmergencyContactListDto with nothing set on it, so the request carries
     * whatever defaults that class has.
     */
    public static void emergencyContactList() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                DataResponse<List<UserVO>> response = HttpUtils.getInstance().getService(CommonApiService.class).emergencyContactList(new EmergencyContactListDto());
                if (response.success()) {
                    List<UserVO> data = response.getData();
                    EmergencyContactListEvent emergencyContactListEvent = new EmergencyContactListEvent();
                    emergencyContactListEvent.setUsers(data);
                    // The list is treated as a single page: totalPage is set to 1 whatever the
                    // size of data.
                    emergencyContactListEvent.setTotalPage(1);
                    EventBus.getDefault().post(emergencyContactListEvent);
                } else if (900 == response.getCode()) {
                    EventBus.getDefault().post(new TokenEvent());
                } else {
                    // On failure an empty event is posted so that a waiting screen still gets a
                    // reply; its users hold whatever the default constructor leaves.
                    EventBus.getDefault().post(new EmergencyContactListEvent());
                }
            }
        });
    }

    /**
     * Same request and flow as emergencyContactList, but it posts FriendEmergencyContactListEvent,
     * so the two lists reach different subscribers.
     */
    public static void friendEmergencyContactList() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                DataResponse<List<UserVO>> response = HttpUtils.getInstance().getService(CommonApiService.class).emergencyContactList(new EmergencyContactListDto());
                if (response.success()) {
                    List<UserVO> data = response.getData();
                    FriendEmergencyContactListEvent friendEmergencyContactListEvent = new FriendEmergencyContactListEvent();
                    friendEmergencyContactListEvent.setUsers(data);
                    friendEmergencyContactListEvent.setTotalPage(1);
                    EventBus.getDefault().post(friendEmergencyContactListEvent);
                } else if (900 == response.getCode()) {
                    EventBus.getDefault().post(new TokenEvent());
                } else {
                    EventBus.getDefault().post(new FriendEmergencyContactListEvent());
                }
            }
        });
    }
}

/*
 * Runs the registration and SMS-code requests on the network pool. Both register variants pass
 * their ApiResponse through postResult, which posts a RegisterResponseBean. sendSms posts the raw
 * response wrapped in a SendSmsCodeEvent.
 */
package com.mirivel.ojajd.net.InterfaceManager;

import com.mirivel.ojajd.bean.eventbus.SendSmsCodeEvent;
import com.mirivel.ojajd.net.RegisterResponseBean;
import com.mirivel.ojajd.net.ResponseHeadBean;
import com.mirivel.ojajd.net.net.ApiResponse;
import com.mirivel.ojajd.net.net.AppExecutors;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.RegisterBySmsCodeDto;
import com.mirivel.ojajd.net.net.common.dto.RegisterUserDto;
import com.mirivel.ojajd.net.net.common.dto.SendSmsCodeDto;

import de.greenrobot.event.EventBus;

public class RegisterInterface {

    public static void loadRegister(String userName, String password) {
        AppExecutors.runNetworkIO(() -> postResult(HttpUtils.getInstance().getService(CommonApiService.class).register(
                new RegisterUserDto(userName, password))));
    }

    public static void loadSmsCodeRegister(String userName, String password, String smsCode) {
        AppExecutors.runNetworkIO(() -> postResult(HttpUtils.getInstance().getService(CommonApiService.class)
                .registerBySmsCode(new RegisterBySmsCodeDto(userName, password, smsCode))));
    }

    public static void sendSms(String phoneNumber) {
        // There is no success or 900 check here; the subscriber reads the code and message from
        // the wrapped response.
        AppExecutors.runNetworkIO(() -> EventBus.getDefault().post(new SendSmsCodeEvent(
                HttpUtils.getInstance().getService(CommonApiService.class).sendSmsCode(new SendSmsCodeDto(phoneNumber)))));
    }

    /**
     * Result code "0" on success, as LoginInterface does; otherwise the server message.
     */
    private static void postResult(ApiResponse response) {
        // On failure, resultCode stays null, so only the success head carries "0". Code 900 gets
        // no special handling here and is reported as an ordinary failure message.
        ResponseHeadBean head = response.success() ? new ResponseHeadBean().setResultCode("0")
                : new ResponseHeadBean().setResultMsg(response.getMessage());
        EventBus.getDefault().post(new RegisterResponseBean().setHead(head));
    }

}

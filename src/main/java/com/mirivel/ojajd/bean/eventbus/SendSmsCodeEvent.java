/*
 * Wraps the raw ApiResponse of the send-SMS-code request, which RegisterInterface.sendSms posts
 * from a network thread.
 */
package com.mirivel.ojajd.bean.eventbus;

import com.mirivel.ojajd.net.net.ApiResponse;

/**
 * 发送短信验证码的结果
 */
public class SendSmsCodeEvent {

    private ApiResponse apiResponse;

    public SendSmsCodeEvent(ApiResponse apiResponse) {
        this.apiResponse = apiResponse;
    }

    public ApiResponse getApiResponse() {
        return apiResponse;
    }
}

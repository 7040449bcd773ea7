/*
 * Logs in with a user name and password and reports the outcome as a LoginResponseBean whose head
 * carries a result code or message. On success, the returned LoginVO and the credentials are
 * stored through CacheUtils before the event is posted. On failure, the cached login data is
 * replaced with an empty LoginVO before the message is posted. Code 900 gets no special handling
 * here.
 */
package com.mirivel.ojajd.net.InterfaceManager;

import com.mirivel.ojajd.net.LoginResponseBean;
import com.mirivel.ojajd.net.ResponseHeadBean;
import com.mirivel.ojajd.net.net.AppExecutors;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.RegisterUserDto;
import com.mirivel.ojajd.net.net.common.vo.LoginVO;

import de.greenrobot.event.EventBus;

public class LoginInterface {

    public static void Login(String userName, String password) {
        AppExecutors.runNetworkIO(() -> {
            RegisterUserDto registerUserDto = new RegisterUserDto(userName, password);
            DataResponse<LoginVO> response = HttpUtils.getInstance().getService(CommonApiService.class).login(
                    registerUserDto);
            if (response.success()) {
                CacheUtils.setLoginData(response.getData());
                CacheUtils.setUserNamePassword(userName, password);
                // Result code "0" marks success. The failure event sets only the server message
                // and leaves the result code unset.
                EventBus.getDefault().post(new LoginResponseBean().setHead(new ResponseHeadBean().setResultCode("0")));
            } else {
                CacheUtils.setLoginData(new LoginVO());
                EventBus.getDefault().post(new LoginResponseBean().setHead(new ResponseHeadBean().setResultMsg(response.getMessage())));
            }
        });

    }

}

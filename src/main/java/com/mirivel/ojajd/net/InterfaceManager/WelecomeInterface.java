/*
 * Runs the welcome-screen calls on the network pool: fetching the remote config, logging in
 * automatically with saved credentials, and registering the device. Config results arrive as a
 * ConfigEvent with a type code. Login updates CacheUtils before posting an AutoLoginEvent.
 * newDeviceUser posts nothing.
 */
package com.mirivel.ojajd.net.InterfaceManager;

import com.mirivel.ojajd.MyApplication;
import com.mirivel.ojajd.bean.eventbus.AutoLoginEvent;
import com.mirivel.ojajd.bean.eventbus.ConfigEvent;
import com.mirivel.ojajd.net.net.AppExecutors;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.ApplicationDto;
import com.mirivel.ojajd.net.net.common.dto.BaseDto;
import com.mirivel.ojajd.net.net.common.dto.RegisterUserDto;
import com.mirivel.ojajd.net.net.common.vo.LoginVO;
import com.mirivel.ojajd.util.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class WelecomeInterface {

    /**
     * ConfigEvent type 0: no network, 1: the server answered with a failure, 2: the config map.
     */
    public static void getConfig() {
        AppExecutors.runNetworkIO(() -> {
            // Checked before any request, so an offline start gets type 0 at once without waiting
            // for a timeout.
            if (!NetworkUtils.isNetworkConnected(MyApplication.appContext)) {
                EventBus.getDefault().post(new ConfigEvent(0, null));
                return;
            }
            DataResponse<Map<String, String>> response = HttpUtils.getInstance().getService(CommonApiService.class).config(
                    new BaseDto());
            if (response.success()) {
                EventBus.getDefault().post(new ConfigEvent(2, response.getData()));
            } else {
                // Any non-success code, 900 included, maps to type 1.
                EventBus.getDefault().post(new ConfigEvent(1, null));
            }
        });
    }

    /**
     * Auto-login with the saved credentials; the login is cached as in LoginInterface.Login.
     */
    public static void Login(String userName, String passwords) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> response = HttpUtils.getInstance().getService(CommonApiService.class).login(
                    new RegisterUserDto(userName, passwords));
            if (response.success()) {
                // The cache is written before the event is posted, so a subscriber that reads
                // CacheUtils.getLoginData sees the new login.
                CacheUtils.setLoginData(response.getData());
                // Credentials are saved only after a successful login.
                CacheUtils.setUserNamePassword(userName, passwords);
            } else {
                // A failed login replaces the cached login with an empty LoginVO, so no earlier
                // login's features remain in memory or in preferences.
                CacheUtils.setLoginData(new LoginVO());
            }
            EventBus.getDefault().post(new AutoLoginEvent(response.success()));
        });
    }

    public static void newDeviceUser() {
        // The response is discarded and no event is posted.
        AppExecutors.runNetworkIO(() -> HttpUtils.getInstance().getService(CommonApiService.class).newDeviceUser(
                new ApplicationDto()));
    }

}

/*
 * Keeps the login result in memory and mirrors it to SharedPreferences as JSON, together with the
 * saved user name and password. init must run first, because it opens the preferences and restores
 * the last saved login. Every other method except getLoginData and canUse reads or writes
 * preferences. canUse checks the feature list of the login held in memory.
 */
package com.mirivel.ojajd.net.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirivel.ojajd.json.GsonUtils;
import com.mirivel.ojajd.net.net.common.vo.LoginVO;
import com.mirivel.ojajd.net.net.common.vo.UserFeatureVO;
import com.mirivel.ojajd.net.net.constants.FeatureEnum;

import java.util.List;

/**
 * 登录数据与保存的账号密码
 */
public class CacheUtils {

    private static SharedPreferences preferences;
    /**
     * Starts as an empty LoginVO, and setLoginData maps null to a new one, so getLoginData never
     * returns null.
     */
    private static LoginVO loginData = new LoginVO();

    public static void init(Context context) {
        preferences = context.getSharedPreferences("cache_utils", Context.MODE_PRIVATE);
        LoginVO saved = GsonUtils.fromJson(preferences.getString("login_data", null), LoginVO.class);
        // Only a non-null parsed value replaces the empty default.
        if (saved != null) {
            loginData = saved;
        }
    }

    public static LoginVO getLoginData() {
        return loginData;
    }

    public static void setLoginData(LoginVO data) {
        loginData = data == null ? new LoginVO() : data;
        // The in-memory value changes first and apply() writes to disk asynchronously, so reads
        // see the new login immediately.
        preferences.edit().putString("login_data", GsonUtils.toJson(loginData)).apply();
    }

    public static UserPassword getUserPassword() {
        // Returns empty strings, not null, when nothing has been saved.
        return new UserPassword(preferences.getString("user_name", ""), preferences.getString("password", ""));
    }

    public static void setUserNamePassword(String userName, String password) {
        preferences.edit().putString("user_name", userName).putString("password", password).apply();
    }

    /**
     * 当前登录用户是否拥有该功能：次数未用完且未过期
     */
    public static boolean canUse(FeatureEnum feature) {
        List<UserFeatureVO> features = loginData.getUserFeatures();
        if (features == null) {
            return false;
        }
        for (UserFeatureVO item : features) {
            // An item matches when the feature is equal, uses remain or there is no use limit, and
            // it has not expired or has no expiry. For example, a limited item with amount 0
            // fails, amount 1 with a past expireTime in milliseconds fails, and an item with no
            // limits passes. One matching item is enough.
            if (item.getFeature() == feature
                    && (!item.isLimitAmount() || item.getAmount() > 0)
                    && (!item.isLimitExpireTime() || item.getExpireTime() > System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }

    /**
     * An immutable pair of name and password; its constructor is package-private, so instances
     * come from getUserPassword.
     */
    public static class UserPassword {

        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

}

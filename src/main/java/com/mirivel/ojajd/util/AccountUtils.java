/*
 * Account checks: mainland mobile number format, and password characters limited to letters and
 * digits. Membership is decided only by whether the cached login has the LOCATION feature.
 */
package com.mirivel.ojajd.util;

import android.content.Context;
import android.text.TextUtils;

import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.constants.FeatureEnum;

/**
 * 账号检查：手机号格式、密码字符；会员状态只看登录用户的功能（服务器给的），这里不授予任何功能
 */
public class AccountUtils {

    /**
     * The match must cover the whole string: 11 digits, a leading 1, then 3 to 9. So 13812345678
     * passes, while 12812345678 and any longer string fail.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 不合格时提示用户
     */
    public static boolean isValidPhone(Context context, String phone) {
        // A null or empty input gets the first prompt; a malformed number gets the second.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(context, "请输入手机号码");
            return false;
        }
        if (!isPhoneNumber(phone)) {
            ToastUtils.showToast(context, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 密码只能是字母和数字
     */
    public static boolean hasInvalidChars(String password) {
        // An empty password counts as valid. A null password throws NullPointerException.
        return !password.matches("[A-Za-z0-9]*");
    }

    /**
     * True only when CacheUtils reports that the LOCATION feature can be used.
     */
    public static boolean isMember() {
        return CacheUtils.canUse(FeatureEnum.LOCATION);
    }
}

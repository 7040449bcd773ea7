/*
 * Login result: session token, user name, server-side configuration strings and the features the
 * user holds. Configuration is read through getConfig and getConfigBoolean, which fall back to a
 * caller-supplied default.
 */
package com.mirivel.ojajd.net.net.common.vo;

import java.util.List;
import java.util.Map;

/**
 * 登录信息
 */
public class LoginVO {

    private String token;
    private String userName;
    /**
     * 服务端配置
     */
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    /**
     * Returns the default when the map is absent or the key is missing, and also when the stored
     * value is null.
     */
    public String getConfig(String key, String defaultValue) {
        String value = configs == null ? null : configs.get(key);
        return value == null ? defaultValue : value;
    }

    /**
     * Boolean.parseBoolean accepts only "true", in any letter case. So "TRUE" gives true, "yes"
     * gives false, and a missing key gives defaultValue.
     */
    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = getConfig(key, null);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

}

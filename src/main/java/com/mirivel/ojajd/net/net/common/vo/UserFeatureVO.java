/*
 * One feature the logged-in user holds, with an optional remaining count and an optional expiry
 * time.
 */
package com.mirivel.ojajd.net.net.common.vo;

import com.mirivel.ojajd.net.net.constants.FeatureEnum;

/**
 * 用户拥有的功能
 */
public class UserFeatureVO {

    private FeatureEnum feature;
    /**
     * 是否限制次数，剩余次数
     */
    private boolean limitAmount;
    /**
     * Only meaningful when limitAmount is true.
     */
    private int amount;
    /**
     * 是否限制有效期，到期时间（毫秒）
     */
    private boolean limitExpireTime;
    /**
     * Only meaningful when limitExpireTime is true.
     */
    private long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

}

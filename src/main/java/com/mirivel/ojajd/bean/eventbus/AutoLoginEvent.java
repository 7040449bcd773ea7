/*
 * Carries whether the auto-login request succeeded; WelecomeInterface.Login posts it after
 * updating the cache.
 */
package com.mirivel.ojajd.bean.eventbus;

/**
 * 自动登录结果
 */
public class AutoLoginEvent {

    private boolean success;

    public AutoLoginEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}

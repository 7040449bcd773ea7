/*
 * Reports membership by delegating directly to AccountUtils.isMember.
 */
package com.mirivel.ojajd.help;

import com.mirivel.ojajd.util.AccountUtils;

/**
 * 会员状态，来自登录用户的功能
 */
public class VipUtils {

    public static boolean isVip() {
        return AccountUtils.isMember();
    }
}

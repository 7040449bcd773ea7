package com.mirivel.ojajd;

import static org.junit.Assert.assertFalse;

import com.mirivel.ojajd.json.GsonUtils;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.common.vo.LoginVO;
import com.mirivel.ojajd.net.net.constants.FeatureEnum;

import org.junit.Test;

/** The membership rule: a granted feature counts only while its amount lasts and it has not expired (PayTest: a usable one). */
public class DataLayerTest extends AppTestCase {

    @Test
    public void aFeatureUsedUpOrExpiredIsNotUsable() {
        CacheUtils.setLoginData(GsonUtils.fromJson("{\"userFeatures\":[{\"feature\":\"LOCATION\",\"limitAmount\":true,"
                + "\"amount\":0}]}", LoginVO.class));
        assertFalse("amount used up", CacheUtils.canUse(FeatureEnum.LOCATION));
        CacheUtils.setLoginData(GsonUtils.fromJson("{\"userFeatures\":[{\"feature\":\"LOCATION\",\"limitExpireTime\":true,"
                + "\"expireTime\":" + (System.currentTimeMillis() - 1000) + "}]}", LoginVO.class));
        assertFalse("expired", CacheUtils.canUse(FeatureEnum.LOCATION));
    }
}

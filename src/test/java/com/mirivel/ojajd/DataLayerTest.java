package com.mirivel.ojajd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.mirivel.ojajd.json.GsonUtils;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.common.CommonApiService;
import com.mirivel.ojajd.net.net.common.dto.DownloadFileDto;
import com.mirivel.ojajd.net.net.common.vo.LoginVO;
import com.mirivel.ojajd.net.net.constants.FeatureEnum;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;

/**
 * The membership rule: a granted feature counts only while its amount lasts and it has not expired
 * (PayTest: a usable one); and the file calls, which the HTTP client must accept.
 */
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

    /** The backend stand-in serves no files: each call is only sent. */
    @Test
    public void fileCallsAreSent() {
        CommonApiService service = HttpUtils.getInstance().getService(CommonApiService.class);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "a.txt",
                RequestBody.create(MediaType.parse("text/plain"), "a"));
        assertNotNull(service.uploadFile(file));
        assertNotNull(service.uploadFileForever(file));
        assertNotNull(service.downloadFile(new DownloadFileDto(1)));
    }
}

package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mirivel.ojajd.json.GsonUtils;
import com.mirivel.ojajd.net.InterfaceManager.LoginInterface;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.DataResponse;
import com.mirivel.ojajd.net.net.HttpUtils;
import com.mirivel.ojajd.net.net.PagedList;
import com.mirivel.ojajd.net.net.common.dto.FriendListDto;
import com.mirivel.ojajd.net.net.common.vo.LoginVO;
import com.mirivel.ojajd.net.net.common.vo.UserVO;
import com.mirivel.ojajd.net.net.constants.FeatureEnum;
import com.mirivel.ojajd.util.AccountUtils;

import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Rules of the data and network layer: membership from the paid features, the call adapter's failures. */
public class DataLayerTest extends AppTestCase {

    @Test
    public void membershipComesOnlyFromFeaturesTheServerGranted() {
        String me = "13854000001";
        register(me, "abc123");
        String orderNo = call("/xly/webcloud/order/confirm_order", "{\"productId\":4,\"payType\":\"ALIPAY_APP\"}",
                login(me, "abc123")).getAsJsonObject("data").get("orderNo").getAsString();
        logIn(me, "abc123");
        assertFalse(AccountUtils.isMember());

        backend.markOrderPaid(orderNo);
        logIn(me, "abc123");
        assertTrue(AccountUtils.isMember());

        CacheUtils.setLoginData(GsonUtils.fromJson("{\"userFeatures\":[{\"feature\":\"LOCATION\",\"limitAmount\":true,"
                + "\"amount\":0}]}", LoginVO.class));
        assertFalse("amount used up", CacheUtils.canUse(FeatureEnum.LOCATION));
        CacheUtils.setLoginData(GsonUtils.fromJson("{\"userFeatures\":[{\"feature\":\"LOCATION\",\"limitExpireTime\":true,"
                + "\"expireTime\":" + (System.currentTimeMillis() - 1000) + "}]}", LoginVO.class));
        assertFalse("expired", CacheUtils.canUse(FeatureEnum.LOCATION));
    }

    /** Any service HttpUtils builds gets its call adapter; @Url sends this one's calls elsewhere. */
    interface Elsewhere {
        @POST
        DataResponse<PagedList<UserVO>> friendList(@Url String url, @Body FriendListDto dto);
    }

    @Test
    public void failedCallsComeBackAsFailedResponses() throws Exception {
        Elsewhere service = HttpUtils.getInstance().getService(Elsewhere.class);

        // the backend answers HTTP 404 for a path it doesn't serve
        DataResponse<PagedList<UserVO>> refused = service.friendList(backend.url() + "/none", new FriendListDto());
        assertEquals(404, refused.getCode());
        assertEquals("服务器异常，请稍后重试", refused.getMessage());

        // nothing listens on a port just freed on the backend's host
        String host = URI.create(backend.url()).getHost();
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName(host))) {
            port = socket.getLocalPort();
        }
        DataResponse<PagedList<UserVO>> unreachable = service.friendList("http://" + host + ":" + port + "/xly/webcloud/friend/friend_list",
                new FriendListDto());
        assertFalse(unreachable.success());
        assertNull(unreachable.getData());
        assertEquals("网络连接失败，请检查网络", unreachable.getMessage());
    }

    private void logIn(String phone, String password) {
        LoginVO before = CacheUtils.getLoginData();
        LoginInterface.Login(phone, password);
        waitFor("login", () -> CacheUtils.getLoginData() != before);
    }
}

package stub.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirivel.ojajd.util.DateUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Calendar;

/** The backend stand-in's rules the jobs rest on (issue 6). */
public class BackendServerTest {

    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void registrationTakesTheSmsCodeOnceAndCallsNeedAValidToken() throws Exception {
        String phone = "13856000001";
        assertEquals(0, code(call("user/send_register_sms_code", "{\"phoneNumber\":\"" + phone + "\"}", null)));
        String sent = server.smsCode(phone);
        String wrong = sent.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", call("user/register_by_sms_code", registration(phone, wrong), null).get("message").getAsString());
        assertEquals(0, code(call("user/register_by_sms_code", registration(phone, sent), null)));
        String token = login(phone);

        assertEquals(900, code(call("user/user_features", "{}", null)));
        assertEquals(900, code(call("user/user_features", "{}", token + "x")));
        assertEquals(0, code(call("user/user_features", "{}", token)));

        // the account goes with its token; its code, once used, doesn't register the number again
        assertEquals(0, code(call("user/delete_user_by_self", "{\"password\":\"abc123\"}", token)));
        assertEquals(900, code(call("user/user_features", "{}", token)));
        assertEquals("验证码错误", call("user/register_by_sms_code", registration(phone, sent), null).get("message").getAsString());
    }

    @Test
    public void friendshipRulesAndCodes() throws Exception {
        String a = "13856000011", b = "13856000012", c = "13856000013";
        String ta = account(a), tb = account(b), tc = account(c);
        assertEquals(1, code(call("friend/request_friend", other(a), ta)));
        assertEquals(101, code(call("friend/request_friend", other("13856000019"), ta)));
        assertEquals(101, code(call("friend/is_not_friend", other("13856000019"), ta)));
        assertEquals(0, code(call("friend/is_not_friend", other(b), ta)));

        call("friend/request_friend", other(a), tb);
        call("friend/request_friend", other(a), tc);
        JsonArray pending = call("friend/request_list", "{}", ta).getAsJsonObject("data").getAsJsonArray("content");
        assertEquals(2, pending.size());
        // newest first: c's, then b's
        long fromC = pending.get(0).getAsJsonObject().get("id").getAsLong();
        long fromB = pending.get(1).getAsJsonObject().get("id").getAsLong();
        assertEquals(0, code(call("friend/process_request", answer(fromB, true), ta)));
        assertEquals(0, code(call("friend/process_request_two_way", answer(fromC, true), ta)));

        // one way: b sees a, a doesn't see b; two way: a and c see each other
        assertEquals(102, code(call("friend/is_not_friend", other(a), tb)));
        assertEquals(0, code(call("friend/is_not_friend", other(b), ta)));
        assertEquals(102, code(call("friend/is_not_friend", other(c), ta)));
        assertEquals(102, code(call("friend/request_friend", other(a), tc)));
        assertEquals(1, code(call("friend/process_request", answer(fromB, false), ta)));
        assertEquals(0, call("friend/request_list", "{}", ta).getAsJsonObject("data").getAsJsonArray("content").size());
    }

    @Test
    public void positionsOnlyForFriendsWhoShareAndHistoryByTheAppsDayKey() throws Exception {
        String a = "13856000021", b = "13856000022", stranger = "13856000023";
        String ta = account(a), tb = account(b), ts = account(stranger);
        call("friend/request_friend", other(b), ta);
        long request = call("friend/request_list", "{}", tb).getAsJsonObject("data").getAsJsonArray("content")
                .get(0).getAsJsonObject().get("id").getAsLong();
        call("friend/process_request", answer(request, true), tb);

        // b was at latitude 30 + k at noon k days ago
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        for (int k = 2; k >= 0; k--) {
            Calendar day = (Calendar) noon.clone();
            day.add(Calendar.DAY_OF_MONTH, -k);
            call("location/add_location", "{\"address\":\"杭州\",\"latituide\":" + (30 + k) + ",\"logituide\":120,"
                    + "\"locationTime\":" + day.getTimeInMillis() + "}", tb);
        }
        JsonObject last = call("location/last_location", other(b), ta);
        assertEquals(30, last.getAsJsonObject("data").get("latituide").getAsInt());
        for (int k = 0; k <= 2; k++) {
            JsonArray track = call("location/history", "{\"otherUserName\":\"" + b + "\",\"day\":\""
                    + DateUtils.getDayString(-k) + "\"}", ta).getAsJsonObject("data").getAsJsonArray("content");
            assertEquals(1, track.size());
            assertEquals(30 + k, track.get(0).getAsJsonObject().get("latituide").getAsInt());
        }

        assertEquals("对方不是您的好友", call("location/last_location", other(b), ts).get("message").getAsString());
        call("location/set_sharing_my_location", "{\"share\":false}", tb);
        assertEquals("对方未开放位置", call("location/last_location", other(b), ta).get("message").getAsString());
        assertEquals("对方未开放位置", call("location/history", "{\"otherUserName\":\"" + b + "\",\"day\":\""
                + DateUtils.getDayString(0) + "\"}", ta).get("message").getAsString());
    }

    @Test
    public void anOrderStaysUnpaidUntilMarkedPaid() throws Exception {
        String token = account("13856000031");
        String orderNo = call("order/confirm_order", "{\"productId\":1,\"payType\":\"WXPAY_APP\"}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
        String status = "{\"orderNo\":\"" + orderNo + "\"}";
        assertEquals("PENDING", call("order/order_status", status, token).getAsJsonObject("data").get("payStatus").getAsString());
        assertEquals(0, call("user/user_features", "{}", token).getAsJsonArray("data").size());

        server.markOrderPaid(orderNo);
        assertEquals("PAID", call("order/order_status", status, token).getAsJsonObject("data").get("payStatus").getAsString());
        JsonObject feature = call("user/user_features", "{}", token).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("LOCATION", feature.get("feature").getAsString());
        assertTrue(feature.get("expireTime").getAsLong() > System.currentTimeMillis());
    }

    private static String account(String phone) throws Exception {
        call("user/send_register_sms_code", "{\"phoneNumber\":\"" + phone + "\"}", null);
        call("user/register_by_sms_code", registration(phone, server.smsCode(phone)), null);
        return login(phone);
    }

    private static String login(String phone) throws Exception {
        return call("user/login", "{\"userName\":\"" + phone + "\",\"password\":\"abc123\"}", null)
                .getAsJsonObject("data").get("token").getAsString();
    }

    private static String registration(String phone, String smsCode) {
        return "{\"userName\":\"" + phone + "\",\"password\":\"abc123\",\"smsCode\":\"" + smsCode + "\"}";
    }

    private static String other(String phone) {
        return "{\"otherUserName\":\"" + phone + "\"}";
    }

    private static String answer(long requestId, boolean accept) {
        return "{\"requestId\":" + requestId + ",\"accept\":" + accept + "}";
    }

    private static int code(JsonObject answer) {
        return answer.get("code").getAsInt();
    }

    private static JsonObject call(String path, String json, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + "/xly/webcloud/" + path))
                .POST(HttpRequest.BodyPublishers.ofString(json));
        if (token != null) {
            request.header("token", token);
        }
        return JsonParser.parseString(HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }
}

// 后台替身：代替应用的后台服务（/xly/webcloud/...）、推送服务的消息队列（/push/fetch）和地图 Web API 的地理编码（/geocoder）。
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * 内存里的账号、好友、位置、订单和推送队列。请求和回答是应用 DTO / VO 的 JSON，回答都带 code 和 message。
 */
public class BackendServer {

    private static final String API = "/xly/webcloud/";
    private static final int PAGE_SIZE = 20;
    private static final int HISTORY_PAGE_SIZE = 2000;
    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").disableHtmlEscaping().create();

    private final HttpServer server;
    private final Properties settings = properties("server.properties");
    private final Map<String, String> configs = new TreeMap<>();
    private final JsonObject products = JsonParser.parseString(text("products.json")).getAsJsonObject();
    private final List<String> freeCities = lines("free_cities.txt");
    private final Map<String, double[]> cities = new LinkedHashMap<>();

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<JsonObject> deviceUsers = new ArrayList<>();
    private final List<FriendRequest> requests = new ArrayList<>();
    private final List<Friendship> friendships = new ArrayList<>();
    private final List<Location> locations = new ArrayList<>();
    /** requestCode -> {提出者, 被问者} */
    private final Map<Integer, String[]> asks = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, List<String>> pushQueues = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;

    private static class User {
        String userName;
        String password;
        boolean shareLocation = true;
        List<Feature> features = new ArrayList<>();
    }

    /** UserFeatureVO */
    private static class Feature {
        String feature;
        boolean limitAmount;
        int amount;
        boolean limitExpireTime;
        long expireTime;
    }

    /** JPushBean；friendRemark 是提出者给对方的备注，只留在服务端 */
    private static class FriendRequest {
        int id;
        String application;
        String createTime;
        String userName;
        String otherUserName;
        Object processTime;
        Object requestRemark;
        String requestStatus = "PENDING";
        transient String friendRemark;
    }

    /** owner 能看到 userName 的位置 */
    private static class Friendship {
        int friendshipId;
        String owner;
        String userName;
        String friendRemark;
        boolean emergencyContact;
    }

    /** LocationHistory；netName 只留在服务端 */
    private static class Location {
        String userName;
        String address;
        double latituide;
        double logituide;
        Date locationTime;
        transient String netName;
    }

    private static class Order {
        String orderNo;
        String userName;
        String payType;
        JsonObject product;
        String feature;
        String payStatus = "PENDING";
    }

    private BackendServer(int port) throws IOException {
        properties("config.properties").forEach((k, v) -> configs.put((String) k, (String) v));
        for (String line : lines("cities.txt")) {
            String[] cols = line.split("\\s+");
            cities.put(cols[0], new double[]{Double.parseDouble(cols[1]), Double.parseDouble(cols[2])});
        }
        server = HttpServer.create(new InetSocketAddress(settings.getProperty("host"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String url() {
        return "http://" + settings.getProperty("host") + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * 测试用：订单记为已支付，商品的功能给到买家
     */
    public synchronized void markOrderPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        if (order.payStatus.equals("PAID")) {
            return;
        }
        order.payStatus = "PAID";
        User buyer = users.get(order.userName);
        if (buyer != null) {
            for (JsonElement e : order.product.getAsJsonArray("productFeatures")) {
                grant(buyer, order.feature, e.getAsJsonObject());
            }
        }
    }

    /**
     * 测试用：最近发给该号码、尚未用掉的注册验证码（与控制台打印的相同）
     */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("backend.port", properties("server.properties").getProperty("port"));
        System.out.println("后台替身已启动：" + start(Integer.parseInt(port)).url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            URI uri = exchange.getRequestURI();
            if (uri.getPath().endsWith("/geocoder")) {
                answer = geocode(uri.getRawQuery());
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                answer = call(uri.getPath(), in, exchange.getRequestHeaders().getFirst("token"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = result(500, "服务器错误");
        }
        byte[] out = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    private synchronized Object call(String path, JsonObject in, String token) {
        switch (path) {
            case "/push/fetch":
                List<String> queue = pushQueues.remove(str(in, "alias"));
                return ok(queue == null ? new ArrayList<>() : queue);
            case API + "config/configs":
                return ok(configs);
            case API + "config/is_city_free":
                return ok(isCityFree(str(in, "city")));
            case API + "deviceuser/newuser":
                deviceUsers.add(in);
                return ok(null);
            case API + "user/send_register_sms_code":
                return sendSmsCode(str(in, "phoneNumber"));
            case API + "user/register":
                return register(in, false);
            case API + "user/register_by_sms_code":
                return register(in, true);
            case API + "user/login":
                return login(in);
            case API + "product/list":
                JsonElement list = products.get(str(in, "feature"));
                return ok(list == null ? new JsonArray() : list);
        }
        if (!path.startsWith(API)) {
            return null;
        }
        User me = token == null ? null : users.get(tokens.get(token));
        if (me == null) {
            return result(900, "登录已失效，请重新登录");
        }
        String other = str(in, "otherUserName");
        switch (path) {
            case API + "user/user_features":
                return ok(me.features);
            case API + "user/delete_user_by_self":
                return deleteUser(me, str(in, "password"));
            case API + "friend/is_not_friend":
                return isNotFriend(me, other);
            case API + "friend/request_friend":
                return requestFriend(me, other, in);
            case API + "friend/request_list":
                return ok(page(received(me, true), in, PAGE_SIZE));
            case API + "friend/all_request_list":
                return ok(page(received(me, false), in, PAGE_SIZE));
            case API + "friend/process_request":
                return processRequest(me, in, false);
            case API + "friend/process_request_two_way":
                return processRequest(me, in, true);
            case API + "friend/friend_list":
                return ok(page(friendsOf(me, false), in, PAGE_SIZE));
            case API + "friend/delete_friend":
                boolean removed = friendships.removeIf(f -> f.owner.equals(me.userName) && f.userName.equals(other)
                        || f.owner.equals(other) && f.userName.equals(me.userName));
                return removed ? ok(null) : result(1, "对方不是您的好友");
            case API + "friend/update_remark":
                Friendship friend = friendship(me.userName, other);
                if (friend == null) {
                    return result(1, "对方不是您的好友");
                }
                friend.friendRemark = str(in, "friendRemark");
                return ok(null);
            case API + "friend/mark_emergency_contact":
                for (Friendship f : friendships) {
                    if (f.owner.equals(me.userName) && f.friendshipId == num(in, "friendshipId")) {
                        f.emergencyContact = bool(in, "emergencyContact");
                        return ok(null);
                    }
                }
                return result(1, "好友不存在");
            case API + "friend/emergency_contact_list":
                return ok(friendsOf(me, true));
            case API + "location/add_location":
                Location location = new Location();
                location.userName = me.userName;
                location.address = str(in, "address");
                location.latituide = in.get("latituide").getAsDouble();
                location.logituide = in.get("logituide").getAsDouble();
                location.netName = str(in, "netName");
                long time = num(in, "locationTime");
                location.locationTime = new Date(time > 0 ? time : System.currentTimeMillis());
                locations.add(location);
                return ok(null);
            case API + "location/update_location_time":
                Location last = lastLocation(me.userName);
                if (last == null) {
                    return result(1, "暂无位置记录");
                }
                last.locationTime = new Date();
                return ok(null);
            case API + "location/last_location":
                return lastLocation(me, other);
            case API + "location/history":
                return history(me, other, in);
            case API + "location/set_sharing_my_location":
                return setSharing(me, bool(in, "share"), str(in, "appPackage"));
            case API + "location/is_user_location_shared":
                User queried = users.get(str(in, "queryUserName"));
                return queried == null ? result(1, "用户不存在") : ok(queried.shareLocation);
            case API + "location/ask_for_friend_location":
                return askForLocation(me, other);
            case API + "location/reply_ask_for_friend_location":
                return replyAskForLocation(me, other, (int) num(in, "requestCode"), bool(in, "agreement"));
            case API + "order/confirm_order":
                return confirmOrder(me, in);
            case API + "order/order_status":
                Order order = orders.get(str(in, "orderNo"));
                if (order == null || !order.userName.equals(me.userName)) {
                    return result(1, "订单不存在");
                }
                return ok(map("payStatus", order.payStatus));
        }
        return null;
    }

    // ---- 账号 ----

    private Object sendSmsCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return result(1, "手机号码格式不正确");
        }
        if (users.containsKey(phone)) {
            return result(1, "该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[短信] 发往 " + phone + " 的注册验证码：" + code);
        return ok(null);
    }

    private Object register(JsonObject in, boolean bySmsCode) {
        String userName = str(in, "userName");
        String password = str(in, "password");
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            return result(1, "用户名和密码不能为空");
        }
        if (users.containsKey(userName)) {
            return result(1, "该手机号已注册");
        }
        if (bySmsCode) {
            String code = smsCodes.get(userName);
            if (code == null || !code.equals(str(in, "smsCode"))) {
                return result(1, "验证码错误");
            }
            smsCodes.remove(userName);
        }
        User user = new User();
        user.userName = userName;
        user.password = password;
        users.put(userName, user);
        return ok(null);
    }

    private Object login(JsonObject in) {
        User user = users.get(str(in, "userName"));
        if (user == null || !user.password.equals(str(in, "password"))) {
            return result(1, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.userName);
        return ok(map("token", token, "userName", user.userName, "configs", configs, "userFeatures", user.features));
    }

    private Object deleteUser(User me, String password) {
        if (!me.password.equals(password)) {
            return result(1, "密码错误");
        }
        String name = me.userName;
        users.remove(name);
        tokens.values().removeIf(name::equals);
        friendships.removeIf(f -> f.owner.equals(name) || f.userName.equals(name));
        requests.removeIf(r -> r.userName.equals(name) || r.otherUserName.equals(name));
        locations.removeIf(l -> l.userName.equals(name));
        asks.values().removeIf(a -> a[0].equals(name) || a[1].equals(name));
        orders.values().removeIf(o -> o.userName.equals(name));
        pushQueues.remove(name);
        return ok(null);
    }

    // ---- 好友 ----

    private Friendship friendship(String owner, String userName) {
        for (Friendship f : friendships) {
            if (f.owner.equals(owner) && f.userName.equals(userName)) {
                return f;
            }
        }
        return null;
    }

    /** friendshipId 是促成它的好友请求的 id（双方都从请求里得知） */
    private void addFriendship(String owner, String userName, String remark, int id) {
        if (friendship(owner, userName) == null) {
            Friendship f = new Friendship();
            f.friendshipId = id;
            f.owner = owner;
            f.userName = userName;
            f.friendRemark = remark;
            friendships.add(f);
        }
    }

    /** UserVO 列表 */
    private List<Object> friendsOf(User me, boolean emergencyOnly) {
        return friendships.stream()
                .filter(f -> f.owner.equals(me.userName) && (!emergencyOnly || f.emergencyContact))
                .map(f -> map("userName", f.userName, "friendRemark", f.friendRemark))
                .collect(Collectors.toList());
    }

    private Map<String, Object> isNotFriend(User me, String other) {
        if (!users.containsKey(other)) {
            return result(101, "该用户未注册");
        }
        if (friendship(me.userName, other) != null) {
            return result(102, "对方已是您的好友");
        }
        return ok(null);
    }

    private Object requestFriend(User me, String other, JsonObject in) {
        if (me.userName.equals(other)) {
            return result(1, "不能添加自己");
        }
        Map<String, Object> refused = isNotFriend(me, other);
        if (!refused.get("code").equals(0)) {
            return refused;
        }
        FriendRequest r = new FriendRequest();
        r.id = nextId++;
        r.application = str(in, "application");
        r.createTime = format(new Date(), "yyyy-MM-dd HH:mm:ss");
        r.userName = me.userName;
        r.otherUserName = other;
        r.requestRemark = str(in, "requestRemark");
        r.friendRemark = str(in, "friendRemark");
        requests.add(r);
        push(other, 1, r.id, GSON.toJsonTree(r).getAsJsonObject());
        return ok(null);
    }

    /** 发给我的请求，新的在前 */
    private List<FriendRequest> received(User me, boolean pendingOnly) {
        List<FriendRequest> list = new ArrayList<>();
        for (FriendRequest r : requests) {
            if (r.otherUserName.equals(me.userName) && (!pendingOnly || r.requestStatus.equals("PENDING"))) {
                list.add(0, r);
            }
        }
        return list;
    }

    /** 同意后提出者能看到我；双向时我也能看到提出者 */
    private Object processRequest(User me, JsonObject in, boolean twoWay) {
        long id = num(in, "requestId");
        FriendRequest r = requests.stream()
                .filter(x -> x.id == id && x.otherUserName.equals(me.userName)).findFirst().orElse(null);
        if (r == null) {
            return result(1, "好友请求不存在");
        }
        if (!r.requestStatus.equals("PENDING")) {
            return result(1, "该请求已处理");
        }
        boolean accept = bool(in, "accept");
        r.requestStatus = accept ? "ACCEPT" : "DENIED";
        r.processTime = format(new Date(), "yyyy-MM-dd HH:mm:ss");
        if (accept) {
            addFriendship(r.userName, me.userName, r.friendRemark, r.id);
            if (twoWay) {
                addFriendship(me.userName, r.userName, str(in, "remark"), r.id);
            }
        }
        push(r.userName, 2, r.id, GSON.toJsonTree(r).getAsJsonObject());
        return ok(null);
    }

    // ---- 位置 ----

    private Location lastLocation(String userName) {
        Location last = null;
        for (Location l : locations) {
            if (l.userName.equals(userName) && (last == null || !l.locationTime.before(last.locationTime))) {
                last = l;
            }
        }
        return last;
    }

    /** 只有好友、且对方开放位置时才能看 */
    private Object locationGate(User me, String other) {
        if (friendship(me.userName, other) == null) {
            return result(1, "对方不是您的好友");
        }
        if (!users.get(other).shareLocation) {
            return result(1, "对方未开放位置");
        }
        return null;
    }

    private Object lastLocation(User me, String other) {
        Object refused = locationGate(me, other);
        if (refused != null) {
            return refused;
        }
        Location last = lastLocation(other);
        return last == null ? result(1, "该好友暂无位置") : ok(last);
    }

    /** day 为 yyyy-MM-dd，按本机时区取那一天的记录，按时间先后 */
    private Object history(User me, String other, JsonObject in) {
        Object refused = locationGate(me, other);
        if (refused != null) {
            return refused;
        }
        String day = str(in, "day");
        List<Location> list = locations.stream()
                .filter(l -> l.userName.equals(other) && format(l.locationTime, "yyyy-MM-dd").equals(day))
                .sorted(Comparator.comparing(l -> l.locationTime))
                .collect(Collectors.toList());
        return ok(page(list, in, HISTORY_PAGE_SIZE));
    }

    /** 关闭共享时通知能看到我的人 */
    private Object setSharing(User me, boolean share, String appPackage) {
        boolean turnedOff = me.shareLocation && !share;
        me.shareLocation = share;
        if (turnedOff) {
            for (Friendship f : friendships) {
                if (f.userName.equals(me.userName)) {
                    push(f.owner, 7, me.userName, GSON.toJsonTree(
                            map("appPackage", appPackage, "userName", me.userName, "shareLocation", false)).getAsJsonObject());
                }
            }
        }
        return ok(null);
    }

    private Object askForLocation(User me, String other) {
        if (!users.containsKey(other)) {
            return result(101, "该用户未注册");
        }
        if (friendship(me.userName, other) == null) {
            return result(1, "对方不是您的好友");
        }
        int requestCode = nextId++;
        asks.put(requestCode, new String[]{me.userName, other});
        Friendship back = friendship(other, me.userName);
        push(other, 5, requestCode, GSON.toJsonTree(map("friendUserName", me.userName,
                "friendRemark", back == null ? null : back.friendRemark, "requestCode", requestCode)).getAsJsonObject());
        return ok(null);
    }

    private Object replyAskForLocation(User me, String asker, int requestCode, boolean agreement) {
        String[] ask = asks.get(requestCode);
        if (ask == null || !ask[0].equals(asker) || !ask[1].equals(me.userName)) {
            return result(1, "位置请求不存在");
        }
        asks.remove(requestCode);
        Friendship f = friendship(asker, me.userName);
        push(asker, 6, requestCode, GSON.toJsonTree(map("agreement", agreement, "friendUserName", me.userName,
                "friendRemark", f == null ? null : f.friendRemark, "requestCode", requestCode)).getAsJsonObject());
        return ok(null);
    }

    /** 应用送来的是省名加市名，如“浙江省杭州市” */
    private boolean isCityFree(String city) {
        return city != null && freeCities.stream().anyMatch(c -> trimCity(city).endsWith(trimCity(c)));
    }

    private static String trimCity(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    // ---- 商品与订单 ----

    private Object confirmOrder(User me, JsonObject in) {
        Order order = new Order();
        long productId = num(in, "productId");
        for (Map.Entry<String, JsonElement> group : products.entrySet()) {
            for (JsonElement p : group.getValue().getAsJsonArray()) {
                if (p.getAsJsonObject().get("id").getAsLong() == productId) {
                    order.product = p.getAsJsonObject();
                    order.feature = group.getKey();
                }
            }
        }
        if (order.product == null) {
            return result(1, "商品不存在");
        }
        order.payType = str(in, "payType");
        if (!"ALIPAY_APP".equals(order.payType) && !"WXPAY_APP".equals(order.payType)) {
            return result(1, "不支持的支付方式");
        }
        order.userName = me.userName;
        order.orderNo = format(new Date(), "yyyyMMddHHmmss") + String.format("%04d", nextId++);
        orders.put(order.orderNo, order);
        Map<String, Object> vo = map("orderNo", order.orderNo);
        if (order.payType.equals("ALIPAY_APP")) {
            vo.put("orderString", alipayOrderString(order));
        } else {
            vo.putAll(wxPayParams(order));
        }
        return ok(vo);
    }

    /** 支付宝 App 支付的订单串（替身没有商户私钥，sign 为参数串的摘要） */
    private String alipayOrderString(Order order) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", settings.getProperty("alipay_app_id"));
        params.put("biz_content", GSON.toJson(map("out_trade_no", order.orderNo, "total_amount",
                order.product.get("price").getAsBigDecimal().toPlainString(), "subject", "VIP会员", "product_code", "QUICK_MSECURITY_PAY")));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        params.put("version", "1.0");
        String plain = params.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        // Alipay expects sign to be a Base64 RSA2 signature over this sorted, unencoded string,
        // made with the merchant's private key. Here the same string is hashed to a lowercase hex
        // SHA-256 digest, which Alipay's check would not accept.
        params.put("sign", digest(plain));
        return params.entrySet().stream()
                .map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
    }

    /** 微信 App 支付的 PayReq 参数（替身没有商户密钥，sign 为参数串的摘要） */
    private Map<String, Object> wxPayParams(Order order) {
        Map<String, Object> params = map("appId", configs.get("wxappId"), "partnerId", settings.getProperty("wxpay_partner_id"),
                "prepayId", "wx" + order.orderNo, "packageValue", "Sign=WXPay",
                "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay signs the sorted, ampersand-joined key=value pairs with the merchant key
        // appended, as uppercase MD5 or HMAC-SHA256. Here the hashed text is the TreeMap's
        // toString form, with braces and comma-separated entries and no key, turned into lowercase
        // hex SHA-256.
        params.put("sign", digest(new TreeMap<>(params).toString()));
        return params;
    }

    /** 限制方式相同的同一功能顺延（次数相加、到期时间从未过期的到期日往后算），否则另记一条 */
    private void grant(User user, String feature, JsonObject pf) {
        boolean limitAmount = pf.get("limitAmount").getAsBoolean();
        boolean limitExpireTime = pf.get("limitExpireTime").getAsBoolean();
        Feature f = user.features.stream().filter(x -> x.feature.equals(feature)
                && x.limitAmount == limitAmount && x.limitExpireTime == limitExpireTime).findFirst().orElse(null);
        if (f == null) {
            f = new Feature();
            f.feature = feature;
            f.limitAmount = limitAmount;
            f.limitExpireTime = limitExpireTime;
            user.features.add(f);
        }
        if (limitAmount) {
            f.amount += Integer.parseInt(pf.get("amountDesc").getAsString());
        }
        if (limitExpireTime) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Math.max(System.currentTimeMillis(), f.expireTime));
            String unit = pf.get("expireUnit").getAsString();
            c.add(unit.equals("YEAR") ? Calendar.YEAR : unit.equals("MONTH") ? Calendar.MONTH : Calendar.DAY_OF_MONTH,
                    pf.get("expireLength").getAsInt());
            f.expireTime = c.getTimeInMillis();
        }
    }

    // ---- 推送与地理编码 ----

    /** 消息体为 bean 的 JSON 加 sendType、detailId */
    private void push(String alias, int sendType, Object detailId, JsonObject bean) {
        bean.addProperty("sendType", sendType);
        bean.addProperty("detailId", String.valueOf(detailId));
        pushQueues.computeIfAbsent(alias, k -> new ArrayList<>()).add(GSON.toJson(bean));
    }

    /** address 里含表中城市名即给出其坐标（PhoneAddressBean 的格式），否则返回错误状态 */
    private Object geocode(String rawQuery) {
        String address = "";
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            if (pair.startsWith("address=")) {
                address = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
            }
        }
        for (Map.Entry<String, double[]> city : cities.entrySet()) {
            if (address.contains(city.getKey())) {
                return map("status", "OK", "result", map("location", map("lng", city.getValue()[1], "lat", city.getValue()[0])));
            }
        }
        return map("status", "INVALID_PARAMETERS");
    }

    // ---- 工具 ----

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> result(int code, String message) {
        return map("code", code, "message", message);
    }

    private static Map<String, Object> ok(Object data) {
        return map("code", 0, "message", "ok", "data", data);
    }

    /** PagedList：content、totalPages */
    private static Map<String, Object> page(List<?> all, JsonObject in, int size) {
        int from = (int) Math.min(Math.max(num(in, "pageIndex"), 0) * size, all.size());
        return map("content", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))),
                "totalPages", (all.size() + size - 1) / size);
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static boolean bool(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 数据文件在类路径的 /backend/ 下 */
    private static String text(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing /backend/" + name + " on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Properties properties(String name) {
        Properties p = new Properties();
        try (Reader reader = new StringReader(text(name))) {
            p.load(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return p;
    }

    /** 去掉空行和 # 注释行 */
    private static List<String> lines(String name) {
        return text(name).lines().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
    }
}

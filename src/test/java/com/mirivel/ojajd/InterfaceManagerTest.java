/*
 * Drives the app's friend, emergency-contact and login calls against the running backend and
 * checks the EventBus event each call posts in reply. Accounts and requests from other users are
 * set up with direct HTTP calls under their own tokens, then the user is logged in through
 * LoginInterface so the app's later calls carry that session. A receiver registered before each
 * test and unregistered after it collects everything posted, and next() waits for and removes the
 * first event of an exact class, so each assertion consumes one answer. A third test points the
 * app at a port with no listener to check what a failed list call posts.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.mirivel.ojajd.bean.JPushBean;
import com.mirivel.ojajd.bean.eventbus.EmergencyContactListEvent;
import com.mirivel.ojajd.bean.eventbus.FriendEmergencyContactListEvent;
import com.mirivel.ojajd.bean.eventbus.HomeIsFriendEvent;
import com.mirivel.ojajd.bean.eventbus.MessageGetRequestAddFriendListEvent;
import com.mirivel.ojajd.bean.eventbus.ProcessRequestFriendEvent;
import com.mirivel.ojajd.net.LoginResponseBean;
import com.mirivel.ojajd.net.InterfaceManager.EmergencyContactInterface;
import com.mirivel.ojajd.net.InterfaceManager.FriendInterface;
import com.mirivel.ojajd.net.InterfaceManager.LoginInterface;
import com.mirivel.ojajd.net.net.ApiFriendMarkEmergencyContactResponse;
import com.mirivel.ojajd.net.net.ApiHomeQueryIsFriendResponse;
import com.mirivel.ojajd.net.net.ApiMarkEmergencyContactResponse;
import com.mirivel.ojajd.net.net.ApiRequestFriendResponse;
import com.mirivel.ojajd.net.net.ApiUpdateFriendRemarkResponse;
import com.mirivel.ojajd.net.net.AttentionPagedList;
import com.mirivel.ojajd.net.net.CacheUtils;
import com.mirivel.ojajd.net.net.HomePagedList;
import com.mirivel.ojajd.net.net.common.dto.FriendListDto;
import com.mirivel.ojajd.net.net.common.dto.MarkEmergencyContactDto;
import com.mirivel.ojajd.net.net.common.dto.ProcessRequestFriendDto;
import com.mirivel.ojajd.net.net.common.dto.ProcessRequestFriendTwoWayDto;
import com.mirivel.ojajd.net.net.common.dto.RequestFriendDto;
import com.mirivel.ojajd.net.net.common.dto.UpdateFriendRemarkDto;
import com.mirivel.ojajd.net.net.common.vo.UserVO;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The public calls of net/InterfaceManager, each answered by an event from the backend's answer. */
public class InterfaceManagerTest extends HomeTestCase {

    /** A plain receiver of everything posted on EventBus. */
    public static class Events {
        /**
         * Events are added from the app's threads while the test thread scans and removes them, so
         * the list is synchronized, and next() also holds its lock while iterating.
         */
        final List<Object> posted = Collections.synchronizedList(new ArrayList<>());

        /**
         * An Object parameter lets this one method receive events of any class, so the list
         * records everything posted while the receiver is registered.
         */
        @Subscribe
        public void on(Object event) {
            posted.add(event);
        }
    }

    /**
     * JUnit 4 makes a new instance for each test method, so every test starts with an empty list
     * of events.
     */
    private final Events events = new Events();

    @Before
    public void subscribe() {
        EventBus.getDefault().register(events);
    }

    @After
    public void unsubscribe() {
        // EventBus.getDefault() is shared by the whole process, so a receiver left registered
        // would keep collecting events from later tests.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void friendRequestsAreAnsweredThroughTheCalls() {
        String me = "13851900001", b = "13851900002", c = "13851900003", d = "13851900004";
        for (String phone : new String[]{me, b, c, d}) {
            register(phone, PW);
        }
        // Each requester logs in on its own and asks to follow me, so my request list holds three
        // pending entries before the app logs in.
        for (String phone : new String[]{b, c, d}) {
            call(API + "friend/request_friend", "{\"otherUserName\":\"" + me + "\"}", login(phone, PW));
        }
        logIn(me, PW);

        FriendInterface.messageRequestGetAddFriendList(new FriendListDto());
        // The list is keyed by requester name and statuses() reads it in b, c, d order, so the
        // HashMap's order never affects the string compared.
        Map<String, JPushBean> requests = byRequester(next(MessageGetRequestAddFriendListEvent.class));
        assertEquals("[PENDING, PENDING, PENDING]", statuses(requests, b, c, d));

        // Before any answer b is not yet a friend, and the call answers with code 0.
        FriendInterface.isHomeNotFriend(new RequestFriendDto().setOtherUserName(b));
        assertEquals(0, next(ApiHomeQueryIsFriendResponse.class).getCode());

        // Each request is answered through a different call: b by the two-way accept, c by the
        // message-screen accept, d by a refusal.
        FriendInterface.processRequestTwoWay(new ProcessRequestFriendTwoWayDto(requests.get(b).getId(), true, ""));
        // Only the arrival of the event is checked; its contents are not read.
        next(ProcessRequestFriendEvent.class);
        FriendInterface.processRequestMessage(new ProcessRequestFriendDto().setRequestId(requests.get(c).getId()).setAccept(true));
        assertEquals(0, next(ApiRequestFriendResponse.class).getCode());
        // processRequest posts no event on success: the backend holds the refusal
        FriendInterface.processRequest(new ProcessRequestFriendDto().setRequestId(requests.get(d).getId()).setAccept(false));
        // The token cached by logIn is the app's own session, so the direct backend calls below
        // see the same data the app does.
        String token = CacheUtils.getLoginData().getToken();
        // The refusal posts no event, so this polls request_list until it returns no entries
        // before the list is fetched through the app again.
        waitFor("the refusal", () -> call(API + "friend/request_list", "{}", token).getAsJsonObject("data")
                .getAsJsonArray("content").size() == 0);
        FriendInterface.messageRequestGetAddFriendList(new FriendListDto());
        requests = byRequester(next(MessageGetRequestAddFriendListEvent.class));
        // Fetched again, the same three requests now show the two accepts and the refusal.
        assertEquals("[ACCEPT, ACCEPT, DENIED]", statuses(requests, b, c, d));

        // two-way: the requester is my friend too
        FriendInterface.homeIsNotFriend(new RequestFriendDto().setOtherUserName(b));
        // After b's two-way accept, homeIsNotFriend answers code 102, read out of the event by
        // code().
        assertEquals(102, code(next(HomeIsFriendEvent.class)));

        // a request already answered is refused
        FriendInterface.processRequestMessage(new ProcessRequestFriendDto().setRequestId(requests.get(c).getId()).setAccept(true));
        // Answering c's request a second time gets the backend's error message rather than code 0.
        assertEquals("该请求已处理", next(ApiRequestFriendResponse.class).getMessage());
    }

    @Test
    public void friendListsRemarkAndEmergencyContacts() {
        String me = "13851900011", b = "13851900012";
        register(me, PW);
        register(b, PW);
        call(API + "friend/request_friend", "{\"otherUserName\":\"" + me + "\"}", login(b, PW));
        // A second session of the same user accepts b's request with a remark, so the app's later
        // login finds the friendship already made.
        String otherSession = login(me, PW);
        long requestId = call(API + "friend/request_list", "{}", otherSession).getAsJsonObject("data")
                .getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsLong();
        call(API + "friend/process_request_two_way", "{\"requestId\":" + requestId + ",\"accept\":true,\"remark\":\"小B\"}",
                otherSession);
        logIn(me, PW);

        FriendInterface.homeFriendList(new FriendListDto());
        // The home list shows b with the remark given when the request was accepted.
        assertEquals("[13851900012 小B]", users(next(HomePagedList.class).getContent()));
        FriendInterface.updateRemark(new UpdateFriendRemarkDto().setOtherUserName(b).setFriendRemark("老同学"));
        assertEquals(0, next(ApiUpdateFriendRemarkResponse.class).getCode());
        FriendInterface.attentionList(new FriendListDto());
        // After updateRemark the attention list shows the new remark in place of the first.
        assertEquals("[13851900012 老同学]", users(next(AttentionPagedList.class).getContent()));

        // the friendship is known by the request that made it
        EmergencyContactInterface.markEmergencyContact(new MarkEmergencyContactDto().setFriendshipId(requestId)
                .setEmergencyContact(true));
        assertEquals(0, next(ApiMarkEmergencyContactResponse.class).getCode());
        EmergencyContactInterface.emergencyContactList();
        // My emergency contact list now holds b, with the updated remark.
        assertEquals("[13851900012 老同学]", users(next(EmergencyContactListEvent.class).getUsers()));
        EmergencyContactInterface.friendMarkEmergencyContact(new MarkEmergencyContactDto().setFriendshipId(requestId)
                .setEmergencyContact(false));
        assertEquals(0, next(ApiFriendMarkEmergencyContactResponse.class).getCode());
        EmergencyContactInterface.friendEmergencyContactList();
        // After friendMarkEmergencyContact with false, the list from friendEmergencyContactList
        // comes back empty.
        assertEquals("[]", users(next(FriendEmergencyContactListEvent.class).getUsers()));
    }

    /** A list call that fails (no server at the address) posts the empty page of its own type. */
    @Test
    public void aFailedAttentionListPostsAnEmptyAttentionPage() throws Exception {
        // The host comes from the backend's URL, so the closed port is on the same interface the
        // app already reaches.
        String host = URI.create(backend.url()).getHost();
        int port;
        // Port 0 lets the system pick a free port; the socket closes when the try block ends,
        // leaving nothing listening there.
        try (ServerSocket gone = new ServerSocket(0, 1, InetAddress.getByName(host))) {
            port = gone.getLocalPort();
        }
        // withBackendAt runs the block with the app pointed at that address, so the connection
        // fails.
        withBackendAt("http://" + host + ":" + port, () -> {
            FriendInterface.attentionList(new FriendListDto());
            // next() matches the exact class, so this proves the failure posted an
            // AttentionPagedList, with no items.
            assertEquals(0, next(AttentionPagedList.class).getContent().size());
        });
    }

    /** Logs in through the app's own login call, as the login screen does. */
    private void logIn(String phone, String password) {
        LoginInterface.Login(phone, password);
        // The login response carries its result code as the string "0", not a number.
        assertEquals("0", next(LoginResponseBean.class).getHead().getResultCode());
    }

    /** The next event of exactly this type posted since the last one taken. */
    private <T> T next(Class<T> type) {
        // A one-element array lets the lambda hand the found event back out of waitFor.
        Object[] found = new Object[1];
        waitFor(type.getSimpleName(), () -> {
            // Removing inside the for-each is followed at once by return, so iteration never
            // continues over the changed list.
            synchronized (events.posted) {
                for (Object event : events.posted) {
                    // Exact class comparison: a subclass does not match, and events of other types
                    // stay in the list for later next() calls.
                    if (event.getClass() == type) {
                        events.posted.remove(event);
                        found[0] = event;
                        return true;
                    }
                }
                return false;
            }
        });
        return type.cast(found[0]);
    }

    /** HomeIsFriendEvent carries its code for subscribers that read it as JSON. */
    private static int code(HomeIsFriendEvent event) {
        // A default Gson serializes the event's fields into a JSON object, and the code is read
        // from its "code" member.
        return new Gson().toJsonTree(event).getAsJsonObject().get("code").getAsInt();
    }

    private static Map<String, JPushBean> byRequester(MessageGetRequestAddFriendListEvent event) {
        Map<String, JPushBean> map = new HashMap<>();
        // If one requester appears twice, the later bean replaces the earlier one in the map.
        for (JPushBean bean : event.getjPushBeanList()) {
            map.put(bean.getUserName(), bean);
        }
        return map;
    }

    private static String statuses(Map<String, JPushBean> requests, String... requesters) {
        List<Object> out = new ArrayList<>();
        for (String requester : requesters) {
            // A requester absent from the map makes get return null, and the call on it throws.
            out.add(requests.get(requester).getRequestStatus());
        }
        return out.toString();
    }

    private static String users(List<?> list) {
        // Each element is cast to UserVO and rendered as "name remark"; a null remark is printed
        // as "null".
        return list.stream().map(u -> ((UserVO) u).getUserName() + " " + ((UserVO) u).getFriendRemark())
                .collect(Collectors.toList()).toString();
    }
}

/*
 * Sends pushes through the backend as other users would and checks that the screen in front shows
 * the matching dialog and that its buttons send the right answer. Friends, requests and location
 * asks are set up with direct HTTP calls under other users' tokens; the HomeTestCase helpers
 * shown() and find() locate dialogs by text, and push() reads another user's queue for the reply.
 * Push types 3 and 4 and a non-JSON body are handed straight to EventBusUnregistrar.onMessage. A
 * last test opens the track and street view screens for friends who then stop sharing.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.mirivel.ojajd.ui.activity.HistoryActivity;
import com.mirivel.ojajd.ui.activity.LocationActivity;
import com.mirivel.ojajd.ui.activity.PanoramaActivity;
import com.mirivel.ojajd.util.push.EventBusUnregistrar;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Pushes queued on the backend by other clients reach the screen in front. */
public class PushTest extends HomeTestCase {

    @Test
    public void pushesFromAFriendReachTheOpenScreen() {
        String me = "13822000001", friend = "13822000002";
        register(me, PW);
        register(friend, PW);
        String friendToken = login(friend, PW);
        MainActivity main = launchLoggedIn(me, PW);

        call(API + "friend/request_friend", "{\"otherUserName\":\"" + me + "\"}", friendToken);
        // The friend's request reaches the app as a push, and shown() waits for its dialog.
        View request = shown(friend + "正在请求关注你");
        click(request, R.id.tvConfirm);
        assertNull("answered once, the dialog closes", find(friend + "正在请求关注你"));
        // Confirming sends the acceptance; the friend's list is polled until it includes me.
        waitFor("friendship held", () -> friendsOf(friendToken).contains(me));

        call(API + "location/ask_for_friend_location", "{\"otherUserName\":\"" + me + "\"}", friendToken);
        click(shown(friend + " 请求获取您的位置，是否允许"), R.id.tv_primary);
        // Allowing with the primary button sends a type 6 push to the friend with agreement true.
        assertTrue(push(friend, 6).get("agreement").getAsBoolean());

        // ask() puts my own location request into the friend's queue and returns its request code,
        // which the reply must carry.
        int code = ask(me, friend);
        call(API + "location/reply_ask_for_friend_location", "{\"otherUserName\":\"" + me + "\",\"requestCode\":" + code
                + ",\"agreement\":true}", friendToken);
        click(shown(friend + " 同意了您的查看位置请求"), R.id.tv_primary);
        // Confirming the friend's agreement starts the location screen for that friend.
        LocationActivity location = follow(main, LocationActivity.class);
        assertTrue(text(location).contains(friend));

        call(API + "location/set_sharing_my_location", "{\"share\":false}", friendToken);
        click(shown(friend + " 关闭了开放位置"), R.id.tv_primary);
        // The friend turning sharing off shows a dialog, and confirming it finishes the open
        // location screen.
        assertTrue(location.isFinishing());
    }

    /** sendType 1-6 reach the screen in front as their dialogs; a body that is not JSON is dropped. */
    @Test
    public void eachPushTypeReachesItsHandler() {
        String me = "13822000011", requester = "13822000012", accepter = "13822000013", refuser = "13822000014";
        for (String phone : new String[]{me, requester, accepter, refuser}) {
            register(phone, PW);
        }
        String myToken = login(me, PW);
        call(API + "friend/request_friend", "{\"otherUserName\":\"" + accepter + "\"}", myToken);
        call(API + "friend/request_friend", "{\"otherUserName\":\"" + refuser + "\"}", myToken);
        MainActivity main = launchLoggedIn(me, PW);

        // 1: the close button closes the request dialog and sends no answer
        call(API + "friend/request_friend", "{\"otherUserName\":\"" + me + "\"}", login(requester, PW));
        click(shown(requester + "正在请求关注你"), R.id.close);
        assertNull(find(requester + "正在请求关注你"));
        // The request is still in my list after the close button, showing no answer was sent.
        assertTrue(call(API + "friend/request_list", "{}", myToken).get("data").toString().contains(requester));

        // 2: accepted / refused, each with one button (a null label hides the other)
        String accepterToken = answer(accepter, true);
        answer(refuser, false);
        View accepted = shown("你的关注请求已被(" + accepter + ")通过");
        View refused = shown("你的关注请求已被(" + refuser + ")拒绝");
        // Each answer dialog has only the confirm button; the cancel button is gone.
        assertEquals(View.GONE, accepted.findViewById(R.id.tvCancel).getVisibility());
        assertEquals(View.GONE, refused.findViewById(R.id.tvCancel).getVisibility());
        click(accepted, R.id.tvConfirm);
        click(refused, R.id.tvConfirm);
        assertNull(find("你的关注请求已被"));

        // 3 and 4 have no backend path: handed in as the push service would
        EventBusUnregistrar.getInstance().onMessage("{\"sendType\":3,\"detailId\":\"1\",\"userName\":\"" + refuser + "\"}");
        View help = shown(refuser + "正在向你求助");
        click(help, R.id.tvConfirm);
        // Confirm leaves the help dialog open; only cancel closes it.
        assertNotNull("auto-dismiss off keeps it open", find(refuser + "正在向你求助"));
        click(help, R.id.tvCancel);
        assertNull(find(refuser + "正在向你求助"));
        EventBusUnregistrar.getInstance().onMessage("{\"sendType\":4,\"detailId\":\"2\",\"userName\":\"" + refuser + "\"}");
        click(shown(refuser + "已安全"), R.id.tvConfirm);
        int dialogs = ShadowDialog.getShownDialogs().size();
        EventBusUnregistrar.getInstance().onMessage("sendType=3");
        idle();
        // A body that is not JSON adds no dialog, so the count of shown dialogs stays the same.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // 5 refused: the asker's queue holds the refusal; 6 refused: nothing opens
        call(API + "location/ask_for_friend_location", "{\"otherUserName\":\"" + me + "\"}", accepterToken);
        click(shown(accepter + " 请求获取您的位置，是否允许"), R.id.tv_secondary);
        // Refusing with the secondary button sends a type 6 push with agreement false.
        assertFalse(push(accepter, 6).get("agreement").getAsBoolean());
        int code = ask(me, accepter);
        call(API + "location/reply_ask_for_friend_location", "{\"otherUserName\":\"" + me + "\",\"requestCode\":" + code
                + ",\"agreement\":false}", accepterToken);
        click(shown(accepter + " 拒绝了您的查看位置请求"), R.id.tv_primary);
        // Confirming the friend's refusal starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** 7: the track and street view screens of a friend who stops sharing close, and the position screen behind them. */
    @Test
    public void stoppedSharingClosesTrackAndStreetView() {
        String me = "13822000021";
        String[] friends = {"13822000022", "13822000023"};
        register(me, PW);
        String myToken = login(me, PW);
        String[] tokens = new String[2];
        for (int i = 0; i < 2; i++) {
            register(friends[i], PW);
            tokens[i] = befriend(me, myToken, friends[i]);
            // Each friend uploads a position, so the location screen has one to show on its map.
            call(API + "location/add_location", "{\"latituide\":39.9,\"logituide\":116.4,\"address\":\"北京市东城区\"}", tokens[i]);
        }
        MainActivity main = launchLoggedIn(me, PW);

        Class<?>[] screens = {HistoryActivity.class, PanoramaActivity.class};
        for (int i = 0; i < 2; i++) {
            LocationActivity.start(main, friends[i], "");
            LocationActivity location = follow(main, LocationActivity.class);
            waitFor("friend's position", () -> map(location).getInfoWindow() != null);
            // The first friend's track screen is opened through switchover, the second friend's
            // street view through vista.
            click(location, i == 0 ? R.id.switchover : R.id.vista);
            Activity top = follow(location, screens[i].asSubclass(Activity.class));

            call(API + "location/set_sharing_my_location", "{\"share\":false}", tokens[i]);
            click(shown(friends[i] + "关闭了开放位置"), R.id.tv_primary);
            assertTrue(top.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(top).getResultCode());
            // Robolectric does not pass the finished screen's result back by itself, so it is
            // handed to the location screen here.
            shadowOf(location).receiveResult(top.getIntent(), Activity.RESULT_OK, null);
            assertTrue(location.isFinishing());
        }
    }

    /** The other user answers the request the user sent them (both ways); their token. */
    private static String answer(String phone, boolean accept) {
        String token = login(phone, PW);
        // The type 1 push in this user's queue carries the request id as detailId.
        int id = push(phone, 1).get("detailId").getAsInt();
        call(API + "friend/process_request_two_way", "{\"requestId\":" + id + ",\"accept\":" + accept + "}", token);
        return token;
    }

    /** The user asks the friend for their position (from another of their phones); the ask's code. */
    private static int ask(String me, String friend) {
        call(API + "location/ask_for_friend_location", "{\"otherUserName\":\"" + friend + "\"}", login(me, PW));
        // The friend's type 5 push carries the code of this location ask.
        return push(friend, 5).get("requestCode").getAsInt();
    }
}

package com.mirivel.ojajd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the follow requests made while the user was away, answered on the main screen. */
public class FriendRequestTest extends AppTestCase {

    private static final String API = "/xly/webcloud/friend/";

    /** Another client asks the user to be followed. */
    private static String requestFrom(String phone, String to) {
        register(phone, "pw1234");
        String token = login(phone, "pw1234");
        call(API + "request_friend", "{\"otherUserName\":\"" + to + "\",\"friendRemark\":\"友\"}", token);
        return token;
    }

    private static String friendsOf(String token) {
        return call(API + "friend_list", "{\"pageIndex\":0}", token).get("data").toString();
    }

    /** The requests' pushes went out while the phone was off: only the pending list brings them. */
    private static void pushesLost(String phone) {
        call("/push/fetch", "{\"alias\":\"" + phone + "\"}", null);
    }

    /** The showing dialog with this text (the home screen shows its own progress dialogs meanwhile). */
    private static View shown(String text) {
        waitFor("dialog with " + text, () -> find(text) != null);
        return find(text);
    }

    private static View find(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && text(view).contains(text)) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void pendingRequestsAreAnsweredOneDialogAtATime() {
        String me = "13821000001", first = "13821000002", second = "13821000003";
        register(me, "pw1234");
        String firstToken = requestFrom(first, me);
        String secondToken = requestFrom(second, me);
        call(API + "request_friend", "{\"otherUserName\":\"" + me + "\"}", firstToken);
        pushesLost(me);

        launchLoggedIn(me, "pw1234");
        // newest first: the repeat by `first`, then `second`, then the first request of `first`
        View dialog = shown(first + "正在请求关注你");
        assertTrue(text(dialog).contains("同意被关注后，对方能看到你的定位和轨迹信息"));
        assertNull("one dialog at a time", find(second + "正在请求关注你"));
        click(dialog, R.id.tvConfirm);
        click(shown(second + "正在请求关注你"), R.id.tvCancel);
        assertNull("the repeat by the same user gets no dialog", find("正在请求关注你"));

        String myToken = login(me, "pw1234");
        waitFor("accepted both ways", () -> friendsOf(firstToken).contains(me) && friendsOf(myToken).contains(first));
        waitFor("refusal held", () -> !call(API + "request_list", "{}", myToken).get("data").toString().contains(second));
        assertFalse(friendsOf(secondToken).contains(me));
        assertFalse(friendsOf(myToken).contains(second));
        assertTrue("the skipped repeat stays pending",
                call(API + "request_list", "{}", myToken).get("data").toString().contains(first));
    }

    @Test
    public void answerWithAnUnknownTokenShowsTheLoginToast() {
        String me = "13821000011", other = "13821000012";
        register(me, "pw1234");
        requestFrom(other, me);
        pushesLost(me);
        launchLoggedIn(me, "pw1234");
        View dialog = shown(other + "正在请求关注你");

        // the account is deleted from another phone: the token the app holds is no longer known
        call("/xly/webcloud/user/delete_user_by_self", "{\"password\":\"pw1234\"}", login(me, "pw1234"));
        click(dialog, R.id.tvConfirm);
        waitForToast("登录失效，请退出重新登录！");
    }
}

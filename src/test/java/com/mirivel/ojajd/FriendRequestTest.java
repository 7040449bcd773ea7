package com.mirivel.ojajd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The follow requests made while the user was away, answered on the main screen. */
public class FriendRequestTest extends HomeTestCase {

    /** Another client asks the user to be followed. */
    private static String requestFrom(String phone, String to) {
        register(phone, PW);
        String token = login(phone, PW);
        call(API + "friend/request_friend", "{\"otherUserName\":\"" + to + "\",\"friendRemark\":\"友\"}", token);
        return token;
    }

    @Test
    public void pendingRequestsAreAnsweredOneDialogAtATime() {
        String me = "13821000001", first = "13821000002", second = "13821000003";
        register(me, PW);
        String firstToken = requestFrom(first, me);
        String secondToken = requestFrom(second, me);
        call(API + "friend/request_friend", "{\"otherUserName\":\"" + me + "\"}", firstToken);
        pushes(me); // lost while the phone was off: only the pending list brings the requests

        launchLoggedIn(me, PW);
        // newest first: the repeat by `first`, then `second`, then the first request of `first`
        View dialog = shown(first + "正在请求关注你");
        assertTrue(text(dialog).contains("同意被关注后，对方能看到你的定位和轨迹信息"));
        assertNull("one dialog at a time", find(second + "正在请求关注你"));
        click(dialog, R.id.tvConfirm);
        click(shown(second + "正在请求关注你"), R.id.tvCancel);
        assertNull("the repeat by the same user gets no dialog", find("正在请求关注你"));

        String myToken = login(me, PW);
        waitFor("accepted both ways", () -> friendsOf(firstToken).contains(me) && friendsOf(myToken).contains(first));
        waitFor("refusal held", () -> !call(API + "friend/request_list", "{}", myToken).get("data").toString().contains(second));
        assertFalse(friendsOf(secondToken).contains(me));
        assertFalse(friendsOf(myToken).contains(second));
        assertTrue("the skipped repeat stays pending",
                call(API + "friend/request_list", "{}", myToken).get("data").toString().contains(first));
    }

    /** More requests than one page holds: each waits for an answer, a tap beside its dialog included. */
    @Test
    public void requestsOfEveryPageWaitForAnAnswer() {
        String me = "13821000021";
        register(me, PW);
        for (int i = 0; i < 21; i++) {
            requestFrom(String.format("138210001%02d", i), me);
        }
        pushes(me);
        launchLoggedIn(me, PW);
        shown("正在请求关注你");
        Dialog first = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && text(d.getWindow().getDecorView()).contains("正在请求关注你")).findFirst().get();
        first.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(first.isShowing());
        for (int i = 0; i < 21; i++) {
            click(shown("正在请求关注你"), R.id.tvCancel);
        }
        assertNull(find("正在请求关注你"));
    }

    @Test
    public void answerWithAnUnknownTokenShowsTheLoginToast() {
        String me = "13821000011", other = "13821000012";
        register(me, PW);
        requestFrom(other, me);
        pushes(me);
        launchLoggedIn(me, PW);
        View dialog = shown(other + "正在请求关注你");

        // the account is deleted from another phone: the token the app holds is no longer known
        call(API + "user/delete_user_by_self", "{\"password\":\"" + PW + "\"}", login(me, PW));
        click(dialog, R.id.tvConfirm);
        waitForToast("登录失效，请退出重新登录！");
    }
}

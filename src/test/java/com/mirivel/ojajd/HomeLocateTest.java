/*
 * Covers locating by a number typed on the home screen. Three non-member checks run in order: an
 * empty number, a malformed one, then the user's own number. For a member there are three
 * outcomes: a friend gets the ask dialog and a type 5 push, a registered stranger gets a prompt
 * that opens AddFriendActivity with the number, and an unregistered number gets the notice to
 * install and register. locate() confirms the member-only notice first, so each test passes member
 * to match the account it made.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirivel.ojajd.ui.activity.AddFriendActivity;
import com.mirivel.ojajd.ui.activity.PayActivity;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;

/** Locating a number typed on the home screen. */
public class HomeLocateTest extends HomeTestCase {

    /** Types the number, taps locate and, for a member, confirms the notice shown first. */
    private static void locate(MainActivity main, String phone, boolean member) {
        type(main, R.id.etPhone, phone);
        click(main, R.id.tvLocation);
        // Only members see the add-a-friend notice before the lookup; for a non-member, waiting
        // for it would fail.
        if (member) {
            waitForDialog("获取好友位置需先添加为好友");
            tapInDialog(R.id.tv_primary);
        }
    }

    @Test
    public void memberAsksAFriendFoundByNumber() {
        String me = newUser();
        String token = login(me, PW);
        makeMember(me, token);
        String friend = newUser();
        befriend(me, token, friend);
        MainActivity main = launchLoggedIn(me, PW);
        locate(main, friend, true);
        waitForDialog("查看位置需征求好友同意");
        tapInDialog(R.id.tv_primary);
        waitForToast("已发送请求");
        assertEquals(me, push(friend, 5).get("friendUserName").getAsString());
    }

    /** The number is checked in order (empty, format, own), then a non-member is sent to subscribe. */
    @Test
    public void numberChecksAndMemberGate() {
        String me = newUser();
        String other = newUser();
        MainActivity main = launchLoggedIn(me, PW);
        locate(main, "", false);
        assertEquals("请输入手机号码", lastToast());
        // A seven-digit number passes the empty check but fails the format check.
        locate(main, "1383000", false);
        assertEquals("请输入正确的手机号码", lastToast());
        locate(main, me, false);
        assertEquals("请勿定位本用户号码", lastToast());
        locate(main, other, false);
        waitForDialog("你暂无订阅会员权限");
        tapInDialog(R.id.tvConfirm);
        // A non-member with a valid number gets the subscription dialog, and confirming it starts
        // PayActivity.
        assertEquals(PayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A registered stranger brings the add prompt; a number nobody registered, the 101 notice. */
    @Test
    public void memberLocatingAStrangerOrAnUnknownNumber() {
        String me = newUser();
        makeMember(me, login(me, PW));
        String stranger = newUser();
        MainActivity main = launchLoggedIn(me, PW);
        locate(main, stranger, true);
        waitForDialog("请先添加对方为好友才能定位");
        tapInDialog(R.id.tv_primary);
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddFriendActivity.class.getName(), add.getComponent().getClassName());
        // The prompt hands the stranger's number to AddFriendActivity under the phone extra.
        assertEquals(stranger, add.getStringExtra("phone"));

        // No account was registered for this number, so the member gets the install-and-register
        // dialog instead of the add prompt.
        locate(main, "13839999999", true);
        waitForDialog("请先让对方下载安装，并注册本APP软件");
    }
}

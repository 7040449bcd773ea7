/*
 * Tests the add-friend flow for members and non-members, each on freshly registered accounts. A
 * member reaches the follow-request form from the friend screen or the home screen. The sent
 * request is then confirmed by fetching the other account's request list from the backend. A
 * non-member is sent to PayActivity from both entry points. The form's checks are met one wrong
 * field at a time.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.mirivel.ojajd.ui.activity.AddFriendActivity;
import com.mirivel.ojajd.ui.activity.FriendActivity;
import com.mirivel.ojajd.ui.activity.PayActivity;
import com.mirivel.ojajd.ui.activity.ShareActivity;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;

/** Adding a friend, for members only. */
public class AddFriendTest extends HomeTestCase {

    /**
     * The form's title text, which the tests search for to tell whether the form is showing.
     */
    private static final String FORM = "发送关注请求";

    @Test
    public void memberSendsAFollowRequestFromTheFriendScreen() {
        // Numbers unique to this test, so no account left by another test on the shared backend
        // interferes.
        String me = "13823000001", other = "13823000002";
        register(me, PW);
        // login returns the token that makeMember is given for this account.
        makeMember(me, login(me, PW));
        register(other, PW);
        FriendActivity friends = openFriends(me);
        click(friends, R.id.btnAddFriend);
        // A notice comes first, and its primary button opens the form.
        click(shown("申请添加对方为好友"), R.id.tv_primary);
        View form = shown(FORM);
        type(form, R.id.etPhone, other);
        type(form, R.id.etName, "同事");
        click(form, R.id.tv_add);
        waitForToast("发送请求成功，对方同意后您将获取对方位置");
        // A sent request closes the form.
        assertNull(find(FORM));
        // Checked from the receiver's side with the receiver's token, so the list must include the
        // sender's number.
        JsonObject requests = call(API + "friend/request_list", "{}", login(other, PW));
        assertTrue(requests.get("data").toString().contains("\"userName\":\"" + me + "\""));
    }

    @Test
    public void nonMemberIsSentToPayment() {
        String me = "13823000011";
        register(me, PW);
        MainActivity main = launchLoggedIn(me, PW);
        // For a non-member, the home add button leads to payment instead of the notice.
        click(main, R.id.addContainer);
        follow(main, PayActivity.class);
        click(main, R.id.cvMoreFriend);
        FriendActivity friends = follow(main, FriendActivity.class);
        click(friends, R.id.btnAddFriend);
        // The friend screen's add button also leads to payment, and the form never opens.
        follow(friends, PayActivity.class);
        assertNull(find(FORM));
    }

    /** The home screen's add button: the notice, then the empty form. */
    @Test
    public void memberOpensTheFormFromHome() {
        String me = "13823000031";
        register(me, PW);
        makeMember(me, login(me, PW));
        MainActivity main = launchLoggedIn(me, PW);
        click(main, R.id.addContainer);
        click(shown("您正在申请添加好友"), R.id.tv_primary);
        follow(main, AddFriendActivity.class);
        assertEquals("", ((android.widget.TextView) shown(FORM).findViewById(R.id.etPhone)).getText().toString());
    }

    /** The form's checks in order; an unregistered number offers to share the app. */
    @Test
    public void formChecksAndNotInstalledSharesTheApp() {
        String me = "13823000021", stranger = "13823000022";
        register(me, PW);
        makeMember(me, login(me, PW));
        MainActivity main = launchLoggedIn(me, PW);
        // Starting with a number fills it into the phone field, as the form's text shows.
        AddFriendActivity.start(main, stranger);
        AddFriendActivity screen = follow(main, AddFriendActivity.class);
        View form = shown(FORM);
        assertTrue(text(form).contains(stranger));

        // Each step leaves only the field under test wrong.
        type(form, R.id.etPhone, "");
        click(form, R.id.tv_add);
        assertEquals("请输入手机号码", lastToast());
        // Ten digits fail the format check.
        type(form, R.id.etPhone, "1382300002");
        click(form, R.id.tv_add);
        assertEquals("请输入正确的手机号码", lastToast());
        type(form, R.id.etPhone, stranger);
        // A remark of only spaces counts as empty.
        type(form, R.id.etName, "  ");
        click(form, R.id.tv_add);
        assertEquals("请输入备注", lastToast());

        type(form, R.id.etName, "同学");
        click(form, R.id.tv_add);
        // A number with no account shows a hint inside the form instead of closing it.
        View notInstalled = form.findViewById(R.id.notInstall);
        waitFor("not installed hint", () -> notInstalled.getVisibility() == View.VISIBLE);
        assertNotNull(find(FORM));
        // The hint's send button opens the share screen.
        click(form, R.id.tvSend);
        follow(screen, ShareActivity.class);
    }
}

/*
 * Covers the home screen's friend strip: asking a friend for their position from a card, reloading
 * after a view rebuild, pull-to-refresh, loading the next page, and a refused ask.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;

/** The friend strip on the home screen. */
public class HomeFriendsTest extends HomeTestCase {

    /** Taps the position button on the friend card showing that number. */
    private static void tapFriend(RecyclerView strip, String phone) {
        // Only the attached child views are searched, so the card has to be laid out on screen; a
        // friend scrolled away fails with an AssertionError.
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (text(strip.getChildAt(i)).contains(phone)) {
                click(strip.getChildAt(i), R.id.btnLocation);
                return;
            }
        }
        throw new AssertionError(phone + " not on the strip");
    }

    @Test
    public void tapFriendAsksForTheirPosition() {
        String me = newUser();
        String friend = newUser();
        befriend(me, login(me, PW), friend);
        MainActivity main = launchLoggedIn(me, PW);
        RecyclerView strip = main.findViewById(R.id.recycler);
        waitFor("friend on the strip", () -> text(strip).contains(friend));
        tapFriend(strip, friend);
        waitForDialog("查看位置需征求好友同意");
        tapInDialog(R.id.tv_primary);
        waitForToast("已发送请求");
        // The ask has to reach the friend as a type 5 push that names me.
        assertEquals(me, push(friend, 5).get("friendUserName").getAsString());

        rebuildView(main);
        RecyclerView rebuilt = main.findViewById(R.id.recycler);
        waitFor("friend on the new view's strip", () -> text(rebuilt).contains(friend));
    }

    /**
     * The strip shows the first page, reloads it on a pull down and adds the next page on a pull
     * up. A friend who removed us refuses the ask.
     */
    @Test
    public void pullToRefreshLoadMoreAndRefusedAsk() {
        String me = newUser();
        String meToken = login(me, PW);
        String gone = newUser();
        String goneToken = befriend(me, meToken, gone);
        // last is reassigned inside the loop, so it is copied into the effectively final added
        // before the lambda at the end uses it.
        String last = null;
        for (int i = 0; i < 21; i++) {
            befriend(me, meToken, last = newUser());
        }
        MainActivity main = launchLoggedIn(me, PW);
        RecyclerView strip = main.findViewById(R.id.recycler);
        waitFor("first page", () -> text(strip).contains(gone));
        // There are 22 friends (gone plus 21), and the first page shows 20 of them, gone included.
        assertEquals(20, strip.getAdapter().getItemCount());

        call(API + "friend/delete_friend", "{\"otherUserName\":\"" + me + "\"}", goneToken);
        tapFriend(strip, gone);
        tapInDialog(R.id.tv_primary);
        waitForToast("对方不是您的好友");

        drag(main, 300);
        // The pull down (positive drag) reloads the first page from the server, which no longer
        // lists gone; 20 of the remaining 21 friends fill it.
        waitFor("page reloaded", () -> !text(strip).contains(gone));
        assertEquals(20, strip.getAdapter().getItemCount());
        drag(main, -300);
        // The pull up (negative drag) adds the one friend left over, giving 21 rows; the last
        // added friend shows up once row 20 is scrolled into view.
        waitFor("next page added", () -> strip.getAdapter().getItemCount() == 21);
        strip.scrollToPosition(20);
        String added = last;
        waitFor("last friend shown", () -> text(strip).contains(added));
    }
}

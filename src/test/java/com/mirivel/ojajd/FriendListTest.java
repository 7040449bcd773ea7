/*
 * Drives the friend list screen end to end against the backend, through helpers inherited from
 * HomeTestCase that register accounts, log in, make friends and call the API. Each test first
 * builds server state, then opens the screen, taps rows and dialog buttons, and checks both the
 * list and the server afterwards (pushes and API answers). row() finds a friend's row by scanning
 * the adapter's data rather than the views, so it also works for rows that are off screen.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirivel.ojajd.net.net.common.vo.UserVO;
import com.mirivel.ojajd.ui.activity.FriendActivity;
import com.mirivel.ojajd.ui.adapter.FriendAdapter;
import com.sjdxujy.zhaorenbao.R;

import org.junit.Test;

import java.util.List;

/** The friend list screen opened from the home screen's "more" card. */
public class FriendListTest extends HomeTestCase {

    @Test
    public void pagesAsksForPositionAndDeletesAFriend() throws Exception {
        String me = "13841000000";
        register(me, PW);
        String myToken = login(me, PW);
        // The first nine digits of me plus 11 to 31 give 21 friends, 13841000011 to 13841000031:
        // one more than the 20 rows the first page is expected to hold.
        for (int i = 1; i <= 21; i++) {
            register(me.substring(0, 9) + (10 + i), PW);
            befriend(me, myToken, me.substring(0, 9) + (10 + i));
        }
        FriendActivity friends = openFriends(me);
        RecyclerView list = friends.findViewById(R.id.recycler);
        // The first load stops at 20 of the 21 friends. Scrolling to the last loaded row (19) and
        // dragging up (negative distance) asks for the next page, which brings the count to 21.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 20);
        assertEquals("继续添加关注的人", ((TextView) friends.findViewById(R.id.tvAdd)).getText().toString());
        list.scrollToPosition(19);
        drag(friends, -300);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 21);

        String first = "13841000011";
        click(row(list, first), R.id.btnLocation);
        waitForDialog("是否发送请求信息");
        tapInDialog(R.id.tv_primary);
        waitForToast("已发送请求");
        // The position request has to reach the friend as a type 5 push that names me as the
        // requester.
        assertEquals(me, push(first, 5).get("friendUserName").getAsString());

        String last = "13841000031";
        click(row(list, last), R.id.delete);
        waitForDialog("是否将好友从列表中删除");
        tapInDialog(R.id.tv_primary);
        waitForToast("删除好友成功！");
        // After 13841000031 is removed the list reloads, and 20 friends remain.
        waitFor("list reloaded", () -> list.getAdapter().getItemCount() == 20);
        // The deletion is also checked on the server, with a fresh login token, by asserting code
        // 0 from is_not_friend for the removed number.
        assertEquals(0, call(API + "friend/is_not_friend", "{\"otherUserName\":\"" + last + "\"}", login(me, PW))
                .get("code").getAsInt());

        // The rebuilt view has its own RecyclerView, which has to load the list again; the old
        // list reference is not used after this.
        rebuildView(friends);
        RecyclerView rebuilt = friends.findViewById(R.id.recycler);
        waitFor("the new view's list", () -> rebuilt.getAdapter().getItemCount() == 20);
        // the user leaves before the friend's sharing is known
        whileTheBackendWaits(() -> {
            click(row(rebuilt, first), R.id.btnLocation);
            close(friends);
        });
    }

    @Test
    public void followsRequestEventsAndShowsWhatIsRefused() {
        String me = "13841000100";
        String friend = "13841000101";
        register(me, PW);
        register(friend, PW);
        FriendActivity friends = openFriends(me);
        RecyclerView list = friends.findViewById(R.id.recycler);
        TextView tip = friends.findViewById(R.id.tvAdd);
        waitFor("empty list", () -> "还未添加任何好友".equals(tip.getText().toString()));

        call(API + "friend/request_friend", "{\"otherUserName\":\"" + friend + "\"}", login(me, PW));
        String token = login(friend, PW);
        long id = call(API + "friend/request_list", "{\"pageIndex\":0}", token).getAsJsonObject("data")
                .getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsLong();
        call(API + "friend/process_request", "{\"requestId\":" + id + ",\"accept\":true}", token);
        waitForDialog("你的关注请求已被(" + friend + ")通过");
        waitFor("list reloaded", () -> list.getAdapter().getItemCount() == 1);

        // With the friend's sharing off, tapping position shows the refusal dialog and no type 5
        // push is sent. The check runs on the JSON text of the friend's pushes, so the quotes are
        // escaped.
        call(API + "location/set_sharing_my_location", "{\"share\":false}", token);
        click(row(list, friend), R.id.btnLocation);
        waitForDialog("该好友关闭了开放位置");
        assertFalse(pushes(friend).toString().contains("sendType\\\":5"));

        // The friend has already removed me on the server. My own delete is refused, and the local
        // list keeps its one row until a pull down (positive drag) refreshes it to empty and
        // brings back the empty tip.
        call(API + "friend/delete_friend", "{\"otherUserName\":\"" + me + "\"}", token);
        click(row(list, friend), R.id.delete);
        tapInDialog(R.id.tv_primary);
        waitForToast("对方不是您的好友");
        assertEquals(1, list.getAdapter().getItemCount());
        drag(friends, 300);
        waitFor("list refreshed", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("还未添加任何好友", tip.getText().toString());
    }

    /**
     * Searches the adapter's users rather than the child views, because the wanted row may not be
     * laid out yet. It scrolls there and idles so the holder gets bound before
     * findViewHolderForAdapterPosition is read, then checks that the row shows the number. A
     * number that is not listed fails with an AssertionError.
     */
    private static View row(RecyclerView list, String phone) {
        List<UserVO> users = ((FriendAdapter) list.getAdapter()).getUsers();
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUserName().equals(phone)) {
                list.scrollToPosition(i);
                idle();
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                assertTrue(text(row).contains(phone));
                return row;
            }
        }
        throw new AssertionError(phone + " not listed");
    }
}

/*
 * A RecyclerView built on a started AboutActivity gives the adapters a context and a parent, and
 * the rows are parsed from JSON with the app's Gson. row renders a single position at a time. The
 * counts show that each friend adapter adds one row to the two users: the header adapter puts its
 * extra row at position 0, and the footer adapter puts it after the users.
 */
package com.mirivel.ojajd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.mirivel.ojajd.bean.JPushBean;
import com.mirivel.ojajd.json.GsonUtils;
import com.mirivel.ojajd.net.net.common.vo.UserVO;
import com.mirivel.ojajd.ui.activity.AboutActivity;
import com.mirivel.ojajd.ui.adapter.FriendFooterAdapter;
import com.mirivel.ojajd.ui.adapter.FriendHeaderAdapter;
import com.mirivel.ojajd.ui.adapter.FriendRequestMessageAdapter;

import org.junit.Test;

import java.util.List;

/** The list adapters that no screen uses yet: each shows every row it is handed, beside its header or footer. */
public class AdaptersTest extends AppTestCase {

    private static String row(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, RecyclerView list, int position) {
        // Creates the holder with the position's own view type, so header and footer positions get
        // their own layout, as RecyclerView itself would.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return text(holder.itemView);
    }

    @Test
    public void friendAndRequestRowsSitBesideHeaderAndFooter() {
        // The activity supplies a themed context for inflating the rows.
        AboutActivity activity = start(AboutActivity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<UserVO> users = GsonUtils.getGson().fromJson("[{\"userName\":\"13860000001\",\"friendRemark\":\"甲\"},"
                + "{\"userName\":\"13860000002\",\"friendRemark\":\"乙\"}]", new TypeToken<List<UserVO>>() {}.getType());

        FriendHeaderAdapter header = new FriendHeaderAdapter(activity, users, null);
        assertEquals(3, header.getItemCount());
        // The header adapter shifts users down by one: position 1 is the first user, and its row
        // shows only the remark.
        assertEquals("甲\n", row(header, list, 1));
        assertEquals("乙\n", row(header, list, 2));

        FriendFooterAdapter footer = new FriendFooterAdapter(activity, users, null);
        assertEquals(3, footer.getItemCount());
        // The footer adapter keeps users at positions 0 and 1; this row shows the remark and then
        // the number, with more text after.
        assertTrue(row(footer, list, 1).startsWith("乙\n13860000002\n"));

        // A single pending request, so its row names the requester.
        List<JPushBean> requests = GsonUtils.getGson().fromJson("[{\"userName\":\"13860000003\",\"createTime\":\"0\","
                + "\"requestStatus\":\"PENDING\"}]", new TypeToken<List<JPushBean>>() {}.getType());
        FriendRequestMessageAdapter messages = new FriendRequestMessageAdapter(activity, requests, null);
        assertEquals(1, messages.getItemCount());
        assertTrue(row(messages, list, 0).contains("13860000003 请求关注你\n"));
    }
}

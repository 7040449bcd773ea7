/*
 * Lists friends under a header row at position 0. Position 0 gets view type 1 and the header
 * layout, and every later position p shows the friend at list index p - 1. onCreateViewHolder
 * records the header view in a field before building the holder, and the holder checks it to
 * decide which click target to wire. Tapping the header calls the listener if one was set.
 */
package com.mirivel.ojajd.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirivel.ojajd.net.net.common.vo.UserVO;
import com.sjdxujy.zhaorenbao.R;

import java.util.List;

public class FriendHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * The last header view inflated; the holder constructor compares against it.
     */
    private View headerView;

    private List<UserVO> users;

    private OnHeaderClickListener listener;

    public FriendHeaderAdapter(Activity activity, List<UserVO> users, OnHeaderClickListener listener) {
        this.activity = activity;
        this.users = users;
        this.listener = listener;
    }

    private void notifyHeaderClick() {
        if (listener != null) {
            listener.onHeaderClick();
        }
    }

    @Override
    public int getItemCount() {
        // The header row comes on top of the friends; a null or empty list shows no rows, header
        // included.
        return users == null || users.isEmpty() ? 0 : users.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            // 正常的好友
            ViewHolder viewHolder = (ViewHolder) holder;

            // For 2 users the count is 3; position 1 shows user 0 and position 2 shows user 1.
            UserVO userVO = users.get(position - 1);

            // A friend without a remark shows an empty name.
            viewHolder.nameView.setText(TextUtils.isEmpty(userVO.getFriendRemark()) ? "" : userVO.getFriendRemark());

            // Stores the adapter position, which is one past the list index; clicks subtract one
            // again.
            viewHolder.position = position;
        } else if (type == 1) {
            // header
            ViewHolder viewHolder = (ViewHolder) holder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 1) {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_friend_header, parent, false);
            // Set before the holder is built so that its constructor recognises the header.
            headerView = itemView;
        } else {
            itemView = LayoutInflater.from(activity).inflate(R.layout.item_header_friend_data, parent, false);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // 第一项是header(1)，其余是正常的好友(0)
        switch (position) {
            case 0:
                // The header stays at the top whatever the list holds.
                return 1;
            default:
                return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout itemRoot;
        private LinearLayout headerRoot;
        private TextView nameView;

        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            // Header holders wire only the header root; friend holders wire only the row root.
            if (headerView == itemView) {
                headerRoot = itemView.findViewById(R.id.itemHeaderRoot);
                headerRoot.setOnClickListener(this);
            } else {
                nameView = itemView.findViewById(R.id.tvName);
                itemRoot = itemView.findViewById(R.id.clItemRoot);
                itemRoot.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clItemRoot:
                    UserVO userVO = users.get(position - 1);
                    break;
                case R.id.itemHeaderRoot:
                    // Null-safe; with no listener the tap is ignored.
                    notifyHeaderClick();
                    break;
            }
        }
    }

    public interface OnHeaderClickListener {
        void onHeaderClick();
    }
}

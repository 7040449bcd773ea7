/*
 * Lists friends with one extra footer row at the end. The item count is the list size plus one,
 * and the last position gets view type 1, which inflates the footer layout. onCreateViewHolder
 * records the footer view in a field just before building the holder, and the holder compares its
 * view with that field to decide which click target to wire. Tapping a friend row opens
 * LocationActivity with the row's phone and name; tapping the footer calls the listener if one was
 * given.
 */
package com.mirivel.ojajd.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirivel.ojajd.net.net.common.vo.UserVO;
import com.mirivel.ojajd.ui.activity.LocationActivity;
import com.sjdxujy.zhaorenbao.R;

import java.util.List;

public class FriendFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Holds only the last footer view inflated; the holder constructor uses it to tell the footer
     * from friend rows.
     */
    private View footerView;

    private List<UserVO> users;

    private OnFooterClickListener listener;

    public FriendFooterAdapter(Context context, List<UserVO> users, OnFooterClickListener listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    private void notifyFooterClick() {
        if (listener != null) {
            listener.onFooterClick();
        }
    }

    @Override
    public int getItemCount() {
        // With 3 users the count is 4; with a null list it is 1, the footer alone.
        return users != null ? users.size() + 1 : 1;
    }

    /**
     * 最后一项为footer
     */
    @Override
    public int getItemViewType(int position) {
        // For 3 users, positions 0 to 2 are friends (type 0) and position 3 is the footer (type
        // 1).
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row has nothing to bind.
        if (getItemViewType(position) == 0) {
            ViewHolder viewHolder = (ViewHolder) holder;

            UserVO userVO = users.get(position);

            // A friend without a remark gets a placeholder name shown in grey.
            viewHolder.nameView.setText(TextUtils.isEmpty(userVO.getFriendRemark()) ? "还未命名" : userVO.getFriendRemark());
            int textColor = userVO.getFriendRemark() == null || "".equals(userVO.getFriendRemark())
                    ? context.getResources().getColor(R.color.dark_gray)
                    : context.getResources().getColor(R.color.black);
            viewHolder.nameView.setTextColor(textColor);
            viewHolder.phoneView.setText(userVO.getUserName());

            viewHolder.position = position;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_friend_footer, parent, false);
            // Must be set before the ViewHolder is built on the next line, since its constructor
            // checks this field.
            footerView = itemView;
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);
        }

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ConstraintLayout itemRoot;
        private TextView nameView;
        private TextView phoneView;

        private View footerItem;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            // Footer holders wire only the footer item; friend holders wire the whole row root.
            if (footerView == itemView) {
                footerItem = itemView.findViewById(R.id.footer_item);
                footerItem.setOnClickListener(this);
            } else {
                nameView = itemView.findViewById(R.id.tvName);
                phoneView = itemView.findViewById(R.id.tvPhone);
                itemRoot = itemView.findViewById(R.id.clItemRoot);
                itemRoot.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clItemRoot:
                    // The name passed is the shown text, so a friend without a remark sends the
                    // placeholder string.
                    LocationActivity.start(context, phoneView.getText().toString().trim(), nameView.getText().toString());
                    break;
                case R.id.footer_item:
                    // Null-safe; without a listener the tap does nothing.
                    notifyFooterClick();
                    break;
            }
        }
    }

    public interface OnFooterClickListener {
        void onFooterClick();
    }
}

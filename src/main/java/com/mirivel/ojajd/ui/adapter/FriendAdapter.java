/*
 * Shows a list of friends, each row with the friend's remark or a placeholder, the phone number,
 * and location and delete buttons. setUsers swaps in a new list and redraws every row.
 * onBindViewHolder stores each row's position in its holder, and the holder's click handler passes
 * that position and the shown phone text to the listener. The listener must be set before any
 * button is tapped, since onClick calls it without a null check.
 */
package com.mirivel.ojajd.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirivel.ojajd.net.net.common.vo.UserVO;
import com.sjdxujy.zhaorenbao.R;

import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<UserVO> users;

    private OnFriendActionListener listener;

    public FriendAdapter(Context context) {
        this.context = context;
    }

    public List<UserVO> getUsers() {
        return users;
    }

    /**
     * Stores the caller's list reference and returns this so calls can be chained.
     */
    public FriendAdapter setUsers(List<UserVO> users) {
        this.users = users;
        FriendAdapter.this.notifyDataSetChanged();
        return this;
    }

    public void setListener(OnFriendActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        UserVO userVO = users.get(position);

        viewHolder.nameView.setText(TextUtils.isEmpty(userVO.getFriendRemark()) ? "无备注" : userVO.getFriendRemark());
        // Same test as the TextUtils.isEmpty call above, so placeholder rows are grey and named
        // rows are black.
        int textColor = userVO.getFriendRemark() == null || "".equals(userVO.getFriendRemark())
                ? context.getResources().getColor(R.color.dark_gray)
                : context.getResources().getColor(R.color.black);
        viewHolder.nameView.setTextColor(textColor);
        viewHolder.phoneView.setText(userVO.getUserName());

        // Clicks read this field rather than asking the holder for its adapter position, so it
        // holds the index from the last bind.
        viewHolder.position = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private TextView phoneView;
        private View locationButton;
        private View deleteButton;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            phoneView = itemView.findViewById(R.id.tvPhone);
            locationButton = itemView.findViewById(R.id.btnLocation);
            deleteButton = itemView.findViewById(R.id.delete);

            locationButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnLocation:
                    // The phone comes from the row's text, trimmed, which is the bound user name.
                    listener.onLocationClick(position, phoneView.getText().toString().trim());
                    break;
                case R.id.delete:
                    listener.onDeleteClick(position, phoneView.getText().toString().trim());
                    break;
            }
        }
    }

    /**
     * Both callbacks receive the row index and the phone string shown in that row.
     */
    public interface OnFriendActionListener {
        void onLocationClick(int position, String phone);
        void onDeleteClick(int position, String phone);
    }
}

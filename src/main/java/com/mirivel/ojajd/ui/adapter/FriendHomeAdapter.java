/*
 * Shows friends on the home page as cards, each with the remark or a placeholder, the phone number
 * and a location button. setUsers swaps in a new list and redraws everything. Each card is sized
 * to half the screen width when it is created. Only the location button is clickable. It passes
 * the stored position and the shown phone to the listener, which must be set beforehand since no
 * null check is made.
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
import com.mirivel.ojajd.util.ScreenUtils;
import com.sjdxujy.zhaorenbao.R;

import java.util.List;

/**
 * 主页上使用手机号码进行显示信息和位置信息
 */
public class FriendHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<UserVO> users;

    private OnHomeItemClickListener listener;

    public FriendHomeAdapter(Context context) {
        this.context = context;
    }

    public List<UserVO> getUsers() {
        return users;
    }

    /**
     * Keeps the caller's list and returns this for chaining.
     */
    public FriendHomeAdapter setUsers(List<UserVO> users) {
        this.users = users;
        FriendHomeAdapter.this.notifyDataSetChanged();
        return this;
    }

    public void setListener(OnHomeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing.
        return users == null ? 0 : users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        UserVO userVO = users.get(position);

        viewHolder.nameView.setText(TextUtils.isEmpty(userVO.getFriendRemark()) ? "无备注" : userVO.getFriendRemark());
        // Grey for an empty remark, matching the placeholder text; black otherwise.
        int textColor = userVO.getFriendRemark() == null || "".equals(userVO.getFriendRemark())
                ? context.getResources().getColor(R.color.dark_gray)
                : context.getResources().getColor(R.color.black);
        viewHolder.nameView.setTextColor(textColor);
        viewHolder.phoneView.setText(userVO.getUserName());

        viewHolder.position = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_friend_home, parent, false);

        // Inflating with the RecyclerView as the parent gives RecyclerView.LayoutParams, so the
        // cast holds.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // On a 1080-pixel-wide screen each card is 540 pixels wide, so two fit side by side.
        // Integer division drops any odd pixel.
        layoutParams.width = ScreenUtils.getScreenWidth(context) / 2;
        itemView.setLayoutParams(layoutParams);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameView;
        private TextView phoneView;
        private View locationButton;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            phoneView = itemView.findViewById(R.id.tvPhone);
            locationButton = itemView.findViewById(R.id.btnLocation);

            locationButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnLocation:
                    // The position comes from the last bind and the phone from the row's trimmed
                    // text.
                    listener.onLocationClick(position, phoneView.getText().toString().trim());
                    break;
            }
        }
    }

    public interface OnHomeItemClickListener {
        void onLocationClick(int position, String phone);
    }
}

/*
 * Lists friend requests, each showing who asked, when, and the request's status. The list
 * reference passed to the constructor is used directly. Only pending requests show the click icon
 * and react to taps. A tap looks the request up again by the position stored at bind time and
 * forwards it to the listener. Every request must have a non-null status, since its description is
 * read during bind.
 */
package com.mirivel.ojajd.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirivel.ojajd.bean.FriendRequestStatusEnum;
import com.mirivel.ojajd.bean.JPushBean;
import com.mirivel.ojajd.util.DateUtils;
import com.sjdxujy.zhaorenbao.R;

import java.util.List;

/**
 * 好友请求的Adapter
 */
public class FriendRequestMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<JPushBean> requests;

    private OnRequestClickListener listener;

    public FriendRequestMessageAdapter(Context context, List<JPushBean> requests, OnRequestClickListener listener) {
        this.context = context;
        this.requests = requests;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return requests == null ? 0 : requests.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        JPushBean jPushBean = requests.get(position);

        // The sender's user name followed by the fixed request text.
        viewHolder.contentView.setText(jPushBean.getUserName() + " 请求关注你");
        viewHolder.dateView.setText(DateUtils.formatTime(jPushBean.getCreateTime()));
        viewHolder.statusView.setText(jPushBean.getRequestStatus().getDesc());
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not they
        // are pending.
        viewHolder.clickIcon.setVisibility(jPushBean.getRequestStatus() == FriendRequestStatusEnum.PENDING ? View.VISIBLE : View.INVISIBLE);

        viewHolder.position = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_firend_request, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout itemRoot;
        private TextView contentView;
        private TextView dateView;
        private TextView statusView;
        private View clickIcon;

        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tvContent);
            dateView = itemView.findViewById(R.id.tvDate);
            statusView = itemView.findViewById(R.id.tvStatus);
            itemRoot = itemView.findViewById(R.id.itemRoot);
            clickIcon = itemView.findViewById(R.id.ivClick);
            itemRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.itemRoot:
                    // The list is read at click time, so the status checked is the one held by the
                    // request now.
                    JPushBean request = requests.get(position);
                    // Non-pending requests are ignored, matching their hidden icon.
                    if (request.getRequestStatus() != FriendRequestStatusEnum.PENDING) {
                        break;
                    }
                    // The listener is called without a null check, so it must be supplied in the
                    // constructor.
                    listener.onRequestClick(request);
                    break;
            }
        }
    }

    public interface OnRequestClickListener {
        void onRequestClick(JPushBean bean);
    }
}

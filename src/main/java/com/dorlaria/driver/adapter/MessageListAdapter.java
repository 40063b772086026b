/*
 * Lists messages of one category in a RecyclerView: the category code given to the constructor
 * picks a single icon for all rows, while each entry supplies its title, time, content and read
 * flag. Rows are inflated from item_message_list and bound through ViewHolder. A tap on a row's
 * container reports its adapter position to the listener.
 */
package com.dorlaria.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.R;
import com.dorlaria.driver.bean.MessageList2ActivityBean;
import com.dorlaria.driver.utils.OnItemClickListener;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    List<?> mList;
    Context mContext;
    /**
     * Category code, fixed for the adapter's life; it must not be null, because switching on a
     * null String throws NullPointerException.
     */
    String mtype;

    public MessageListAdapter(List<?> mList, Context mContext, String type) {
        this.mList = mList;
        this.mContext = mContext;
        this.mtype=type;
    }

    @Override
    public MessageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_list, parent, false);
        return new MessageListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MessageListAdapter.ViewHolder holder, final int position) {
        MessageList2ActivityBean.DataBean.ListBean listBean = (MessageList2ActivityBean.DataBean.ListBean) mList.get(position);
        // Only codes 1, 2 and 9 set an icon; any other code leaves whatever image the holder
        // already shows, from the layout or from an earlier bind of a recycled row.
        switch (mtype) {
            case "1":
                //系統
                holder.itemMesImg.setImageResource(R.mipmap.xitong_2);
                break;
            case "2":
                //運輸
                holder.itemMesImg.setImageResource(R.mipmap.yunshu_2);
                break;
            case "9":
                //其他
                holder.itemMesImg.setImageResource(R.mipmap.qita_2);
                break;
        }
        // Read flag "1" hides the unread marker with INVISIBLE, so the row keeps its layout; any
        // other value, null included, shows it, since "1".equals(null) is false.
        if ("1".equals(listBean.getIsRead())) {
            holder.tvMsgState.setVisibility(View.INVISIBLE);
        } else {
            holder.tvMsgState.setVisibility(View.VISIBLE);
        }
        holder.tvMessageType.setText(listBean.getTitle());
        holder.tvMessageTime.setText(listBean.getCreateTime());
        holder.tvMessageContext.setText(listBean.getContent());
        holder.itemLlMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the first tap; position is fixed when the row
                // was bound.
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_mes_img)
        ImageView itemMesImg;
        @BindView(R.id.tv_msg_state)
        TextView tvMsgState;
        @BindView(R.id.tv_message_type)
        TextView tvMessageType;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_message_context)
        TextView tvMessageContext;
        @BindView(R.id.item_ll_message)
        LinearLayout itemLlMessage;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

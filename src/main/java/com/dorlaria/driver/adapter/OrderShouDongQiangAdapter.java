/*
 * Lists orders, each with a button to grab or queue for it, and switches what a row shows on
 * takeType. onBindViewHolder casts each element to OrderShouDongActivityBean2.DataBean.ListBean
 * and writes a route title. For takeType "2" it fills the order details and a grab/cancel button.
 * For "1" it hides the details block, shows line order and length, and offers a queue/cancel
 * button. Button taps go, with the bound position, to the listener set through
 * setOnItemClickListener.
 */
package com.dorlaria.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.R;
import com.dorlaria.driver.bean.OrderShouDongActivityBean2;
import com.dorlaria.driver.utils.OnItemClickListener;
import com.dorlaria.driver.utils.Stringutils;

import java.util.List;

public class OrderShouDongQiangAdapter extends RecyclerView.Adapter<com.dorlaria.driver.adapter.OrderShouDongQiangAdapter.ViewHolder> {

    /**
     * Elements must be OrderShouDongActivityBean2.DataBean.ListBean. The wildcard lets any list
     * in, but any other element fails with ClassCastException on bind.
     */
    List<?> mList;
    Context mContext;
    /**
     * Row mode, set only in the constructor. It is "2" or "1"; any other value leaves the detail
     * texts and button as a reused holder last had them.
     */
    private String takeType;

    public OrderShouDongQiangAdapter(List<?> list, Context context, String takeType) {
        this.mList = list;
        this.mContext = context;
        this.takeType = takeType;
    }

    @NonNull
    @Override
    public com.dorlaria.driver.adapter.OrderShouDongQiangAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_shoudongqiang_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final OrderShouDongActivityBean2.DataBean.ListBean shouDongActivityBean = (OrderShouDongActivityBean2.DataBean.ListBean) mList.get(position);

        holder.tvOrderTitle.setText(shouDongActivityBean.getStartCityName() + "  " + shouDongActivityBean.getStartCountyName() + " → "
                + shouDongActivityBean.getEndCityName() + "  " + shouDongActivityBean.getEndCountyName());
        if ("2".equals(takeType)) {
            holder.llShoudong.setVisibility(View.VISIBLE);
            holder.tvOrderZhuangtai.setText(shouDongActivityBean.getWaybillAttr());
            holder.tvOrderGoodsName.setText(shouDongActivityBean.getGoodsName());
            holder.tvOrderJihuaName.setText("计划名称：" + shouDongActivityBean.getPlanName());
            holder.tvOrderTimeStart.setText("承运时间：" + shouDongActivityBean.getDeadlineTime());
            holder.tvOrderTimeEnd.setText("发单时间：" + shouDongActivityBean.getPublishTime());
            // inOrder "1" means already in, so the button offers to cancel; any other value,
            // empty included, offers to join.
            if (Stringutils.isnonull(shouDongActivityBean.getInOrder())) {
                // Every branch sets text, colour and background together, so a reused holder never
                // keeps the styling of another row's state.
                if ("1".equals(shouDongActivityBean.getInOrder())) {
                    holder.btnTvAction.setText("取消\n抢单");
                    holder.btnTvAction.setTextColor(mContext.getResources().getColor(R.color.color22));
                    holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.quxiaojiedan));
                } else {
                    holder.btnTvAction.setText("抢单");
                    holder.btnTvAction.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.qiangdan));
                }
            } else {
                holder.btnTvAction.setText("抢单");
                holder.btnTvAction.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.qiangdan));
            }

        } else if ("1".equals(takeType)) {

            // In this mode only the title and the two top fields carry data, and the plan and time
            // lines are hidden with their block.
            holder.llShoudong.setVisibility(View.GONE);
            // Appending "" makes a string. If getLineOrder returns an int, setText(int) would
            // otherwise treat it as a string resource id.
            holder.tvOrderZhuangtai.setText(shouDongActivityBean.getLineOrder() + "");
            holder.tvOrderGoodsName.setText(shouDongActivityBean.getLineLength() + "");

            if (Stringutils.isnonull(shouDongActivityBean.getInOrder())) {
                if ("1".equals(shouDongActivityBean.getInOrder())) {
                    holder.btnTvAction.setText("取消\n排队");
                    holder.btnTvAction.setTextColor(mContext.getResources().getColor(R.color.color22));
                    holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.quxiaojiedan));
                } else {
                    holder.btnTvAction.setText("排队");
                    holder.btnTvAction.setTextColor(mContext.getResources().getColor(R.color.white));
                    // Queue mode uses the jiedan background, while grabbing in mode "2" uses
                    // qiangdan.
                    holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.jiedan));
                }
            } else {
                holder.btnTvAction.setText("排队");
                holder.btnTvAction.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.jiedan));
            }

        }

        // A new listener replaces the old one on each bind. The position it captures is the
        // bind-time value until the row is bound again.
        holder.btnTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before any tap, because the
                // listener is called without a null check.
                onItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the caller must notify the adapter after changing it.
        return mList.size();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_title)
        TextView tvOrderTitle;
        @BindView(R.id.tv_order_zhuangtai)
        TextView tvOrderZhuangtai;
        @BindView(R.id.tv_order_goods_name)
        TextView tvOrderGoodsName;
        @BindView(R.id.tv_order_jihua_name)
        TextView tvOrderJihuaName;
        @BindView(R.id.tv_order_time_start)
        TextView tvOrderTimeStart;
        @BindView(R.id.tv_order_time_end)
        TextView tvOrderTimeEnd;
        @BindView(R.id.ll_shoudong)
        LinearLayout llShoudong;
        @BindView(R.id.btn_tv_action)
        TextView btnTvAction;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the nine @BindView fields, and none of them can be used before this returns.
            ButterKnife.bind(this, itemView);
        }
    }
}

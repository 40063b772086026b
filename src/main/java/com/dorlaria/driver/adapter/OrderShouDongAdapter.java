/*
 * Lists route orders in a RecyclerView, each row showing the route, two order values, an action
 * button styled by the entry's inOrder code and a nested list of the entry's plans.
 * onBindViewHolder reads the entry at that position, picks the button style, then builds a fresh
 * OrderShouDongItemAdapter for the inner RecyclerView. Only the action button reports taps,
 * passing the row's adapter position to the listener set through setOnItemClickListener.
 */
package com.dorlaria.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.R;
import com.dorlaria.driver.bean.OrderShouDongActivityBean2;
import com.dorlaria.driver.utils.OnItemClickListener;
import com.dorlaria.driver.utils.Stringutils;

import java.util.List;

public class OrderShouDongAdapter extends RecyclerView.Adapter<OrderShouDongAdapter.ViewHolder> {
    /**
     * Entries must be OrderShouDongActivityBean2.DataBean.ListBean, since onBindViewHolder casts
     * each one to that type.
     */
    List<?> mList;
    Context mContext;
    private String takeType;
    OrderShouDongItemAdapter qrdershoudongitemadapter;

    public OrderShouDongAdapter(List<?> mList, Context mContext, String takeType) {
        this.mList = mList;
        this.mContext = mContext;
        this.takeType=takeType;

    }

    @Override
    public OrderShouDongAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_shoudong_list, parent, false);
        return new OrderShouDongAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderShouDongAdapter.ViewHolder holder, final int position) {
        OrderShouDongActivityBean2.DataBean.ListBean listBean = (OrderShouDongActivityBean2.DataBean.ListBean) mList.get(position);
        // Start and end are each city plus county with two spaces between: A, B, C, D give "A  B →
        // C  D".
        holder.tvOrderTitle.setText(listBean.getStartCityName()+"  "+listBean.getStartCountyName() + " → " + listBean.getEndCityName()+"  "+listBean.getEndCountyName());
        // llShoudong is hidden on every bind, whatever the entry holds.
        holder.llShoudong.setVisibility(View.GONE);
        // The empty-string prefix turns the value into text whatever its type: 12 becomes "12",
        // and a null reference becomes "null".
        holder.tvOrderZhuangtai.setText(""+listBean.getLineOrder());
        holder.tvOrderGoodsName.setText(""+listBean.getLineLength());
        if(Stringutils.isnonull(listBean.getInOrder())){
            // inOrder "1" gives the cancel style, "2" gives in transport, and any other value,
            // empty included, gives accept. Each branch sets text, colour and background
            // together, so a recycled row never mixes styles.
            if("1".equals(listBean.getInOrder())){
                holder.btnTvAction.setText("取消\n接单");
                holder.btnTvAction.setTextColor(mContext.getResources().getColor(R.color.color22));
                holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.quxiaojiedan));
            }
            else if("2".equals(listBean.getInOrder())){
                holder.btnTvAction.setText("运输中");
                holder.btnTvAction.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.jiedan));
            }
            else{
                holder.btnTvAction.setText("接单");
                holder.btnTvAction.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.jiedan));
            }
        } else {
            // When the Stringutils.isnonull check fails, the button takes the same accept style as
            // the inner else branch.
            holder.btnTvAction.setText("接单");
            holder.btnTvAction.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.jiedan));
        }
        // A new item adapter and layout manager are made on every bind, so a recycled row never
        // keeps the plans of the entry it showed before.
        OrderShouDongItemAdapter itemAdapter = new OrderShouDongItemAdapter(listBean.getPlans(), mContext);

        holder.rv_shoudongjiedan.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off for the inner list, so it takes no part in nested
        // scrolling with its parents.
        holder.rv_shoudongjiedan.setNestedScrollingEnabled(false);
        holder.rv_shoudongjiedan.setAdapter(itemAdapter);

        holder.btnTvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the action button is clickable here; position is the value captured at bind
                // time, and the listener must be set first.
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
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
        @BindView(R.id.rv_shoudongjiedan)
        RecyclerView rv_shoudongjiedan;
        @BindView(R.id.btn_tv_action)
        TextView btnTvAction;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View v) {
            super(v);
            // Binds the @BindView fields through OrderShouDongAdapter$ViewHolder_ViewBinding,
            // looking each id up under itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



}

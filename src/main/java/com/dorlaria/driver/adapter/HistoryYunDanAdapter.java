/*
 * Shows waybills in a RecyclerView: each row is inflated from item_history_yundan_list, its view
 * fields are bound in ViewHolder, and onBindViewHolder fills them from the list entry at that
 * position. A tap on a row goes to the listener set through setOnItemClickListener, together with
 * the row's adapter position.
 */
package com.dorlaria.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.R;
import com.dorlaria.driver.bean.HistoryYunDanActivityBean;
import com.dorlaria.driver.utils.OnItemClickListener;

import java.util.List;

public class HistoryYunDanAdapter extends RecyclerView.Adapter<HistoryYunDanAdapter.ViewHolder> {
    /**
     * Held as List<?>, but onBindViewHolder casts each entry to
     * HistoryYunDanActivityBean.DataBean.ListBean, so every element must be of that type.
     */
    List<?> mList;
    Context mContext;

    public HistoryYunDanAdapter(List<?> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public HistoryYunDanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_yundan_list, parent, false);
        return new HistoryYunDanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HistoryYunDanAdapter.ViewHolder holder, final int position) {
        HistoryYunDanActivityBean.DataBean.ListBean listBean = (HistoryYunDanActivityBean.DataBean.ListBean) mList.get(position);
        holder.tvOrderCode.setText("运单号："+listBean.getWaybillNo());
        // Every row gets the same status text, whatever the entry holds.
        holder.tvOrderType.setText("已完成>");
        holder.tvOrderTime.setText(listBean.getWaybillcreateTime());
        // City and county are joined with no separator: city A and county B show as AB.
        holder.tvOrderFa.setText(listBean.getStartCityName()+listBean.getStartCountyName());
        holder.tvOrderShou.setText(listBean.getEndCityName()+listBean.getEndCountyName());

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; the listener must be set before any
                // row is tapped.
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_fa)
        TextView tvOrderFa;
        @BindView(R.id.tv_order_shou)
        TextView tvOrderShou;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public ViewHolder(View v) {
            super(v);
            // Fills the @BindView fields through HistoryYunDanAdapter$ViewHolder_ViewBinding,
            // which looks each id up under itemView.
            ButterKnife.bind(this, itemView);
        }
    }
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

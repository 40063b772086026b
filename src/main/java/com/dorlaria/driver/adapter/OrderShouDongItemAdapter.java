/*
 * Shows a list of plan rows in a RecyclerView, where each row is a map from string keys to values.
 * onCreateViewHolder inflates one row layout per holder, and ButterKnife fills the holder's
 * TextViews. onBindViewHolder then writes six labelled lines from the map at the given position.
 * The list and context are kept by reference rather than copied, so a changed list shows only
 * after the adapter is notified.
 */
package com.dorlaria.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.R;
import com.dorlaria.driver.utils.OnItemClickListener;

import java.util.List;
import java.util.Map;

public class OrderShouDongItemAdapter extends RecyclerView.Adapter<com.dorlaria.driver.adapter.OrderShouDongItemAdapter.ViewHolder> {

    /**
     * Rows to show, read on each bind and by getItemCount.
     */
    List<Map<String, Object>> mList;
    Context mContext;

    public OrderShouDongItemAdapter(List<Map<String, Object>> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public com.dorlaria.driver.adapter.OrderShouDongItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_shoudongitem_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Every key read below except goodsProperties must be present with a non-null value,
        // because toString is called on it directly.
        Map<String, Object> stringObjectMap = mList.get(position);
        holder.tv_order_jihua_name.setText("计划名称：" + stringObjectMap.get("planName").toString());
        holder.tv_order_time_start.setText("货物名称：" + stringObjectMap.get("goodsName").toString());
        // goodsProperties is the only optional field. When it is null, this view is cleared.
        if (stringObjectMap.get("goodsProperties") != null) {
            holder.tv_order_time_end.setText("货物规格：" + stringObjectMap.get("goodsProperties").toString());
        } else {
            // Holders are reused, so without this a row could keep the spec text of an earlier
            // item.
            holder.tv_order_time_end.setText("");
        }
        holder.tv_order_wcksl.setText("未出库数量：" + stringObjectMap.get("prePlanAmountLeft").toString());
        holder.tv_order_yfdj.setText("运费单价：" + stringObjectMap.get("price").toString());
        holder.tv_order_shdz.setText("收货地址：" + stringObjectMap.get("receiverAddress").toString());


    }

    @Override
    public int getItemCount() {
        // Reads the live list, so after the caller adds or removes maps it must notify the
        // adapter.
        return mList.size();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_jihua_name)
        TextView tv_order_jihua_name;
        @BindView(R.id.tv_order_time_start)
        TextView tv_order_time_start;
        @BindView(R.id.tv_order_time_end)
        TextView tv_order_time_end;
        @BindView(R.id.tv_order_wcksl)
        TextView tv_order_wcksl;
        @BindView(R.id.tv_order_yfdj)
        TextView tv_order_yfdj;
        @BindView(R.id.tv_order_shdz)
        TextView tv_order_shdz;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the binding class that fills the six @BindView fields. They stay null until
            // this returns, so onBindViewHolder relies on holders having been made through this
            // constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}

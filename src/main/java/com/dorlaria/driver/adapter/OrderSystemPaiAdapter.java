/*
 * Lists orders, each with a countdown to when it expires, and hides a row once that time has
 * passed. onBindViewHolder fills the text fields and cancels any timer left on the reused holder.
 * The first time an item is bound, it turns the item's timeLeft seconds into a deadline stored in
 * deadlines. It then starts a TimeCountDown for the milliseconds still remaining. Both buttons
 * pass the tapped view and the bind-time position to the listener from setOnItemClickListener,
 * which can tell them apart by the view.
 */
package com.dorlaria.driver.adapter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.dorlaria.driver.bean.OrderSystemPaiActivityBean;
import com.dorlaria.driver.utils.OnItemClickListener;
import com.dorlaria.driver.utils.TimeCountDown;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSystemPaiAdapter extends RecyclerView.Adapter<com.dorlaria.driver.adapter.OrderSystemPaiAdapter.ViewHolder> {

    List<?> mList;
    Context mContext;
    private SparseArray<TimeCountDown> countDownMap;
    /** When each item's time runs out (elapsed realtime), fixed at its first binding. */
    private Map<Object, Long> deadlines = new HashMap<>();

    public OrderSystemPaiAdapter(List<?> list, Context context) {
        this.mList = list;
        this.mContext = context;
        countDownMap = new SparseArray<>();
    }

    @NonNull
    @Override
    public com.dorlaria.driver.adapter.OrderSystemPaiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_system_pai_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // List elements must be OrderSystemPaiActivityBean.DataBean.ListBean, or this cast throws.
        final OrderSystemPaiActivityBean.DataBean.ListBean activityBean = (OrderSystemPaiActivityBean.DataBean.ListBean) mList.get(position);

        holder.tvOrderTitle.setText(activityBean.getStartCityName() + activityBean.getStartCountyName() + " → " + activityBean.getEndCityName() + activityBean.getEndCountyName());
        holder.tvOrderZhuangtai.setText(activityBean.getWaybillAttr());
        holder.tvOrderGoodsName.setText(activityBean.getGoodsName());
        holder.tvOrderYunJihuaName.setText("计划名称：" + activityBean.getPlanName());
        holder.tvOrderTimeStart.setText("承运时间：" + activityBean.getDeadlineTime());
        holder.tvOrderTimeEnd.setText("发单时间：" + activityBean.getPublishTime());

        // A reused holder may still carry the timer of the item it showed before, whose callbacks
        // write to this holder's views, so that timer is cancelled before a new one is made.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        String timeLeft = activityBean.getTimeLeft();
        if (!TextUtils.isEmpty(timeLeft)) {
            // timeLeft must be whole seconds as decimal text. Any other non-empty value makes
            // parseLong throw NumberFormatException.
            long time = Long.parseLong(timeLeft);
            // A rebound row counts on from its first binding instead of starting over.
            if (!deadlines.containsKey(activityBean)) {
                deadlines.put(activityBean, SystemClock.elapsedRealtime() + time * 1000);
            }
            // Example: first bound with "90" at realtime 5000 ms gives a deadline of 95000. Bound
            // again at 35000, it leaves 60000 ms.
            time = deadlines.get(activityBean) - SystemClock.elapsedRealtime();
            if (time <= 0) {
                // An expired row is hidden, not removed, so it still counts in getItemCount.
                holder.llItem.setVisibility(View.GONE);
            } else {
                // a recycled holder may still be hidden from an expired item
                holder.llItem.setVisibility(View.VISIBLE);
                // time is now the milliseconds left, with a 1000 ms tick: "90" at its first
                // binding gives 90000 ms, about ninety updates.
                holder.countDownTimer = new TimeCountDown(time, 1000, new TimeCountDown.CallBackCountDownTime() {
                    @Override
                    public void countDownTime(String time) {
                        if (!TextUtils.isEmpty(time)) {
                            // Empty strings are skipped, so the last shown value stays.
                            holder.tvOrderTime.setText(time);
                        }
                    }


                    @Override
                    public void countDownTimeFinish(String time) {
                        // The deadline stays in the map, so a later bind computes time <= 0 and
                        // hides the row again.
                        holder.llItem.setVisibility(View.GONE);
                    }
                });
                holder.countDownTimer.start();
            }
        } else {
            // With no timeLeft the row is hidden at once and no timer is started.
            holder.llItem.setVisibility(View.GONE);
        }

        holder.btnTvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share this callback. The listener must be set before any tap,
                // because it is called without a null check.
                onItemClickListener.onItemClick(v, position);
            }
        });

        holder.btnTvJeidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_title)
        TextView tvOrderTitle;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_zhuangtai)
        TextView tvOrderZhuangtai;
        @BindView(R.id.tv_order_goods_name)
        TextView tvOrderGoodsName;
        @BindView(R.id.tv_order_yun_jihua_name)
        TextView tvOrderYunJihuaName;
        @BindView(R.id.tv_order_time_start)
        TextView tvOrderTimeStart;
        @BindView(R.id.tv_order_time_end)
        TextView tvOrderTimeEnd;
        @BindView(R.id.btn_tv_quxiao)
        TextView btnTvQuxiao;
        @BindView(R.id.btn_tv_jeidan)
        TextView btnTvJeidan;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        /**
         * Timer for the item this holder currently shows. Each bind replaces it, and the next bind
         * reads it back to cancel it.
         */
        public TimeCountDown countDownTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

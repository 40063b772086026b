/*
 * Shows a waybill list in a RecyclerView, and each row is inflated from item_yundan_list.
 * onBindViewHolder casts the entry at the position to HistoryYunDanActivityBean.DataBean.ListBean
 * and fills in the number, start and end cities and addresses, and creation time. It then styles
 * the state label, action button and description according to the entry's state code. Taps on the
 * row's rlWaitZhuang layout go, with the position, to the listener set through
 * setOnItemClickListener.
 */
package com.dorlaria.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.R;
import com.dorlaria.driver.bean.HistoryYunDanActivityBean;
import com.dorlaria.driver.utils.OnItemClickListener;
import com.dorlaria.driver.utils.Stringutils;

import java.util.List;

public class YunDanListAdapter extends RecyclerView.Adapter<YunDanListAdapter.ViewHolder> {

    /**
     * Declared as List<?>, so a caller may pass any list, but onBindViewHolder casts every element
     * to ListBean, so only ListBean items bind without a ClassCastException.
     */
    List<?> mList;
    Context mContext;
    String mtype;
    OnItemClickListener onItemClickListener;
    public YunDanListAdapter(List<?> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false takes layout params from the RecyclerView and leaves
        // attaching the view to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yundan_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        HistoryYunDanActivityBean.DataBean.ListBean dataBean = (HistoryYunDanActivityBean.DataBean.ListBean) mList.get(position);

        holder.tvYundaoCode.setText("运单号："+dataBean.getWaybillNo());
        // City and county names are joined with no separator, and string concatenation prints a
        // null part as the text null.
        holder.tvAddressCityStart.setText(dataBean.getStartCityName()+dataBean.getStartCountyName());
        holder.tvAddressDesStart.setText(dataBean.getSupplierAddress());
        holder.tvAddressCityEnd.setText(dataBean.getEndCityName()+dataBean.getEndCountyName());
        holder.tvAddressDesEnd.setText(dataBean.getReceiverAddress());
        holder.tvOrderTime.setText(dataBean.getWaybillcreateTime());
        // The switch runs only when Stringutils.isnonull accepts the state. Codes other than "1"
        // to "4" match no case, and the state-dependent views keep what the holder last showed.
        if(Stringutils.isnonull(dataBean.getState())){
            switch (dataBean.getState()) {
                // For state "1", the action button gets the jiedan background, and the description
                // shows the car badge number in color_text_red_1.
                case "1":
                    holder.tvOrderState.setText("待装货");
                    holder.tvOrderState.setBackground(mContext.getResources().getDrawable(R.mipmap.daizhuanghuo));
                    holder.btnTvAction.setText("装货");
                    holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.jiedan));
                    holder.tvNumCar.setVisibility(View.GONE);
                    holder.tvNumCar.setText(dataBean.getOrderLeft());
                    holder.tvDes.setTextColor(mContext.getResources().getColor(R.color.color_text_red_1));
                    holder.tvDes.setText(dataBean.getCarBadgeNo());

                    break;
                // State "2" follows state "1" with the daixiehuo and qiangdan drawables and
                // different label texts, and leaves tvNumCar's text as it was.
                case "2":
                    holder.tvOrderState.setText("待卸货");
                    holder.tvOrderState.setBackground(mContext.getResources().getDrawable(R.mipmap.daixiehuo));
                    holder.btnTvAction.setText("卸货");
                    holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.qiangdan));
                    holder.tvNumCar.setVisibility(View.GONE);
                    holder.tvDes.setTextColor(mContext.getResources().getColor(R.color.color_text_red_1));
                    holder.tvDes.setText(dataBean.getCarBadgeNo());
                    break;
                // States "3" and "4" style the row the same way, clearing the action text and
                // setting the description in color99; only the label text differs.
                case "3":
                    holder.tvOrderState.setText("待收货");
                    holder.tvOrderState.setBackground(mContext.getResources().getDrawable(R.mipmap.yiwancheng_2));
                    holder.btnTvAction.setText("");
                    holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.yiwancheng_1));
                    holder.tvNumCar.setVisibility(View.GONE);
                    holder.tvDes.setTextColor(mContext.getResources().getColor(R.color.color99));
                    holder.tvDes.setText("查看详情 >");
                    break;
                case "4":
                    holder.tvOrderState.setText("已完成");
                    holder.tvOrderState.setBackground(mContext.getResources().getDrawable(R.mipmap.yiwancheng_2));
                    holder.btnTvAction.setText("");
                    holder.btnTvAction.setBackground(mContext.getResources().getDrawable(R.mipmap.yiwancheng_1));
                    holder.tvNumCar.setVisibility(View.GONE);
                    holder.tvDes.setTextColor(mContext.getResources().getColor(R.color.color99));
                    holder.tvDes.setText("查看详情 >");
                    break;

            }
        }
        holder.rlWaitZhuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap, because it is called without a
                // null check.
                onItemClickListener.onItemClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_yundao_code)
        TextView tvYundaoCode;
        @BindView(R.id.tv_address_city_start)
        TextView tvAddressCityStart;
        @BindView(R.id.tv_address_des_start)
        TextView tvAddressDesStart;
        @BindView(R.id.tv_address_city_end)
        TextView tvAddressCityEnd;
        @BindView(R.id.tv_address_des_end)
        TextView tvAddressDesEnd;
        @BindView(R.id.btn_tv_action)
        TextView btnTvAction;
        @BindView(R.id.tv_num_car)
        TextView tvNumCar;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.rl_wait_zhuang)
        RelativeLayout rlWaitZhuang;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Shows waybill detail entries in a RecyclerView, one inflated row per list element, filled
 * through the view holder's bound fields. Each bind casts the element to the detail bean and
 * writes receiver, goods, count and price text. It then renders a CODE_128 barcode from the plan
 * number and a QR code from the waybill id, with bitmap sizes chosen by screen width. A tap on the
 * row's navigation image is passed with the row position to the listener set through
 * setOnItemClickListener, if one is set.
 */
package com.dorlaria.driver.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.dorlaria.driver.R;
import com.dorlaria.driver.bean.YunDanDetailActivityBean;
import com.dorlaria.driver.utils.CodeUtils;
import com.dorlaria.driver.utils.OnItemClickListener;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.List;

public class YundanDetailAdapter extends RecyclerView.Adapter<YundanDetailAdapter.ViewHolder> {

    /**
     * Its size drives getItemCount, and each element is cast to YundandetilBean in
     * onBindViewHolder, so an element of another type throws ClassCastException there.
     */
    List<?> mList;
    Context mContext;

    private String takeType;

    /**
     * May stay null; taps on the navigation image are then ignored.
     */
    OnItemClickListener onItemClickListener;

    public YundanDetailAdapter(List<?> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false lets the layout params resolve while
        // RecyclerView itself attaches the row.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yundanxiangqing, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        YunDanDetailActivityBean.YundandetilBean data = (YunDanDetailActivityBean.YundandetilBean) mList.get(position);
        // Salesman and mobile are joined by two spaces, e.g. "A" and "B" give "A  B".
        viewHolder.tv_order_yun_phone_end.setText(data.getReceiverSaleman()+"  "+data.getReceiverMobile());
        viewHolder.tv_order_yun_address_des_end.setText(data.getReceiverAddress());
        viewHolder.tv_order_yun_Properties.setText(data.getGoodsProperties());
        // The count and the price get their unit suffixes 件 and 元 appended.
        viewHolder.tv_order_yun_number.setText(data.getGoodsCount() + "件");
        viewHolder.tv_order_yun_price_huo.setText(data.getCargoPrice() + "元");
        viewHolder.tv_order_yun_goodsname.setText(data.getGoodsName());
        viewHolder.tv_order_yun_jihuaname.setText(data.getPlanName());

        // The full display width in pixels decides the code sizes, not the width of the row.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Narrow screens get smaller barcode and QR code bitmaps
        if (data.getPlanNumber() != null && data.getPlanNumber().length() > 0) {
            viewHolder.ll_tiaoxingma.setVisibility(View.VISIBLE);
            // At 1000 px the cut-off falls: a 720 px wide screen gets a 600x200 barcode, a 1080 px
            // screen gets 800x200.
            if (width < 1000) {
                Bitmap bitmap_tiaoxingma = CodeUtils.createBarCode(data.getPlanNumber(), BarcodeFormat.CODE_128, 600, 200, null, true);
                viewHolder.ivCode.setImageBitmap(bitmap_tiaoxingma);
            } else {
                Bitmap bitmap_tiaoxingma = CodeUtils.createBarCode(data.getPlanNumber(), BarcodeFormat.CODE_128, 800, 200, null, true);
                viewHolder.ivCode.setImageBitmap(bitmap_tiaoxingma);
            }

        } else {
            viewHolder.ll_tiaoxingma.setVisibility(View.GONE);
        }
        // The QR code is built on every bind on the UI thread, 300x300 below 1000 px width and
        // 400x400 otherwise.
        if (width < 1000) {
            Bitmap bitmap_erweima = CodeCreator.createQRCode(data.getWaybillId(), 300, 300, null);
            viewHolder.iv_erweima.setImageBitmap(bitmap_erweima);
        } else {
            Bitmap bitmap_erweima = CodeCreator.createQRCode(data.getWaybillId(), 400, 400, null);
            viewHolder.iv_erweima.setImageBitmap(bitmap_erweima);
        }
        // A new listener is attached on each bind, replacing any previous one, so a recycled
        // holder reports the position of its latest bind.
        viewHolder.btn_order_yun_daohang_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after binding still receives
                // taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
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

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_yun_phone_end)
        TextView tv_order_yun_phone_end;
        @BindView(R.id.tv_order_yun_address_des_end)
        TextView tv_order_yun_address_des_end;
        @BindView(R.id.btn_order_yun_daohang_end)
        ImageView btn_order_yun_daohang_end;
        @BindView(R.id.tv_order_yun_Properties)
        TextView tv_order_yun_Properties;
        @BindView(R.id.tv_order_yun_number)
        TextView tv_order_yun_number;
        @BindView(R.id.tv_order_yun_price_huo)
        TextView tv_order_yun_price_huo;
        @BindView(R.id.ivCode)
        ImageView ivCode;
        @BindView(R.id.iv_erweima)
        ImageView iv_erweima;
        @BindView(R.id.ll_tiaoxingma)
        LinearLayout ll_tiaoxingma;
        @BindView(R.id.tv_order_yun_goodsname)
        TextView tv_order_yun_goodsname;
        @BindView(R.id.tv_order_yun_jihuaname)
        TextView tv_order_yun_jihuaname;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated binding class, so
            // they are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }

}

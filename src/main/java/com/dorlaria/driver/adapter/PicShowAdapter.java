/*
 * Shows a row of pictures from a list of URL strings, using the same _pic_check_item layout as
 * PicEditAdapter. Each bind loads the string at that position through GlideUtil and hides the
 * delete button. A tap on the picture is passed with its position to the listener set by
 * setOnItemClickListener.
 */
package com.dorlaria.driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.R;
import com.dorlaria.driver.utils.Glide.GlideUtil;
import com.dorlaria.driver.utils.OnItemClickListener;

import java.util.List;

public class PicShowAdapter extends RecyclerView.Adapter<PicShowAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    OnItemClickListener onItemClickListener;
    public PicShowAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout._pic_check_item,parent,false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtil.ShowImage(mContext,mList.get(position),holder.btnPic);
        // INVISIBLE keeps the hidden button's space in the item layout, unlike the GONE used by
        // PicEditAdapter.
        holder.btnDel.setVisibility(View.INVISIBLE);
        holder.btnPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is called without a null check, so setOnItemClickListener has to
                // be called before the first tap.
                onItemClickListener.onItemClick(v, position);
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
        @BindView(R.id.btn_pic)
        ImageView btnPic;
        @BindView(R.id.btn_del)
        ImageView btnDel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Shows EditPicBean pictures in a RecyclerView, and each item is inflated from _pic_check_item
 * with a picture button and a delete button. For each entry, onBindViewHolder chooses between the
 * R.mipmap.tianjia drawable and the entry's show URL, and both are loaded through GlideUtil. A tap
 * on either button goes, with the tapped view and the position, to the one listener set by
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
import com.dorlaria.driver.bean.EditPicBean;
import com.dorlaria.driver.utils.Glide.GlideUtil;
import com.dorlaria.driver.utils.OnItemClickListener;

import java.util.List;

public class PicEditAdapter extends RecyclerView.Adapter<PicEditAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is stored as given and read live by getItemCount and binding, so changes
     * to it need a notify call on this adapter.
     */
    private List<EditPicBean> mList;
    OnItemClickListener onItemClickListener;
    public PicEditAdapter(List<EditPicBean> list, Context context) {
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
        // An entry counts as the tianjia tile when its show URL equals the decimal string of that
        // resource id. That tile hides the delete button, and any other entry shows delete and
        // loads its URL.
        if(String.valueOf(R.mipmap.tianjia).equals(mList.get(position).getShowUrl())){
            GlideUtil.ShowImage(mContext,R.mipmap.tianjia,holder.btnPic);
            holder.btnDel.setVisibility(View.GONE);
        }else{
            holder.btnDel.setVisibility(View.VISIBLE);
            GlideUtil.ShowImage(mContext,mList.get(position).getShowUrl(),holder.btnPic);
        }
        holder.btnPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons share one callback, which tells them apart by the view passed in
                // (btn_pic or btn_del). The callback must be set before the first tap, since it is
                // called without a null check.
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.btnDel.setOnClickListener(new View.OnClickListener() {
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

/*
 * Builds one banner page for a carousel. createView makes a centre-cropped ImageView, and UpdateUI
 * loads the picture into it, then applies or clears a greyscale filter according to the duty flag
 * fixed at construction. UpdateUI uses the view stored by createView, so createView must run
 * first.
 */
package com.dorlaria.driver.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dorlaria.driver.bean.BannerBean;
import com.dorlaria.driver.utils.Glide.GlideUtil;

/**
 * 首页轮播图的一页，下班状态时图片变灰
 */
public class BannerHolder implements Holder<BannerBean> {

    //上班状态（true 上班，false 下班）
    private final boolean onWork;
    private ImageView imageView;

    public BannerHolder(boolean onWork) {
        this.onWork = onWork;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        // A null item skips the image load but still gets the filter applied.
        if (data != null) {
            GlideUtil.ShowImage(context, data.getUrl(), imageView);
        }
        if (onWork) {
            imageView.clearColorFilter();
        } else {
            //下班：饱和度为 0，显示灰色
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        }
    }
}

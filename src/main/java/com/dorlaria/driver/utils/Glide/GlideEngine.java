/*
 * Loads images for the picture selector through Glide. It uses one engine that is created on first
 * request and shared after that. A load is dropped when GlideUtil.canLoad rejects the context or
 * view.
 */
package com.dorlaria.driver.utils.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器使用的 Glide 加载引擎（单例）
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The method is synchronized so that two callers racing on the first request cannot each
     * create an engine.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!GlideUtil.canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}

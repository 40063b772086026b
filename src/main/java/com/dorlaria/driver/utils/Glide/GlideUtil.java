/*
 * Loads a URL or a drawable resource id into an ImageView with Glide. Each load first passes
 * canLoad, which turns a null context or view, or a finishing or destroyed Activity, into a silent
 * no-op.
 */
package com.dorlaria.driver.utils.Glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片
 */
public class GlideUtil {

    /**
     * 加载网络图片
     */
    public static void ShowImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载本地资源图片
     */
    public static void ShowImage(Context context, int resId, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }

    //页面已销毁时 Glide 会抛异常，直接跳过
    static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // Only an Activity context is checked for its lifecycle. Any other non-null context, such
        // as the application, always passes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}

/*
 * Supplies a ViewPager with pages from a fixed list of views, giving each page a background from a
 * parallel array of image resources and passing page clicks to a listener. The pager attaches a
 * page through instantiateItem, matches it by identity in isViewFromObject and detaches it in
 * destroyItem.
 */
package com.dorlaria.driver.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorlaria.driver.utils.OnItemClickListener;

import java.util.List;

public class GuideAdapter extends PagerAdapter {
    List<View> list;
    int[] image;

    public GuideAdapter(List<View> list, int[] image) {
        this.list = list;
        this.image = image;
    }

    @Override
    public int getCount() {
        return list.size();
    }
    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        //有了这个才能看到图片
        return view == object;
    }

    /**
     * 销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position)); // 删除页卡
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {    //这个方法用来实例化页卡
        View view = list.get(position);
        int pagerCount = getCount();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Position is always below getCount(), so the modulo leaves it unchanged: with 3 views,
        // page 2 takes image[2], so the array needs at least as many entries as the list.
        view.setBackgroundResource(image[position % pagerCount]);
        view.setLayoutParams(lp);
        container.addView(view, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the first click; position is the page index
                // fixed when the page was attached.
                itemClickListener.onItemClick(view,position);
            }
        });
        return list.get(position);
    }
    OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

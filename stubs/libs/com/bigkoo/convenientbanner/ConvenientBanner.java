// Stand-in for the ConvenientBanner library: a ViewPager of pages made by holders, one per data
// item, a row of indicator dots, and automatic turning on the main looper.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout dotsRow;
    private final List<View> pages = new ArrayList<>();
    private final List<ImageView> dots = new ArrayList<>();
    private int[] indicatorRes;
    private OnItemClickListener itemClickListener;
    private boolean canLoop = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long turningMs;
    private boolean turning;
    /**
     * Unlike the library, which stops turning while a finger is on the banner and resumes on
     * release, this stub keeps turning through touches.
     */
    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            int count = pages.size();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= count) {
                    if (!canLoop) {
                        turning = false;
                        return;
                    }
                    next = 0;
                }
                // Only the timer wraps, jumping without animation from the last page to the first;
                // the library's loop pager repeats the pages many times over in its adapter so a
                // swipe wraps too, and it turns pages with a smooth scroll.
                viewPager.setCurrentItem(next, false);
            }
            handler.postDelayed(this, turningMs);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsRow = new LinearLayout(context);
        dotsRow.setOrientation(LinearLayout.HORIZONTAL);
        dotsRow.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        dotsRow.setPadding(pad, pad, pad, pad);
        addView(dotsRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setPageIndicatorAlign(PageIndicatorAlign.CENTER_HORIZONTAL);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    @SuppressWarnings("unchecked")
    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> datas) {
        pages.clear();
        Context context = getContext();
        if (creator != null && datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                Holder<T> holder = (Holder<T>) creator.createHolder();
                View page = holder.createView(context);
                holder.UpdateUI(context, i, datas.get(i));
                final int position = i;
                page.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                });
                pages.add(page);
            }
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                if (page.getParent() instanceof ViewGroup) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        return this;
    }

    private void buildDots() {
        dotsRow.removeAllViews();
        dots.clear();
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.leftMargin = dp(4);
            lp.rightMargin = dp(4);
            dotsRow.addView(dot, lp);
            dots.add(dot);
        }
        updateDots();
    }

    private void updateDots() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < dots.size(); i++) {
            if (indicatorRes != null && indicatorRes.length >= 2) {
                dots.get(i).setImageResource(i == current ? indicatorRes[1] : indicatorRes[0]);
            }
            dots.get(i).setSelected(i == current);
        }
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        dotsRow.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** {unselected drawable, selected drawable}. */
    public ConvenientBanner<T> setPageIndicator(int[] res) {
        indicatorRes = res;
        updateDots();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        // The align argument is ignored and the dots always sit at the bottom centre; the library
        // places them left, right or centre by the value passed.
        LayoutParams lp = (LayoutParams) dotsRow.getLayoutParams();
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        dotsRow.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean loop) {
        canLoop = loop;
        return this;
    }

    /** Moves to the next page every ms milliseconds while there is more than one page. */
    public ConvenientBanner<T> startTurning(long ms) {
        handler.removeCallbacks(turner);
        turningMs = Math.max(1, ms);
        turning = true;
        handler.postDelayed(turner, turningMs);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pauses turning with the screen gone, so no page change runs on a dead view.
        handler.removeCallbacks(turner);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turner);
            handler.postDelayed(turner, turningMs);
        }
    }
}

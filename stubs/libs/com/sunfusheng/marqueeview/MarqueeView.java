// Stand-in for the MarqueeView library: a ViewFlipper showing one line per item in turn; a click
// on the shown line reports its index. Flipping runs on the main looper while attached (it does
// not wait for the window-visibility signal ViewFlipper uses, which a JVM host never sends).
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener onItemClickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 3000;
    private boolean flipping;
    private final Runnable flipper = new Runnable() {
        @Override
        public void run() {
            if (!flipping) {
                return;
            }
            if (getChildCount() > 1) {
                showNext();
            }
            handler.postDelayed(this, interval);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Lines fade in and out over 300 ms, where the library slides them vertically. The
        // library's own layout attributes (interval, animation, text size and colour) are not
        // read, so these fixed values always apply.
        Animation in = new AlphaAnimation(0f, 1f);
        in.setDuration(300);
        Animation out = new AlphaAnimation(1f, 0f);
        out.setDuration(300);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Replaces the lines with one per item: marqueeMessage() of an IMarqueeItem, else toString(). */
    public <T> void startWithList(List<T> items) {
        // Unlike the library, this never starts flipping, and an empty or null list leaves no
        // lines instead of failing; call startFlipping afterwards to cycle the lines.
        removeAllViews();
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            CharSequence text = item instanceof IMarqueeItem
                    ? ((IMarqueeItem) item).marqueeMessage() : String.valueOf(item);
            final TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            tv.setTextColor(Color.DKGRAY);
            final int position = i;
            tv.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, tv);
                }
            });
            addView(tv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setDisplayedChild(0);
    }

    @Override
    public void setFlipInterval(int milliseconds) {
        super.setFlipInterval(milliseconds);
        interval = Math.max(1, milliseconds);
    }

    @Override
    public void startFlipping() {
        flipping = true;
        handler.removeCallbacks(flipper);
        if (isAttachedToWindow()) {
            handler.postDelayed(flipper, interval);
        }
    }

    @Override
    public void stopFlipping() {
        flipping = false;
        handler.removeCallbacks(flipper);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flipping) {
            handler.removeCallbacks(flipper);
            handler.postDelayed(flipper, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(flipper);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}

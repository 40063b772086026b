// Stand-in for the TwinklingRefreshLayout library: a FrameLayout around one scrolling child. A
// vertical pull down while the child is at its top, released past a threshold, calls onRefresh;
// a pull up while it is at its bottom calls onLoadMore. The header/footer show until
// finishRefreshing()/finishLoadmore().
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final int NONE = 0, DOWN = 1, UP = 2;

    private IHeaderView header;
    private IBottomView bottom;
    private RefreshListenerAdapter listener;

    private final int touchSlop;
    private final int triggerDistance;
    private float downX, downY;
    private int dragMode = NONE;
    private boolean refreshing, loading;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(IHeaderView headerView) {
        if (header != null) {
            removeView(header.getView());
        }
        header = headerView;
        if (header != null) {
            View v = header.getView();
            v.setVisibility(GONE);
            // The header lies over the top of the content at its own height, and showPull only
            // shifts the content by half the drag, while the library opens the header by the
            // pulled height and moves the content with it.
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void setBottomView(IBottomView bottomView) {
        if (bottom != null) {
            removeView(bottom.getView());
        }
        bottom = bottomView;
        if (bottom != null) {
            View v = bottom.getView();
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    /**
     * The header is hidden at once, while the library animates it closed.
     */
    public void finishRefreshing() {
        refreshing = false;
        if (header != null) {
            header.reset();
            header.getView().setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loading = false;
        if (bottom != null) {
            bottom.reset();
            bottom.getView().setVisibility(GONE);
        }
    }

    /** The scrolling content: the first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if ((header == null || c != header.getView()) && (bottom == null || c != bottom.getView())) {
                return c;
            }
        }
        return null;
    }

    /** Which pull a vertical move of dy (and dx) starts, given where the content stands. */
    private int modeFor(float dx, float dy) {
        if (refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return NONE;
        }
        View c = content();
        if (dy > 0 && (c == null || !c.canScrollVertically(-1))) {
            return DOWN;
        }
        if (dy < 0 && (c == null || !c.canScrollVertically(1))) {
            return UP;
        }
        return NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                dragMode = modeFor(ev.getX() - downX, ev.getY() - downY);
                if (dragMode != NONE) {
                    showPull(ev.getY() - downY);
                }
                return dragMode != NONE;
            case MotionEvent.ACTION_UP:
                // A release far from the press with no move in between still counts as a pull.
                dragMode = modeFor(ev.getX() - downX, ev.getY() - downY);
                release(ev.getY() - downY);
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    dragMode = modeFor(ev.getX() - downX, ev.getY() - downY);
                }
                if (dragMode != NONE) {
                    showPull(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragMode == NONE) {
                    dragMode = modeFor(ev.getX() - downX, ev.getY() - downY);
                }
                release(ev.getY() - downY);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                settle();
                return true;
            default:
                return true;
        }
    }

    private void showPull(float dy) {
        View c = content();
        float fraction = Math.abs(dy) / triggerDistance;
        if (dragMode == DOWN && header != null) {
            header.getView().setVisibility(VISIBLE);
            header.onPullingDown(fraction);
        } else if (dragMode == UP && bottom != null) {
            bottom.getView().setVisibility(VISIBLE);
            bottom.onPullingUp(fraction);
        }
        if (c != null) {
            c.setTranslationY(dy / 2);
        }
    }

    private void release(float dy) {
        int mode = dragMode;
        dragMode = NONE;
        // The content snaps back at once on release. The library animates it, to the header's
        // height while refreshing or else to rest.
        settle();
        boolean far = Math.abs(dy) > triggerDistance;
        if (mode == DOWN && far && dy > 0) {
            refreshing = true;
            if (header != null) {
                header.getView().setVisibility(VISIBLE);
                header.startAnim();
            }
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (mode == UP && far && dy < 0) {
            loading = true;
            if (bottom != null) {
                bottom.getView().setVisibility(VISIBLE);
                bottom.startAnim();
            }
            if (listener != null) {
                listener.onLoadMore(this);
            }
        }
    }

    /** Puts the content back and hides a header/footer that is not busy. */
    private void settle() {
        View c = content();
        if (c != null) {
            c.setTranslationY(0);
        }
        if (header != null && !refreshing) {
            header.reset();
            header.getView().setVisibility(GONE);
        }
        if (bottom != null && !loading) {
            bottom.reset();
            bottom.getView().setVisibility(GONE);
        }
    }
}

// Stand-in for the TwinklingRefreshLayout library: one line of text that follows a pull (the
// header and footer differ only in their words).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PullTextView extends FrameLayout {

    private final TextView text;
    private final String idle, ready, active;

    protected PullTextView(Context context, String idle, String ready, String active) {
        super(context);
        this.idle = idle;
        this.ready = ready;
        this.active = active;
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.rgb(0xF0, 0xF0, 0xF0));
        reset();
    }

    public View getView() {
        return this;
    }

    /** fraction >= 1: releasing now starts the action. */
    protected void pulling(float fraction) {
        text.setText(fraction >= 1f ? ready : idle);
    }

    public void startAnim() {
        text.setText(active);
    }

    public void reset() {
        text.setText(idle);
    }
}

// Stand-in for the TwinklingRefreshLayout library: a header of one line of text.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;

public class SinaRefreshView extends FrameLayout implements IHeaderView {

    private final TextView text;

    public SinaRefreshView(Context context) {
        super(context);
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.rgb(0xF0, 0xF0, 0xF0));
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction) {
        text.setText(fraction >= 1f ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void startAnim() {
        text.setText("正在刷新");
    }

    @Override
    public void reset() {
        text.setText("下拉刷新");
    }
}

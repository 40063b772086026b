// Stand-in for the TwinklingRefreshLayout library: a footer of one line of text.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;

public class LoadingView extends FrameLayout implements IBottomView {

    private final TextView text;

    public LoadingView(Context context) {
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
    public void onPullingUp(float fraction) {
        text.setText(fraction >= 1f ? "释放加载" : "上拉加载");
    }

    @Override
    public void startAnim() {
        text.setText("加载中");
    }

    @Override
    public void reset() {
        text.setText("上拉加载");
    }
}

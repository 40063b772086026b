// Stand-in for the TwinklingRefreshLayout library: a footer of one line of text.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.PullTextView;

public class LoadingView extends PullTextView implements IBottomView {

    public LoadingView(Context context) {
        super(context, "上拉加载", "释放加载", "加载中");
    }

    @Override
    public void onPullingUp(float fraction) {
        pulling(fraction);
    }
}

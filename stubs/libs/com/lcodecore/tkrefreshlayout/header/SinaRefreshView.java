// Stand-in for the TwinklingRefreshLayout library: a header of one line of text.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.PullTextView;

public class SinaRefreshView extends PullTextView implements IHeaderView {

    public SinaRefreshView(Context context) {
        super(context, "下拉刷新", "释放刷新", "正在刷新");
    }

    @Override
    public void onPullingDown(float fraction) {
        pulling(fraction);
    }
}

// Stand-in for the TwinklingRefreshLayout library: the view shown above the content while pulling
// down and refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** The pull goes on; fraction is the pulled distance over the trigger distance (>= 1: release triggers). */
    void onPullingDown(float fraction);

    /** Refreshing has started. */
    void startAnim();

    /** Back to rest. */
    void reset();
}

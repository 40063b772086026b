// Stand-in for the TwinklingRefreshLayout library: the view shown below the content while pulling
// up and loading more.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /** The pull goes on; fraction is the pulled distance over the trigger distance (>= 1: release triggers). */
    void onPullingUp(float fraction);

    /** Loading has started. */
    void startAnim();

    /** Back to rest. */
    void reset();
}

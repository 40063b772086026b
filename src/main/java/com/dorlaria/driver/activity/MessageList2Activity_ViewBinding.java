/*
 * Binds MessageList2Activity's views. The constructor looks up the list, the refresh layout and
 * the empty-state image by id under the given root and writes them into the activity's fields.
 * unbind writes null back into the same three fields.
 */
package com.dorlaria.driver.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorlaria.driver.R;

public class MessageList2Activity_ViewBinding implements Unbinder {
  private MessageList2Activity target;

  @UiThread
  public MessageList2Activity_ViewBinding(MessageList2Activity target) {
    // Without an explicit root, the window's decor view is searched; it holds the whole content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageList2Activity_ViewBinding(MessageList2Activity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.freshlayout = Utils.findRequiredViewAsType(source, R.id.freshlayout, "field 'freshlayout'", TwinklingRefreshLayout.class);
    target.ivNodate = Utils.findRequiredViewAsType(source, R.id.iv_nodate, "field 'ivNodate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageList2Activity target = this.target;
    // A second unbind throws instead of passing silently. target is cleared before the fields, so
    // the state records that the unbind happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.freshlayout = null;
    target.ivNodate = null;
  }
}

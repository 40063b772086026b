/*
 * Connects OrderSystemPaiActivity's recycleView, freshlayout and ivNodate fields to views found by
 * id in a source view, and clears them again in unbind. Utils.findRequiredViewAsType throws if an
 * id is missing or has the wrong type, so the layout must contain all three ids.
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

public class OrderSystemPaiActivity_ViewBinding implements Unbinder {
  private OrderSystemPaiActivity target;

  @UiThread
  public OrderSystemPaiActivity_ViewBinding(OrderSystemPaiActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSystemPaiActivity_ViewBinding(OrderSystemPaiActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.freshlayout = Utils.findRequiredViewAsType(source, R.id.freshlayout, "field 'freshlayout'", TwinklingRefreshLayout.class);
    target.ivNodate = Utils.findRequiredViewAsType(source, R.id.iv_nodate, "field 'ivNodate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSystemPaiActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.freshlayout = null;
    target.ivNodate = null;
  }
}

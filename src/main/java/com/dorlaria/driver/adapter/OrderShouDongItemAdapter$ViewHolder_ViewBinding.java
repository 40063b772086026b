/*
 * Fills the six TextView fields of an OrderShouDongItemAdapter.ViewHolder from its row view and
 * empties them again on unbind. ButterKnife.bind in the holder's constructor creates this object
 * with the holder and its inflated row. unbind may run only once.
 */
package com.dorlaria.driver.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

public class OrderShouDongItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object writes. unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private OrderShouDongItemAdapter.ViewHolder target;

  @UiThread
  public OrderShouDongItemAdapter$ViewHolder_ViewBinding(OrderShouDongItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.tv_order_jihua_name = Utils.findRequiredViewAsType(source, R.id.tv_order_jihua_name, "field 'tv_order_jihua_name'", TextView.class);
    target.tv_order_time_start = Utils.findRequiredViewAsType(source, R.id.tv_order_time_start, "field 'tv_order_time_start'", TextView.class);
    target.tv_order_time_end = Utils.findRequiredViewAsType(source, R.id.tv_order_time_end, "field 'tv_order_time_end'", TextView.class);
    target.tv_order_wcksl = Utils.findRequiredViewAsType(source, R.id.tv_order_wcksl, "field 'tv_order_wcksl'", TextView.class);
    target.tv_order_yfdj = Utils.findRequiredViewAsType(source, R.id.tv_order_yfdj, "field 'tv_order_yfdj'", TextView.class);
    target.tv_order_shdz = Utils.findRequiredViewAsType(source, R.id.tv_order_shdz, "field 'tv_order_shdz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShouDongItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_jihua_name = null;
    target.tv_order_time_start = null;
    target.tv_order_time_end = null;
    target.tv_order_wcksl = null;
    target.tv_order_yfdj = null;
    target.tv_order_shdz = null;
  }
}

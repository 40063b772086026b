/*
 * Fills the view fields of a HistoryYunDanAdapter row holder from the row's layout and clears them
 * again on unbind. The constructor must run on the UI thread with a view that contains every
 * listed id.
 */
package com.dorlaria.driver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

public class HistoryYunDanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryYunDanAdapter.ViewHolder target;

  @UiThread
  public HistoryYunDanAdapter$ViewHolder_ViewBinding(HistoryYunDanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the stated class; the quoted
    // field name only labels the error raised when the view is missing or of another type.
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderFa = Utils.findRequiredViewAsType(source, R.id.tv_order_fa, "field 'tvOrderFa'", TextView.class);
    target.tvOrderShou = Utils.findRequiredViewAsType(source, R.id.tv_order_shou, "field 'tvOrderShou'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryYunDanAdapter.ViewHolder target = this.target;
    // Nulling target first means a second call to unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderCode = null;
    target.tvOrderType = null;
    target.tvOrderTime = null;
    target.tvOrderFa = null;
    target.tvOrderShou = null;
    target.llItem = null;
  }
}

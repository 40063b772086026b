/*
 * Binds OrderShouDongQiangdanActivity's five view fields by id from a source view, which is the
 * window's decor view when none is given. A view that is missing or of another type fails with the
 * field name in the message. unbind nulls each field and drops the target, and a repeat call
 * throws IllegalStateException.
 */
package com.dorlaria.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorlaria.driver.R;

public class OrderShouDongQiangdanActivity_ViewBinding implements Unbinder {
  private OrderShouDongQiangdanActivity target;

  @UiThread
  public OrderShouDongQiangdanActivity_ViewBinding(OrderShouDongQiangdanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShouDongQiangdanActivity_ViewBinding(OrderShouDongQiangdanActivity target,
      View source) {
    this.target = target;

    // Each lookup casts the found view to the field's type, so a layout with a different widget
    // under an id fails here rather than at first use.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.freshlayout = Utils.findRequiredViewAsType(source, R.id.freshlayout, "field 'freshlayout'", TwinklingRefreshLayout.class);
    target.ivNodate = Utils.findRequiredViewAsType(source, R.id.iv_nodate, "field 'ivNodate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShouDongQiangdanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the null check above
    // rejects any repeat call.
    this.target = null;

    target.etSearch = null;
    target.spinner = null;
    target.recycleView = null;
    target.freshlayout = null;
    target.ivNodate = null;
  }
}

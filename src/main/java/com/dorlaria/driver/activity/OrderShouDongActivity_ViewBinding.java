/*
 * Binds OrderShouDongActivity's six view fields, tv_fanxiang among them, by id from a source view,
 * which is the window's decor view when none is given. A view that is missing or of another type
 * fails with the field name in the message. unbind nulls each field and drops the target, and a
 * repeat call throws IllegalStateException.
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

public class OrderShouDongActivity_ViewBinding implements Unbinder {
  private OrderShouDongActivity target;

  @UiThread
  public OrderShouDongActivity_ViewBinding(OrderShouDongActivity target) {
    // The decor view only holds these ids once the activity's content view is set, so binding
    // earlier makes every lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShouDongActivity_ViewBinding(OrderShouDongActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.freshlayout = Utils.findRequiredViewAsType(source, R.id.freshlayout, "field 'freshlayout'", TwinklingRefreshLayout.class);
    target.ivNodate = Utils.findRequiredViewAsType(source, R.id.iv_nodate, "field 'ivNodate'", ImageView.class);
    target.tv_fanxiang=Utils.findRequiredViewAsType(source, R.id.tv_fanxiang, "field 'tv_fanxiang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShouDongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields lets the null check above reject any repeat
    // unbind.
    this.target = null;

    target.etSearch = null;
    target.spinner = null;
    target.recycleView = null;
    target.freshlayout = null;
    target.ivNodate = null;
    target.tv_fanxiang = null;
  }
}

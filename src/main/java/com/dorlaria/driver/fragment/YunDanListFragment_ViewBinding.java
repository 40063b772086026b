/*
 * Wires the three @BindView fields of YunDanListFragment to views in the inflated layout and
 * clears them again on unbind. Each lookup is required, so a layout lacking rv_order,
 * refresh_order or iv_nodate fails at bind time instead of leaving a null field.
 */
package com.dorlaria.driver.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dorlaria.driver.R;

public class YunDanListFragment_ViewBinding implements Unbinder {
  private YunDanListFragment target;

  @UiThread
  public YunDanListFragment_ViewBinding(YunDanListFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'refreshOrder'", TwinklingRefreshLayout.class);
    target.ivNodate = Utils.findRequiredViewAsType(source, R.id.iv_nodate, "field 'ivNodate'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunDanListFragment target = this.target;
    // Unbinding works once: the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.refreshOrder = null;
    target.ivNodate = null;
  }
}

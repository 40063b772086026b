/*
 * Fills the nine view fields of an OrderShouDongQiangAdapter.ViewHolder from its row view and
 * clears them on unbind. ButterKnife.bind in the holder's constructor creates this object with the
 * holder and its inflated row. The constructor looks up each id once, and unbind may run only once
 * before it throws.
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

public class OrderShouDongQiangAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the check at the start of unbind reads it to refuse a second call.
   */
  private OrderShouDongQiangAdapter.ViewHolder target;

  @UiThread
  public OrderShouDongQiangAdapter$ViewHolder_ViewBinding(OrderShouDongQiangAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_order_zhuangtai, "field 'tvOrderZhuangtai'", TextView.class);
    target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'", TextView.class);
    target.tvOrderJihuaName = Utils.findRequiredViewAsType(source, R.id.tv_order_jihua_name, "field 'tvOrderJihuaName'", TextView.class);
    target.tvOrderTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_order_time_start, "field 'tvOrderTimeStart'", TextView.class);
    target.tvOrderTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_time_end, "field 'tvOrderTimeEnd'", TextView.class);
    // Two of the nine fields are LinearLayouts. The class argument must match the field type, or
    // the lookup throws instead of returning a mistyped view.
    target.llShoudong = Utils.findRequiredViewAsType(source, R.id.ll_shoudong, "field 'llShoudong'", LinearLayout.class);
    target.btnTvAction = Utils.findRequiredViewAsType(source, R.id.btn_tv_action, "field 'btnTvAction'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShouDongQiangAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so even a partly finished unbind counts as done.
    this.target = null;

    target.tvOrderTitle = null;
    target.tvOrderZhuangtai = null;
    target.tvOrderGoodsName = null;
    target.tvOrderJihuaName = null;
    target.tvOrderTimeStart = null;
    target.tvOrderTimeEnd = null;
    target.llShoudong = null;
    target.btnTvAction = null;
    target.llItem = null;
  }
}

/*
 * Fills the ten view fields of an OrderShouDongAdapter row holder from the row layout, among them
 * the nested plan list rv_shoudongjiedan and the action button, and sets them back to null on
 * unbind. The constructor runs on the UI thread and needs every id present under source.
 */
package com.dorlaria.driver.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

public class OrderShouDongAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderShouDongAdapter.ViewHolder target;

  @UiThread
  public OrderShouDongAdapter$ViewHolder_ViewBinding(OrderShouDongAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class;
    // the quoted field name is used only to describe a missing view or a wrong type.
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_order_zhuangtai, "field 'tvOrderZhuangtai'", TextView.class);
    target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'", TextView.class);
    target.tvOrderJihuaName = Utils.findRequiredViewAsType(source, R.id.tv_order_jihua_name, "field 'tvOrderJihuaName'", TextView.class);
    target.tvOrderTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_order_time_start, "field 'tvOrderTimeStart'", TextView.class);
    target.tvOrderTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_time_end, "field 'tvOrderTimeEnd'", TextView.class);
    target.llShoudong = Utils.findRequiredViewAsType(source, R.id.ll_shoudong, "field 'llShoudong'", LinearLayout.class);
    // Bound as a RecyclerView, so the layout element with this id must be one.
    target.rv_shoudongjiedan = Utils.findRequiredViewAsType(source, R.id.rv_shoudongjiedan, "field 'rv_shoudongjiedan'", RecyclerView.class);
    target.btnTvAction = Utils.findRequiredViewAsType(source, R.id.btn_tv_action, "field 'btnTvAction'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShouDongAdapter.ViewHolder target = this.target;
    // Since target is cleared before the fields, a second unbind reaches this check and throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTitle = null;
    target.tvOrderZhuangtai = null;
    target.tvOrderGoodsName = null;
    target.tvOrderJihuaName = null;
    target.tvOrderTimeStart = null;
    target.tvOrderTimeEnd = null;
    target.llShoudong = null;
    target.rv_shoudongjiedan = null;
    target.btnTvAction = null;
    target.llItem = null;
  }
}

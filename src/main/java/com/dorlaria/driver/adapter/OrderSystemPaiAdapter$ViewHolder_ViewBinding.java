/*
 * Fills the ten view fields of an OrderSystemPaiAdapter.ViewHolder from its row view and clears
 * them on unbind. The holder's ButterKnife.bind call creates this object, and after that
 * onBindViewHolder can use the fields. countDownTimer, the holder's one non-view field, is neither
 * set nor cleared here.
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

public class OrderSystemPaiAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind, which throws IllegalStateException if it is
   * already null.
   */
  private OrderSystemPaiAdapter.ViewHolder target;

  @UiThread
  public OrderSystemPaiAdapter$ViewHolder_ViewBinding(OrderSystemPaiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_order_zhuangtai, "field 'tvOrderZhuangtai'", TextView.class);
    target.tvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_name, "field 'tvOrderGoodsName'", TextView.class);
    target.tvOrderYunJihuaName = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_jihua_name, "field 'tvOrderYunJihuaName'", TextView.class);
    target.tvOrderTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_order_time_start, "field 'tvOrderTimeStart'", TextView.class);
    target.tvOrderTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_time_end, "field 'tvOrderTimeEnd'", TextView.class);
    // Both buttons are TextViews. A lookup fails with an exception naming the field when its id is
    // missing from the row or has another type.
    target.btnTvQuxiao = Utils.findRequiredViewAsType(source, R.id.btn_tv_quxiao, "field 'btnTvQuxiao'", TextView.class);
    target.btnTvJeidan = Utils.findRequiredViewAsType(source, R.id.btn_tv_jeidan, "field 'btnTvJeidan'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSystemPaiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call hits the check above.
    this.target = null;

    // Only the view references are dropped, and countDownTimer is not touched.
    target.tvOrderTitle = null;
    target.tvOrderTime = null;
    target.tvOrderZhuangtai = null;
    target.tvOrderGoodsName = null;
    target.tvOrderYunJihuaName = null;
    target.tvOrderTimeStart = null;
    target.tvOrderTimeEnd = null;
    target.btnTvQuxiao = null;
    target.btnTvJeidan = null;
    target.llItem = null;
  }
}

/*
 * Connects a YunDanListAdapter.ViewHolder to the eleven views of its waybill item layout and
 * clears those links on unbind. The constructor finds each view by id in source and writes it into
 * the matching holder field. A missing id, or a view of another type, stops construction with an
 * exception that names the field.
 */
package com.dorlaria.driver.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

public class YunDanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YunDanListAdapter.ViewHolder target;

  @UiThread
  public YunDanListAdapter$ViewHolder_ViewBinding(YunDanListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The third argument only feeds the error message, and the lookup itself goes by the R.id
    // value.
    target.tvYundaoCode = Utils.findRequiredViewAsType(source, R.id.tv_yundao_code, "field 'tvYundaoCode'", TextView.class);
    target.tvAddressCityStart = Utils.findRequiredViewAsType(source, R.id.tv_address_city_start, "field 'tvAddressCityStart'", TextView.class);
    target.tvAddressDesStart = Utils.findRequiredViewAsType(source, R.id.tv_address_des_start, "field 'tvAddressDesStart'", TextView.class);
    target.tvAddressCityEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_city_end, "field 'tvAddressCityEnd'", TextView.class);
    target.tvAddressDesEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_des_end, "field 'tvAddressDesEnd'", TextView.class);
    target.btnTvAction = Utils.findRequiredViewAsType(source, R.id.btn_tv_action, "field 'btnTvAction'", TextView.class);
    target.tvNumCar = Utils.findRequiredViewAsType(source, R.id.tv_num_car, "field 'tvNumCar'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    // rlWaitZhuang is the only field that is not a TextView, so it is looked up as a
    // RelativeLayout to match its type.
    target.rlWaitZhuang = Utils.findRequiredViewAsType(source, R.id.rl_wait_zhuang, "field 'rlWaitZhuang'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunDanListAdapter.ViewHolder target = this.target;
    // this.target doubles as the bound flag: null means already unbound, so a second unbind throws
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field makes the holder drop its references to the item's views.
    target.tvYundaoCode = null;
    target.tvAddressCityStart = null;
    target.tvAddressDesStart = null;
    target.tvAddressCityEnd = null;
    target.tvAddressDesEnd = null;
    target.btnTvAction = null;
    target.tvNumCar = null;
    target.tvOrderTime = null;
    target.tvDes = null;
    target.tvOrderState = null;
    target.rlWaitZhuang = null;
  }
}

/*
 * Binds the eleven views of one list row onto a view holder's fields and clears them again. The
 * constructor looks up each view by resource id inside the given source view and casts it to the
 * field's type, failing at once if any required view is missing. unbind nulls the same fields so
 * the holder stops referencing the views. unbind may run only once per binding, because it clears
 * the target before nulling the fields.
 */
package com.dorlaria.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

public class YundanDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is set to null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private YundanDetailAdapter.ViewHolder target;

  @UiThread
  public YundanDetailAdapter$ViewHolder_ViewBinding(YundanDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class;
    // the quoted text names the field in that error message.
    target.tv_order_yun_phone_end = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_phone_end, "field 'tv_order_yun_phone_end'", TextView.class);
    target.tv_order_yun_address_des_end = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_address_des_end, "field 'tv_order_yun_address_des_end'", TextView.class);
    target.btn_order_yun_daohang_end = Utils.findRequiredViewAsType(source, R.id.btn_order_yun_daohang_end, "field 'btn_order_yun_daohang_end'", ImageView.class);
    target.tv_order_yun_Properties = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_Properties, "field 'tv_order_yun_Properties'", TextView.class);
    target.tv_order_yun_number = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_number, "field 'tv_order_yun_number'", TextView.class);
    target.tv_order_yun_price_huo = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_price_huo, "field 'tv_order_yun_price_huo'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
    target.ll_tiaoxingma = Utils.findRequiredViewAsType(source, R.id.ll_tiaoxingma, "field 'll_tiaoxingma'", LinearLayout.class);
    target.tv_order_yun_goodsname = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_goodsname, "field 'tv_order_yun_goodsname'", TextView.class);
    target.tv_order_yun_jihuaname = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_jihuaname, "field 'tv_order_yun_jihuaname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YundanDetailAdapter.ViewHolder target = this.target;
    // Taking the target first and then clearing it means a second unbind hits this check and
    // throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_yun_phone_end = null;
    target.tv_order_yun_address_des_end = null;
    target.btn_order_yun_daohang_end = null;
    target.tv_order_yun_Properties = null;
    target.tv_order_yun_number = null;
    target.tv_order_yun_price_huo = null;
    target.ivCode = null;
    target.iv_erweima = null;
    target.ll_tiaoxingma = null;
    target.tv_order_yun_goodsname = null;
    target.tv_order_yun_jihuaname = null;
  }
}

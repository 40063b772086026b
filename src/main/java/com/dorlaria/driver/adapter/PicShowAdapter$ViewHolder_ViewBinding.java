/*
 * Connects a PicShowAdapter.ViewHolder to the picture and delete image views of its item, and
 * later releases them. The constructor finds each view by id in source and stores it on the
 * holder, and unbind nulls both fields.
 */
package com.dorlaria.driver.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

public class PicShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PicShowAdapter.ViewHolder target;

  @UiThread
  public PicShowAdapter$ViewHolder_ViewBinding(PicShowAdapter.ViewHolder target, View source) {
    this.target = target;

    target.btnPic = Utils.findRequiredViewAsType(source, R.id.btn_pic, "field 'btnPic'", ImageView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicShowAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPic = null;
    target.btnDel = null;
  }
}

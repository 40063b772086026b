/*
 * Wires MessageList1Activity to its layout. For each of the three rows, the constructor finds the
 * view and casts it into the activity's field. It also keeps its own reference and sets a
 * debouncing listener that forwards the click to onViewClicked. The three count views are then set
 * by id only. unbind() clears all six activity fields and then detaches the listeners through the
 * kept row references, so it relies on the constructor having run.
 */
package com.dorlaria.driver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

/**
 * Binds MessageList1Activity's three rows (each goes to onViewClicked) and their unread counts.
 * unbind() reverses this.
 */
public class MessageList1Activity_ViewBinding implements Unbinder {
  private MessageList1Activity target;

  /**
   * These references are held separately because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View llXitongView;
  private View llYunshuView;
  private View llQitaView;

  @UiThread
  public MessageList1Activity_ViewBinding(MessageList1Activity target) {
    // Searches the whole window, so the activity's layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageList1Activity_ViewBinding(final MessageList1Activity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so the error for a missing view
    // points to both.
    view = Utils.findRequiredView(source, R.id.ll_xitong, "field 'llXitong' and method 'onViewClicked'");
    target.llXitong = Utils.castView(view, R.id.ll_xitong, "field 'llXitong'", LinearLayout.class);
    llXitongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yunshu, "field 'llYunshu' and method 'onViewClicked'");
    target.llYunshu = Utils.castView(view, R.id.ll_yunshu, "field 'llYunshu'", LinearLayout.class);
    llYunshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qita, "field 'llQita' and method 'onViewClicked'");
    target.llQita = Utils.castView(view, R.id.ll_qita, "field 'llQita'", LinearLayout.class);
    llQitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The count views have no listener, so no separate reference to them is kept.
    target.tvXitongCount = Utils.findRequiredViewAsType(source, R.id.tv_xitong_count, "field 'tvXitongCount'", TextView.class);
    target.tvYunshuCount = Utils.findRequiredViewAsType(source, R.id.tv_yunshu_count, "field 'tvYunshuCount'", TextView.class);
    target.tvQitaCount = Utils.findRequiredViewAsType(source, R.id.tv_qita_count, "field 'tvQitaCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageList1Activity target = this.target;
    // unbind() is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the guard above.
    this.target = null;

    target.llXitong = null;
    target.llYunshu = null;
    target.llQita = null;
    target.tvXitongCount = null;
    target.tvYunshuCount = null;
    target.tvQitaCount = null;

    llXitongView.setOnClickListener(null);
    llXitongView = null;
    llYunshuView.setOnClickListener(null);
    llYunshuView = null;
    llQitaView.setOnClickListener(null);
    llQitaView = null;
  }
}

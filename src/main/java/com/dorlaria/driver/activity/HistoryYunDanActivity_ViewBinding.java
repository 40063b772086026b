/*
 * Looks up each view by id under the given root, casts it to the field's type and stores it in the
 * activity's field. The four tab views are also kept here so unbind can remove their click
 * listeners. The one-argument constructor uses the window's decor view as root, so the activity's
 * content view must already be set when it runs.
 */
package com.dorlaria.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

/**
 * Binds HistoryYunDanActivity's search field, its four state tabs (each goes to onViewClicked)
 * and the pager. unbind() reverses this.
 */
public class HistoryYunDanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; the click listeners reach the activity through the final
   * constructor parameter, not through this field.
   */
  private HistoryYunDanActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the listeners after those
   * fields are set to null.
   */
  private View tvTab1View;
  private View tvTab2View;
  private View tvTab3View;
  private View tvTab4View;

  @UiThread
  public HistoryYunDanActivity_ViewBinding(HistoryYunDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryYunDanActivity_ViewBinding(final HistoryYunDanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or its view is not an EditText;
    // the quoted text names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    tvTab1View = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'tvTab3' and method 'onViewClicked'");
    target.tvTab3 = Utils.castView(view, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
    tvTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_4, "field 'tvTab4' and method 'onViewClicked'");
    target.tvTab4 = Utils.castView(view, R.id.tv_tab_4, "field 'tvTab4'", TextView.class);
    tvTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The pager gets no listener here; the activity adds its own page listener in initViews.
    target.vpYundan = Utils.findRequiredViewAsType(source, R.id.vp_yundan, "field 'vpYundan'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryYunDanActivity target = this.target;
    // unbind() is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the one-shot check already holds while the remaining fields are
    // being nulled.
    this.target = null;

    target.etSearch = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab4 = null;
    target.vpYundan = null;

    // The listeners hold the activity, so they are removed from the saved views before those
    // references are dropped.
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    tvTab3View.setOnClickListener(null);
    tvTab3View = null;
    tvTab4View.setOnClickListener(null);
    tvTab4View = null;
  }
}

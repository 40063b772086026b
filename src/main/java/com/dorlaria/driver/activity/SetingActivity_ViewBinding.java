/*
 * Connects SetingActivity's views to its fields and click handler. The constructor finds btn_back
 * and btn_version under the given root, which defaults to the window's decor view, and stores them
 * in btnBack and btnVersion. Clicks on both views go through a debouncing listener to
 * onViewClicked. unbind reverses this and works only once, because it nulls target and a second
 * call throws IllegalStateException.
 */
package com.dorlaria.driver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

public class SetingActivity_ViewBinding implements Unbinder {
  private SetingActivity target;

  private View btnBackView;
  private View btnVersionView;

  @UiThread
  public SetingActivity_ViewBinding(SetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_version, "field 'btnVersion' and method 'onViewClicked'");
    target.btnVersion = Utils.castView(view, R.id.btn_version, "field 'btnVersion'", TextView.class);
    btnVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnVersion = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnVersionView.setOnClickListener(null);
    btnVersionView = null;
  }
}

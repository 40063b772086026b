/*
 * Connects MainActivity's view fields to views in a layout and routes tab clicks. The constructor
 * looks up each required view by id and stores it on the activity. For each of the two tabs it
 * also keeps its own reference and installs a debouncing listener that passes the clicked view to
 * the activity's onViewClicked. unbind() must come after construction and may run only once; it
 * nulls the activity's fields and then detaches the listeners through the kept references.
 */
package com.dorlaria.driver.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

/**
 * Binds MainActivity's pager and its two bottom tabs; both tabs go to onViewClicked. unbind()
 * reverses this.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept here rather than read back from the activity, because unbind nulls the activity's fields
   * before it removes these listeners.
   */
  private View tvTabHomeView;
  private View tvTabMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so the content layout has to be in place
    // before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onViewClicked'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tvTabHomeView = view;
    // The debouncing listener drops a click that arrives before the previous accepted click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "field 'tvTabMine' and method 'onViewClicked'");
    target.tvTabMine = Utils.castView(view, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    tvTabMineView = view;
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
    MainActivity target = this.target;
    // unbind() is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.tvTabHome = null;
    target.tvTabMine = null;

    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabMineView.setOnClickListener(null);
    tvTabMineView = null;
  }
}

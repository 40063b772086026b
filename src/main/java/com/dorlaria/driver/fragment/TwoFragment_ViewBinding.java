/*
 * Connects TwoFragment's layout to its fields. The constructor resolves each id in a fixed order
 * and assigns the typed view to the fragment. For six ids it also keeps the view privately and
 * attaches a debouncing listener that calls TwoFragment.onViewClicked. unbind runs once: it nulls
 * the target reference first, then every field it assigned, then detaches the six listeners. The
 * view types come from the platform and from the ConvenientBanner, MarqueeView and
 * TwinklingRefreshLayout libraries, so the layout must declare matching classes for the casts to
 * pass.
 */
package com.dorlaria.driver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dorlaria.driver.R;

public class TwoFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; it is nulled at the start of unbind, so a second call throws instead of
   * touching cleared views.
   */
  private TwoFragment target;

  /**
   * Each clickable view is kept here because unbind needs the view itself to remove its listener,
   * and the fragment's field is already null by then.
   */
  private View btnMasgClickView;
  private View btnShangbanClickView;
  private View btnReShoudongClickView;
  private View btnReXitongClickView;
  private View btnReShoudongQiangClickView;
  private View btnReXitongJieClickView;

  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing. castView then throws if
    // the found view is not an ImageView, so changing a widget's type in the layout fails at bind
    // time rather than at first use.
    view = Utils.findRequiredView(source, R.id.btn_masg, "field 'btnMasg' and method 'onViewClicked'");
    target.btnMasg = Utils.castView(view, R.id.btn_masg, "field 'btnMasg'", ImageView.class);
    btnMasgClickView = view;
    // All six listeners pass the clicked view itself, carrying its id, to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click binding are resolved and type-checked in one step. A missing one
    // throws on the spot, leaving the fields and listeners set before it in place.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.ivGuangba = Utils.findRequiredViewAsType(source, R.id.iv_guangba, "field 'ivGuangba'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.llBgGuangbo = Utils.findRequiredViewAsType(source, R.id.ll_bg_guangbo, "field 'llBgGuangbo'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shangban, "field 'btnShangban' and method 'onViewClicked'");
    target.btnShangban = Utils.castView(view, R.id.btn_shangban, "field 'btnShangban'", ImageView.class);
    btnShangbanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivJiedanShou = Utils.findRequiredViewAsType(source, R.id.iv_jiedan_shou, "field 'ivJiedanShou'", ImageView.class);
    target.tvShoudong = Utils.findRequiredViewAsType(source, R.id.tv_shoudong, "field 'tvShoudong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_re_shoudong, "field 'btnReShoudong' and method 'onViewClicked'");
    target.btnReShoudong = Utils.castView(view, R.id.btn_re_shoudong, "field 'btnReShoudong'", LinearLayout.class);
    btnReShoudongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivJiedanPai = Utils.findRequiredViewAsType(source, R.id.iv_jiedan_pai, "field 'ivJiedanPai'", ImageView.class);
    target.tvXitong = Utils.findRequiredViewAsType(source, R.id.tv_xitong, "field 'tvXitong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_re_xitong, "field 'btnReXitong' and method 'onViewClicked'");
    target.btnReXitong = Utils.castView(view, R.id.btn_re_xitong, "field 'btnReXitong'", LinearLayout.class);
    btnReXitongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivShoudongQiang = Utils.findRequiredViewAsType(source, R.id.iv_shoudong_qiang, "field 'ivShoudongQiang'", ImageView.class);
    target.tvShoudongQiang = Utils.findRequiredViewAsType(source, R.id.tv_shoudong_qiang, "field 'tvShoudongQiang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_re_shoudong_qiang, "field 'btnReShoudongQiang' and method 'onViewClicked'");
    target.btnReShoudongQiang = Utils.castView(view, R.id.btn_re_shoudong_qiang, "field 'btnReShoudongQiang'", LinearLayout.class);
    btnReShoudongQiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivXitongJie = Utils.findRequiredViewAsType(source, R.id.iv_xitong_jie, "field 'ivXitongJie'", ImageView.class);
    target.tvXitongJie = Utils.findRequiredViewAsType(source, R.id.tv_xitong_jie, "field 'tvXitongJie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_re_xitong_jie, "field 'btnReXitongJie' and method 'onViewClicked'");
    target.btnReXitongJie = Utils.castView(view, R.id.btn_re_xitong_jie, "field 'btnReXitongJie'", LinearLayout.class);
    btnReXitongJieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // freshlayout, llTop, reLlTop and tvCarId are resolved last, so any failure earlier in the
    // constructor leaves them unset.
    target.freshlayout = Utils.findRequiredViewAsType(source, R.id.freshlayout, "field 'freshlayout'", TwinklingRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.reLlTop = Utils.findRequiredViewAsType(source, R.id.re_ll_top, "field 'reLlTop'", RelativeLayout.class);
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the fragment.
    TwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the 23 fields assigned in the constructor is cleared, including the six that
    // also have click views.
    target.btnMasg = null;
    target.banner = null;
    target.ivGuangba = null;
    target.marqueeView = null;
    target.llBgGuangbo = null;
    target.tvTime = null;
    target.btnShangban = null;
    target.ivJiedanShou = null;
    target.tvShoudong = null;
    target.btnReShoudong = null;
    target.ivJiedanPai = null;
    target.tvXitong = null;
    target.btnReXitong = null;
    target.ivShoudongQiang = null;
    target.tvShoudongQiang = null;
    target.btnReShoudongQiang = null;
    target.ivXitongJie = null;
    target.tvXitongJie = null;
    target.btnReXitongJie = null;
    target.freshlayout = null;
    target.llTop = null;
    target.reLlTop = null;
    target.tvCarId = null;

    // Listeners are detached after the fields are cleared; these private references are the only
    // way left to reach the six views.
    btnMasgClickView.setOnClickListener(null);
    btnMasgClickView = null;
    btnShangbanClickView.setOnClickListener(null);
    btnShangbanClickView = null;
    btnReShoudongClickView.setOnClickListener(null);
    btnReShoudongClickView = null;
    btnReXitongClickView.setOnClickListener(null);
    btnReXitongClickView = null;
    btnReShoudongQiangClickView.setOnClickListener(null);
    btnReShoudongQiangClickView = null;
    btnReXitongJieClickView.setOnClickListener(null);
    btnReXitongJieClickView = null;
  }
}

/*
 * Connects ThreeFragment's layout to its fields and click handler. The constructor looks up each
 * required view by id and stores it into the fragment's field. For clickable ids it also keeps a
 * private reference and installs a debouncing listener that forwards to onViewClicked. unbind
 * reverses this by nulling the fragment's fields and detaching every listener, and may run only
 * once per instance.
 */
package com.dorlaria.driver.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null first, which is how a repeated unbind is
   * detected.
   */
  private ThreeFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the fragment's fields
   * are cleared. btnPhoneClickView is the only reference to the btn_phone view, which has no field
   * on the fragment.
   */
  private View btnSetClickView;
  private View btnIvHeadClickView;
  private View btnBaseInfoClickView;
  private View btnYundanClickView;
  private View btnDianziHetongClickView;
  private View btnDiaochawenjuanClickView;
  private View btnPhoneClickView;

  @UiThread
  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception findRequiredView throws when the id is absent
    // from the inflated layout, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'btnSet' and method 'onViewClicked'");
    target.btnSet = Utils.castView(view, R.id.btn_set, "field 'btnSet'", ImageView.class);
    btnSetClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap starts only one activity or request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iv_head, "field 'btnIvHead' and method 'onViewClicked'");
    target.btnIvHead = Utils.castView(view, R.id.btn_iv_head, "field 'btnIvHead'", ImageView.class);
    btnIvHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are fetched and cast in one call and get no listener.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_base_info, "field 'btnBaseInfo' and method 'onViewClicked'");
    target.btnBaseInfo = Utils.castView(view, R.id.btn_base_info, "field 'btnBaseInfo'", LinearLayout.class);
    btnBaseInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yundan, "field 'btnYundan' and method 'onViewClicked'");
    target.btnYundan = Utils.castView(view, R.id.btn_yundan, "field 'btnYundan'", LinearLayout.class);
    btnYundanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dianzi_hetong, "field 'btnDianziHetong' and method 'onViewClicked'");
    target.btnDianziHetong = Utils.castView(view, R.id.btn_dianzi_hetong, "field 'btnDianziHetong'", LinearLayout.class);
    btnDianziHetongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_diaochawenjuan, "field 'btn_diaochawenjuan' and method 'onViewClicked'");
    target.btn_diaochawenjuan = Utils.castView(view, R.id.btn_diaochawenjuan, "field 'btn_diaochawenjuan'", LinearLayout.class);
    btnDiaochawenjuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only a listener is set here; with no field to assign, the view is not cast to a specific
    // type.
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'onViewClicked'");
    btnPhoneClickView = view;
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
    ThreeFragment target = this.target;
    // A second unbind call fails here, instead of calling setOnClickListener on the already nulled
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields makes later callbacks see null, which ThreeFragment's detail
    // callback checks before writing text.
    target.btnSet = null;
    target.btnIvHead = null;
    target.tvNickName = null;
    target.tvPhone = null;
    target.btnBaseInfo = null;
    target.btnYundan = null;
    target.btnDianziHetong = null;
    target.btn_diaochawenjuan = null;

    // Removing the listeners drops the references to the fragment that the views held through the
    // anonymous listeners.
    btnSetClickView.setOnClickListener(null);
    btnSetClickView = null;
    btnIvHeadClickView.setOnClickListener(null);
    btnIvHeadClickView = null;
    btnBaseInfoClickView.setOnClickListener(null);
    btnBaseInfoClickView = null;
    btnYundanClickView.setOnClickListener(null);
    btnYundanClickView = null;
    btnDianziHetongClickView.setOnClickListener(null);
    btnDianziHetongClickView = null;
    btnDiaochawenjuanClickView.setOnClickListener(null);
    btnDiaochawenjuanClickView = null;
    btnPhoneClickView.setOnClickListener(null);
    btnPhoneClickView = null;
  }
}

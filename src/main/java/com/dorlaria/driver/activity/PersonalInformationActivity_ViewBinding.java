/*
 * Connects PersonalInformationActivity's five text views and four image views to views found by id
 * in a source view, and routes clicks on the four image views to target.onViewClicked. Each image
 * view is also kept in a private field so that unbind can remove its click listener; unbind then
 * nulls both these fields and the activity's fields. The lookups throw if the layout lacks any of
 * the nine ids or if a view has the wrong type.
 */
package com.dorlaria.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  /**
   * Kept only so that unbind can detach the listener; the target's own field for the same view is
   * nulled separately.
   */
  private View ivShenfenzhengZhengView;

  private View ivShenfenzhengFanView;

  private View ivJiashibenView;

  private View ivDaoluxukezhengView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // The single-argument form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    // target is declared final because the anonymous listeners below capture it to call
    // onViewClicked.
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    // The lookup is split into findRequiredView and castView, so the untyped View stays available
    // for the listener and the private field.
    view = Utils.findRequiredView(source, R.id.iv_shenfenzheng_zheng, "field 'ivShenfenzhengZheng' and method 'onViewClicked'");
    target.ivShenfenzhengZheng = Utils.castView(view, R.id.iv_shenfenzheng_zheng, "field 'ivShenfenzhengZheng'", ImageView.class);
    ivShenfenzhengZhengView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shenfenzheng_fan, "field 'ivShenfenzhengFan' and method 'onViewClicked'");
    target.ivShenfenzhengFan = Utils.castView(view, R.id.iv_shenfenzheng_fan, "field 'ivShenfenzhengFan'", ImageView.class);
    ivShenfenzhengFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiashiben, "field 'ivJiashiben' and method 'onViewClicked'");
    target.ivJiashiben = Utils.castView(view, R.id.iv_jiashiben, "field 'ivJiashiben'", ImageView.class);
    ivJiashibenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daoluxukezheng, "field 'ivDaoluxukezheng' and method 'onViewClicked'");
    target.ivDaoluxukezheng = Utils.castView(view, R.id.iv_daoluxukezheng, "field 'ivDaoluxukezheng'", ImageView.class);
    ivDaoluxukezhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvIdCard = null;
    target.tvCarId = null;
    target.ivShenfenzhengZheng = null;
    target.ivShenfenzhengFan = null;
    target.ivJiashiben = null;
    target.ivDaoluxukezheng = null;

    // Removing the listeners drops the anonymous objects that captured target, so these views no
    // longer hold a reference to the activity.
    ivShenfenzhengZhengView.setOnClickListener(null);
    ivShenfenzhengZhengView = null;
    ivShenfenzhengFanView.setOnClickListener(null);
    ivShenfenzhengFanView = null;
    ivJiashibenView.setOnClickListener(null);
    ivJiashibenView = null;
    ivDaoluxukezhengView.setOnClickListener(null);
    ivDaoluxukezhengView = null;
  }
}

/*
 * Binds views from YunDanDetailActivity's layout into that activity's fields and routes clicks on
 * four of them to its onViewClicked method, then reverses all of it in unbind. The constructor
 * looks up each id under one root view, checks its type, and assigns it into the target. For the
 * four clickable views it also keeps its own reference, so unbind can still detach their listeners
 * after the target's fields are cleared. unbind works once per instance; a second call throws
 * IllegalStateException because the target reference is already null.
 */
package com.dorlaria.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.driver.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind during
 * teardown to drop every view reference this class created.
 */
public class YunDanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that null is the only
   * marker it checks to reject a second unbind.
   */
  private YunDanDetailActivity target;

  /**
   * Held separately from the target's own field because unbind nulls the target's fields before it
   * removes listeners, and it needs this reference for that step. The other three View fields
   * below follow the same pattern.
   */
  private View btnOrderYunPhoneStartView;

  private View btnOrderYunZhuangView;

  private View btnOrderYunPhoneEndView;

  private View btnOrderYunXieView;

  /**
   * Searches the window's decor view, so setContentView must already have run. Otherwise the
   * required lookups below find nothing and throw.
   */
  @UiThread
  public YunDanDetailActivity_ViewBinding(YunDanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root that every id is searched under. The target's fields are assigned
   * in the order listed, so a missing view stops binding partway and leaves the later fields
   * unset.
   */
  @UiThread
  public YunDanDetailActivity_ViewBinding(final YunDanDetailActivity target, View source) {
    this.target = target;

    // Reused for each of the four clickable views: it holds the raw View between the lookup, the
    // cast, the stored reference and the listener setup.
    View view;
    // findRequiredViewAsType finds the id and casts it in one step. It throws
    // IllegalStateException if the id is absent or the view is not of the given class. The quoted
    // field text appears only in that error message.
    target.tvOrderYunState = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_state, "field 'tvOrderYunState'", TextView.class);
    target.tvOrderYunType = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_type, "field 'tvOrderYunType'", TextView.class);
    target.tvOrderYunAddressCityStart = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_address_city_start, "field 'tvOrderYunAddressCityStart'", TextView.class);
    target.tvOrderYunCompanyStart = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_company_start, "field 'tvOrderYunCompanyStart'", TextView.class);
    target.tvOrderYunPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_phone_start, "field 'tvOrderYunPhoneStart'", TextView.class);
    target.tvOrderYunAddressDesStart = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_address_des_start, "field 'tvOrderYunAddressDesStart'", TextView.class);
    // The lookup and the cast are split here because the uncast View is needed for the listener
    // and the stored reference, while the typed value goes into the activity field.
    view = Utils.findRequiredView(source, R.id.btn_order_yun_phone_start, "field 'btnOrderYunPhoneStart' and method 'onViewClicked'");
    target.btnOrderYunPhoneStart = Utils.castView(view, R.id.btn_order_yun_phone_start, "field 'btnOrderYunPhoneStart'", ImageView.class);
    btnOrderYunPhoneStartView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still pending. Rapid taps therefore do not reach onViewClicked twice, and
    // this holds across all four buttons, since the guard is shared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four bound views call the same handler with the clicked view, so the activity must
        // tell them apart by v's id. Adding a new clickable view means adding its case there too.
        target.onViewClicked(v);
      }
    });
    target.tvOrderYunAddressCityEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_address_city_end, "field 'tvOrderYunAddressCityEnd'", TextView.class);
    target.tvOrderYunCompanyEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_company_end, "field 'tvOrderYunCompanyEnd'", TextView.class);
    target.ll_zhuang_zhanshi = Utils.findRequiredViewAsType(source, R.id.ll_zhuang_zhanshi, "field 'll_zhuang_zhanshi'", LinearLayout.class);
    // The second click binding follows the same steps as the first: find, cast to ImageView, store
    // the raw view, attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_order_yun_phone_end, "field 'btnOrderYunPhoneEnd' and method 'onViewClicked'");
    target.btnOrderYunPhoneEnd = Utils.castView(view, R.id.btn_order_yun_phone_end, "field 'btnOrderYunPhoneEnd'", ImageView.class);
    btnOrderYunPhoneEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderYunCode = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_code, "field 'tvOrderYunCode'", TextView.class);
    target.tvOrderYunTimeJie = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_time_jie, "field 'tvOrderYunTimeJie'", TextView.class);
    target.tvOrderYunAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_address, "field 'tvOrderYunAddress'", TextView.class);
    target.tvOrderYunPriceYun = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_price_yun, "field 'tvOrderYunPriceYun'", TextView.class);
    target.tvOrderYunMoneyYun = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_money_yun, "field 'tvOrderYunMoneyYun'", TextView.class);
    target.tvOrderYunMoneyKun = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_money_kun, "field 'tvOrderYunMoneyKun'", TextView.class);
    // Only this car selector is bound as a Spinner; the second and third car-id views below are
    // bound as TextView. The activity's field types must match, or the cast throws at bind time.
    target.btnOrderYunChoiceCarId = Utils.findRequiredViewAsType(source, R.id.btn_order_yun_choice_car_id, "field 'btnOrderYunChoiceCarId'", Spinner.class);
    target.etOrderYunCarMaozhong = Utils.findRequiredViewAsType(source, R.id.et_order_yun_car_maozhong, "field 'etOrderYunCarMaozhong'", EditText.class);
    target.tv_order_yun_car_lilunzhongliang3 = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_car_lilunzhongliang3, "field 'tv_order_yun_car_lilunzhongliang3'", TextView.class);
    target.etOrderYunCarPizhong = Utils.findRequiredViewAsType(source, R.id.et_order_yun_car_pizhong, "field 'etOrderYunCarPizhong'", EditText.class);
    target.tv_order_yun_car_lilunzhongliang = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_car_lilunzhongliang, "field 'tv_order_yun_car_lilunzhongliang'", TextView.class);
    // The type check only requires a TextView here. An EditText in the layout also passes, because
    // EditText extends TextView, but the activity sees it through a TextView-compatible field.
    target.etOrderYunCarJingzhong = Utils.findRequiredViewAsType(source, R.id.et_order_yun_car_jingzhong, "field 'etOrderYunCarJingzhong'", TextView.class);
    target.recyclePingzhen = Utils.findRequiredViewAsType(source, R.id.recycle_pingzhen, "field 'recyclePingzhen'", RecyclerView.class);
    target.tvOrderYunJiedanTime = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_jiedan_time, "field 'tvOrderYunJiedanTime'", TextView.class);
    // The third click binding. The cast target is TextView, so any TextView subclass in the layout
    // satisfies it.
    view = Utils.findRequiredView(source, R.id.btn_order_yun_zhuang, "field 'btnOrderYunZhuang' and method 'onViewClicked'");
    target.btnOrderYunZhuang = Utils.castView(view, R.id.btn_order_yun_zhuang, "field 'btnOrderYunZhuang'", TextView.class);
    btnOrderYunZhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llZhuangView = Utils.findRequiredViewAsType(source, R.id.ll_zhuang_view, "field 'llZhuangView'", LinearLayout.class);
    target.ll_yundanzhuangche = Utils.findRequiredViewAsType(source, R.id.ll_yundanzhuangche, "field 'll_yundanzhuangche'", LinearLayout.class);
    target.ll_zhuanche_luru = Utils.findRequiredViewAsType(source, R.id.ll_zhuanche_luru, "field 'll_zhuanche_luru'", LinearLayout.class);
    target.btnOrderYunChoiceCarId2 = Utils.findRequiredViewAsType(source, R.id.btn_order_yun_choice_car_id2, "field 'btnOrderYunChoiceCarId2'", TextView.class);
    target.etOrderYunCarMaozhong2 = Utils.findRequiredViewAsType(source, R.id.et_order_yun_car_maozhong2, "field 'etOrderYunCarMaozhong2'", TextView.class);
    target.etOrderYunCarPizhong2 = Utils.findRequiredViewAsType(source, R.id.et_order_yun_car_pizhong2, "field 'etOrderYunCarPizhong2'", TextView.class);
    target.etOrderYunCarJingzhong2 = Utils.findRequiredViewAsType(source, R.id.et_order_yun_car_jingzhong2, "field 'etOrderYunCarJingzhong2'", TextView.class);
    target.recyclePingzhen2 = Utils.findRequiredViewAsType(source, R.id.recycle_pingzhen2, "field 'recyclePingzhen2'", RecyclerView.class);
    // These unload entry fields are checked as EditText, unlike their suffix-3 counterparts
    // further down, which only need to be TextView.
    target.etOrderYunXieMaozhong = Utils.findRequiredViewAsType(source, R.id.et_order_yun_xie_maozhong, "field 'etOrderYunXieMaozhong'", EditText.class);
    target.etOrderYunXiePizhong = Utils.findRequiredViewAsType(source, R.id.et_order_yun_xie_pizhong, "field 'etOrderYunXiePizhong'", EditText.class);
    target.etOrderYunXieJingzhong = Utils.findRequiredViewAsType(source, R.id.et_order_yun_xie_jingzhong, "field 'etOrderYunXieJingzhong'", EditText.class);
    target.recyclePingzhengXie = Utils.findRequiredViewAsType(source, R.id.recycle_pingzheng_xie, "field 'recyclePingzhengXie'", RecyclerView.class);
    target.etOrderYunXieRemark = Utils.findRequiredViewAsType(source, R.id.et_order_yun_xie_remark, "field 'etOrderYunXieRemark'", EditText.class);
    target.tvOrderYunZhuangTime = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_zhuang_time, "field 'tvOrderYunZhuangTime'", TextView.class);
    target.recycleZhuang = Utils.findRequiredViewAsType(source, R.id.recycle_zhuang, "field 'recycleZhuang'", RecyclerView.class);
    target.tvOrderYunJiedanTime2 = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_jiedan_time2, "field 'tvOrderYunJiedanTime2'", TextView.class);
    // The fourth and last click binding. Its raw view is kept in btnOrderYunXieView for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.btn_order_yun_xie, "field 'btnOrderYunXie' and method 'onViewClicked'");
    target.btnOrderYunXie = Utils.castView(view, R.id.btn_order_yun_xie, "field 'btnOrderYunXie'", TextView.class);
    btnOrderYunXieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llXieView = Utils.findRequiredViewAsType(source, R.id.ll_xie_view, "field 'llXieView'", LinearLayout.class);
    target.tvOrderYunChoiceCarId3 = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_choice_car_id3, "field 'tvOrderYunChoiceCarId3'", TextView.class);
    target.etOrderYunCarMaozhong3 = Utils.findRequiredViewAsType(source, R.id.et_order_yun_car_maozhong3, "field 'etOrderYunCarMaozhong3'", TextView.class);
    target.etOrderYunCarPizhong3 = Utils.findRequiredViewAsType(source, R.id.et_order_yun_car_pizhong3, "field 'etOrderYunCarPizhong3'", TextView.class);
    target.etOrderYunCarJingzhong3 = Utils.findRequiredViewAsType(source, R.id.et_order_yun_car_jingzhong3, "field 'etOrderYunCarJingzhong3'", TextView.class);
    target.recyclePingzhen3 = Utils.findRequiredViewAsType(source, R.id.recycle_pingzhen3, "field 'recyclePingzhen3'", RecyclerView.class);
    target.etOrderYunXieMaozhong3 = Utils.findRequiredViewAsType(source, R.id.et_order_yun_xie_maozhong3, "field 'etOrderYunXieMaozhong3'", TextView.class);
    target.etOrderYunXiePizhong3 = Utils.findRequiredViewAsType(source, R.id.et_order_yun_xie_pizhong3, "field 'etOrderYunXiePizhong3'", TextView.class);
    target.etOrderYunXieJingzhong3 = Utils.findRequiredViewAsType(source, R.id.et_order_yun_xie_jingzhong3, "field 'etOrderYunXieJingzhong3'", TextView.class);
    target.recyclePingzhengXie3 = Utils.findRequiredViewAsType(source, R.id.recycle_pingzheng_xie3, "field 'recyclePingzhengXie3'", RecyclerView.class);
    target.etOrderYunXieRemark3 = Utils.findRequiredViewAsType(source, R.id.et_order_yun_xie_remark3, "field 'etOrderYunXieRemark3'", TextView.class);
    target.tvOrderYunWancheng = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_wancheng, "field 'tvOrderYunWancheng'", TextView.class);
    target.tvOrderYunXieTime3 = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_xie_time3, "field 'tvOrderYunXieTime3'", TextView.class);
    target.recycleXie3 = Utils.findRequiredViewAsType(source, R.id.recycle_xie3, "field 'recycleXie3'", RecyclerView.class);
    target.tvOrderYunZhuangTime3 = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_zhuang_time3, "field 'tvOrderYunZhuangTime3'", TextView.class);
    target.recycleZhuang3 = Utils.findRequiredViewAsType(source, R.id.recycle_zhuang3, "field 'recycleZhuang3'", RecyclerView.class);
    target.tvOrderYunJiedanTime3 = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_jiedan_time3, "field 'tvOrderYunJiedanTime3'", TextView.class);
    target.llWanView = Utils.findRequiredViewAsType(source, R.id.ll_wan_view, "field 'llWanView'", LinearLayout.class);
    target.tvOrderYunCarNum = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_car_num, "field 'tvOrderYunCarNum'", TextView.class);
    target.tvOrderYunMoneyJiayouka = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_money_jiayouka, "field 'tvOrderYunMoneyJiayouka'", TextView.class);
    target.tvOrderYunMoneyGaosufei = Utils.findRequiredViewAsType(source, R.id.tv_order_yun_money_gaosufei, "field 'tvOrderYunMoneyGaosufei'", TextView.class);
    // Uses findRequiredView with no class, so no cast is checked, and the activity field receives
    // a plain View of whatever type the layout declares.
    target.vi_erweima2 = Utils.findRequiredView(source, R.id.vi_erweima2, "field 'vi_erweima2'");
    target.et_order_yun_car_shijian = Utils.findRequiredViewAsType(source, R.id.et_order_yun_car_shijian, "field 'et_order_yun_car_shijian'", TextView.class);
    target.ll_zhuangcheshijian = Utils.findRequiredViewAsType(source, R.id.ll_zhuangcheshijian, "field 'll_zhuangcheshijian'", LinearLayout.class);
    target.bt_tongbushuju = Utils.findRequiredViewAsType(source, R.id.bt_tongbushuju, "field 'bt_tongbushuju'", Button.class);
    // The last binding. If any earlier lookup threw, this field and all others after the failing
    // one remain at their previous values.
    target.rv_yundandetils = Utils.findRequiredViewAsType(source, R.id.rv_yundandetils, "field 'rv_yundandetils'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared through the target after this.target has been
    // nulled.
    YunDanDetailActivity target = this.target;
    // A second unbind call finds target already null and fails here instead of repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so even a failure in the steps below leaves this instance
    // marked as unbound.
    this.target = null;

    // Each bound field is reset to null so the activity no longer holds views after unbind. Code
    // that touches these fields later will hit NullPointerException rather than a stale view.
    target.tvOrderYunState = null;
    target.tvOrderYunType = null;
    target.tvOrderYunAddressCityStart = null;
    target.tvOrderYunCompanyStart = null;
    target.tvOrderYunPhoneStart = null;
    target.tvOrderYunAddressDesStart = null;
    target.btnOrderYunPhoneStart = null;
    target.tvOrderYunAddressCityEnd = null;
    target.tvOrderYunCompanyEnd = null;
    target.ll_zhuang_zhanshi = null;
    target.btnOrderYunPhoneEnd = null;
    target.tvOrderYunCode = null;
    target.tvOrderYunTimeJie = null;
    target.tvOrderYunAddress = null;
    target.tvOrderYunPriceYun = null;
    target.tvOrderYunMoneyYun = null;
    target.tvOrderYunMoneyKun = null;
    target.btnOrderYunChoiceCarId = null;
    target.etOrderYunCarMaozhong = null;
    target.tv_order_yun_car_lilunzhongliang3 = null;
    target.etOrderYunCarPizhong = null;
    target.tv_order_yun_car_lilunzhongliang = null;
    target.etOrderYunCarJingzhong = null;
    target.recyclePingzhen = null;
    target.tvOrderYunJiedanTime = null;
    target.btnOrderYunZhuang = null;
    target.llZhuangView = null;
    target.ll_yundanzhuangche = null;
    target.ll_zhuanche_luru = null;
    target.btnOrderYunChoiceCarId2 = null;
    target.etOrderYunCarMaozhong2 = null;
    target.etOrderYunCarPizhong2 = null;
    target.etOrderYunCarJingzhong2 = null;
    target.recyclePingzhen2 = null;
    target.etOrderYunXieMaozhong = null;
    target.etOrderYunXiePizhong = null;
    target.etOrderYunXieJingzhong = null;
    target.recyclePingzhengXie = null;
    target.etOrderYunXieRemark = null;
    target.tvOrderYunZhuangTime = null;
    target.recycleZhuang = null;
    target.tvOrderYunJiedanTime2 = null;
    target.btnOrderYunXie = null;
    target.llXieView = null;
    target.tvOrderYunChoiceCarId3 = null;
    target.etOrderYunCarMaozhong3 = null;
    target.etOrderYunCarPizhong3 = null;
    target.etOrderYunCarJingzhong3 = null;
    target.recyclePingzhen3 = null;
    target.etOrderYunXieMaozhong3 = null;
    target.etOrderYunXiePizhong3 = null;
    target.etOrderYunXieJingzhong3 = null;
    target.recyclePingzhengXie3 = null;
    target.etOrderYunXieRemark3 = null;
    target.tvOrderYunWancheng = null;
    target.tvOrderYunXieTime3 = null;
    target.recycleXie3 = null;
    target.tvOrderYunZhuangTime3 = null;
    target.recycleZhuang3 = null;
    target.tvOrderYunJiedanTime3 = null;
    target.llWanView = null;
    target.tvOrderYunCarNum = null;
    target.tvOrderYunMoneyJiayouka = null;
    target.tvOrderYunMoneyGaosufei = null;
    target.vi_erweima2 = null;
    target.et_order_yun_car_shijian = null;
    target.ll_zhuangcheshijian = null;
    target.bt_tongbushuju = null;
    target.rv_yundandetils = null;

    // Each anonymous listener captures the target activity. Removing it breaks the
    // view-to-activity link, and nulling the stored reference drops this object's last hold on the
    // view. The same two steps repeat for each of the four clickable views.
    btnOrderYunPhoneStartView.setOnClickListener(null);
    btnOrderYunPhoneStartView = null;
    btnOrderYunPhoneEndView.setOnClickListener(null);
    btnOrderYunPhoneEndView = null;
    btnOrderYunZhuangView.setOnClickListener(null);
    btnOrderYunZhuangView = null;
    btnOrderYunXieView.setOnClickListener(null);
    btnOrderYunXieView = null;
  }
}

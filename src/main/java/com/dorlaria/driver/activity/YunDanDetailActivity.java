/*
 * Shows one waybill, looked up by the "id" intent extra, and lets the driver enter loading and
 * unloading weights with proof pictures before submitting them. onCreate binds the views and runs
 * initView, which wires the adapters, weight watchers and picture pickers, before initData and
 * initData2 post their requests. initData's response picks which sections are visible from the
 * waybill state and fills the display lists, while initData2 fills the car spinner. A proof pick
 * opens the gallery with request code 188, onActivityResult uploads the file through
 * saveToInternet, and the upload callback inserts the returned URL into the edit list named by
 * mType. The two submit buttons check the fields and proof lists, join the uploaded URLs with
 * commas, and post them through cartLoading or orderUnloading.
 */
package com.dorlaria.driver.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;
import com.dorlaria.driver.adapter.PicEditAdapter;
import com.dorlaria.driver.adapter.PicShowAdapter;
import com.dorlaria.driver.adapter.YundanDetailAdapter;
import com.dorlaria.driver.bean.DateBean;
import com.dorlaria.driver.bean.EditPicBean;
import com.dorlaria.driver.bean.UpLoadBean;
import com.dorlaria.driver.bean.YunDanDetailActivityBean;
import com.dorlaria.driver.bean.YunDanDetailActivityBean2;
import com.dorlaria.driver.bean.YunDanfahuoshujuActivityBean;
import com.dorlaria.driver.daohang.DrivingRouteSearchActivity;
import com.dorlaria.driver.utils.ArithmeticUtils;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Glide.GlideEngine;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MoneyInputFilter;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.OnItemClickListener;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.StatusBarCompat;
import com.dorlaria.driver.utils.Stringutils;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UtilBox;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BaseActivity, which takes the layout and title from setBaseView and setTitleText;
 * mContext and the title helpers called in onCreate are inherited, since this class does not
 * declare them.
 */
public class YunDanDetailActivity extends BaseActivity {
    /**
     * Holds the route entries from the detail response; tapping one opens route search from the
     * waybill start point to that entry's end point.
     */
    @BindView(R.id.rv_yundandetils)
    RecyclerView rv_yundandetils;

    /**
     * Both phone buttons dial numbers that initData stores in supplierMobile and receiverMobile;
     * onViewClicked shows a toast instead when the number is empty or still null.
     */
    @BindView(R.id.btn_order_yun_phone_start)
    ImageView btnOrderYunPhoneStart;
    @BindView(R.id.btn_order_yun_phone_end)
    ImageView btnOrderYunPhoneEnd;

    /**
     * ll_yundanzhuangche and ll_zhuang_zhanshi are hidden when initData sees state "2", which
     * leaves the rest of llZhuangView visible.
     */
    @BindView(R.id.ll_yundanzhuangche)
    LinearLayout ll_yundanzhuangche;
    @BindView(R.id.ll_zhuang_zhanshi)
    LinearLayout ll_zhuang_zhanshi;
    @BindView(R.id.ll_zhuanche_luru)
    LinearLayout ll_zhuanche_luru;
    /**
     * ll_zhuangcheshijian is hidden once getGoodsWeight receives a success code, and
     * et_order_yun_car_shijian gets the loading time from that same response.
     */
    @BindView(R.id.ll_zhuangcheshijian)
    LinearLayout ll_zhuangcheshijian;
    @BindView(R.id.et_order_yun_car_shijian)
    TextView et_order_yun_car_shijian;
    /**
     * Tapping bt_tongbushuju runs getGoodsWeight again; initData makes it visible for state "1".
     */
    @BindView(R.id.bt_tongbushuju)
    Button bt_tongbushuju;



    /**
     * Submit button for unloading; onViewClicked checks both the unloading inputs and the loading
     * inputs here, because orderUnloading sends both sets.
     */
    @BindView(R.id.btn_order_yun_xie)
    TextView btnOrderYunXie;
    /**
     * The views ending in 3 belong to the finished section; initData fills them after its state
     * switch, so they are set for every state, visible or not.
     */
    @BindView(R.id.tv_order_yun_zhuang_time3)
    TextView tvOrderYunZhuangTime3;
    @BindView(R.id.tv_order_yun_jiedan_time3)
    TextView tvOrderYunJiedanTime3;
    @BindView(R.id.tv_order_yun_choice_car_id3)
    TextView tvOrderYunChoiceCarId3;

    /**
     * Read-only copies of the loading weights; initData sets them from goodsGrossweight, goodsTare
     * and goodsAmount as the server sends them, with no unit stripped.
     */
    @BindView(R.id.et_order_yun_car_jingzhong2)
    TextView etOrderYunCarJingzhong2;@BindView(R.id.et_order_yun_car_maozhong2)
    TextView etOrderYunCarMaozhong2;
    /**
     * The theory value is written to two views, one in the loading section and one in the finished
     * section.
     */
    @BindView(R.id.tv_order_yun_car_lilunzhongliang)
    TextView tv_order_yun_car_lilunzhongliang;
    @BindView(R.id.tv_order_yun_car_lilunzhongliang3)
    TextView tv_order_yun_car_lilunzhongliang3;
    @BindView(R.id.et_order_yun_car_pizhong2)
    TextView etOrderYunCarPizhong2;
    @BindView(R.id.et_order_yun_car_maozhong3)
    TextView etOrderYunCarMaozhong3;
    @BindView(R.id.et_order_yun_car_pizhong3)
    TextView etOrderYunCarPizhong3;
    @BindView(R.id.et_order_yun_car_jingzhong3)
    TextView etOrderYunCarJingzhong3;


    @BindView(R.id.tv_order_yun_xie_time3)
    TextView tvOrderYunXieTime3;

    /**
     * Finished unloading weights, filled from grossWeight, tareWeight and netWeight of the detail
     * response.
     */
    @BindView(R.id.et_order_yun_xie_maozhong3)
    TextView etOrderYunXieMaozhong3;
    @BindView(R.id.et_order_yun_xie_pizhong3)
    TextView etOrderYunXiePizhong3;
    @BindView(R.id.et_order_yun_xie_jingzhong3)
    TextView etOrderYunXieJingzhong3;
    @BindView(R.id.et_order_yun_xie_remark3)
    TextView etOrderYunXieRemark3;
    /**
     * recycleZhuang3 and recyclePingzhen3 both show pictures from the server's loading list,
     * through doneLoadingPhotosAdapter and doneLoadingProofsAdapter.
     */
    @BindView(R.id.recycle_zhuang3)
    RecyclerView recycleZhuang3;
    @BindView(R.id.recycle_pingzheng_xie3)
    RecyclerView recyclePingzhengXie3;
    /**
     * Shows loadingProofsShown, the server's loading pictures, in a two-column grid.
     */
    @BindView(R.id.recycle_pingzhen2)
    RecyclerView recyclePingzhen2;

    /**
     * Shows the car number stored on the waybill, as opposed to the spinner, which lists the
     * driver's cars.
     */
    @BindView(R.id.btn_order_yun_choice_car_id2)
    TextView btnOrderYunChoiceCarId2;

    @BindView(R.id.recycle_pingzhen3)
    RecyclerView recyclePingzhen3;
    @BindView(R.id.recycle_xie3)
    RecyclerView recycleXie3;
    /**
     * Its selection replaces carId, which cartLoading sends as carBadgeNo.
     */
    @BindView(R.id.btn_order_yun_choice_car_id)
    Spinner btnOrderYunChoiceCarId;//选择车辆
    /**
     * The loading gross and tare fields share one MoneyInputFilter array, and any edit to either
     * one recomputes the loading net weight.
     */
    @BindView(R.id.et_order_yun_car_maozhong)
    EditText etOrderYunCarMaozhong;//毛重
    @BindView(R.id.et_order_yun_car_pizhong)
    EditText etOrderYunCarPizhong;//皮重
    /**
     * The loading net weight is a TextView; it is set by the watchers, by getGoodsWeight and by
     * initData, and is read at submit.
     */
    @BindView(R.id.et_order_yun_car_jingzhong)
    TextView etOrderYunCarJingzhong;//净重
    @BindView(R.id.recycle_pingzhen)
    RecyclerView recyclePingzhen;
    @BindView(R.id.recycle_zhuang)
    RecyclerView recycleZhuang;
    @BindView(R.id.btn_order_yun_zhuang)
    TextView btnOrderYunZhuang;
    @BindView(R.id.et_order_yun_xie_maozhong)
    EditText etOrderYunXieMaozhong;//毛重
    @BindView(R.id.et_order_yun_xie_pizhong)
    EditText etOrderYunXiePizhong;//皮重
    /**
     * Unlike the loading net weight this is an EditText, but the watchers rewrite it whenever the
     * unloading gross or tare changes.
     */
    @BindView(R.id.et_order_yun_xie_jingzhong)
    EditText etOrderYunXieJingzhong;//净重
    @BindView(R.id.et_order_yun_xie_remark)
    EditText etOrderYunXieRemark;//备注
    @BindView(R.id.recycle_pingzheng_xie)
    RecyclerView recyclePingzhengXie;

    /**
     * State label and status line, both written in the state switch of initData.
     */
    @BindView(R.id.tv_order_yun_state)
    TextView tvOrderYunState;
    @BindView(R.id.tv_order_yun_type)
    TextView tvOrderYunType;
    /**
     * The start city line joins city and county names with no separator; the end city line below
     * does the same.
     */
    @BindView(R.id.tv_order_yun_address_city_start)
    TextView tvOrderYunAddressCityStart;
    @BindView(R.id.tv_order_yun_company_start)
    TextView tvOrderYunCompanyStart;
    @BindView(R.id.tv_order_yun_phone_start)
    TextView tvOrderYunPhoneStart;
    @BindView(R.id.tv_order_yun_address_des_start)
    TextView tvOrderYunAddressDesStart;
    @BindView(R.id.tv_order_yun_address_city_end)
    TextView tvOrderYunAddressCityEnd;
    @BindView(R.id.tv_order_yun_company_end)
    TextView tvOrderYunCompanyEnd;
    @BindView(R.id.tv_order_yun_code)
    TextView tvOrderYunCode;
    @BindView(R.id.tv_order_yun_address)
    TextView tvOrderYunAddress;

    /**
     * Money fields copied as strings from the detail response, with no formatting here.
     */
    @BindView(R.id.tv_order_yun_money_kun)
    TextView tvOrderYunMoneyKun;
    @BindView(R.id.tv_order_yun_money_yun)
    TextView tvOrderYunMoneyYun;
    @BindView(R.id.tv_order_yun_price_yun)
    TextView tvOrderYunPriceYun;
    @BindView(R.id.tv_order_yun_money_gaosufei)
    TextView tvOrderYunMoneyGaosufei;
    @BindView(R.id.tv_order_yun_money_jiayouka)
    TextView tvOrderYunMoneyJiayouka;

    /**
     * llWanView is shown for states "3" and "4" and hidden for "1" and "2".
     */
    @BindView(R.id.ll_wan_view)
    LinearLayout llWanView;
    @BindView(R.id.tv_order_yun_wancheng)
    TextView tvOrderYunWancheng;
    @BindView(R.id.tv_order_yun_time_jie)
    TextView tvOrderYunTimeJie;
    @BindView(R.id.tv_order_yun_jiedan_time)
    TextView tvOrderYunJiedanTime;
    @BindView(R.id.tv_order_yun_jiedan_time2)
    TextView tvOrderYunJiedanTime2;

    /**
     * Shows the car id saved in preferences at startup; spinner selections change carId but not
     * this text.
     */
    @BindView(R.id.tv_order_yun_car_num)
    TextView tvOrderYunCarNum;
    @BindView(R.id.tv_order_yun_zhuang_time)
    TextView tvOrderYunZhuangTime;

    /**
     * llZhuangView is visible for states "1" and "2"; llXieView only for state "2".
     */
    @BindView(R.id.ll_zhuang_view)
    LinearLayout llZhuangView;
    @BindView(R.id.ll_xie_view)
    LinearLayout llXieView;

    /**
     * vi_erweima2 is hidden in each of the four state cases.
     */
    @BindView(R.id.vi_erweima2)
    View vi_erweima2;


    /**
     * Backed by list, which initData refills in place so this adapter keeps the same list object.
     */
    YundanDetailAdapter mAdapter;

    /**
     * Edit adapters hold EditPicBean lists with an add tile; show adapters hold URL strings from
     * the detail response and their click listeners do nothing.
     */
    PicEditAdapter loadingProofsAdapter;
    PicShowAdapter loadingProofsShownAdapter, loadingPhotosAdapter;
    PicEditAdapter  unloadingProofsAdapter;
    PicShowAdapter doneLoadingProofsAdapter, doneLoadingPhotosAdapter, doneUnloadingProofsAdapter, doneUnloadingPhotosAdapter;
    PicEditAdapter mEditAdapterXie, mEditAdapterZhuang;
    PicShowAdapter mShowAdapter;
    /**
     * Starts empty; initData2 adds one DateBean per car with an empty first argument and the car
     * number as title, and the selection listener reads getTitle.
     */
    private ArrayAdapter<DateBean> adapterSpinner;
    //装货凭证--编辑
    private List<EditPicBean> loadingProofs = new ArrayList<>();
    //装货图片
    private List<String> loadingProofsShown = new ArrayList<>();
    //装货图片
    private List<String> loadingPhotos = new ArrayList<>();
    //卸货凭证--编辑
    private List<EditPicBean> unloadingProofs = new ArrayList<>();
    //装货图片
    private List<String> doneLoadingProofs = new ArrayList<>();
    //装货图片
    private List<String> doneLoadingPhotos = new ArrayList<>();
    //卸货凭证
    private List<String> doneUnloadingProofs = new ArrayList<>();
    //卸货凭证
    private List<String> doneUnloadingPhotos = new ArrayList<>();

    /**
     * 最多只能选择的图片数
     */
    private int maxNum = 4;
    /**
     * Starts as the car saved under LOCATION_CARID and is replaced by each spinner selection;
     * cartLoading sends the current value.
     */
    private String carId;
    /**
     * Loading weights copied from the loading fields when either submit button is pressed, then
     * read by cartLoading and orderUnloading.
     */
    private String goodsGrossweight;
    private String goodsTare;
    private String goodsNetweight;
    /**
     * Unloading weights and remark, copied from the unloading fields in the unloading branch of
     * onViewClicked and read by orderUnloading.
     */
    private String grossWeight;
    private String tareWeight;
    private String netWeight;
    private String remark;
    /**
     * planId comes from the detail response and stays null until it arrives; id comes from the
     * intent and is sent as waybillId in each waybill request.
     */
    private String planId, id;
    /**
     * mType tells the upload callback which edit list gets the new picture: "1" for loading proofs
     * in loadingProofs, "2" for unloading proofs in unloadingProofs. It is set when the gallery
     * opens, so only one pick may be pending at a time.
     */
    private String mType;
    /**
     * Set to the tapped add-tile position before the gallery opens; the upload callback inserts
     * before the last item rather than at this index.
     */
    private int index;
    private String supplierMobile, receiverMobile;
    /**
     * These hold 0.0 until initData succeeds; route search receives startLon and startLat together
     * with the tapped entry's end point.
     */
    private double startLon, startLat, endLon, endLat;
    /**
     * Backing list of mAdapter; cleared and refilled by initData, never replaced, so the adapter
     * sees each change.
     */
    List<YunDanDetailActivityBean.YundandetilBean> list = new ArrayList<>();


    /**
     * Layout resource handed to BaseActivity.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_yun_dan_detail;
    }

    @Override
    public String setTitleText() {
        return "运单详情";
    }

    /**
     * ButterKnife.bind runs before initView because initView uses every bound view, and id is read
     * before initData because that request sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        setTitleTextColor(R.color.white);
        setBackImg(R.mipmap.back);
        id = getIntent().getStringExtra("id");
        // initView must come before both requests, because their callbacks call
        // notifyDataSetChanged on the adapters and add to adapterSpinner, which initView creates.
        initView();
        initData();
        initData2();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // The adapter gets the same list object that initData later clears and refills.
        mAdapter = new YundanDetailAdapter(list, mContext);
        rv_yundandetils.setLayoutManager(new LinearLayoutManager(mContext));
        rv_yundandetils.setAdapter(mAdapter);
        //点击条目打开路线规划
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Start coordinates are the waybill's own, while the end point comes from the
                // tapped entry in list, so each entry gets its own route.
                startActivity(new Intent(mContext, DrivingRouteSearchActivity.class)
                        .putExtra("startLon", startLon)
                        .putExtra("startLat", startLat)
                        .putExtra("endLon", list.get(position).getEndLon())
                        .putExtra("endLat", list.get(position).getEndLat()));
            }
        });
        // The car id shown at startup and used by cartLoading unless a spinner item is selected
        // first.
        carId = SharedPreferenceUtil.getStringData(Contans.LOCATION_CARID);
        tvOrderYunCarNum.setText(carId);
        // One MoneyInputFilter array is shared by the four gross and tare fields; the net weight
        // fields get no filter.
        InputFilter[] filters = {new MoneyInputFilter()};
        etOrderYunCarMaozhong.setFilters(filters);
        etOrderYunCarPizhong.setFilters(filters);

        etOrderYunXieMaozhong.setFilters(filters);
        etOrderYunXiePizhong.setFilters(filters);

        //同步数据
        bt_tongbushuju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGoodsWeight();
            }
        });
        // Recomputes net = gross − tare through ArithmeticUtils.sub at scale 3 on each gross edit.
        // Empty text or a lone "." on either side clears net, so sub gets no partial number.
        // Example: gross "30.5" and tare "12.25" call sub("30.5", "12.25", 3), a difference of
        // 18.25.
        etOrderYunCarMaozhong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String gross = etOrderYunCarMaozhong.getText().toString();
                String tare = etOrderYunCarPizhong.getText().toString();
                if (TextUtils.isEmpty(gross) || TextUtils.isEmpty(tare) || ".".equals(gross) || ".".equals(tare)) {
                    etOrderYunCarJingzhong.setText("");
                } else {
                    etOrderYunCarJingzhong.setText(ArithmeticUtils.sub(gross, tare, 3));
                }
            }
        });
        // On leaving the field, sub(weight, "0", 3) rewrites the text as the same value at scale
        // 3; that setText fires the watcher above, so net is computed again from the rewritten
        // value.
        etOrderYunCarMaozhong.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String weight = etOrderYunCarMaozhong.getText().toString().trim();
                    if (!TextUtils.isEmpty(weight) && !".".equals(weight)) {
                        etOrderYunCarMaozhong.setText(ArithmeticUtils.sub(weight, "0", 3));
                    }
                }
            }
        });
        // Same rule as the gross watcher; both watchers read both fields, so an edit to either one
        // updates net.
        etOrderYunCarPizhong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String gross = etOrderYunCarMaozhong.getText().toString();
                String tare = etOrderYunCarPizhong.getText().toString();
                if (TextUtils.isEmpty(gross) || TextUtils.isEmpty(tare) || ".".equals(gross) || ".".equals(tare)) {
                    etOrderYunCarJingzhong.setText("");
                } else {
                    etOrderYunCarJingzhong.setText(ArithmeticUtils.sub(gross, tare, 3));
                }
            }
        });
        // Same normalisation on focus loss as for gross, for the tare field.
        etOrderYunCarPizhong.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String weight = etOrderYunCarPizhong.getText().toString().trim();
                    if (!TextUtils.isEmpty(weight) && !".".equals(weight)) {
                        etOrderYunCarPizhong.setText(ArithmeticUtils.sub(weight, "0", 3));
                    }
                }
            }
        });


        // Unloading counterpart of the loading watchers: gross minus tare at scale 3 into
        // etOrderYunXieJingzhong, cleared when either side is empty or ".".
        etOrderYunXieMaozhong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String gross = etOrderYunXieMaozhong.getText().toString();
                String tare = etOrderYunXiePizhong.getText().toString();
                if (TextUtils.isEmpty(gross) || TextUtils.isEmpty(tare) || ".".equals(gross) || ".".equals(tare)) {
                    etOrderYunXieJingzhong.setText("");
                } else {
                    etOrderYunXieJingzhong.setText(ArithmeticUtils.sub(gross, tare, 3));
                }
            }
        });
        // On focus loss the unloading gross is rewritten at scale 3, which triggers its watcher.
        etOrderYunXieMaozhong.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String weight = etOrderYunXieMaozhong.getText().toString().trim();
                    if (!TextUtils.isEmpty(weight) && !".".equals(weight)) {
                        etOrderYunXieMaozhong.setText(ArithmeticUtils.sub(weight, "0", 3));
                    }
                }
            }
        });

        // Keeps the unloading net in step when tare changes; it reads the gross field too.
        etOrderYunXiePizhong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String gross = etOrderYunXieMaozhong.getText().toString();
                String tare = etOrderYunXiePizhong.getText().toString();
                if (TextUtils.isEmpty(gross) || TextUtils.isEmpty(tare) || ".".equals(gross) || ".".equals(tare)) {
                    etOrderYunXieJingzhong.setText("");
                } else {
                    etOrderYunXieJingzhong.setText(ArithmeticUtils.sub(gross, tare, 3));
                }
            }
        });

        // On focus loss the unloading tare is rewritten at scale 3, which triggers its watcher.
        etOrderYunXiePizhong.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String weight = etOrderYunXiePizhong.getText().toString().trim();
                    if (!TextUtils.isEmpty(weight) && !".".equals(weight)) {
                        etOrderYunXiePizhong.setText(ArithmeticUtils.sub(weight, "0", 3));
                    }
                }
            }
        });
        //选择车辆
        adapterSpinner = new ArrayAdapter<DateBean>(mContext, R.layout.simple_list_item_custom, new ArrayList<DateBean>());
        // The spinner is empty until initData2's response adds the driver's cars.
        btnOrderYunChoiceCarId.setAdapter(adapterSpinner);
        // The selected view is cast to TextView, so the root of simple_list_item_custom must be a
        // TextView; selection recolours it and copies the item's title into carId.
        btnOrderYunChoiceCarId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.color22));
                carId = adapterSpinner.getItem(position).getTitle();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //相册--装货---编辑
        loadingProofs.add(new EditPicBean(String.valueOf(R.mipmap.tianjia), ""));
        // loadingProofs always ends with an add placeholder whose showUrl is the resource id of
        // R.mipmap.tianjia as a string. The list starts with only that item, so a size of 1 means
        // no loading proof has been picked yet.
        loadingProofsAdapter = new PicEditAdapter(loadingProofs, mContext);
        // Two-column grid for the loading proofs being edited, add tile included.
        recyclePingzhen.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclePingzhen.setNestedScrollingEnabled(true);
        recyclePingzhen.setAdapter(loadingProofsAdapter);
        loadingProofsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_del:
                        // After removal the last item is checked for the add tile. Example: a full
                        // list of four proofs with no tile, minus one, leaves three and gets the
                        // tile back, four items in all; if the tile is still last, nothing is
                        // appended.
                        loadingProofs.remove(position);
                        if (!String.valueOf(R.mipmap.tianjia).equals(loadingProofs.get(loadingProofs.size() - 1).getShowUrl())) {
                            loadingProofs.add(new EditPicBean(String.valueOf(R.mipmap.tianjia), ""));
                        }
                        loadingProofsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.btn_pic:
                        // mType is set before the gallery opens, so the upload callback adds the
                        // picture to loadingProofs.
                        mType = "1";
                        // The gallery opens when the tapped item is the last one and is the add
                        // tile; tapping an existing proof only sets mType.
                        if (position == (loadingProofs.size() - 1) & String.valueOf(R.mipmap.tianjia).equals(loadingProofs.get(position).getShowUrl())) {
                            index = position;
                            // One image, uncropped and compressed, returned to onActivityResult
                            // with request code 188; both edit lists use 188, so mType decides
                            // where the upload goes.
                            PictureSelector.create(YunDanDetailActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .enableCrop(false)
                                    .freeStyleCropEnabled(true)
                                    .compress(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(188);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //相册--装货---展示
        loadingProofsShownAdapter = new PicShowAdapter(loadingProofsShown, mContext);
        // Shows the server's loading pictures; this list and loadingPhotos are filled from the
        // same getLoading call.
        recyclePingzhen2.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclePingzhen2.setNestedScrollingEnabled(true);
        recyclePingzhen2.setAdapter(loadingProofsShownAdapter);
        loadingProofsShownAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        //相册--装货---展示
        loadingPhotosAdapter = new PicShowAdapter(loadingPhotos, mContext);
        // loadingProofsShown and loadingPhotos are both filled from the same server loading list
        // and shown in two different sections.
        recycleZhuang.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycleZhuang.setNestedScrollingEnabled(true);
        recycleZhuang.setAdapter(loadingPhotosAdapter);
        loadingPhotosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        //相册--卸货--编辑
        unloadingProofs.add(new EditPicBean(String.valueOf(R.mipmap.tianjia), ""));
        // unloadingProofs follows the same placeholder rule as loadingProofs.
        unloadingProofsAdapter = new PicEditAdapter(unloadingProofs, mContext);
        // Two-column grid for the unloading proofs, with the same add tile rule as the loading
        // grid.
        recyclePingzhengXie.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclePingzhengXie.setNestedScrollingEnabled(true);
        recyclePingzhengXie.setAdapter(unloadingProofsAdapter);
        unloadingProofsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_del:
                        // The placeholder is restored after a delete from a full list, as with
                        // loadingProofs.
                        unloadingProofs.remove(position);
                        if (!String.valueOf(R.mipmap.tianjia).equals(unloadingProofs.get(unloadingProofs.size() - 1).getShowUrl())) {
                            unloadingProofs.add(new EditPicBean(String.valueOf(R.mipmap.tianjia), ""));
                        }
                        unloadingProofsAdapter.notifyDataSetChanged();
                        break;
                    case R.id.btn_pic:
                        // mType is set so the upload result goes to unloadingProofs.
                        mType = "2";
                        // Same check as the loading grid: only the trailing add tile opens the
                        // gallery.
                        if (position == (unloadingProofs.size() - 1) & String.valueOf(R.mipmap.tianjia).equals(unloadingProofs.get(position).getShowUrl())) {
                            index = position;
                            PictureSelector.create(YunDanDetailActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .enableCrop(false)
                                    .freeStyleCropEnabled(true)
                                    .compress(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(188);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //已完成-相册--装货---展示
        doneLoadingProofsAdapter = new PicShowAdapter(doneLoadingProofs, mContext);
        // These sections belong to the finished view. doneLoadingProofs/doneLoadingPhotos hold
        // loading pictures and doneUnloadingProofs/doneUnloadingPhotos hold unloading pictures;
        // each pair is filled from the same server list.
        recyclePingzhen3.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclePingzhen3.setNestedScrollingEnabled(true);
        recyclePingzhen3.setAdapter(doneLoadingProofsAdapter);
        doneLoadingProofsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        //已完成-相册--装货---展示
        doneLoadingPhotosAdapter = new PicShowAdapter(doneLoadingPhotos, mContext);
        // Second finished-section grid fed from the server loading list.
        recycleZhuang3.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycleZhuang3.setNestedScrollingEnabled(true);
        recycleZhuang3.setAdapter(doneLoadingPhotosAdapter);
        doneLoadingPhotosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        //凭证--卸货---展示
        doneUnloadingProofsAdapter = new PicShowAdapter(doneUnloadingProofs, mContext);
        // doneUnloadingProofs and doneUnloadingPhotos are both filled from getTake.
        recyclePingzhengXie3.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclePingzhengXie3.setNestedScrollingEnabled(true);
        recyclePingzhengXie3.setAdapter(doneUnloadingProofsAdapter);
        doneUnloadingProofsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        //凭证--卸货---展示
        doneUnloadingPhotosAdapter = new PicShowAdapter(doneUnloadingPhotos, mContext);
        recycleXie3.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycleXie3.setNestedScrollingEnabled(true);
        recycleXie3.setAdapter(doneUnloadingPhotosAdapter);
        doneUnloadingPhotosAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    /**
     * ButterKnife routes the two phone buttons and the two submit buttons here.
     */
    @OnClick({R.id.btn_order_yun_phone_end, R.id.btn_order_yun_phone_start, R.id.btn_order_yun_xie, R.id.btn_order_yun_zhuang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_yun_phone_end://收货方电话
                // TextUtils.isEmpty also covers null, which is the value before initData's
                // response arrives.
                if (TextUtils.isEmpty(receiverMobile)) {
                    ToastUtils.showToast("没有预留联系电话");
                    return;
                }
                UtilBox.callPhone(mContext, receiverMobile);
                break;
            case R.id.btn_order_yun_phone_start://供货商电话
                if (TextUtils.isEmpty(supplierMobile)) {
                    ToastUtils.showToast("没有预留联系电话");
                    return;
                }
                UtilBox.callPhone(mContext, supplierMobile);
                break;
            // The unloading fields are checked first, then the loading fields are read and checked
            // again, because orderUnloading sends both the take and the loading data.
            case R.id.btn_order_yun_xie://卸货完成
                grossWeight = etOrderYunXieMaozhong.getText().toString();
                tareWeight = etOrderYunXiePizhong.getText().toString();
                netWeight = etOrderYunXieJingzhong.getText().toString();
                remark = etOrderYunXieRemark.getText().toString();

                if (TextUtils.isEmpty(grossWeight)) {
                    ToastUtils.showToast("请输入卸车毛重");
                    return;
                }
                if (TextUtils.isEmpty(tareWeight)) {
                    ToastUtils.showToast("请输入卸车皮重");
                    return;
                }
                if (TextUtils.isEmpty(netWeight)) {
                    ToastUtils.showToast("请输入卸车净重");
                    return;
                }
                // A size of one or less means the list holds no more than the add tile, so no
                // unloading proof has been uploaded.
                if (unloadingProofs.size() <= 1) {
                    ToastUtils.showToast("请选择卸货凭证");
                    return;
                }


                // Loading values are read here again, not reused from an earlier loading submit,
                // so the current field contents are sent.
                goodsGrossweight = etOrderYunCarMaozhong.getText().toString();
                goodsTare = etOrderYunCarPizhong.getText().toString();
                goodsNetweight = etOrderYunCarJingzhong.getText().toString();
                if (TextUtils.isEmpty(goodsGrossweight)) {
                    ToastUtils.showToast("请输入装车毛重");
                    return;
                }
                if (TextUtils.isEmpty(goodsTare)) {
                    ToastUtils.showToast("请输入装车皮重");
                    return;
                }
                if (TextUtils.isEmpty(goodsNetweight)) {
                    ToastUtils.showToast("请输入装车净重");
                    return;
                }
                if (loadingProofs.size() <= 1) {
                    ToastUtils.showToast("请选择发货凭证");
                    return;
                }
                // Joins the upUrl of each proof except the add tile. Example: [A, B, tile] with
                // upUrls "a" and "b" gives "a,b"; a full list of four with no tile joins all four.
                String morelease = "";
                for (int x = 0; x < loadingProofs.size(); x++) {
                    if (!String.valueOf(R.mipmap.tianjia).equals(loadingProofs.get(x).getShowUrl())) {
                        if (TextUtils.isEmpty(morelease)) {
                            morelease = loadingProofs.get(x).getUpUrl();
                        } else {
                            morelease = morelease + "," + loadingProofs.get(x).getUpUrl();
                        }
                    }
                }

                String moreXied = "";
                for (int x = 0; x < unloadingProofs.size(); x++) {
                    if (!String.valueOf(R.mipmap.tianjia).equals(unloadingProofs.get(x).getShowUrl())) {
                        if (TextUtils.isEmpty(moreXied)) {
                            moreXied = unloadingProofs.get(x).getUpUrl();
                        } else {
                            moreXied = moreXied + "," + unloadingProofs.get(x).getUpUrl();
                        }
                    }
                }
                // Unloading proofs go in as take and loading proofs as loading, matching
                // orderUnloading's parameter order.
                orderUnloading(moreXied, morelease);
                break;
            // Loading submit checks only the loading fields and loading proofs; the unloading
            // inputs are not read.
            case R.id.btn_order_yun_zhuang://装车完成
                goodsGrossweight = etOrderYunCarMaozhong.getText().toString();
                goodsTare = etOrderYunCarPizhong.getText().toString();
                goodsNetweight = etOrderYunCarJingzhong.getText().toString();
                if (TextUtils.isEmpty(goodsGrossweight)) {
                    ToastUtils.showToast("请输入装车毛重");
                    return;
                }
                if (TextUtils.isEmpty(goodsTare)) {
                    ToastUtils.showToast("请输入装车皮重");
                    return;
                }
                if (TextUtils.isEmpty(goodsNetweight)) {
                    ToastUtils.showToast("请输入装车净重");
                    return;
                }
                if (loadingProofs.size() <= 1) {
                    ToastUtils.showToast("请选择发货凭证");
                    return;
                }
                // Same comma join as the unloading branch, over loadingProofs alone.
                String more = "";
                for (int x = 0; x < loadingProofs.size(); x++) {
                    if (!String.valueOf(R.mipmap.tianjia).equals(loadingProofs.get(x).getShowUrl())) {
                        if (TextUtils.isEmpty(more)) {
                            more = loadingProofs.get(x).getUpUrl();
                        } else {
                            more = more + "," + loadingProofs.get(x).getUpUrl();
                        }
                    }
                }
                Log.i("装货凭证", "=========" + more);
                cartLoading(more);
                break;
        }
    }

    /**
     * Only RESULT_OK with request code 188 is handled; a cancelled pick leaves both edit lists
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册返回
        if (resultCode == RESULT_OK) {
            // fileType stays "loading" for picks from either list; mType, not fileType, sends the
            // result to the right list.
            String fileType = "loading";
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Above Android P the compressed path is used first, else getAndroidQToPath;
                    // on older versions the fallback is getPath.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        if (selectList.get(0).getCompressPath() != null) {
                            saveToInternet(selectList.get(0).getCompressPath(), fileType);
                        } else {
                            saveToInternet(selectList.get(0).getAndroidQToPath(), fileType);
                        }
                    } else {
                        if (selectList.get(0).getCompressPath() != null) {
                            saveToInternet(selectList.get(0).getCompressPath(), fileType);
                        } else {
                            saveToInternet(selectList.get(0).getPath(), fileType);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 获取装车重量数据
     */
    private void getGoodsWeight() {
        // Posts waybillId alone. On success it hides ll_zhuangcheshijian and fills loading time,
        // net, tare and gross, then disables the tare and gross inputs. Because tare and gross are
        // set after net, their watchers run last and replace net with sub(gross, tare, 3) whenever
        // both are non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("waybillId", id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getGoodsWeight, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                YunDanfahuoshujuActivityBean bean = new Gson().fromJson(
                        response.body(), YunDanfahuoshujuActivityBean.class);
                // With any other code nothing changes and the loading fields stay editable.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    ll_zhuangcheshijian.setVisibility(View.GONE);
                    //装车时间
                    et_order_yun_car_shijian.setText(bean.getData().getLoadingTime());
                    //净重
                    etOrderYunCarJingzhong.setText(bean.getData().getGoodsAmount());
                    //皮重
                    etOrderYunCarPizhong.setText(bean.getData().getGoodsTare());
                    etOrderYunCarPizhong.setEnabled(false);
                    //毛重
                    etOrderYunCarMaozhong.setText(bean.getData().getGoodsGrossweight());
                    etOrderYunCarMaozhong.setEnabled(false);
                }

            }

            // Errors only reach the superclass handler; no toast is shown and the fields stay as
            // they were.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * 获取 运单详情 的接口请求
     */
    private void initData() {
        // Posts waybillId, driverId and token, then fills the screen from the response.
        Map<String, String> map = new HashMap<String, String>();
        map.put("waybillId", id);
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.waybillMutiDetail, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // dismissDialog is called on both success and error.
                UtilBox.dismissDialog();
                Logger.d("运单详情", response.body());
                YunDanDetailActivityBean data = new Gson().fromJson(response.body(), YunDanDetailActivityBean.class);
                // LOGIN_CODE1 fills the screen, LOGIN_CODE2 sends the driver to log in again, and
                // any other code shows the server message.
                if (Contans.LOGIN_CODE1 == data.getCode()) {
                    // The null check is needed because a switch on a null String throws
                    // NullPointerException; a state outside "1" to "4" leaves the visibility from
                    // the layout.
                    if (Stringutils.isnonull(data.getData().getState())) {
                        switch (data.getData().getState()) {
                            // For state "1" getGoodsWeight is also called, and later in this
                            // callback the loading fields are filled from this response too, so
                            // whichever response lands last decides their text.
                            case "1"://待装货
                                llZhuangView.setVisibility(View.VISIBLE);
                                llXieView.setVisibility(View.GONE);
                                llWanView.setVisibility(View.GONE);
                                vi_erweima2.setVisibility(View.GONE);
                                tvOrderYunState.setText("待装货");
                                tvOrderYunType.setText("已接单待装货…");
                                bt_tongbushuju.setVisibility(View.VISIBLE);
                                //接运单时间
                                tvOrderYunJiedanTime.setText(data.getData().getWaybillcreateTime());
                                //获取装车重量数据
                                getGoodsWeight();
                                break;
                            // llZhuangView stays visible, but its entry rows and loading button
                            // are hidden, so the loading part shows data only while llXieView
                            // takes input.
                            case "2"://待卸货
                                vi_erweima2.setVisibility(View.GONE);
                                llZhuangView.setVisibility(View.VISIBLE);
                                ll_yundanzhuangche.setVisibility(View.GONE);
                                ll_zhuang_zhanshi.setVisibility(View.GONE);
                                btnOrderYunZhuang.setVisibility(View.GONE);
                                llXieView.setVisibility(View.VISIBLE);

                                llWanView.setVisibility(View.GONE);
                                ll_yundanzhuangche.setVisibility(View.GONE);
                                tvOrderYunState.setText("待卸货");
                                tvOrderYunType.setText("货物正在运输中…");
                                break;
                            // States "3" and "4" show the same finished section and differ only in
                            // their label texts.
                            case "3"://待收货
                                vi_erweima2.setVisibility(View.GONE);
                                llZhuangView.setVisibility(View.GONE);
                                llXieView.setVisibility(View.GONE);
                                llWanView.setVisibility(View.VISIBLE);
                                tvOrderYunState.setText("待收货");
                                tvOrderYunType.setText("运单待收货…");
                                break;
                            case "4"://已完成
                                vi_erweima2.setVisibility(View.GONE);
                                llZhuangView.setVisibility(View.GONE);
                                llXieView.setVisibility(View.GONE);
                                llWanView.setVisibility(View.VISIBLE);
                                tvOrderYunState.setText("已完成");
                                tvOrderYunType.setText("运单已完成…");
                                break;
                        }
                    }

                    // planId and the coordinates are kept for submit and route search; the mobiles
                    // are kept for the phone buttons.
                    planId = data.getData().getPlanId();
                    startLon = data.getData().getStartLon();
                    startLat = data.getData().getStartLat();
                    endLon = data.getData().getEndLon();
                    endLat = data.getData().getEndLat();
                    supplierMobile = data.getData().getSupplierMobile();
                    receiverMobile = data.getData().getReceiverMobile();
                    // Refilled in place so mAdapter, which holds this list, shows the new entries.
                    list.clear();
                    list.addAll(data.getData().getList());
                    mAdapter.notifyDataSetChanged();
                    //供货方-供货商
                    tvOrderYunAddressCityStart.setText(data.getData().getStartCityName()
                            + data.getData().getStartCountyName());
                    tvOrderYunCompanyStart.setText(data.getData().getSupplyer());
                    tvOrderYunPhoneStart.setText(data.getData().getSupplierSaleman() + "  "
                            + data.getData().getSupplierMobile());
                    tvOrderYunAddressDesStart.setText(data.getData().getSupplierAddress());
                    //收货方-收货商
                    tvOrderYunAddressCityEnd.setText(data.getData().getEndCityName()
                            + data.getData().getEndCountyName());
                    tvOrderYunCompanyEnd.setText(data.getData().getReceiver());

                    //运单信息
                    //运单编号
                    tvOrderYunCode.setText(data.getData().getWaybillNo());
                    //接运单时间
                    tvOrderYunTimeJie.setText(data.getData().getWaybillcreateTime());

                    // 运单详情
                    //运单目的地
                    tvOrderYunAddress.setText(data.getData().getStartCityName()
                            + data.getData().getStartCountyName() + "-"
                            + data.getData().getEndCityName()
                            + data.getData().getEndCountyName());
                    //亏吨
                    tvOrderYunMoneyKun.setText(data.getData().getShortfall());
                    //单价
                    tvOrderYunPriceYun.setText(data.getData().getPrice());
                    //运费
                    tvOrderYunMoneyYun.setText(data.getData().getAllFreight());
                    //高速费
                    tvOrderYunMoneyGaosufei.setText(data.getData().getHighwayFee());
                    //加油卡
                    tvOrderYunMoneyJiayouka.setText(data.getData().getPrepaymentsOilcard());

                    //装货信息
                    btnOrderYunChoiceCarId2.setText(data.getData().getCarBadgeNo());
                    // Display copies take the server strings as sent; the editable copies below
                    // have "吨" removed.
                    etOrderYunCarMaozhong2.setText(data.getData().getGoodsGrossweight());
                    etOrderYunCarPizhong2.setText(data.getData().getGoodsTare());
                    etOrderYunCarJingzhong2.setText(data.getData().getGoodsAmount());
                    tv_order_yun_car_lilunzhongliang.setText(data.getData().getTheory());
                    tv_order_yun_car_lilunzhongliang3.setText(data.getData().getTheory());
                    //装货凭证
                    if (data.getData().getLoadingUrl() != null && data.getData().getLoadingUrl().size() > 0) {
                        // The server proof list replaces loadingProofs only when it is non-empty, and
                        // the placeholder is appended again while fewer than maxNum proofs are held.
                        // With no server pictures, the local list is kept.
                        loadingProofs.clear();
                        // Example: two server proofs give [p1, p2, tile]; four give a full list
                        // with no tile, so the add tile returns only after a delete.
                        loadingProofs.addAll(data.getData().getLoadingUrl());
                        if (loadingProofs.size() < maxNum) {
                            loadingProofs.add(new EditPicBean(String.valueOf(R.mipmap.tianjia), ""));
                        }
                        loadingProofsAdapter.notifyDataSetChanged();
                    }

                    //装货图片
                    loadingProofsShown.clear();
                    // loadingProofsShown and loadingPhotos get the same getLoading list.
                    loadingProofsShown.addAll(data.getData().getLoading());
                    loadingProofsShownAdapter.notifyDataSetChanged();

                    //装货图片
                    loadingPhotos.clear();
                    loadingPhotos.addAll(data.getData().getLoading());
                    loadingPhotosAdapter.notifyDataSetChanged();

                    // Loading and acceptance times are shown in the loading section as well as in
                    // the finished section below.
                    tvOrderYunZhuangTime.setText(data.getData().getLoadingTime());
                    tvOrderYunJiedanTime2.setText(data.getData().getWaybillcreateTime());

                    //-----------已完成----------------
                    //车辆编号
                    tvOrderYunChoiceCarId3.setText(data.getData().getCarBadgeNo());
                    //毛重
                    etOrderYunCarMaozhong3.setText(data.getData().getGoodsGrossweight());
                    Log.i("====", data.getData().getGoodsGrossweight() + "===" + data.getData().getGoodsTare());
                    if (data.getData().getGoodsGrossweight() != null && data.getData().getGoodsGrossweight().length() > 0) {
                        // "吨" is removed before the value goes into the editable field, whose
                        // watcher passes the text to ArithmeticUtils.sub.
                        etOrderYunCarMaozhong.setText(data.getData().getGoodsGrossweight().replace("吨", ""));
                    }
                    //皮重
                    etOrderYunCarPizhong3.setText(data.getData().getGoodsTare());
                    if (data.getData().getGoodsTare() != null && data.getData().getGoodsTare().length() > 0) {
                        // Setting tare after gross fires the tare watcher with both values
                        // present, which recomputes the loading net.
                        etOrderYunCarPizhong.setText(data.getData().getGoodsTare().replace("吨", ""));
                    }

                    //净重
                    etOrderYunCarJingzhong3.setText(data.getData().getGoodsAmount());
                    if (data.getData().getGoodsAmount() != null && data.getData().getGoodsAmount().length() > 0) {
                        // Net is set last here, so the server's goodsAmount, not the value the
                        // watchers computed, is what stays in the field.
                        etOrderYunCarJingzhong.setText(data.getData().getGoodsAmount().replace("吨", ""));
                    }



                    //装货图片
                    doneLoadingProofs.clear();
                    // Both finished loading grids show the same getLoading list.
                    doneLoadingProofs.addAll(data.getData().getLoading());
                    doneLoadingPhotos.clear();
                    doneLoadingPhotos.addAll(data.getData().getLoading());
                    doneLoadingProofsAdapter.notifyDataSetChanged();
                    doneLoadingPhotosAdapter.notifyDataSetChanged();
                    //卸货信息
                    //毛重
                    etOrderYunXieMaozhong3.setText(data.getData().getGrossWeight());
                    //皮重
                    etOrderYunXiePizhong3.setText(data.getData().getTareWeight());
                    //净重
                    etOrderYunXieJingzhong3.setText(data.getData().getNetWeight());
                    //卸货凭证
                    doneUnloadingProofs.clear();
                    // Both finished unloading grids show the same getTake list.
                    doneUnloadingProofs.addAll(data.getData().getTake());
                    doneUnloadingPhotos.clear();
                    doneUnloadingPhotos.addAll(data.getData().getTake());
                    doneUnloadingProofsAdapter.notifyDataSetChanged();
                    doneUnloadingPhotosAdapter.notifyDataSetChanged();

                    tvOrderYunWancheng.setText(data.getData().getConfirmTime());

                    // Unloading, loading and acceptance times for the finished section.
                    tvOrderYunXieTime3.setText(data.getData().getUnoadingTime());
                    tvOrderYunZhuangTime3.setText(data.getData().getLoadingTime());
                    tvOrderYunJiedanTime3.setText(data.getData().getWaybillcreateTime());
                } else if (Contans.LOGIN_CODE2 == data.getCode()) {
                    //重新登录
                    UtilBox.anewLogin(mContext);
                } else {
                    // The message comes from the server response, not from a local string.
                    ToastUtils.showToast(data.getMsg());
                }
            }

            // Network failures show the shared errintent string after the dialog is dismissed.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 获取 车辆 的接口请求
     */
    private void initData2() {
        // Posts the driver's credentials and adds each returned car number to the spinner;
        // adapterSpinner.add appends without clearing, so each call adds the full list again.
        Map<String, String> map = new HashMap<String, String>();
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getCarBadgeNos, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("车辆列表", response.body());
                YunDanDetailActivityBean2 data = new Gson().fromJson(response.body(), YunDanDetailActivityBean2.class);
                if (Contans.LOGIN_CODE1 == data.getCode()) {
                    for (int i = 0; i < data.getData().getList().size(); i++) {
                        // The car number becomes the DateBean title, which the spinner listener
                        // copies into carId.
                        adapterSpinner.add(new DateBean("", data.getData().getList().get(i)));
                    }
                } else if (Contans.LOGIN_CODE2 == data.getCode()) {
                    //重新登录
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 车辆装货 的接口请求
     */
    private void cartLoading(String loading) {
        // Sends the loading weights and joined proof URLs with carId, planId and the location
        // saved in preferences; remark is sent as an empty string.
        Map<String, String> map = new HashMap<String, String>();
        map.put("carBadgeNo", carId);
        map.put("waybillId", id);
        map.put("loading", loading);
        map.put("goodsTare", goodsTare);
        map.put("goodsGrossweight", goodsGrossweight);
        map.put("goodsNetweight", goodsNetweight);
        map.put("remark", "");
        map.put("planId", planId);
        map.put("longitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        map.put("latitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.cartLoading, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("车辆装货", response.body());
                YunDanDetailActivityBean2 data = new Gson().fromJson(response.body(), YunDanDetailActivityBean2.class);
                if (Contans.LOGIN_CODE1 == data.getCode()) {
                    ToastUtils.showToast(data.getMsg());
                    // On success the activity closes instead of reloading, unlike orderUnloading.
                    finish();
                } else if (Contans.LOGIN_CODE2 == data.getCode()) {
                    //重新登录
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 	卸车 的接口请求
     */
    private void orderUnloading(String take, String loading) {
        // Sends unloading weights, remark and proofs together with the loading weights and proofs,
        // plus planId and the location saved in preferences.
        Map<String, String> map = new HashMap<String, String>();
        map.put("waybillId", id);
        map.put("take", take);
        map.put("grossWeight", grossWeight);
        map.put("tareWeight", tareWeight);
        map.put("netWeight", netWeight);
        map.put("loading", loading);
        map.put("goodsTare", goodsTare);
        map.put("goodsGrossweight", goodsGrossweight);
        map.put("goodsNetweight", goodsNetweight);
        map.put("remark", remark);
        map.put("planId", planId);
        map.put("longitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        map.put("latitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.orderUnloading, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("车辆卸货", response.body());
                YunDanDetailActivityBean2 data = new Gson().fromJson(response.body(), YunDanDetailActivityBean2.class);
                if (Contans.LOGIN_CODE1 == data.getCode()) {
                    ToastUtils.showToast(data.getMsg());
                    // initData runs again so the screen switches to whatever state the server now
                    // reports; loadingProofs is replaced only if the server returns proofs.
                    initData();
                } else if (Contans.LOGIN_CODE2 == data.getCode()) {
                    //重新登录
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(data.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * Uploads one file as a multipart POST under "fileData" with fileType, tagged with this
     * activity.
     */
    private void saveToInternet(String filepath, String fileType) {
        List<File> files = new ArrayList<>();
        Log.i("upload==", "filepath===============" + filepath);
        files.add(new File(filepath));
        OkGo.<String>post(MyUrl.getUploadUrl)
                .tag(this)
                .addFileParams("fileData", files)
                .params("fileType", fileType)
                .isMultipart(true)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.d("上传", "上传成功" + response.body());
                        UpLoadBean data = new Gson().fromJson(response.body(), UpLoadBean.class);
                        if (Contans.LOGIN_CODE1 == data.getCode()) {
                            // mType is read when the response arrives, so a second gallery pick
                            // before this callback would send the picture to the list chosen last.
                            if ("1".equals(mType)) {
                                // The new proof goes before the last item, the add tile. Example
                                // with maxNum 4: [p1, p2, p3, tile] becomes [p1, p2, p3, new,
                                // tile], size 5 equals maxNum + 1, and remove(4) drops the tile,
                                // leaving four proofs.
                                loadingProofs.add(loadingProofs.size() - 1, new EditPicBean(data.getData().getPrefix() +
                                        data.getData().getUrl(), data.getData().getUrl()));
                                if (loadingProofs.size() == (maxNum + 1)) {
                                    loadingProofs.remove(maxNum);
                                }
                                loadingProofsAdapter.notifyDataSetChanged();
                            } else if ("2".equals(mType)) {
                                // Same insertion and tile removal as the loading list, applied to
                                // unloadingProofs.
                                unloadingProofs.add(unloadingProofs.size() - 1, new EditPicBean(data.getData().getPrefix() +
                                        data.getData().getUrl(), data.getData().getUrl()));
                                if (unloadingProofs.size() == (maxNum + 1)) {
                                    unloadingProofs.remove(maxNum);
                                }
                                unloadingProofsAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A failed upload code shows the server message and leaves both edit
                            // lists as they were.
                            ToastUtils.showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure the driver is told, and the edit list is not changed.
                        Logger.d("上传", "上传失败" + response.body());
                        ToastUtils.showToast(getResources().getString(R.string.errintent));
                    }
                });
    }

}

/*
 * Runs the driver home screen. On view creation it asks the server for the driver's duty state and
 * car, and it fires three more requests without waiting for that answer: banner slides, the notice
 * list and the car list. Each response callback refills a shared list and redraws its view only if
 * the bound views still exist. The boolean field `state` mirrors the stored LOGIN_ONWORK flag and
 * gates the four order buttons, the message button and marquee taps. The duty toggle sends the
 * opposite value, flips `state` only on a success code, then recolours the screen through
 * refreshState. A minute-tick receiver keeps the clock text current between onCreateView and
 * onDestroyView.
 */
package com.dorlaria.driver.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sunfusheng.marqueeview.IMarqueeItem;
import com.sunfusheng.marqueeview.MarqueeView;
import com.dorlaria.driver.R;
import com.dorlaria.driver.activity.MessageDetailActivity;
import com.dorlaria.driver.activity.MessageList1Activity;
import com.dorlaria.driver.activity.OrderShouDongActivity;
import com.dorlaria.driver.activity.OrderShouDongQiangdanActivity;
import com.dorlaria.driver.activity.OrderSystemPaiActivity;
import com.dorlaria.driver.activity.YunDanDetailActivity;
import com.dorlaria.driver.bean.BannerBean;
import com.dorlaria.driver.bean.MessageList2ActivityBean;
import com.dorlaria.driver.bean.OrderShouDongActivityBean3;
import com.dorlaria.driver.bean.SexBean;
import com.dorlaria.driver.bean.TwoFragmentBean;
import com.dorlaria.driver.bean.TwoFragmentBean2;
import com.dorlaria.driver.bean.YunDanDetailActivityBean2;
import com.dorlaria.driver.utils.BannerHolder;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.Stringutils;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UtilBox;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class TwoFragment extends Fragment {


    /**
     * ButterKnife fills these fields in onCreateView, and unbinding in onDestroyView sets them
     * back to null. That is why several async callbacks test tvCarId, freshlayout, banner or
     * marqueeView for null before touching views.
     */
    @BindView(R.id.tv_shoudong)
    TextView tvShoudong;
    @BindView(R.id.btn_re_shoudong)
    LinearLayout btnReShoudong;
    @BindView(R.id.iv_jiedan_shou)
    ImageView ivJiedanShou;
    @BindView(R.id.tv_xitong)
    TextView tvXitong;
    @BindView(R.id.btn_re_xitong)
    LinearLayout btnReXitong;
    @BindView(R.id.iv_jiedan_pai)
    ImageView ivJiedanPai;
    @BindView(R.id.tv_xitong_jie)
    TextView tvXitongJie;
    @BindView(R.id.btn_re_xitong_jie)
    LinearLayout btnReXitongJie;
    @BindView(R.id.iv_xitong_jie)
    ImageView ivXitongJie;
    @BindView(R.id.tv_shoudong_qiang)
    TextView tvShoudongQiang;
    @BindView(R.id.btn_re_shoudong_qiang)
    LinearLayout btnReShoudongQiang;
    @BindView(R.id.iv_shoudong_qiang)
    ImageView ivShoudongQiang;
    @BindView(R.id.btn_shangban)
    ImageView btnShangban;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.freshlayout)
    TwinklingRefreshLayout freshlayout;
    @BindView(R.id.iv_guangba)
    ImageView ivGuangba;
    @BindView(R.id.btn_masg)
    ImageView btnMasg;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ll_bg_guangbo)
    LinearLayout llBgGuangbo;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.re_ll_top)
    RelativeLayout reLlTop;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Rebuilt on each slide response from entries that have a non-empty URL, then handed to the
     * banner pages. An empty list turns off banner looping.
     */
    private List<BannerBean> banners = new ArrayList<>();
    /**
     * Marquee items in display order. A marquee click position indexes straight into this list, so
     * it must hold exactly what was passed to startWithList.
     */
    List<CustomModel> messages = new ArrayList<>();
    /**
     * Filled from the car list request. When it is empty, the duty button in the off-duty state
     * shows a toast instead of the car picker.
     */
    List<SexBean> carList = new ArrayList<>();
    /**
     * Reset to 1 by pull-to-refresh and incremented by load-more before the data is reloaded.
     */
    private int page = 1;//页数 默认第一页
    /**
     * Set in onAttach, which runs before onCreateView. It is used for intents, receiver
     * registration, dialogs and error strings.
     */
    Context mContext;
    /**
     * Starts as true. initView overwrites it from the stored flag, and only a successful toggle in
     * setWorkingState flips it afterwards.
     */
    private boolean state = true;//上班状态（true 上班，false 下班）
    /**
     * Built anew by initOptionPicker each time the off-duty driver taps the duty button.
     */
    private OptionsPickerView pvOptions;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent; the fragment framework attaches the returned view
        // itself.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_two, null, false);
        // Binding must come before any use of the bound fields, including the tvTime text set
        // below.
        unbinder = ButterKnife.bind(this, v);
        // initView and refreshState run only from this request's callbacks (a failure uses the
        // stored duty state). Until the server answers, the pull-to-refresh listener, marquee
        // click listener and state colours are not set.
        initWorkingState();
        // These three requests do not wait for the duty-state reply. A slide reply that comes
        // first draws the banner with the default state of true, and refreshState redraws it once
        // initView runs.
        initDate();
        //注册时间广播，实时刷新时间
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is delivered once a minute, and only to receivers registered in code.
        // This registration is paired with the unregister call in onDestroyView.
        mContext.registerReceiver(receiver, myIntentFilter);
        // The first tick can be up to a minute away, so the clock is filled at once at minute
        // precision.
        tvTime.setText(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        return v;
    }

    /**
     * Only the exact stored string "1" counts as on duty; null, "0" or any other value gives
     * false. After setting the button image and recolouring, it installs the refresh header,
     * footer and listeners. Every initWorkingState callback path that keeps the view calls it.
     */
    private void initView() {
        state = "1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_ONWORK));
        if (state) {
            btnShangban.setImageResource(R.mipmap.shangban);
        } else {
            btnShangban.setImageResource(R.mipmap.xiaban);
        }
        // Besides recolouring, this rebuilds the banner and posts the state on the event bus.
        refreshState(state);
        freshlayout.setHeaderView(new SinaRefreshView(getActivity()));//自定义样式
        freshlayout.setBottomView(new LoadingView(getActivity()));//自定义样式
        freshlayout.setOnRefreshListener(new RefreshListenerAdapter() {//上拉加载下拉刷新
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {//刷新
                super.onRefresh(refreshLayout);
                page = 1;
                // Refresh and load-more both reload all three lists. The spinners are stopped in
                // the slide callback of initLunBoTu, on success and on error.
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {//加载
                super.onLoadMore(refreshLayout);
                page++;
                initDate();
            }
        });
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Taps are ignored off duty. Example: tapping the third marquee line opens the
                // message whose id is in messages.get(2).
                if (state) {
                    startActivity(new Intent(mContext, MessageDetailActivity.class).putExtra("msgId", messages.get(position).getId()));
                }
            }
        });
    }

    /**
     * Sends three independent requests whose replies may arrive in any order. Each callback
     * updates only its own list and view.
     */
    private void initDate() {
        initLunBoTu();
        initGuangGao();
        initData2();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    //开始滚动，无论多少个数据，都要调用
    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopFlipping in onStop so the marquee only scrolls while the fragment is
        // started.
        marqueeView.startFlipping();
    }

    //停止滚动
    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null, so late network callbacks take their
        // null-check paths. The receiver is removed here because it was registered in onCreateView
        // with the same context.
        unbinder.unbind();
        mContext.unregisterReceiver(receiver);
    }

    @OnClick({R.id.btn_re_shoudong, R.id.btn_re_xitong, R.id.btn_re_xitong_jie, R.id.btn_re_shoudong_qiang, R.id.btn_shangban, R.id.btn_masg})
    public void onViewClicked(View view) {
        // Every case except the duty button does nothing while off duty.
        switch (view.getId()) {
            case R.id.btn_re_shoudong://1
                if (state) {
                    startActivity(new Intent(mContext, OrderShouDongActivity.class).putExtra("type", "1"));
                }
                break;
            case R.id.btn_re_xitong://3
                if (state) {
                    startActivity(new Intent(mContext, OrderSystemPaiActivity.class));
                }
                break;
            case R.id.btn_re_xitong_jie://4
                if (state) {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setPlayBeep(true);//是否播放扫描声音 默认为true
                    config.setShake(true);//是否震动  默认为true
                    config.setDecodeBarCode(true);//是否扫描条形码 默认为true
                    config.setReactColor(R.color.colorAccent);//设置扫描框四个角的颜色 默认为白色
                    config.setFrameLineColor(R.color.colorAccent);//设置扫描框边框颜色 默认无色
                    config.setScanLineColor(R.color.colorAccent);//设置扫描线的颜色 默认白色
                    config.setFullScreenScan(false);//是否全屏扫描  默认为true  设为false则只会在扫描框中扫描
                    // The scanner reads its settings from this "zxingConfig" extra.
                    intent.putExtra("zxingConfig", config);
                    // Request code 123 must match the check in onActivityResult, or the scanned
                    // code is never used.
                    startActivityForResult(intent, 123);
                }

                break;
            case R.id.btn_re_shoudong_qiang://2
                if (state) {
                    startActivity(new Intent(mContext, OrderShouDongQiangdanActivity.class).putExtra("type", "2"));
                }
                break;
            case R.id.btn_shangban:
                if (state) {
                    // Going off duty sends the car badge currently stored from the last server
                    // reply or toggle.
                    setWorkingState(SharedPreferenceUtil.getStringData(Contans.LOCATION_CARID));
                } else {
                    // Going on duty needs a car, so the list filled by initData2 must already have
                    // arrived.
                    if (carList.size() == 0) {
                        ToastUtils.showToast("暂无可用车辆");
                        return;
                    }
                    initOptionPicker(carList);//车辆选择
                    // The picker is rebuilt from the current carList each time, so a refreshed
                    // list is always shown.
                    pvOptions.show();
                }
                break;
            case R.id.btn_masg:
                if (state) {
                    startActivity(new Intent(mContext, MessageList1Activity.class));
                }
                break;
        }
    }

    /**
     * 布局内的轮播图设置
     */
    private void initBanner() {
        // The selected indicator dot, like the holder below, follows the current state, so the
        // banner must be rebuilt whenever state changes.
        int selectedDot;
        if (state) {
            selectedDot = R.drawable.banner_white;
        } else {
            selectedDot = R.drawable.banner_white2;
        }
        //设置banner样式
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder(state);
            }
        }, banners)
                //设置指示器是否可见
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.banner_gray, selectedDot})
                .startTurning(3000)
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                })
                .setCanLoop(banners.size() == 0 ? false : true);//是否可以循环加载
    }

    /**
     * true 上班 false 下班  切换页面背景及相关控件颜色变化
     */
    private void refreshState(boolean state) {
        // The parameter shadows the field. Both branches style the same widgets, so a widget added
        // to one branch must be added to the other.
        if (state) {//上班
            reLlTop.setBackgroundColor(getActivity().getResources().getColor(R.color.themeColor));
            initBanner();
            llBgGuangbo.setBackgroundColor(getActivity().getResources().getColor(R.color.color_text_blue_2));
            ivGuangba.setImageResource(R.mipmap.guangbo_2);
            tvTime.setTextColor(getResources().getColor(R.color.themeColor));
            ivJiedanShou.setImageResource(R.mipmap.jiedan_1);
            tvShoudong.setTextColor(getResources().getColor(R.color.color33));
            ivJiedanPai.setImageResource(R.mipmap.paidan_1);
            tvXitong.setTextColor(getResources().getColor(R.color.color33));
            ivShoudongQiang.setImageResource(R.mipmap.qiangdan_1);
            tvShoudongQiang.setTextColor(getResources().getColor(R.color.color33));
            ivXitongJie.setImageResource(R.mipmap.zidong_1);
            tvXitongJie.setTextColor(getResources().getColor(R.color.color33));
        } else {//下班
            reLlTop.setBackgroundColor(getActivity().getResources().getColor(R.color.color99));
            initBanner();
            llBgGuangbo.setBackgroundColor(getActivity().getResources().getColor(R.color.color_text_hui_1));
            ivGuangba.setImageResource(R.mipmap.guangbo_1);
            tvTime.setTextColor(getResources().getColor(R.color.color99));
            ivJiedanShou.setImageResource(R.mipmap.jiedan_2);
            tvShoudong.setTextColor(getResources().getColor(R.color.color99));
            ivJiedanPai.setImageResource(R.mipmap.paidan_2);
            tvXitong.setTextColor(getResources().getColor(R.color.color99));
            ivShoudongQiang.setImageResource(R.mipmap.qiangdan_2);
            tvShoudongQiang.setTextColor(getResources().getColor(R.color.color99));
            ivXitongJie.setImageResource(R.mipmap.zidong_2);
            tvXitongJie.setTextColor(getResources().getColor(R.color.color99));
        }
        // Publishes the boolean on the "updateMainActivity" LiveEventBus channel after each
        // recolour, including the one on every initView.
        LiveEventBus.get("updateMainActivity").post(state);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner launched with code 123 and a RESULT_OK result reaches the order call.
        // The scanned text comes from the "codedContent" extra.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                /**
                 * 接单
                 */
                takeOrders(data.getStringExtra("codedContent"));
            }
        }
    }

    /**
     * 日志输出用，隐藏token
     */
    private static String mapForLog(Map<String, String> map) {
        // Works on a copy so the map that is actually sent keeps its real token. Example: a map
        // holding driverId=7 and token=abc logs driverId=7 with token=***. A map without a token
        // is printed unchanged.
        Map<String, String> copy = new HashMap<>(map);
        if (copy.containsKey("token")) {
            copy.put("token", "***");
        }
        return copy.toString();
    }


    /**
     * 司机的上下班状态
     */
    private void initWorkingState() {
        Map<String, String> map = new HashMap<>();
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", mapForLog(map));
        OkgoUtils.postRequest(MyUrl.driverToCart, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("上班状态", response.body());
                TwoFragmentBean bean = new Gson().fromJson(response.body(), TwoFragmentBean.class);
                // The duty flag and car badge are saved before the view check, so a later view or
                // toggle still sees the server's values.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_ONWORK, bean.getData().getOnWork());
                    SharedPreferenceUtil.SaveData(Contans.LOCATION_CARID, bean.getData().getCarBadgeNo());
                    if (tvCarId == null) {
                        return; // the view is gone; the state is saved for the next one
                    }
                    // The car line shows only for onWork "1", and its text changes only when the
                    // badge is non-empty. A cartState of "2" picks the first suffix, and any other
                    // value picks the second.
                    if ("1".equals(bean.getData().getOnWork())) {
                        tvCarId.setVisibility(View.VISIBLE);
                        if (Stringutils.isnonull(bean.getData().getCarBadgeNo())) {
                            if (bean.getData().getCartState().equals("2")) {//在途
                                tvCarId.setText("当前车辆：" + bean.getData().getCarBadgeNo() + "  运营中");
                            } else {//非在途
                                tvCarId.setText("当前车辆：" + bean.getData().getCarBadgeNo() + "  空闲中");
                            }
                        }
                    } else {
                        tvCarId.setVisibility(View.GONE);
                    }
                    // initView then reads the LOGIN_ONWORK value saved just above.
                    initView();
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    // The re-login path skips initView, so the listeners and state colours stay
                    // unset.
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                    // A non-null freshlayout means the view is still bound. On failure, initView
                    // falls back to whatever duty flag was stored earlier.
                    if (freshlayout != null) {
                        initView();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
                if (freshlayout != null) {
                    initView();
                }
            }
        });
    }


    /**
     * 司机上下班切换
     */
    private void setWorkingState(String carNo) {
        // The dialog is dismissed in both callbacks.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // The onWork value sent is always the opposite of the current state: "0" when on duty, "1"
        // when off. The car badge goes in both cases.
        if (state) {
            map.put("onWork", "0");
            map.put("carBadgeNo", carNo);
        } else {
            map.put("onWork", "1");
            map.put("carBadgeNo", carNo);
        }

        Logger.d("map", mapForLog(map));
        OkgoUtils.postRequest(MyUrl.onOffDuty, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("司机上下班", response.body());
                TwoFragmentBean bean = new Gson().fromJson(response.body(), TwoFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The state flips only on the success code. Other codes and network errors
                    // leave both the field and the stored flag unchanged.
                    state = !state;
                    if (state) {
                        btnShangban.setImageResource(R.mipmap.shangban);
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_ONWORK, "1");//上班
                        // Going on duty stores the picked badge, which the scan-to-take call later
                        // sends. Going off duty stores an empty string.
                        SharedPreferenceUtil.SaveData(Contans.LOCATION_CARID, carNo);
                        tvCarId.setVisibility(View.VISIBLE);
                        tvCarId.setText("当前车辆：" + carNo);
                    } else {
                        btnShangban.setImageResource(R.mipmap.xiaban);
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_ONWORK, "0");//下班
                        SharedPreferenceUtil.SaveData(Contans.LOCATION_CARID, "");
                        tvCarId.setVisibility(View.GONE);
                    }
                    // Recolours the screen and notifies event-bus listeners of the new state.
                    refreshState(state);
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 消息列表自定义
     */
    public class CustomModel implements IMarqueeItem {
        /**
         * The marquee shows content, which initGuangGao builds as a 1-based number followed by a
         * title. id is what the click handler passes on.
         */
        public String id, content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public CustomModel(String id, String content) {
            this.id = id;
            this.content = content;
        }

        @Override
        public CharSequence marqueeMessage() {
            return content;
        }
    }


    /**
     * 轮播图信息
     */
    private void initLunBoTu() {
        Map<String, String> map = new HashMap<>();
        // The slide request sends only userType, with no driver id or token.
        map.put("userType", "2");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getSlides, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                if (freshlayout != null) {
                    // This callback ends both the pull-refresh and load-more animations, because
                    // both listeners call initDate.
                    freshlayout.finishRefreshing();
                    freshlayout.finishLoadmore();
                }
                Logger.d("轮播图", response.body());
                TwoFragmentBean2 bean = new Gson().fromJson(response.body(), TwoFragmentBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    banners.clear();
                    // Entries with an empty URL are dropped, and each kept entry fills only the
                    // second BannerBean argument. Example: three slides with the middle URL empty
                    // give two banner pages.
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        if (Stringutils.isnonull(bean.getData().getList().get(i).getUrl())) {
                            banners.add(new BannerBean("", bean.getData().getList().get(i).getUrl(), "", ""));
                        }
                    }
                    // The list is updated even after the view is gone; only the redraw is skipped.
                    if (banner != null) {
                        initBanner();
                    }
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                if (freshlayout != null) {
                    freshlayout.finishRefreshing();
                    freshlayout.finishLoadmore();
                }
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 公告
     */
    private void initGuangGao() {
        Map<String, String> map = new HashMap<>();
        map.put("msgType", "1");
        map.put("userType", "2");
        map.put("userId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // The request always asks for the first page of 10 notices.
        map.put("pageNumber", "1");
        map.put("pageSize", "10");
        Logger.d("map", mapForLog(map));
        OkgoUtils.postRequest(MyUrl.getMsgList, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("公告", response.body());
                MessageList2ActivityBean bean = new Gson().fromJson(response.body(), MessageList2ActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    messages.clear();
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        // Numbering uses the server index, so a skipped entry leaves a gap.
                        // Example: if item 2 has no msgId, the marquee shows "1. …" and "3. …".
                        if (Stringutils.isnonull(bean.getData().getList().get(i).getMsgId())) {
                            messages.add(new CustomModel(bean.getData().getList().get(i).getMsgId(), (i + 1) + ". " + bean.getData().getList().get(i).getTitle()));
                        }
                    }
                    if (marqueeView != null) {
                        // Replaces the marquee items with the rebuilt list, keeping marquee
                        // positions aligned with messages.
                        marqueeView.startWithList(messages);
                    }
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 扫码接单
     */
    private void takeOrders(String id) {
        Map<String, String> map = new HashMap<>();
        // The scanned text is sent as planId with takeType "4", along with the stored car badge,
        // driver id and token.
        map.put("planId", id);
        map.put("takeType", "4");
        map.put("carBadgeNo", SharedPreferenceUtil.getStringData(Contans.LOCATION_CARID));
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", mapForLog(map));
        OkgoUtils.postRequest(MyUrl.orderTake, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("自动接单", response.body());
                OrderShouDongActivityBean3 bean = new Gson().fromJson(response.body(), OrderShouDongActivityBean3.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The detail screen opens only when the reply carries a non-empty waybill id.
                    // A success without one gives no feedback.
                    if (Stringutils.isnonull(bean.getData().getWaybillId())) {//跳转到详情
                        startActivity(new Intent(mContext, YunDanDetailActivity.class).putExtra("id", bean.getData().getWaybillId()));
                    }
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error this also ends any refresh or load-more animation still running.
                if (freshlayout != null) {
                    freshlayout.finishLoadmore();
                    freshlayout.finishRefreshing();
                }
                UtilBox.dismissDialog();
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * 车辆选择器
     */
    private void initOptionPicker(final List<SexBean> carItems) {//条件选择器初始化
        //选项选择器
        pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                setWorkingState(carItems.get(options1).getPickerViewText());
            }
        })
                .setTitleText("请选择")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)//分割线颜色
                .setContentTextSize(20)//文字大小
                .setBackgroundId(0xFFFFFF)//设置选择器背景为透明色
                .setDecorView(null)
                .build();
        // The picker is given the same list the listener indexes into, so positions match.
        pvOptions.setPicker(carItems);
    }

    /**
     * 车辆列表
     */
    private void initData2() {
        Map<String, String> map = new HashMap<>();
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", mapForLog(map));
        OkgoUtils.postRequest(MyUrl.getCarBadgeNos, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("车辆列表", response.body());
                YunDanDetailActivityBean2 bean = new Gson().fromJson(response.body(), YunDanDetailActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    carList.clear();
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        // Blank badges are skipped. No view is updated here; the duty button reads
                        // carList when tapped.
                        if (Stringutils.isnonull(bean.getData().getList().get(i))) {
                            carList.add(new SexBean(bean.getData().getList().get(i), bean.getData().getList().get(i)));
                        }
                    }
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * 实时刷新时间
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registers only the time-tick action. The receiver is removed in
            // onDestroyView, before tvTime is unbound.
            if (action.equals(Intent.ACTION_TIME_TICK)) {
                tvTime.setText(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            }
        }
    };


}

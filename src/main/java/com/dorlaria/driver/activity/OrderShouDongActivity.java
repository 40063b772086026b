/*
 * Shows a paged list of delivery plans a driver can queue for or leave, in one of two modes picked
 * by the intent's "type" extra. Startup loads range options into the spinner and goods names, then
 * routes, and each of these can end in a list request. Filter changes, pull-to-refresh and
 * load-more set page and the filter fields, then call initDate2, which reads them when it sends.
 * Tapping a row opens a dialog whose input goes into fields that takeOrders reads, and a
 * successful queue reply flips that row's inOrder flag locally.
 */
package com.dorlaria.driver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;
import com.dorlaria.driver.adapter.OrderShouDongAdapter;
import com.dorlaria.driver.bean.DateBean;
import com.dorlaria.driver.bean.FangxiangBean;
import com.dorlaria.driver.bean.HuowuleixingBean;
import com.dorlaria.driver.bean.OrderShouDongActivityBean;
import com.dorlaria.driver.bean.OrderShouDongActivityBean2;
import com.dorlaria.driver.bean.OrderShouDongActivityBean3;
import com.dorlaria.driver.popupwindow.DialogHint;
import com.dorlaria.driver.popupwindow.DialogJian;
import com.dorlaria.driver.popupwindow.DialogMaxMin;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.OnItemClickListener;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.StatusBarCompat;
import com.dorlaria.driver.utils.Stringutils;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 订单页：手动抢单和手动接单
 */
public class OrderShouDongActivity extends BaseActivity {

    /**
     * Distance range options; selecting one sets juliId, resets page and reloads the list.
     */
    @BindView(R.id.spinner)
    Spinner spinner;
    /**
     * Shows the chosen goods name; its text is sent as goodsName and decides which input dialog a
     * row click opens.
     */
    @BindView(R.id.et_search)
    TextView etSearch;
    /**
     * Shows the chosen route name; the matching id is kept in fangxiangid.
     */
    @BindView(R.id.tv_fanxiang)
    TextView tv_fanxiang;
    @BindView(R.id.freshlayout)
    TwinklingRefreshLayout freshlayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.iv_nodate)
    ImageView ivNodate;


    /**
     * 1-based page number sent as pageNumber; filter changes reset it to 1, load-more increments
     * it, and a failed list request rolls it back.
     */
    private int page = 1;
    /**
     * Counts list requests. A reply to an older one is dropped, so the list shows the last filter.
     */
    private int listRequest;
    /**
     * Id of the selected range entry, sent as distance; it is null until the spinner's first
     * selection, and a list request sent before then puts that null into its map.
     */
    private String juliId;

    /**
     * Starts empty and is filled by initDate; each item carries the id read in the selection
     * listener.
     */
    private ArrayAdapter<DateBean> adapterSpinner;
    OrderShouDongAdapter mAdapter;
    /**
     * Current list rows; row clicks and takeOrders index this list by adapter position.
     */
    List<OrderShouDongActivityBean2.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * Read in onCreate before initViews; it also picks the list URL in initDate2 and is sent as
     * takeType.
     */
    private String type;//1接单，否则抢单

    /**
     * Rebuilt each time a picker opens, so the one field serves both the goods and the route
     * choice.
     */
    private OptionsPickerView pvOptions;

    /**
     * Filled by initDataleixing; while empty the goods picker does not open.
     */
    private List<String> goodsNames = new ArrayList<>();
    /**
     * Route names for the picker.
     */
    private List<String> routeNames = new ArrayList<>();
    private List<FangxiangBean.RouteBean> mlistfangxiang = new ArrayList<>();

    /**
     * Starts as "" so routeId is never null in a list request sent before routes load.
     */
    String fangxiangid="";
    /**
     * Piece count from the piece-count dialog; read by takeOrders and kept until the next dialog.
     */
    String jiedanjianshu;
    /**
     * Maximum load weight from the max/min dialog; read by takeOrders.
     */
    String maxnumber;
    String minnumber;

    /**
     * Opens MessageList1Activity; an override of a BaseActivity hook.
     */
    @Override
    public void moreImgListener() {
        startActivity(new Intent(mContext, MessageList1Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound view fields are null until this call, so it must run before initViews and any
        // request callback.
        ButterKnife.bind(this);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(OrderShouDongActivity.this, ContextCompat.getColor(OrderShouDongActivity.this, R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        setTitleTextColor(R.color.white);
        setBackImg(R.mipmap.back);
        setMoreImg(R.mipmap.xiaoxi);
        // Read before initViews, which passes type to the adapter.
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)){
            setTitle("手动接单");
        }else{
            setTitle("手动抢单");
        }

        initViews();
        // Two paths load the list at startup. Filling the spinner fires a selection, which calls
        // initDate2. initDataleixing starts the chain goods type, then routes, then list. So the
        // list can be requested more than once; only the last request's reply is shown.
        initDate();//接单范围接口
        initDataleixing();//获取货物类型
    }

    /**
     * Loads goods names; on success the first name becomes the goods filter, and only then are
     * routes requested.
     */
    private void initDataleixing() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        //基础网络请求
        OkgoUtils.postRequest(MyUrl.goodsNameList, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("leixing", response.body());
                HuowuleixingBean bean = new Gson().fromJson(response.body(), HuowuleixingBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {//请求成功
                    // Appends rather than replaces, so each call adds the names again.
                    goodsNames.addAll(bean.getData().getList());
                    // With an empty list, neither routes nor the list are loaded on this path.
                    if (bean.getData().getList().size() > 0) {
                        etSearch.setText(bean.getData().getList().get(0));
                        getRoutes();
                    }
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {//需要重新登录
                    UtilBox.anewLogin(mContext);
                } else {//请求失败
                    ToastUtils.showToast(bean.getMsg());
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
     * Loads routes for the stored location, picks the current route, then requests the list.
     */
    private void getRoutes() {
        Map<String, String> map = new HashMap<>();
        map.put("longitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        map.put("latitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        //基础网络请求
        OkgoUtils.postRequest(MyUrl.getRoutes, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("leixing", response.body());
                FangxiangBean bean = new Gson().fromJson(response.body(), FangxiangBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {//请求成功
                    // Names are appended to routeNames in the same order as the routes, so a picker
                    // index into routeNames also indexes mlistfangxiang.
                    mlistfangxiang.addAll(bean.getData().getList());
                    for (int i = 0; i < mlistfangxiang.size(); i++) {
                        routeNames.add(mlistfangxiang.get(i).getRouteName());
                    }
                    if (bean.getData().getList().size() > 0) {
                        Log.i("OrderDebug","===="+ SharedPreferenceUtil.getStringData("fangxiangid"));
                        // A non-empty saved route id is used as is, together with its saved name;
                        // otherwise the first route is chosen and saved.
                        if (SharedPreferenceUtil.getStringData("fangxiangid") != null&& !SharedPreferenceUtil.getStringData("fangxiangid").equals("")) {
                            tv_fanxiang.setText(SharedPreferenceUtil.getStringData("fangxiangname"));
                            fangxiangid=SharedPreferenceUtil.getStringData("fangxiangid");
                        }else {
                            tv_fanxiang.setText(bean.getData().getList().get(0).getRouteName());
                            fangxiangid=bean.getData().getList().get(0).getRouteId();
                            SharedPreferenceUtil.SaveData("fangxiangid", fangxiangid);
                            SharedPreferenceUtil.SaveData("fangxiangname", tv_fanxiang.getText().toString());
                        }

                        // The list is only requested here once fangxiangid holds a route id.
                        initDate2();//接单列表、抢单列表接口
                    }
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {//需要重新登录
                    UtilBox.anewLogin(mContext);
                } else {//请求失败
                    ToastUtils.showToast(bean.getMsg());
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

    //设置Activity内容view
    @Override
    public int setBaseView() {
        // Layout used by the base class for this screen.
        return R.layout.activity_order_shou_dong;
    }

    //设置Activity标题
    @Override
    public String setTitleText() {
        // Fixed title; onCreate calls setTitle with the mode-specific text afterwards.
        return "手动接单";
    }

    /**
     * Wires the spinner, refresh layout, list adapter, row clicks and both picker fields; every
     * filter path ends in initDate2.
     */
    private void initViews() {
        adapterSpinner = new ArrayAdapter<>(mContext, R.layout.simple_list_item_custom, new ArrayList<DateBean>());
        spinner.setAdapter(adapterSpinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.color22));
                juliId = adapterSpinner.getItem(position).getId();
                // A new range starts again from the first page.
                page = 1;

                Log.i("OrderDebug","==jl=="+ SharedPreferenceUtil.getStringData("fangxiangid"));
                initDate2();//接单列表、抢单列表接口
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //下拉刷新上拉加载
        freshlayout.setHeaderView(new SinaRefreshView(mContext));
        freshlayout.setBottomView(new LoadingView(mContext));
        freshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh reloads from page 1, which makes initDate2 replace the rows.
                page = 1;

                Log.i("OrderDebug","==syy=="+ SharedPreferenceUtil.getStringData("fangxiangid"));
                initDate2();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request; initDate2 decrements it again if the request
                // fails.
                page++;

                Log.i("OrderDebug","==xyy=="+ SharedPreferenceUtil.getStringData("fangxiangid"));
                initDate2();
            }
        });
        //RecycleView列表填充
        mAdapter = new OrderShouDongAdapter(mList, mContext, type);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        //条目点击事件
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // inOrder "1" asks to confirm leaving the queue, "0" asks for quantities first,
                // and any other value does nothing.
                if ("1".equals(mList.get(position).getInOrder())){
                    new DialogHint(mContext, "确定", "是否确认取消接单？", new DialogHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(View dialogView) {
                            takeOrders(mList.get(position).getRouteId(),mList.get(position).getPlanId(),position);
                        }
                    });
                }else if ("0".equals(mList.get(position).getInOrder())){
                    // The literal goods name chooses a piece-count dialog; any other goods name
                    // asks for a weight range.
                    if (etSearch.getText().toString().equals("方钢")){//方钢接单件数
                        new DialogJian(mContext, "接单", "请输入接单件数", new DialogJian.setOnDialogClickListener() {
                            @Override
                            public void onClick(View dialogView,String jiedanjianshu) {
                                // Stored in the field because takeOrders reads the count from
                                // there rather than taking it as a parameter.
                                OrderShouDongActivity.this.jiedanjianshu=jiedanjianshu;
                                takeOrders(mList.get(position).getRouteId(),mList.get(position).getPlanId(),position);
                            }
                        });
                    }else {
                        new DialogMaxMin(mContext, "接单", "请输入车辆载重量的最大值和最小值", new DialogMaxMin.setOnDialogClickListener() {
                            @Override
                            public void onClick(View dialogView,String maxnumber, String minnumber) {
                                // Both bounds are stored for takeOrders, which sends them as
                                // minGoodsWeigh and maxGoodsWeigh.
                                OrderShouDongActivity.this.maxnumber=maxnumber;
                                OrderShouDongActivity.this.minnumber=minnumber;
                                takeOrders(mList.get(position).getRouteId(),mList.get(position).getPlanId(),position);
                            }
                        });
                    }

                }
            }
        });

        //货物类型列表
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods names arrive asynchronously, so a tap before they load only shows a toast.
                if (goodsNames.size()==0){
                    ToastUtils.showToast("暂无货物类型");
                }else {
                    initOptionPickerleixing(goodsNames, etSearch);
                    pvOptions.show();
                }

            }
        });
        //方向列表
        tv_fanxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Route names fill in getRoutes; a tap before that only shows a toast.
                if (routeNames.size()==0){
                    ToastUtils.showToast("暂无可选择方向");
                }else {
                    initOptionPickerleixing(routeNames, tv_fanxiang);
                    pvOptions.show();
                }
            }
        });
    }

    /**
     * 弹出选择框
     *
     * @param cardItem 可选项
     * @param view     把结果返回给哪个控件
     */
    //条件选择框
    private void initOptionPickerleixing(List<String> cardItem, TextView view) {


        //条件选择器初始化
        pvOptions = new OptionsPickerView.Builder(OrderShouDongActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //单条件
                view.setText(cardItem.get(options1));

                // The view id tells the route picker apart from the goods picker, since both share
                // this method.
                if (view.getId() == R.id.tv_fanxiang) {
                    // Because routeNames and mlistfangxiang share order, index 2 in the picker is
                    // the third route's id.
                    fangxiangid=mlistfangxiang.get(options1).getRouteId();
                    SharedPreferenceUtil.SaveData("fangxiangid", fangxiangid);
                    SharedPreferenceUtil.SaveData("fangxiangname", tv_fanxiang.getText().toString());
                }
                page = 1;
                Log.i("OrderDebug","==xz=="+SharedPreferenceUtil.getStringData("fangxiangid"));
                initDate2();//接单列表、抢单列表接口
            }
        })

                .setTitleText("请选择")//标题
                .setTextColorCenter(Color.RED) //设置选中项文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY) //设置分割线的颜色
                .setContentTextSize(20)//滚轮文字大小
                .setBackgroundId(0xffffff) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        // The picker shows the given names; cardItem is the same list the select callback reads.
        pvOptions.setPicker(cardItem);//添加数据源

    }

    //接单范围接口
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        Logger.d("map", map.toString());

        //基础网络请求
        OkgoUtils.postRequest(MyUrl.getTakeRange, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("接单范围", response.body());
                OrderShouDongActivityBean bean = new Gson().fromJson(response.body(), OrderShouDongActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {//请求成功
                    // The last entry whose defaults is "1" wins, otherwise the first; for defaults
                    // "0","1","1" index ends at 2.
                    int index = 0;
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        if (Stringutils.isnonull(bean.getData().getList().get(i).getDefaults()) && "1".equals(bean.getData().getList().get(i).getDefaults())){
                            index = i;
                        }
                        adapterSpinner.add(new DateBean(bean.getData().getList().get(i).getValue(), bean.getData().getList().get(i).getText()));
                    }
                    // With an empty range list nothing is added, and juliId stays null.
                    spinner.setSelection(index);
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {//需要重新登录
                    UtilBox.anewLogin(mContext);
                } else {//请求失败
                    ToastUtils.showToast(bean.getMsg());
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

    //接单列表、抢单列表接口
    private void initDate2() {
        // Each call takes a new number; only the reply carrying the latest number is applied.
        final int request = ++listRequest;
        Map<String, String> map = new HashMap<>();
        map.put("distance", juliId);
        // The goods filter is read from the text view at send time, not from a field.
        String goodsName=etSearch.getText().toString();
        map.put("goodsName", goodsName);
        map.put("pageNumber", "" + page);
        // Pages hold 10 rows, so page 3 asks for rows 21 to 30.
        map.put("pageSize", "10");
        map.put("carBadgeNo", SharedPreferenceUtil.getStringData(Contans.LOCATION_CARID));
        map.put("takeType", type);
        map.put("longitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        map.put("latitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));

        Log.i("OrderDebug","==cx=="+SharedPreferenceUtil.getStringData("fangxiangid"));
        // Before routes load this is "", its starting value.
        map.put("routeId",fangxiangid);

        Logger.d("map", map.toString());
        //基础网络请求
        OkgoUtils.postRequest("1".equals(type) ? MyUrl.takeOrderList : MyUrl.grabOrderList, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A stale reply returns before touching the dialog or refresh layout, so the
                // newest reply finishes both.
                if (request != listRequest) return; // 之后又请求了列表，以最后一次为准
                UtilBox.dismissDialog();
                if (freshlayout != null) {
                    freshlayout.finishLoadmore();
                    freshlayout.finishRefreshing();
                }
                Logger.d("接单列表、抢单列表", response.body());
                OrderShouDongActivityBean2 bean = new Gson().fromJson(response.body(), OrderShouDongActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {//请求成功
                    // Page 1 replaces the rows; later pages append, so page 2 with 10 new rows
                    // yields 20.
                    if (1 == page) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getList());
                    // The no-data image depends on the whole list, so an empty later page keeps
                    // the earlier rows shown.
                    if (mList.size() == 0) {
                        ivNodate.setVisibility(View.VISIBLE);
                    } else {
                        ivNodate.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {//需要重新登录
                    UtilBox.anewLogin(mContext);
                } else {//请求失败
                    if (page > 1) page--; // 加载更多失败，下次仍请求这一页
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (freshlayout != null) {
                    freshlayout.finishLoadmore();
                    freshlayout.finishRefreshing();
                }
                // A network error rolls page back the same way as a failed reply, so the next
                // load-more asks for the same page.
                if (page > 1) page--;
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    //排队（抢单、接单）
    private void takeOrders(String RouteId,String PlanId,int position) {
        Map<String, String> map = new HashMap<>();
        map.put("routeId", RouteId);
        map.put("goodsName", etSearch.getText().toString().trim());
        map.put("planId", PlanId);
        map.put("takeType", type);
        map.put("carBadgeNo", SharedPreferenceUtil.getStringData(Contans.LOCATION_CARID));
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));

        // Same test as the click handler, so the fields filled by the matching dialog are the ones
        // sent.
        if (etSearch.getText().toString().equals("方钢")){//方钢接单件数
            map.put("goodsCount", jiedanjianshu);
        }else {//载重量最小值和最大值
            // When leaving a queue no dialog runs first, so these hold the last dialog's values,
            // or null if none ran.
            map.put("minGoodsWeigh", minnumber);
            map.put("maxGoodsWeigh", maxnumber);
        }


        Logger.d("map", map.toString());
        //基础网络请求
        OkgoUtils.postRequest(MyUrl.queueTake, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("排队", response.body());
                OrderShouDongActivityBean3 bean = new Gson().fromJson(response.body(), OrderShouDongActivityBean3.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {//请求成功
                    // The row is flipped locally instead of reloading the list; a null or empty
                    // inOrder is left as it is.
                    if (Stringutils.isnonull(mList.get(position).getInOrder())){
                        if ("1".equals(mList.get(position).getInOrder())){
                            mList.get(position).setInOrder("0");
                        }else{
                            mList.get(position).setInOrder("1");
                        }
                    }
                    // Redraws the list so the row shows its new state.
                    mAdapter.notifyDataSetChanged();


                    ToastUtils.showToast(bean.getMsg());
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {//需要重新登录
                    UtilBox.anewLogin(mContext);
                } else {//请求失败
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Ends any refresh or load-more still running on the layout.
                if (freshlayout != null) {
                    freshlayout.finishLoadmore();
                    freshlayout.finishRefreshing();
                }
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}

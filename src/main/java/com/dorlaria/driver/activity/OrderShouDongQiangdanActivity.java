/*
 * Screen that lists open orders for the stored car and location and lets the user take or grab
 * one, or cancel it. The intent extra "type" picks the take list ("1") or the grab list and is
 * sent as takeType. onCreate starts two lookups: goods names fill goodsNames and seed etSearch as
 * the filter, and distance ranges fill the spinner. The spinner, the goods picker, the keyboard
 * send action and pull-to-refresh each reset or advance page and call initDate2, which fetches one
 * 10-row page into mList, the list given to the adapter. Tapping a row confirms through a dialog
 * and calls takeOrders, which flips that row's inOrder flag on success.
 */
package com.dorlaria.driver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.dorlaria.driver.adapter.OrderShouDongQiangAdapter;
import com.dorlaria.driver.bean.DateBean;
import com.dorlaria.driver.bean.HuowuleixingBean;
import com.dorlaria.driver.bean.OrderShouDongActivityBean;
import com.dorlaria.driver.bean.OrderShouDongActivityBean2;
import com.dorlaria.driver.bean.OrderShouDongActivityBean3;
import com.dorlaria.driver.popupwindow.DialogHint;
import com.dorlaria.driver.popupwindow.DialogJian;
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
 * 手动接、抢单
 */
public class OrderShouDongQiangdanActivity extends BaseActivity {

    /**
     * The bound fields are package-private because OrderShouDongQiangdanActivity_ViewBinding
     * assigns them directly when ButterKnife.bind(this) runs in onCreate.
     */
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.freshlayout)
    TwinklingRefreshLayout freshlayout;
    @BindView(R.id.iv_nodate)
    ImageView ivNodate;
    /**
     * Starts empty; initDate adds the range items, and the selected item's id becomes juliId.
     */
    private ArrayAdapter<DateBean> adapterSpinner;
    /**
     * 1-based page sent as pageNumber; it is reset to 1 on every filter change or refresh, raised
     * by load-more, and lowered again when that load fails.
     */
    private int page = 1;
    /**
     * Counts list requests. A reply to an older one is dropped, so the list shows the last filter.
     */
    private int listRequest;
    /**
     * mList is handed to this adapter at construction, so rows change by mutating mList in place
     * and then calling notifyDataSetChanged.
     */
    OrderShouDongQiangAdapter mAdapter;
    List<OrderShouDongActivityBean2.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Distance range id from the selected spinner item, sent as distance; it stays null until a
     * selection is made.
     */
    private String juliId;
    /**
     * "1" selects the take title and list endpoint and any other value the grab ones; it is also
     * passed to the adapter and sent as takeType.
     */
    private String type;
    private OptionsPickerView pvOptions; //条件选择器
    /**
     * Goods names from initDataleixing, offered by the picker when etSearch is tapped.
     */
    private List<String> goodsNames = new ArrayList<>();
    /**
     * Count typed into DialogJian; takeOrders sends it as goodsCount only while the filter is the
     * goods name that opens that dialog.
     */
    String jiedanjianshu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initViews and the requests, which all use the bound views.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        setTitleTextColor(R.color.white);

        setBackImg(R.mipmap.back);
        setMoreImg(R.mipmap.xiaoxi);
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            setTitle("手动接单");
        } else {
            setTitle("手动抢单");
        }

        initViews();
        initDate();
        // Both this response and the one from initDate can start initDate2, in either order; only
        // the last request's reply is shown.
        initDataleixing();
    }

    /**
     * Fetches the goods names; the request map holds one empty key and value. Names are appended
     * to goodsNames, and the first one becomes the filter before a list load starts.
     */
    private void initDataleixing() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkgoUtils.postRequest(MyUrl.goodsNameList, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("leixing", response.body());
                HuowuleixingBean bean = new Gson().fromJson(response.body(), HuowuleixingBean.class);
                // LOGIN_CODE1 means success, LOGIN_CODE2 sends the user to log in again, and any
                // other code shows the server message; every request in this class branches the
                // same way.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    goodsNames.addAll(bean.getData().getList());
                    // With no names the filter is left unchanged and no list load starts from
                    // here, but the spinner selection can still start one.
                    if (bean.getData().getList().size() > 0) {
                        etSearch.setText(bean.getData().getList().get(0));
                        initDate2();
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
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_order_shou_dongqiang;
    }

    @Override
    public String setTitleText() {
        return "手动接单";
    }

    @Override
    public void moreImgListener() {
        startActivity(new Intent(mContext, MessageList1Activity.class));
    }

    private void initViews() {
        // initDate later adds the items and calls setSelection, and the listener below turns the
        // selection into juliId.
        adapterSpinner = new ArrayAdapter<DateBean>(mContext, R.layout.simple_list_item_custom, new ArrayList());
        spinner.setAdapter(adapterSpinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.color22));
                // A new range makes the paged rows stale, so the id is stored and the list reloads
                // from page 1.
                juliId = adapterSpinner.getItem(position).getId();
                page = 1;
                initDate2();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //刷新
        freshlayout.setHeaderView(new SinaRefreshView(mContext));
        freshlayout.setBottomView(new LoadingView(mContext));
        freshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down reloads page 1, which makes initDate2 clear mList before adding rows.
                page = 1;
                initDate2();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // If this load fails, initDate2 steps page back: going from 2 to 3 and failing
                // leaves 2, so the next pull asks for page 3 again.
                page++;
                initDate2();
            }
        });

        mAdapter = new OrderShouDongQiangAdapter(mList, mContext, type);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        // Every row tap goes through a confirm dialog before takeOrders; position is captured at
        // tap time and reused inside the dialog callback.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // inOrder "1" leads to the cancel prompt; the same queueTake request is sent
                // either way, and takeOrders flips the flag on success.
                if ("1".equals(mList.get(position).getInOrder())) {
                    new DialogHint(mContext, "确定", "是否确认取消抢单？", new DialogHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v) {
                            takeOrders(mList.get(position).getRouteId(), mList.get(position).getPlanId(), position);
                        }
                    });
                } else {
                    // For this one goods name the dialog asks for a piece count, which is stored
                    // in jiedanjianshu before takeOrders reads it.
                    if (etSearch.getText().toString().equals("方钢"))
                    {
                        new DialogJian(mContext, "抢单", "请输入接单件数", new DialogJian.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v, String num) {
                                jiedanjianshu = num;
                                takeOrders(mList.get(position).getRouteId(), mList.get(position).getPlanId(), position);
                            }
                        });
                    } else {
                        new DialogHint(mContext, "确定", "是否确认抢单？", new DialogHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                takeOrders(mList.get(position).getRouteId(), mList.get(position).getPlanId(), position);
                            }
                        });
                    }

                }

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send action or to an Enter key event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // For key events only the key-up goes on and the key-down is consumed, so one
                    // press triggers only one reload.
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    etSearch.getText().toString().trim();
                    // initDate2 reads the current etSearch text itself as goodsName.
                    page = 1;
                    initDate2();
                    return true;

                }
                return false;
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodsNames stays empty until initDataleixing succeeds.
                if (goodsNames.size() == 0) {
                    ToastUtils.showToast("暂无货物类型");
                } else {
                    // A new picker is built on each tap, always over the current goodsNames.
                    initOptionPickerleixing(goodsNames, etSearch);
                    pvOptions.show();
                }

            }
        });
    }

    // 搜索条件选择器
    private void initOptionPickerleixing(final List<String> cardItem, final TextView view) {
        // Each call builds a new picker into pvOptions; the single-level setPicker below makes
        // options1 a direct index into cardItem.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // The chosen name becomes the filter and the list restarts at page 1.
                view.setText(cardItem.get(options1));
                page = 1;
                initDate2();
            }

        })
                .setTitleText("请选择")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvOptions.setPicker(cardItem);

    }

    /**
     * Fetches the distance ranges into the spinner; the request map holds one empty key and value.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getTakeRange, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("接单范围", response.body());
                OrderShouDongActivityBean bean = new Gson().fromJson(response.body(), OrderShouDongActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The last entry whose defaults is "1" wins, and with none the first entry is
                    // used. Example: defaults null, "1", "0", "1" gives index 3.
                    int defaultIndex = 0;
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        if (Stringutils.isnonull(bean.getData().getList().get(i).getDefaults())) {
                            if ("1".equals(bean.getData().getList().get(i).getDefaults())) {
                                defaultIndex = i;
                            }
                        }
                        // The range's value and text build the DateBean; onItemSelected later
                        // reads its getId() as juliId.
                        adapterSpinner.add(new DateBean(bean.getData().getList().get(i).getValue(),
                                bean.getData().getList().get(i).getText()));
                    }
                    // If no ranges come back nothing is added, and juliId is never set.
                    spinner.setSelection(defaultIndex);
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
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Loads one page for the current filters. Every parameter is read at call time, so callers set
     * page, juliId or the etSearch text before calling.
     */
    private void initDate2() {
        // The pre-increment gives this request its number, which the success callback compares
        // with listRequest.
        final int request = ++listRequest;
        Map<String, String> map = new HashMap<>();
        map.put("distance", juliId);
        map.put("goodsName", etSearch.getText().toString());
        map.put("pageNumber", page + "");
        map.put("pageSize", "10");
        // Car, location, driver id and token are whatever was last stored in SharedPreferences.
        map.put("carBadgeNo", SharedPreferenceUtil.getStringData(Contans.LOCATION_CARID));
        map.put("takeType", type);
        map.put("longitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        map.put("latitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));

        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest("1".equals(type) ? MyUrl.takeOrderList : MyUrl.grabOrderList, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (request != listRequest) return; // 之后又请求了列表，以最后一次为准
                UtilBox.dismissDialog();
                // unbind sets freshlayout to null, so this check skips the layout once the
                // bindings are cleared.
                if (freshlayout != null) {
                    // Both indicators are finished because the reply may answer either a refresh
                    // or a load-more.
                    freshlayout.finishLoadmore();
                    freshlayout.finishRefreshing();
                }
                Logger.d("接单列表、抢单列表", response.body());
                OrderShouDongActivityBean2 bean = new Gson().fromJson(response.body(), OrderShouDongActivityBean2.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 replaces the rows and later pages append; for example, page 2 with 10
                    // rows takes 10 shown rows to 20.
                    if (1 == page) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getList());
                    // The empty image shows only when no rows remain after this reply.
                    if (mList.size() == 0) {
                        ivNodate.setVisibility(View.VISIBLE);
                    } else {
                        ivNodate.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext);
                } else {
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
                // A network failure steps page back in the same way a failed server code does.
                if (page > 1) page--;
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Sends queueTake for one row; taking and cancelling use this same request, and only a success
     * reply changes the row.
     */
    private void takeOrders(String xianluId, String huodanId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("routeId", xianluId);
        map.put("planId", huodanId);
        map.put("takeType", type);
        map.put("carBadgeNo", SharedPreferenceUtil.getStringData(Contans.LOCATION_CARID));
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // goodsCount is added only if the filter text equals that goods name at send time.
        if (etSearch.getText().toString().equals("方钢"))
        {
            map.put("goodsCount", jiedanjianshu);
        }
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.queueTake, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("排队", response.body());
                OrderShouDongActivityBean3 bean = new Gson().fromJson(response.body(), OrderShouDongActivityBean3.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The flag flips between "1" and "0"; a value that Stringutils.isnonull
                    // rejects is left unchanged, though the list still redraws.
                    if (Stringutils.isnonull(mList.get(position).getInOrder())) {
                        if ("1".equals(mList.get(position).getInOrder())) {
                            mList.get(position).setInOrder("0");
                        } else {
                            mList.get(position).setInOrder("1");
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    ToastUtils.showToast(bean.getMsg());
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext);
                } else {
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
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}

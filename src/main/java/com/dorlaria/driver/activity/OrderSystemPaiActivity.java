/*
 * Shows a paged list of system-dispatched orders for the driver and lets the driver accept or
 * cancel one. initData posts the current page, location, driver, car and token from
 * SharedPreferenceUtil to MyUrl.sysOrderList, then merges the rows into mList, which
 * OrderSystemPaiAdapter renders. The page counter is shared: the pull-to-refresh and load-more
 * callbacks set it before each request, and failed loads roll it back. Accepting posts to
 * MyUrl.orderTake and on success opens YunDanDetailActivity and closes this screen. Cancelling
 * posts to MyUrl.cancelWaybill and reloads from page one. Each response is parsed with Gson and
 * branched on its code against Contans.LOGIN_CODE1 and LOGIN_CODE2.
 */
package com.dorlaria.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;
import com.dorlaria.driver.adapter.OrderSystemPaiAdapter;
import com.dorlaria.driver.bean.OrderShouDongActivityBean3;
import com.dorlaria.driver.bean.OrderSystemPaiActivityBean;
import com.dorlaria.driver.popupwindow.DialogHint;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.OnItemClickListener;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.StatusBarCompat;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSystemPaiActivity extends BaseActivity {


    /**
     * Page number, starting at 1 and sent as pageNumber. onRefresh resets it to 1 and onLoadMore
     * increments it before the request. A failed load-more steps it back so the same page is asked
     * for again. Page 1 replaces mList; later pages are appended to it.
     */
    private int page = 1;


    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.freshlayout)
    TwinklingRefreshLayout freshlayout;
    @BindView(R.id.iv_nodate)
    ImageView ivNodate;

    /**
     * Rows given to mAdapter at construction. They are updated in place with clear and addAll,
     * each followed by notifyDataSetChanged, and read by position in the accept and cancel
     * callbacks.
     */
    List<OrderSystemPaiActivityBean.DataBean.ListBean> mList = new ArrayList<>();
    OrderSystemPaiAdapter mAdapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_order_system_pai;
    }

    @Override
    public String setTitleText() {
        return "系统派单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initViews, which dereferences freshlayout and recycleView
        // right away.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        setTitleTextColor(R.color.white);
        setBackImg(R.mipmap.back);
        setMoreImg(R.mipmap.xiaoxi);

        // initViews runs first so that mAdapter exists by the time the first response calls
        // notifyDataSetChanged.
        initViews();
        initData();
    }

    @Override
    public void moreImgListener() {
        startActivity(new Intent(mContext,MessageList1Activity.class));
    }

    private void initViews() {
        freshlayout.setHeaderView(new SinaRefreshView(mContext));
        freshlayout.setBottomView(new LoadingView(mContext));

        freshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts from page 1; the success handler clears mList only when page
                // is 1, so old rows are dropped instead of being duplicated.
                page = 1;
                initData();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request, e.g. from 2 to 3, so initData asks for the next
                // 10 rows; both failure paths undo this step.
                page++;
                initData();
            }
        });

        mAdapter = new OrderSystemPaiAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        // The adapter reports clicks on a row's buttons: view.getId() says which button was
        // pressed and position says which row.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_tv_jeidan:
                        new DialogHint(mContext, "确定", "是否确认接单？",  new DialogHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row's plan id, car number and allot id are read from mList
                                // when the dialog callback fires, using the position captured when
                                // the button was tapped.
                                takeOrders(mList.get(position).getPlanId(),mList.get(position).getCarBadgeNo(),mList.get(position).getAllotId());
                            }

                        });
                        break;
                    case R.id.btn_tv_quxiao:
                        new DialogHint(mContext, "确定", "是否确认取消接单？",new DialogHint.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v) {
                                takeCancleOrders(mList.get(position).getAllotId());
                            }

                        });
                        break;
                }
            }
        });
    }
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber",page+"");
        // Page size is fixed at 10 rows per request.
        map.put("pageSize","10");
        map.put("longitude", SharedPreferenceUtil.getStringData(Contans.LOCATION_LONGITUDE));
        map.put("latitude",SharedPreferenceUtil.getStringData(Contans.LOCATION_LATITUDE));
        map.put("driverId",SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("carBadgeNo",SharedPreferenceUtil.getStringData(Contans.LOCATION_CARID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // The logged copy leaves out the token, so only the other parameters reach the log.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map",logMap.toString());
        OkgoUtils.postRequest(MyUrl.sysOrderList, this, null,map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                // The check covers the case where unbinding has nulled freshlayout before this
                // asynchronous callback arrives.
                if (freshlayout != null) {
                    // Both finish calls are made whatever gesture started the request, so the
                    // refresh or load-more indicator stops either way.
                    freshlayout.finishLoadmore();
                    freshlayout.finishRefreshing();
                }
                Logger.d("系统派单列表",response.body());
                OrderSystemPaiActivityBean bean = new Gson().fromJson(response.body(), OrderSystemPaiActivityBean.class);
                // LOGIN_CODE1 merges the rows, LOGIN_CODE2 hands off to UtilBox.anewLogin, and any
                // other code shows bean.getMsg() and rolls the page back.
                if (Contans.LOGIN_CODE1==bean.getCode()){
                    if (1==page){
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getList());
                    // The empty image reflects the whole accumulated list, not the last page. For
                    // example, an empty page 3 that follows 20 loaded rows keeps the image hidden.
                    if (mList.size()==0){
                        ivNodate.setVisibility(View.VISIBLE);
                    }else {
                        ivNodate.setVisibility(View.GONE);
                    }

                    mAdapter.notifyDataSetChanged();
                }else if (Contans.LOGIN_CODE2==bean.getCode()){
                    UtilBox.anewLogin(mContext);
                }else {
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
                // Same rollback as the failure-code branch. Page 1 is never decremented, so after
                // a failed refresh the next request still asks for page 1.
                if (page > 1) page--;
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * 接单订单
     */
    private void takeOrders(String planId,String carBadgeNo,String allotId) {
        Map<String, String> map = new HashMap<>();
        map.put("planId", planId);
        map.put("takeType", "3");
        map.put("carBadgeNo", carBadgeNo);
        map.put("allotId", allotId);
        map.put("driverId",SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        // Accept request: plan id, car number and allot id come from the chosen row, while driver
        // id and token come from SharedPreferenceUtil.
        OkgoUtils.postRequest(MyUrl.orderTake, this, null,map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("系统派单抢单", response.body());
                OrderShouDongActivityBean3 bean= new Gson().fromJson(response.body(), OrderShouDongActivityBean3.class);
                if (Contans.LOGIN_CODE1==bean.getCode()){

                    // On success the waybill id from the response is passed as the extra "id", and
                    // this screen is finished, so going back from the detail screen skips this
                    // list.
                    startActivity(new Intent(mContext, YunDanDetailActivity.class).putExtra("id",bean.getData().getWaybillId()));
                    finish();

                }else if (Contans.LOGIN_CODE2==bean.getCode()){
                    UtilBox.anewLogin(mContext);
                }else {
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

    /**
     * 拒绝接单
     */
    private void takeCancleOrders(String allotId) {
        Map<String, String> map = new HashMap<>();
        map.put("allotId",allotId);
        map.put("driverId",SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.cancelWaybill, this, null,map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("系统抢单取消", response.body());
                OrderShouDongActivityBean3 bean= new Gson().fromJson(response.body(), OrderShouDongActivityBean3.class);
                if (Contans.LOGIN_CODE1==bean.getCode()){
                    // Instead of removing the row locally, the list is reloaded from page 1, so it
                    // shows whatever the server now returns.
                    page=1;
                    initData();
                    ToastUtils.showToast(bean.getMsg());

                }else if (Contans.LOGIN_CODE2==bean.getCode()){
                    UtilBox.anewLogin(mContext);
                }else {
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

/*
 * Shows a paged list of waybills for the logged-in driver, limited to the state passed in the
 * "type" argument. Every load goes through initData, which posts the page number, a page size of
 * 10, the state, an optional waybill-number filter and the stored driver id and token, then fills
 * the shared list in the success callback. Resume, becoming visible, pull-to-refresh and the
 * filter event each reset page to 1 first; load-more increments it, and failed loads step it back.
 * Tapping a row's rl_wait_zhuang view opens the detail screen for that waybill.
 */
package com.dorlaria.driver.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.driver.R;
import com.dorlaria.driver.activity.YunDanDetailActivity;
import com.dorlaria.driver.adapter.YunDanListAdapter;
import com.dorlaria.driver.bean.HistoryYunDanActivityBean;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.OnItemClickListener;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UtilBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YunDanListFragment extends Fragment {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refresh_order)
    TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.iv_nodate)
    ImageView ivNodate;//无数据
    Unbinder unbinder;
    View thisView;
    YunDanListAdapter mAdapter;
    /**
     * Handed to the adapter in initView; the success callback clears or extends it in place and
     * then calls notifyDataSetChanged, so the rows are drawn from this list.
     */
    List<HistoryYunDanActivityBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * 1-based page sent as pageNumber. Example: a load-more from page 1 requests page 2; if that
     * fails the callbacks set it back to 1, so the next load-more asks for page 2 again.
     */
    private int page = 1;
    private Context mContext;
    private String type;//运单状态
    /**
     * Stays null until the update event delivers a number; after that it is sent as waybillNo on
     * every request, refreshes included.
     */
    private String waybillNo;//运单号

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills rvOrder, refreshOrder and ivNodate
        // from this view.
        thisView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_yundan_list, null, false);
        unbinder = ButterKnife.bind(this, thisView);
        // Requires the fragment to have arguments; getArguments() is null otherwise and this line
        // throws.
        type = getArguments().getString("type");
        initView();
        // Posting a number to "updateYunDanListFragment" filters by that waybill number and
        // restarts from page 1. The observer is bound to this view's lifecycle, so a new view
        // does not add a second one.
        LiveEventBus.get("updateYunDanListFragment", String.class)
                .observe(getViewLifecycleOwner(), new Observer<String>() {
                    @Override
                    public void onChanged(String number) {
                        waybillNo = number;
                        page = 1;
                        initData();

                    }
                });
        return thisView;
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 with the current filter each time the fragment resumes.
        page = 1;
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 whenever the fragment is reported visible to the user, independently of
        // the reload in onResume.
        if (isVisibleToUser) {
            page = 1;
            initData();
        }
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Used for the refresh header and footer, the adapter, re-login and the error toast;
        // onAttach runs before onCreateView, so it is set before initView reads it.
        mContext = context;
    }

    private void initView() {
        refreshOrder.setHeaderView(new SinaRefreshView(mContext));
        refreshOrder.setBottomView(new LoadingView(mContext));
        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down restarts from page 1, whose result replaces the list.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Advanced before the request; a non-success code or onError undoes it, so a
                // failed page is requested again.
                page++;
                initData();
            }
        });


        mAdapter = new YunDanListAdapter(mList, mContext);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));

        rvOrder.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps on the row's rl_wait_zhuang view open details; other view ids are
                // ignored. The tapped row's waybill id goes in the "id" extra.
                switch (view.getId()) {

                    case R.id.rl_wait_zhuang:
                        startActivity(new Intent(getActivity(), YunDanDetailActivity.class).putExtra("id", mList.get(position).getWaybillId()));
                        break;


                }
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Page number is sent as text; the page size is fixed at 10 rows.
        map.put("pageNumber", "" + page);
        map.put("pageSize", "10");
        map.put("waybillState", type);
        map.put("waybillNo", waybillNo);
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.waybillList, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                // Both the refresh and load-more animations are ended, whichever one started the
                // request.
                if (refreshOrder != null) {
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }
                Logger.d("运单列表", response.body());
                HistoryYunDanActivityBean bean = new Gson().fromJson(response.body(), HistoryYunDanActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 replaces the list; later pages are appended after the rows already
                    // shown.
                    if (1 == page) {
                        mList.clear();
                    }
                    mList.addAll(bean.getData().getList());

                    // The empty-data image shows only when the combined list is empty, e.g. page 1
                    // returned no rows.
                    if (mList.size() == 0) {
                        ivNodate.setVisibility(View.VISIBLE);
                    } else {
                        ivNodate.setVisibility(View.GONE);
                    }

                    mAdapter.notifyDataSetChanged();
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {//token 失效
                    // Token rejected: hands over to the re-login flow without touching the list or
                    // the page.
                    UtilBox.anewLogin(mContext);
                } else {
                    if (page > 1) page--; // 加载更多失败，下次仍请求这一页
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (refreshOrder != null) {
                    refreshOrder.finishLoadmore();
                    refreshOrder.finishRefreshing();
                }
                // Same rollback as for a non-success code, so a failed load-more retries that
                // page; page 1 stays 1.
                if (page > 1) page--;
                UtilBox.dismissDialog();
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }


}

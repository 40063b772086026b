/*
 * Lists one category of messages and opens a tapped one in MessageDetailActivity. onCreate reads
 * the type and builds the refresh layout and the adapter around mList. onResume resets page to 1
 * and calls initData. Pull-down sets page to 1 and pull-up adds one before calling initData.
 * initData posts the type, user, token, page and page size; on success it clears mList for page 1,
 * appends the returned items and redraws. Both reply paths stop the refresh layout's spinners.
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
import com.dorlaria.driver.adapter.MessageListAdapter;
import com.dorlaria.driver.bean.MessageList2ActivityBean;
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

/**
 * Messages of one type (the "type" extra: "1" system, "2" transport, "9" other), newest first,
 * ten per page with pull-to-refresh and load-more. Page 1 is reloaded whenever the screen comes
 * back, so a message read in the detail screen loses its unread marker.
 */
public class MessageList2Activity extends BaseActivity {

    /** 1-based page number sent as pageNumber. */
    private int page = 1;
    /**
     * Set in onCreate from the intent and never null after that; it is sent as msgType and handed
     * to the adapter.
     */
    private String type;

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.freshlayout)
    TwinklingRefreshLayout freshlayout;
    @BindView(R.id.iv_nodate)
    ImageView ivNodate;

    /** Shared with mAdapter and changed in place. */
    List<MessageList2ActivityBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Created in initViews over mList, so rows appear by changing mList and then notifying the
     * adapter.
     */
    MessageListAdapter mAdapter;

    @Override
    public int setBaseView() {
        return R.layout.activity_message_list2;
    }

    @Override
    public String setTitleText() {
        // Runs inside super.onCreate; the intent is already there.
        String msgType = getIntent().getStringExtra("type");
        if ("1".equals(msgType)) {
            return "系统消息";
        } else if ("2".equals(msgType)) {
            return "运输消息";
        } else if ("9".equals(msgType)) {
            return "其他消息";
        }
        // A null or unknown type reaches here and gets the generic title.
        return "消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        setTitleTextColor(R.color.white);
        setBackImg(R.mipmap.back);
        type = getIntent().getStringExtra("type");
        if (type == null) {
            // MessageListAdapter switches on the type, which must not be null.
            type = "";
        }
        // initViews runs after type is set because the adapter is built with it.
        initViews();
        // The first page is loaded by onResume.
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restarts paging, so items from later pages are dropped and
        // only page 1 is shown again.
        page = 1;
        initData();
    }

    private void initViews() {
        freshlayout.setHeaderView(new SinaRefreshView(mContext));
        freshlayout.setBottomView(new LoadingView(mContext));
        freshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is raised before the request, and the reply handler reads the same field to
                // choose between replacing and appending: with page at 2 the reply is appended.
                page++;
                initData();
            }
        });

        mAdapter = new MessageListAdapter(mList, mContext, type);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside the current list are ignored rather than indexed.
                if (position >= 0 && position < mList.size()) {
                    startActivity(new Intent(mContext, MessageDetailActivity.class)
                            .putExtra("msgId", mList.get(position).getMsgId()));
                }
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("msgType", type);
        map.put("userType", "2");
        map.put("userId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // pageNumber is sent as a string: page 3 sends "3".
        map.put("pageNumber", page + "");
        map.put("pageSize", "10");
        Map<String, String> logMap = new HashMap<>(map);
        // The logged copy leaves out the token; the request keeps it.
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.getMsgList, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                // freshlayout is null once the bindings are cleared, so a late reply skips this.
                // Both finish calls are made because the same handler serves refresh and
                // load-more.
                if (freshlayout != null) {
                    freshlayout.finishLoadmore();
                    freshlayout.finishRefreshing();
                }
                Logger.d("消息列表", response.body());
                MessageList2ActivityBean bean = new Gson().fromJson(response.body(), MessageList2ActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Page 1 replaces the list and later pages append.
                    if (1 == page) {
                        mList.clear();
                    }
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        mList.addAll(bean.getData().getList());
                    }
                    // The no-data image depends on the whole list, not on this page: an empty page
                    // 3 after two full pages keeps it hidden.
                    if (mList.size() == 0) {
                        ivNodate.setVisibility(View.VISIBLE);
                    } else {
                        ivNodate.setVisibility(View.GONE);
                    }
                    // The whole list is redrawn because it may have been cleared and refilled in
                    // this one reply.
                    mAdapter.notifyDataSetChanged();
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Stopping the spinners on failure as well keeps the layout ready for the next
                // pull.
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

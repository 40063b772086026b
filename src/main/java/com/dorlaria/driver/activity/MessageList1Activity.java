/*
 * Shows the unread count for each message category and opens the list for a tapped category.
 * initData posts the user id, user type and token. On success it first hides all three badges and
 * then sets each one from the reply item with the matching msgType. onViewClicked maps a row id to
 * its type code, and openList starts MessageList2Activity with that code. showCount turns the
 * server's count string into badge text and visibility.
 */
package com.dorlaria.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;
import com.dorlaria.driver.bean.MessageList1ActivityBean;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.StatusBarCompat;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

/**
 * Message centre: one row per message type (系统 "1", 运输 "2", 其他 "9") with its unread count.
 * The counts are reloaded every time the screen comes back, so reading a message lowers them.
 */
public class MessageList1Activity extends BaseActivity {

    @BindView(R.id.ll_xitong)
    LinearLayout llXitong;
    @BindView(R.id.ll_yunshu)
    LinearLayout llYunshu;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    @BindView(R.id.tv_xitong_count)
    TextView tvXitongCount;
    @BindView(R.id.tv_yunshu_count)
    TextView tvYunshuCount;
    @BindView(R.id.tv_qita_count)
    TextView tvQitaCount;

    @Override
    public int setBaseView() {
        return R.layout.activity_message_list1;
    }

    @Override
    public String setTitleText() {
        return "消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are bound here so they exist before the first request, which onResume starts.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        setTitleTextColor(R.color.white);
        setBackImg(R.mipmap.back);
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this call is the first load as well.
        super.onResume();
        initData();
    }

    @OnClick({R.id.ll_xitong, R.id.ll_yunshu, R.id.ll_qita})
    public void onViewClicked(View view) {
        // Ids other than these three get no action; only the three rows have listeners set in the
        // binding.
        switch (view.getId()) {
            case R.id.ll_xitong:
                openList("1");
                break;
            case R.id.ll_yunshu:
                openList("2");
                break;
            case R.id.ll_qita:
                openList("9");
                break;
        }
    }

    private void openList(String type) {
        // The type string becomes MessageList2Activity's "type" extra, which chooses that screen's
        // title and the msgType it requests.
        startActivity(new Intent(mContext, MessageList2Activity.class).putExtra("type", type));
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("userType", "2");
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Map<String, String> logMap = new HashMap<>(map);
        // The logged copy drops the token; the request itself still sends it.
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.unReadCount, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("未读消息数", response.body());
                MessageList1ActivityBean bean = new Gson().fromJson(response.body(), MessageList1ActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // A type missing from the reply counts as 0.
                    showCount(tvXitongCount, null);
                    showCount(tvYunshuCount, null);
                    showCount(tvQitaCount, null);
                    // Either data or its list may be absent; then all three badges stay hidden
                    // from the reset above.
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        // If the list repeats a msgType, the later item's count wins, because each
                        // match overwrites the badge. Items with any other msgType are skipped.
                        for (MessageList1ActivityBean.DataBean.ListBean item : bean.getData().getList()) {
                            if ("1".equals(item.getMsgType())) {
                                showCount(tvXitongCount, item.getCount());
                            } else if ("2".equals(item.getMsgType())) {
                                showCount(tvYunshuCount, item.getCount());
                            } else if ("9".equals(item.getMsgType())) {
                                showCount(tvQitaCount, item.getCount());
                            }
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
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Shows the count, or hides the view when the count is empty, not a number, or 0.
     */
    private void showCount(TextView view, String count) {
        // The view is null after unbind has cleared the bindings, for example when the reply
        // arrives after the screen has gone.
        if (view == null) {
            return;
        }
        int n = 0;
        try {
            // trim lets " 5 " parse as 5. A null count means the type was missing from the reply.
            n = count == null ? 0 : Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            // Text that is not an integer, such as "abc" or "", lands here and hides the badge.
            n = 0;
        }
        if (n > 0) {
            // Caps the badge at three characters: 7 shows "7" and 100 shows "99+". Zero and
            // negative counts take the hide branch.
            view.setText(n > 99 ? "99+" : String.valueOf(n));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText("");
            // GONE rather than INVISIBLE, so the badge's space is released in the row.
            view.setVisibility(View.GONE);
        }
    }
}

/*
 * Loads one message from the server and shows it. onCreate binds the views, styles the title bar,
 * reads the message id from the intent and calls initData. initData posts that id with the stored
 * user id, user type and token. Gson parses the reply, and its code picks the branch: success
 * fills the three text views, LOGIN_CODE2 sends the user to log in again, and any other code shows
 * the server's msg.
 */
package com.dorlaria.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;
import com.dorlaria.driver.bean.MessageDetailActivityBean;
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
 * One message (the "msgId" extra): title, time and content. Opening it marks it read on the
 * server.
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String msgId;

    @Override
    public int setBaseView() {
        return R.layout.activity_message_detail;
    }

    @Override
    public String setTitleText() {
        return "消息详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initData because the reply callback writes into these fields.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        setTitleTextColor(R.color.white);
        setBackImg(R.mipmap.back);
        // A missing extra leaves msgId null, and it goes into the request map as a null value.
        msgId = getIntent().getStringExtra("msgId");
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("msgId", msgId);
        map.put("userId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("userType", "2");
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // The logged copy leaves out the token so it does not reach the debug log; the request map
        // still carries it.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.msgDetail, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The progress dialog is closed on both the success and the error path, whatever
                // the reply code.
                UtilBox.dismissDialog();
                Logger.d("消息详情", response.body());
                MessageDetailActivityBean bean = new Gson().fromJson(response.body(), MessageDetailActivityBean.class);
                // LOGIN_CODE1 takes the display branch and LOGIN_CODE2 the re-login branch; every
                // other code falls through to the toast with the server's msg.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The views are null once the bindings are cleared.
                    if (bean.getData() != null && tvTitle != null) {
                        tvTitle.setText(bean.getData().getTitle());
                        tvTime.setText(bean.getData().getCreateTime());
                        tvContent.setText(bean.getData().getContent());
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
                // Network and HTTP failures show a fixed string resource instead of any server
                // text.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}

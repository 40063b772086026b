/*
 * Two taps drive two POSTs through OkgoUtils. The send tap posts the trimmed mobile to
 * MyUrl.sendSms and, on code 200, starts a countdown that blocks further sends. The login tap
 * posts mobile and code to MyUrl.login behind a progress dialog. Each reply is parsed with Gson
 * and split three ways by the Contans codes: 200 goes on, 401 goes to UtilBox.anewLogin, and any
 * other code shows the server's msg. The counting flag and timeCount tie the send path to the
 * lifecycle, and onDestroy cancels the countdown.
 */
package com.dorlaria.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;
import com.dorlaria.driver.bean.CodeMsgBean;
import com.dorlaria.driver.bean.LoginActivityBean;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.TimeCount;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

/**
 * SMS login: the driver asks for a code for his mobile, then logs in with mobile and code. The
 * reply's driverId and token are stored and the main screen opens.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before it.
     */
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    /** Running 60 s countdown on tvSendCode, or null. */
    private TimeCount timeCount;
    /** True from a successful send until the countdown ends, so a second send is ignored. */
    private boolean counting = false;

    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the four view fields and the @OnClick handler; until this runs, taps reach no
        // handler.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown must not write into the text view of a destroyed screen.
        if (timeCount != null) {
            timeCount.cancel();
            // Cleared so a later null check sees no countdown running.
            timeCount = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_send_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // counting becomes true only after the server accepted a send, so a rejected or
                // failed request leaves the send button usable at once.
                if (counting) {
                    return;
                }
                sendSms();
                break;
            case R.id.btn_login:
                login();
                break;
        }
    }

    /**
     * Asks the server to send a code to the typed mobile. An empty mobile sends nothing.
     */
    private void sendSms() {
        String mobile = etMobile.getText().toString().trim();
        // The mobile is trimmed first, so a field of only spaces counts as empty too.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // The whole map is logged, mobile included.
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.sendSms, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("发送验证码", response.body());
                // Gson leaves a missing code at 0, which matches neither 200 nor 401, so such a
                // reply lands in the last branch and shows its msg.
                CodeMsgBean bean = new Gson().fromJson(response.body(), CodeMsgBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    // tvSendCode is null once the bindings are cleared.
                    if (tvSendCode != null && !isFinishing()) {
                        counting = true;
                        // 60000 ms counted in 1000 ms steps gives sixty one-second ticks before
                        // onFinish.
                        timeCount = new TimeCount(60000, 1000, tvSendCode) {
                            @Override
                            public void onFinish() {
                                // TimeCount's own finish handling runs first, and then counting is
                                // cleared so the next tap may send again.
                                super.onFinish();
                                counting = false;
                            }
                        };
                        timeCount.start();
                    }
                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    // 401 is the Contans code for an invalid token that needs a new login.
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure shows the generic errintent string, not a server msg, and
                // counting stays false.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Logs in with mobile and code. Both must be filled, or a toast names the missing one and
     * nothing is sent.
     */
    private void login() {
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The mobile is checked before the code, so with both empty only the mobile toast shows.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        UtilBox.hintKeyboard(this);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        // Only the key names are logged, so neither the mobile nor the code reaches the log.
        Logger.d("map", map.keySet().toString());
        // Both onSuccess and onError dismiss this dialog before anything else, so every reply
        // closes it.
        UtilBox.showDialog(mContext, "");
        OkgoUtils.postRequest(MyUrl.login, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                LoginActivityBean bean = new Gson().fromJson(response.body(), LoginActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The id and token are stored under the Contans keys before MainActivity
                    // starts. finish then drops the login screen, so Back does not return to it.
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, bean.getData().getDriverId());
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, bean.getData().getToken());
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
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
}

/*
 * Settings screen that shows the installed app version and wires two buttons through
 * onViewClicked. The back button asks for confirmation, then clears the stored login data and
 * returns to LoginActivity. The version button posts the current version to the update endpoint.
 * The response is parsed into UpdateVersion, and its code decides between an UpVersion download
 * dialog, an up-to-date toast, UtilBox.anewLogin, or a toast of the server message.
 */
package com.dorlaria.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;
import com.dorlaria.driver.bean.UpdateVersion;
import com.dorlaria.driver.popupwindow.DialogHint;
import com.dorlaria.driver.utils.ActivityUtils;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UpVersion;
import com.dorlaria.driver.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

public class SetingActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_version)
    TextView btnVersion;

    @Override
    public int setBaseView() {
        return R.layout.activity_seting;
    }

    @Override
    public String setTitleText() {
        return "  ";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // btnVersion stays null until this bind call, so the setText below must come after it.
        ButterKnife.bind(this);

        btnVersion.setText("Version " + UtilBox.getVersion(mContext));
    }

    @OnClick({R.id.btn_back, R.id.btn_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Clearing and navigation happen only inside the dialog's click callback, so
                // nothing changes until the user confirms.
                new DialogHint(mContext, "确定", "是否确认退出app？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user id, token and on-work flag are overwritten with empty strings
                        // rather than removed.
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "");
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
                        SharedPreferenceUtil.SaveData(Contans.LOGIN_ONWORK, "");

                        // All activities tracked by ActivityUtils are finished, and then
                        // LoginActivity is started from this one, so the user lands on login with
                        // the saved data already cleared.
                        ActivityUtils.getInstance().finishAllActivity();
                        SetingActivity.this.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                });
                break;
            case R.id.btn_version:
                initVersion();
                break;
        }
    }

    private void initVersion() {
        Map<String, String> params = new HashMap<>();
        // appType is a fixed string, and version is the same value shown on btnVersion, so the
        // server checks against the installed build.
        params.put("appType", "2");
        params.put("version", UtilBox.getVersion(mContext));
        Logger.d("map", params.toString());
        OkgoUtils.postRequest(MyUrl.updateVersion, this, null, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("版本检测", response.body());
                UpdateVersion bean = new Gson().fromJson(response.body(), UpdateVersion.class);
                // For example, a body whose code equals LOGIN_CODE1 and whose data has needUpdate
                // true opens the download dialog with the returned updateUrl. If needUpdate is
                // false, only the toast is shown. Any code other than LOGIN_CODE1 or LOGIN_CODE2
                // shows the server's msg instead.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if (bean.getData().isNeedUpdate()) {
                        new UpVersion(SetingActivity.this, bean.getData().getUpdateUrl()).openDailog();
                    } else {
                        ToastUtils.showToast("已经是最新版本了");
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
                // Network or HTTP failures only show the errintent string resource, and no retry
                // is made.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}

/*
 * Shows the driver's profile from a single request to MyUrl.driverDetail, which initData sends
 * once from onCreate. The response fills five text views with name, sex, mobile number, ID card
 * number and car number, and four image URLs are loaded into image views through GlideUtil. The
 * response code is compared with Contans.LOGIN_CODE1 for success and with LOGIN_CODE2, which calls
 * UtilBox.anewLogin; other codes show the server message. The four image views also route clicks
 * to onViewClicked.
 */
package com.dorlaria.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.dorlaria.driver.bean.PersonalInformationActivityBean;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Glide.GlideUtil;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.StatusBarCompat;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

public class PersonalInformationActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.iv_shenfenzheng_zheng)
    ImageView ivShenfenzhengZheng;
    @BindView(R.id.iv_shenfenzheng_fan)
    ImageView ivShenfenzhengFan;
    @BindView(R.id.iv_jiashiben)
    ImageView ivJiashiben;
    @BindView(R.id.iv_daoluxukezheng)
    ImageView ivDaoluxukezheng;

    @Override
    public int setBaseView() {
        return R.layout.activity_personal_information;
    }

    @Override
    public String setTitleText() {
        return "基本信息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initData, so the view fields are set by the time the
        // response handler writes to them.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        setTitleTextColor(R.color.white);
        setBackImg(R.mipmap.back);

        initData();
    }

    /**
     * Receives clicks from the four document images; the bindings route each of them here through
     * a debounced listener.
     */
    @OnClick({R.id.iv_jiashiben, R.id.iv_shenfenzheng_zheng, R.id.iv_daoluxukezheng, R.id.iv_shenfenzheng_fan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // The logged copy drops the token, so only driverId appears in the log.
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.driverDetail, this, null,map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("司机详情", response.body());
                PersonalInformationActivityBean bean = new Gson().fromJson(response.body(), PersonalInformationActivityBean.class);
                // Only the success code touches the views; with any other code the screen keeps
                // the values its layout starts with.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    tvName.setText(bean.getData().getDriverName());
                    tvSex.setText(bean.getData().getSex());
                    tvPhone.setText(bean.getData().getDriverMobileNo());
                    tvIdCard.setText(bean.getData().getIdcardNo());
                    tvCarId.setText(bean.getData().getCarBadgeNo());
                    // Image URLs go to views in this order: ID card face, ID card back, driver
                    // license, then qualification URL into ivDaoluxukezheng.
                    GlideUtil.ShowImage(mContext,bean.getData().getIdcardFace(),ivShenfenzhengZheng);
                    GlideUtil.ShowImage(mContext,bean.getData().getIdcardBack(),ivShenfenzhengFan);
                    GlideUtil.ShowImage(mContext,bean.getData().getDriverLicense(),ivJiashiben);
                    GlideUtil.ShowImage(mContext,bean.getData().getQualificationURL(),ivDaoluxukezheng);


                } else if (Contans.LOGIN_CODE2 == bean.getCode()) {
                    UtilBox.anewLogin(mContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure leaves every field unchanged; it only dismisses the dialog and
                // shows the errintent string.
                super.onError(response);

                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}

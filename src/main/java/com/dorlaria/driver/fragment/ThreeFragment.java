/*
 * Shows the driver's account page. Once the view is inflated and bound, it posts a driver-detail
 * request and fills the name and phone text views from the reply. Each tap on a bound control
 * either opens another activity or posts a request whose reply decides what happens next. The
 * three request methods share one pattern: build a form map, post it through OkgoUtils, dismiss
 * the dialog in both callbacks, parse the body with Gson, then branch on the reply code.
 * LOGIN_CODE1 acts on the data, LOGIN_CODE2 goes to UtilBox.anewLogin, and anything else toasts
 * the reply message. mContext, set in onAttach, is used by every intent and callback.
 */
package com.dorlaria.driver.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorlaria.driver.R;
import com.dorlaria.driver.activity.HistoryYunDanActivity;
import com.dorlaria.driver.activity.PersonalInformationActivity;
import com.dorlaria.driver.activity.SetingActivity;
import com.dorlaria.driver.activity.WebViewActivity;
import com.dorlaria.driver.bean.PersonalInformationActivityBean;
import com.dorlaria.driver.bean.ThreeFragmentBean;
import com.dorlaria.driver.bean.WebViewActivityBean;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.Logger;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.OkgoUtils;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.ToastUtils;
import com.dorlaria.driver.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

public class ThreeFragment extends Fragment {

    /**
     * ThreeFragment_ViewBinding fills these fields when bind runs and sets them back to null in
     * unbind. They are not private, so that class can assign them directly.
     */
    @BindView(R.id.btn_set)
    ImageView btnSet;
    @BindView(R.id.btn_iv_head)
    ImageView btnIvHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_base_info)
    LinearLayout btnBaseInfo;
    @BindView(R.id.btn_yundan)
    LinearLayout btnYundan;
    @BindView(R.id.btn_dianzi_hetong)
    LinearLayout btnDianziHetong;
    @BindView(R.id.btn_diaochawenjuan)
    LinearLayout btn_diaochawenjuan;

    /**
     * Context from onAttach; nothing here clears it, so late network callbacks can still build
     * intents and read string resources from it after the view is gone.
     */
    private Context mContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so layout params from the container are not applied; the
        // container argument is otherwise unused.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_three, null, false);
        // Binding must come before initData, because the detail callback writes into tvNickName
        // and tvPhone.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; the binding throws IllegalStateException if
        // the same binder is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Handles taps from all seven listed ids, including btn_phone, which has no field here and is
     * wired only for clicks. The header image and the base-info row both open the same
     * PersonalInformationActivity.
     */
    @OnClick({R.id.btn_base_info, R.id.btn_dianzi_hetong, R.id.btn_phone,
            R.id.btn_set, R.id.btn_iv_head, R.id.btn_yundan, R.id.btn_diaochawenjuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_base_info:
                startActivity(new Intent(mContext, PersonalInformationActivity.class));
                break;
            case R.id.btn_dianzi_hetong:
                iniXieYi();
                break;
            case R.id.btn_diaochawenjuan:
                // Opens WebViewActivity at a fixed address passed under the "url" extra; no
                // request is made first.
                startActivity(new Intent(mContext, WebViewActivity.class).
                        putExtra("url", "https://www.diaochapai.com/survey3107096"));
                break;
            case R.id.btn_phone:
                iniPhone();
                break;
            case R.id.btn_set:
                startActivity(new Intent(mContext, SetingActivity.class));
                break;
            case R.id.btn_iv_head:
                startActivity(new Intent(mContext, PersonalInformationActivity.class));
                break;
            case R.id.btn_yundan:
                startActivity(new Intent(mContext, HistoryYunDanActivity.class));
                break;
        }
    }

    /**
     * Posts the stored driverId and token to MyUrl.getContact. On a LOGIN_CODE1 reply it opens
     * WebViewActivity with the returned contactUrl under the "url" extra, the same key the
     * fixed-address tap uses.
     */
    private void iniXieYi() {
        Map<String, String> map = new HashMap<>();
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // Logs only the key names, so the token value is not written to the log.
        Logger.d("map", map.keySet().toString());
        OkgoUtils.postRequest(MyUrl.getContact, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Runs before parsing, so even a body Gson cannot map still leaves the dialog
                // closed.
                UtilBox.dismissDialog();
                Logger.d("电子合同", response.body());
                // Gson maps the whole body into WebViewActivityBean; only code, msg and
                // data.contactUrl are read from it afterwards.
                WebViewActivityBean bean = new Gson().fromJson(response.body(), WebViewActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    startActivity(new Intent(mContext, WebViewActivity.class).
                            putExtra("url", bean.getData().getContactUrl()));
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
                // A network failure has no parsed body to take a message from, so the generic
                // errintent string is shown instead.
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Posts to MyUrl.contactClient without the stored driverId or token. On LOGIN_CODE1 it dials
     * the number from data.phone through UtilBox.callPhone.
     */
    private void iniPhone() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.contactClient, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("联系客服", response.body());
                ThreeFragmentBean bean = new Gson().fromJson(response.body(), ThreeFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    UtilBox.callPhone(mContext,bean.getData().getPhone());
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
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Runs right after binding. On LOGIN_CODE1 it shows driverName and driverMobileNo; other codes
     * follow the same relogin-or-toast branches as the other requests.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("driverId", SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID));
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.keySet().toString());
        OkgoUtils.postRequest(MyUrl.driverDetail, this, null, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("司机详情", response.body());
                PersonalInformationActivityBean bean = new Gson().fromJson(response.body(), PersonalInformationActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if (tvNickName != null) { // null once onDestroyView has unbound the views
                        tvNickName.setText(bean.getData().getDriverName());
                        // tvPhone is covered by the tvNickName check alone, which holds because
                        // unbind clears both fields together.
                        tvPhone.setText(bean.getData().getDriverMobileNo());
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
                // Safe to reach after the view is destroyed, because it reads only mContext and no
                // bound views.
                ToastUtils.showToast(mContext.getResources().getString(R.string.errintent));
            }
        });
    }
}

/*
 * Splash screen that shows the app version and, after a short delay, opens the guide, login or
 * main screen from stored flags. Until the agreement flag is stored, it shows an agreement dialog
 * instead, and the delayed step does nothing.
 */
package com.dorlaria.driver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.activity.LoginActivity;
import com.dorlaria.driver.activity.MainActivity;
import com.dorlaria.driver.activity.WebViewActivity;
import com.dorlaria.driver.popupwindow.DialogxieyiHint;
import com.dorlaria.driver.utils.Contans;
import com.dorlaria.driver.utils.MyUrl;
import com.dorlaria.driver.utils.SharedPreferenceUtil;
import com.dorlaria.driver.utils.StatusBarCompat;
import com.dorlaria.driver.utils.UtilBox;

public class StartActivity extends BaseActivity {
    /**
     * Both fields are null until ButterKnife.bind runs below.
     */
    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to follow super.onCreate, because the views only exist once the base class
        // has inflated this layout.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        tvVersion.setText("司机端 Version " + UtilBox.getVersion(mContext));
        // Runs on the main thread after 1500 ms. The agreement flag is read when it fires, not
        // when posted. Without agreement, or once the dialog below has finished this screen, it
        // does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && SharedPreferenceUtil.getBooleanData("istongyi")!=false) {//已同意协议
                    // A false isFirst opens the guide. Otherwise a stored user id picks the
                    // screen: an empty id opens LoginActivity and a non-empty one opens
                    // MainActivity.
                    boolean isfirst = SharedPreferenceUtil.getBooleanData("isFirst");
                    if (!isfirst) {
                        startActivity(new Intent(StartActivity.this, GuideActivity.class));
                    } else {
                        String userId = SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID);
                        if (TextUtils.isEmpty(userId)) {
                            startActivity(new Intent(StartActivity.this, LoginActivity.class));
                        } else {
                            startActivity(new Intent(StartActivity.this, MainActivity.class));
                        }
                    }
                    // This screen finishes only after it has routed, so it does not stay on the
                    // back stack.
                    finish();
                }
            }
        }, 1500);
        // Agreeing stores the flag and opens the guide; agreeing and cancelling finish this screen.
        if(SharedPreferenceUtil.getBooleanData("istongyi")==false) {
            DialogxieyiHint dialog = new DialogxieyiHint(this, "同意", "温馨提示", new DialogxieyiHint.setOnDialogClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored first, so later launches skip this dialog and route
                    // through the delayed step.
                    SharedPreferenceUtil.SaveData("istongyi",true);
                    startActivity(new Intent(StartActivity.this, GuideActivity.class));
                    finish();
                }

                @Override
                public void xieyionClick(View v) {
                    // Opens the agreement page in WebViewActivity at the base URL plus a fixed
                    // path. This screen stays open underneath.
                    startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", MyUrl.baseUrl + "/index/protocol/2"));
                }

                @Override
                public void qixiaoonClick(View v) {
                    finish();
                }
            });
            dialog.show();
        }
    }


    @Override
    public int setBaseView() {
        // Inflated by BaseActivity into its content frame.
        return R.layout.activity_start;
    }

    @Override
    public String setTitleText() {
        // Returning null hides the title bar and the divider.
        return null;
    }
}

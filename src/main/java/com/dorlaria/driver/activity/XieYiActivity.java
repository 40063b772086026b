/*
 * Screen titled as the user privacy agreement, whose layout holds a WebView bound to webView.
 * onCreate only binds the views and loads no page content itself.
 */
package com.dorlaria.driver.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;

public class XieYiActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int setBaseView() {
        return R.layout.activity_xie_yi;
    }

    @Override
    public String setTitleText() {
        return "用户隐私协议";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

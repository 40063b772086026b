/*
 * Hosts a single WebView. onCreate styles the title bar, turns on JavaScript and DOM storage,
 * keeps navigation inside the view and loads the URL from the intent when there is one.
 * onBackPressed and onDestroy work on the same bound view; onDestroy stops loading and destroys
 * the view before the activity's own teardown.
 */
package com.dorlaria.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaria.driver.BaseActivity;
import com.dorlaria.driver.R;
import com.dorlaria.driver.utils.StatusBarCompat;

/**
 * Shows the page named by the "url" extra (privacy policy, contract, survey). Links open inside
 * this screen; Back goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int setBaseView() {
        return R.layout.activity_web_view;
    }

    @Override
    public String setTitleText() {
        return "详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        setTitleBackground(R.color.themeColor);
        setTitleTextColor(R.color.white);
        setBackImg(R.mipmap.back);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage makes localStorage and sessionStorage available to the page.
        settings.setDomStorageEnabled(true);
        // Without a client the system browser would take every link.
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("url");
        // A null or empty extra leaves the view blank instead of loading an empty address.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // webView is checked for null because the field is cleared when the bindings are released.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Any page still loading is stopped before the view's resources are released, and both
            // happen before super.onDestroy.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Keeps the running Application in a static field and initialises the OkGo HTTP client with it
 * before any screen sends a request.
 */
package com.dorlaria.driver;

import android.app.Application;

import com.lzy.okgo.OkGo;

/**
 * 应用入口：保存实例，初始化网络请求
 */
public class MyApplication extends Application {

    private static MyApplication app;

    /**
     * Returns null until onCreate below has run.
     */
    public static MyApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        //初始化 OkGo
        OkGo.getInstance().init(this);
    }
}

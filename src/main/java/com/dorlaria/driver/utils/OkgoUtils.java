package com.dorlaria.driver.utils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;
import java.util.Map;

public class OkgoUtils {

    /**
     * get请求
     *
     * @param url
     * @param tag
     * @param headers
     * @param params
     * @param stringCallback
     */
    public static void getRequest(String url, Object tag, HttpHeaders headers, HttpParams params, StringCallback stringCallback) {
        OkGo.<String>get(url)
                .tag(tag)
                .headers(headers)
                .params(params)
                .execute(stringCallback);
    }

    public static void getRequest(String url, Object tag, HttpParams params, StringCallback stringCallback) {
        OkGo.<String>get(url)
                .tag(tag)
                .params(params)
                .execute(stringCallback);
    }

    /**
     * get请求(带缓存)
     *
     * @param url
     * @param tag
     * @param cacheKey
     * @param headers
     * @param params
     * @param stringCallback
     */
    public static void getRequestWithCache(String url, Object tag, String cacheKey, HttpHeaders headers, Map<String, String> params, StringCallback stringCallback) {
        OkGo.<String>get(url)
                .tag(tag)
                .cacheKey(cacheKey)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)      // 缓存模式, 先使用缓存,然后使用网络数据
                .headers(headers)
                .params(params)
                .execute(stringCallback);
    }

    /**
     * post请求
     *
     * @param url
     * @param tag
     * @param headers
     * @param params
     * @param stringCallback
     */
    public static void postRequest(String url, Object tag, HttpHeaders headers, Map<String, String> params, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(tag)
                .headers(headers)
                .params(params)
                .execute(stringCallback);
    }

    public static void postRequest(String url, Object tag, HttpParams params, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(tag)
                .params(params)
                .execute(stringCallback);
    }


    /**
     * post请求(带缓存)
     *
     * @param url
     * @param tag
     * @param cacheKey
     * @param headers
     * @param params
     * @param stringCallback
     */
    public static void postRequestWithCache(String url, Object tag, String cacheKey, HttpHeaders headers, Map<String, String> params, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(tag)
                .cacheKey(cacheKey)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)      // 缓存模式, 先使用缓存,然后使用网络数据
                .headers(headers)
                .params(params)
                .execute(stringCallback);
    }


    /**
     * json提交数据
     *
     * @param url
     * @param params
     * @param stringCallback
     */
    public static void upJson(String url, Map<String, String> params, StringCallback stringCallback) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        OkGo.<String>post(url)   // 请求方式和请求url
                .upJson(json)                    // 上传json
                .execute(stringCallback);
    }

    /**
     * 上传String数据
     *
     * @param url
     * @param tag
     * @param headers
     * @param content
     * @param stringCallback
     */
    public static void upString(String url, Object tag, HttpHeaders headers, String content, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(tag)
                .headers(headers)
                .upString(content)                  // 上传String类型
                .execute(stringCallback);
    }

    /**
     * byte[]提交数据
     *
     * @param url
     * @param tag
     * @param headers
     * @param bytes
     * @param stringCallback
     */
    public static void upBytes(String url, Object tag, HttpHeaders headers, byte[] bytes, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(tag)
                .headers(headers)
                .upBytes(bytes)                 // 上传byte[]
                .execute(stringCallback);
    }

    /**
     * upFile 上传单个文件
     *
     * @param url
     * @param tag
     * @param headers
     * @param params
     * @param upfile
     * @param stringCallback
     */
    public static void upFile(String url, Object tag, HttpHeaders headers, Map<String, String> params, File upfile, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .tag(tag)
                .headers(headers)
                .params(params)
                .upFile(upfile).execute(stringCallback);
    }

    /**
     * 上传多个文件
     *
     * @param url
     * @param tag
     * @param headers
     * @param params
     * @param array
     * @param files
     * @param stringCallback
     */
    public static void upListFile(String url, Object tag, HttpHeaders headers, Map<String, String> params, String array, List<File> files, StringCallback stringCallback) {
        OkGo.<String>post(url)
                .headers(headers)
                .tag(tag)
                .params(params)
                .addFileParams(array, files)
                .execute(stringCallback);
    }


    /**
     * 下载文件
     *
     * @param url
     * @param tag             请求的 tag, 主要用于取消对应的请求
     * @param headers         请求头
     * @param params          请求参数
     * @param fileCallback
     */
    public static void downLoad(String url, Object tag, HttpHeaders headers, Map<String, String> params, FileCallback fileCallback) {
        OkGo.<File>get(url)
                .tag(tag)
                .headers(headers)
                .params(params)
                .execute(fileCallback);
    }

    public static void downLoad(String url, FileCallback fileCallback) {
        OkGo.<File>get(url)
                .execute(fileCallback);
    }

    /**
     * 清除所有okgo缓存
     *
     * @return
     */
    public boolean clearOkgoCahce() {

        return CacheManager.getInstance().clear();
    }
}

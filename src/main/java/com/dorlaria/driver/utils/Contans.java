package com.dorlaria.driver.utils;

/**
 * 常量：本地存储的 key 和接口返回码
 */
public class Contans {

    //用户id
    public static final String LOGIN_USERID = "login_userid";
    //token
    public static final String LOGIN_TOKEN = "login_token";
    //上下班状态 "1" 上班 "0" 下班
    public static final String LOGIN_ONWORK = "login_onwork";
    //当前车辆
    public static final String LOCATION_CARID = "location_carid";
    //经度
    public static final String LOCATION_LONGITUDE = "location_longitude";
    //纬度
    public static final String LOCATION_LATITUDE = "location_latitude";

    //请求成功
    public static final int LOGIN_CODE1 = 200;
    //token 失效，需要重新登录
    public static final int LOGIN_CODE2 = 401;
}

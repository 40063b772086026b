/*
 * Gson target for the route list reply. code and msg give the outcome, data wraps the list, and
 * each RouteBean pairs a route id with its name. Fields are only read through getters, so any
 * value missing from the JSON reads as null, or 0 for code.
 */
package com.dorlaria.driver.bean;

import java.util.List;

/**
 * 线路列表（getRoutes）
 */
public class FangxiangBean {
    //200 成功，401 token 失效
    private int code;
    //提示信息
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RouteBean> list;

        public List<RouteBean> getList() {
            return list;
        }
    }

    /**
     * 一条线路
     */
    public static class RouteBean {
        private String routeId;
        private String routeName;

        public String getRouteId() {
            return routeId;
        }

        public String getRouteName() {
            return routeName;
        }
    }
}

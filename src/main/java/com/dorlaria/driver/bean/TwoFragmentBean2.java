/*
 * Holds the home-page banner reply. data.list holds one ListBean per picture, and each entry
 * carries only its image address.
 */
package com.dorlaria.driver.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class TwoFragmentBean2 {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一张图
         */
        public static class ListBean {
            /**
             * The address is used as given. No prefix is joined here, unlike the upload reply's
             * prefix and url pair.
             */
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}

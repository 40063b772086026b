/*
 * Holds the reply that carries the electronic contract's address as one string in data, alongside
 * code and msg.
 */
package com.dorlaria.driver.bean;

/**
 * 电子合同地址
 */
public class WebViewActivityBean {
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
        private String contactUrl;

        public String getContactUrl() {
            return contactUrl;
        }
    }
}

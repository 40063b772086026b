/*
 * Holds the version-check reply. data says whether an update is needed and gives the install
 * package's location.
 */
package com.dorlaria.driver.bean;

/**
 * 版本更新检查
 */
public class UpdateVersion {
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
        /**
         * This is a Java boolean rather than a string code, so it starts as false. A reply that
         * omits it therefore reads as no update needed.
         */
        private boolean needUpdate;
        //安装包地址
        private String updateUrl;

        public boolean isNeedUpdate() {
            return needUpdate;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }
    }
}

/*
 * Holds the file-upload reply, whose data splits the stored file's address into a prefix and a
 * relative url. For example, prefix "p/" and url "x.jpg" join into "p/x.jpg".
 */
package com.dorlaria.driver.bean;

/**
 * 上传文件的结果
 */
public class UpLoadBean {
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
        //访问前缀，prefix + url 为完整地址
        private String prefix;
        //相对地址，提交时使用
        private String url;

        public String getPrefix() {
            return prefix;
        }

        public String getUrl() {
            return url;
        }
    }
}

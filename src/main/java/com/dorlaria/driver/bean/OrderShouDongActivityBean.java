/*
 * Holds the reply listing take-order range choices. data.list carries ListBean options, each
 * pairing display text with a value to send back and a flag for the default choice.
 */
package com.dorlaria.driver.bean;

import java.util.List;

/**
 * 接单范围（getTakeRange）
 */
public class OrderShouDongActivityBean {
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
         * Returned as stored, so a missing list reads as null.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一个范围选项
         */
        public static class ListBean {
            //范围 id，作为 distance 发送
            private String value;
            //显示的文字
            private String text;
            //"1" 为默认选项
            private String defaults;

            /**
             * Value and text belong to the same entry, so the shown text and the sent value must
             * come from one ListBean, never from two different ones.
             */
            public String getValue() {
                return value;
            }

            public String getText() {
                return text;
            }

            public String getDefaults() {
                return defaults;
            }
        }
    }
}

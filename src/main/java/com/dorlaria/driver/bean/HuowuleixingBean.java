/*
 * Holds a server reply whose data is just a list of goods-name strings, next to the shared code
 * and msg fields. It has getters only and no logic.
 */
package com.dorlaria.driver.bean;

import java.util.List;

/**
 * 货物名称列表（goodsNameList）
 */
public class HuowuleixingBean {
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
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}

/*
 * Has the same shape as HuowuleixingBean: code, msg and a data.list of strings. When a reply
 * carries no data, getData returns null, so callers reading the list must check for it first.
 */
package com.dorlaria.driver.bean;

import java.util.List;

/**
 * 车牌号列表（getCarBadgeNos）；装货、卸货等只看 code 和 msg 的接口也用它
 */
public class YunDanDetailActivityBean2 {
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

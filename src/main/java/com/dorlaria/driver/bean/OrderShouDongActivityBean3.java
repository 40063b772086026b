/*
 * Holds the reply to take, queue and cancel actions. Beside code and msg, data carries only the
 * waybill id.
 */
package com.dorlaria.driver.bean;

/**
 * 接单 / 排队 / 取消的结果
 */
public class OrderShouDongActivityBean3 {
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
        //接单成功后生成的运单 id
        private String waybillId;

        public String getWaybillId() {
            return waybillId;
        }
    }
}

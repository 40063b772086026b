/*
 * Holds the weighing reply. data carries the loading time and the gross, tare and net weights as
 * strings. Unlike the other replies it has no msg field, so only code reports the outcome.
 */
package com.dorlaria.driver.bean;

/**
 * 过磅数据（getGoodsWeight）
 */
public class YunDanfahuoshujuActivityBean {
    //200 成功，401 token 失效
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text as received, never parsed into a time here.
         */
        private String loadingTime;
        //毛重
        private String goodsGrossweight;
        //皮重
        private String goodsTare;
        //净重
        private String goodsAmount;

        public String getLoadingTime() {
            return loadingTime;
        }

        public String getGoodsGrossweight() {
            return goodsGrossweight;
        }

        public String getGoodsTare() {
            return goodsTare;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }
    }
}

/*
 * Holds the system-dispatch list reply. data.list has one ListBean per dispatch, describing the
 * plan's route, goods, timing and remaining seconds. Every field is a string, left exactly as
 * received.
 */
package com.dorlaria.driver.bean;

import java.util.List;

/**
 * 系统派单列表
 */
public class OrderSystemPaiActivityBean {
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
         * 一条派单
         */
        public static class ListBean {
            private String allotId;
            private String planId;
            /**
             * Plate number as text, the same kind of value as the plate list and the driver's
             * status reply carry.
             */
            private String carBadgeNo;
            private String startCityName;
            private String startCountyName;
            private String endCityName;
            private String endCountyName;
            private String waybillAttr;
            private String goodsName;
            private String planName;
            private String deadlineTime;
            /**
             * Both publish and deadline times are the server's text and are never parsed here.
             * Sorting or comparing them needs a parse matching that format.
             */
            private String publishTime;
            //剩余秒数
            private String timeLeft;

            public String getAllotId() {
                return allotId;
            }

            public String getPlanId() {
                return planId;
            }

            public String getCarBadgeNo() {
                return carBadgeNo;
            }

            public String getStartCityName() {
                return startCityName;
            }

            public String getStartCountyName() {
                return startCountyName;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public String getEndCountyName() {
                return endCountyName;
            }

            public String getWaybillAttr() {
                return waybillAttr;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getPlanName() {
                return planName;
            }

            public String getDeadlineTime() {
                return deadlineTime;
            }

            public String getPublishTime() {
                return publishTime;
            }

            /**
             * The remaining seconds come as a string that does not change after the reply is read.
             * A countdown must parse it, for example "90" to 90, and subtract elapsed time itself.
             */
            public String getTimeLeft() {
                return timeLeft;
            }
        }
    }
}

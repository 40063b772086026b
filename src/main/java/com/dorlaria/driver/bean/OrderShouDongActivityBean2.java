/*
 * Models the reply for the manual take-order and grab-order lists. Each ListBean describes a route
 * or a plan, with its places, queue figures, goods and times. Numeric-looking fields such as
 * lineOrder and lineLength stay strings, so any arithmetic needs explicit parsing. inOrder alone
 * has a setter, so it is the only value that can be changed after the list is built.
 */
package com.dorlaria.driver.bean;

import java.util.List;
import java.util.Map;

/**
 * 手动接单 / 抢单列表（takeOrderList / grabOrderList）
 */
public class OrderShouDongActivityBean2 {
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
         * 一条线路或计划
         */
        public static class ListBean {
            private String planId;
            private String routeId;
            private String startCityName;
            private String startCountyName;
            private String endCityName;
            private String endCountyName;
            //"1" 已排队/已抢，"0" 未排队，"2" 运输中
            private String inOrder;
            //排队位置
            private String lineOrder;
            //排队人数
            private String lineLength;
            private String waybillAttr;
            private String goodsName;
            private String planName;
            /**
             * Times are kept as the server's text. Ordering or comparing them needs a parse that
             * matches that format.
             */
            private String deadlineTime;
            private String publishTime;
            //线路下的计划：planName, goodsName, goodsProperties, prePlanAmountLeft, price, receiverAddress
            private List<Map<String, Object>> plans;

            public String getPlanId() {
                return planId;
            }

            public String getRouteId() {
                return routeId;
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

            public String getInOrder() {
                return inOrder;
            }

            /**
             * This is the only setter in the class. It rewrites inOrder in this object alone,
             * letting a row's state change in place without fetching a new list.
             */
            public void setInOrder(String inOrder) {
                this.inOrder = inOrder;
            }

            /**
             * Kept as text. Any numeric comparison with lineLength needs both parsed first, and
             * neither is checked to be numeric here.
             */
            public String getLineOrder() {
                return lineOrder;
            }

            public String getLineLength() {
                return lineLength;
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
             * Each plan is an untyped map, so values come back as Object and must be cast or
             * converted. A missing key yields null from Map.get, and the list itself is null when
             * the reply omits it.
             */
            public List<Map<String, Object>> getPlans() {
                return plans;
            }
        }
    }
}

/*
 * Gson target for the waybill list reply. code and msg give the outcome, data wraps the list, and
 * each ListBean describes one waybill with its ids, creation time, state, start and end places,
 * carBadgeNo and orderLeft. Every field except code is a string, and all fields are read only
 * through getters, so a value missing from the JSON reads as null, or 0 for code.
 */
package com.dorlaria.driver.bean;

import java.util.List;

/**
 * 我的运单列表（waybillList）
 */
public class HistoryYunDanActivityBean {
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

    /**
     * Nested to match the reply's JSON shape, data.list.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条运单
         */
        public static class ListBean {
            private String waybillId;
            private String waybillNo;
            /**
             * Kept as the raw string the server sends; nothing here parses it as a date.
             */
            private String waybillcreateTime;
            //1 待装货 2 待卸货 3 待收货 4 已完成
            private String state;
            /**
             * The start place comes as a city, a county and a street address, and the end place
             * has the same shape with receiverAddress.
             */
            private String startCityName;
            private String startCountyName;
            private String supplierAddress;
            private String endCityName;
            private String endCountyName;
            private String receiverAddress;
            private String carBadgeNo;
            private String orderLeft;

            public String getWaybillId() {
                return waybillId;
            }

            public String getWaybillNo() {
                return waybillNo;
            }

            public String getWaybillcreateTime() {
                return waybillcreateTime;
            }

            /**
             * The state is a string, so compare it with "1" and not with the number 1.
             */
            public String getState() {
                return state;
            }

            public String getStartCityName() {
                return startCityName;
            }

            public String getStartCountyName() {
                return startCountyName;
            }

            public String getSupplierAddress() {
                return supplierAddress;
            }

            public String getEndCityName() {
                return endCityName;
            }

            public String getEndCountyName() {
                return endCountyName;
            }

            public String getReceiverAddress() {
                return receiverAddress;
            }

            public String getCarBadgeNo() {
                return carBadgeNo;
            }

            public String getOrderLeft() {
                return orderLeft;
            }
        }
    }
}

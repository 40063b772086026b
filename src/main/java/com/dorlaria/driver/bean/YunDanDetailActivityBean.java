/*
 * Holds the waybill detail reply. DataBean gathers the state code, route endpoints with
 * coordinates, supplier and receiver contacts, money figures, and the weights, times and photo
 * lists for loading and unloading. Its list holds one YundandetilBean per receiving plan. Weights
 * and fees are strings while coordinates are doubles, so only the coordinates can be used without
 * parsing. Every class exposes getters only.
 */
package com.dorlaria.driver.bean;

import java.util.List;

/**
 * 运单详情（waybillMutiDetail）
 */
public class YunDanDetailActivityBean {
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
        //1 待装货 2 待卸货 3 待收货 4 已完成
        private String state;
        private String waybillNo;
        /**
         * Creation time as received text, separate from the loading, unloading and completion
         * times kept further down.
         */
        private String waybillcreateTime;
        private String planId;
        //发货地、目的地坐标
        private double startLon;
        private double startLat;
        private double endLon;
        private double endLat;
        private String startCityName;
        private String startCountyName;
        private String supplyer;
        private String supplierSaleman;
        private String supplierMobile;
        private String supplierAddress;
        private String endCityName;
        private String endCountyName;
        private String receiver;
        private String receiverMobile;
        /**
         * One entry per receiving plan. Each entry has its own receiver contact and end
         * coordinates, apart from the waybill-level receiver and end fields.
         */
        private List<YundandetilBean> list;
        //亏吨
        private String shortfall;
        /**
         * Text as received. No unit or decimal rule is applied in this class.
         */
        private String price;
        //运费
        private String allFreight;
        //高速费
        private String highwayFee;
        //加油卡
        private String prepaymentsOilcard;
        private String carBadgeNo;
        //装货：毛重、皮重、净重、理论重量
        private String goodsGrossweight;
        private String goodsTare;
        /**
         * Net weight is stored as received, not computed from gross and tare. If it were derived
         * locally, ArithmeticUtils.sub("30.5", "12.25", 3) would give "18.250".
         */
        private String goodsAmount;
        /**
         * Another string from the reply. shortfall is likewise received rather than computed here.
         */
        private String theory;
        //装货凭证（可编辑）
        private List<EditPicBean> loadingUrl;
        //装货图片
        private List<String> loading;
        private String loadingTime;
        //卸货：毛重、皮重、净重
        private String grossWeight;
        private String tareWeight;
        /**
         * The unloading names (grossWeight, tareWeight, netWeight) differ from the loading ones
         * (goodsGrossweight, goodsTare, goodsAmount). Reading the wrong set swaps loading and
         * unloading values.
         */
        private String netWeight;
        //卸货凭证
        private List<String> take;
        //完成时间
        private String confirmTime;
        //卸货时间
        private String unoadingTime;

        /**
         * Returned as text, so checks against the stage codes need string equality. A null state
         * matches none of them.
         */
        public String getState() {
            return state;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public String getWaybillcreateTime() {
            return waybillcreateTime;
        }

        public String getPlanId() {
            return planId;
        }

        /**
         * The coordinates are primitive doubles, so a reply without them reads as 0.0, not null. A
         * point at 0,0 cannot be told apart from a missing one.
         */
        public double getStartLon() {
            return startLon;
        }

        public double getStartLat() {
            return startLat;
        }

        public double getEndLon() {
            return endLon;
        }

        public double getEndLat() {
            return endLat;
        }

        public String getStartCityName() {
            return startCityName;
        }

        public String getStartCountyName() {
            return startCountyName;
        }

        public String getSupplyer() {
            return supplyer;
        }

        public String getSupplierSaleman() {
            return supplierSaleman;
        }

        public String getSupplierMobile() {
            return supplierMobile;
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

        public String getReceiver() {
            return receiver;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public List<YundandetilBean> getList() {
            return list;
        }

        public String getShortfall() {
            return shortfall;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Freight, highway fee and oil-card amount are separate strings, and no total is kept in
         * this class.
         */
        public String getAllFreight() {
            return allFreight;
        }

        public String getHighwayFee() {
            return highwayFee;
        }

        public String getPrepaymentsOilcard() {
            return prepaymentsOilcard;
        }

        public String getCarBadgeNo() {
            return carBadgeNo;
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

        public String getTheory() {
            return theory;
        }

        /**
         * Loading proofs are EditPicBean entries, while loading and take are plain string lists.
         * The two loading lists therefore have different element types and are not
         * interchangeable.
         */
        public List<EditPicBean> getLoadingUrl() {
            return loadingUrl;
        }

        public List<String> getLoading() {
            return loading;
        }

        public String getLoadingTime() {
            return loadingTime;
        }

        public String getGrossWeight() {
            return grossWeight;
        }

        public String getTareWeight() {
            return tareWeight;
        }

        public String getNetWeight() {
            return netWeight;
        }

        /**
         * Null when the reply has no unloading photos. Nothing here substitutes an empty list.
         */
        public List<String> getTake() {
            return take;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public String getUnoadingTime() {
            return unoadingTime;
        }
    }

    /**
     * 运单里的一个收货计划
     */
    public static class YundandetilBean {
        /**
         * Each plan entry carries a waybill id of its own, so an entry can be handled without its
         * parent DataBean.
         */
        private String waybillId;
        private String planName;
        //计划编号，生成条形码
        private String planNumber;
        private String goodsName;
        private String goodsProperties;
        private String goodsCount;
        private String cargoPrice;
        private String receiverSaleman;
        private String receiverMobile;
        private String receiverAddress;
        //收货地坐标
        private double endLon;
        private double endLat;

        public String getWaybillId() {
            return waybillId;
        }

        public String getPlanName() {
            return planName;
        }

        /**
         * CodeUtils.createBarCode returns null for a null or empty string. A missing plan number
         * therefore gives no barcode image instead of throwing.
         */
        public String getPlanNumber() {
            return planNumber;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsProperties() {
            return goodsProperties;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public String getCargoPrice() {
            return cargoPrice;
        }

        public String getReceiverSaleman() {
            return receiverSaleman;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        /**
         * This is the per-plan destination, apart from the waybill's own endLon and endLat. Like
         * those, it reads 0.0 when absent.
         */
        public double getEndLon() {
            return endLon;
        }

        public double getEndLat() {
            return endLat;
        }
    }
}

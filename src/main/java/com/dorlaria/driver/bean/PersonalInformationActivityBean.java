/*
 * Holds the driver's profile reply. It carries identity and contact text, the plate number, and
 * four document image addresses, all as strings with getters only.
 */
package com.dorlaria.driver.bean;

/**
 * 司机基本信息
 */
public class PersonalInformationActivityBean {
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
        private String driverName;
        /**
         * Kept as a raw string. Any mapping to a label must match the server's values, which this
         * class does not check.
         */
        private String sex;
        private String driverMobileNo;
        private String idcardNo;
        private String carBadgeNo;
        //以下为图片地址
        private String idcardFace;
        private String idcardBack;
        private String driverLicense;
        /**
         * An image address like the three above. No prefix is joined here, so whether it is a full
         * or a relative address depends on the reply.
         */
        private String qualificationURL;

        public String getDriverName() {
            return driverName;
        }

        public String getSex() {
            return sex;
        }

        public String getDriverMobileNo() {
            return driverMobileNo;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getCarBadgeNo() {
            return carBadgeNo;
        }

        public String getIdcardFace() {
            return idcardFace;
        }

        public String getIdcardBack() {
            return idcardBack;
        }

        public String getDriverLicense() {
            return driverLicense;
        }

        public String getQualificationURL() {
            return qualificationURL;
        }
    }
}

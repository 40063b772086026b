package com.dorlaria.driver.bean;

/**
 * Reply of driverLogin: code, msg and data with the driver's id and the new token.
 */
public class LoginActivityBean {
    private int code;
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
        private String driverId;
        private String token;

        public String getDriverId() {
            return driverId;
        }

        public String getToken() {
            return token;
        }
    }
}

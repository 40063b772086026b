/*
 * Holds the driver's work-status reply. data gives the on/off-duty flag, the current plate and the
 * cart state, each as a string code. This class does not interpret the codes; only the ones noted
 * on the fields are documented.
 */
package com.dorlaria.driver.bean;

/**
 * 司机上下班状态
 */
public class TwoFragmentBean {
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
        //"1" 上班 "0" 下班
        private String onWork;
        private String carBadgeNo;
        //"2" 在途
        private String cartState;

        public String getOnWork() {
            return onWork;
        }

        public String getCarBadgeNo() {
            return carBadgeNo;
        }

        public String getCartState() {
            return cartState;
        }
    }
}

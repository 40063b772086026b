package com.dorlaria.driver.bean;

/**
 * Reply whose data the app does not read (getMsgCode, mobileLocation): only code and msg.
 */
public class CodeMsgBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

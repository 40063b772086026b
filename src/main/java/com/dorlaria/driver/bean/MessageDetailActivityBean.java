/*
 * Carries the reply for a single message: the code and msg status pair, plus a DataBean with the
 * message's id, title, content and creation time, all kept as strings.
 */
package com.dorlaria.driver.bean;

/**
 * Reply of msgDetail: one message's id, title, content and creation time.
 */
public class MessageDetailActivityBean {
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
        private String msgId;
        private String title;
        private String content;
        /**
         * Kept as the raw text from the reply. Nothing in this class parses or formats it.
         */
        private String createTime;

        public String getMsgId() {
            return msgId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

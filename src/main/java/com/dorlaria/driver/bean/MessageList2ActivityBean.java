/*
 * Wraps a list of messages. code and msg give the reply status, and data.list holds ListBean
 * entries, each one message with its id, title, content, time and read flag. The classes have
 * getters only, so nothing here changes a value once the object is filled.
 */
package com.dorlaria.driver.bean;

import java.util.List;

/**
 * 消息列表（getMsgList），首页公告也用它
 */
public class MessageList2ActivityBean {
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
        /**
         * Returned as stored, so a reply without a list comes back as null rather than empty.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条消息
         */
        public static class ListBean {
            private String msgId;
            private String title;
            private String content;
            /**
             * Text as received, never parsed into a date here.
             */
            private String createTime;
            //"1" 已读
            private String isRead;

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

            public String getIsRead() {
                return isRead;
            }
        }
    }
}

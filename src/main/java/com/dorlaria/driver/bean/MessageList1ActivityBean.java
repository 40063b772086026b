package com.dorlaria.driver.bean;

import java.util.List;

/**
 * Reply of unReadCount: data.list holds one entry per message type with its unread count.
 */
public class MessageList1ActivityBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /** "1" system, "2" transport, "9" other. */
            private String msgType;
            /** Unread count as a decimal string. */
            private String count;

            public String getMsgType() {
                return msgType;
            }

            public String getCount() {
                return count;
            }
        }
    }
}

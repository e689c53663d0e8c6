/*
 * Groups the app's event payloads as static nested classes, each holding a few public fields that
 * are set by a constructor or directly, plus three integer pay result codes.
 */
package com.nordelio.zhentian.been.event;

public class Event {
    public static class EventPayBean {
        /**
         * The default -1 equals PAY_FAILED, but the only constructor always overwrites it.
         */
        public int result = -1;

        public EventPayBean(int result) {
            this.result = result;
        }
    }


    /**
     * These are plain static ints, not constants, so any code can reassign them.
     */
    public static int PAY_SUCCESS = 0;
    public static int PAY_FAILED = -1;
    public static int PAY_CANCEL = -2;


    public static class EventChatList {


        public EventChatList() {
        }

        public EventChatList(String action) {
            this.action = action;
        }

        public String action;

    }

    public static class EventRefreshGroup {
        public EventRefreshGroup(String action) {
            this.action = action;
        }

        public String action;
    }

    public static class EventEMConnectBean {
        public EventEMConnectBean(boolean isConnect) {
            this.isConnect = isConnect;
        }

        public boolean isConnect = false;


        /**
         * Not set by the constructor; it stays 0 unless assigned afterwards.
         */
        public int EMError;


    }

    public static class EventUnreadCount {
        public EventUnreadCount() {
        }

    }

    public static class EventOutGroupBean {
        public String groupId;


        public EventOutGroupBean(String groupId) {
            this.groupId = groupId;
        }
    }

    /**
     * Has no constructor arguments; orgId stays null until set.
     */
    public static class EventRefreshOrgIdBean {
        public String orgId;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }
    }

    public static class EventTrace {
        public int action;

        public EventTrace(int action) {
            this.action = action;
        }
    }


    public static class EventRepayRefreshBean {
    }

    public static class EventBindPhoneBean {
    }


    public static class EventGNWindow {


    }


}

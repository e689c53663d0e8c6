/*
 * Holds a banner URL and a list of MarketBean entries, each with data_time, market id, market name
 * and market_sn strings plus an isTitle flag. No grouping or header rows are built here. A list
 * that mixes header rows with market rows relies on its creator to mark the headers through
 * setTitle.
 */
package com.nordelio.zhentian.been;

import java.util.List;

public class HistoryListBean {

    private String banner_url;
    /**
     * Null until set, and returned by reference, so edits a caller makes to the list show through
     * this object.
     */
    private List<MarketBean> market_list;

    public String getBanner_url() {
        return banner_url;
    }

    public List<MarketBean> getMarket_list() {
        return market_list;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public void setMarket_list(List<MarketBean> market_list) {
        this.market_list = market_list;
    }

    public static class MarketBean {

        /**
         * Kept as an unparsed string; ordering markets by it compares text unless the caller
         * parses it.
         */
        private String data_time;
        private String market_id;
        private String market_name;
        private String market_sn;
        /**
         * Starts false on each new instance. isTitle and setTitle form a boolean property named
         * title, so the flag changes only through setTitle or a direct field write.
         */
        private boolean isTitle = false;

        public String getData_time() {
            return data_time;
        }

        public String getMarket_id() {
            return market_id;
        }

        public String getMarket_name() {
            return market_name;
        }

        public String getMarket_sn() {
            return market_sn;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public void setData_time(String data_time) {
            this.data_time = data_time;
        }

        public void setMarket_id(String market_id) {
            this.market_id = market_id;
        }

        public void setMarket_name(String market_name) {
            this.market_name = market_name;
        }

        public void setMarket_sn(String market_sn) {
            this.market_sn = market_sn;
        }

        public void setTitle(boolean title) {
            isTitle = title;
        }
    }
}

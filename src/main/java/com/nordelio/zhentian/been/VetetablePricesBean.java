/*
 * Holds a banner string and two lists of MarketBean, have_buy and not_buy, both null until they
 * are set. MarketBean also carries two boolean flags, isTitle and isBuy, which start false and
 * change only through setTitle and setBuy. Under JavaBeans naming, their properties are title and
 * buy.
 */
package com.nordelio.zhentian.been;

import java.util.List;

public class VetetablePricesBean {
    private String banner_url;
    private List<MarketBean> have_buy;
    private List<MarketBean> not_buy;

    public String getBanner_url() {
        return banner_url;
    }

    public List<MarketBean> getHave_buy() {
        return have_buy;
    }

    public List<MarketBean> getNot_buy() {
        return not_buy;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public void setHave_buy(List<MarketBean> have_buy) {
        this.have_buy = have_buy;
    }

    public void setNot_buy(List<MarketBean> not_buy) {
        this.not_buy = not_buy;
    }

    public static class MarketBean {
        /**
         * A boxed Long, so it can be null; unboxing it into a long without a check throws
         * NullPointerException.
         */
        private Long end_time;
        private String market_id;
        private String market_name;
        private String market_sn;
        /**
         * Plain booleans default to false anyway; the explicit initializers make that starting
         * value visible.
         */
        private boolean isTitle=false;
        private boolean isBuy=false;

        public Long getEnd_time() {
            return end_time;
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

        public boolean isBuy() {
            return isBuy;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }

        public void setEnd_time(Long end_time) {
            this.end_time = end_time;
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

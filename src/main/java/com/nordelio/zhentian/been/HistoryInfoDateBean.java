/*
 * Pairs a price_date string with a selection flag; the no-argument constructor leaves the date
 * null and the flag false, while the other constructor sets both.
 */
package com.nordelio.zhentian.been;

public class HistoryInfoDateBean {

    private String price_date;
    private boolean isSelect;

    public HistoryInfoDateBean() {
    }

    public HistoryInfoDateBean(String price_date, boolean isSelect) {
        this.price_date = price_date;
        this.isSelect = isSelect;
    }

    /**
     * Named getIsSelect, so JavaBeans-style tools derive a property called isSelect here.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public String getPrice_date() {
        return price_date;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setPrice_date(String price_date) {
        this.price_date = price_date;
    }
}

package com.nordelio.zhentian.been;

/**
 * Whether the year price history can be queried; status "0" hides the history button.
 */
public class HistoryStatusBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

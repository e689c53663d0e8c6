/*
 * Wraps a list of PricesListBean RollDataBean entries; the constructor and the setter both store
 * the given list reference as it is, null included.
 */
package com.nordelio.zhentian.been;

import java.util.List;

public class PricesListPrizeBean {
    private List<PricesListBean.ExtraRollBean.RollDataBean> datas;

    public List<PricesListBean.ExtraRollBean.RollDataBean> getDatas() {
        return datas;
    }

    public PricesListPrizeBean(List<PricesListBean.ExtraRollBean.RollDataBean> datas) {

        this.datas = datas;
    }

    public void setDatas(List<PricesListBean.ExtraRollBean.RollDataBean> datas) {
        this.datas = datas;
    }

}

/*
 * Callback a view implements to be handed the transparent sales screen data. Each kind of data
 * arrives through its own method: the organisation index, sales reports, system feedback items,
 * chat-list entries and banners.
 */
package com.nordelio.zhentian.activity.main.fragment.view;

import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesOrgIndex;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesReport;
import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesSystemBack;
import com.nordelio.zhentian.been.BannerBean;

import java.util.List;

import mysql.com.Nearlist;

public interface TransparentSalesCallback  {
    public void showOrgIndex(TransparentSalesOrgIndex orgIndex);
    public void showSalesReports(List<TransparentSalesReport> reports);
    public void showSystemBacks(List<TransparentSalesSystemBack> systemBacks);
    /**
     * Delivers the same Nearlist records that ChatFragmentViewHolder renders one per row.
     */
    public void showNearlists(List<Nearlist> nearlist);
    public void showBanners(List<BannerBean> bannerBeans);

}

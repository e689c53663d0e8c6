/*
 * Callback set that joins BaseView2 and ProgressView with its own error, org-index, market-list
 * and FunctionalGroup callbacks, so one implementer handles every result of this flow.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.callback;

import com.nordelio.zhentian.activity.main.fragment.Been.TransparentSalesOrgIndex;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.MarketList;
import com.nordelio.zhentian.been.ProvinceCity;
import com.nordelio.zhentian.view.BaseView2;
import com.nordelio.zhentian.view.ProgressView;

import java.util.ArrayList;
import java.util.List;

import mysql.com.FunctionalGroup;

public interface TransparentSalesView extends BaseView2, ProgressView {

    void onError(int request,String errorMsg);

    void showOrgIndex(TransparentSalesOrgIndex data);

    @Override
    void showProvinceCities(ArrayList<ProvinceCity> p, ArrayList<List<ProvinceCity.city>> c);

    void showMarketList(List<MarketList>  data);

    void showFunctionalGroup(FunctionalGroup functionalGroup);
}

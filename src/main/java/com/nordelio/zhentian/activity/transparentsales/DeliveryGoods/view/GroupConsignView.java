/*
 * View callbacks for group delivery: loaded data arrives untyped, a chosen product is reported
 * back, and a delivery order is submitted as three strings.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view;

import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.base.BaseView;

/**
 * 集团送货
 */
public interface GroupConsignView extends BaseView {

    void onDataLoaded(Object object);

    void onProductSelected(GroupConsignInfo.Products pro);

    void submitConsign(String gId, String products, String data);//提交发货单

}

/*
 * Callbacks through which a group-delivery list view receives its loaded products, a success
 * payload of any type, or an integer error code with message.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view;

import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;
import com.nordelio.zhentian.base.BaseView;

import java.util.List;

/**
 * 集团送货可操作列表的View
 */
public interface GroupConsignListView extends BaseView {
    void onListLoaded(List<GroupConsignInfo.Products> list);

    void onSuccess(Object object);

    void onError(int i, String errorMsg);
}

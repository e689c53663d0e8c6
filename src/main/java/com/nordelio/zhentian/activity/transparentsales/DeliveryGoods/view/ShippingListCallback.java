/*
 * Result callback for loading the shipping management list, which reports either the loaded
 * entries or a failure with an error code and message.
 */
package com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.view;

import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.ShippingManagementListBeen;

import java.util.List;

public interface ShippingListCallback {

    /**
     * 成功
     * @param shippingManagementListBeen
     */
    void onShippingListLoaded(List<ShippingManagementListBeen> shippingManagementListBeen);

    /**
     * 失败
     * @param errorCode
     * @param errorMsg
     */
    void onError(int errorCode, String errorMsg);
}

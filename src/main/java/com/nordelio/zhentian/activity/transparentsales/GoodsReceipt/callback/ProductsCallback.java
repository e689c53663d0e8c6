/*
 * Callback for a product load: a list of GroupConsignInfo.Products on success, or an error code
 * and message.
 */
package com.nordelio.zhentian.activity.transparentsales.GoodsReceipt.callback;

import com.nordelio.zhentian.activity.transparentsales.DeliveryGoods.Been.GroupConsignInfo;

import java.util.List;

/**
 * 产品回调接口
 */
public interface ProductsCallback {
    void onProductsLoaded(List<GroupConsignInfo.Products> data);
    void onError(int code,String mgs);
}

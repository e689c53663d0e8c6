package com.nordelio.zhentian.activity.transparentsales.Sale.callback;

/**
 * Receives the result of creating or updating a sale, including its sale_sn.
 */
public interface SaleItemCallback {
    /**
     * 开单后的回调
     *
     * @param msg     返回的提示信息
     * @param code    成功或失败的状态码
     * @param saleSN  返回一个sale_sn
     */
    void onSaleSelected(String msg, int code, String saleSN);
}

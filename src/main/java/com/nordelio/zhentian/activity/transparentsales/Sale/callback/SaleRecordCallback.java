/*
 * Listener with one success path delivering a list of SalesRecordBeen and one failure path
 * carrying an error code and message.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.callback;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesRecordBeen;

import java.util.List;

public interface SaleRecordCallback {
    void onRecordsLoaded(List<SalesRecordBeen> salesRecordBeenList);
    void onRecordFailed(int errorCode,String msg);
}

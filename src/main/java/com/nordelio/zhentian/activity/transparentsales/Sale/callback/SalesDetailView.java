/*
 * Receiver for a SalesDetailBeen result, with a second method taking a code and message.
 */
package com.nordelio.zhentian.activity.transparentsales.Sale.callback;

import com.nordelio.zhentian.activity.transparentsales.Sale.Been.SalesDetailBeen;

public interface SalesDetailView {
    void getResult(SalesDetailBeen salesdetail);
    void getResults(int cd,String msg);
}

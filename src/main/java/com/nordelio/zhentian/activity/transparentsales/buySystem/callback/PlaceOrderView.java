/*
 * Callbacks through which results reach an implementer: an error tagged with an int request code
 * and a message, a pair of loading show and hide calls, a FunctionalGroup, an IsExistOrg and a
 * PlaceOrderBeen.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.callback;

import com.nordelio.zhentian.activity.main.fragment.Been.IsExistOrg;
import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.PlaceOrderBeen;

import mysql.com.FunctionalGroup;

public interface PlaceOrderView {

    void onError(int request,String errorMsg);

    void showLoading3();
    void hideLoading3();

    void showFunctionalGroup(FunctionalGroup functionalGroup);

    void showOrgExistence(IsExistOrg data);

    void showPlaceOrderResult(PlaceOrderBeen data);
}

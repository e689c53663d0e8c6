/*
 * Callbacks an implementer receives for purchased items: an error with an int request code and
 * message, a list of PurchasedItemsBeen, and a FunctionalGroup.
 */
package com.nordelio.zhentian.activity.transparentsales.buySystem.callback;

import com.nordelio.zhentian.activity.transparentsales.buySystem.Been.PurchasedItemsBeen;

import java.util.List;

import mysql.com.FunctionalGroup;

public interface PurchasedItemsView {

    void onError(int request,String errorMsg);
    void showPurchasedItems(List<PurchasedItemsBeen> data);
    void showFunctionalGroup(FunctionalGroup functionalGroup);
}

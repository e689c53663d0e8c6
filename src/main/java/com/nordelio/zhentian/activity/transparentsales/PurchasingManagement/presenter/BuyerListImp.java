/*
 * Reads the buyer list for one org_id from the local database through DatabaseManager and passes
 * it to the view's onLoaded, with no network request. Each method answers synchronously through
 * that one callback.
 */
package com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.presenter;

import android.util.Log;

import com.nordelio.zhentian.activity.transparentsales.PurchasingManagement.callback.OrgCustomerListCallback;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

import mysql.com.OrgCustomerBeen;

public class BuyerListImp {
    OrgCustomerListCallback view;
    ApiManager apiClient;

    public BuyerListImp(OrgCustomerListCallback view) {
        this.view = view;
        apiClient = ApiManager.getInstance();
    }

    public void loadLocalCustomers(String org_id) {
        List<OrgCustomerBeen> tradeManageCustomerList = DatabaseManager.getInstance().getOrgCustomers(org_id);
        Log.i("BuyerListImp", "tradeManageCustomerList: " + tradeManageCustomerList.size());
        if (tradeManageCustomerList == null) {
            tradeManageCustomerList = new ArrayList<>();
        }
        view.onLoaded(tradeManageCustomerList);

    }

    /**
     * Matching on searchName is done inside DatabaseManager.searchOrgCustomers; the result goes to
     * the view as returned.
     */
    public void searchCustomers(String org_id, String searchName) {
        List<OrgCustomerBeen> tradeManageCustomerList = DatabaseManager.getInstance().searchOrgCustomers(org_id, searchName);
        view.onLoaded(tradeManageCustomerList);
    }

    /**
     * Same query as loadLocalCustomers, passing the list on as returned.
     */
    public void loadCustomers(String org_id) {
        List<OrgCustomerBeen> tradeManageCustomerList = DatabaseManager.getInstance().getOrgCustomers(org_id);
        view.onLoaded(tradeManageCustomerList);

    }
}

/*
 * Loads one organisation's functional groups from the local database and passes the list to
 * GroupListView when the query returns non-null; no network request is made here.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.presenter;

import java.util.List;

import com.nordelio.zhentian.activity.transparentsales.GNAdministration.view.GroupListView;
import com.nordelio.zhentian.database.DatabaseManager;
import com.nordelio.zhentian.network.ApiManager;

import mysql.com.FunctionalGroup;

public class GroupListPresenter {

    GroupListView view;
    ApiManager api;

    public GroupListPresenter(GroupListView view){
        this.view = view;
        api = ApiManager.getInstance();
    }

    public void loadGroups(String orgId){
        List<FunctionalGroup> groups = DatabaseManager.getInstance().getFunctionalGroupsByOrgId(orgId);
        if (groups != null){
            view.showGroups(groups);
        }
    }
}

/*
 * Receives the cached group list that GroupListPresenter loads for one organisation.
 */
package com.nordelio.zhentian.activity.transparentsales.GNAdministration.view;

import java.util.List;

import mysql.com.FunctionalGroup;

public interface GroupListView {
    void showGroups(List<FunctionalGroup> Groups);
}

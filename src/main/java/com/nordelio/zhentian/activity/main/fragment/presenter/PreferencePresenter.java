/*
 * Only stores the view callback and the shared ApiManager and AppPreferences singletons in its
 * constructor; the class has no other methods.
 */
package com.nordelio.zhentian.activity.main.fragment.presenter;

import com.nordelio.zhentian.activity.main.fragment.view.ViewCallback;
import com.nordelio.zhentian.myutils.AppPreferences;
import com.nordelio.zhentian.network.ApiManager;

public class PreferencePresenter {
    ViewCallback  view;
    ApiManager dataManager;
    AppPreferences preferences;

    public PreferencePresenter(ViewCallback view){
        this.view = view;
        dataManager = ApiManager.getInstance();
        preferences = AppPreferences.getInstance();
    }

}

/*
 * Pairs the functional-group chat screen with its presenter: the presenter fetches a group by id
 * and returns it through showGroup.
 */
package com.nordelio.zhentian.activity.chathuanxin.activity;

import com.valdelio.commlibrary.BasePresenter;
import com.valdelio.commlibrary.BaseUiView;

import mysql.com.FunctionalGroup;

public interface ChatGNContract {

    interface Presenter extends BasePresenter {

        void loadGroup(String group_id);

    }

    interface View2 extends BaseUiView {

        void showGroup(FunctionalGroup group);

    }
}

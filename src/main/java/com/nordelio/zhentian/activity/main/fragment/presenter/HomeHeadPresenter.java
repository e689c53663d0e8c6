/*
 * Builds the fixed set of eight home-page shortcut entries, each pairing a drawable with a label,
 * and hands them to the view callback in one call. Nothing is fetched from the network; the
 * entries are hard-coded, and the order in which they are added is the order the view receives.
 */
package com.nordelio.zhentian.activity.main.fragment.presenter;

import com.nordelio.zhentian.R;
import com.nordelio.zhentian.activity.main.fragment.Been.HomePageHead;
import com.nordelio.zhentian.activity.main.fragment.view.HomePageCallback;
import com.nordelio.zhentian.network.ApiManager;

import java.util.ArrayList;
import java.util.List;

public class HomeHeadPresenter {
    HomePageCallback view;
    ApiManager dataManager;
    List<HomePageHead> headList ;

    public HomeHeadPresenter(HomePageCallback view){
        this.view = view;
        dataManager = ApiManager.getInstance();
    }

    public void loadHeads(){
        // A new list is made on every call, so a list already handed to the view is not changed by
        // a later call.
        headList = new ArrayList<>();
        headList.add(new HomePageHead(R.drawable.btn_dao_01,"每日菜价"));
        headList.add(new HomePageHead(R.drawable.btn_dao_02,"历史菜价"));
        headList.add(new HomePageHead(R.drawable.btn_dao_03,"军师论农"));
        headList.add(new HomePageHead(R.drawable.btn_dao_04,"每日签到"));
        headList.add(new HomePageHead(R.drawable.btn_dao_05,"行情竞猜"));
        headList.add(new HomePageHead(R.drawable.btn_dao_06,"幸运转盘"));
        headList.add(new HomePageHead(R.drawable.btn_dao_07,"种植成本"));
        headList.add(new HomePageHead(R.drawable.btn_dao_09,"流通成本"));
        view.showHomePageHeads(headList);//显示头部

    }
}

package com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.view;

import com.nordelio.zhentian.activity.transparentsales.AuthirizationManagement.been.GNGroupListBeen;

import java.util.List;

/**
 * 交易系统管理员功能群数据加载接口
 */
public interface GroupListView {
    //加载功能群列表
    void showGroupList(List<GNGroupListBeen> datas);

    //出错回调
    void onError(int errorCode, String error);
}

/*
 * Callbacks the presenter uses: the reply code and message, and the parsed organization list on
 * success.
 */
package com.nordelio.zhentian.activity.transparentsales.MoreSystem.view;

import com.nordelio.zhentian.activity.transparentsales.MoreSystem.Been.TradeManageMyOrgBeen;

import java.util.List;

public interface SystemChoiceView {

    //返回 失败or成功
    void showResult(int code,String msg);

    //返回 机构列表
    void showOrgList(List<TradeManageMyOrgBeen> data);

}

/*
 * Callback contract for management-organization info: either the loaded info object or a failure
 * message.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet.listener;

import com.nordelio.zhentian.activity.transparentsales.SystemSet.Been.TradeManageOrgInfoBeen;

/**
 * 获取系统管理机构信息接口
 */

public interface TradeOrgListener {

    void onInfoLoaded(TradeManageOrgInfoBeen been);

    void onFailed(String msg);
}

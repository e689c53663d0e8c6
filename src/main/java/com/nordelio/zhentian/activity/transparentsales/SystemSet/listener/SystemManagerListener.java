/*
 * Callback contract for system loading: the loaded system list arrives through one method, and a
 * failed query through the other with message, error number and page.
 */
package com.nordelio.zhentian.activity.transparentsales.SystemSet.listener;

import com.nordelio.zhentian.activity.transparentsales.SystemSet.Been.SystemManagerBeen;

import java.util.List;

/**
 * 系统ID获取的回掉接口
 */

public interface SystemManagerListener {


    void onSystemsLoaded(List<SystemManagerBeen> listSystem);

    void onQueryError(String result, int errorNo, int currentPage);
}

/*
 * Callback through which a view receives the list of home page header items.
 */
package com.nordelio.zhentian.activity.main.fragment.view;

import com.nordelio.zhentian.activity.main.fragment.Been.HomePageHead;

import java.util.List;

public interface HomePageCallback {
    public void showHomePageHeads(List<HomePageHead> heads);
}

/*
 * Callbacks through which HomePagePresenter hands over button lists and each section's raw data
 * string with its section tag.
 */
package com.nordelio.zhentian.activity.moerfunctions.view;

import com.nordelio.zhentian.activity.main.fragment.Been.HomePageHead;

import java.util.List;

public interface HomePageView{
    public void showSectionData(String data, String section);
    public void  showTopButtons(List<HomePageHead> buttons);
    public void  showBottomButtons(List<HomePageHead> buttons);
}

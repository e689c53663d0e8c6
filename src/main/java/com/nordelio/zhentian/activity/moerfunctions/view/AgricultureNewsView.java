/*
 * Screen contract driven by AgricultureNewsPresenter: the inherited list and base UI callbacks
 * plus showNews.
 */
package com.nordelio.zhentian.activity.moerfunctions.view;

import com.valdelio.commlibrary.BaseListUiView;
import com.valdelio.commlibrary.BaseUiView;
import com.nordelio.zhentian.activity.main.fragment.Been.AgricultureNews;

import java.util.List;

/**
 * 农业新闻界面
 */
public interface AgricultureNewsView extends BaseListUiView<AgricultureNews>,BaseUiView {
    /**
     * The presenter calls this only for a non-empty first page.
     */
    public void showNews(List<AgricultureNews> news);
}

package com.valdelio.commlibrary;

/**
 * A presenter of a paged list: results go to {@link BaseListUiView}.
 */
public interface BaseListPresenter {
    /** Loads the first page again (pull to refresh). */
    void refreshData();

    /** Loads the next page. */
    void loadMoreData();
}

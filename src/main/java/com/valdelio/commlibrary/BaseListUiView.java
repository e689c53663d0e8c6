package com.valdelio.commlibrary;

import java.util.List;

/**
 * A screen showing a paged list, fed by a {@link BaseListPresenter}.
 */
public interface BaseListUiView<T> {
    /** The first page, after a refresh. */
    void showRefreshData(List<T> list);

    /** The next page, to append. */
    void showLoadMoreData(List<T> list);

    /** There are no more pages. */
    void showNoLoadMore();
}

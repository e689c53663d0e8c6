/*
 * Callbacks a presenter calls to show loading, empty, error or network-error states.
 */
package com.valdelio.commlibrary;

/**
 * The states every MVP screen can show.
 */
public interface BaseUiView {
    void showLoad();

    void showLoadFinish();

    void showEmpty();

    void showNetError();

    void showError(String msg);
}

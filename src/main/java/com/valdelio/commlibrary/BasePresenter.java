package com.valdelio.commlibrary;

/**
 * A presenter of the MVP screens.
 */
public interface BasePresenter {
    /** The screen is going away: drop the view and cancel pending work. */
    void destroy();
}

package com.valdelio.commlibrary.data;

/**
 * A data source (repository) of a presenter.
 */
public interface BaseSource {
    /** Cancels the requests still running. */
    void destroy();
}

package com.nordelio.zhentian.libs.progress.listener;

/**
 * Told how far a transfer has got.
 */
public interface ProgressListener {
    /**
     * @param current bytes done so far
     * @param total   all bytes, or -1 when the length is unknown
     * @param done    true on the last call, when the transfer is complete
     */
    void onProgress(long current, long total, boolean done);
}

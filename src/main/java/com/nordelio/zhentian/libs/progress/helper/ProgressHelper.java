/*
 * Gives callers one static call that wraps an upload body, typed to the upload listener.
 */
package com.nordelio.zhentian.libs.progress.helper;

import com.nordelio.zhentian.libs.progress.body.ProgressRequestBody;
import com.nordelio.zhentian.libs.progress.listener.upload.UploadProgressListener;

import okhttp3.RequestBody;

/**
 * Entry point for progress reporting on OkHttp bodies.
 */
public class ProgressHelper {

    /**
     * Wraps a request body so that the listener (may be null) hears its upload progress.
     */
    public static ProgressRequestBody withProgress(RequestBody requestBody, UploadProgressListener listener) {
        // Returns a new wrapper on every call; the body is written only when OkHttp sends the
        // request.
        return new ProgressRequestBody(requestBody, listener);
    }
}

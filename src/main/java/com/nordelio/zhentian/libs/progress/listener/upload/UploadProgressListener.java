package com.nordelio.zhentian.libs.progress.listener.upload;

import com.nordelio.zhentian.libs.progress.listener.ProgressListener;

/**
 * Progress of a request body being uploaded.
 */
public interface UploadProgressListener extends ProgressListener {
}

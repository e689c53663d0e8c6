/*
 * Wraps a progress listener so that each update also carries the file name given at construction,
 * letting one handler tell several transfers apart.
 */
package com.nordelio.zhentian.api;

import com.nordelio.zhentian.libs.progress.listener.ProgressListener;

public abstract class ProgressCallback implements ProgressListener {
    private String fileName;


    public ProgressCallback(String name){
        fileName = name;
    }

    @Override
    public void onProgress(long current, long total, boolean done) {
        onProgress(fileName, current, total, done);
    }

    public abstract void onProgress(String fileName, long current, long total,
                                    boolean done);
}

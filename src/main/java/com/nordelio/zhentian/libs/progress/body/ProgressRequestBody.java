/*
 * Decorates an OkHttp RequestBody. The content type and length come from the wrapped body, and
 * writeTo sends the wrapped body's bytes through a counting sink that calls the listener after
 * each chunk.
 */
package com.nordelio.zhentian.libs.progress.body;

import com.nordelio.zhentian.libs.progress.listener.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports to a listener how many of its bytes have been written.
 * A null listener just passes the body through.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressListener progressListener;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (progressListener == null) {
            requestBody.writeTo(sink);
            return;
        }
        // The length is read once before writing. When it is -1 (unknown), done is never reported
        // as true.
        final long total = contentLength();
        BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are counted only after the chunk has been passed on, so a write that fails
                // reports nothing for that chunk.
                super.write(source, byteCount);
                written += byteCount;
                progressListener.onProgress(written, total, total != -1 && written >= total);
            }
        });
        requestBody.writeTo(countingSink);
        // Flushes the buffer that Okio wraps around the counting sink. Without this, the last
        // bytes could stay buffered and never be written or counted.
        countingSink.flush();
    }
}

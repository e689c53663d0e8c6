/* Stand-in for the Hyphenate chat SDK (not served): body with a file. There is no file server, so the remote URL stays empty and the local path is the file. */
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    protected String localUrl;
    protected String remoteUrl = "";
    protected String fileName;

    protected EMFileMessageBody(File file) {
        this.localUrl = file.getAbsolutePath();
        this.fileName = file.getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}

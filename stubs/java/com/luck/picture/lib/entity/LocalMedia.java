/* Stand-in for PictureSelector 1.x (not served): one picked picture. path is the picked file;
 * compressPath is the file to upload when compression was asked for (the stand-in does not
 * re-encode: it is the same file); isSource tells whether the user asked to send the original
 * (the stand-in picker never does). */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;
    private final String compressPath;
    private final boolean source;

    public LocalMedia(String path, String compressPath, boolean source) {
        this.path = path;
        this.compressPath = compressPath;
        this.source = source;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isSource() {
        return source;
    }
}

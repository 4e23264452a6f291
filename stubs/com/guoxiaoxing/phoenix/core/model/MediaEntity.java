// Stand-in for the Phoenix picker (com.guoxiaoxing.phoenix), which no registry serves: only the members this app calls, written from its callers.
package com.guoxiaoxing.phoenix.core.model;

/** One picked file: a readable copy (localPath) and, when compressed, the smaller picture. */
public class MediaEntity {

    private final String localPath;
    private final String mimeType;
    private String compressPath;

    public MediaEntity(String localPath, String mimeType) {
        this.localPath = localPath;
        this.mimeType = mimeType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}

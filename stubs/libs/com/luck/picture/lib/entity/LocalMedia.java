// Stand-in for the PictureSelector library: one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;
    private String androidQToPath;
    private String mimeType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String compressPath, String androidQToPath, String mimeType) {
        this.path = path;
        this.compressPath = compressPath;
        this.androidQToPath = androidQToPath;
        this.mimeType = mimeType;
    }

    /** Where the item was picked from (the content uri, or the file path of a file uri). */
    public String getPath() {
        return path;
    }

    /** Null unless compress(true) was asked. */
    public String getCompressPath() {
        return compressPath;
    }

    /** A readable file holding the picked item. */
    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setAndroidQToPath(String androidQToPath) {
        this.androidQToPath = androidQToPath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}

// Stand-in for the PictureSelector library: one picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String compressPath;
    private final String androidQToPath;

    public LocalMedia(String path, String compressPath, String androidQToPath) {
        this.path = path;
        this.compressPath = compressPath;
        this.androidQToPath = androidQToPath;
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
}

// Stand-in for the OkGo HTTP library: progress of a download.
package com.lzy.okgo.model;

public class Progress {
    /** Done part, 0..1 (0 while the total is unknown). */
    public float fraction;
    public long currentSize;
    /** Bytes expected, -1 when the server sends no length. */
    public long totalSize;

    @Override
    public String toString() {
        return "Progress{" + currentSize + "/" + totalSize + ", fraction=" + fraction + "}";
    }
}

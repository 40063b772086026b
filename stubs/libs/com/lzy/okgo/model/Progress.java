// Stand-in for the OkGo HTTP library: progress of a download.
package com.lzy.okgo.model;

public class Progress {
    /** Done part, 0..1 (0 while the total is unknown). */
    public float fraction;
}

// Stand-in for the zxinglibrary scanner library: the names of the extras CaptureActivity uses.
package com.yzq.zxinglibrary.common;

public final class Constant {
    /** The decoded text in the result Intent. */
    public static final String CODED_CONTENT = "codedContent";
    /** The ZxingConfig in the starting Intent. */
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";

    private Constant() {
    }
}

// Stand-in for the PictureSelector library: the kinds of media the selector can open.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** The MIME type the system picker is asked for. */
    public static String intentType(int mimeType) {
        return mimeType == TYPE_IMAGE ? "image/*" : "*/*";
    }
}

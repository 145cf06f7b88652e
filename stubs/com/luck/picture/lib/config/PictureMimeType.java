/*
 * Stand-in for the PictureSelector 2.x library's com.luck.picture.lib.config.PictureMimeType:
 * the gallery type and image format the app asks for.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String JPEG = ".JPEG";

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}

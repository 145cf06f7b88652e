/*
 * Stand-in for the PictureSelector 2.x library's com.luck.picture.lib.config.PictureConfig:
 * the selection modes the app passes to selectionMode().
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int TYPE_IMAGE = 1;
}

/*
 * Stand-in for the PictureSelector 2.x library's com.luck.picture.lib.tools.PictureFileUtils:
 * the picker's cache folder (where picked images are copied) and emptying it.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    private static final String CACHE_DIR = "picture_selector";

    public static String getDiskCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        dir.mkdirs();
        return dir.getPath();
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(getDiskCacheDir(context)).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}

/*
 * Stand-in for the PictureSelector 2.x library's com.luck.picture.lib.PictureSelector, which no
 * registry here serves. Instead of the library's own gallery screen it uses the system's image
 * picker: create(fragment or activity).openGallery(type)...forResult(code) starts it for that
 * result, and obtainMultipleResult(data) turns the picked images (data.getData() or
 * data.getClipData()) into LocalMedia, each copied into the picker's cache folder so that its
 * path and compressPath are real files. As in the library, images passed to selectionMedia()
 * stay in the result ahead of the new ones, up to maxSelectNum.
 * themeStyle(style).openExternalPreview(index, list) shows that image full screen.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";

    // The pending selection of the last forResult, read back by obtainMultipleResult.
    static Context resultContext;
    static List<LocalMedia> selectedBefore = new ArrayList<>();
    static int resultMaxSelectNum = 1;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Only images are offered: the app opens the gallery with PictureMimeType.ofImage(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this).theme(themeStyleId);
    }

    Activity getActivity() {
        return activity;
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(selectedBefore);
        if (data == null || resultContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size() && result.size() < resultMaxSelectNum; i++) {
            String path = copyToCache(resultContext, uris.get(i), i);
            if (path != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setCompressPath(path);
                result.add(media);
            }
        }
        return result;
    }

    private static String copyToCache(Context context, Uri uri, int index) {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        if (ext == null || ext.isEmpty()) {
            ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        if (ext == null || ext.isEmpty()) {
            ext = "jpg";
        }
        File file = new File(PictureFileUtils.getDiskCacheDir(context),
                "IMG_" + System.currentTimeMillis() + "_" + index + "." + ext);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "cannot copy " + uri, e);
            file.delete();
            return null;
        }
    }
}

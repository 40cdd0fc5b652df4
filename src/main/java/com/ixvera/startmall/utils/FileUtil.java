/*
 * Saves a bitmap as a JPEG in a named folder of the app's own file storage. It prefers external
 * files and falls back to internal files, so callers get a path or "" and never an exception.
 */
package com.ixvera.startmall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files in the app's own storage.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Writes bitmap as a JPEG into the folder dirName of the app's external files (its internal
     * files when there is no external storage) and returns the file's absolute path; "" when
     * bitmap is null or the file cannot be written.
     */
    public static String saveBitmap(Context context, String dirName, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        // getExternalFilesDir returns null when external storage is not available, hence the
        // fallback.
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, dirName);
        // mkdirs is tried only when the folder is missing; a folder that cannot be made ends the
        // save with "".
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        // Named by the current time in ms, so each save normally makes a new file instead of
        // replacing one.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps the most detail at the cost of file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap: " + e.getMessage());
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "saveBitmap: " + e.getMessage());
                }
            }
        }
    }
}

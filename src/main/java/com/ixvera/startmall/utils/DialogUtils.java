/*
 * Holds a source chooser for a single picture. The dialog's three rows map to the EasyPhotos album
 * opened with its camera, the plain album, or nothing. The request code tells the caller's
 * onActivityResult which row was chosen.
 */
package com.ixvera.startmall.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.huantansheng.easyphotos.EasyPhotos;
import com.hyphenate.easeui.utils.GlideEngine;

/**
 * Dialogs shared by several screens.
 */
public class DialogUtils {

    /**
     * Asks where one picture comes from: "拍照" opens the album with its camera (request code 1),
     * "从相册选择" the album (request code 2). The picture comes back to the activity's
     * onActivityResult under "keyOfEasyPhotosResult". The context must be an Activity.
     */
    public static void showDialogUpload(Context context) {
        // The cast throws ClassCastException for a non-Activity context, since the album needs an
        // activity to return its result to.
        final Activity activity = (Activity) context;
        String[] items = {"拍照", "从相册选择", "取消"};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closed first so the album opens with no dialog over the activity; the
                        // "取消" row (which 2) only closes it.
                        dialog.dismiss();
                        if (which == 0) {
                            // The boolean turns on the album's camera entry; setCount(1) limits
                            // the pick to one picture, and the puzzle menu is hidden.
                            EasyPhotos.createAlbum(activity, true, GlideEngine.getInstance())
                                    .setPuzzleMenu(false)
                                    .setCount(1)
                                    .start(1);
                        } else if (which == 1) {
                            EasyPhotos.createAlbum(activity, false, GlideEngine.getInstance())
                                    .setPuzzleMenu(false)
                                    .setCount(1)
                                    .start(2);
                        }
                    }
                })
                .show();
    }
}

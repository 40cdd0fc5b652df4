/*
 * Opens PictureSelector with the Glide engine in a few fixed setups: a multi-pick album, an album
 * of a chosen media kind, a one-picture album, and the camera. The two multi-pick setups share the
 * static limit mMaxSelectNum, so it must be set just before the call it is meant for.
 */
package com.ixvera.startmall.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens PictureSelector's album and camera; the result comes back to the activity's
 * onActivityResult, read with PictureSelector.obtainMultipleResult. The context must be an
 * Activity.
 */
public class PhotoSelectSingleUtile {

    /**
     * How many items the album lets the user pick; shared by every caller, which set it before
     * opening the album.
     */
    public static int mMaxSelectNum = 9;

    /**
     * Album of pictures, up to mMaxSelectNum, with selectList (may be null) already ticked.
     */
    public static void selectPhoto(Context context, List<LocalMedia> selectList, int requestCode) {
        // Always multiple mode, even when mMaxSelectNum is 1.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(mMaxSelectNum)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionData(selectList)
                .forResult(requestCode);
    }

    /**
     * Album of the given kind (PictureMimeType.ofImage/ofVideo/…), up to mMaxSelectNum, with
     * selectList (may be null) already ticked; the result comes back under
     * PictureConfig.CHOOSE_REQUEST.
     */
    public static void selectPhoto(Context context, int mimeType, List<LocalMedia> selectList) {
        PictureSelector.create((Activity) context)
                .openGallery(mimeType)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(mMaxSelectNum)
                .maxVideoSelectNum(mMaxSelectNum)
                .selectionMode(mMaxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .selectionData(selectList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Album of pictures where one picture is picked, with selectList (may be null) already ticked.
     */
    public static void selectSinglePhoto(Context context, List<LocalMedia> selectList, int requestCode) {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .selectionData(selectList)
                .forResult(requestCode);
    }

    /**
     * The camera, for one picture; the result comes back under PictureConfig.REQUEST_CAMERA.
     */
    public static void cameraPhoto(Context context) {
        PictureSelector.create((Activity) context)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }
}

// Stand-in for the EasyPhotos album picker (not served here): "picks" the photos that a test's own call gives.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no album here. A test queues what the user picks with {@link #setNextResult(List)}; each
 * {@code createAlbum(...)...start(requestCode)} takes the next queued pick and hands it to the
 * activity's {@code onActivityResult(requestCode, RESULT_OK, data)} on the main looper, the photos
 * (at most the album's count) in {@code data.getParcelableArrayListExtra("keyOfEasyPhotosResult")}. With nothing
 * queued the user picked nothing: {@code onActivityResult(requestCode, RESULT_CANCELED, null)}.
 */
public class EasyPhotos {

    /**
     * Key of the picked photos in the result Intent.
     */
    private static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private static final ArrayDeque<ArrayList<Photo>> NEXT_RESULTS = new ArrayDeque<>();

    /**
     * Queues the photos that the next album opened picks.
     */
    public static synchronized void setNextResult(List<Photo> photos) {
        NEXT_RESULTS.add(new ArrayList<>(photos));
    }

    private static synchronized ArrayList<Photo> takeNextResult() {
        return NEXT_RESULTS.poll();
    }

    /**
     * @param isShowCamera whether the album offers the camera as well
     * @param imageEngine  draws the album's thumbnails (this album shows none)
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, Object imageEngine) {
        // isShowCamera and imageEngine are ignored; the builder only keeps the activity that the
        // result goes back to.
        return new AlbumBuilder(activity);
    }

    public static class AlbumBuilder {

        private final Activity mActivity;
        private int mCount = 1;

        AlbumBuilder(Activity activity) {
            mActivity = activity;
        }

        /**
         * Whether the album offers the puzzle (collage) entry.
         */
        public AlbumBuilder setPuzzleMenu(boolean showPuzzleMenu) {
            // The argument is ignored; no album is shown, so there is no menu to change.
            return this;
        }

        /**
         * Most photos that can be picked.
         */
        public AlbumBuilder setCount(int selectorMaxCount) {
            mCount = selectorMaxCount;
            return this;
        }

        /**
         * Photos shown as already picked when the album opens.
         */
        public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
            // The argument is ignored: the result is only the queued pick, cut to the count, and
            // the preselected photos are never added to it.
            return this;
        }

        public void start(final int requestCode) {
            ArrayList<Photo> picked = takeNextResult();
            final Intent data;
            final int resultCode;
            if (picked == null) {
                data = null;
                resultCode = Activity.RESULT_CANCELED;
            } else {
                ArrayList<Photo> photos = new ArrayList<>(picked.subList(0, Math.min(mCount, picked.size())));
                data = new Intent();
                data.putParcelableArrayListExtra(RESULT_PHOTOS, photos);
                resultCode = Activity.RESULT_OK;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    deliverResult(mActivity, requestCode, resultCode, data);
                }
            });
        }
    }

    /**
     * The activity's onActivityResult override is called directly by reflection; the framework's
     * own result dispatch, which a real picker activity would go through, is skipped.
     */
    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class,
                    Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

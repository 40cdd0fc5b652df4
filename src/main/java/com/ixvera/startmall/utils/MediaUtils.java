/*
 * Makes a cover picture for a video. getImageForVideo starts a worker thread, and saveFrame reads
 * a frame with MediaMetadataRetriever and writes it to a temporary JPEG. The resulting file is
 * posted back to the main thread for the listener. Every failure along the way is logged and ends
 * quietly with no callback.
 */
package com.ixvera.startmall.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Media file helpers.
 */
public class MediaUtils {

    private static final String TAG = "MediaUtils";

    public interface OnLoadVideoImageListener {
        void onLoadImage(File fileImage);
    }

    /**
     * Takes the first frame of the video at videoPath on a worker thread, writes it as a JPEG to
     * a temporary file and hands that file to listener on the main thread. When no frame can be
     * read or written the listener is not called.
     */
    public static void getImageForVideo(final String videoPath, final OnLoadVideoImageListener listener) {
        // A plain new thread per call: reading and compressing a frame is too slow for the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = saveFrame(videoPath);
                // The frame is still read and written when listener is null; only the delivery is
                // skipped.
                if (file == null || listener == null) {
                    return;
                }
                // Posting to the main looper lets the listener touch views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadImage(file);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the written JPEG, or null when the video cannot be opened, has no frame, or the file
     * cannot be written.
     */
    private static File saveFrame(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // setDataSource throws IllegalArgumentException or RuntimeException for a bad path or
            // format; both are caught as RuntimeException.
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            Log.e(TAG, "getImageForVideo: " + e.getMessage());
        } finally {
            // The retriever is released in finally so its native resources are freed whether or
            // not a frame was read.
            try {
                retriever.release();
            } catch (Exception e) {
                Log.e(TAG, "getImageForVideo: " + e.getMessage());
            }
        }
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            // Goes to the platform's default temporary folder with a unique name, so covers of
            // several videos do not clash.
            File file = File.createTempFile("video_cover_", ".jpg");
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (IOException e) {
            Log.e(TAG, "getImageForVideo: " + e.getMessage());
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "getImageForVideo: " + e.getMessage());
                }
            }
        }
    }
}

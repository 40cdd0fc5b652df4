/*
 * Grabs a frame from a local video file as a Bitmap, and writes bitmaps as PNG files into a fixed
 * folder on external storage, returning the saved path.
 */
package com.ixvera.startmall.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class VideoUtils {
    public static Bitmap getLocalVideoBitmap(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // An invalid path throws IllegalArgumentException, which is caught so the method
            // returns null.
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release() declares IOException from API 29 on.
            try {
                // Done in finally so the retriever is released whether or not reading succeeded.
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static String saveBitmap2file(Bitmap bmp, String filename) {
        // Stays empty when storage is unmounted, too full, or any step throws, so callers detect
        // failure by an empty result.
        String path = "";
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        int quality = 100;
        OutputStream stream = null;
        try {
            // 检查sd卡是否存在
            boolean sdCardExist = Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
            if (!sdCardExist) {// 如果不存在,
                ToastUtil.showToast("内存卡没有挂载");
            } else {
                File destDir = Environment.getExternalStorageDirectory();
                long freeSpace = destDir.getFreeSpace();
                // The threshold is 10000 bytes free on the external storage root.
                if (freeSpace < 10000) {// 可用空间不足
                    ToastUtil.showToast("存储空间不够");
                } else {
                    File file = new File(destDir.getPath() + "/chuangweita/" + filename);
                    file.getParentFile().mkdirs();// 如果目录不存否，就创建目录
                    Log.d("----log----",file.getAbsolutePath());
                    // createNewFile returns false if the file exists; the stream below overwrites
                    // it either way.
                    file.createNewFile();
                    stream = new FileOutputStream(file.getAbsolutePath());
                    bmp.compress(format, quality, stream);
                    path = file.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Null when no stream was opened, as on the toast branches.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }
}

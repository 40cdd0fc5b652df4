package com.ixvera.startmall.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentUtils {
    /**
     * Compress the image to at most 20KB and save it to external storage
     */
    public static File compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer division means anything under 21 KB, up to 21503 bytes, already passes the
        // check.
        while (baos.toByteArray().length / 1024 > 20 && options > 0) {  //Cycle, if greater than 20kb, then continue compression
            baos.reset();//Reset baos to clear baos
            options -= 10;//Every time 10, the compression is reduced compared to the original data.
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//Here, the compression options are used to store the results of compression in the BAOS.
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String format = formatter.format(date);


        // The timestamp name has second resolution, so two calls in the same second write to the
        // same file.
        File file = new File(Environment.getExternalStorageDirectory(), format + ".png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
                // close runs only when write and flush succeed. On a FileNotFoundException, null
                // is returned because nothing was written.
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Log.d("=-=-=-=-=-", "compressImage: " + file);
        return file;

    }

    /**
     * Determine whether the application process is in the background
     *
     * @param context context
     * @return true if in the background, otherwise false
     */
    public static boolean isAppIsInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //Api 21 and above
        if (Build.VERSION.SDK_INT > 20) {
            for (ActivityManager.RunningAppProcessInfo runningProcess : am.getRunningAppProcesses()) {
                if (runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : runningProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }

        } else {
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            // Assumes at least one running task exists. An empty list throws
            // IndexOutOfBoundsException.
            if (taskList.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }

        return isInBackground;
    }

}

/*
 * Static helpers for chat handling. One reports whether a message attribute map carries the delete
 * marker key. The other asks ActivityManager whether any foreground process, or on older Android
 * the top task, belongs to this app's package.
 */
package com.hyphenate.easeui.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;
import java.util.Map;

public class EaseUtil {

    //是否是删除包含关键定的离线消息
    public static boolean hasContainSpecialDel(Map<String, Object> map){
        // Only the key's presence counts. Its value is not inspected and may even be null.
        if(map.containsKey("em_delete_id")){
            return true;
        }
        return false;
    }

    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Starts as background and becomes false only when a matching foreground entry is found,
        // so an empty process list reports background.
        boolean isInBackground=true;
        // On API 21 and above the code scans the running processes, because getRunningTasks no
        // longer reliably reports other tasks there. Below 21 it reads the most recent task's top
        // activity instead.
        if(Build.VERSION.SDK_INT > 20) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            //判断是否在后台
                            isInBackground=false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            // get(0) assumes at least one running task is returned.
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                //判断是否在后台
                isInBackground = false;
            }
        }

        return isInBackground;
    }
}

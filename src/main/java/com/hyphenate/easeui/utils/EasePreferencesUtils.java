/*
 * Keeps per-user chat flags and current-session strings in one private SharedPreferences file.
 * Each setter opens a fresh editor, writes a single key and commits it at once. Each getter
 * returns a fixed default (false, "" or 0) when the key was never written. Per-user flags are
 * keyed by the userId plus a suffix, so they are kept apart for each user. Every other value sits
 * under one global key, so each set replaces the previous one.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class EasePreferencesUtils {

    private Context context;
    private SharedPreferences spf;
    private static SharedPreferences.Editor editor;
    public final String SP_NAME = "zhixun_chat_config";

    public final int SP_MODE = Context.MODE_PRIVATE;

    public EasePreferencesUtils(Context context) {
        this.context = context;
        // The preferences object is fetched once here and reused by every call. All instances
        // built with any Context open the same named file and see each other's writes.
        this.spf = context.getSharedPreferences(SP_NAME, SP_MODE);
    }

    public void setChatMessageTop(String userId,boolean istop) {
        SharedPreferences.Editor editor = spf.edit();
        // The key is the userId with "_top" appended, for example "abc" becomes "abc_top". A null
        // userId concatenates to "null_top", so all null ids share one flag.
        editor.putBoolean(userId+"_top", istop);
        // commit writes to disk synchronously on the calling thread. Its boolean success result is
        // not checked.
        editor.commit();
    }

    public boolean getChatMessageTop(String userId) {
        return spf.getBoolean(userId+"_top", false);
    }

    public void setChatMessageDisturbing(String userId,boolean isNotice) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putBoolean(userId+"_disturbing", isNotice);
        editor.commit();
    }

    public boolean getChatMessageDisturbing(String userId) {
        // A user whose flag was never set reads as false, which is the same as an explicit false.
        return spf.getBoolean(userId+"_disturbing", false);
    }

    public void setChatHeadUrl(String headUrl) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("head_url", headUrl);
        editor.commit();
    }
    public String getChatHeadUrl() {
        // Returns an empty string, never null, when no URL was stored, so callers can test with
        // isEmpty.
        return spf.getString("head_url", "");
    }


    public void setChatOppositeHeadUrl(String opposite_head_url) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("opposite_head_url", opposite_head_url);
        editor.commit();
    }
    public String getChatOppositeHeadUrl() {
        return spf.getString("opposite_head_url", "");
    }


    public void setChatOppositeName(String opposite_name) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("opposite_name", opposite_name);
        editor.commit();
    }
    public String getChatOppositeName() {
        return spf.getString("opposite_name", "");
    }


    public void setUserId(String userId) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_id", userId);
        editor.commit();
    }
    public String getUserId() {
        return spf.getString("user_id", "");
    }

    public void setGroupId(int groupId) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putInt("group_id", groupId);
        editor.commit();
    }
    public int getGroupId() {
        // A missing group id reads as 0, so a stored 0 cannot be told apart from never having been
        // set.
        return spf.getInt("group_id", 0);
    }

    public void setGroupImId(String user_id) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("group_im_id", user_id);
        editor.commit();
    }
    public String getGroupImId() {
        return spf.getString("group_im_id", "");
    }


    public void setUserName(String user_name) {
        SharedPreferences.Editor editor = spf.edit();
        editor.putString("user_name", user_name);
        editor.commit();
    }
    public String getUserName() {
        return spf.getString("user_name", "");
    }
    
}

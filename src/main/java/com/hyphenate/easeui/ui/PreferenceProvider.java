/*
 * Wraps the private "preference_provider" file with typed getters and setters for the signed-in
 * user's identity, the mall's cookie, some UI state and per-anchor follow flags. Each instance
 * opens the file from the context it is given. All setters write with apply, so a new value reads
 * back at once and reaches disk in the background.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user and the app's settings, kept in SharedPreferences. Text values read "" and
 * numbers 0 until set.
 */
public class PreferenceProvider {

    /**
     * Stored values live under this file name; renaming it leaves earlier sign-in data behind in
     * the old file.
     */
    private static final String SP_NAME = "preference_provider";

    /**
     * Key strings are the stored names; changing one orphans the value saved under the old name.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ID = "id";
    private static final String KEY_UID = "uid";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_PHOTO = "photo";
    private static final String KEY_HEAD_IMAGE = "head_image";
    private static final String KEY_SHOP_ID = "shop_id";
    private static final String KEY_ID_NUMBER = "id_number";
    private static final String KEY_REAL_NAME = "real_name";
    private static final String KEY_IM_USER_NAME = "im_user_name";
    private static final String KEY_COOKIE_KEY = "cookie_key";
    private static final String KEY_COOKIE_VALUE = "cookie_value";
    private static final String KEY_LIVE_TYPE = "live_type";
    private static final String KEY_STATUS = "status";
    private static final String KEY_CHAT_TYPE = "chat_type";
    /**
     * Followed-or-not of an anchor is stored under this prefix plus the anchor's user id.
     */
    private static final String KEY_ANCHOR_STATE = "anchor_state_";

    /**
     * getSharedPreferences returns one cached object per name within a process, so separate
     * instances see each other's writes.
     */
    private final SharedPreferences sp;

    /**
     * Any context works, since the file belongs to the app, not to one activity.
     */
    public PreferenceProvider(Context context) {
        this.sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        // apply updates memory now and writes to disk asynchronously, so a read right after sees
        // the new value.
        sp.edit().putString(key, value).apply();
    }

    private String getString(String key) {
        // A missing key reads as "", never null, so callers can compare with "" to detect a
        // signed-out state.
        return sp.getString(key, "");
    }

    /**
     * Same apply behaviour as putString; int keys must be read with getInt, or a
     * ClassCastException follows.
     */
    private void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * The login ticket sent with every request; "" when signed out.
     */
    public String getToken() {
        return getString(KEY_TOKEN);
    }

    /**
     * Passing null removes the key, after which getToken reads "" again.
     */
    public void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public String getId() {
        return getString(KEY_ID);
    }

    /**
     * Stored separately from uid; both are plain strings with no format check.
     */
    public void setId(String id) {
        putString(KEY_ID, id);
    }

    /**
     * The signed-in user's id; "" when signed out.
     */
    public String getUId() {
        return getString(KEY_UID);
    }

    /**
     * Setting "" reads the same as signed out for getUId.
     */
    public void setUId(String uid) {
        putString(KEY_UID, uid);
    }

    public String getUserName() {
        return getString(KEY_USER_NAME);
    }

    public void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public void setUserType(String userType) {
        putString(KEY_USER_TYPE, userType);
    }

    public void setMobile(String mobile) {
        putString(KEY_MOBILE, mobile);
    }

    public String getPhoto() {
        return getString(KEY_PHOTO);
    }

    public void setPhoto(String photo) {
        // Kept apart from the head image; each has its own key.
        putString(KEY_PHOTO, photo);
    }

    public String getHeadImage() {
        return getString(KEY_HEAD_IMAGE);
    }

    public void setHeadImage(String headImage) {
        putString(KEY_HEAD_IMAGE, headImage);
    }

    public void setShopId(String shopId) {
        putString(KEY_SHOP_ID, shopId);
    }

    public void setIdNumber(String idNumber) {
        putString(KEY_ID_NUMBER, idNumber);
    }

    public void setRealName(String realName) {
        putString(KEY_REAL_NAME, realName);
    }

    public void setIMUserName(String imUserName) {
        putString(KEY_IM_USER_NAME, imUserName);
    }

    /**
     * Name of the mall's login cookie.
     */
    public String getCookieKey() {
        return getString(KEY_COOKIE_KEY);
    }

    public void setCookieKey(String cookieKey) {
        // Cookie name and value are stored under two keys and are set separately, so a reader may
        // see one updated before the other.
        putString(KEY_COOKIE_KEY, cookieKey);
    }

    /**
     * Value of the mall's login cookie.
     */
    public String getCookieValue() {
        return getString(KEY_COOKIE_VALUE);
    }

    public void setCookieValue(String cookieValue) {
        putString(KEY_COOKIE_VALUE, cookieValue);
    }

    /**
     * Which live list the live tab shows.
     */
    public int getLiveType() {
        // 0 until setLiveType stores a value.
        return sp.getInt(KEY_LIVE_TYPE, 0);
    }

    public void setLiveType(int liveType) {
        putInt(KEY_LIVE_TYPE, liveType);
    }

    /**
     * Status-bar state of the "Mine" tab.
     */
    public int getStatus() {
        // 0 until setStatus stores a value.
        return sp.getInt(KEY_STATUS, 0);
    }

    public void setStatus(int status) {
        putInt(KEY_STATUS, status);
    }

    /**
     * Kind of the chat being opened.
     */
    public void setChatType(int chatType) {
        putInt(KEY_CHAT_TYPE, chatType);
    }

    /**
     * Whether the user follows the anchor with this user id; false until set.
     */
    public boolean getAnchorState(String anchorId) {
        // The key is the prefix plus the id, e.g. id "42" gives "anchor_state_42"; a null id gives
        // "anchor_state_null".
        return sp.getBoolean(KEY_ANCHOR_STATE + anchorId, false);
    }

    public void setAnchorState(String anchorId, boolean isFollow) {
        // Writes a boolean, so the same key read as a string would throw ClassCastException.
        sp.edit().putBoolean(KEY_ANCHOR_STATE + anchorId, isFollow).apply();
    }
}

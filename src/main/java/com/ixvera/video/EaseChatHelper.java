/*
 * A process-wide single instance that remembers the last conference invitation passed in and logs
 * its id and extension. Each call replaces the previous invitation. Only the id can be read back.
 */
package com.ixvera.video;

import android.util.Log;

/**
 * The chat module's helper. A message that invites to a conference call hands the invitation here; no conference
 * service exists on the device, so the invitation is kept as the pending one and logged.
 */
public class EaseChatHelper {

    private static final String TAG = "EaseChatHelper";
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final EaseChatHelper INSTANCE = new EaseChatHelper();

    private String conferenceId;
    private String password;
    private String extension;

    public static EaseChatHelper getInstance() {
        return INSTANCE;
    }

    public void goConference(String conferenceId, String password, String extension) {
        this.conferenceId = conferenceId;
        this.password = password;
        this.extension = extension;
        // The password is kept but left out of the log line.
        Log.i(TAG, "conference invitation " + conferenceId + " " + extension);
    }

    public String getConferenceId() {
        return conferenceId;
    }
}

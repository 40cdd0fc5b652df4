// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMGroupManager (groups on the device; the app joins none, so there are none).
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    /** Groups live in memory only, so there is nothing to load. */
    public void loadAllGroups() {
    }

    /** The joined group with this id; the device has joined none, so null. */
    public EMGroup getGroup(String groupId) {
        return null;
    }
}

// Stand-in for the EaseUI 3.x com.hyphenate.easeui.model.EaseAtMessageHelper (groups with an unseen @-me message, in memory).
package com.hyphenate.easeui.model;

import java.util.HashSet;
import java.util.Set;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    private final Set<String> atMeGroupList = new HashSet<>();

    private EaseAtMessageHelper() {
    }

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroupList.remove(groupId);
    }
}

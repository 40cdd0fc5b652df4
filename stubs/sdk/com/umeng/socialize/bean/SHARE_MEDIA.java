// Stand-in for UMeng social SDK (not served here): the share/sign-in platforms the app names.
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ;

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}

// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.chat.EMOptions (the options EMClient.init takes; the on-device stand-in has none to act on).
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;
    private boolean acceptInvitationAlways = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAcceptInvitationAlways(boolean value) {
        this.acceptInvitationAlways = value;
    }

    public boolean getAcceptInvitationAlways() {
        return acceptInvitationAlways;
    }
}

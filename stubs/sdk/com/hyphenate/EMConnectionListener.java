// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.EMConnectionListener (told when the IM account logs in).
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}

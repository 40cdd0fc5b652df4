// Stand-in for io.hyphenate:hyphenate-chat com.hyphenate.EMCallBack (result of login, logout and a message send).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}

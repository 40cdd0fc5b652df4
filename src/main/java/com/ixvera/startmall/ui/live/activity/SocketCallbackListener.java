/*
 * Receives socket handshake, connect, disconnect and broadcast events, each with the event's raw
 * arguments.
 */
package com.ixvera.startmall.ui.live.activity;

public interface SocketCallbackListener {
    void onHandShakeListener(Object... args);

    //连接
    void onConnect(Object... args);

    //断开
    void onDisConnect(Object... args);

    //广播
    void onBroadCastingListener(Object... args);
}

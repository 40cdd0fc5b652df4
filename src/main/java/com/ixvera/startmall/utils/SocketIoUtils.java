/*
 * Keeps one socket.io connection to a live room behind a process-wide singleton. connect builds
 * the socket from a resolved address, registers listeners that forward four kinds of events to
 * mListener, and starts connecting. sendMsg emits on whatever socket is current, and onDestory
 * tears both down. Every public method and the listener read share the instance lock, so callbacks
 * on the socket's thread see the latest listener set from the UI thread. setSocketCallbackListener
 * may be called before or after connect, because each event looks the listener up when it fires.
 */
package com.ixvera.startmall.utils;

import android.util.Log;

import com.ixvera.startmall.api.NetUrlUtils;
import com.ixvera.startmall.ui.live.activity.SocketCallbackListener;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.transports.WebSocket;

/**
 * The live room's socket.io connection. The room server's address is the one the room info gives;
 * one that starts with NetUrlUtils.BASEURL goes to the address in the system property
 * "startmall.base_url" when that is set. Events sent before the connection is up are held by the
 * client and sent once it is. The listener hears the handshake, connect, disconnect and the room's
 * "broadcast" events, on the socket's thread.
 */
public class SocketIoUtils {

    private static final String TAG = "SocketIoUtils";

    private static final String BASE_URL_PROPERTY = "startmall.base_url";
    private static final String EVENT_BROADCAST = "broadcast";

    private static SocketIoUtils instance;

    private SocketCallbackListener mListener;
    private Socket mSocket;

    private SocketIoUtils() {
    }

    /**
     * Lazily creates the shared instance; synchronized so two first callers cannot make two.
     */
    public static synchronized SocketIoUtils getInstance() {
        if (instance == null) {
            instance = new SocketIoUtils();
        }
        return instance;
    }

    public synchronized SocketIoUtils setSocketCallbackListener(SocketCallbackListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Opens the connection to the room server at url, closing an earlier one.
     */
    public synchronized void connect(String url) {
        // Any earlier socket is shut down and unhooked first, so only one connection ever reports
        // to the listener.
        closeSocket();
        IO.Options options = new IO.Options();
        // forceNew gives this socket its own Manager instead of reusing a cached one for the same
        // address.
        options.forceNew = true;
        // Only the WebSocket transport is used; the client does not start with HTTP polling.
        options.transports = new String[]{WebSocket.NAME};
        try {
            mSocket = IO.socket(resolveUrl(url), options);
        } catch (URISyntaxException e) {
            Log.e(TAG, "connect: bad address " + url);
            return;
        }
        // EVENT_OPEN is a Manager event (engine handshake done), so it is registered on io()
        // rather than on the socket.
        mSocket.io().on(Manager.EVENT_OPEN, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Read through listener() under the lock, since this runs on the socket's thread
                // while the UI may be swapping the listener.
                SocketCallbackListener listener = listener();
                if (listener != null) {
                    listener.onHandShakeListener(args);
                }
            }
        });
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                SocketCallbackListener listener = listener();
                if (listener != null) {
                    listener.onConnect(args);
                }
            }
        });
        mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                SocketCallbackListener listener = listener();
                if (listener != null) {
                    listener.onDisConnect(args);
                }
            }
        });
        mSocket.on(EVENT_BROADCAST, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                SocketCallbackListener listener = listener();
                if (listener != null) {
                    listener.onBroadCastingListener(args);
                }
            }
        });
        mSocket.connect();
    }

    /**
     * Sends the event with one text argument to the room.
     */
    public synchronized void sendMsg(String event, String msg) {
        // Before connect, or after a bad address or onDestory, there is no socket, and the event
        // is dropped with a log line.
        if (mSocket == null) {
            Log.e(TAG, "sendMsg: not connected, " + event + " dropped");
            return;
        }
        mSocket.emit(event, msg);
    }

    /**
     * Leaves the room: closes the connection and drops the listener.
     */
    public synchronized void onDestory() {
        closeSocket();
        mListener = null;
    }

    private synchronized SocketCallbackListener listener() {
        return mListener;
    }

    private void closeSocket() {
        if (mSocket != null) {
            // All listeners come off before disconnect, so the closing socket's own disconnect
            // event never reaches the current listener.
            mSocket.off();
            mSocket.io().off();
            mSocket.disconnect();
            mSocket = null;
        }
    }

    private static String resolveUrl(String url) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (url != null && baseUrl != null && !baseUrl.isEmpty() && url.startsWith(NetUrlUtils.BASEURL)) {
            // One trailing slash is trimmed so joining with the rest of url does not give a double
            // slash.
            if (baseUrl.endsWith("/")) {
                baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            return baseUrl + url.substring(NetUrlUtils.BASEURL.length());
        }
        return url;
    }
}

// Stand-in for the app's backend (api/NetUrlUtils): the live rooms' socket.io server (a served package, netty-socketio), relaying chat and lights to a room.
package com.ixvera.startmall.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;

/**
 * A socket.io server on 127.0.0.1. A client sends "conn" with {uid, roomnum, token} and joins the
 * room roomnum (the live id) as the account of the token; each "broadcast" text it sends goes to
 * everyone in its room, itself included, as the "broadcast" event with one argument: a JSON array
 * holding the message text. A viewer's entry and leave are told to the room the same way (retcode
 * 000002 for an entry; the user's info sits in ct as an object), and the end of a live is the array
 * ["stopplay"].
 */
class LiveRoomServer {
    private static final String EVENT_BROADCAST = "broadcast";
    private static final String KEY_UID = "uid";
    private static final String KEY_ROOM = "room";

    private final LiveArea area;
    private final SocketIOServer server;
    private final int port;

    LiveRoomServer(LiveArea area) throws IOException {
        this.area = area;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("conn", String.class, (client, data, ack) -> join(client, data));
        server.addEventListener(EVENT_BROADCAST, String.class, (client, data, ack) -> {
            String room = client.get(KEY_ROOM);
            if (room != null) {
                area.relayed(room, client.get(KEY_UID), data);
                send(room, data);
            }
        });
        server.addDisconnectListener(this::leave);
        server.start();
    }

    /** "http://127.0.0.1:&lt;port&gt;", the socketPath the rooms' info gives. */
    String url() {
        return "http://127.0.0.1:" + port;
    }

    /** Stops the server without waiting for its threads to wind down. */
    void stop() {
        Thread t = new Thread(server::stop, "live-room-server-stop");
        t.setDaemon(true);
        t.start();
    }

    /** Sends one message text to everyone in the room. */
    void send(String room, String message) {
        server.getRoomOperations(room).sendEvent(EVENT_BROADCAST, Collections.singletonList(message));
    }

    /** Tells the room its live is over. */
    void stopPlay(String room) {
        server.getRoomOperations(room).sendEvent(EVENT_BROADCAST, Collections.singletonList("stopplay"));
    }

    private void join(SocketIOClient client, String data) {
        JsonObject o = JsonParser.parseString(data).getAsJsonObject();
        String room = o.has("roomnum") ? o.get("roomnum").getAsString() : null;
        String token = o.has("token") && !o.get("token").isJsonNull() ? o.get("token").getAsString() : null;
        Store.Account account = area.accountOf(token);
        if (room == null || account == null) {
            return;
        }
        client.set(KEY_UID, account.id);
        client.set(KEY_ROOM, room);
        client.joinRoom(room);
        area.connected(room, account.id, true);
        if (!area.isAnchor(room, account.id)) {
            send(room, userMessage("SendMsg", "000002", account));
        }
    }

    private void leave(SocketIOClient client) {
        String room = client.get(KEY_ROOM);
        String uid = client.get(KEY_UID);
        if (room == null || uid == null) {
            return;
        }
        area.connected(room, uid, false);
        if (area.isAnchor(room, uid)) {
            return;
        }
        Store.Account account = area.accountById(uid);
        if (account != null) {
            send(room, userMessage("disconnect", "000000", account));
        }
    }

    /** An entry ("SendMsg", action 0) or leave ("disconnect", action 1) of a viewer, msgtype 0. */
    private String userMessage(String method, String retcode, Store.Account a) {
        JsonObject ct = Json.obj(
                "id", a.id,
                "user_id", a.id,
                "user_nickname", a.name,
                "nickname", a.name,
                "avatar", area.url(a.avatar),
                "is_robot", 0);
        JsonObject body = Json.obj(
                "_method_", method,
                "action", "disconnect".equals(method) ? "1" : "0",
                "msgtype", "0",
                "ct", ct,
                "uid", a.id,
                "uname", a.name);
        return Json.obj("retcode", retcode, "retmsg", "ok", "msg", Collections.singletonList(body)).toString();
    }
}

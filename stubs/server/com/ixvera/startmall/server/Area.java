// Stand-in for the app's backend (api/NetUrlUtils): one area's endpoints (login, videos, posts, …).
package com.ixvera.startmall.server;

/**
 * One class per area registers its endpoints with {@link StandInBackend#serve} (open to guests) or
 * {@link StandInBackend#serveUser} (needs a signed-in account) and answers from {@link Store}. A new
 * area is added to {@link StandInBackend#AREAS}.
 */
public interface Area {
    void register(StandInBackend backend);

    /** Called when the backend stops; an area that runs a server of its own (the live socket room) ends it here. */
    default void stop() {
    }
}

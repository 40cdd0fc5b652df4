// Stand-in for the app's backend (api/NetUrlUtils): what answers one endpoint.
package com.ixvera.startmall.server;

/** Answers one endpoint; an exception becomes an error answer with its message. */
public interface Handler {
    Reply handle(Request req) throws Exception;
}

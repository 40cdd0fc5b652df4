// Stand-in for the app's backend (api/NetUrlUtils): the "Mine" tab (my profile header, salesman flag).
package com.ixvera.startmall.server;

import com.google.gson.JsonArray;
import com.ixvera.startmall.api.NetUrlUtils;

class MineArea implements Area {
    private StandInBackend backend;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        backend.serveUser(NetUrlUtils.USER_INFO, this::me);
        backend.serve(NetUrlUtils.IS_MARKET, this::saleMan);
    }

    /** qryUser: the signed-in account, as a one-item list. */
    private Reply me(Request req) {
        JsonArray list = new JsonArray();
        list.add(backend.views().user(req.user()));
        return Reply.ok(Json.obj("lsList", list));
    }

    /** isSaleMan: true for a salesman account (false for a guest). */
    private Reply saleMan(Request req) {
        return Reply.ok(req.user() != null && req.user().saleMan);
    }
}

// Stand-in for the app's backend (api/NetUrlUtils): the VR gallery (list, likes).
package com.ixvera.startmall.server;

import com.ixvera.startmall.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

class VrArea implements Area {
    private StandInBackend backend;
    private Store store;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serve(NetUrlUtils.VR_LIST, this::list);
        backend.serveUser(NetUrlUtils.VR_ZAN, this::like);
    }

    /** qryVRList, newest first; designerId keeps one user's items; users the viewer blocked are left out. */
    private Reply list(Request req) {
        Store.Account me = req.user();
        String designerId = req.str("designerId");
        Set<String> blocked = me == null ? null : store.blacklist.get(me.id);
        List<Store.VrItem> rows = new ArrayList<>();
        for (Store.VrItem v : store.vrItems) {
            if (!designerId.isEmpty() && !designerId.equals(v.userId)) {
                continue;
            }
            if (designerId.isEmpty() && blocked != null && blocked.contains(v.userId)) {
                continue;
            }
            rows.add(v);
        }
        rows.sort(Comparator.comparingLong((Store.VrItem v) -> v.createdAt).reversed());
        return Reply.ok(Views.page(rows, req, 20, v -> backend.views().vr(v, me)));
    }

    /** addVRLike: likes the item, or takes the like back when already given. */
    private Reply like(Request req) {
        Store.VrItem v = store.vrItem(req.str("vrId"));
        if (v == null) {
            return Reply.fail("VR不存在");
        }
        String me = req.user().id;
        if (v.likes.remove(me)) {
            return Reply.ok("取消点赞", null);
        }
        v.likes.add(me);
        return Reply.ok("点赞成功", null);
    }
}

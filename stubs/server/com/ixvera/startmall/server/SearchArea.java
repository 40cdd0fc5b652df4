// Stand-in for the app's backend (api/NetUrlUtils): the live-room lists by words, tab or category (the search's live tab and the live list), and a room's play addresses.
package com.ixvera.startmall.server;

import com.google.gson.JsonObject;
import com.ixvera.startmall.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

class SearchArea implements Area {
    private StandInBackend backend;
    private Store store;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serve(NetUrlUtils.QRYLIVENOTICEAPP, this::rooms);
        backend.serve(NetUrlUtils.QRY_PLAY_URL, this::playUrl);
    }

    /**
     * qryLiveNoticeApp, 10 a page: "key" keeps the rooms whose title holds it; type 1 keeps the rooms of
     * the users the viewer follows (none for a guest), type 2 the rooms of category classId, else all.
     * Rooms live now come first, then the newest. Users the viewer blocked are left out.
     */
    private Reply rooms(Request req) {
        Store.Account me = req.user();
        String words = req.str("key").trim();
        int type = req.integer("type", 0);
        int classId = req.integer("classId", -1);
        Set<String> followed = me == null ? null : store.followed(me.id);
        Set<String> blocked = me == null ? null : store.blacklist.get(me.id);
        List<Store.Live> rows = new ArrayList<>();
        for (Store.Live l : store.lives) {
            if (!words.isEmpty() && (l.name == null || !l.name.contains(words))) {
                continue;
            }
            if (type == 1 && (followed == null || !followed.contains(l.userId))) {
                continue;
            }
            if (type == 2 && l.classId != classId) {
                continue;
            }
            if (blocked != null && blocked.contains(l.userId)) {
                continue;
            }
            rows.add(l);
        }
        rows.sort(Comparator.comparing((Store.Live l) -> !l.live)
                .thenComparing(Comparator.comparingLong((Store.Live l) -> l.startTime).reversed()));
        return Reply.ok(Views.page(rows, req, 10, this::room));
    }

    /** A room as MyLiveNoticeBean.LsListBean reads it. */
    private JsonObject room(Store.Live l) {
        Store.Account a = store.account(l.userId);
        List<Store.Product> goods = new ArrayList<>();
        for (Integer id : l.goodsIds) {
            Store.Product p = store.product(id);
            if (p != null) {
                goods.add(p);
            }
        }
        boolean replay = !l.live && l.replayUrl != null && !l.replayUrl.isEmpty();
        return Json.obj(
                "liveNoticeId", l.id,
                "name", l.name,
                "detail", l.detail,
                "userId", l.userId,
                "userName", a == null ? "" : a.name,
                "avatar", a == null ? "" : backend.url(a.avatar),
                "coverPic", backend.url(l.coverPic),
                "beginTimestamp", l.startTime / 1000,
                "viewers", l.watchCount,
                "goodsCount", goods.size(),
                "goodsList", Json.list(goods, p -> Json.obj(
                        "image_url", backend.url(p.imageUrl),
                        "price", Views.yuan(p.price),
                        "goodsURL", p.goodsUrl)),
                "isHaveReplay", replay ? 1 : 0,
                "replayPath", replay ? backend.url(l.replayUrl) : "");
    }

    /** qryPlayUrl (liveId): the room's stream addresses while it is live, else its replay. */
    private Reply playUrl(Request req) {
        Store.Live l = store.live(req.str("liveId"));
        if (l == null) {
            return Reply.fail("直播不存在");
        }
        return Reply.ok(Json.obj(
                "flv", backend.url(l.live ? l.flvUrl : l.replayUrl),
                "rtmp", backend.url(l.live ? l.rtmpUrl : l.replayUrl),
                "hlS_M3u8", backend.url(l.live ? l.hlsUrl : l.replayUrl)));
    }
}

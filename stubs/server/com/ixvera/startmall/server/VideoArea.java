// Stand-in for the app's backend (api/NetUrlUtils): the video home (categories, theme, upload gate, the video/live feed, view counts).
package com.ixvera.startmall.server;

import com.ixvera.startmall.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

class VideoArea implements Area {
    private StandInBackend backend;
    private Store store;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serve(NetUrlUtils.INQUIRE_VIDEO_CLASSIFY, this::categories);
        backend.serve(NetUrlUtils.THEME, this::theme);
        backend.serve(NetUrlUtils.QRY_USER_UP_VIDEO, this::uploadGate);
        backend.serve(NetUrlUtils.QUERY_VIDEO_LIVE, this::feed);
        backend.serve(NetUrlUtils.ADD_BROWSE, this::addWatch);
    }

    /** qryVideoClass: the categories, paged. */
    private Reply categories(Request req) {
        return Reply.ok(Views.page(store.categories, req, 20,
                c -> Json.obj("classId", c.id, "id", c.id, "className", c.name)));
    }

    /** qryUseAppTheme: the theme in use; its "remark" is the picture on top of the home and "Mine". */
    private Reply theme(Request req) {
        Store.Theme t = store.themeInUse();
        if (t == null) {
            return Reply.ok(Json.obj());
        }
        return Reply.ok(Json.obj("id", t.id, "name", t.name, "remark", backend.url(t.remark)));
    }

    /**
     * qryUserUpVideo: userUpVideo 0 when the account may not upload (a guest is not restricted
     * here: uploading itself needs a sign-in), isHaveEvent 1 while an event runs.
     */
    private Reply uploadGate(Request req) {
        Store.Account me = req.user();
        return Reply.ok(Json.obj(
                "userUpVideo", me == null || me.mayUpload ? 1 : 0,
                "isHaveEvent", store.runningEvents().isEmpty() ? 0 : 1));
    }

    /**
     * qryVideoLiveList: rooms live now, then videos newest first; classId above 0 keeps one
     * category, isFollow 1 keeps the users the viewer follows (nothing for a guest); users the viewer
     * blocked are left out.
     */
    private Reply feed(Request req) {
        Store.Account me = req.user();
        int classId = req.integer("classId", 0);
        boolean followOnly = req.integer("isFollow", 0) == 1;
        Set<String> followed = me == null ? null : store.followed(me.id);
        Set<String> blocked = me == null ? null : store.blacklist.get(me.id);
        List<Object> rows = new ArrayList<>();
        List<Store.Live> lives = new ArrayList<>(store.lives);
        lives.sort(Comparator.comparingLong((Store.Live l) -> l.startTime).reversed());
        for (Store.Live l : lives) {
            if (l.live && keep(l.userId, l.classId, classId, followOnly, followed, blocked)) {
                rows.add(l);
            }
        }
        List<Store.Video> videos = new ArrayList<>(store.videos);
        videos.sort(Comparator.comparingLong((Store.Video v) -> v.createdAt).reversed());
        for (Store.Video v : videos) {
            if (keep(v.userId, v.classId, classId, followOnly, followed, blocked)) {
                rows.add(v);
            }
        }
        return Reply.ok(Views.page(rows, req, 20, row -> backend.views().feedItem(row, me)));
    }

    private static boolean keep(String userId, int rowClass, int classId, boolean followOnly,
                                Set<String> followed, Set<String> blocked) {
        if (classId > 0 && rowClass != classId) {
            return false;
        }
        if (followOnly && (followed == null || !followed.contains(userId))) {
            return false;
        }
        return blocked == null || !blocked.contains(userId);
    }

    /** addWatchCount: type 0 a video, 1 a VR item, 2 a post. */
    private Reply addWatch(Request req) {
        String id = req.str("id");
        switch (req.integer("type", -1)) {
            case 0: {
                Store.Video v = store.video(id);
                if (v == null) {
                    return Reply.fail("视频不存在");
                }
                v.watchCount++;
                break;
            }
            case 1: {
                Store.VrItem v = store.vrItem(id);
                if (v == null) {
                    return Reply.fail("VR不存在");
                }
                v.watchCount++;
                break;
            }
            case 2: {
                Store.Post p = store.post(id);
                if (p == null) {
                    return Reply.fail("动态不存在");
                }
                p.watchCount++;
                break;
            }
            default:
                return Reply.fail("类型错误");
        }
        return Reply.ok(null);
    }
}

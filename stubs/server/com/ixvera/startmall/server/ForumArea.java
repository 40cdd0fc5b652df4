// Stand-in for the app's backend (api/NetUrlUtils): posts ("dynamics") — the post feeds and the new-comment count.
package com.ixvera.startmall.server;

import com.ixvera.startmall.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

class ForumArea implements Area {
    private StandInBackend backend;
    private Store store;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serve(NetUrlUtils.HOT, this::posts);
        backend.serve(NetUrlUtils.NEW_COMMENT, this::newComments);
    }

    /**
     * qryForumInfo, newest first: with userId that user's posts; type 0 the viewer's own posts
     * (needs a sign-in), type 1 posts of the users the viewer follows (nothing for a guest), else all
     * posts; "name" keeps posts whose text or author name holds it. Users the viewer blocked are
     * left out.
     */
    private Reply posts(Request req) {
        Store.Account me = req.user();
        String userId = req.str("userId");
        int type = req.integer("type", 2);
        String words = req.str("name");
        if (userId.isEmpty() && type == 0) {
            if (me == null) {
                return Reply.needLogin();
            }
            userId = me.id;
        }
        Set<String> followed = me == null ? null : store.followed(me.id);
        Set<String> blocked = me == null ? null : store.blacklist.get(me.id);
        List<Store.Post> rows = new ArrayList<>();
        for (Store.Post p : store.posts) {
            if (!userId.isEmpty()) {
                if (!p.userId.equals(userId)) {
                    continue;
                }
            } else if (type == 1 && (followed == null || !followed.contains(p.userId))) {
                continue;
            }
            if (blocked != null && blocked.contains(p.userId) && !p.userId.equals(userId)) {
                continue;
            }
            if (!words.isEmpty() && !matches(p, words)) {
                continue;
            }
            rows.add(p);
        }
        rows.sort(Comparator.comparingLong((Store.Post p) -> p.createdAt).reversed());
        return Reply.ok(Views.page(rows, req, 10, p -> backend.views().post(p, me)));
    }

    private boolean matches(Store.Post p, String words) {
        if (p.content != null && p.content.contains(words)) {
            return true;
        }
        Store.Account a = store.account(p.userId);
        return a != null && a.name != null && a.name.contains(words);
    }

    /**
     * qryNewReply: how many comments by others on the viewer's posts, or answering the viewer, are
     * not yet read, and the avatar of the newest one's author (count 0 for a guest).
     */
    private Reply newComments(Request req) {
        Store.Account me = req.user();
        int count = 0;
        Store.PostReply newest = null;
        if (me != null) {
            for (Store.PostReply r : store.postReplies) {
                if (r.read || r.userId.equals(me.id)) {
                    continue;
                }
                Store.Post p = store.post(r.postId);
                boolean mine = (p != null && p.userId.equals(me.id)) || me.id.equals(r.repUserId);
                if (!mine) {
                    continue;
                }
                count++;
                if (newest == null || r.createdAt > newest.createdAt) {
                    newest = r;
                }
            }
        }
        Store.Account author = newest == null ? null : store.account(newest.userId);
        return Reply.ok(Json.obj("count", count, "avatar", author == null ? "" : backend.url(author.avatar)));
    }
}

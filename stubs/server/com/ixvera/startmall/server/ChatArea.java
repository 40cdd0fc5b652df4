// Stand-in for the app's backend (api/NetUrlUtils): the message centre (new fans, follows, likes on my posts) and chat names.
package com.ixvera.startmall.server;

import com.ixvera.startmall.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ChatArea implements Area {
    private StandInBackend backend;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        backend.serveUser(NetUrlUtils.FANS, this::fans);
        backend.serveUser(NetUrlUtils.ATTENTION_MESSAGE, this::follows);
        backend.serveUser(NetUrlUtils.PRAISE, this::likes);
        backend.serve(NetUrlUtils.MESSAGE_IM_USER_INFO, this::imUser);
    }

    /** qryUserInfoByHXId: the account behind a chat id (the user id without its dashes). */
    private Reply imUser(Request req) {
        String hxId = req.str("hxId");
        for (Store.Account a : backend.store().accounts.values()) {
            if (a.id.replace("-", "").equals(hxId)) {
                return Reply.ok(Json.obj("userName", a.name, "avatar", backend.url(a.avatar)));
            }
        }
        return Reply.fail("用户不存在");
    }

    /** qryFans: the users who follow me; isFollow is 0 when I follow them back (FansAdapter shows "已关注"). */
    private Reply fans(Request req) {
        Store store = backend.store();
        String me = req.user().id;
        List<Store.Account> fans = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : store.follows.entrySet()) {
            if (e.getValue().contains(me) && store.account(e.getKey()) != null) {
                fans.add(store.account(e.getKey()));
            }
        }
        return Reply.ok(Views.page(fans, req, 10, a -> Json.obj(
                "userId", a.id,
                "name", a.name,
                "avatar", backend.url(a.avatar),
                "days", (int) ((store.now() - a.createdAt) / 86_400_000L),
                "forumCount", postsOf(a.id),
                "isFollow", store.follows(me, a.id) ? 0 : 1)));
    }

    /** qryFollows: the users I follow, with their fans, whether they follow me back (isHG) and whether they are live now. */
    private Reply follows(Request req) {
        Store store = backend.store();
        List<Store.Account> followed = new ArrayList<>();
        for (String id : store.followed(req.user().id)) {
            if (store.account(id) != null) {
                followed.add(store.account(id));
            }
        }
        String me = req.user().id;
        return Reply.ok(Views.page(followed, req, 10, a -> Json.obj(
                "name", a.name,
                "avatar", backend.url(a.avatar),
                "fansCount", fansOf(a.id),
                "isHG", store.follows(a.id, me) ? 1 : 0,
                "isLiveNow", liveNow(a.id) ? 1 : 0)));
    }

    /** qryLikes: who liked my posts, one row a like. */
    private Reply likes(Request req) {
        Store store = backend.store();
        List<Object[]> rows = new ArrayList<>();
        for (Store.Post p : store.posts) {
            if (p.userId.equals(req.user().id)) {
                for (String liker : p.likes) {
                    if (store.account(liker) != null) {
                        rows.add(new Object[]{store.account(liker), p});
                    }
                }
            }
        }
        return Reply.ok(Views.page(rows, req, 10, r -> {
            Store.Account a = (Store.Account) r[0];
            Store.Post p = (Store.Post) r[1];
            return Json.obj(
                    "name", a.name,
                    "avatar", backend.url(a.avatar),
                    "addTime", Store.time(p.createdAt),
                    "pic", p.pics.isEmpty() ? backend.url(p.coverUrl) : backend.url(p.pics.get(0)));
        }));
    }

    private int postsOf(String userId) {
        int n = 0;
        for (Store.Post p : backend.store().posts) {
            if (p.userId.equals(userId)) {
                n++;
            }
        }
        return n;
    }

    private int fansOf(String userId) {
        int n = 0;
        for (Set<String> followed : backend.store().follows.values()) {
            if (followed.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    private boolean liveNow(String userId) {
        for (Store.Live l : backend.store().lives) {
            if (userId.equals(l.userId) && l.live) {
                return true;
            }
        }
        return false;
    }
}

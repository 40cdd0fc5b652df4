// Stand-in for the app's backend (api/NetUrlUtils): the players' actions (like, favourite, pin, delete, share), videos by id/user/favourite/name, a video's goods, goods favourites and records, sales binding.
package com.ixvera.startmall.server;

import com.google.gson.JsonObject;
import com.ixvera.startmall.api.NetUrlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What a viewer does to a video in the full-screen players and their menus. Likes, favourites and
 * pins are toggles (a second call takes them back); only the author may pin or delete a video.
 */
class VideoPlayArea implements Area {
    private StandInBackend backend;
    private Store store;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serveUser(NetUrlUtils.LIKE_VIDEO, this::like);
        backend.serveUser(NetUrlUtils.COLLECT_VIDEO, this::favourite);
        backend.serveUser(NetUrlUtils.TOP_VIDEO, this::pin);
        backend.serveUser(NetUrlUtils.DEL_VIDEO, this::delete);
        backend.serve(NetUrlUtils.INQUIRE_VIDEO, this::videos);
        backend.serve(NetUrlUtils.SHOW_INVITE_CODE, this::share);
        backend.serve(NetUrlUtils.QRY_VIDEO_SHOP, this::videoGoods);
        backend.serveUser(NetUrlUtils.ADD_SHOP, this::favouriteGoods);
        backend.serveUser(NetUrlUtils.ADD_SHOP_BROWSE, this::goodsRecord);
        backend.serveUser(NetUrlUtils.BINDING_SALES, this::bindSales);
    }

    /** likeVideo: likes the video, or takes the like back. */
    private Reply like(Request req) {
        Store.Video v = store.video(req.str("videoId"));
        if (v == null) {
            return Reply.fail("视频不存在");
        }
        if (v.likes.remove(req.user().id)) {
            return Reply.ok("取消点赞", null);
        }
        v.likes.add(req.user().id);
        return Reply.ok("点赞成功", null);
    }

    /** favVideo: favourites the video, or takes it out of the favourites. */
    private Reply favourite(Request req) {
        Store.Video v = store.video(req.str("videoId"));
        if (v == null) {
            return Reply.fail("视频不存在");
        }
        if (v.favs.remove(req.user().id)) {
            return Reply.ok("取消收藏", null);
        }
        v.favs.add(req.user().id);
        return Reply.ok("收藏成功", null);
    }

    /** addVideoTop: pins the author's own video on their homepage, or unpins it. */
    private Reply pin(Request req) {
        Store.Video v = store.video(req.str("videoId"));
        if (v == null) {
            return Reply.fail("视频不存在");
        }
        if (!v.userId.equals(req.user().id)) {
            return Reply.fail("只能置顶自己的视频");
        }
        v.top = !v.top;
        return Reply.ok(v.top ? "置顶成功" : "取消置顶成功", null);
    }

    /** delVideo (id): the author deletes their video and its comments. */
    private Reply delete(Request req) {
        Store.Video v = store.video(req.str("id"));
        if (v == null) {
            return Reply.fail("视频不存在");
        }
        if (!v.userId.equals(req.user().id)) {
            return Reply.fail("只能删除自己的视频");
        }
        store.videos.remove(v);
        store.videoReplies.removeIf(r -> r.videoId.equals(v.id));
        return Reply.ok("删除成功", null);
    }

    /**
     * qryVideoInfo, paged: videoId keeps that one video; userId keeps one author's videos (pinned
     * first); isFav 1 keeps the viewer's favourites (none for a guest); name keeps the videos whose
     * name holds it. Newest first; users the viewer blocked are left out unless asked for by id or
     * author.
     */
    private Reply videos(Request req) {
        Store.Account me = req.user();
        String videoId = req.str("videoId");
        String userId = req.str("userId");
        boolean favOnly = req.integer("isFav", 0) == 1;
        String name = req.str("name");
        Set<String> blocked = me == null ? null : store.blacklist.get(me.id);
        List<Store.Video> rows = new ArrayList<>();
        for (Store.Video v : store.videos) {
            if (!videoId.isEmpty() && !videoId.equals(v.id)) {
                continue;
            }
            if (!userId.isEmpty() && !userId.equals(v.userId)) {
                continue;
            }
            if (favOnly && (me == null || !v.favs.contains(me.id))) {
                continue;
            }
            if (!name.isEmpty() && (v.name == null || !v.name.contains(name))) {
                continue;
            }
            if (videoId.isEmpty() && userId.isEmpty() && blocked != null && blocked.contains(v.userId)) {
                continue;
            }
            rows.add(v);
        }
        Comparator<Store.Video> newest = Comparator.comparingLong((Store.Video v) -> v.createdAt).reversed();
        if (!userId.isEmpty()) {
            rows.sort(Comparator.comparing((Store.Video v) -> !v.top).thenComparing(newest));
        } else {
            rows.sort(newest);
        }
        return Reply.ok(Views.page(rows, req, 20, v -> {
            JsonObject o = backend.views().video(v, me);
            o.addProperty("videoWatchCount", v.watchCount);
            return o;
        }));
    }

    /** shareVideo: the card the app shares (title, text, page, picture); the video's share count goes up. */
    private Reply share(Request req) {
        Store.Video v = store.video(req.str("videoId"));
        if (v == null) {
            return Reply.fail("视频不存在");
        }
        v.shareCount++;
        Store.Account author = store.account(v.userId);
        Store.Account me = req.user();
        String page = "/wfxjH5Share/video.html?videoId=" + v.id + (me == null ? "" : "&inviteUserId=" + me.id);
        return Reply.ok(Json.obj(
                "shareTitle", v.name,
                "shareDes", author == null ? "" : author.name,
                "shareUrl", backend.url(page),
                "shareThume", backend.url(v.coverUrl)));
    }

    /**
     * qryVideoGoods: the goods attached to a video, 10 a page, as a plain list; type 0 as attached,
     * 1 best sellers first, 2 price low to high, 3 price high to low. Prices in yuan; isLiveNow 1 while
     * a room that is live sells the goods.
     */
    private Reply videoGoods(Request req) {
        Store.Video v = store.video(req.str("videoId"));
        if (v == null) {
            return Reply.fail("视频不存在");
        }
        List<Store.Product> goods = new ArrayList<>();
        for (Integer id : v.goodsIds) {
            Store.Product p = store.product(id);
            if (p != null) {
                goods.add(p);
            }
        }
        switch (req.integer("type", 0)) {
            case 1:
                goods.sort(Comparator.comparingInt((Store.Product p) -> p.totalSold).reversed());
                break;
            case 2:
                goods.sort(Comparator.comparingInt((Store.Product p) -> p.price));
                break;
            case 3:
                goods.sort(Comparator.comparingInt((Store.Product p) -> p.price).reversed());
                break;
            default:
                break;
        }
        int size = req.pageSize(10);
        int from = Math.min(goods.size(), (req.page() - 1) * size);
        int to = Math.min(goods.size(), from + size);
        Store.Account me = req.user();
        Set<Integer> favs = me == null ? new LinkedHashSet<>() : store.goodsFavs.getOrDefault(me.id, new LinkedHashSet<>());
        return Reply.ok(Json.list(goods.subList(from, to), p -> {
            BigDecimal yuan = new BigDecimal(Views.yuan(p.price));
            return Json.obj(
                    "id", p.id,
                    "goodsId", p.id,
                    "title", p.title,
                    "sub_title", p.subTitle,
                    "image_url", backend.url(p.imageUrl),
                    "price", yuan,
                    "activity_price", yuan,
                    "goodsURL", p.goodsUrl,
                    "total_sold_num", p.totalSold,
                    "total_stock", p.totalStock,
                    "isLiveNow", store.lives.stream().anyMatch(l -> l.live && l.goodsIds.contains(p.id)) ? 1 : 0,
                    "isFav", favs.contains(p.id) ? 1 : 0);
        }));
    }

    /** addGoodsFav: favourites the goods, or takes them out of the favourites. */
    private Reply favouriteGoods(Request req) {
        Store.Product p = store.product(req.integer("goodsId", -1));
        if (p == null) {
            return Reply.fail("商品不存在");
        }
        Set<Integer> favs = store.goodsFavs.computeIfAbsent(req.user().id, k -> new LinkedHashSet<>());
        if (favs.remove(p.id)) {
            return Reply.ok("取消成功", null);
        }
        favs.add(p.id);
        return Reply.ok("收藏成功", null);
    }

    /** addGoodsRecords: the goods the user opened, kept once each, latest last. */
    private Reply goodsRecord(Request req) {
        Store.Product p = store.product(req.integer("goodsId", -1));
        if (p == null) {
            return Reply.fail("商品不存在");
        }
        List<Integer> seen = store.goodsBrowsed.computeIfAbsent(req.user().id, k -> new ArrayList<>());
        seen.remove(Integer.valueOf(p.id));
        seen.add(p.id);
        return Reply.ok(null);
    }

    /**
     * inviteNewUsers: the signed-in user (newUserId) is bound to the author whose goods they opened
     * (inviteUserId); the first binding stays and nobody is bound to themselves.
     */
    private Reply bindSales(Request req) {
        String me = req.user().id;
        String inviter = req.str("inviteUserId");
        if (!me.equals(req.str("newUserId"))) {
            return Reply.fail("用户不匹配");
        }
        if (store.account(inviter) == null) {
            return Reply.fail("邀请人不存在");
        }
        if (!inviter.equals(me) && !store.inviters.containsKey(me)) {
            store.inviters.put(me, inviter);
        }
        return Reply.ok(null);
    }
}

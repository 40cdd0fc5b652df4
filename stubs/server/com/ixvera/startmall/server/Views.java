// Stand-in for the app's backend (api/NetUrlUtils): the JSON shapes of stored rows as the app's beans read them, shared by the areas.
package com.ixvera.startmall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * One method per row kind; {@code viewer} is the signed-in account or null for a guest (flags such
 * as isLike/isFans are then 0). Media paths become absolute URLs on this server.
 */
public class Views {
    private final StandInBackend backend;
    private final Store store;

    Views(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
    }

    /** One page of {@code items}: {pageIndex, pageSize, pageCount, totalRows, lsList}. */
    public static <T> JsonObject page(List<T> items, Request req, int defaultSize, Function<T, ?> view) {
        int pageIndex = req.page();
        int pageSize = req.pageSize(defaultSize);
        int total = items.size();
        int from = Math.min(total, (int) Math.min(Integer.MAX_VALUE, (long) (pageIndex - 1) * pageSize));
        int to = Math.min(total, from + pageSize);
        JsonArray list = Json.list(new ArrayList<>(items.subList(from, to)), view);
        return Json.obj(
                "pageIndex", pageIndex,
                "pageSize", pageSize,
                "pageCount", (total + pageSize - 1) / pageSize,
                "totalRows", total,
                "lsList", list);
    }

    private static int flag(boolean b) {
        return b ? 1 : 0;
    }

    private String id(Store.Account viewer) {
        return viewer == null ? null : viewer.id;
    }

    private Store.Account author(String userId) {
        Store.Account a = store.account(userId);
        if (a == null) {
            a = new Store.Account();
            a.id = userId;
            a.name = "";
        }
        return a;
    }

    /** Yuan with two decimals, from fen ("199.00"). */
    public static String yuan(int fen) {
        return String.format(Locale.ROOT, "%d.%02d", fen / 100, fen % 100);
    }

    /** A product as a video's or a live room's goods list item (price in yuan). */
    public JsonObject goods(Store.Product p) {
        return Json.obj(
                "goodsId", p.id,
                "id", p.id,
                "title", p.title,
                "price", yuan(p.price),
                "image_url", backend.url(p.imageUrl),
                "goodsURL", p.goodsUrl);
    }

    private JsonArray goodsList(List<Integer> ids) {
        JsonArray a = new JsonArray();
        for (Integer id : ids) {
            Store.Product p = store.product(id);
            if (p != null) {
                a.add(goods(p));
            }
        }
        return a;
    }

    /** A video (VideoLiveBean.LsListBean.VideoInfoBean). */
    public JsonObject video(Store.Video v, Store.Account viewer) {
        Store.Account a = author(v.userId);
        Store.Category c = store.category(v.classId);
        JsonArray goods = goodsList(v.goodsIds);
        int replies = 0;
        for (Store.VideoReply r : store.videoReplies) {
            if (r.videoId.equals(v.id)) {
                replies++;
            }
        }
        String me = id(viewer);
        return Json.obj(
                "videoId", v.id,
                "addUserId", v.userId,
                "userName", a.name,
                "userAvatar", backend.url(a.avatar),
                "videoName", v.name,
                "classId", v.classId,
                "className", c == null ? "" : c.name,
                "coverUrl", backend.url(v.coverUrl),
                "mediaUrl", backend.url(v.mediaUrl),
                "goodsCount", goods.size(),
                "goodsList", goods,
                "isFans", flag(store.follows(me, v.userId)),
                "isFavVideo", flag(me != null && v.favs.contains(me)),
                "isLikeVideo", flag(me != null && v.likes.contains(me)),
                "videoFavCount", v.favs.size(),
                "videoLikeCount", v.likes.size(),
                "videoReplyCount", replies,
                "watchCount", v.watchCount,
                "isTop", flag(v.top),
                "addTime", Store.time(v.createdAt));
    }

    /** A live room (VideoLiveBean.LsListBean.LiveInfoBean). */
    public JsonObject live(Store.Live l, Store.Account viewer) {
        Store.Account a = author(l.userId);
        JsonArray goods = goodsList(l.goodsIds);
        return Json.obj(
                "liveNoticeId", l.id,
                "userId", l.userId,
                "userName", a.name,
                "avatar", backend.url(a.avatar),
                "name", l.name,
                "detail", l.detail,
                "classId", l.classId,
                "coverPic", backend.url(l.coverPic),
                "goodsCount", goods.size(),
                "isFans", flag(store.follows(id(viewer), l.userId)),
                "watchCount", l.watchCount,
                "playUrl", Json.obj(
                        "flv", backend.url(l.live ? l.flvUrl : l.replayUrl),
                        "rtmp", backend.url(l.live ? l.rtmpUrl : l.replayUrl),
                        "hls", backend.url(l.live ? l.hlsUrl : l.replayUrl)),
                "startTime", Store.time(l.startTime));
    }

    /** A feed item of the mixed list: isVideo 1 with videoInfo, or 0 with liveInfo. */
    public JsonObject feedItem(Object row, Store.Account viewer) {
        if (row instanceof Store.Video) {
            return Json.obj("isVideo", 1, "videoInfo", video((Store.Video) row, viewer));
        }
        return Json.obj("isVideo", 0, "liveInfo", live((Store.Live) row, viewer));
    }

    /** True when {@code viewer} may see a comment marked private (its author or the post's author). */
    private static boolean maySee(Store.PostReply r, Store.Post p, String me) {
        return r.isPrivate != 1 || (me != null && (me.equals(r.userId) || me.equals(p.userId)));
    }

    /** The comments of a post that {@code viewer} may see, oldest first. */
    public List<Store.PostReply> postReplies(Store.Post p, Store.Account viewer) {
        List<Store.PostReply> out = new ArrayList<>();
        for (Store.PostReply r : store.postReplies) {
            if (r.postId.equals(p.id) && maySee(r, p, id(viewer))) {
                out.add(r);
            }
        }
        return out;
    }

    /** A comment on a post (CommentListBean.LsListBean, HotBean's reply previews). */
    public JsonObject postReply(Store.PostReply r, Store.Account viewer) {
        Store.Account a = author(r.userId);
        JsonObject o = Json.obj(
                "fReplyId", r.id,
                "forumId", r.postId,
                "fReplyContent", r.content,
                "addTime", Store.time(r.createdAt),
                "fReplyPrivate", r.isPrivate,
                "isDelete", 0,
                "likeCount", r.likes.size(),
                "isLike", flag(viewer != null && r.likes.contains(viewer.id)),
                "userId", r.userId,
                "userName", a.name,
                "avatar", backend.url(a.avatar));
        if (!r.repUserId.isEmpty()) {
            o.addProperty("repUId", r.repUserId);
            o.addProperty("repUName", author(r.repUserId).name);
        }
        return o;
    }

    /** A post (HotBean.LsListBean): the first three comments come along as "reply". */
    public JsonObject post(Store.Post p, Store.Account viewer) {
        Store.Account a = author(p.userId);
        String me = id(viewer);
        List<Store.PostReply> replies = postReplies(p, viewer);
        JsonArray preview = new JsonArray();
        for (int i = 0; i < replies.size() && i < 3; i++) {
            preview.add(postReply(replies.get(i), viewer));
        }
        List<String> pics = new ArrayList<>();
        for (String pic : p.pics) {
            pics.add(backend.url(pic));
        }
        return Json.obj(
                "forumId", p.id,
                "addUserId", p.userId,
                "userId", p.userId,
                "userName", a.name,
                "avatar", backend.url(a.avatar),
                "forumContent", p.content,
                "pic", String.join(",", pics),
                "mediaUrl", backend.url(p.mediaUrl),
                "coverUrl", backend.url(p.coverUrl),
                "addTime", Store.time(p.createdAt),
                "replyCount", replies.size(),
                "favCount", p.favs.size(),
                "likeCount", p.likes.size(),
                "shareCount", p.shares.size(),
                "watchCount", p.watchCount,
                "isFans", flag(store.follows(me, p.userId)),
                "isFav", flag(me != null && p.favs.contains(me)),
                "isLike", flag(me != null && p.likes.contains(me)),
                "isOwn", flag(p.userId.equals(me)),
                "isShare", flag(me != null && p.shares.contains(me)),
                "reply", preview);
    }

    /** A VR item (VrBean.LsListBean). */
    public JsonObject vr(Store.VrItem v, Store.Account viewer) {
        Store.Account a = author(v.userId);
        Store.Event e = v.eventId.isEmpty() ? null : store.event(v.eventId);
        int reserves = 0;
        for (Store.Reservation r : store.reservations) {
            if (r.vrId.equals(v.id)) {
                reserves++;
            }
        }
        return Json.obj(
                "vrId", v.id,
                "addUserId", v.userId,
                "userName", a.name,
                "userAvatar", backend.url(a.avatar),
                "title", v.title,
                "coverPic", backend.url(v.coverPic),
                "vrUrl", v.link,
                "eventId", v.eventId,
                "eventName", e == null ? "" : e.name,
                "likeCount", v.likes.size(),
                "isLike", flag(viewer != null && v.likes.contains(viewer.id)),
                "watchCount", v.watchCount,
                "reserveCount", reserves,
                "addTime", Store.time(v.createdAt));
    }

    /** An account as the "Mine" header reads it (UserInfoBean.LsListBean). */
    public JsonObject user(Store.Account a) {
        return Json.obj(
                "userId", a.id,
                "userName", a.name,
                "avatar", backend.url(a.avatar),
                "sgin", a.sign,
                "bgImg", backend.url(a.bgImg),
                "sex", a.sex,
                "birthday", a.birthday,
                "loginNo", a.phone,
                "roleInfo", Json.obj("roleName", a.roleName));
    }
}

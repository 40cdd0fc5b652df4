// Stand-in for the app's backend (api/NetUrlUtils): events, their rankings and rules, the VR viewer (details, comments, reservations, publishing), music, and publishing an uploaded video.
package com.ixvera.startmall.server;

import com.ixvera.startmall.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class EventsArea implements Area {
    private StandInBackend backend;
    private Store store;
    /** The category of the last signature each user asked for (the upload that follows goes in it). */
    private final Map<String, Integer> lastCategory = new LinkedHashMap<>();
    /** reservation id -> the address left with it ("path"). */
    private final Map<String, String> addresses = new LinkedHashMap<>();

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serve(NetUrlUtils.QUERY_EVENT, this::events);
        backend.serve(NetUrlUtils.QUERY_EVENT_RANK, this::ranking);
        backend.serve(NetUrlUtils.VR_AGREEMENT, this::rules);
        backend.serve(NetUrlUtils.VR_MESSAGE, this::vrDetails);
        backend.serve(NetUrlUtils.VR_COMMENT, this::vrComments);
        backend.serveUser(NetUrlUtils.ADD_COMMENT_VR, this::addVrComment);
        backend.serveUser(NetUrlUtils.DEL_VR, this::deleteVrComment);
        backend.serveUser(NetUrlUtils.COMMENT_VR_GIVE, this::likeVrComment);
        backend.serveUser(NetUrlUtils.ADD_PHONE, this::reserve);
        backend.serveUser(NetUrlUtils.ADD_VR, this::addVr);
        backend.serve(NetUrlUtils.QRYMUSIC, this::music);
        backend.serveUser(NetUrlUtils.QRYMYFAVMUSIC, this::favMusic);
        backend.serveUser(NetUrlUtils.MUSICFAV, this::toggleFavMusic);
        backend.serveUser(NetUrlUtils.GETFORUMSIGNA, this::signature);
        backend.serveUser(NetUrlUtils.VIDEO_SUCCEED, this::publishVideo);
    }

    private static boolean expired(Store.Event e, long now) {
        return e.endTime < now;
    }

    /**
     * qryEvent: events that have started, running ones first, newest start first. eventType 0/1 keeps one kind and
     * isExpired 0/1 keeps running/ended ones (2 keeps all); eventId keeps one event.
     */
    private Reply events(Request req) {
        long now = store.now();
        int type = req.integer("eventType", 2);
        int isExpired = req.integer("isExpired", 2);
        String eventId = req.str("eventId");
        List<Store.Event> rows = new ArrayList<>();
        for (Store.Event e : store.events) {
            if (e.startTime > now || (type == 0 || type == 1) && e.type != type
                    || (isExpired == 0 || isExpired == 1) && expired(e, now) != (isExpired == 1)
                    || !eventId.isEmpty() && !eventId.equals(e.id)) {
                continue;
            }
            rows.add(e);
        }
        rows.sort(Comparator.comparing((Store.Event e) -> expired(e, now))
                .thenComparing(Comparator.comparingLong((Store.Event e) -> e.startTime).reversed()));
        return Reply.ok(Views.page(rows, req, 10, e -> Json.obj(
                "eventId", e.id,
                "eventName", e.name,
                "coverPic", backend.url(e.coverPic),
                "endTime", Store.time(e.endTime),
                "eventType", e.type,
                "isExpired", expired(e, now) ? 1 : 0,
                "userAvatar", avatars(e))));
    }

    /** Avatars of the users who took part in an event with a video or a VR item. */
    private List<String> avatars(Store.Event e) {
        Set<String> users = new LinkedHashSet<>();
        for (Store.Video v : store.videos) {
            if (e.id.equals(v.eventId)) {
                users.add(v.userId);
            }
        }
        for (Store.VrItem v : store.vrItems) {
            if (e.id.equals(v.eventId)) {
                users.add(v.userId);
            }
        }
        List<String> out = new ArrayList<>();
        for (String id : users) {
            Store.Account a = store.account(id);
            out.add(backend.url(a == null ? "" : a.avatar));
        }
        return out;
    }

    private static Object rankRow(String itemId, Store.Account author, String title, String cover, Set<String> likes,
            Store.Account me, StandInBackend backend) {
        return Json.obj(
                "itemId", itemId,
                "userId", author.id,
                "name", author.name,
                "avatar", backend.url(author.avatar),
                "title", title,
                "coverPic", backend.url(cover),
                "isLike", me != null && likes.contains(me.id) ? 1 : 0,
                "likeCount", likes.size());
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

    /** qryEventJoinRank: an event's entries (its videos or VR items, by its kind), most liked first. */
    private Reply ranking(Request req) {
        Store.Event e = store.event(req.str("eventId"));
        if (e == null) {
            return Reply.fail("活动不存在");
        }
        Store.Account me = req.user();
        List<Object> rows = new ArrayList<>();
        if (e.type == 1) {
            List<Store.Video> videos = new ArrayList<>();
            for (Store.Video v : store.videos) {
                if (e.id.equals(v.eventId)) {
                    videos.add(v);
                }
            }
            videos.sort(Comparator.comparingInt((Store.Video v) -> v.likes.size()).reversed());
            for (Store.Video v : videos) {
                rows.add(rankRow(v.id, author(v.userId), v.name, v.coverUrl, v.likes, me, backend));
            }
        } else {
            List<Store.VrItem> items = new ArrayList<>();
            for (Store.VrItem v : store.vrItems) {
                if (e.id.equals(v.eventId)) {
                    items.add(v);
                }
            }
            items.sort(Comparator.comparingInt((Store.VrItem v) -> v.likes.size()).reversed());
            for (Store.VrItem v : items) {
                rows.add(rankRow(v.id, author(v.userId), v.title, v.coverPic, v.likes, me, backend));
            }
        }
        return Reply.ok(Views.page(rows, req, 20, r -> r));
    }

    /** qryVRAgreement: an event's rules (EventId) as an HTML page in "content". */
    private Reply rules(Request req) {
        Store.Event e = store.event(req.str("EventId"));
        if (e == null) {
            return Reply.fail("活动不存在");
        }
        String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + e.name + "</h3><p>" + e.content
                + "</p><p>活动时间：" + Store.time(e.startTime) + " 至 " + Store.time(e.endTime) + "</p></body></html>";
        return Reply.ok(Json.obj("content", html));
    }

    /** qryVRShare: one VR item. */
    private Reply vrDetails(Request req) {
        Store.VrItem v = store.vrItem(req.str("vrId"));
        if (v == null) {
            return Reply.fail("VR不存在");
        }
        return Reply.ok(backend.views().vr(v, req.user()));
    }

    /** True when {@code me} may see a comment marked private (its author or the item's author). */
    private static boolean maySee(Store.VrReply r, Store.VrItem v, Store.Account me) {
        return r.isPrivate != 1 || me != null && (me.id.equals(r.userId) || me.id.equals(v.userId));
    }

    /** qryVRReply: an item's comments the viewer may see, oldest first. */
    private Reply vrComments(Request req) {
        Store.VrItem v = store.vrItem(req.str("vrId"));
        if (v == null) {
            return Reply.fail("VR不存在");
        }
        Store.Account me = req.user();
        List<Store.VrReply> rows = new ArrayList<>();
        for (Store.VrReply r : store.vrReplies) {
            if (r.vrId.equals(v.id) && maySee(r, v, me)) {
                rows.add(r);
            }
        }
        return Reply.ok(Views.page(rows, req, 20, r -> {
            Store.Account a = author(r.userId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("vrReplyId", r.id);
            row.put("vrId", r.vrId);
            row.put("vrReplyContent", r.content);
            row.put("userId", r.userId);
            row.put("userName", a.name);
            row.put("avatar", backend.url(a.avatar));
            row.put("addTime", Store.time(r.createdAt));
            row.put("isLike", me != null && r.likes.contains(me.id) ? 1 : 0);
            row.put("likeCount", r.likes.size());
            row.put("isPrivate", r.isPrivate);
            if (!r.repUserId.isEmpty()) {
                row.put("repUId", r.repUserId);
                row.put("repUName", author(r.repUserId).name);
            }
            return Json.of(row);
        }));
    }

    /** addVRReply: a comment on the item, or (vrReplyId, repUserId) an answer to one. */
    private Reply addVrComment(Request req) {
        Store.VrItem v = store.vrItem(req.str("vrId"));
        if (v == null) {
            return Reply.fail("VR不存在");
        }
        String content = req.str("vrReplyContent").trim();
        if (content.isEmpty()) {
            return Reply.fail("请输入评论内容");
        }
        Store.VrReply r = new Store.VrReply();
        r.id = store.nextId();
        r.vrId = v.id;
        r.userId = req.user().id;
        r.content = content;
        r.parentId = req.str("vrReplyId");
        r.repUserId = req.str("repUserId");
        r.isPrivate = req.integer("isPrivate", 0);
        r.createdAt = store.now();
        store.vrReplies.add(r);
        return Reply.ok("评论成功", r.id);
    }

    private Store.VrReply vrReply(String id) {
        for (Store.VrReply r : store.vrReplies) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** delVRReply: its author deletes a comment (with the answers to it). */
    private Reply deleteVrComment(Request req) {
        Store.VrReply r = vrReply(req.str("id"));
        if (r == null) {
            return Reply.fail("评论不存在");
        }
        if (!r.userId.equals(req.user().id)) {
            return Reply.fail("只能删除自己的评论");
        }
        store.vrReplies.removeIf(x -> x == r || r.id.equals(x.parentId));
        return Reply.ok("删除成功", null);
    }

    /** likeVRReply: likes a comment, or takes the like back. */
    private Reply likeVrComment(Request req) {
        Store.VrReply r = vrReply(req.str("vrReplyId"));
        if (r == null) {
            return Reply.fail("评论不存在");
        }
        String me = req.user().id;
        if (r.likes.remove(me)) {
            return Reply.ok("取消点赞", null);
        }
        r.likes.add(me);
        return Reply.ok("点赞成功", null);
    }

    /** addReserve: a name, phone number and address left on a VR item to book a visit. */
    private Reply reserve(Request req) {
        Store.VrItem v = store.vrItem(req.str("vrId"));
        if (v == null) {
            return Reply.fail("VR不存在");
        }
        String phone = req.str("telPhone").trim();
        if (!phone.matches("1\\d{10}")) {
            return Reply.fail("手机号格式不正确");
        }
        Store.Reservation r = new Store.Reservation();
        r.id = store.nextId();
        r.vrId = v.id;
        r.userId = req.user().id;
        r.name = req.str("name").trim();
        r.phone = phone;
        r.createdAt = store.now();
        store.reservations.add(r);
        addresses.put(r.id, req.str("path"));
        return Reply.ok("预约成功", null);
    }

    /** addVRInfo: publishes a VR link with title and cover, in a running VR event when eventId is given. */
    private Reply addVr(Request req) {
        String title = req.str("title").trim();
        String link = req.str("vrUrl").trim();
        if (title.isEmpty() || link.isEmpty()) {
            return Reply.fail("请填写标题和VR链接");
        }
        String eventId = req.str("eventId");
        if (!eventId.isEmpty()) {
            Store.Event e = store.event(eventId);
            if (e == null || e.type != 0 || expired(e, store.now())) {
                return Reply.fail("活动不存在或已结束");
            }
        }
        Store.VrItem v = new Store.VrItem();
        v.id = store.nextId();
        v.userId = req.user().id;
        v.title = title;
        v.link = link;
        v.coverPic = req.str("coverPic");
        v.eventId = eventId;
        v.createdAt = store.now();
        store.vrItems.add(v);
        return Reply.ok("发布成功", v.id);
    }

    private Object musicRow(Store.Music m, Store.Account me) {
        return Json.obj(
                "videoMusicId", m.id,
                "musicName", m.name,
                "musicUrl", backend.url(m.musicUrl),
                "picUrl", backend.url(m.picUrl),
                "duration", String.format(Locale.ROOT, "%02d:%02d", m.duration / 60, m.duration % 60),
                "isFav", me != null && m.favs.contains(me.id) ? 1 : 0);
    }

    /** qryMusic: the music library. */
    private Reply music(Request req) {
        Store.Account me = req.user();
        return Reply.ok(Views.page(store.music, req, 20, m -> musicRow(m, me)));
    }

    /** qryMyFavMusic: the music the user collected. */
    private Reply favMusic(Request req) {
        Store.Account me = req.user();
        List<Store.Music> rows = new ArrayList<>();
        for (Store.Music m : store.music) {
            if (m.favs.contains(me.id)) {
                rows.add(m);
            }
        }
        return Reply.ok(Views.page(rows, req, 20, m -> musicRow(m, me)));
    }

    /** musicFav: collects a piece of music, or takes it out of the collection. */
    private Reply toggleFavMusic(Request req) {
        String id = req.str("videoMusicId");
        for (Store.Music m : store.music) {
            if (m.id.equals(id)) {
                if (m.favs.remove(req.user().id)) {
                    return Reply.ok("取消收藏", null);
                }
                m.favs.add(req.user().id);
                return Reply.ok("收藏成功", null);
            }
        }
        return Reply.fail("音乐不存在");
    }

    /** getUploadSignature: a signature for the video-upload service, for an upload into category classId. */
    private Reply signature(Request req) {
        Store.Account me = req.user();
        if (!me.mayUpload) {
            return Reply.fail("您已被限制上传视频");
        }
        String signature = UUID.randomUUID().toString().replace("-", "");
        int classId = req.integer("classId", 0);
        lastCategory.put(me.id, classId);
        return Reply.ok(signature);
    }

    /**
     * uploadVideoSuccess: publishes the uploaded video "id" (from the upload service) in the category of the user's
     * last signature, named by the upload's "fileName", in a running video event when eventId is given.
     */
    private Reply publishVideo(Request req) {
        Store.Account me = req.user();
        String videoId = req.str("id");
        String path = store.uploadedVideos.get(videoId);
        if (path == null) {
            return Reply.fail("视频不存在");
        }
        Integer classId = lastCategory.get(me.id);
        if (classId == null) {
            return Reply.fail("上传签名无效");
        }
        String eventId = req.str("eventId");
        if (!eventId.isEmpty()) {
            Store.Event e = store.event(eventId);
            if (e == null || e.type != 1 || expired(e, store.now())) {
                return Reply.fail("活动不存在或已结束");
            }
        }
        Store.Video v = new Store.Video();
        v.id = videoId;
        v.userId = me.id;
        String name = store.uploadedNames.get(videoId);
        v.name = name == null ? "" : name;
        v.classId = classId;
        v.mediaUrl = path;
        String cover = store.uploadedCovers.get(videoId);
        v.coverUrl = cover == null ? "" : cover;
        v.eventId = eventId;
        v.createdAt = store.now();
        store.uploadedVideos.remove(videoId);
        store.videos.add(v);
        return Reply.ok("发布成功", null);
    }
}

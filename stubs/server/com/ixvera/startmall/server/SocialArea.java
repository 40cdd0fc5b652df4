// Stand-in for the app's backend (api/NetUrlUtils): video comments and replies, follows, a user's homepage, and reports on videos and posts.
package com.ixvera.startmall.server;

import com.google.gson.JsonObject;
import com.ixvera.startmall.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Comments on a video are first-level replies (answering the video) and second-level ones
 * (answering a first-level reply); following is a toggle; the homepage gives a user's header,
 * counts and pinned videos; a report keeps the reason, the text and the pictures sent.
 */
class SocialArea implements Area {
    /** The reasons a video or a post may be reported for (REPORT_TYPE, EVENT_REPORT): id and name. */
    static final List<String[]> REPORT_REASONS = Arrays.asList(
            new String[]{"1", "色情低俗"},
            new String[]{"2", "违法犯罪"},
            new String[]{"3", "垃圾广告"},
            new String[]{"4", "人身攻击"},
            new String[]{"5", "侵犯权益"},
            new String[]{"6", "其他"});

    private StandInBackend backend;
    private Store store;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serve(NetUrlUtils.VIDEO_COMMENT_ONE, this::comments);
        backend.serve(NetUrlUtils.VIDEO_COMMENT_TWO, this::answers);
        backend.serveUser(NetUrlUtils.ADD_ONE_COMMENT, this::comment);
        backend.serveUser(NetUrlUtils.ADD_TWO_COMMENT, this::answer);
        backend.serveUser(NetUrlUtils.ATTENTION, this::follow);
        backend.serve(NetUrlUtils.USER_HOME, this::homepage);
        backend.serve(NetUrlUtils.REPORT_TYPE, req -> Reply.ok(reasons("reportTypeId", "reportTypeName")));
        backend.serve(NetUrlUtils.EVENT_REPORT, req -> Reply.ok(reasons("repTypeId", "repTypeName")));
        backend.serveUser(NetUrlUtils.REPORT_RECORD, this::reportVideo);
        backend.serveUser(NetUrlUtils.ADD_EVENT_REPORT, this::reportPost);
    }

    private String name(String userId) {
        Store.Account a = store.account(userId);
        return a == null ? "" : a.name;
    }

    private String avatar(String userId) {
        Store.Account a = store.account(userId);
        return a == null ? "" : backend.url(a.avatar);
    }

    /** qryVideoReplyL1List (videoId): the count of all replies and a page of first-level ones, newest first. */
    private Reply comments(Request req) {
        Store.Video v = store.video(req.str("videoId"));
        if (v == null) {
            return Reply.fail("视频不存在");
        }
        int all = 0;
        List<Store.VideoReply> first = new ArrayList<>();
        for (Store.VideoReply r : store.videoReplies) {
            if (r.videoId.equals(v.id)) {
                all++;
                if (r.parentId.isEmpty()) {
                    first.add(r);
                }
            }
        }
        first.sort(Comparator.comparingLong((Store.VideoReply r) -> r.createdAt).reversed());
        JsonObject page = Views.page(first, req, 10, r -> Json.obj(
                "replyL1Id", r.id,
                "content", r.content,
                "addTime", Store.time(r.createdAt),
                "addUserId", r.userId,
                "userName", name(r.userId),
                "avatar", avatar(r.userId),
                "replyL2Count", answersTo(r.id).size()));
        return Reply.ok(Json.obj("allReplyCount", all, "firstReplyListDtos", page));
    }

    private List<Store.VideoReply> answersTo(String replyL1Id) {
        List<Store.VideoReply> out = new ArrayList<>();
        for (Store.VideoReply r : store.videoReplies) {
            if (r.parentId.equals(replyL1Id)) {
                out.add(r);
            }
        }
        return out;
    }

    /** qryVideoReplyL2List (replyL1Id): the answers to a first-level reply, oldest first. */
    private Reply answers(Request req) {
        return Reply.ok(Views.page(answersTo(req.str("replyL1Id")), req, 10, r -> Json.obj(
                "content", r.content,
                "addUserId", r.userId,
                "userName", name(r.userId),
                "avatar", avatar(r.userId),
                "replyUserId", r.replyUserId,
                "replyUserName", name(r.replyUserId),
                "addTime", Store.time(r.createdAt))));
    }

    /** addVideoReplyL1 (videoId, content): a first-level reply on the video. */
    private Reply comment(Request req) {
        String content = req.str("content");
        if (content.isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        Store.Video v = store.video(req.str("videoId"));
        if (v == null) {
            return Reply.fail("视频不存在");
        }
        add(v.id, "", "", content, req.user().id);
        return Reply.ok("评论成功", null);
    }

    /** addVideoReplyL2 (replyL1Id, replyUserId, content): an answer to a first-level reply. */
    private Reply answer(Request req) {
        String content = req.str("content");
        if (content.isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        Store.VideoReply parent = null;
        for (Store.VideoReply r : store.videoReplies) {
            if (r.id.equals(req.str("replyL1Id")) && r.parentId.isEmpty()) {
                parent = r;
            }
        }
        if (parent == null) {
            return Reply.fail("评论不存在");
        }
        add(parent.videoId, parent.id, req.str("replyUserId"), content, req.user().id);
        return Reply.ok("回复成功", null);
    }

    private void add(String videoId, String parentId, String replyUserId, String content, String userId) {
        Store.VideoReply r = new Store.VideoReply();
        r.id = store.nextId();
        r.videoId = videoId;
        r.parentId = parentId;
        r.replyUserId = replyUserId;
        r.content = content;
        r.userId = userId;
        r.createdAt = store.now();
        store.videoReplies.add(r);
    }

    /** followUser (followUserId): follows the user, or takes the follow back. */
    private Reply follow(Request req) {
        String userId = req.str("followUserId");
        if (store.account(userId) == null) {
            return Reply.fail("用户不存在");
        }
        if (userId.equals(req.user().id)) {
            return Reply.fail("不能关注自己");
        }
        return store.toggleFollow(req.user().id, userId) ? Reply.ok("关注成功", null) : Reply.ok("已取消关注", null);
    }

    /**
     * qryHomepage (userId): the user's header, how many they follow, their fans, the likes on their
     * videos, whether the viewer follows them, and their pinned videos (newest first). The phone
     * number goes only to the user themselves.
     */
    private Reply homepage(Request req) {
        Store.Account a = store.account(req.str("userId"));
        if (a == null) {
            return Reply.fail("用户不存在");
        }
        Store.Account me = req.user();
        int fans = 0;
        for (String follower : store.follows.keySet()) {
            if (store.follows(follower, a.id)) {
                fans++;
            }
        }
        int likes = 0;
        List<Store.Video> top = new ArrayList<>();
        for (Store.Video v : store.videos) {
            if (v.userId.equals(a.id)) {
                likes += v.likes.size();
                if (v.top) {
                    top.add(v);
                }
            }
        }
        top.sort(Comparator.comparingLong((Store.Video v) -> v.createdAt).reversed());
        boolean self = me != null && me.id.equals(a.id);
        return Reply.ok(Json.obj(
                "userInfo", Json.obj(
                        "userId", a.id,
                        "userName", a.name,
                        "avatar", backend.url(a.avatar),
                        "bgImg", backend.url(a.bgImg),
                        "sgin", a.sign,
                        "telPhone", self ? a.phone : ""),
                "fanCount", fans,
                "followCount", store.followed(a.id).size(),
                "likeCount", likes,
                "isFollow", me != null && store.follows(me.id, a.id) ? 1 : 0,
                "topVideos", Json.list(top, v -> backend.views().video(v, me))));
    }

    private JsonObject reasons(String idKey, String nameKey) {
        return Json.obj("lsList", Json.list(REPORT_REASONS, r -> Json.obj(idKey, r[0], nameKey, r[1])));
    }

    private static String reason(String id) {
        for (String[] r : REPORT_REASONS) {
            if (r[0].equals(id)) {
                return r[1];
            }
        }
        return null;
    }

    /** addVideoRep (videoId, reportTypeId, reportCause, reportPic): a report on a video. */
    private Reply reportVideo(Request req) {
        if (store.video(req.str("videoId")) == null) {
            return Reply.fail("视频不存在");
        }
        return report(req, "video", req.str("videoId"), req.str("reportTypeId"), req.str("reportCause"), req.str("reportPic"));
    }

    /** addFRep (forumId, repTypeId, fRepCause, fRepUrl, fRepStatus): a report on a post. */
    private Reply reportPost(Request req) {
        if (store.post(req.str("forumId")) == null) {
            return Reply.fail("动态不存在");
        }
        return report(req, "post", req.str("forumId"), req.str("repTypeId"), req.str("fRepCause"), req.str("fRepUrl"));
    }

    /** Keeps the report; the pictures are the comma-joined names the upload answered. */
    private Reply report(Request req, String targetType, String targetId, String reasonId, String content, String pics) {
        String reason = reason(reasonId);
        if (reason == null) {
            return Reply.fail("请选择举报原因");
        }
        Store.Report r = new Store.Report();
        r.id = store.nextId();
        r.userId = req.user().id;
        r.targetType = targetType;
        r.targetId = targetId;
        r.reason = reason;
        r.content = content;
        for (String pic : pics.split(",")) {
            if (!pic.trim().isEmpty()) {
                r.pics.add(pic.trim());
            }
        }
        r.createdAt = store.now();
        store.reports.add(r);
        return Reply.ok("举报成功", null);
    }
}

// Stand-in for the app's backend (api/NetUrlUtils): posts ("dynamics") — publishing, likes, collects, comments, shares, deleting, comment messages.
package com.ixvera.startmall.server;

import com.ixvera.startmall.api.NetUrlUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * The post endpoints beside ForumArea's feeds (HOT) and new-comment count (NEW_COMMENT). Every
 * change needs a sign-in; the comment list is open to guests.
 */
class PostsArea implements Area {
    private StandInBackend backend;
    private Store store;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serveUser(NetUrlUtils.ISSUE_EVENT, this::publish);
        backend.serveUser(NetUrlUtils.GIVE_LIKE, this::like);
        backend.serveUser(NetUrlUtils.COLLECT, this::collect);
        backend.serve(NetUrlUtils.COMMENT_LIST, this::comments);
        backend.serveUser(NetUrlUtils.ADD_COMMENT, this::comment);
        backend.serveUser(NetUrlUtils.COMMENT_GIVE, this::likeComment);
        backend.serveUser(NetUrlUtils.DEL, this::deleteComment);
        backend.serveUser(NetUrlUtils.EVENT_SHARE, this::share);
        backend.serveUser(NetUrlUtils.DELETE_EVENT, this::deletePost);
        backend.serveUser(NetUrlUtils.COMMENT_MESSAGE, this::commentMessages);
        backend.serveUser(NetUrlUtils.VIDEO_SIGNATURE, this::videoSignature);
        backend.serveUser(NetUrlUtils.ISSUE_SUCCEED, this::videoUploaded);
    }

    private Store.Post post(Request req, String key) {
        return store.post(req.str(key));
    }

    /** A URL of this server kept as its path, so that stored media stay valid on any port. */
    private String stored(String url) {
        if (url.startsWith(backend.baseUrl() + "/")) {
            return url.substring(backend.baseUrl().length());
        }
        return url;
    }

    /**
     * addForum: with forumId a repost of that post (its text and media, shown as the viewer's own
     * post); else a new post of forumContent with the comma-joined pictures in pic, or with the
     * uploaded video (mediaUrl, coverUrl).
     */
    private Reply publish(Request req) {
        Store.Account me = req.user();
        Store.Post p = new Store.Post();
        String forwardId = req.str("forumId");
        if (!forwardId.isEmpty()) {
            Store.Post from = store.post(forwardId);
            if (from == null) {
                return Reply.fail("动态不存在");
            }
            p.content = from.content;
            p.pics.addAll(from.pics);
            p.mediaUrl = from.mediaUrl;
            p.coverUrl = from.coverUrl;
            p.sharedFrom = from.id;
            from.shares.add(me.id);
        } else {
            String content = req.str("forumContent");
            if (content.isEmpty()) {
                return Reply.fail("请输入内容");
            }
            p.content = content;
            for (String pic : req.str("pic").split(",")) {
                if (!pic.trim().isEmpty()) {
                    p.pics.add(stored(pic.trim()));
                }
            }
            p.mediaUrl = stored(req.str("mediaUrl"));
            p.coverUrl = stored(req.str("coverUrl"));
        }
        p.id = store.nextId();
        p.userId = me.id;
        p.createdAt = store.now();
        store.posts.add(p);
        return Reply.ok(forwardId.isEmpty() ? "发布成功" : "转发成功", p.id);
    }

    /** addForumLike: likes the post, or takes the like back when already given. */
    private Reply like(Request req) {
        Store.Post p = post(req, "forumId");
        if (p == null) {
            return Reply.fail("动态不存在");
        }
        if (p.likes.remove(req.user().id)) {
            return Reply.ok("取消点赞", null);
        }
        p.likes.add(req.user().id);
        return Reply.ok("点赞成功", null);
    }

    /** addForumFav: collects the post, or takes it out of the collection. */
    private Reply collect(Request req) {
        Store.Post p = post(req, "forumId");
        if (p == null) {
            return Reply.fail("动态不存在");
        }
        if (p.favs.remove(req.user().id)) {
            return Reply.ok("取消收藏", null);
        }
        p.favs.add(req.user().id);
        return Reply.ok("收藏成功", null);
    }

    /** qryFFirstReply: the comments of a post the viewer may see, oldest first, paged by 10. */
    private Reply comments(Request req) {
        Store.Post p = post(req, "forumId");
        if (p == null) {
            return Reply.fail("动态不存在");
        }
        Store.Account me = req.user();
        return Reply.ok(Views.page(backend.views().postReplies(p, me), req, 10,
                r -> backend.views().postReply(r, me)));
    }

    /**
     * addFFirstReply: a comment on the post forumId; with repUserId it answers that user (and
     * fReplyId, when sent, names the comment answered). fReplyPrivate 1 keeps it between the two.
     */
    private Reply comment(Request req) {
        Store.Post p = post(req, "forumId");
        if (p == null) {
            return Reply.fail("动态不存在");
        }
        String content = req.str("fReplyContent");
        if (content.isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        Store.PostReply r = new Store.PostReply();
        r.id = store.nextId();
        r.postId = p.id;
        r.userId = req.user().id;
        r.content = content;
        r.repUserId = req.str("repUserId");
        r.parentId = req.str("fReplyId");
        r.isPrivate = req.integer("fReplyPrivate", 0) == 1 ? 1 : 0;
        r.createdAt = store.now();
        store.postReplies.add(r);
        return Reply.ok("评论成功", r.id);
    }

    private Store.PostReply reply(String id) {
        for (Store.PostReply r : store.postReplies) {
            if (r.id.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** likeFReply: likes a comment, or takes the like back. */
    private Reply likeComment(Request req) {
        Store.PostReply r = reply(req.str("fReplyId"));
        if (r == null) {
            return Reply.fail("评论不存在");
        }
        if (r.likes.remove(req.user().id)) {
            return Reply.ok("取消点赞", null);
        }
        r.likes.add(req.user().id);
        return Reply.ok("点赞成功", null);
    }

    /** delFFirstReply: deletes one of the viewer's own comments (with the answers under it). */
    private Reply deleteComment(Request req) {
        Store.PostReply r = reply(req.str("id"));
        if (r == null) {
            return Reply.fail("评论不存在");
        }
        if (!r.userId.equals(req.user().id)) {
            return Reply.fail("只能删除自己的评论");
        }
        store.postReplies.removeIf(x -> x == r || x.parentId.equals(r.id));
        return Reply.ok("删除成功", null);
    }

    /** addFShare: counts the viewer's share of the post and answers what the share card shows. */
    private Reply share(Request req) {
        Store.Post p = post(req, "forumId");
        if (p == null) {
            return Reply.fail("动态不存在");
        }
        p.shares.add(req.user().id);
        Store.Account author = store.account(p.userId);
        String name = author == null || author.name == null ? "" : author.name;
        return Reply.ok(Json.obj(
                "shareTitle", name + "的动态",
                "shareDes", p.content,
                "shareUrl", backend.url("/share/forum/" + p.id)));
    }

    /** delForum: deletes one of the viewer's own posts and its comments. */
    private Reply deletePost(Request req) {
        Store.Post p = post(req, "id");
        if (p == null) {
            return Reply.fail("动态不存在");
        }
        if (!p.userId.equals(req.user().id)) {
            return Reply.fail("只能删除自己的动态");
        }
        store.posts.remove(p);
        store.postReplies.removeIf(r -> r.postId.equals(p.id));
        return Reply.ok("删除成功", null);
    }

    /**
     * qryReplys: comments by others on the viewer's posts or answering the viewer, newest first,
     * paged by 10; the rows answered are now read (NEW_COMMENT stops counting them).
     */
    private Reply commentMessages(Request req) {
        Store.Account me = req.user();
        List<Store.PostReply> rows = new ArrayList<>();
        for (Store.PostReply r : store.postReplies) {
            if (r.userId.equals(me.id)) {
                continue;
            }
            Store.Post p = store.post(r.postId);
            if ((p != null && p.userId.equals(me.id)) || me.id.equals(r.repUserId)) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparingLong((Store.PostReply r) -> r.createdAt).reversed());
        return Reply.ok(Views.page(rows, req, 10, r -> {
            r.read = true;
            Store.Account a = store.account(r.userId);
            Store.Post p = store.post(r.postId);
            return Json.obj(
                    "userId", r.userId,
                    "name", a == null ? "" : a.name,
                    "avatar", a == null ? "" : backend.url(a.avatar),
                    "content", r.content,
                    "addTime", Store.time(r.createdAt),
                    "pic", p == null || p.pics.isEmpty() ? null : backend.url(p.pics.get(0)));
        }));
    }

    /** getUpForumSignature: a signature for one video upload. */
    private Reply videoSignature(Request req) {
        return Reply.ok(UUID.randomUUID().toString().replace("-", ""));
    }

    /** upForumVideoSuccess: the uploaded video id's file id, video URL and cover URL. */
    private Reply videoUploaded(Request req) {
        String id = req.str("id");
        String path = store.uploadedVideos.get(id);
        if (path == null) {
            return Reply.fail("视频不存在");
        }
        String cover = store.uploadedCovers.get(id);
        return Reply.ok(Json.obj(
                "fileId", id,
                "mediaUrl", backend.url(path),
                "coverUrl", cover == null ? "" : backend.url(cover)));
    }
}

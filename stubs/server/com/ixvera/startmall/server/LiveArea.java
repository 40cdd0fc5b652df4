// Stand-in for the app's backend (api/NetUrlUtils): live rooms (watching, coupons, lucky draws, boosts, goods) and the anchor's side (notices, push address, audience, statistics).
package com.ixvera.startmall.server;

import com.google.gson.JsonObject;
import com.ixvera.startmall.api.NetUrlUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The live rooms. A viewer joins a room that is live (JOIN_LIVE) and is then in its audience until
 * LEAVE_LIVE or the anchor blocks them (LIVE_PULL_BLACK, which also keeps them out). The room's
 * socket.io server ({@link LiveRoomServer}) starts with the first room info that names it.
 *
 * <p>What the anchor does outside the app is done by a test's own call on {@link #of(StandInBackend)}:
 * {@link #scheduleLive} books a notice (no endpoint creates one), {@link #sendCoupon} hands out a
 * coupon, {@link #startLottery} and {@link #drawLottery} run a lucky draw. The anchor starts a booked
 * notice with GET_LIVE_ADDRESS and ends it with ANCHOR_END_CB.
 */
public class LiveArea implements Area {
    private static final Map<StandInBackend, LiveArea> AREAS = new ConcurrentHashMap<>();

    /** The boost rules page (QRY_BOOST_AGREEMENT): how the boost list below is counted. */
    static final String BOOST_RULES = "<p>助力规则：在直播间每点亮一次，为主播助力一次；助力榜按助力次数排名。</p>";

    /** A coupon the anchor handed out in a room. */
    public static class Coupon {
        public int id;
        public String title;
        /** Spend at least this (fen) to use it; 0 for none. */
        public int condition;
        /** Off, in fen. */
        public int denominations;
        public final Set<String> takers = new LinkedHashSet<>();
    }

    /** A lucky draw of a room: open while viewers join it, then drawn. */
    public static class Lottery {
        public String id;
        public String liveId;
        public boolean open = true;
        public final List<String> participants = new ArrayList<>();
        public final List<String> winners = new ArrayList<>();
    }

    /** What a room holds besides its Store.Live row. */
    public static class Room {
        /** Booked by {@link #scheduleLive} and not started yet. */
        public boolean booked;
        /** Ended by its anchor. */
        public boolean ended;
        /** Everyone who joined it, first join first. */
        public final Set<String> joined = new LinkedHashSet<>();
        /** Users the anchor blocked from it. */
        public final Set<String> blocked = new LinkedHashSet<>();
        /** user id -> lights sent (the boost count). */
        public final Map<String, Integer> lights = new LinkedHashMap<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public Lottery lottery;
        /** Users whose socket is in the room now. */
        public final Set<String> connected = new LinkedHashSet<>();
        /** The message texts the socket relayed to the room, in order. */
        public final List<String> relayed = new ArrayList<>();
    }

    private StandInBackend backend;
    private Store store;
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Lottery> lotteries = new LinkedHashMap<>();
    private LiveRoomServer socket;

    /** The live area of a running backend (for a test's own calls). */
    public static LiveArea of(StandInBackend backend) {
        return AREAS.get(backend);
    }

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        AREAS.put(backend, this);
        backend.serve(NetUrlUtils.QRY_LIVE_AD, this::ads);
        backend.serveUser(NetUrlUtils.JOIN_LIVE, this::join);
        backend.serve(NetUrlUtils.QRY_LIVE_USER, this::audience);
        backend.serveUser(NetUrlUtils.LEAVE_LIVE, this::leave);
        backend.serveUser(NetUrlUtils.add_Live_Likes_Count, this::likes);
        backend.serve(NetUrlUtils.QRY_LIVE_BOOST_LIST, this::boostList);
        backend.serve(NetUrlUtils.QRY_BOOST_AGREEMENT, req -> Reply.ok(Json.obj("content", BOOST_RULES)));
        backend.serve(NetUrlUtils.QRY_LIVE_COUPON, this::coupons);
        backend.serveUser(NetUrlUtils.GET_LIVE_COUPON, this::takeCoupon);
        backend.serveUser(NetUrlUtils.JOIN_LIVE_LOTTERY, this::joinLottery);
        backend.serve(NetUrlUtils.QRY_LOTTERY_RESULT, this::lotteryResult);
        backend.serve(NetUrlUtils.QRY_LIVE_GOODS, this::goods);
        backend.serve(NetUrlUtils.QRY_LIVE_GOODSUP, this::goodsUp);
        backend.serve(NetUrlUtils.SHARE_LIVE, this::share);
        backend.serve(NetUrlUtils.LIVE_CLASSIFICATION, this::classes);
        backend.serveUser(NetUrlUtils.QRY_MYLIVE_NOTICE, this::myNotices);
        backend.serveUser(NetUrlUtils.GET_LIVE_ADDRESS, this::pushAddress);
        backend.serveUser(NetUrlUtils.ANCHORQRYLIVEINFO, this::anchorInfo);
        backend.serveUser(NetUrlUtils.ANCHOR_END_CB, this::end);
        backend.serveUser(NetUrlUtils.LIVE_PULL_BLACK, this::block);
        backend.serveUser(NetUrlUtils.QRY_LIVE_OVERVIEW_INFO, this::overview);
    }

    @Override
    public void stop() {
        AREAS.remove(backend);
        LiveRoomServer s;
        synchronized (this) {
            s = socket;
            socket = null;
        }
        if (s != null) {
            s.stop();
        }
    }

    // ---- a test's own calls: what the anchor does outside the app ----

    /** Books a notice of {@code userId} for {@code startMillis}; returns its id. */
    public String scheduleLive(String userId, String name, long startMillis) {
        synchronized (store) {
            Store.Live l = new Store.Live();
            l.id = store.nextId();
            l.userId = userId;
            l.name = name;
            l.coverPic = "";
            l.flvUrl = "";
            l.rtmpUrl = "";
            l.hlsUrl = "";
            l.startTime = startMillis;
            l.createdAt = store.now();
            store.lives.add(l);
            room(l.id).booked = true;
            return l.id;
        }
    }

    /** Hands out a coupon in the room and tells the room; returns its id. */
    public int sendCoupon(String liveId, String title, int conditionFen, int offFen) {
        Coupon c = new Coupon();
        synchronized (store) {
            c.id = Integer.parseInt(store.nextId());
            c.title = title;
            c.condition = conditionFen;
            c.denominations = offFen;
            room(liveId).coupons.add(c);
        }
        tell(liveId, systemMessage("LiveCoupon", "50", "1", Json.obj("status", 1)));
        return c.id;
    }

    /** Opens a lucky draw in the room and tells the room; returns its id. */
    public String startLottery(String liveId) {
        Lottery t = new Lottery();
        synchronized (store) {
            t.id = store.nextId();
            t.liveId = liveId;
            room(liveId).lottery = t;
            lotteries.put(t.id, t);
        }
        tell(liveId, systemMessage("LivePushLottery", "20", "4", Json.obj("lotteryId", t.id)));
        return t.id;
    }

    /** Draws the room's open lucky draw: the first {@code winners} who joined it win; the room is told. */
    public List<String> drawLottery(String liveId, int winners) {
        Lottery t;
        synchronized (store) {
            t = room(liveId).lottery;
            if (t == null || !t.open) {
                throw new IllegalStateException("no lucky draw open in " + liveId);
            }
            t.open = false;
            t.winners.addAll(t.participants.subList(0, Math.min(winners, t.participants.size())));
        }
        tell(liveId, systemMessage("LiveOpenLottery", "21", "4", Json.obj("lotteryId", t.id)));
        return t.winners;
    }

    /** What the room holds besides its Store.Live row (created on first use). */
    public Room room(String liveId) {
        synchronized (store) {
            return rooms.computeIfAbsent(liveId, k -> new Room());
        }
    }

    // ---- the socket server's questions ----

    Store.Account accountOf(String token) {
        synchronized (store) {
            return token == null ? null : store.accountByToken(token);
        }
    }

    Store.Account accountById(String id) {
        synchronized (store) {
            return store.account(id);
        }
    }

    boolean isAnchor(String liveId, String userId) {
        synchronized (store) {
            Store.Live l = store.live(liveId);
            return l != null && l.userId.equals(userId);
        }
    }

    String url(String path) {
        return backend.url(path);
    }

    /** A user's socket entered ({@code in}) or left the room. */
    void connected(String liveId, String userId, boolean in) {
        synchronized (store) {
            if (in) {
                room(liveId).connected.add(userId);
            } else {
                room(liveId).connected.remove(userId);
            }
        }
    }

    /** Keeps what the socket relayed; a light counts as a boost of its sender. */
    void relayed(String liveId, String userId, String message) {
        synchronized (store) {
            Room room = room(liveId);
            room.relayed.add(message);
            if (userId != null && message.contains("\"_method_\":\"light\"")) {
                room.lights.merge(userId, 1, Integer::sum);
            }
        }
    }

    private String socketUrl() {
        synchronized (this) {
            if (socket == null) {
                try {
                    socket = new LiveRoomServer(this);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return socket.url();
        }
    }

    private void tell(String liveId, String message) {
        LiveRoomServer s;
        synchronized (this) {
            s = socket;
        }
        if (s != null) {
            s.send(liveId, message);
        }
    }

    private static String systemMessage(String method, String action, String msgtype, JsonObject extra) {
        JsonObject body = Json.obj("_method_", method, "action", action, "msgtype", msgtype, "ct", "");
        for (Map.Entry<String, com.google.gson.JsonElement> e : extra.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        return Json.obj("retcode", "000000", "retmsg", "ok", "msg", java.util.Collections.singletonList(body)).toString();
    }

    // ---- endpoints ----

    private Store.Live liveOr(Request req, String param) {
        return store.live(req.str(param));
    }

    /** qryLiveAd: the rooms live now as banner ads, newest first. */
    private Reply ads(Request req) {
        List<Store.Live> rows = new ArrayList<>();
        for (Store.Live l : store.lives) {
            if (l.live) {
                rows.add(l);
            }
        }
        rows.sort(Comparator.comparingLong((Store.Live l) -> l.startTime).reversed());
        return Reply.ok(Views.page(rows, req, 4, l -> Json.obj(
                "liveAdId", l.id,
                "liveId", l.id,
                "advName", l.name,
                "livePic", backend.url(l.coverPic),
                "addUserId", l.userId,
                "duration", 5)));
    }

    /** joinLive (liveNoticeNo): the room as the viewer enters it; the viewer joins its audience. */
    private Reply join(Request req) {
        Store.Live l = liveOr(req, "liveNoticeNo");
        if (l == null) {
            return Reply.fail("直播不存在");
        }
        if (!l.live) {
            return Reply.fail("直播已结束");
        }
        Store.Account me = req.user();
        Room room = room(l.id);
        if (room.blocked.contains(me.id)) {
            return Reply.fail("您已被主播拉黑");
        }
        if (l.viewers.add(me.id)) {
            l.watchCount++;
        }
        room.joined.add(me.id);
        return Reply.ok(roomInfo(l, me, req.ticket()));
    }

    /** A room as LookLiveBean reads it, with the join info of {@code me}. */
    private JsonObject roomInfo(Store.Live l, Store.Account me, String ticket) {
        Store.Account anchor = store.account(l.userId);
        Room room = room(l.id);
        List<Store.Product> goods = products(l);
        return Json.obj(
                "liveNoticeId", l.id,
                "liveNo", Integer.parseInt(l.id),
                "anchorId", l.userId,
                "name", anchor == null ? l.name : anchor.name,
                "avatar", anchor == null ? "" : backend.url(anchor.avatar),
                "fansCount", followers(l.userId),
                "isFans", store.follows(me.id, l.userId) ? 1 : 0,
                "liveLikeCount", l.likeCount,
                "boostCount", room.lights.size(),
                "watchCount", l.watchCount,
                "isLotteryNow", room.lottery != null && room.lottery.open ? 1 : 0,
                "goodsCount", goods.size(),
                "socketPath", socketUrl(),
                "joinUserInfo", Json.obj("uid", me.id, "liveId", l.id, "token", ticket));
    }

    private int followers(String userId) {
        int n = 0;
        for (Set<String> followed : store.follows.values()) {
            if (followed.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    private List<Store.Product> products(Store.Live l) {
        List<Store.Product> goods = new ArrayList<>();
        for (Integer id : l.goodsIds) {
            Store.Product p = store.product(id);
            if (p != null) {
                goods.add(p);
            }
        }
        return goods;
    }

    /** qryLiveUser (liveId): the audience now. */
    private Reply audience(Request req) {
        Store.Live l = liveOr(req, "liveId");
        if (l == null) {
            return Reply.fail("直播不存在");
        }
        List<Store.Account> rows = new ArrayList<>();
        for (String id : l.viewers) {
            Store.Account a = store.account(id);
            if (a != null) {
                rows.add(a);
            }
        }
        return Reply.ok(Views.page(rows, req, 50, a -> Json.obj(
                "userId", a.id,
                "userName", a.name,
                "avatar", backend.url(a.avatar))));
    }

    /** leaveLive (liveId): the viewer leaves the audience. */
    private Reply leave(Request req) {
        Store.Live l = liveOr(req, "liveId");
        if (l != null) {
            l.viewers.remove(req.user().id);
        }
        return Reply.ok(null);
    }

    /** addLiveLikesCount (liveLikeId, liveLikesCount): the lights seen in a visit add to the room's likes. */
    private Reply likes(Request req) {
        Store.Live l = liveOr(req, "liveLikeId");
        if (l == null) {
            return Reply.fail("直播不存在");
        }
        l.likeCount += Math.max(0, req.integer("liveLikesCount", 0));
        return Reply.ok(null);
    }

    /** qryLiveBoostList (liveId): who lit the room, most lights first. */
    private Reply boostList(Request req) {
        Store.Live l = liveOr(req, "liveId");
        if (l == null) {
            return Reply.fail("直播不存在");
        }
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(room(l.id).lights.entrySet());
        rows.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        return Reply.ok(Json.obj(
                "joinUserCount", rows.size(),
                "joinUserList", Json.list(rows, e -> {
                    Store.Account a = store.account(e.getKey());
                    return Json.obj(
                            "userId", e.getKey(),
                            "name", a == null ? "" : a.name,
                            "avatar", a == null ? "" : backend.url(a.avatar),
                            "count", e.getValue());
                })));
    }

    /** qryLiveCoupon (liveNoticeId): the room's coupons, IsTake 1 for those the viewer took. */
    private Reply coupons(Request req) {
        Store.Live l = liveOr(req, "liveNoticeId");
        if (l == null) {
            return Reply.fail("直播不存在");
        }
        Store.Account me = req.user();
        return Reply.ok(Json.list(room(l.id).coupons, c -> Json.obj(
                "id", c.id,
                "title", c.title,
                "condition", c.condition,
                "denominations", c.denominations,
                "is_invalid", 1,
                "IsTake", me != null && c.takers.contains(me.id) ? 1 : 0)));
    }

    /** getLiveCoupon (liveNoticeId, couponId): the viewer takes a coupon once. */
    private Reply takeCoupon(Request req) {
        Store.Live l = liveOr(req, "liveNoticeId");
        if (l == null) {
            return Reply.fail("直播不存在");
        }
        int id = req.integer("couponId", -1);
        for (Coupon c : room(l.id).coupons) {
            if (c.id == id) {
                if (!c.takers.add(req.user().id)) {
                    return Reply.fail("您已领取过该优惠券");
                }
                return Reply.ok("领取成功", null);
            }
        }
        return Reply.fail("优惠券不存在");
    }

    /** joinLiveLottery (liveId): the viewer joins the room's open lucky draw once. */
    private Reply joinLottery(Request req) {
        Store.Live l = liveOr(req, "liveId");
        Lottery t = l == null ? null : room(l.id).lottery;
        if (t == null || !t.open) {
            return Reply.fail("当前没有进行中的抽奖");
        }
        String me = req.user().id;
        if (t.participants.contains(me)) {
            return Reply.fail("您已参与过本次抽奖");
        }
        t.participants.add(me);
        return Reply.ok("参与成功，等待开奖", null);
    }

    /** qryLotteryResult (lotteryId): the winners of a drawn lucky draw. */
    private Reply lotteryResult(Request req) {
        Lottery t = lotteries.get(req.str("lotteryId"));
        if (t == null) {
            return Reply.fail("抽奖不存在");
        }
        List<Store.Account> winners = new ArrayList<>();
        for (String id : t.winners) {
            Store.Account a = store.account(id);
            if (a != null) {
                winners.add(a);
            }
        }
        return Reply.ok(Json.obj("luckyUser", Json.list(winners, a -> Json.obj(
                "userName", a.name,
                "avatar", backend.url(a.avatar)))));
    }

    /** qryLiveGoods (liveId, type 1 best sellers / 2 cheapest / 3 dearest first): the room's goods, a page. */
    private Reply goods(Request req) {
        Store.Live l = liveOr(req, "liveId");
        if (l == null) {
            return Reply.fail("直播不存在");
        }
        List<Store.Product> goods = products(l);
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
        return Reply.ok(goodsList(goods.subList(from, to), req.user()));
    }

    /** qryLiveGoodsUp (liveId): the goods shown under the stream, the room's first three. */
    private Reply goodsUp(Request req) {
        Store.Live l = liveOr(req, "liveId");
        if (l == null) {
            return Reply.fail("直播不存在");
        }
        List<Store.Product> goods = products(l);
        return Reply.ok(goodsList(goods.subList(0, Math.min(3, goods.size())), req.user()));
    }

    private com.google.gson.JsonArray goodsList(List<Store.Product> goods, Store.Account me) {
        Set<Integer> favs = me == null ? new LinkedHashSet<>() : store.goodsFavs.getOrDefault(me.id, new LinkedHashSet<>());
        return Json.list(goods, p -> {
            BigDecimal yuan = new BigDecimal(Views.yuan(p.price));
            return Json.obj(
                    "id", p.id,
                    "title", p.title,
                    "sub_title", p.subTitle,
                    "image_url", backend.url(p.imageUrl),
                    "price", yuan,
                    "activity_price", yuan,
                    "goodsURL", p.goodsUrl,
                    "total_sold_num", p.totalSold,
                    "total_stock", p.totalStock,
                    "isLiveNow", 1,
                    "isFav", favs.contains(p.id) ? 1 : 0);
        });
    }

    /** shareLive (liveId): the room's share link. */
    private Reply share(Request req) {
        Store.Live l = liveOr(req, "liveId");
        if (l == null) {
            return Reply.fail("直播不存在");
        }
        return Reply.ok(Json.obj("shareUrl", backend.url("/share/live/" + l.id)));
    }

    /** qryLiveClass: the categories (without "推荐", which is every category), under lsList. */
    private Reply classes(Request req) {
        List<Store.Category> rows = new ArrayList<>();
        for (Store.Category c : store.categories) {
            if (c.id != 0) {
                rows.add(c);
            }
        }
        return Reply.ok(Json.obj("lsList", Json.list(rows, c -> Json.obj("id", c.id, "className", c.name))));
    }

    /**
     * qryMyLiveNotice (status 1 live now / 0 booked, between timeStart and timeEnd in seconds when
     * given / 3 over): the signed-in anchor's notices, a page, newest first.
     */
    private Reply myNotices(Request req) {
        String me = req.user().id;
        int status = req.integer("status", 1);
        long from = req.has("timeStart") ? Long.parseLong(req.str("timeStart")) * 1000 : Long.MIN_VALUE;
        long to = req.has("timeEnd") ? Long.parseLong(req.str("timeEnd")) * 1000 + 999 : Long.MAX_VALUE;
        List<Store.Live> rows = new ArrayList<>();
        for (Store.Live l : store.lives) {
            if (!l.userId.equals(me)) {
                continue;
            }
            boolean booked = room(l.id).booked;
            boolean keep;
            if (status == 1) {
                keep = l.live;
            } else if (status == 0) {
                keep = booked && l.startTime >= from && l.startTime <= to;
            } else {
                keep = !l.live && !booked;
            }
            if (keep) {
                rows.add(l);
            }
        }
        rows.sort(Comparator.comparingLong((Store.Live l) -> l.startTime).reversed());
        return Reply.ok(Views.page(rows, req, 10, this::notice));
    }

    /** A notice as MyLiveNoticeBean.LsListBean reads it. */
    private JsonObject notice(Store.Live l) {
        Store.Account a = store.account(l.userId);
        List<Store.Product> goods = products(l);
        boolean replay = !l.live && l.replayUrl != null && !l.replayUrl.isEmpty();
        long minutes = room(l.id).ended || replay ? Math.max(0, (store.now() - l.startTime) / 60000) : 0;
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
                "duration", minutes + "分钟",
                "goodsCount", goods.size(),
                "goodsList", Json.list(goods, p -> Json.obj(
                        "image_url", backend.url(p.imageUrl),
                        "price", Views.yuan(p.price),
                        "goodsURL", p.goodsUrl)),
                "isHaveReplay", replay ? 1 : 0,
                "replayPath", replay ? backend.url(l.replayUrl) : "");
    }

    /** A notice of the signed-in anchor, or null. */
    private Store.Live mine(Request req, String param) {
        Store.Live l = liveOr(req, param);
        return l != null && l.userId.equals(req.user().id) ? l : null;
    }

    /** qryPushUrl (liveId): the anchor's push address; the notice goes live (its pull addresses are set). */
    private Reply pushAddress(Request req) {
        Store.Live l = mine(req, "liveId");
        if (l == null) {
            return Reply.fail("不是您的直播");
        }
        Room room = room(l.id);
        if (room.ended) {
            return Reply.fail("直播已结束");
        }
        if (!l.live) {
            l.live = true;
            room.booked = false;
            l.startTime = store.now();
            l.flvUrl = "/live/" + l.id + ".flv";
            l.rtmpUrl = "/live/" + l.id + ".flv";
            l.hlsUrl = "/live/" + l.id + ".m3u8";
        }
        return Reply.ok(Json.obj("pushUrl", backend.url("/live/push/" + l.id)));
    }

    /** anchorQryLiveInfo (liveId): the anchor's own room, with the anchor's join info for the socket. */
    private Reply anchorInfo(Request req) {
        Store.Live l = mine(req, "liveId");
        if (l == null) {
            return Reply.fail("不是您的直播");
        }
        return Reply.ok(roomInfo(l, req.user(), req.ticket()));
    }

    /** anchorEndCB (liveId): the anchor ends the live; the room is told to stop playing. */
    private Reply end(Request req) {
        Store.Live l = mine(req, "liveId");
        if (l == null) {
            return Reply.fail("不是您的直播");
        }
        l.live = false;
        l.viewers.clear();
        room(l.id).ended = true;
        LiveRoomServer s;
        synchronized (this) {
            s = socket;
        }
        if (s != null) {
            s.stopPlay(l.id);
        }
        return Reply.ok("直播已结束", null);
    }

    /** livePullBlack (liveNoticeId, userId): the anchor puts a viewer out of the room and keeps them out. */
    private Reply block(Request req) {
        Store.Live l = mine(req, "liveNoticeId");
        if (l == null) {
            return Reply.fail("不是您的直播");
        }
        String userId = req.str("userId");
        if (userId.isEmpty() || userId.equals(l.userId)) {
            return Reply.fail("不可拉黑自己");
        }
        room(l.id).blocked.add(userId);
        l.viewers.remove(userId);
        return Reply.ok("拉黑成功", null);
    }

    /** qryLiveOverviewInfo (liveId): a live's figures; new fans are viewers of it who follow the anchor. */
    private Reply overview(Request req) {
        Store.Live l = mine(req, "liveId");
        if (l == null) {
            return Reply.fail("不是您的直播");
        }
        int fans = 0;
        for (String id : room(l.id).joined) {
            if (store.follows(id, l.userId)) {
                fans++;
            }
        }
        return Reply.ok(Json.obj("moneyCount", 0, "orderCount", 0, "newFansCount", fans));
    }
}

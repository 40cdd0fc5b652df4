// Stand-in for the app's backend (api/NetUrlUtils): the "Mine" screens (profile edits, background, collections, points and sign-in, my events, my VR posts and their reservations).
package com.ixvera.startmall.server;

import com.google.gson.JsonObject;
import com.ixvera.startmall.api.NetUrlUtils;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * UPDATE_USER and CHANGE_BG change the signed-in account; COLLECT_EVENT and COLLECT_SHOP list what it
 * favourited (Post.favs, Store.goodsFavs); MY_EVENT lists the events it took part in with a video or a VR
 * item; VR_DEL deletes one of its VR items and VR_SUBSCRIBE lists the reservations left on one of them.
 * Points are kept here, per account: SIGN signs in once a day and adds the points the seven-day rule
 * (SIGN_DAY) gives for the day of the run; INQUIRE_INTEGRAL lists the changes, INQUIRE_USER_INTEGRAL the sum.
 */
class MineMoreArea implements Area {
    /** Points for day 1 … 7 of a run of daily sign-ins; the run starts over after day 7 or a missed day. */
    static final int[] SIGN_RULE = {5, 5, 10, 10, 15, 15, 20};

    /** One change of an account's points. */
    static class PointsRecord {
        int amount;
        long createdAt;
        String description;
    }

    private StandInBackend backend;
    private Store store;
    /** account id -> its points changes, oldest first. */
    private final Map<String, List<PointsRecord>> points = new LinkedHashMap<>();
    /** account id -> the day it last signed in. */
    private final Map<String, LocalDate> lastSign = new LinkedHashMap<>();
    /** account id -> the day of the run its last sign-in was (1 … 7). */
    private final Map<String, Integer> runDay = new LinkedHashMap<>();

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serveUser(NetUrlUtils.UPDATE_USER, this::updateUser);
        backend.serveUser(NetUrlUtils.CHANGE_BG, this::changeBg);
        backend.serveUser(NetUrlUtils.COLLECT_EVENT, this::collectedPosts);
        backend.serveUser(NetUrlUtils.COLLECT_SHOP, this::collectedGoods);
        backend.serveUser(NetUrlUtils.SIGN, this::sign);
        backend.serve(NetUrlUtils.SIGN_DAY, this::signRule);
        backend.serveUser(NetUrlUtils.INQUIRE_INTEGRAL, this::pointsRecord);
        backend.serveUser(NetUrlUtils.INQUIRE_USER_INTEGRAL, this::pointsNow);
        backend.serveUser(NetUrlUtils.MY_EVENT, this::myEvents);
        backend.serveUser(NetUrlUtils.VR_DEL, this::deleteVr);
        backend.serveUser(NetUrlUtils.VR_SUBSCRIBE, this::reservations);
    }

    /** modUserHomeInfo: sets the name, signature ("sgin") and avatar of the signed-in account. */
    private Reply updateUser(Request req) {
        Store.Account me = req.user();
        if (req.has("userId") && !req.str("userId").equals(me.id)) {
            return Reply.fail("无权修改该用户");
        }
        if (!req.has("userName")) {
            return Reply.fail("请输入昵称");
        }
        me.name = req.str("userName");
        me.sign = req.str("sgin");
        if (req.has("avatar")) {
            me.avatar = req.str("avatar");
        }
        return Reply.ok("保存成功", null);
    }

    /** modBGImg: sets the homepage background of the signed-in account to "imgPath". */
    private Reply changeBg(Request req) {
        if (!req.has("imgPath")) {
            return Reply.fail("请选择图片");
        }
        req.user().bgImg = req.str("imgPath");
        return Reply.ok("更换成功", null);
    }

    /** qryMyForumFavList: the posts the account favourited, newest first, 10 a page. */
    private Reply collectedPosts(Request req) {
        Store.Account me = req.user();
        List<Store.Post> rows = new ArrayList<>();
        for (Store.Post p : store.posts) {
            if (p.favs.contains(me.id)) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparingLong((Store.Post p) -> p.createdAt).reversed());
        return Reply.ok(Views.page(rows, req, 10, p -> backend.views().post(p, me)));
    }

    /**
     * qryGoodsFav: the goods the account favourited, 10 a page, as a plain list (ShopCollectBean; prices in
     * whole yuan, as the bean holds them in an Integer).
     */
    private Reply collectedGoods(Request req) {
        Set<Integer> favs = store.goodsFavs.getOrDefault(req.user().id, new LinkedHashSet<>());
        List<Store.Product> rows = new ArrayList<>();
        for (Integer id : favs) {
            Store.Product p = store.product(id);
            if (p != null) {
                rows.add(p);
            }
        }
        int size = req.pageSize(10);
        int from = Math.min(rows.size(), (req.page() - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return Reply.ok(Json.list(rows.subList(from, to), p -> Json.obj(
                "id", p.id,
                "title", p.title,
                "sub_title", p.subTitle,
                "image_url", backend.url(p.imageUrl),
                "price", p.price / 100,
                "activity_price", p.price / 100,
                "goodsURL", p.goodsUrl,
                "total_stock", p.totalStock,
                "total_sold_num", p.totalSold,
                "isLiveNow", 0,
                "isFav", 1)));
    }

    private LocalDate day(long ms) {
        return Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** sgin: the day's sign-in; a second one the same day is refused. */
    private Reply sign(Request req) {
        String me = req.user().id;
        long now = store.now();
        LocalDate today = day(now);
        LocalDate last = lastSign.get(me);
        if (today.equals(last)) {
            return Reply.fail("今日已签到");
        }
        int d = last != null && last.plusDays(1).equals(today) ? runDay.get(me) % SIGN_RULE.length + 1 : 1;
        lastSign.put(me, today);
        runDay.put(me, d);
        PointsRecord r = new PointsRecord();
        r.amount = SIGN_RULE[d - 1];
        r.createdAt = now;
        r.description = "签到第" + d + "天";
        points.computeIfAbsent(me, k -> new ArrayList<>()).add(r);
        return Reply.ok("签到成功，积分+" + r.amount, Json.obj("days", d, "points", r.amount));
    }

    /** qrySginIntegralRule: the points of each day of a seven-day run. */
    private Reply signRule(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < SIGN_RULE.length; i++) {
            rows.add(Json.obj("days", i + 1, "points", SIGN_RULE[i]));
        }
        return Reply.ok(Json.obj("pageInfo", Json.obj("lsList", Json.list(rows, o -> o))));
    }

    /** qryUserPointsDto: the account's points changes, newest first, 20 a page (created_at in seconds). */
    private Reply pointsRecord(Request req) {
        List<PointsRecord> rows = new ArrayList<>(points.getOrDefault(req.user().id, new ArrayList<>()));
        rows.sort(Comparator.comparingLong((PointsRecord r) -> r.createdAt).reversed());
        JsonObject page = Views.page(rows, req, 20, r -> Json.obj(
                "amount", r.amount,
                "created_at", r.createdAt / 1000,
                "description", r.description));
        page.add("detailDtos", page.remove("lsList"));
        return Reply.ok(page);
    }

    /** qryUserPointsNow: the sum of the account's points. */
    private Reply pointsNow(Request req) {
        int sum = 0;
        for (PointsRecord r : points.getOrDefault(req.user().id, new ArrayList<>())) {
            sum += r.amount;
        }
        return Reply.ok(Json.obj("point", sum));
    }

    /** qryMyJoinEvent: the events the account entered a video or a VR item in, 10 a page. */
    private Reply myEvents(Request req) {
        String me = req.user().id;
        Set<String> joined = new LinkedHashSet<>();
        for (Store.Video v : store.videos) {
            if (v.userId.equals(me) && !v.eventId.isEmpty()) {
                joined.add(v.eventId);
            }
        }
        for (Store.VrItem v : store.vrItems) {
            if (v.userId.equals(me) && !v.eventId.isEmpty()) {
                joined.add(v.eventId);
            }
        }
        List<Store.Event> rows = new ArrayList<>();
        for (Store.Event e : store.events) {
            if (joined.contains(e.id)) {
                rows.add(e);
            }
        }
        long now = store.now();
        return Reply.ok(Views.page(rows, req, 10, e -> Json.obj(
                "eventId", e.id,
                "eventName", e.name,
                "coverPic", backend.url(e.coverPic),
                "eventType", e.type,
                "endTime", Store.time(e.endTime),
                "isExpired", e.endTime < now ? 1 : 0)));
    }

    /** delVRInfo: deletes one of the account's VR items ("id"). */
    private Reply deleteVr(Request req) {
        Store.VrItem v = store.vrItem(req.str("id"));
        if (v == null) {
            return Reply.fail("VR不存在");
        }
        if (!v.userId.equals(req.user().id)) {
            return Reply.fail("只能删除自己发布的VR");
        }
        store.vrItems.remove(v);
        return Reply.ok("删除成功", null);
    }

    /** qryVRReserve: the reservations left on one of the account's VR items ("vrId"), newest first, 20 a page. */
    private Reply reservations(Request req) {
        Store.VrItem v = store.vrItem(req.str("vrId"));
        if (v == null) {
            return Reply.fail("VR不存在");
        }
        if (!v.userId.equals(req.user().id)) {
            return Reply.fail("只能查看自己发布的VR的预约");
        }
        List<Store.Reservation> rows = new ArrayList<>();
        for (Store.Reservation r : store.reservations) {
            if (r.vrId.equals(v.id)) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparingLong((Store.Reservation r) -> r.createdAt).reversed());
        return Reply.ok(Views.page(rows, req, 20, r -> {
            Store.Account a = store.account(r.userId);
            return Json.obj(
                    "reserveName", r.name,
                    "telPhone", r.phone,
                    "path", v.title,
                    "avatar", a == null ? "" : backend.url(a.avatar));
        }));
    }
}

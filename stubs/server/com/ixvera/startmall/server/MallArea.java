// Stand-in for the app's backend (api/NetUrlUtils) and the shop host its mall pages come from: goods search, hot picks, pushed goods, browsing history, and the mall pages as plain HTML.
package com.ixvera.startmall.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.startmall.api.NetUrlUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The goods of the store as the mall screens read them. Favourites and browsing records are the ones
 * ADD_SHOP and ADD_SHOP_BROWSE keep (Store.goodsFavs, Store.goodsBrowsed). The shop's pages (storefront,
 * a page per product, orders, refunds, coupons) are served at the paths of the shop URLs the app loads,
 * built from the products held at start.
 */
class MallArea implements Area {
    /** Path of the storefront the mall tab loads. */
    static final String STOREFRONT = "/v2/showcase/homepage";
    static final String ORDERS = "/wsctrade/order/list";
    static final String REFUNDS = "/wsctrade/refund/list";
    static final String COUPONS = "/wscump/coupon/collection";
    /** The label of the one group of the browsing history. */
    static final String BROWSED_LABEL = "最近浏览";

    private StandInBackend backend;
    private Store store;

    @Override
    public void register(StandInBackend backend) {
        this.backend = backend;
        this.store = backend.store();
        backend.serve(NetUrlUtils.SHOP, this::search);
        backend.serve(NetUrlUtils.HOT_SELECT, this::hotPicks);
        backend.serve(NetUrlUtils.QUERY_SHOP, this::byIds);
        backend.serveUser(NetUrlUtils.SHOP_BROWSE, this::browsed);
        putPages();
    }

    private Set<Integer> favs(Store.Account me) {
        return me == null ? new LinkedHashSet<>() : store.goodsFavs.getOrDefault(me.id, new LinkedHashSet<>());
    }

    /** A product as the goods lists read it (ShopListBean, BrowseBean.GoodsListBean): prices in yuan. */
    private JsonObject item(Store.Product p, Set<Integer> favs) {
        BigDecimal yuan = new BigDecimal(Views.yuan(p.price));
        return Json.obj(
                "id", p.id,
                "title", p.title,
                "sub_title", p.subTitle,
                "image_url", backend.url(p.imageUrl),
                "price", yuan,
                "activity_price", yuan,
                "goodsURL", p.goodsUrl,
                "total_stock", p.totalStock,
                "total_sold_num", p.totalSold,
                "sold_status", p.totalStock > 0 ? 1 : 2,
                "isLiveNow", 0,
                "isFav", favs.contains(p.id) ? 1 : 0);
    }

    /**
     * qryGoodsOnSale: the goods whose title holds "name" (all when it is empty), best sellers first, 10
     * a page, as {items: [{item_id, title, image, price (yuan), detail_url, isFav}]}.
     */
    private Reply search(Request req) {
        String words = req.str("name").trim();
        List<Store.Product> rows = new ArrayList<>();
        for (Store.Product p : store.products) {
            if (words.isEmpty() || (p.title != null && p.title.contains(words))) {
                rows.add(p);
            }
        }
        rows.sort(Comparator.comparingInt((Store.Product p) -> p.totalSold).reversed());
        int size = req.pageSize(10);
        int from = Math.min(rows.size(), (req.page() - 1) * size);
        int to = Math.min(rows.size(), from + size);
        Set<Integer> favs = favs(req.user());
        return Reply.ok(Json.obj("items", Json.list(rows.subList(from, to), p -> Json.obj(
                "item_id", p.id,
                "title", p.title,
                "image", backend.url(p.imageUrl),
                "price", new BigDecimal(Views.yuan(p.price)),
                "detail_url", p.goodsUrl,
                "isFav", favs.contains(p.id) ? 1 : 0))));
    }

    /** qryHotSelect: the titles of the best-selling goods, at most ten, as the hot search words. */
    private Reply hotPicks(Request req) {
        List<Store.Product> rows = new ArrayList<>(store.products);
        rows.sort(Comparator.comparingInt((Store.Product p) -> p.totalSold).reversed());
        List<String> words = new ArrayList<>();
        for (int i = 0; i < rows.size() && i < 10; i++) {
            words.add(rows.get(i).title);
        }
        return Reply.ok(words);
    }

    /** qryGoodsByIdsWeb: the goods named in "goodIds" (a JSON array), in that order, as a plain list. */
    private Reply byIds(Request req) {
        String text = req.str("goodIds");
        if (text.isEmpty()) {
            return Reply.fail("请选择商品");
        }
        JsonElement ids;
        try {
            ids = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return Reply.fail("商品参数有误");
        }
        if (!ids.isJsonArray()) {
            return Reply.fail("商品参数有误");
        }
        List<Store.Product> rows = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            Store.Product p = store.product(id.getAsInt());
            if (p != null) {
                rows.add(p);
            }
        }
        Set<Integer> favs = favs(req.user());
        return Reply.ok(Json.list(rows, p -> item(p, favs)));
    }

    /**
     * qryGoodsRecords: the goods the viewer opened, latest first, 20 a page, as one group
     * [{time, goodsList}] (an empty list when there is none on that page).
     */
    private Reply browsed(Request req) {
        List<Integer> seen = new ArrayList<>(store.goodsBrowsed.getOrDefault(req.user().id, new ArrayList<>()));
        Collections.reverse(seen);
        List<Store.Product> rows = new ArrayList<>();
        for (Integer id : seen) {
            Store.Product p = store.product(id);
            if (p != null) {
                rows.add(p);
            }
        }
        int size = req.pageSize(20);
        int from = Math.min(rows.size(), (req.page() - 1) * size);
        int to = Math.min(rows.size(), from + size);
        List<JsonObject> groups = new ArrayList<>();
        if (from < to) {
            Set<Integer> favs = favs(req.user());
            groups.add(Json.obj("time", BROWSED_LABEL, "goodsList", Json.list(rows.subList(from, to), p -> item(p, favs))));
        }
        return Reply.ok(groups);
    }

    // ---- the shop's pages ----

    private void putPages() {
        StringBuilder list = new StringBuilder();
        for (Store.Product p : store.products) {
            list.append("<li><a href=\"").append(esc(p.goodsUrl)).append("\">").append(esc(p.title))
                    .append("</a> ￥").append(Views.yuan(p.price)).append("</li>");
            store.pages.put(StandInBackend.path(p.goodsUrl), page(p.title,
                    "<h1>" + esc(p.title) + "</h1><p>" + esc(p.subTitle) + "</p><p>￥" + Views.yuan(p.price) + "</p>"
                            + "<p>库存 " + p.totalStock + " · 已售 " + p.totalSold + "</p>"
                            + "<button onclick=\"" + AUTH + "\">立即购买</button>"));
        }
        store.pages.put(STOREFRONT, page("商城",
                "<h1>商城</h1><ul>" + list + "</ul><button onclick=\"" + AUTH + "\">登录</button>"));
        store.pages.put(ORDERS, page("我的订单",
                "<h1>我的订单</h1><p><a href=\"?type=all\">全部</a> <a href=\"?type=topay\">待付款</a> "
                        + "<a href=\"?type=tosend\">待发货</a> <a href=\"?type=send\">已发货</a> "
                        + "<a href=\"?type=toevaluate\">待评价</a></p><p>暂无订单</p>"));
        store.pages.put(REFUNDS, page("退款/售后", "<h1>退款/售后</h1><p>暂无退款记录</p>"));
        store.pages.put(COUPONS, page("我的优惠券", "<h1>我的优惠券</h1><p>暂无优惠券</p>"));
    }

    /** What a shop page runs when it needs the shopper signed in (the shop browser's bridge). */
    private static final String AUTH = "window.YouzanBrowser &amp;&amp; YouzanBrowser.auth(true)";

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
    }

    private static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

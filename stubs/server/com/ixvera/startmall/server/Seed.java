// Stand-in for the app's backend (api/NetUrlUtils): loads stubs/server/seed.json into the store at start.
package com.ixvera.startmall.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The seed gives the lists a few items at start. Times in it are relative to the start
 * ("minutesAgo", "startDays"/"endDays" from today). A media path under /files/seed/ gets a small
 * solid picture (.png/.jpg) or an empty file (anything else), so that it can be fetched.
 */
final class Seed {
    private static final long MINUTE = 60_000L;
    private static final long DAY = 24 * 60 * MINUTE;

    private Seed() {
    }

    /** stubs/server/seed.json under the working directory, else the class-path resource /seed.json. */
    static JsonObject read() throws IOException {
        File f = StandInBackend.seedFile();
        if (f.isFile()) {
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        try (InputStream in = Seed.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed not found: " + f.getAbsolutePath());
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static void load(Store store, JsonObject seed) throws IOException {
        long now = store.now();
        for (JsonObject o : objects(seed, "users")) {
            Store.Account a = new Store.Account();
            a.id = Json.str(o, "id", null);
            a.phone = Json.str(o, "phone", null);
            a.name = Json.str(o, "name", "");
            a.avatar = media(store, Json.str(o, "avatar", ""));
            a.sign = Json.str(o, "sign", "");
            a.bgImg = media(store, Json.str(o, "bgImg", ""));
            a.roleName = Json.str(o, "roleName", a.roleName);
            a.sex = Json.integer(o, "sex", 0);
            a.saleMan = Json.bool(o, "saleMan", false);
            a.createdAt = now - Json.integer(o, "minutesAgo", 0) * MINUTE;
            store.accounts.put(a.id, a);
        }
        for (JsonObject o : objects(seed, "follows")) {
            store.follows.computeIfAbsent(Json.str(o, "from", ""), k -> new LinkedHashSet<>())
                    .add(Json.str(o, "to", ""));
        }
        for (JsonObject o : objects(seed, "categories")) {
            Store.Category c = new Store.Category();
            c.id = Json.integer(o, "id", 0);
            c.name = Json.str(o, "name", "");
            store.categories.add(c);
        }
        for (JsonObject o : objects(seed, "themes")) {
            Store.Theme t = new Store.Theme();
            t.id = Json.str(o, "id", store.nextId());
            t.name = Json.str(o, "name", "");
            t.remark = media(store, Json.str(o, "remark", ""));
            t.inUse = Json.bool(o, "inUse", false);
            store.themes.add(t);
        }
        for (JsonObject o : objects(seed, "products")) {
            Store.Product p = new Store.Product();
            p.id = Json.integer(o, "id", 0);
            p.title = Json.str(o, "title", "");
            p.subTitle = Json.str(o, "subTitle", "");
            p.price = Json.integer(o, "price", 0);
            p.imageUrl = media(store, Json.str(o, "imageUrl", ""));
            p.goodsUrl = Json.str(o, "goodsUrl", "");
            p.totalStock = Json.integer(o, "totalStock", 0);
            p.totalSold = Json.integer(o, "totalSold", 0);
            store.products.add(p);
        }
        for (JsonObject o : objects(seed, "events")) {
            Store.Event e = new Store.Event();
            e.id = Json.str(o, "id", store.nextId());
            e.name = Json.str(o, "name", "");
            e.type = Json.integer(o, "type", 0);
            e.coverPic = media(store, Json.str(o, "coverPic", ""));
            e.content = Json.str(o, "content", "");
            e.startTime = now + Json.integer(o, "startDays", 0) * DAY;
            e.endTime = now + Json.integer(o, "endDays", 0) * DAY;
            store.events.add(e);
        }
        for (JsonObject o : objects(seed, "music")) {
            Store.Music m = new Store.Music();
            m.id = Json.str(o, "id", store.nextId());
            m.name = Json.str(o, "name", "");
            m.singer = Json.str(o, "singer", "");
            m.picUrl = media(store, Json.str(o, "picUrl", ""));
            m.musicUrl = media(store, Json.str(o, "musicUrl", ""));
            m.duration = Json.integer(o, "duration", 0);
            store.music.add(m);
        }
        for (JsonObject o : objects(seed, "videos")) {
            Store.Video v = new Store.Video();
            v.id = Json.str(o, "id", store.nextId());
            v.userId = Json.str(o, "userId", "");
            v.name = Json.str(o, "name", "");
            v.classId = Json.integer(o, "classId", 0);
            v.coverUrl = media(store, Json.str(o, "coverUrl", ""));
            v.mediaUrl = media(store, Json.str(o, "mediaUrl", ""));
            v.eventId = Json.str(o, "eventId", "");
            v.goodsIds.addAll(ints(o, "goodsIds"));
            v.watchCount = Json.integer(o, "watchCount", 0);
            v.createdAt = now - Json.integer(o, "minutesAgo", 0) * MINUTE;
            store.videos.add(v);
        }
        for (JsonObject o : objects(seed, "lives")) {
            Store.Live l = new Store.Live();
            l.id = Json.str(o, "id", store.nextId());
            l.userId = Json.str(o, "userId", "");
            l.name = Json.str(o, "name", "");
            l.detail = Json.str(o, "detail", "");
            l.classId = Json.integer(o, "classId", 0);
            l.coverPic = media(store, Json.str(o, "coverPic", ""));
            l.flvUrl = media(store, Json.str(o, "flvUrl", ""));
            l.rtmpUrl = media(store, Json.str(o, "rtmpUrl", ""));
            l.hlsUrl = media(store, Json.str(o, "hlsUrl", ""));
            l.replayUrl = media(store, Json.str(o, "replayUrl", ""));
            l.live = Json.bool(o, "live", false);
            l.goodsIds.addAll(ints(o, "goodsIds"));
            l.watchCount = Json.integer(o, "watchCount", 0);
            l.likeCount = Json.integer(o, "likeCount", 0);
            l.startTime = now - Json.integer(o, "minutesAgo", 0) * MINUTE;
            l.createdAt = l.startTime;
            store.lives.add(l);
        }
        for (JsonObject o : objects(seed, "posts")) {
            Store.Post p = new Store.Post();
            p.id = Json.str(o, "id", store.nextId());
            p.userId = Json.str(o, "userId", "");
            p.content = Json.str(o, "content", "");
            for (String pic : strings(o, "pics")) {
                p.pics.add(media(store, pic));
            }
            p.mediaUrl = media(store, Json.str(o, "mediaUrl", ""));
            p.coverUrl = media(store, Json.str(o, "coverUrl", ""));
            p.watchCount = Json.integer(o, "watchCount", 0);
            p.createdAt = now - Json.integer(o, "minutesAgo", 0) * MINUTE;
            store.posts.add(p);
        }
        for (JsonObject o : objects(seed, "vrItems")) {
            Store.VrItem v = new Store.VrItem();
            v.id = Json.str(o, "id", store.nextId());
            v.userId = Json.str(o, "userId", "");
            v.title = Json.str(o, "title", "");
            v.coverPic = media(store, Json.str(o, "coverPic", ""));
            v.link = Json.str(o, "link", "");
            v.eventId = Json.str(o, "eventId", "");
            v.watchCount = Json.integer(o, "watchCount", 0);
            v.createdAt = now - Json.integer(o, "minutesAgo", 0) * MINUTE;
            store.vrItems.add(v);
        }
        JsonElement pages = seed.get("pages");
        if (pages != null && pages.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : pages.getAsJsonObject().entrySet()) {
                store.pages.put(e.getKey(), e.getValue().getAsString());
            }
        }
    }

    /** Registers a file for a /files/seed/ path (once) and returns the path. */
    private static String media(Store store, String path) throws IOException {
        if (path == null || !path.startsWith("/files/seed/") || store.files.containsKey(path)) {
            return path;
        }
        Store.StoredFile f = new Store.StoredFile();
        f.path = path;
        f.fileName = path.substring(path.lastIndexOf('/') + 1);
        f.contentType = StandInBackend.guessType(path);
        f.bytes = path.endsWith(".png") || path.endsWith(".jpg") ? picture(path) : new byte[0];
        store.files.put(path, f);
        return path;
    }

    /** A 64x64 picture of one colour (chosen from the path). */
    private static byte[] picture(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, c.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, path.endsWith(".png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    private static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = seed.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                out.add(item.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                out.add(item.getAsString());
            }
        }
        return out;
    }

    private static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                out.add(item.getAsInt());
            }
        }
        return out;
    }
}

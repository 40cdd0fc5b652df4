// Stand-in for the app's backend (api/NetUrlUtils): the in-memory state, built from seed.json and from what the app sends.
package com.ixvera.startmall.server;

import com.hyphenate.chat.EMChatService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the stand-in backend holds. Areas read and change it while they answer a request;
 * tests read it through {@link StandInBackend#store()} (the backend answers one request at a time,
 * holding this object's lock, so a test that also synchronizes on it sees a settled state; the
 * public accessors below do).
 */
public class Store {

    /** An account, created on the first sign-in of a phone number (or seeded as an author). */
    public static class Account {
        public String id;
        public String phone;
        /** Null until the account sets one (registration or forgotten-password flow); password login needs it. */
        public String password;
        public String name;
        /** Image path or URL. */
        public String avatar = "";
        /** Signature line. */
        public String sign = "";
        public String bgImg = "";
        public String roleName = "普通用户";
        public int sex;
        public String birthday = "";
        public String wxOpenId;
        public String qqOpenId;
        public String jPushId;
        /** Salesman: sees "my VR". */
        public boolean saleMan;
        /** False when the account may not upload videos. */
        public boolean mayUpload = true;
        public long createdAt;
    }

    /** A video category (the video home's tabs). */
    public static class Category {
        public int id;
        public String name;
    }

    /** An app theme; the one in use gives the home's top picture. */
    public static class Theme {
        public String id;
        public String name;
        /** Image path or URL. */
        public String remark;
        public boolean inUse;
    }

    public static class Product {
        public int id;
        public String title;
        public String subTitle = "";
        /** In fen. */
        public int price;
        public String imageUrl;
        public String goodsUrl;
        public int totalStock;
        public int totalSold;
    }

    public static class Video {
        public String id;
        public String userId;
        public String name;
        public int classId;
        public String coverUrl;
        public String mediaUrl;
        public String eventId = "";
        public String musicId = "";
        public List<Integer> goodsIds = new ArrayList<>();
        public Set<String> likes = new LinkedHashSet<>();
        public Set<String> favs = new LinkedHashSet<>();
        public int watchCount;
        public int shareCount;
        public boolean top;
        public long createdAt;
    }

    public static class VideoReply {
        public String id;
        public String videoId;
        public String userId;
        public String content;
        /** "" for a first-level reply, else the id of the first-level reply it belongs to. */
        public String parentId = "";
        /** The user answered ("" for none). */
        public String replyUserId = "";
        public Set<String> likes = new LinkedHashSet<>();
        public long createdAt;
    }

    /** A live room; live now while {@code live} is true, else a past broadcast (with a replay when replayUrl is set). */
    public static class Live {
        public String id;
        public String userId;
        public String name;
        public String detail = "";
        public int classId;
        public String coverPic;
        public String flvUrl;
        public String rtmpUrl;
        public String hlsUrl;
        public String replayUrl = "";
        public boolean live;
        public List<Integer> goodsIds = new ArrayList<>();
        public Set<String> likes = new LinkedHashSet<>();
        public Set<String> viewers = new LinkedHashSet<>();
        public int likeCount;
        public int watchCount;
        public long startTime;
        public long createdAt;
    }

    /** A post ("dynamic"): text with pictures or one video. */
    public static class Post {
        public String id;
        public String userId;
        public String content;
        /** Image paths or URLs. */
        public List<String> pics = new ArrayList<>();
        public String mediaUrl = "";
        public String coverUrl = "";
        /** Id of the post this one shares ("" for an own post). */
        public String sharedFrom = "";
        public Set<String> likes = new LinkedHashSet<>();
        public Set<String> favs = new LinkedHashSet<>();
        /** Users who shared it. */
        public Set<String> shares = new LinkedHashSet<>();
        public int watchCount;
        public long createdAt;
    }

    /** A comment on a post, or an answer to one. */
    public static class PostReply {
        public String id;
        public String postId;
        public String userId;
        public String content;
        /** The user answered ("" for a comment on the post itself). */
        public String repUserId = "";
        /** The comment answered ("" for none). */
        public String parentId = "";
        public int isPrivate;
        public Set<String> likes = new LinkedHashSet<>();
        /** Seen by the post's author (the "N new comments" count leaves it out). */
        public boolean read;
        public long createdAt;
    }

    public static class VrItem {
        public String id;
        public String userId;
        public String title;
        public String coverPic;
        public String link;
        public String eventId = "";
        public Set<String> likes = new LinkedHashSet<>();
        public int watchCount;
        public long createdAt;
    }

    public static class VrReply {
        public String id;
        public String vrId;
        public String userId;
        public String content;
        public String repUserId = "";
        public String parentId = "";
        public int isPrivate;
        public Set<String> likes = new LinkedHashSet<>();
        public long createdAt;
    }

    /** A phone number left on a VR item to book a visit. */
    public static class Reservation {
        public String id;
        public String vrId;
        public String userId;
        public String name;
        public String phone;
        public long createdAt;
    }

    public static class Event {
        public String id;
        public String name;
        /** 0 pictures/VR, 1 video. */
        public int type;
        public String coverPic;
        public String content = "";
        public long startTime;
        public long endTime;
    }

    public static class Music {
        public String id;
        public String name;
        public String singer = "";
        public String picUrl;
        public String musicUrl;
        /** Seconds. */
        public int duration;
        public Set<String> favs = new LinkedHashSet<>();
    }

    public static class Report {
        public String id;
        public String userId;
        /** What is reported: a video, a post, a user… as the app names it. */
        public String targetType;
        public String targetId;
        public String reason;
        public String content = "";
        public List<String> pics = new ArrayList<>();
        public long createdAt;
    }

    public static class Feedback {
        public String id;
        public String userId;
        public String content;
        public String contact = "";
        public long createdAt;
    }

    /** A file the app uploaded (or the seed named), served by GET at its path. */
    public static class StoredFile {
        public String path;
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    // ---- tables ----
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Last SMS code issued per phone number by the code endpoints. */
    public final Map<String, String> codes = new LinkedHashMap<>();
    /** token -> account id. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Theme> themes = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    public final List<Video> videos = new ArrayList<>();
    public final List<VideoReply> videoReplies = new ArrayList<>();
    public final List<Live> lives = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<PostReply> postReplies = new ArrayList<>();
    public final List<VrItem> vrItems = new ArrayList<>();
    public final List<VrReply> vrReplies = new ArrayList<>();
    public final List<Reservation> reservations = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    public final List<Music> music = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    /** follower id -> ids of the users followed. */
    public final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** user id -> ids of the users blocked. */
    public final Map<String, Set<String>> blacklist = new LinkedHashMap<>();
    /** user id -> ids of the goods the user favourited (ADD_SHOP toggles). */
    public final Map<String, Set<Integer>> goodsFavs = new LinkedHashMap<>();
    /** user id -> ids of the goods the user opened, latest last (ADD_SHOP_BROWSE). */
    public final Map<String, List<Integer>> goodsBrowsed = new LinkedHashMap<>();
    /** new user id -> id of the user who brought them (BINDING_SALES; the first binding stays). */
    public final Map<String, String> inviters = new LinkedHashMap<>();
    /** path -> file. */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** Video-upload service: videoId -> path of the uploaded file (not yet a published video). */
    public final Map<String, String> uploadedVideos = new LinkedHashMap<>();
    /** Video-upload service: videoId -> path of the cover sent with the video (part "cover"). */
    public final Map<String, String> uploadedCovers = new LinkedHashMap<>();
    /** Video-upload service: videoId -> the name sent with the video (part "fileName"). */
    public final Map<String, String> uploadedNames = new LinkedHashMap<>();
    /** Static pages (agreements, rules): name -> text. */
    public final Map<String, String> pages = new LinkedHashMap<>();

    private long sequence = 100000;
    private long lastNow;

    // ---- ids and time ----

    /** A new id for any row but an account. */
    public synchronized String nextId() {
        sequence++;
        return String.valueOf(sequence);
    }

    /** Now, in ms; strictly increasing so that "newest first" is well defined. */
    public synchronized long now() {
        long t = System.currentTimeMillis();
        if (t <= lastNow) {
            t = lastNow + 1;
        }
        lastNow = t;
        return t;
    }

    /** "yyyy-MM-dd HH:mm:ss", as the app shows times. */
    public static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ms));
    }

    // ---- accounts and sessions ----

    public synchronized Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone != null && phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account account(String id) {
        return id == null ? null : accounts.get(id);
    }

    /** The password the backend gives every chat account (the one the app signs in to the chat with). */
    static final String CHAT_PASSWORD = "IM_PASSWORD_PLACEHOLDER";

    /**
     * A new account for the phone; its name is made from the phone number. Its chat account (the user id without
     * dashes) is registered on the chat service, as the real backend does.
     */
    public synchronized Account createAccount(String phone) {
        Account a = new Account();
        a.id = UUID.randomUUID().toString();
        a.phone = phone;
        a.name = phone.length() >= 4 ? "用户" + phone.substring(phone.length() - 4) : "用户" + phone;
        a.createdAt = now();
        accounts.put(a.id, a);
        EMChatService.registerUser(a.id.replace("-", ""), CHAT_PASSWORD);
        return a;
    }

    /** Issues a new token for the account. */
    public synchronized String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        return token;
    }

    /** The account of a token, or null for an unknown or expired token. */
    public synchronized Account accountByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return account(tokens.get(token));
    }

    /** Expires a token (as the backend does when a session ends); the app then gets -201 with it. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    /** Issues a 6-digit SMS code for the phone and keeps it as the phone's current code. */
    public synchronized String issueCode(String phone) {
        String code = String.format(Locale.ROOT, "%06d", (int) (Math.random() * 1000000));
        codes.put(phone, code);
        return code;
    }

    /** The code last sent to the phone (what the user would read in the SMS), or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** True when {@code code} is the phone's current code; a matching code is used up. */
    public synchronized boolean useCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    // ---- follows ----

    public synchronized boolean follows(String followerId, String userId) {
        if (followerId == null) {
            return false;
        }
        Set<String> s = follows.get(followerId);
        return s != null && s.contains(userId);
    }

    public synchronized Set<String> followed(String followerId) {
        Set<String> s = follows.get(followerId);
        return s == null ? new LinkedHashSet<>() : new LinkedHashSet<>(s);
    }

    /** Follows when not following, else unfollows; true when now following. */
    public synchronized boolean toggleFollow(String followerId, String userId) {
        Set<String> s = follows.computeIfAbsent(followerId, k -> new LinkedHashSet<>());
        if (s.remove(userId)) {
            return false;
        }
        s.add(userId);
        return true;
    }

    // ---- look-ups ----

    public synchronized Video video(String id) {
        for (Video v : videos) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    public synchronized Live live(String id) {
        for (Live l : lives) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        return null;
    }

    public synchronized Post post(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    public synchronized VrItem vrItem(String id) {
        for (VrItem v : vrItems) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    public synchronized Category category(int id) {
        for (Category c : categories) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public synchronized Product product(int id) {
        for (Product p : products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public synchronized Event event(String id) {
        for (Event e : events) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        return null;
    }

    /** The theme in use, else the first one, else null. */
    public synchronized Theme themeInUse() {
        for (Theme t : themes) {
            if (t.inUse) {
                return t;
            }
        }
        return themes.isEmpty() ? null : themes.get(0);
    }

    /** Events running now. */
    public synchronized List<Event> runningEvents() {
        long t = now();
        List<Event> out = new ArrayList<>();
        for (Event e : events) {
            if (e.startTime <= t && t <= e.endTime) {
                out.add(e);
            }
        }
        return out;
    }

    /** Keeps a file under /files/ and returns its path. */
    public synchronized String putFile(String fileName, String contentType, byte[] bytes) {
        String safe = fileName == null ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        if (safe.isEmpty()) {
            safe = "file";
        }
        StoredFile f = new StoredFile();
        f.path = "/files/" + nextId() + "-" + safe;
        f.fileName = fileName;
        f.contentType = contentType;
        f.bytes = bytes;
        files.put(f.path, f);
        return f.path;
    }

    public synchronized StoredFile file(String path) {
        return files.get(path);
    }
}

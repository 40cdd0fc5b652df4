// Stand-in for the app's own backend (the BASEURL server of api/NetUrlUtils): an in-process HTTP server on 127.0.0.1.
package com.ixvera.startmall.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;

/**
 * The stand-in backend. A test starts it with {@code StandInBackend backend = StandInBackend.start();}
 * (which also points the app at it through the system property {@value #BASE_URL_PROPERTY}), reads
 * what it holds through {@link #store()}, and ends with {@code backend.stop()}.
 *
 * <p>Every answer is the envelope {"code":200,"msg":"…","data":…}; an endpoint registered with
 * {@link #serveUser} answers -201 to a missing, unknown or expired "ticket" header. Files kept in
 * the store (uploads, seed pictures) and static pages are served by GET at their paths. Each request
 * has a thread of its own; the areas answer one at a time, holding the store's lock.
 */
public class StandInBackend {
    /** The setting the app's http layer reads for its base URL. */
    public static final String BASE_URL_PROPERTY = "startmall.base_url";

    /** The areas whose endpoints this backend serves; a new area is added here. */
    static List<Area> areas() {
        return Arrays.asList(
                new FilesArea(),
                new LiveArea(),
                new LoginArea(),
                new VideoArea(),
                new VideoPlayArea(),
                new MallArea(),
                new SearchArea(),
                new ForumArea(),
                new PostsArea(),
                new VrArea(),
                new EventsArea(),
                new MineArea(),
                new ChatArea(),
                new MineMoreArea(),
                new SocialArea(),
                new SettingArea());
    }

    private static class Route {
        final Handler handler;
        final boolean needsUser;

        Route(Handler handler, boolean needsUser) {
            this.handler = handler;
            this.needsUser = needsUser;
        }
    }

    private final Store store;
    private final Views views;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** The areas registered by listen(), told to stop by stop(). */
    private final List<Area> registered = new java.util.ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    private StandInBackend(Store store) {
        this.store = store;
        this.views = new Views(this);
    }

    /** Starts a backend holding the seed (stubs/server/seed.json) on a free loopback port and points the app at it. */
    public static StandInBackend start() throws IOException {
        Store store = new Store();
        Seed.load(store, Seed.read());
        StandInBackend backend = new StandInBackend(store);
        backend.listen();
        return backend;
    }

    private void listen() throws IOException {
        for (Area area : areas()) {
            area.register(this);
            registered.add(area);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty(BASE_URL_PROPERTY, baseUrl);
    }

    /** Stops the server; the base-URL setting is cleared if it still points here. */
    public void stop() {
        for (Area area : registered) {
            area.stop();
        }
        registered.clear();
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        if (baseUrl != null && baseUrl.equals(System.getProperty(BASE_URL_PROPERTY))) {
            System.clearProperty(BASE_URL_PROPERTY);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;". */
    public String baseUrl() {
        return baseUrl;
    }

    /** What the backend holds now. */
    public Store store() {
        return store;
    }

    /** The JSON shapes of stored rows, for the areas. */
    public Views views() {
        return views;
    }

    /** Serves {@code url} (a NetUrlUtils constant or a path) to anyone, signed in or not. */
    public void serve(String url, Handler handler) {
        routes.put(path(url), new Route(handler, false));
    }

    /** Serves {@code url} to a signed-in account only; others get -201. */
    public void serveUser(String url, Handler handler) {
        routes.put(path(url), new Route(handler, true));
    }

    /** Puts a wrapper around the handler of {@code url} (a test holds an answer back with it); who may call it stays. */
    public void wrap(String url, UnaryOperator<Handler> wrapper) {
        Route route = routes.get(path(url));
        routes.put(path(url), new Route(wrapper.apply(route.handler), route.needsUser));
    }

    /** The absolute URL of a stored path ("/files/…"); a URL that is already absolute stays as it is. */
    public String url(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl + (path.startsWith("/") ? path : "/" + path);
    }

    /** The path of a URL ("http://host/api/x" -> "/api/x"); a path stays as it is. */
    static String path(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return URI.create(url).getRawPath();
        }
        return url;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Route route = routes.get(path);
            if (route != null) {
                answer(ex, route);
            } else if (!serveFile(ex, path)) {
                System.err.println("stand-in backend: no endpoint for " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "application/json; charset=utf-8",
                        Reply.fail(404, "接口不存在").toJson().toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Route route) throws IOException {
        byte[] body = Request.readAll(ex.getRequestBody());
        Request req = new Request(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("ticket"),
                ex.getRequestHeaders().getFirst("Content-Type"), body);
        Reply reply;
        synchronized (store) {
            req.setUser(store.accountByToken(req.ticket()));
            if (route.needsUser && req.user() == null) {
                reply = Reply.needLogin();
            } else {
                try {
                    reply = route.handler.handle(req);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Reply.fail(String.valueOf(e.getMessage()));
                }
            }
        }
        send(ex, 200, "application/json; charset=utf-8",
                reply.toJson().toString().getBytes(StandardCharsets.UTF_8));
    }

    private boolean serveFile(HttpExchange ex, String path) throws IOException {
        if (!"GET".equals(ex.getRequestMethod()) && !"HEAD".equals(ex.getRequestMethod())) {
            return false;
        }
        Store.StoredFile file;
        String page;
        synchronized (store) {
            file = store.file(path);
            page = store.pages.get(path);
        }
        if (file != null) {
            String type = file.contentType == null || file.contentType.isEmpty()
                    ? guessType(file.path) : file.contentType;
            send(ex, 200, type, file.bytes);
            return true;
        }
        if (page != null) {
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return true;
        }
        return false;
    }

    static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (n.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        if (n.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** The seed file: stubs/server/seed.json under the working directory (the project root). */
    static File seedFile() {
        return new File(System.getProperty("user.dir"), "stubs/server/seed.json");
    }
}

/*
 * Stand-in for the app's shop backend (the mobapi/v2.22 API that AigApiInterface names) and for the
 * other servers the app calls: the account SDK's OpenID sign-in server, the wallet SDK's server, the
 * recommendations service and the web pages the app opens. A small HTTP server on 127.0.0.1 built on
 * the JDK's com.sun.net.httpserver and Gson; it works on in-memory state loaded from
 * stubs/shop-data.json (ShopState). This file holds the start, the router, the request and reply
 * types and the JSON envelope that BaseResponse reads.
 */
package stubs.shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The local shop server. Start it with {@link #start(int)} (or main: port from the first argument,
 * else the system property shopserver.port, else 8080) and stop it with {@link #stop()}.
 */
public final class ShopServer {

    /** The REST base path the app puts in front of every AigApiInterface path. */
    public static final String API = "/mobapi/v2.22/";
    static final String SESSION_COOKIE = "PHPSESSID";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final ShopState state;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private HttpServer server;

    public ShopServer(ShopState state) {
        this.state = state;
        CatalogApi.register(this);
        CartApi.register(this);
        CheckoutApi.register(this);
        CustomerApi.register(this);
        ServicesApi.register(this);
    }

    /** Loads stubs/shop-data.json (or the file named by -Dshopserver.data) and listens on [port]. */
    public static ShopServer start(int port) throws IOException {
        ShopServer shopServer = new ShopServer(ShopState.load(dataFile()));
        shopServer.listen(port);
        return shopServer;
    }

    /** Binds 127.0.0.1:[port] (0 picks a free port) and starts answering. */
    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "shop-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** The port the server listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app is pointed at (global_server_host / rest_host). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shopserver.port", 8080);
        ShopServer shopServer = start(port);
        System.out.println("Shop server listening on " + shopServer.baseUrl() + API);
    }

    static Path dataFile() {
        String configured = System.getProperty("shopserver.data");
        if (configured != null) return Paths.get(configured);
        Path path = Paths.get("stubs", "shop-data.json");
        return Files.exists(path) ? path : Paths.get("..", "stubs", "shop-data.json");
    }

    // ---------------------------------------------------------------------------------------------
    // Routing

    /** A handler answers with a Reply, or with the metadata of a successful envelope (may be null). */
    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /**
     * Registers [handler] for [method] and [path]. A path without a leading slash is relative to
     * the API base; "{name}" matches one segment and "{name*}" the rest of the path.
     */
    void on(String method, String path, Handler handler) {
        String full = path.startsWith("/") ? path : API + path;
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher matcher = Pattern.compile("\\{(\\w+)(\\*?)}").matcher(full);
        int last = 0;
        while (matcher.find()) {
            regex.append(Pattern.quote(full.substring(last, matcher.start())));
            regex.append(matcher.group(2).isEmpty() ? "([^/]+)" : "(.*)");
            names.add(matcher.group(1));
            last = matcher.end();
        }
        regex.append(Pattern.quote(full.substring(last)));
        String pattern = regex.toString();
        // Retrofit paths end in "/"; a request without the slash is the same resource.
        if (full.endsWith("/")) pattern += "?";
        routes.add(new Route(method, Pattern.compile(pattern), names, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = new Req(this, exchange);
            reply = dispatch(req);
            reply.sessionId = req.session.id;
            if (req.newSession && reply.cookies.stream().noneMatch(cookie -> cookie.startsWith(SESSION_COOKIE + "="))) {
                reply.cookie(SESSION_COOKIE + "=" + req.session.id + "; Path=/");
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            reply = Reply.text(500, "text/plain", "Server error: " + e);
        }
        if (reply.envelope != null) synchronized (state) {
            ShopState.Customer customer = session(sessionId(reply)) != null ? session(sessionId(reply)).customer : null;
            reply.envelope.add("session", obj("id", sessionId(reply), "server_time", System.currentTimeMillis() / 1000,
                    "is_prime", customer != null && state.records.containsKey("prime:" + customer.id),
                    "ab_tests", obj("experiments", obj("BTReco", "default", "UserReco", "default", "VTReco", "default",
                            "HelpBtn", "default", "SponProdPdp", "default"), "tracking", "default")));
            reply.body = GSON.toJson(reply.envelope).getBytes(StandardCharsets.UTF_8);
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        for (String cookie : reply.cookies) exchange.getResponseHeaders().add("Set-Cookie", cookie);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The session the client holds after this answer (the cookie it sets, else the one it sent). */
    private String sessionId(Reply reply) {
        for (String cookie : reply.cookies) {
            if (cookie.startsWith(SESSION_COOKIE + "=")) return cookie.substring(SESSION_COOKIE.length() + 1, cookie.indexOf(';'));
        }
        return reply.sessionId;
    }

    private Reply dispatch(Req req) throws Exception {
        // The shop's API moved when the data names its new domain (shop.moved_to): an API request sent to
        // any other host answers HTTP 333 with the new domain in the "x-domain" header, as the app's
        // DomainChangeInterceptor expects.
        String movedTo = ShopState.str(state.shop, "moved_to");
        if (movedTo != null && req.path.startsWith(API) && !movedTo.equals(req.header("Host"))) {
            return Reply.text(333, "text/plain", "The shop moved to " + movedTo).header("x-domain", movedTo);
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(req.path);
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            for (int i = 0; i < route.names.size(); i++) {
                req.params.put(route.names.get(i), decode(matcher.group(i + 1)));
            }
            Object result;
            synchronized (state) {
                result = route.handler.handle(req);
            }
            return result instanceof Reply ? (Reply) result : Reply.ok((JsonElement) result);
        }
        if (req.path.startsWith(API)) {
            // Static pages live right under the base path (mobapi/v2.22/<page>).
            if (req.method.equals("GET")) {
                synchronized (state) {
                    return CatalogApi.staticPage(req, req.path.substring(API.length()));
                }
            }
            return Reply.error(pathKnown ? "405" : "404", "No such request: " + req.method + " " + req.path);
        }
        return Reply.text(404, "text/plain", "Not found: " + req.path);
    }

    /** Decodes a path value ("+" stays a plus); a malformed escape is kept as it came. */
    static String decode(String value) {
        try {
            return URLDecoder.decode(value.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    Session newSession() {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""));
        sessions.put(session.id, session);
        return session;
    }

    /** One visitor, known by the session cookie: a guest cart until a customer logs in. */
    static final class Session {
        final String id;
        ShopState.Customer customer;
        final ShopState.Cart guestCart = new ShopState.Cart();

        Session(String id) {
            this.id = id;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Request

    /** One request: path parameters, query, form fields (repeated keys kept), JSON body, session. */
    static final class Req {
        final ShopServer server;
        final ShopState state;
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> query;
        final Map<String, List<String>> form;
        final String body;
        final Map<String, String> cookies = new LinkedHashMap<>();
        final HttpExchange exchange;
        final Session session;
        final boolean newSession;

        Req(ShopServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.state = server.state;
            this.exchange = exchange;
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getRawPath();
            query = parseForm(exchange.getRequestURI().getRawQuery());
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? parseForm(body) : new LinkedHashMap<>();
            List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
            if (cookieHeaders != null) {
                for (String header : cookieHeaders) {
                    for (String part : header.split(";")) {
                        int eq = part.indexOf('=');
                        if (eq > 0) cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                    }
                }
            }
            Session known = server.session(cookies.get(SESSION_COOKIE));
            newSession = known == null;
            session = known != null ? known : server.newSession();
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        int queryInt(String name, int fallback) {
            try {
                return Integer.parseInt(query(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** A form field by its key, or by the last bracketed part of a key ("login[email]" for "email"). */
        String field(String name) {
            List<String> values = form.get(name);
            if (values == null) {
                for (Map.Entry<String, List<String>> entry : form.entrySet()) {
                    if (entry.getKey().endsWith("[" + name + "]")) values = entry.getValue();
                }
            }
            if (values == null || values.isEmpty()) return null;
            String value = values.get(0).trim();
            return value.isEmpty() ? null : value;
        }

        List<String> fields(String name) {
            List<String> values = form.get(name);
            return values != null ? values : new ArrayList<>();
        }

        JsonObject json() {
            if (body.isBlank()) return new JsonObject();
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Scheme, host and port the app used, for the image and page URLs in answers. */
        String origin() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + server.port());
        }

        ShopState.Customer customer() {
            return session.customer;
        }

        ShopState.Cart cart() {
            return session.customer != null ? session.customer.cart : session.guestCart;
        }
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------------------------------------
    // Reply and the envelope

    /** An HTTP answer: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String contentType;
        byte[] body;
        /** The envelope of an API answer; its session part is filled in for the request that gets it. */
        JsonObject envelope;
        String sessionId;
        final Map<String, String> headers = new LinkedHashMap<>();
        final List<String> cookies = new ArrayList<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply text(int status, String contentType, String body) {
            return new Reply(status, contentType + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(JsonElement element) {
            return text(200, "application/json", GSON.toJson(element));
        }

        static Reply html(String html) {
            return text(200, "text/html", html);
        }

        static Reply redirect(String location) {
            Reply reply = new Reply(302, "text/plain", new byte[0]);
            reply.headers.put("Location", location);
            return reply;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        Reply cookie(String cookie) {
            cookies.add(cookie);
            return this;
        }

        /** A successful envelope; the app needs a success message on every success. */
        static Reply ok(JsonElement metadata) {
            return ok(metadata, "OK");
        }

        static Reply ok(JsonElement metadata, String message) {
            return envelope(true, metadata, "success", list("code", "200", message));
        }

        /** A failed envelope with one error message under [code] (231 = customer not logged in). */
        static Reply error(String code, String message) {
            return envelope(false, null, "error", list("code", code, message));
        }

        /** A failed envelope with one validate message per form field. */
        static Reply invalid(Map<String, String> fieldMessages) {
            JsonArray messages = new JsonArray();
            fieldMessages.forEach((field, message) -> messages.add(obj("field", field, "message", message)));
            return envelope(false, null, "validate", messages);
        }

        /** As {@link #invalid}, with the form's first problem also as the error message the app shows as its warning. */
        static Reply invalidForm(Map<String, String> fieldMessages) {
            Reply reply = invalid(fieldMessages);
            reply.envelope.getAsJsonObject("messages").add("error", list("code", "400", fieldMessages.values().iterator().next()));
            return reply;
        }

        /** A failed envelope with one error message per form field, keyed by the field. */
        static Reply fieldErrors(Map<String, String> fieldMessages) {
            JsonArray messages = new JsonArray();
            fieldMessages.forEach((field, message) -> messages.add(obj("field", field, "message", message)));
            return envelope(false, null, "error", messages);
        }

        static Reply notLoggedIn() {
            return error("231", "Please log in to continue.");
        }

        private static JsonArray list(String keyName, String key, String message) {
            JsonArray array = new JsonArray();
            array.add(obj(keyName, key, "message", message));
            return array;
        }

        private static Reply envelope(boolean success, JsonElement metadata, String kind, JsonArray messages) {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("success", success);
            JsonObject messageGroups = new JsonObject();
            messageGroups.add(kind, messages);
            envelope.add("messages", messageGroups);
            if (metadata != null) envelope.add("metadata", metadata);
            Reply reply = new Reply(200, "application/json; charset=utf-8", new byte[0]);
            reply.envelope = envelope;
            return reply;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // JSON helpers shared by the handlers

    /** A JSON object from alternating keys and values (null values are left out). */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value != null) object.add((String) keysAndValues[i], tree(value));
        }
        return object;
    }

    static JsonArray arr(Iterable<?> values) {
        JsonArray array = new JsonArray();
        for (Object value : values) array.add(tree(value));
        return array;
    }

    static JsonElement tree(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
    }
}

package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the VK wall API, which can't be had here: a small HTTP server on this machine that
 * answers method/wall.get for one wall from the posts it is given, paging with offset and count,
 * and serves each post's photo under photos/.
 */
public final class WallServer {

    /**
     * One wall post: its text, its like count and, if it has one, its photo as PNG bytes.
     */
    public static final class Post {
        public final String text;
        public final int likes;
        public final byte[] photo;
        public final int photoWidth;
        public final int photoHeight;

        public Post(String text, int likes, byte[] photo, int photoWidth, int photoHeight) {
            this.text = text;
            this.likes = likes;
            this.photo = photo;
            this.photoWidth = photoWidth;
            this.photoHeight = photoHeight;
        }
    }

    private final String ownerId;
    private final List<Post> posts;
    private final HttpServer server;

    public WallServer(int port, String ownerId, List<Post> posts) throws IOException {
        this.ownerId = ownerId;
        this.posts = new ArrayList<>(posts);
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/method/wall.get", this::wallGet);
        server.createContext("/photos/", this::photo);
    }

    public WallServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void wallGet(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject body = new JsonObject();
        // Any access token and version pass so long as they are present, unlike VK, which checks
        // the token, and every failure here gives the same error 100.
        if (!ownerId.equals(query.get("owner_id")) || query.get("access_token") == null || query.get("v") == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error_code", 100);
            error.addProperty("error_msg", "One of the parameters specified was missing or invalid");
            body.add("error", error);
            send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        int offset = Math.max(0, parseInt(query.get("offset"), 0));
        int count = Math.max(0, Math.min(100, parseInt(query.get("count"), 20)));
        JsonArray items = new JsonArray();
        for (int index = offset; index < Math.min(posts.size(), offset + count); index++) {
            items.add(item(index, exchange));
        }
        JsonObject response = new JsonObject();
        response.addProperty("count", posts.size());
        response.add("items", items);
        body.add("response", response);
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject item(int index, HttpExchange exchange) {
        Post post = posts.get(index);
        // Ids and dates rise with the list index, so the first item is the oldest post, while VK's
        // wall.get lists the newest first; dates come from the id, not from when a post was made.
        int id = index + 1;
        // An item carries only id, date, text, likes and attachments, fewer fields than a VK post,
        // which also names its owner and author.
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("date", 1600000000L + id);
        item.addProperty("text", post.text);
        JsonObject likes = new JsonObject();
        likes.addProperty("count", post.likes);
        item.add("likes", likes);
        JsonArray attachments = new JsonArray();
        if (post.photo != null) {
            JsonObject size = new JsonObject();
            // Each photo offers just one size, of type x, where VK gives a range of sizes.
            size.addProperty("type", "x");
            size.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/photos/" + id + ".png");
            size.addProperty("width", post.photoWidth);
            size.addProperty("height", post.photoHeight);
            JsonArray sizes = new JsonArray();
            sizes.add(size);
            JsonObject photo = new JsonObject();
            photo.addProperty("id", id);
            photo.add("sizes", sizes);
            JsonObject attachment = new JsonObject();
            attachment.addProperty("type", "photo");
            attachment.add("photo", photo);
            attachments.add(attachment);
        }
        item.add("attachments", attachments);
        return item;
    }

    private void photo(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/photos/".length());
        int id = parseInt(name.endsWith(".png") ? name.substring(0, name.length() - 4) : "", 0);
        if (id < 1 || id > posts.size() || posts.get(id - 1).photo == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", posts.get(id - 1).photo);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery == null) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

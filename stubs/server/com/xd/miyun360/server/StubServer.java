/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server (JDK
 * com.sun.net.httpserver) that answers the paths the app calls, GET or form POST alike, from the seed
 * data in seed.json beside it. Answers are computed from the data and the request; changes live in
 * memory. Envelope: {"result":"ok","response":{...}}, or {"result":"fail","response":{"failText":..}}.
 * Any image path is answered with one plain placeholder image.
 * Run alone: java -cp <test classes and fastjson> com.xd.miyun360.server.StubServer [port]
 */
package com.xd.miyun360.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    public static final int PAGE_SIZE = 10;

    /** One path's answer: the response object, a Page of HTML, or a thrown Fail. */
    interface Route {
        Object answer(Map<String, String> params);
    }

    /** A refused request; its text goes to the client as failText. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String text) {
            super(text);
        }
    }

    /** An HTML page, answered as it is. */
    static class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    private static StubServer shared;

    AccountRoutes accounts;
    /** How many images have been uploaded, for naming the next one. */
    int uploads;

    JSONObject data;
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final byte[] image;
    private HttpServer http;
    private int port;

    public StubServer(int port) throws IOException {
        reset();
        image = readBytes(StubServer.class.getResourceAsStream("placeholder.png"));
        routes();
        start(port);
    }

    /** Puts the data back as the seed has it. */
    public synchronized void reset() {
        try {
            data = JSON.parseObject(read(StubServer.class.getResourceAsStream("seed.json")));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The server of the tests: started once on a free loopback port, which server.url then names. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = new StubServer(0);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            System.setProperty("server.url", "http://127.0.0.1:" + shared.port);
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println("stub server on http://127.0.0.1:" + server.port);
    }

    public int port() {
        return port;
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts again on the same port, with the data as it was left. */
    public void restart() throws IOException {
        start(port);
    }

    private void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        this.port = http.getAddress().getPort();
    }

    /** Answers the path with the route. */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    private void routes() {
        AccountRoutes.register(this);
        FoodsRoutes.register(this);
        TechanRoutes.register(this);
        CommunityRoutes.register(this);
        PhotoRoutes.register(this);
        HousekeepingRoutes.register(this);
        ModulesRoutes.register(this);
        HomeRoutes.register(this);
        SearchRoutes.register(this);
        routes.put("/api/appIndex/banner", p -> {
            JSONArray banners = new JSONArray();
            for (Object o : where(list("banners"), "type", p.get("type"))) {
                JSONObject banner = ((JSONObject) o).clone();
                // A url that is a path of this server's goes out with the server's address.
                if (banner.getString("url").startsWith("/")) {
                    banner.put("url", "http://127.0.0.1:" + port + banner.getString("url"));
                }
                banners.add(banner);
            }
            JSONObject r = new JSONObject();
            r.put("resultSet", banners);
            return r;
        });
        routes.put("/api/appIndex/bannerDetail", p -> {
            JSONObject banner = find(list("banners"), "id", p.get("bannerId"));
            return new Page("<html><body><h1>" + banner.getString("bannerTitle") + "</h1>"
                    + banner.getString("content") + "</body></html>");
        });
        routes.put("/api/appIndex", p -> {
            JSONObject r = new JSONObject();
            r.put("resultSet", list("channels"));
            r.put("recommend", HomeRoutes.recommended(this));
            return r;
        });
    }

    /** The shared server's list of that name, as it holds it now. */
    public static JSONArray sharedList(String name) {
        return shared().list(name);
    }

    /** The data's list of that name, as the server holds it now. */
    public JSONArray list(String name) {
        return data.getJSONArray(name);
    }

    /** The items whose field equals the value; all of them when the value is null. */
    public static JSONArray where(List<Object> items, String field, String value) {
        JSONArray out = new JSONArray();
        for (Object o : items) {
            if (value == null || value.equals(((JSONObject) o).getString(field))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The item whose field equals the value, or a Fail. */
    public static JSONObject find(List<Object> items, String field, String value) {
        JSONArray found = where(items, field, value == null ? "" : value);
        if (found.isEmpty()) {
            throw new Fail("没有找到");
        }
        return found.getJSONObject(0);
    }

    /** The time now, read from the real clock even where the host's clock is a test's. */
    static long now() {
        return java.time.Instant.now().toEpochMilli();
    }

    /** The items sorted by createTime, newest first. */
    static JSONArray newestFirst(JSONArray items) {
        JSONArray out = new JSONArray(new java.util.ArrayList<Object>(items));
        out.sort((x, y) -> Long.compare(((JSONObject) y).getLongValue("createTime"), ((JSONObject) x).getLongValue("createTime")));
        return out;
    }

    /** The SMS code last sent to the phone, as the user would read it. */
    public String lastCode(String phone) {
        return accounts.lastCode(phone);
    }

    /** Page pageNumber (from 1) of the items, 10 a page, under the key, with pageNumber echoed. */
    static JSONObject page(List<Object> items, Map<String, String> p, String key) {
        int number = p.get("pageNumber") == null ? 1 : Math.max(1, Integer.parseInt(p.get("pageNumber")));
        int from = Math.min(items.size(), (number - 1) * PAGE_SIZE);
        JSONObject r = new JSONObject();
        r.put("pageNumber", number);
        r.put(key, new JSONArray(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))));
        return r;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.matches(".*\\.(png|jpg|jpeg|gif)")) {
                send(ex, 200, "image/png", image);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = params(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                params.putAll(multipart(readBytes(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9)));
            } else {
                params.putAll(params(read(ex.getRequestBody())));
            }
            System.out.println(ex.getRequestMethod() + " " + path + " " + params);
            JSONObject envelope = new JSONObject(true);
            try {
                Object answer;
                synchronized (this) {
                    answer = route.answer(params);
                }
                if (answer instanceof Page) {
                    send(ex, 200, "text/html; charset=utf-8", ((Page) answer).html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                envelope.put("result", "ok");
                envelope.put("response", answer);
            } catch (Fail f) {
                JSONObject fail = new JSONObject();
                fail.put("failText", f.getMessage());
                envelope.put("result", "fail");
                envelope.put("response", fail);
            }
            send(ex, 200, "application/json; charset=utf-8", envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> params(String encoded) throws IOException {
        Map<String, String> out = new LinkedHashMap<String, String>();
        if (encoded == null || encoded.isEmpty()) {
            return out;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    /** The fields of a multipart body; a file field gives its size in bytes. */
    private static Map<String, String> multipart(byte[] body, String boundary) {
        Map<String, String> out = new LinkedHashMap<String, String>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            String value = part.substring(split + 4, part.length() - 2);
            out.put(name.group(1), part.substring(0, split).contains("filename=")
                    ? String.valueOf(value.length())
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}

// Stand-in for the app's book server: an HTTP server on 127.0.0.1 answering from a fresh copy of data/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BookServer {

    /** Answers the call's result, or throws a Refusal. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A refused call: answered as {"retCode":code,"retInfo":info}. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String info) {
            super(info);
            this.code = code;
        }
    }

    static final Gson GSON = new Gson();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, JsonElement> data = new HashMap<>();
    final List<String[]> reports = new CopyOnWriteArrayList<>();
    private final HttpServer http;

    private BookServer(int port) throws IOException {
        route(new Handler() {
            @Override
            public Object handle(Req req) {
                reports.add(new String[]{req.param("event"), req.param("sub"), req.param("id"), req.param("type")});
                return null;
            }
        }, "report");
        route(new ReaderApi(), "book/buyState", "book/autoSub", "book/chapters", "book/chapter");
        route(new MineApi(), "account/login", "account/thirdLogin", "account/thirdRegister", "account/bindThird",
                "code/send", "code/check", "account/bindPhone", "account/setPwd", "record/consume", "help/center",
                "help/feedback");
        route(new FreeApi(), "app/version", "gift/select", "gift/cash", "gift/bindReward", "free/wash", "free/lists",
                "wash/list", "wash/wish");
        route(new DetailApi(), "book/header", "book/other", "book/read", "user/vipFlag", "user/amount", "book/download",
                "book/buy", "user/vouchers", "vip/packages", "vip/buy");
        route(new SearchApi(), "search/preset", "search/rank", "search/associate", "search/result", "search/author",
                "search/category");
        for (File f : new File("stubs/server/data").listFiles()) {
            if (f.getName().endsWith(".json")) {
                String json = new String(Files.readAllBytes(f.toPath()), "UTF-8");
                data.put(f.getName().replace(".json", ""), JsonParser.parseString(json));
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                answer(ex);
            }
        });
        http.start();
    }

    void route(Handler handler, String... paths) {
        for (String path : paths) {
            routes.put(path, handler);
        }
    }

    public static BookServer start() {
        try {
            return new BookServer(0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The in-memory copy of data/NAME.json. */
    public JsonElement data(String name) {
        return data.get(name);
    }

    /** Reported events in order, each {event, sub, id, type}. */
    public List<String[]> reports() {
        return reports;
    }

    private void answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        if (path.equals("pay/web")) {
            // the web top-up page: like the payment SDK's stand-in, it takes no payment
            send(ex, 200, "text/html", "<html><body>网页充值暂不可用，未付款，余额未变。</body></html>");
            return;
        }
        JsonObject version = data("free").getAsJsonObject().getAsJsonObject("version");
        if (path.equals(version.get("updatePage").getAsString())) {
            // the new-version dialog's page: names the newest version, offers no download
            String name = version.get("versionName").getAsString();
            send(ex, 200, "text/html", "<html><body>最新版本 " + name + "</body></html>");
            return;
        }
        Handler handler = routes.get(path);
        if (handler == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Map<String, String> params = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && !kv[0].isEmpty()) {
                    params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
        }
        JsonObject out = new JsonObject();
        int status = 200;
        try {
            JsonElement result = GSON.toJsonTree(handler.handle(new Req(this, path, params)));
            out.addProperty("retCode", "0000");
            out.addProperty("retInfo", "成功");
            out.add("result", result);
        } catch (Refusal r) {
            out.addProperty("retCode", r.code);
            out.addProperty("retInfo", r.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
        }
        send(ex, status, "application/json", GSON.toJson(out));
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] body = text.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new BookServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }
}

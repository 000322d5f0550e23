// Part of the stand-in for the app's book server: one call.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class Req {
    final String path;
    final BookServer server;
    final Map<String, String> params;

    Req(BookServer server, String path, Map<String, String> params) {
        this.server = server;
        this.path = path;
        this.params = params;
    }

    String param(String name) {
        return params.get(name);
    }

    int intParam(String name, int def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : Integer.parseInt(value);
    }

    /** The values of a parameter joined by ",". */
    String[] listParam(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? new String[0] : value.split(",");
    }

    String url() {
        return server.url();
    }

    JsonElement data(String name) {
        return server.data.get(name);
    }

    /** The user named by the common params uid + sign, or null. */
    JsonObject user() {
        JsonObject user = find("users", "id", param("uid"));
        return user != null && user.get("idSign").getAsString().equals(param("sign")) ? user : null;
    }

    JsonObject requireUser() {
        JsonObject user = user();
        refuseIf(user == null, "2001", "请先登录");
        return user;
    }

    JsonObject book(String id) {
        return find("books", "bookID", id);
    }

    JsonObject book() {
        JsonObject book = book(param("bookid"));
        refuseIf(book == null, "1001", "书籍不存在");
        return book;
    }

    /** The first object in data/NAME.json whose field KEY equals VALUE, or null. */
    JsonObject find(String name, String key, String value) {
        return find(data(name).getAsJsonArray(), key, value);
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    void record(JsonObject user, int type, String name, int chapters, String first, String last, int coupon,
                int amount) {
        JsonObject r = new JsonObject();
        r.add("uid", user.get("id"));
        r.addProperty("type", type);
        r.addProperty("bName", name);
        r.addProperty("cpnum", chapters);
        r.addProperty("scpName", first);
        r.addProperty("ecpName", last);
        r.addProperty("cashCoupon", coupon);
        r.addProperty("amount", amount);
        r.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        data("records").getAsJsonArray().add(r);
    }

    /** Whether the user bought ITEM: a book id, or "bookId:chapterId". */
    static boolean bought(JsonObject user, String item) {
        return item != null && user.getAsJsonArray("bought").contains(new JsonPrimitive(item));
    }

    static void refuseIf(boolean refused, String code, String info) {
        if (refused) {
            throw new BookServer.Refusal(code, info);
        }
    }

    /** A new object with these fields of FROM; "a=b" takes FROM's field b as a. */
    static JsonObject pick(JsonObject from, String... names) {
        JsonObject out = new JsonObject();
        for (String name : names) {
            String[] n = name.split("=");
            out.add(n[0], from.get(n[n.length - 1]));
        }
        return out;
    }

    static int words(JsonObject book) {
        int words = 0;
        for (JsonElement chapter : book.getAsJsonArray("chapters")) {
            words += chapter.getAsJsonObject().get("text").getAsString().length();
        }
        return words;
    }
}

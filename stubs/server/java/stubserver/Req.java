// Part of the stand-in for the app's book server: one call, with its parameters, user and data.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Req {
    public final String path;
    final BookServer server;
    final Map<String, String> params;

    Req(BookServer server, String path, Map<String, String> params) {
        this.server = server;
        this.path = path;
        this.params = params;
    }

    /** The query parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : Integer.parseInt(value);
    }

    /** The server's address, "http://127.0.0.1:PORT/". */
    public String url() {
        return server.url();
    }

    /** The in-memory copy of data/NAME.json; changes last for this server. */
    public JsonElement data(String name) {
        return server.data.get(name);
    }

    /** The user named by the common params uid + sign, or null. */
    public JsonObject user() {
        JsonObject user = find("users", "id", param("uid"));
        return user != null && user.get("idSign").getAsString().equals(param("sign")) ? user : null;
    }

    /** The user, or a refusal "2001" 请先登录. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new BookServer.Refusal("2001", "请先登录");
        }
        return user;
    }

    /** The book with this bookID, or null. */
    public JsonObject book(String id) {
        return find("books", "bookID", id);
    }

    /** The first record in the list data/NAME.json whose field KEY equals VALUE, or null. */
    public JsonObject find(String name, String key, String value) {
        for (JsonElement e : data(name).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }
}

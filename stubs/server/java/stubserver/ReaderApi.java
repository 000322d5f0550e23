// Part of the stand-in for the app's book server: the reader's calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ReaderApi implements BookServer.Handler {

    @Override
    public Object handle(Req req) {
        JsonObject book = req.book();
        JsonObject user = req.user();
        String bookId = book.get("bookID").getAsString();
        if (req.path.equals("book/buyState")) {
            // 1 = the whole book bought, 2 = read free as a VIP, 0 = neither
            return user == null ? 0 : Req.bought(user, bookId) ? 1 : vip(user) ? 2 : 0;
        }
        if (req.path.equals("book/autoSub")) {
            user = req.requireUser();
            if (!user.has("autoSub")) {
                user.add("autoSub", new JsonObject());
            }
            user.getAsJsonObject("autoSub").addProperty(bookId, req.intParam("flag", 0) == 1 ? 1 : 0);
            return null;
        }
        JsonArray list = new JsonArray();
        String id = req.param("chapterid");
        for (JsonElement e : book.getAsJsonArray("chapters")) {
            JsonObject chapter = e.getAsJsonObject();
            if (req.path.equals("book/chapters")) {
                list.add(shown(user, book, chapter));
            } else if ("0".equals(id) || chapter.get("id").getAsString().equals(id)) {
                // book/chapter (chapterid, "0" the first): its text only if the user may read it
                autoBuy(req, user, book, chapter);
                JsonObject out = shown(user, book, chapter);
                if (out.get("read").getAsBoolean()) {
                    out.add("text", chapter.get("text"));
                }
                return out;
            }
        }
        Req.refuseIf(req.path.equals("book/chapter"), "1001", "章节不存在");
        return list;
    }

    /** A VIP reads every book's chapters free. */
    static boolean vip(JsonObject user) {
        return user.get("vipFlag").getAsInt() == 1;
    }

    static boolean canRead(JsonObject user, JsonObject book, JsonObject chapter) {
        String bookId = book.get("bookID").getAsString();
        return chapter.get("free").getAsBoolean() || user != null && (Req.bought(user, bookId)
                || Req.bought(user, bookId + ":" + chapter.get("id").getAsString()) || vip(user));
    }

    static int autoSub(JsonObject user, JsonObject book) {
        JsonObject flags = user == null ? null : user.getAsJsonObject("autoSub");
        JsonElement flag = flags == null ? null : flags.get(book.get("bookID").getAsString());
        return flag == null ? 0 : flag.getAsInt();
    }

    /** With auto-subscribe on, buys a paid chapter of a book sold by chapter if the balance allows. */
    static void autoBuy(Req req, JsonObject user, JsonObject book, JsonObject chapter) {
        int price = chapter.get("price").getAsInt();
        if (canRead(user, book, chapter) || autoSub(user, book) != 1 || book.get("payType").getAsInt() != 1
                || user.get("balance").getAsInt() < price) {
            return;
        }
        user.addProperty("balance", user.get("balance").getAsInt() - price);
        user.getAsJsonArray("bought").add(book.get("bookID").getAsString() + ":" + chapter.get("id").getAsString());
        String name = chapter.get("name").getAsString();
        req.record(user, -3, book.get("bookName").getAsString(), 0, name, name, 0, price);
    }

    /** The chapter without its text; "read" = the user may read it. */
    static JsonObject shown(JsonObject user, JsonObject book, JsonObject chapter) {
        JsonObject out = Req.pick(chapter, "id", "name", "free", "price");
        out.addProperty("read", canRead(user, book, chapter));
        out.addProperty("autoSub", autoSub(user, book));
        return out;
    }
}

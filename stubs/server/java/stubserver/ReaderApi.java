// Part of the stand-in for the app's book server: the reader's endpoints (buy state, auto-subscribe,
// chapter list, chapter text).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReaderApi implements BookServer.Handler {

    @Override
    public Object handle(Req req) {
        JsonObject book = req.book(req.param("bookid"));
        if (book == null) {
            throw new BookServer.Refusal("1001", "书籍不存在");
        }
        JsonObject user = req.user();
        String bookId = book.get("bookID").getAsString();
        if (req.path.equals("book/buyState")) {
            // 1 = the whole book bought, 2 = read free as a VIP, 0 = neither
            return user == null ? 0 : has(user, bookId) ? 1 : vip(user, book) ? 2 : 0;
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
        for (JsonElement e : book.getAsJsonArray("chapters")) {
            JsonObject chapter = e.getAsJsonObject();
            if (req.path.equals("book/chapters")) {
                list.add(shown(user, book, chapter));
            } else if ("0".equals(req.param("chapterid")) || chapter.get("id").getAsString().equals(req.param("chapterid"))) {
                // book/chapter ("0" is the first): its text only if the user may read it
                autoBuy(req, user, book, chapter);
                JsonObject out = shown(user, book, chapter);
                if (out.get("read").getAsBoolean()) {
                    out.add("text", chapter.get("text"));
                }
                return out;
            }
        }
        if (req.path.equals("book/chapter")) {
            throw new BookServer.Refusal("1001", "章节不存在");
        }
        return list;
    }

    private static boolean has(JsonObject user, String bought) {
        return user.getAsJsonArray("bought").contains(new JsonPrimitive(bought));
    }

    private static boolean vip(JsonObject user, JsonObject book) {
        return user.get("vipFlag").getAsInt() == 1 && book.get("openVip").getAsInt() == 1;
    }

    private static boolean canRead(JsonObject user, JsonObject book, JsonObject chapter) {
        String bookId = book.get("bookID").getAsString();
        return chapter.get("free").getAsBoolean() || user != null && (has(user, bookId)
                || has(user, bookId + ":" + chapter.get("id").getAsString()) || vip(user, book));
    }

    private static int autoSub(JsonObject user, JsonObject book) {
        JsonObject flags = user == null ? null : user.getAsJsonObject("autoSub");
        JsonElement flag = flags == null ? null : flags.get(book.get("bookID").getAsString());
        return flag == null ? 0 : flag.getAsInt();
    }

    /** With auto-subscribe on, reading a paid chapter of a book sold by chapter buys it if the balance allows. */
    private static void autoBuy(Req req, JsonObject user, JsonObject book, JsonObject chapter) {
        int price = chapter.get("price").getAsInt();
        if (canRead(user, book, chapter) || autoSub(user, book) != 1 || book.get("payType").getAsInt() != 1
                || user.get("balance").getAsInt() < price) {
            return;
        }
        user.addProperty("balance", user.get("balance").getAsInt() - price);
        user.getAsJsonArray("bought").add(book.get("bookID").getAsString() + ":" + chapter.get("id").getAsString());
        JsonObject record = new JsonObject();
        record.add("uid", user.get("id"));
        record.addProperty("type", -3);
        record.add("bName", book.get("bookName"));
        record.addProperty("cpnum", 0);
        record.add("scpName", chapter.get("name"));
        record.add("ecpName", chapter.get("name"));
        record.addProperty("cashCoupon", 0);
        record.addProperty("amount", price);
        record.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        req.data("records").getAsJsonArray().add(record);
    }

    /** The chapter without its text; "read" = the user may read it. */
    private static JsonObject shown(JsonObject user, JsonObject book, JsonObject chapter) {
        JsonObject out = new JsonObject();
        for (String field : new String[]{"id", "name", "free", "price"}) {
            out.add(field, chapter.get(field));
        }
        out.addProperty("read", canRead(user, book, chapter));
        out.addProperty("autoSub", autoSub(user, book));
        return out;
    }
}

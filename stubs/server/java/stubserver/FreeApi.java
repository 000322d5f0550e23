// Part of the stand-in for the app's book server: start calls, the free page and wash activity.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class FreeApi implements BookServer.Handler {

    @Override
    public Object handle(Req req) {
        JsonObject free = req.data("free").getAsJsonObject();
        switch (req.path) {
            case "app/version":
                JsonObject version = free.getAsJsonObject("version").deepCopy();
                version.addProperty("updateUrl", req.url() + version.remove("updatePage").getAsString());
                return version;
            case "gift/select":
                giftUser(req);
                return null;
            case "gift/cash":
                JsonObject user = giftUser(req);
                user.addProperty("giftCashed", true);
                user.addProperty("balance", user.get("balance").getAsInt() + free.get("registerGift").getAsInt());
                return null;
            case "gift/bindReward":
                return free.get("bindReward");
            case "free/wash":
                return washBook(req, free);
            case "free/lists":
                return lists(req, free);
            case "wash/list":
                return washList(req, free);
            default:
                return wish(req, free);
        }
    }

    static JsonObject giftUser(Req req) {
        JsonObject user = req.requireUser();
        Req.refuseIf(user.get("giftCashed").getAsBoolean(), "1001", "新手礼包已领取");
        return user;
    }

    static JsonObject brief(Req req, String id) {
        JsonObject book = req.book(id);
        JsonObject out = Req.pick(book, "bookId=bookID", "bookName", "author");
        out.addProperty("bookCover", req.url() + book.get("imgUrl").getAsString());
        return out;
    }

    static JsonObject period(JsonObject free, int period) {
        return free.getAsJsonObject("periods").getAsJsonObject(String.valueOf(period));
    }

    /** "free/wash": the most wished book of the last closed period; nextPeriod is the open one. */
    static JsonObject washBook(Req req, JsonObject free) {
        int open = free.get("washPeriod").getAsInt();
        JsonObject last = period(free, open - 1);
        Req.refuseIf(last == null && period(free, open) == null, "1001", "暂无洗书活动");
        JsonObject info = new JsonObject();
        if (last != null) {
            Map.Entry<String, JsonElement> top = null;
            for (Map.Entry<String, JsonElement> e : last.getAsJsonObject("wishes").entrySet()) {
                if (top == null || e.getValue().getAsInt() > top.getValue().getAsInt()) {
                    top = e;
                }
            }
            info = brief(req, top.getKey());
            info.add("auth", info.get("author"));
            info.add("introduction", req.book(top.getKey()).get("introduction"));
            info.add("freeBegin", last.get("freeBegin"));
            info.add("freeEnd", last.get("freeEnd"));
            info.addProperty("period", open - 1);
            info.add("wishNum", top.getValue());
        }
        if (period(free, open) != null) {
            info.addProperty("nextPeriod", open);
        }
        return info;
    }

    /** "free/lists". */
    static JsonArray lists(Req req, JsonObject free) {
        JsonArray out = new JsonArray();
        for (JsonElement e : free.getAsJsonArray("lists")) {
            JsonObject list = e.getAsJsonObject().deepCopy();
            JsonArray books = new JsonArray();
            for (JsonElement id : list.remove("books").getAsJsonArray()) {
                books.add(brief(req, id.getAsString()));
            }
            list.addProperty("bdbookNum", String.valueOf(books.size()));
            list.add("bdbookList", books);
            out.add(list);
        }
        return out;
    }

    /** "wash/list" (period): the wish list, its counts and the user's wish. */
    static JsonObject washList(Req req, JsonObject free) {
        int period = req.intParam("period", 0);
        JsonObject p = period(free, period);
        Req.refuseIf(p == null, "1001", "活动不存在");
        JsonObject user = req.user();
        JsonElement wished = user != null && user.has("washWishes")
                ? user.getAsJsonObject("washWishes").get(String.valueOf(period)) : null;
        JsonObject info = Req.pick(p, "activityBegin", "activityEnd");
        info.addProperty("period", period);
        info.addProperty("isWish", wished == null ? 0 : 1);
        info.add("wishBookId", wished);
        JsonArray books = new JsonArray();
        for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("wishes").entrySet()) {
            JsonObject book = brief(req, e.getKey());
            book.add("wishNum", e.getValue());
            books.add(book);
        }
        info.add("wishBookList", books);
        return info;
    }

    /** "wash/wish" (bookid, period): one wish per user and period. */
    static JsonObject wish(Req req, JsonObject free) {
        JsonObject user = req.requireUser();
        JsonObject p = period(free, req.intParam("period", 0));
        String bookId = req.param("bookid");
        Req.refuseIf(p == null || !p.getAsJsonObject("wishes").has(bookId), "1001", "活动不存在");
        if (!user.has("washWishes")) {
            user.add("washWishes", new JsonObject());
        }
        JsonObject wishes = user.getAsJsonObject("washWishes");
        Req.refuseIf(wishes.has(req.param("period")), "1001", "本期已许过愿");
        wishes.addProperty(req.param("period"), bookId);
        JsonObject counts = p.getAsJsonObject("wishes");
        counts.addProperty(bookId, counts.get(bookId).getAsInt() + 1);
        return washList(req, free);
    }
}

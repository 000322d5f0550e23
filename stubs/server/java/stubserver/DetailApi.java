// Part of the stand-in for the app's book server: book detail, buying books and VIP.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DetailApi implements BookServer.Handler {

    @Override
    public Object handle(Req req) {
        JsonObject out = new JsonObject();
        switch (req.path) {
            case "book/header":
                return header(req);
            case "book/other":
                return otherBooks(req);
            case "book/read":
                return readBooks(req);
            case "book/buy":
                return buyBook(req);
            case "vip/packages":
                out.add("packages", req.data("vip"));
                return out;
            case "vip/buy":
                return buyVip(req);
        }
        JsonObject user = req.requireUser();
        switch (req.path) {
            case "user/vipFlag":
                return Req.pick(user, "vipFlag");
            case "book/download":
                out.addProperty("state", Req.bought(user, req.param("bookid")) ? 1 : 0);
                return out;
            case "user/vouchers":
                return user.get("vouchers");
            default: // user/amount
                return amount(user);
        }
    }

    /** "book/header" (bookid). */
    static JsonObject header(Req req) {
        JsonObject book = req.book();
        JsonObject header = Req.pick(book, "bookID", "bookName", "author", "price", "priceBefore", "isTJ", "isXM",
                "payType", "imgUrl", "openVip", "introduction", "bookStatue", "updateDate", "createDate",
                "authorName=author", "lastUpdateChapterDate=updateDate");
        header.addProperty("wordsCount", Req.words(book));
        header.addProperty("priceText", "铜币");
        header.addProperty("priceBeforeText", "铜币");
        header.addProperty("domainUrl", req.url());
        String date = book.get("updateDate").getAsString();
        header.addProperty("updateDateText", "更新于" + date.substring(0, 10));
        JsonArray chapters = book.getAsJsonArray("chapters");
        JsonObject last = chapters.get(chapters.size() - 1).getAsJsonObject();
        header.add("lastUpdateChapterId", last.get("id"));
        header.add("lastUpdateChapterName", last.get("name"));
        return header;
    }

    /** "book/other" (bookid): the author's other books. */
    static JsonArray otherBooks(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject other : others(req, "author")) {
            JsonObject item = Req.pick(other, "bookid=bookID", "bookName", "imgUrl", "introduction", "secName",
                    "pindao", "authorName=author");
            item.addProperty("domainUrl", req.url());
            out.add(item);
        }
        return out;
    }

    /** "book/read" (bookid, count, page): books of its category or channel; after the last page, the first. */
    static JsonArray readBooks(Req req) {
        List<JsonObject> all = others(req, "categoryId", "pindao");
        int count = req.intParam("count", 4);
        int pages = Math.max(1, (all.size() + count - 1) / count);
        int from = req.intParam("page", 0) % pages * count;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(from + count, all.size()); i++) {
            out.add(cover(req, all.get(i)));
        }
        return out;
    }

    /** The other books that share one of these fields with that of param bookid. */
    static List<JsonObject> others(Req req, String... fields) {
        JsonObject book = req.book();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : req.data("books").getAsJsonArray()) {
            for (String field : fields) {
                if (e != book && e.getAsJsonObject().get(field).equals(book.get(field))) {
                    out.add(e.getAsJsonObject());
                    break;
                }
            }
        }
        return out;
    }

    static JsonObject cover(Req req, JsonObject book) {
        JsonObject item = Req.pick(book, "bookid=bookID", "bookName", "imgUrl");
        item.addProperty("domainUrl", req.url());
        return item;
    }

    static JsonObject amount(JsonObject user) {
        JsonObject out = Req.pick(user, "amount=balance");
        out.addProperty("couponNum", user.getAsJsonArray("vouchers").size());
        return out;
    }

    static void pay(JsonObject user, int cost) {
        int balance = user.get("balance").getAsInt();
        Req.refuseIf(balance < cost, "1001", "余额不足，请先充值");
        user.addProperty("balance", balance - cost);
    }

    /** "book/buy" (type, bookid, count, vouchers): the whole book; answers the new amount. */
    static JsonObject buyBook(Req req) {
        JsonObject user = req.requireUser();
        JsonObject book = req.book();
        String bookId = req.param("bookid");
        Req.refuseIf(Req.bought(user, bookId), "1001", "已购买本书");
        JsonArray vouchers = user.getAsJsonArray("vouchers");
        List<JsonElement> used = new ArrayList<>();
        int coupon = 0;
        for (String id : req.listParam("vouchers")) {
            JsonObject voucher = Req.find(vouchers, "id", id);
            Req.refuseIf(voucher == null || used.contains(voucher), "1001", "代金券不可用");
            used.add(voucher);
            coupon += voucher.get("amount").getAsInt();
        }
        int price = book.get("price").getAsInt();
        int cost = Math.max(0, price - coupon);
        pay(user, cost);
        for (JsonElement v : used) {
            vouchers.remove(v);
        }
        user.getAsJsonArray("bought").add(bookId);
        JsonArray chapters = book.getAsJsonArray("chapters");
        req.record(user, -2, book.get("bookName").getAsString(), chapters.size(),
                chapters.get(0).getAsJsonObject().get("name").getAsString(),
                chapters.get(chapters.size() - 1).getAsJsonObject().get("name").getAsString(), price - cost, cost);
        return amount(user);
    }

    /** "vip/buy" (id): a VIP package for coins; answers the VIP flag. */
    static JsonObject buyVip(Req req) {
        JsonObject user = req.requireUser();
        JsonObject pack = req.find("vip", "id", req.param("id"));
        Req.refuseIf(pack == null, "1001", "套餐不存在");
        int cost = pack.get("realPrice").getAsInt();
        pay(user, cost);
        user.addProperty("vipFlag", 1);
        req.record(user, -5, "VIP会员" + pack.get("days").getAsInt() + "天", 0, "", "", 0, cost);
        return Req.pick(user, "vipFlag");
    }
}

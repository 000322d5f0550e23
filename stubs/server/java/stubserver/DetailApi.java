// Part of the stand-in for the app's book server: the book detail page's calls, buying the whole
// book with vouchers, and the VIP packages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DetailApi implements BookServer.Handler {

    @Override
    public Object handle(Req req) {
        switch (req.path) {
            case "book/other":
                return otherBooks(req);
            case "book/read":
                return readBooks(req);
            case "book/buy":
                return buyBook(req);
            case "vip/packages":
                JsonObject packages = new JsonObject();
                packages.add("packages", req.data("vip"));
                return packages;
            case "vip/buy":
                return buyVip(req);
        }
        JsonObject user = req.requireUser();
        JsonObject out = new JsonObject();
        switch (req.path) {
            case "user/vipFlag":
                out.add("vipFlag", user.get("vipFlag"));
                return out;
            case "book/download":
                out.addProperty("state", bought(user).contains(req.param("bookid")) ? 1 : 0);
                return out;
            case "user/vouchers":
                return user.get("vouchers");
            default: // user/amount
                return amount(user);
        }
    }

    private static JsonObject book(Req req) {
        JsonObject book = req.book(req.param("bookid"));
        if (book == null) {
            throw new BookServer.Refusal("1001", "书籍不存在");
        }
        return book;
    }

    /** "book/other" (bookid): the author's other books. */
    private JsonArray otherBooks(Req req) {
        JsonObject book = book(req);
        JsonArray out = new JsonArray();
        for (JsonElement e : req.data("books").getAsJsonArray()) {
            JsonObject other = e.getAsJsonObject();
            if (other != book && other.get("author").equals(book.get("author"))) {
                JsonObject item = cover(req, other);
                for (String field : new String[]{"introduction", "secName", "pindao"}) {
                    item.add(field, other.get(field));
                }
                item.add("authorName", other.get("author"));
                out.add(item);
            }
        }
        return out;
    }

    /**
     * "book/read" (bookid, count, page): other books of the same category or channel, count a
     * page; a page past the last starts again from the first.
     */
    private JsonArray readBooks(Req req) {
        JsonObject book = book(req);
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonElement e : req.data("books").getAsJsonArray()) {
            JsonObject other = e.getAsJsonObject();
            if (other != book && (other.get("categoryId").equals(book.get("categoryId"))
                    || other.get("pindao").equals(book.get("pindao")))) {
                all.add(other);
            }
        }
        int count = req.intParam("count", 4);
        int pages = Math.max(1, (all.size() + count - 1) / count);
        int from = req.intParam("page", 0) % pages * count;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(from + count, all.size()); i++) {
            out.add(cover(req, all.get(i)));
        }
        return out;
    }

    private static JsonObject cover(Req req, JsonObject book) {
        JsonObject item = new JsonObject();
        item.add("bookid", book.get("bookID"));
        item.add("bookName", book.get("bookName"));
        item.add("imgUrl", book.get("imgUrl"));
        item.addProperty("domainUrl", req.url());
        return item;
    }

    private static JsonObject amount(JsonObject user) {
        JsonObject out = new JsonObject();
        out.add("amount", user.get("balance"));
        out.addProperty("couponNum", user.getAsJsonArray("vouchers").size());
        return out;
    }

    private static List<String> bought(JsonObject user) {
        List<String> list = new ArrayList<String>();
        for (JsonElement e : user.getAsJsonArray("bought")) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** Takes cost coins from the balance, or refuses when the balance is too small. */
    private static void pay(JsonObject user, int cost) {
        int balance = user.get("balance").getAsInt();
        if (balance < cost) {
            throw new BookServer.Refusal("1001", "余额不足，请先充值");
        }
        user.addProperty("balance", balance - cost);
    }

    private static void record(Req req, JsonObject user, int type, String name, int chapters, String first,
                               String last, int coupon, int amount) {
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
        req.data("records").getAsJsonArray().add(r);
    }

    /**
     * "book/buy" (type, bookid, count, vouchers: ids joined by ","): the whole book for its price
     * less the vouchers; answers the new amount.
     */
    private JsonObject buyBook(Req req) {
        JsonObject user = req.requireUser();
        JsonObject book = book(req);
        String bookId = req.param("bookid");
        if (bought(user).contains(bookId)) {
            throw new BookServer.Refusal("1001", "已购买本书");
        }
        JsonArray vouchers = user.getAsJsonArray("vouchers");
        List<JsonElement> used = new ArrayList<JsonElement>();
        int coupon = 0;
        String ids = req.param("vouchers");
        for (String id : ids == null || ids.isEmpty() ? new String[0] : ids.split(",")) {
            JsonElement voucher = null;
            for (JsonElement v : vouchers) {
                if (v.getAsJsonObject().get("id").getAsString().equals(id)) {
                    voucher = v;
                }
            }
            if (voucher == null || used.contains(voucher)) {
                throw new BookServer.Refusal("1001", "代金券不可用");
            }
            used.add(voucher);
            coupon += voucher.getAsJsonObject().get("amount").getAsInt();
        }
        int price = book.get("price").getAsInt();
        int cost = Math.max(0, price - coupon);
        pay(user, cost);
        for (JsonElement v : used) {
            vouchers.remove(v);
        }
        user.getAsJsonArray("bought").add(bookId);
        JsonArray chapters = book.getAsJsonArray("chapters");
        record(req, user, -2, book.get("bookName").getAsString(), chapters.size(),
                chapters.get(0).getAsJsonObject().get("name").getAsString(),
                chapters.get(chapters.size() - 1).getAsJsonObject().get("name").getAsString(), price - cost, cost);
        return amount(user);
    }

    /** "vip/buy" (id): a VIP package for coins; answers the VIP flag. */
    private JsonObject buyVip(Req req) {
        JsonObject user = req.requireUser();
        JsonObject pack = req.find("vip", "id", req.param("id"));
        if (pack == null) {
            throw new BookServer.Refusal("1001", "套餐不存在");
        }
        int cost = pack.get("realPrice").getAsInt();
        pay(user, cost);
        user.addProperty("vipFlag", 1);
        record(req, user, -5, "VIP会员" + pack.get("days").getAsInt() + "天", 0, "", "", 0, cost);
        JsonObject out = new JsonObject();
        out.addProperty("vipFlag", 1);
        return out;
    }
}

// Part of the stand-in for the app's book server: the book endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class BookApi implements BookServer.Handler {

    private static final String[] HEADER_FIELDS = {"bookID", "bookName", "author", "price", "priceBefore", "isTJ",
            "isXM", "payType", "imgUrl", "openVip", "introduction", "bookStatue", "updateDate", "createDate"};

    @Override
    public Object handle(Req req) {
        return header(req);
    }

    /** "book/header" (bookid): the BookHeaderInfo of the book. */
    Object header(Req req) {
        JsonObject book = req.book(req.param("bookid"));
        if (book == null) {
            throw new BookServer.Refusal("1001", "书籍不存在");
        }
        JsonObject header = new JsonObject();
        for (String field : HEADER_FIELDS) {
            header.add(field, book.get(field));
        }
        header.add("authorName", book.get("author"));
        JsonArray chapters = book.getAsJsonArray("chapters");
        int words = 0;
        for (JsonElement chapter : chapters) {
            words += chapter.getAsJsonObject().get("text").getAsString().length();
        }
        header.addProperty("wordsCount", words);
        header.addProperty("priceText", "铜币");
        header.addProperty("priceBeforeText", "铜币");
        header.addProperty("domainUrl", req.url());
        String date = book.get("updateDate").getAsString();
        header.addProperty("updateDateText", "更新于" + date.substring(0, 10));
        JsonObject last = chapters.get(chapters.size() - 1).getAsJsonObject();
        header.add("lastUpdateChapterId", last.get("id"));
        header.add("lastUpdateChapterName", last.get("name"));
        header.addProperty("lastUpdateChapterDate", date);
        return header;
    }
}

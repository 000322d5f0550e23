// Part of the stand-in for the app's book server: search; books rank by heat.json plus reported reads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchApi implements BookServer.Handler {

    @Override
    public Object handle(Req req) {
        List<JsonObject> books = ranked(req);
        switch (req.path) {
            case "search/preset":
                return Req.pick(books.get(0), "presetWord=bookName");
            case "search/rank":
                return bookInfos(req, books);
            case "search/associate":
                return associate(word(req), books);
            case "search/result":
                return result(req, word(req), books);
            case "search/author":
                return authorBooks(req, books, "author", req.param("name"));
            default:
                return authorBooks(req, books, "categoryId", req.param("categoryId"));
        }
    }

    static String word(Req req) {
        String word = req.param("word") == null ? "" : req.param("word").trim();
        Req.refuseIf(word.isEmpty(), "1001", "请输入搜索内容");
        return word;
    }

    static List<JsonObject> ranked(final Req req) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : req.data("books").getAsJsonArray()) {
            books.add(e.getAsJsonObject());
        }
        Collections.sort(books, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return heat(req, b) - heat(req, a);
            }
        });
        return books;
    }

    static int heat(Req req, JsonObject book) {
        String id = book.get("bookID").getAsString();
        JsonObject heats = req.data("heat").getAsJsonObject();
        int heat = heats.has(id) ? heats.get(id).getAsInt() : 0;
        for (String[] report : req.server.reports()) {
            if ("3601".equals(report[0]) && id.equals(report[2])) {
                heat++;
            }
        }
        return heat;
    }

    /** BookInfo rows. */
    static JsonArray bookInfos(Req req, List<JsonObject> books) {
        JsonArray out = new JsonArray();
        for (JsonObject book : books) {
            JsonObject info = Req.pick(book, "bookId=bookID", "bookName", "summary=introduction", "author",
                    "categoryName=secName");
            info.addProperty("cover", req.url() + book.get("imgUrl").getAsString());
            info.addProperty("words", String.valueOf(Req.words(book)));
            info.addProperty("totalCount", books.size());
            out.add(info);
        }
        return out;
    }

    /** Books, authors and categories whose names hold the word (types 1, 2, 3). */
    static JsonArray associate(String word, List<JsonObject> books) {
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        String[][] types = {{"bookName", "bookID"}, {"author", "author"}, {"secName", "categoryId"}};
        for (int type = 0; type < types.length; type++) {
            for (JsonObject book : books) {
                String name = book.get(types[type][0]).getAsString();
                if (name.contains(word) && !seen.contains(type + name)) {
                    seen.add(type + name);
                    JsonObject item = new JsonObject();
                    item.addProperty("type", type + 1);
                    item.addProperty("name", name);
                    item.addProperty("id", book.get(types[type][1]).getAsString());
                    out.add(item);
                }
            }
        }
        return out;
    }

    /** Books matching the word: the exact name first, then by name, author, category, hottest first. */
    static JsonArray result(Req req, String word, List<JsonObject> books) {
        List<JsonObject> found = new ArrayList<>();
        String[] fields = {"bookName", "bookName", "author", "secName"};
        for (int score = 0; score < fields.length; score++) {
            for (JsonObject book : books) {
                String name = book.get(fields[score]).getAsString();
                boolean match = score == 0 ? name.equals(word) : name.contains(word);
                if (match && !found.contains(book)) {
                    found.add(book);
                }
            }
        }
        return bookInfos(req, found);
    }

    /** AuthorBookInfo rows of the books whose field equals the value. */
    static JsonArray authorBooks(Req req, List<JsonObject> books, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonObject book : books) {
            if (book.get(field).getAsString().equals(value)) {
                JsonObject info = Req.pick(book, "bookid=bookID", "imgUrl", "bookName", "introduction",
                        "authorName=author", "secName", "pindao");
                info.addProperty("domainUrl", req.url());
                info.addProperty("wordCount", String.valueOf(Req.words(book)));
                out.add(info);
            }
        }
        return out;
    }
}

// Part of the stand-in for the app's book server: consume records and the help centre.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RecordHelpApi implements BookServer.Handler {

    @Override
    public Object handle(Req req) {
        if (req.path.equals("record/consume")) {
            return records(req);
        } else if (req.path.equals("help/center")) {
            return req.data("help");
        }
        // help/feedback (type, content, images): kept in data "feedback"
        String images = req.param("images");
        JsonObject report = new JsonObject();
        report.addProperty("uid", req.param("uid"));
        report.addProperty("type", req.param("type"));
        report.addProperty("content", req.param("content"));
        report.add("images", BookServer.GSON.toJsonTree(images == null || images.isEmpty() ? new String[0] : images.split(",")));
        req.data("feedback").getAsJsonArray().add(report);
        return null;
    }

    /** "record/consume" (pageNo, pageSize): one page of the user's records, newest first. */
    Object records(Req req) {
        String uid = req.requireUser().get("id").getAsString();
        int pageNo = req.intParam("pageNo", 1);
        int pageSize = req.intParam("pageSize", 20);
        // kept in time order
        List<JsonElement> mine = new ArrayList<>();
        for (JsonElement e : req.data("records").getAsJsonArray()) {
            if (uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                mine.add(0, e);
            }
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(mine.size(), pageNo * pageSize); i++) {
            page.add(mine.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", mine.size());
        out.addProperty("pageNo", pageNo);
        out.addProperty("pages", (mine.size() + pageSize - 1) / pageSize);
        out.add("dataList", page);
        return out;
    }
}

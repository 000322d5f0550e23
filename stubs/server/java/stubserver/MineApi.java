// Part of the stand-in for the app's book server: the 'mine' pages: accounts, codes, passwords, records, help.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class MineApi implements BookServer.Handler {

    @Override
    public Object handle(Req req) {
        String phone = req.param("phone");
        switch (req.path) {
            case "account/login": // (account, pwd)
                JsonObject user = req.find("users", "account", req.param("account"));
                Req.refuseIf(user == null, "1001", "账号不存在");
                Req.refuseIf(!user.has("pwd") || !user.get("pwd").getAsString().equals(req.param("pwd")),
                        "1002", "密码错误");
                return account(user);
            case "account/thirdLogin": // (openId, token)
                user = thirdUser(req);
                Req.refuseIf(user == null, "1004", "账号未注册");
                return account(user);
            case "account/thirdRegister": // (openId, token, nickName, faceUrl, gender)
                Req.refuseIf(thirdUser(req) != null, "1005", "账号已注册");
                return account(register(req));
            case "account/bindThird": // (openId, token, phone, code)
                checkCode(req, phone, 1);
                return account(bind(req, thirdUser(req)));
            case "code/send":
                return send(req, phone);
            case "code/check": // (phone, code, type)
                checkCode(req, phone, req.intParam("type", 0));
                return null;
            case "account/bindPhone": // (phone, code)
                user = req.requireUser();
                checkCode(req, phone, 1);
                bind(req, user);
                return null;
            case "account/setPwd":
                return setPwd(req, phone);
            case "record/consume":
                return records(req);
            case "help/center":
                return req.data("help");
        }
        // help/feedback (type, content, images): kept in data "feedback"
        JsonObject report = new JsonObject();
        for (String key : new String[]{"uid", "type", "content"}) {
            report.addProperty(key, req.param(key));
        }
        report.add("images", BookServer.GSON.toJsonTree(req.listParam("images")));
        req.data("feedback").getAsJsonArray().add(report);
        return null;
    }

    static JsonObject thirdUser(Req req) {
        String openId = req.param("openId");
        Req.refuseIf(openId == null || openId.isEmpty() || req.param("token") == null || req.param("token").isEmpty(),
                "1003", "授权信息无效");
        return req.find("users", "openId", openId);
    }

    static JsonObject register(Req req) {
        JsonArray users = req.data("users").getAsJsonArray();
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + (users.size() + 1));
        user.addProperty("idSign", UUID.randomUUID().toString());
        for (String key : new String[]{"openId", "nickName", "faceUrl", "gender"}) {
            user.addProperty(key, req.param(key));
        }
        user.addProperty("tel", "");
        user.addProperty("balance", 0);
        user.addProperty("vipFlag", 0);
        user.add("vouchers", new JsonArray());
        user.add("bought", new JsonArray());
        users.add(user);
        return user;
    }

    /** "code/send" (phone, type 1 bind / 2 set pwd / 3 reset pwd). */
    static Object send(Req req, String phone) {
        int type = req.intParam("type", 0);
        Req.refuseIf(phone == null || !phone.matches("1\\d{10}"), "1001", "手机号格式不正确");
        Req.refuseIf(type == 3 && req.find("users", "tel", phone) == null, "1001", "该手机号未绑定账号");
        JsonObject code = new JsonObject();
        code.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
        code.addProperty("type", type);
        req.data("codes").getAsJsonObject().add(phone, code);
        return null;
    }

    /** Refuses unless param code is the last code sent to PHONE for TYPE. */
    static void checkCode(Req req, String phone, int type) {
        JsonObject sent = req.data("codes").getAsJsonObject().getAsJsonObject(phone);
        Req.refuseIf(sent == null || sent.get("type").getAsInt() != type
                || !sent.get("code").getAsString().equals(req.param("code")), "1001", "验证码错误");
    }

    /** The phone goes to USER (a new one for null) unless another user has it. */
    static JsonObject bind(Req req, JsonObject user) {
        String phone = req.param("phone");
        JsonObject owner = req.find("users", "tel", phone);
        Req.refuseIf(owner != null && owner != user, "1006", "该手机号已绑定其他账号");
        req.data("codes").getAsJsonObject().remove(phone);
        if (user == null) {
            user = register(req);
        }
        user.addProperty("tel", phone);
        return user;
    }

    /** "account/setPwd" (phone, code, pwd, type 2 set / 3 reset). */
    static Object setPwd(Req req, String phone) {
        int type = req.intParam("type", 0);
        JsonObject user = req.find("users", "tel", phone);
        checkCode(req, phone, type);
        Req.refuseIf(user == null || type == 2 && user != req.user(), "1001", "该手机号未绑定账号");
        String pwd = req.param("pwd");
        Req.refuseIf(pwd == null || pwd.length() < 6, "1001", "密码至少6位");
        req.data("codes").getAsJsonObject().remove(phone);
        user.addProperty("pwd", pwd);
        return null;
    }

    static JsonObject account(JsonObject user) {
        JsonObject info = Req.pick(user, "tel");
        info.addProperty("vipFlag", user.get("vipFlag").getAsString());
        JsonObject account = Req.pick(user, "id", "idSign");
        account.add("userInfo", info);
        return account;
    }

    /** "record/consume" (pageNo, pageSize): the user's records, newest first. */
    static JsonObject records(Req req) {
        String uid = req.requireUser().get("id").getAsString();
        int pageNo = req.intParam("pageNo", 1);
        int pageSize = req.intParam("pageSize", 20);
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

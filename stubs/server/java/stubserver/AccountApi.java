// Part of the stand-in for the app's book server: login, third-party accounts, text-message codes,
// phone binding and passwords.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

public class AccountApi implements BookServer.Handler {

    private final Random random = new Random();

    @Override
    public Object handle(Req req) {
        switch (req.path) {
            case "account/login":
                return login(req);
            case "account/thirdLogin":
                return thirdLogin(req);
            case "account/thirdRegister":
                return thirdRegister(req);
            case "account/bindThird":
                return bindThird(req);
            case "code/send":
                return send(req);
            case "code/check":
                checkCode(req, req.param("phone"), req.intParam("type", 0));
                return null;
            case "account/bindPhone":
                return bindPhone(req);
            default:
                return setPwd(req);
        }
    }

    /** "account/login" (account, pwd). */
    Object login(Req req) {
        JsonObject user = req.find("users", "account", req.param("account"));
        if (user == null) {
            throw new BookServer.Refusal("1001", "账号不存在");
        }
        if (!user.has("pwd") || !user.get("pwd").getAsString().equals(req.param("pwd"))) {
            throw new BookServer.Refusal("1002", "密码错误");
        }
        return account(user);
    }

    /** The user signed in with this openId, or null; refuses a call without openId and token. */
    JsonObject thirdUser(Req req) {
        String openId = req.param("openId");
        if (openId == null || openId.isEmpty() || req.param("token") == null || req.param("token").isEmpty()) {
            throw new BookServer.Refusal("1003", "授权信息无效");
        }
        return req.find("users", "openId", openId);
    }

    /** "account/thirdLogin": the user of a known openId. */
    Object thirdLogin(Req req) {
        JsonObject user = thirdUser(req);
        if (user == null) {
            throw new BookServer.Refusal("1004", "账号未注册");
        }
        return account(user);
    }

    /** "account/thirdRegister": a new user for an openId not yet known. */
    Object thirdRegister(Req req) {
        if (thirdUser(req) != null) {
            throw new BookServer.Refusal("1005", "账号已注册");
        }
        return account(register(req));
    }

    JsonObject register(Req req) {
        JsonArray users = req.data("users").getAsJsonArray();
        int n = users.size() + 1;
        while (req.find("users", "id", "u" + n) != null) {
            n++;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + n);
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

    /** "account/bindThird": binds the checked phone to the third-party account (registered if new). */
    Object bindThird(Req req) {
        checkCode(req, req.param("phone"), 1);
        return account(bind(req, thirdUser(req)));
    }

    /** "code/send" (phone, type 1 bind / 2 set pwd / 3 reset pwd): a new 6-digit code for the phone. */
    Object send(Req req) {
        String phone = req.param("phone");
        int type = req.intParam("type", 0);
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new BookServer.Refusal("1001", "手机号格式不正确");
        }
        if (type == 3 && req.find("users", "tel", phone) == null) {
            throw new BookServer.Refusal("1001", "该手机号未绑定账号");
        }
        JsonObject code = new JsonObject();
        code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        code.addProperty("type", type);
        req.data("codes").getAsJsonObject().add(phone, code);
        return null;
    }

    /** Refuses unless CODE is the last code sent to PHONE for TYPE. */
    void checkCode(Req req, String phone, int type) {
        JsonElement sent = phone == null ? null : req.data("codes").getAsJsonObject().get(phone);
        if (sent == null || sent.getAsJsonObject().get("type").getAsInt() != type
                || !sent.getAsJsonObject().get("code").getAsString().equals(req.param("code"))) {
            throw new BookServer.Refusal("1001", "验证码错误");
        }
    }

    /** "account/bindPhone" (phone, code): the logged-in user's phone. */
    Object bindPhone(Req req) {
        JsonObject user = req.requireUser();
        checkCode(req, req.param("phone"), 1);
        bind(req, user);
        return null;
    }

    /** The checked phone goes to USER (a new one for a null USER) unless another user has it. */
    JsonObject bind(Req req, JsonObject user) {
        String phone = req.param("phone");
        JsonObject owner = req.find("users", "tel", phone);
        if (owner != null && owner != user) {
            throw new BookServer.Refusal("1006", "该手机号已绑定其他账号");
        }
        req.data("codes").getAsJsonObject().remove(phone);
        if (user == null) {
            user = register(req);
        }
        user.addProperty("tel", phone);
        return user;
    }

    /** "account/setPwd" (phone, code, pwd, type 2 set / 3 reset): the phone's user gets the password. */
    Object setPwd(Req req) {
        String phone = req.param("phone");
        int type = req.intParam("type", 0);
        JsonObject user = req.find("users", "tel", phone);
        checkCode(req, phone, type);
        if (user == null || type == 2 && user != req.user()) {
            throw new BookServer.Refusal("1001", "该手机号未绑定账号");
        }
        String pwd = req.param("pwd");
        if (pwd == null || pwd.length() < 6) {
            throw new BookServer.Refusal("1001", "密码至少6位");
        }
        req.data("codes").getAsJsonObject().remove(phone);
        user.addProperty("pwd", pwd);
        return null;
    }

    /** The AccountInfo the app keeps: id, idSign and userInfo {tel, vipFlag}. */
    static JsonObject account(JsonObject user) {
        JsonObject info = new JsonObject();
        info.add("tel", user.get("tel"));
        info.addProperty("vipFlag", user.get("vipFlag").getAsString());
        JsonObject account = new JsonObject();
        account.add("id", user.get("id"));
        account.add("idSign", user.get("idSign"));
        account.add("userInfo", info);
        return account;
    }
}

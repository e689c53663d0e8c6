/* Stand-in server: account paths (phone and WeChat login, SMS codes, password reset) and file upload. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;
import java.util.function.BiConsumer;

public final class AccountApi {
    /** Told of each chat account the server hands out (hx_user, hx_pass), so the chat service knows it. */
    public static BiConsumer<String, String> chatAccounts = (user, password) -> { };
    private static final Random random = new Random();

    private AccountApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.register("Api/UserManage/phoneLogin", r -> {
            JsonObject user = store.find("users", "phone", r.require("phone"));
            if (user == null || !r.get("password").equals(Store.str(user, "password"))) {
                throw new StubServer.ApiError("手机号或密码错误");
            }
            return login(store, user);
        });
        server.register("Api/UserManage/wxLogin", r -> {
            JsonObject code = store.find("wx_codes", "code", r.require("wx_code"));
            if (code == null) {
                throw new StubServer.ApiError("微信授权失败");
            }
            store.remove("wx_codes", code);
            return login(store, store.find("users", "user_id", Store.str(code, "user_id")));
        });
        server.register("Api/Common/verifyCode", r -> {
            String phone = r.require("phone");
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            store.insert("sms_codes", sms);
            return null;
        });
        server.register("Api/UserManage/resetPassByCode", r -> {
            String phone = r.require("phone");
            JsonObject sms = null;
            for (JsonObject sent : store.all("sms_codes", "phone", phone)) {
                sms = sent;
            }
            if (sms == null || !Store.str(sms, "code").equals(r.get("verify_code"))) {
                throw new StubServer.ApiError("验证码错误");
            }
            store.remove("sms_codes", sms);
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                user = r.get("user_id").isEmpty() ? null : store.find("users", "user_id", r.get("user_id"));
                if (user == null) {
                    throw new StubServer.ApiError("该手机号未注册");
                }
                user.addProperty("phone", phone);
            }
            user.addProperty("password", md5(r.require("password") + Store.str(store.settings(), "password_salt")));
            return null;
        });
        StubServer.Handler upload = r -> {
            JsonArray urls = new JsonArray();
            for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
                urls.add(server.keepFile(r.fileNames.get(file.getKey()), file.getValue()));
            }
            return urls;
        };
        server.register("api/attach/upload", upload);
    }

    private static JsonObject login(Store store, JsonObject user) {
        user.addProperty("token", Long.toHexString(random.nextLong()));
        chatAccounts.accept(Store.str(user, "hx_user"), Store.str(user, "hx_pass"));
        JsonObject data = new JsonObject();
        for (String field : new String[]{"user_id", "nick_name", "head_img", "token", "hx_user", "hx_pass"}) {
            data.addProperty(field, Store.str(user, field));
        }
        data.addProperty("mobile_phone", Store.str(user, "phone"));
        data.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        return data;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

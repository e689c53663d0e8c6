/*
 * Stand-in server: home page, agriculture news, version check, the hall pages ("hall_links") and the public
 * customer-service contact.
 * Home rows come from "banners", "news", "goods" and "home_settings"; its supply rows are the newest
 * posts of the square ("squares"). Versions are in "client_versions"; their download is served under /files/.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MainApi {
    private static final int HOME_NEWS = 5;
    private static final int HOME_SQUARES = 5;

    private MainApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.register("Api/Index/index", r -> {
            JsonObject home = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonObject row : store.all("banners", null, null)) {
                JsonObject banner = new JsonObject();
                banner.addProperty("img_url", Store.str(row, "img_url"));
                banner.addProperty("href_url", Store.str(row, "href_url"));
                banners.add(banner);
            }
            home.add("banner", banners);
            JsonArray news = new JsonArray();
            for (JsonObject row : newest(store.all("news", null, null))) {
                if (news.size() == HOME_NEWS) {
                    break;
                }
                news.add(newsView(row));
            }
            home.add("news", news);
            JsonArray goods = new JsonArray();
            for (JsonObject row : store.all("goods", null, null)) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"goods_name", "goods_url", "img_url", "old_price", "new_price", "description"}) {
                    item.addProperty(field, Store.str(row, field));
                }
                goods.add(item);
            }
            home.add("goods_list", goods);
            List<JsonObject> settings = store.all("home_settings", null, null);
            home.addProperty("page_url", settings.isEmpty() ? "" : Store.str(settings.get(0), "page_url"));
            JsonArray squares = new JsonArray();
            for (JsonObject row : newest(store.all("squares", null, null))) {
                if (squares.size() == HOME_SQUARES) {
                    break;
                }
                JsonObject user = store.find("users", "user_id", Store.str(row, "square_user_id"));
                JsonObject item = new JsonObject();
                item.addProperty("nick_name", user != null ? Store.str(user, "nick_name") : Store.str(row, "nick_name"));
                item.addProperty("class_id", Store.str(row, "class_id"));
                squares.add(item);
            }
            home.add("square", squares);
            return home;
        });
        server.register("Api/Information/agricultureNews", r -> {
            JsonArray page = new JsonArray();
            for (JsonObject news : TradeApi.page(newest(store.all("news", null, null)), r.getInt("start", 0), r.getInt("limit", 20))) {
                page.add(newsView(news));
            }
            return page;
        });
        server.register("Api/Public/clientVersion", r -> {
            JsonObject latest = null;
            for (JsonObject row : store.all("client_versions", "version_type", r.get("version_type"))) {
                if (latest == null || row.get("version_code").getAsInt() > latest.get("version_code").getAsInt()) {
                    latest = row;
                }
            }
            if (latest == null) {
                throw new StubServer.ApiError("暂无版本信息");
            }
            if (Store.str(latest, "update_url").isEmpty()) {
                latest.addProperty("update_url", server.keepFile(Store.str(latest, "file_name"),
                        Store.str(latest, "file_content").getBytes(StandardCharsets.UTF_8)));
            }
            JsonObject version = new JsonObject();
            version.addProperty("version_name", Store.str(latest, "version_name"));
            version.addProperty("version_code", latest.get("version_code").getAsInt());
            version.addProperty("update_content", Store.str(latest, "update_content"));
            version.addProperty("is_force", latest.get("is_force").getAsInt());
            version.addProperty("update_url", Store.str(latest, "update_url"));
            return version;
        });
        // the hall pages of the "more functions" screen: each path hands out its page signed for the user
        for (JsonObject link : store.all("hall_links", null, null)) {
            server.register("Hall/Auth/" + Store.str(link, "path"), r -> {
                JsonObject me = server.user(r);
                return Store.str(link, "url") + "?user_id=" + Store.str(me, "user_id")
                        + "&login_code=" + Store.str(me, "token");
            });
        }
        server.register("Api/Public/customerService", r -> {
            List<JsonObject> service = store.all("customer_service", null, null);
            JsonObject user = service.isEmpty() ? null
                    : store.find("users", "user_id", Store.str(service.get(0), "user_id"));
            JsonObject contact = new JsonObject();
            contact.addProperty("user_id", user == null ? "" : Store.str(user, "user_id"));
            contact.addProperty("nick_name", user == null ? "" : Store.str(user, "nick_name"));
            contact.addProperty("head_img", user == null ? "" : Store.str(user, "head_img"));
            contact.addProperty("mobile_phone", user == null ? "" : Store.str(user, "phone"));
            contact.addProperty("hx_user", user == null ? "" : Store.str(user, "hx_user"));
            return contact;
        });
    }

    private static JsonObject newsView(JsonObject row) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"title", "create_time", "img_url", "info_url"}) {
            item.addProperty(field, Store.str(row, field));
        }
        return item;
    }

    /** Rows by create_time, newest first. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject row) -> Store.str(row, "create_time")).reversed());
        return sorted;
    }
}

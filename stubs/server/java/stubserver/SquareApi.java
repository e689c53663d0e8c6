/*
 * Stand-in server: the supply-and-demand square. Posts are in "squares" (author square_user_id, class_id 1-8
 * as the publish screen numbers its categories, province/city ids, create_time in seconds, "imgs"), comments
 * in "square_comments" (reply_user_id wrote it; p_id is the comment it answers, "0" for the post itself).
 * Names of authors come from "users", names of provinces and cities from "regions".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class SquareApi {
    private static final int PAGE = 20;
    private static final int COMMENT_PAGE = 20;

    private SquareApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.register("Api/Circle/squareList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject square : store.all("squares", null, null)) {
                if (matches(square, "square_user_id", r.get("square_user_id"))
                        && matches(square, "class_id", r.get("class_id"))
                        && matches(square, "province_id", r.get("province_id"))
                        && matches(square, "city_id", r.get("city_id"))) {
                    rows.add(square);
                }
            }
            rows.sort(Comparator.comparing((JsonObject row) -> Store.str(row, "create_time")).reversed());
            JsonArray page = new JsonArray();
            for (JsonObject square : TradeApi.page(rows, r.getInt("start", 0), r.getInt("limit", PAGE))) {
                JsonObject item = view(store, square);
                item.add("comments", comments(store, Store.str(square, "square_id"), 0, 0));
                page.add(item);
            }
            return page;
        });
        server.register("Api/Circle/squareInfo", r -> {
            JsonObject square = square(store, r.require("square_id"));
            JsonObject item = view(store, square);
            item.add("comments", comments(store, Store.str(square, "square_id"), 0, COMMENT_PAGE));
            return item;
        });
        server.register("Api/Circle/squareComment", r -> {
            JsonObject square = square(store, r.require("square_id"));
            return comments(store, Store.str(square, "square_id"), r.getInt("start", 0), r.getInt("limit", COMMENT_PAGE));
        });
        server.register("Api/Circle/squareAdd", r -> {
            JsonObject user = server.user(r);
            String content = r.get("content").trim();
            String img = r.get("img").trim();
            if (content.isEmpty() && img.isEmpty()) {
                throw new StubServer.ApiError("请输入发布内容");
            }
            String squareId = store.nextId();
            JsonObject square = new JsonObject();
            square.addProperty("square_id", squareId);
            square.addProperty("square_user_id", Store.str(user, "user_id"));
            square.addProperty("class_id", r.require("class_id"));
            square.addProperty("content", content);
            square.addProperty("province_id", r.get("province_id"));
            square.addProperty("city_id", r.get("city_id"));
            square.addProperty("district_id", r.get("district_id"));
            square.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            JsonArray imgs = new JsonArray();
            for (String url : img.split(",")) {
                if (!url.isEmpty()) {
                    JsonObject image = new JsonObject();
                    image.addProperty("square_img_id", store.nextId());
                    image.addProperty("img_url", url);
                    imgs.add(image);
                }
            }
            square.add("imgs", imgs);
            store.insert("squares", square);
            return view(store, square);
        });
        server.register("Api/Circle/squareDel", r -> {
            JsonObject user = server.user(r);
            JsonObject square = square(store, r.require("square_id"));
            if (!Store.str(square, "square_user_id").equals(Store.str(user, "user_id"))) {
                throw new StubServer.ApiError("只能删除自己发布的内容");
            }
            for (JsonObject comment : store.all("square_comments", "square_id", Store.str(square, "square_id"))) {
                store.remove("square_comments", comment);
            }
            store.remove("squares", square);
            return null;
        });
        server.register("Api/Circle/squareCommentAdd", r -> {
            JsonObject user = server.user(r);
            JsonObject square = square(store, r.require("square_id"));
            String content = r.get("content").trim();
            if (content.isEmpty()) {
                throw new StubServer.ApiError("请输入评论内容");
            }
            String parentId = r.get("comment_id").isEmpty() ? "0" : r.get("comment_id");
            String toUserId = "";
            if (!"0".equals(parentId)) {
                JsonObject parent = store.find("square_comments", "square_reply_id", parentId);
                if (parent == null || !Store.str(parent, "square_id").equals(Store.str(square, "square_id"))) {
                    throw new StubServer.ApiError("评论不存在");
                }
                toUserId = Store.str(parent, "reply_user_id");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("square_reply_id", store.nextId());
            comment.addProperty("square_id", Store.str(square, "square_id"));
            comment.addProperty("reply_user_id", Store.str(user, "user_id"));
            comment.addProperty("p_id", parentId);
            comment.addProperty("to_user_id", toUserId);
            comment.addProperty("content", content);
            comment.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            store.insert("square_comments", comment);
            return commentView(store, comment);
        });
        server.register("Api/Circle/squareCommentDel", r -> {
            JsonObject user = server.user(r);
            JsonObject comment = store.find("square_comments", "square_reply_id", r.require("square_reply_id"));
            if (comment == null) {
                throw new StubServer.ApiError("评论不存在");
            }
            JsonObject square = store.find("squares", "square_id", Store.str(comment, "square_id"));
            String userId = Store.str(user, "user_id");
            if (!userId.equals(Store.str(comment, "reply_user_id"))
                    && (square == null || !userId.equals(Store.str(square, "square_user_id")))) {
                throw new StubServer.ApiError("只能删除自己的评论或自己帖子下的评论");
            }
            store.remove("square_comments", comment);
            return null;
        });
    }

    /** A filter value of "" or "0" means any. */
    private static boolean matches(JsonObject row, String field, String wanted) {
        return wanted.isEmpty() || "0".equals(wanted) || wanted.equals(Store.str(row, field));
    }

    private static JsonObject square(Store store, String squareId) throws StubServer.ApiError {
        JsonObject square = store.find("squares", "square_id", squareId);
        if (square == null) {
            throw new StubServer.ApiError("该内容已被删除");
        }
        return square;
    }

    private static JsonObject view(Store store, JsonObject square) {
        JsonObject item = new JsonObject();
        String squareId = Store.str(square, "square_id");
        for (String field : new String[]{"square_id", "square_user_id", "class_id", "content", "create_time",
                "province_id", "city_id"}) {
            item.addProperty(field, Store.str(square, field));
        }
        JsonObject author = store.find("users", "user_id", Store.str(square, "square_user_id"));
        item.addProperty("nick_name", author == null ? "" : Store.str(author, "nick_name"));
        item.addProperty("head_img", author == null ? "" : Store.str(author, "head_img"));
        item.addProperty("province_name", OrgApi.regionName(store, Store.str(square, "province_id")));
        item.addProperty("city_name", OrgApi.regionName(store, Store.str(square, "city_id")));
        JsonArray imgs = new JsonArray();
        if (square.has("imgs")) {
            for (JsonElement image : square.getAsJsonArray("imgs")) {
                JsonObject img = new JsonObject();
                img.addProperty("square_img_id", Store.str(image.getAsJsonObject(), "square_img_id"));
                img.addProperty("square_id", squareId);
                img.addProperty("img_url", Store.str(image.getAsJsonObject(), "img_url"));
                imgs.add(img);
            }
        }
        item.add("imgs", imgs);
        item.add("comments", new JsonArray());
        return item;
    }

    /** A post's comments, oldest first, from start; limit 0 gives all the rest. */
    private static JsonArray comments(Store store, String squareId, int start, int limit) {
        JsonArray page = new JsonArray();
        for (JsonObject comment : TradeApi.page(store.all("square_comments", "square_id", squareId), start, limit)) {
            page.add(commentView(store, comment));
        }
        return page;
    }

    private static JsonObject commentView(Store store, JsonObject comment) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"square_reply_id", "square_id", "content", "p_id", "reply_user_id", "to_user_id"}) {
            item.addProperty(field, Store.str(comment, field));
        }
        item.addProperty("reply_nick_name", nickName(store, Store.str(comment, "reply_user_id")));
        item.addProperty("to_user_nick_name", nickName(store, Store.str(comment, "to_user_id")));
        return item;
    }

    private static String nickName(Store store, String userId) {
        JsonObject user = userId.isEmpty() ? null : store.find("users", "user_id", userId);
        return user == null ? "" : Store.str(user, "nick_name");
    }
}

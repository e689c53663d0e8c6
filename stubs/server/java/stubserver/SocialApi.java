/*
 * Stand-in server: friends, friend requests, ordinary groups, user profiles and the mine tab's own
 * edits (nickname, head image, feedback). Friendships are one row per side in "friends"; requests are
 * in "friend_applies"; groups in "groups" with their members in "group_members".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public final class SocialApi {
    /** A command message the server sends through the chat service (read by the app's CmdMessageReceived). */
    public interface ChatCommand {
        void send(String to, boolean toGroup, String action, Map<String, String> attributes);
    }

    /** Told of each chat group's hx id and its members' hx users whenever they change (no members: dissolved). */
    public static BiConsumer<String, List<String>> chatGroups = (hxGroupId, hxUsers) -> { };
    /** Told of each command message the server sends to a user or a group. */
    public static ChatCommand chatCommands = (to, toGroup, action, attributes) -> { };

    private SocialApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // ---- friends ----
        server.register("Api/User/friendList", r -> {
            JsonObject me = server.user(r);
            JsonArray list = new JsonArray();
            for (JsonObject row : store.all("friends", "user_id", Store.str(me, "user_id"))) {
                list.add(friendView(store, row));
            }
            return list;
        });
        server.register("Api/User/friendTop", r -> {
            JsonObject row = myFriend(store, server.user(r), r.require("friend_id"));
            row.addProperty("is_top", OrgApi.flag(r.get("type")));
            return null;
        });
        server.register("Api/User/friendRemarkEdit", r -> {
            JsonObject row = myFriend(store, server.user(r), r.require("friend_id"));
            row.addProperty("remark", r.get("remark"));
            return null;
        });
        server.register("Api/User/friendDel", r -> {
            JsonObject me = server.user(r);
            JsonObject row = myFriend(store, me, r.require("friend_id"));
            store.remove("friends", row);
            // the other side keeps the row, marked as deleted by this user
            JsonObject other = friendRow(store, r.get("friend_id"), Store.str(me, "user_id"));
            if (other != null) {
                other.addProperty("is_delete", "1");
            }
            return null;
        });

        // ---- friend requests ----
        server.register("Api/User/newFriend", r -> {
            JsonObject me = server.user(r);
            JsonArray list = new JsonArray();
            List<JsonObject> applies = store.all("friend_applies", "to_id", Store.str(me, "user_id"));
            for (int i = applies.size() - 1; i >= 0; i--) {
                JsonObject apply = applies.get(i);
                JsonObject from = store.find("users", "user_id", Store.str(apply, "from_id"));
                JsonObject item = new JsonObject();
                item.addProperty("friend_apply_id", Store.str(apply, "friend_apply_id"));
                item.addProperty("from_id", Store.str(apply, "from_id"));
                item.addProperty("head_img", from == null ? "" : Store.str(from, "head_img"));
                item.addProperty("nick_name", from == null ? "" : Store.str(from, "nick_name"));
                item.addProperty("update_time", Store.str(apply, "update_time"));
                item.addProperty("status", Store.str(apply, "status"));
                item.addProperty("msg", Store.str(apply, "msg"));
                list.add(item);
            }
            return list;
        });
        server.register("Api/User/friendApply", r -> {
            JsonObject me = server.user(r);
            String myId = Store.str(me, "user_id");
            String toId = r.require("to_id");
            JsonObject to = store.find("users", "user_id", toId);
            if (to == null) {
                throw new StubServer.ApiError("用户不存在");
            }
            if (toId.equals(myId)) {
                throw new StubServer.ApiError("不能添加自己为好友");
            }
            JsonObject theirs = friendRow(store, toId, myId);
            if (theirs != null && friendRow(store, myId, toId) != null) {
                throw new StubServer.ApiError(11002, "对方已经是你的好友");
            }
            // the other side still has me (or has asked me first): no verification needed
            JsonObject asked = null;
            for (JsonObject apply : store.all("friend_applies", "from_id", toId)) {
                if (myId.equals(Store.str(apply, "to_id")) && "0".equals(Store.str(apply, "status"))) {
                    asked = apply;
                }
            }
            if (theirs != null || asked != null) {
                addFriend(store, myId, toId, r.get("remark"), r.get("is_circle"));
                if (theirs != null) {
                    theirs.addProperty("is_delete", "0");
                }
                if (asked != null) {
                    asked.addProperty("status", "1");
                    asked.addProperty("update_time", now());
                    addFriend(store, toId, myId, Store.str(asked, "remark"), Store.str(asked, "is_circle"));
                }
                tellNewFriend(to, me);
                throw new StubServer.ApiError(11002, "已添加为好友");
            }
            JsonObject apply = null;
            for (JsonObject sent : store.all("friend_applies", "from_id", myId)) {
                if (toId.equals(Store.str(sent, "to_id")) && "0".equals(Store.str(sent, "status"))) {
                    apply = sent;
                }
            }
            if (apply == null) {
                apply = new JsonObject();
                apply.addProperty("friend_apply_id", store.nextId());
                apply.addProperty("from_id", myId);
                apply.addProperty("to_id", toId);
                apply.addProperty("status", "0");
                store.insert("friend_applies", apply);
            }
            apply.addProperty("msg", r.get("msg"));
            apply.addProperty("remark", r.get("remark"));
            apply.addProperty("is_circle", r.get("is_circle"));
            apply.addProperty("update_time", now());
            return null;
        });
        server.register("Api/User/friendApplyReply", r -> {
            JsonObject me = server.user(r);
            String myId = Store.str(me, "user_id");
            JsonObject apply = store.find("friend_applies", "friend_apply_id", r.require("friend_apply_id"));
            if (apply == null || !myId.equals(Store.str(apply, "to_id"))) {
                throw new StubServer.ApiError("好友申请不存在");
            }
            String fromId = Store.str(apply, "from_id");
            JsonObject from = store.find("users", "user_id", fromId);
            if (from == null) {
                throw new StubServer.ApiError("用户不存在");
            }
            apply.addProperty("status", "1");
            apply.addProperty("update_time", now());
            JsonObject row = addFriend(store, myId, fromId, r.get("remark"), r.get("is_circle"));
            addFriend(store, fromId, myId, Store.str(apply, "remark"), Store.str(apply, "is_circle"));
            tellNewFriend(from, me);
            return friendView(store, row);
        });
        server.register("Api/User/friendApplyDel", r -> {
            JsonObject me = server.user(r);
            JsonObject apply = store.find("friend_applies", "friend_apply_id", r.require("friend_apply_id"));
            String myId = Store.str(me, "user_id");
            if (apply == null || !(myId.equals(Store.str(apply, "to_id")) || myId.equals(Store.str(apply, "from_id")))) {
                throw new StubServer.ApiError("好友申请不存在");
            }
            store.remove("friend_applies", apply);
            return null;
        });

        // ---- users ----
        server.register("Api/User/userInfoByPhone", r -> {
            JsonObject me = server.user(r);
            JsonObject user = store.find("users", "phone", r.require("mobile_phone"));
            if (user == null) {
                throw new StubServer.ApiError("该用户不存在");
            }
            return profile(store, me, user);
        });
        server.register("Api/User/userInfoById", r -> {
            JsonObject me = server.user(r);
            JsonObject user = store.find("users", "user_id", r.require("id"));
            if (user == null) {
                throw new StubServer.ApiError("该用户不存在");
            }
            return profile(store, me, user);
        });
        server.register("Api/User/userInfoByHx", r -> {
            JsonObject me = server.user(r);
            JsonObject user = store.find("users", "hx_user", r.require("hx_user"));
            if (user == null) {
                throw new StubServer.ApiError("该用户不存在");
            }
            return profile(store, me, user);
        });
        server.register("Api/User/nickNameEdit", r -> {
            JsonObject me = server.user(r);
            String name = r.require("nick_name").trim();
            if (name.isEmpty()) {
                throw new StubServer.ApiError("昵称不能为空");
            }
            me.addProperty("nick_name", name);
            return null;
        });
        server.register("Api/User/headImgEdit", r -> {
            server.user(r).addProperty("head_img", r.require("head_img"));
            return null;
        });
        server.register("Api/User/suggest", r -> {
            JsonObject me = server.user(r);
            JsonObject row = new JsonObject();
            row.addProperty("suggest_id", store.nextId());
            row.addProperty("user_id", Store.str(me, "user_id"));
            row.addProperty("content", r.require("content"));
            row.addProperty("tel", r.get("tel"));
            row.addProperty("url", r.get("url"));
            row.addProperty("create_time", now());
            store.insert("suggestions", row);
            return null;
        });

        // ---- ordinary groups ----
        server.register("Api/Group/groupList", r -> {
            JsonObject me = server.user(r);
            JsonArray list = new JsonArray();
            for (JsonObject member : store.all("group_members", "user_id", Store.str(me, "user_id"))) {
                JsonObject group = store.find("groups", "group_id", Store.str(member, "group_id"));
                if (group != null) {
                    // the sync after login also tells the chat service who is in each group
                    announce(store, group, "group_members");
                    list.add(groupView(store, group, member));
                }
            }
            return list;
        });
        server.register("Api/Group/groupInfo", r -> {
            JsonObject me = server.user(r);
            JsonObject group = group(store, r);
            return groupView(store, group, member(store, group, Store.str(me, "user_id")));
        });
        server.register("Api/Group/groupMemberList", r -> {
            JsonObject me = server.user(r);
            JsonObject group = group(store, r);
            member(store, group, Store.str(me, "user_id"));
            JsonArray list = new JsonArray();
            for (JsonObject member : members(store, Store.str(group, "group_id"))) {
                list.add(memberView(store, member));
            }
            return list;
        });
        server.register("Api/Group/groupAdd", r -> {
            JsonObject me = server.user(r);
            String myId = Store.str(me, "user_id");
            List<JsonObject> users = new ArrayList<>();
            for (String id : r.require("member").split(",")) {
                JsonObject user = store.find("users", "user_id", id.trim());
                if (user != null && !id.trim().equals(myId) && !users.contains(user)) {
                    users.add(user);
                }
            }
            if (users.isEmpty()) {
                throw new StubServer.ApiError("请选择群成员");
            }
            JsonObject group = new JsonObject();
            String groupId = store.nextId();
            group.addProperty("group_id", groupId);
            group.addProperty("hx_group_id", "hxg" + groupId);
            group.addProperty("user_id", myId);
            group.addProperty("group_head_img", "");
            group.addProperty("create_time", now());
            StringBuilder name = new StringBuilder(Store.str(me, "nick_name"));
            for (int i = 0; i < users.size() && i < 3; i++) {
                name.append("、").append(Store.str(users.get(i), "nick_name"));
            }
            group.addProperty("group_name", name.toString());
            store.insert("groups", group);
            JsonObject mine = addMember(store, groupId, myId, "0");
            List<String> joined = new ArrayList<>();
            for (JsonObject user : users) {
                addMember(store, groupId, Store.str(user, "user_id"), "2");
                joined.add(Store.str(user, "hx_user"));
            }
            groupChanged(store, group, "03", String.join(",", joined));
            return groupView(store, group, mine);
        });
        server.register("Api/Group/groupMemberAdd", r -> {
            JsonObject me = server.user(r);
            JsonObject group = group(store, r);
            member(store, group, Store.str(me, "user_id"));
            String groupId = Store.str(group, "group_id");
            List<String> joined = new ArrayList<>();
            for (String id : r.require("member").split(",")) {
                JsonObject user = store.find("users", "user_id", id.trim());
                if (user != null && memberRow(store, groupId, id.trim()) == null) {
                    addMember(store, groupId, id.trim(), "2");
                    joined.add(Store.str(user, "hx_user"));
                }
            }
            if (joined.isEmpty()) {
                throw new StubServer.ApiError("所选用户已在群中");
            }
            groupChanged(store, group, "03", String.join(",", joined));
            return null;
        });
        server.register("Api/Group/groupMemberDel", r -> {
            JsonObject me = server.user(r);
            JsonObject group = group(store, r);
            JsonObject mine = member(store, group, Store.str(me, "user_id"));
            String role = Store.str(mine, "member_role");
            if (!"0".equals(role) && !"1".equals(role)) {
                throw new StubServer.ApiError("只有群主或管理员可以移除成员");
            }
            String groupId = Store.str(group, "group_id");
            List<JsonObject> removed = new ArrayList<>();
            for (String id : r.require("member").split(",")) {
                JsonObject member = memberRow(store, groupId, id.trim());
                if (member != null && member != mine && !"0".equals(Store.str(member, "member_role"))) {
                    removed.add(member);
                }
            }
            if (removed.isEmpty()) {
                throw new StubServer.ApiError("请选择要移除的成员");
            }
            for (JsonObject member : removed) {
                store.remove("group_members", member);
                JsonObject user = store.find("users", "user_id", Store.str(member, "user_id"));
                groupChanged(store, group, "06", user == null ? "" : Store.str(user, "hx_user"));
            }
            return null;
        });
        server.register("Api/Group/groupExit", r -> {
            JsonObject me = server.user(r);
            JsonObject group = store.find("groups", "group_id", r.require("group_id"));
            if (group == null) {
                throw new StubServer.ApiError(12001, "该群已解散");
            }
            JsonObject mine = memberRow(store, Store.str(group, "group_id"), Store.str(me, "user_id"));
            if (mine == null) {
                throw new StubServer.ApiError(12002, "你已不在该群中");
            }
            if ("0".equals(Store.str(mine, "member_role"))) {
                // the owner leaving dissolves the group
                for (JsonObject member : members(store, Store.str(group, "group_id"))) {
                    store.remove("group_members", member);
                }
                store.remove("groups", group);
                chatGroups.accept(Store.str(group, "hx_group_id"), new ArrayList<>());
            } else {
                store.remove("group_members", mine);
                groupChanged(store, group, "05", Store.str(me, "hx_user"));
            }
            return null;
        });
        server.register("Api/group/groupTop", r -> {
            JsonObject me = server.user(r);
            member(store, group(store, r), Store.str(me, "user_id")).addProperty("is_top", OrgApi.flag(r.get("type")));
            return null;
        });
        server.register("Api/group/groupDisturb", r -> {
            JsonObject me = server.user(r);
            member(store, group(store, r), Store.str(me, "user_id")).addProperty("is_disturb", OrgApi.flag(r.get("type")));
            return null;
        });
        server.register("Api/Group/groupNameEdit", r -> {
            JsonObject me = server.user(r);
            JsonObject group = group(store, r);
            member(store, group, Store.str(me, "user_id"));
            String name = r.require("group_name").trim();
            if (name.isEmpty()) {
                throw new StubServer.ApiError("群名称不能为空");
            }
            group.addProperty("group_name", name);
            groupChanged(store, group, "08", "");
            return null;
        });
        server.register("Api/Group/groupRemarkNameEdit", r -> {
            JsonObject me = server.user(r);
            member(store, group(store, r), Store.str(me, "user_id")).addProperty("remark_name", r.get("remark_name"));
            return null;
        });
    }

    // ---- friends ----

    static JsonObject friendRow(Store store, String userId, String friendId) {
        for (JsonObject row : store.all("friends", "user_id", userId)) {
            if (friendId.equals(Store.str(row, "friend_id"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject myFriend(Store store, JsonObject me, String friendId) throws StubServer.ApiError {
        JsonObject row = friendRow(store, Store.str(me, "user_id"), friendId);
        if (row == null) {
            throw new StubServer.ApiError("对方不是你的好友");
        }
        return row;
    }

    private static JsonObject addFriend(Store store, String userId, String friendId, String remark, String isCircle) {
        JsonObject row = friendRow(store, userId, friendId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("user_id", userId);
            row.addProperty("friend_id", friendId);
            row.addProperty("is_top", "0");
            row.addProperty("is_disturb", "0");
            store.insert("friends", row);
        }
        row.addProperty("remark", remark);
        row.addProperty("is_circle", OrgApi.flag(isCircle));
        row.addProperty("is_delete", "0");
        return row;
    }

    /** One friend as the friend list gives it; an empty remark shows the friend's nickname. */
    private static JsonObject friendView(Store store, JsonObject row) {
        JsonObject friend = store.find("users", "user_id", Store.str(row, "friend_id"));
        JsonObject item = new JsonObject();
        item.addProperty("friend_id", Store.str(row, "friend_id"));
        item.addProperty("is_delete", Store.str(row, "is_delete"));
        String remark = Store.str(row, "remark");
        item.addProperty("remark", remark.isEmpty() && friend != null ? Store.str(friend, "nick_name") : remark);
        item.addProperty("head_img", friend == null ? "" : Store.str(friend, "head_img"));
        item.addProperty("is_top", Store.str(row, "is_top"));
        item.addProperty("is_disturb", Store.str(row, "is_disturb"));
        item.addProperty("mobile_phone", friend == null ? "" : Store.str(friend, "phone"));
        item.addProperty("hx_user", friend == null ? "" : Store.str(friend, "hx_user"));
        return item;
    }

    /**
     * A user as another user sees them. status: 0 oneself, 1 friends, 2 in my list but they have deleted me,
     * 3 not in my list.
     */
    private static JsonObject profile(Store store, JsonObject viewer, JsonObject user) {
        String viewerId = Store.str(viewer, "user_id");
        String userId = Store.str(user, "user_id");
        JsonObject mine = friendRow(store, viewerId, userId);
        String status;
        if (viewerId.equals(userId)) {
            status = "0";
        } else if (mine == null) {
            status = "3";
        } else {
            status = friendRow(store, userId, viewerId) == null ? "2" : "1";
        }
        JsonObject item = new JsonObject();
        item.addProperty("user_id", userId);
        item.addProperty("nick_name", Store.str(user, "nick_name"));
        item.addProperty("head_img", Store.str(user, "head_img"));
        item.addProperty("mobile_phone", Store.str(user, "phone"));
        item.addProperty("hx_user", Store.str(user, "hx_user"));
        item.addProperty("status", status);
        item.addProperty("remark", mine == null ? "" : Store.str(mine, "remark"));
        item.addProperty("is_circle", mine == null ? "0" : Store.str(mine, "is_circle"));
        item.addProperty("is_unlike", "0");
        return item;
    }

    private static void tellNewFriend(JsonObject to, JsonObject friend) {
        Map<String, String> attributes = new LinkedHashMap<>();
        attributes.put("hx_msg_type", "01");
        attributes.put("hx_msg_class", "03");
        attributes.put("hx_msg_r_id", Store.str(friend, "user_id"));
        attributes.put("hx_msg_hx_id", Store.str(friend, "hx_user"));
        chatCommands.send(Store.str(to, "hx_user"), false, Store.str(friend, "hx_user"), attributes);
    }

    // ---- groups ----

    private static JsonObject group(Store store, StubServer.Request r) throws StubServer.ApiError {
        JsonObject group = store.find("groups", "group_id", r.require("group_id"));
        if (group == null) {
            throw new StubServer.ApiError(12001, "该群已解散");
        }
        return group;
    }

    private static JsonObject memberRow(Store store, String groupId, String userId) {
        for (JsonObject member : store.all("group_members", "group_id", groupId)) {
            if (userId.equals(Store.str(member, "user_id"))) {
                return member;
            }
        }
        return null;
    }

    /** The caller's own member row; a caller outside the group gets 12002. */
    private static JsonObject member(Store store, JsonObject group, String userId) throws StubServer.ApiError {
        JsonObject member = memberRow(store, Store.str(group, "group_id"), userId);
        if (member == null) {
            throw new StubServer.ApiError(12002, "你已不在该群中");
        }
        return member;
    }

    private static List<JsonObject> members(Store store, String groupId) {
        return store.all("group_members", "group_id", groupId);
    }

    private static JsonObject addMember(Store store, String groupId, String userId, String role) {
        JsonObject member = new JsonObject();
        member.addProperty("group_id", groupId);
        member.addProperty("user_id", userId);
        member.addProperty("member_role", role);
        member.addProperty("remark_name", "");
        member.addProperty("is_top", "0");
        member.addProperty("is_disturb", "0");
        return store.insert("group_members", member);
    }

    /** A group as one member sees it (their role, pin, mute and card). */
    private static JsonObject groupView(Store store, JsonObject group, JsonObject member) {
        JsonObject item = new JsonObject();
        item.addProperty("group_id", Store.str(group, "group_id"));
        item.addProperty("group_name", Store.str(group, "group_name"));
        item.addProperty("member_role", Store.str(member, "member_role"));
        item.addProperty("group_head_img", Store.str(group, "group_head_img"));
        item.addProperty("member_number", String.valueOf(members(store, Store.str(group, "group_id")).size()));
        item.addProperty("hx_group_id", Store.str(group, "hx_group_id"));
        item.addProperty("user_id", Store.str(group, "user_id"));
        item.addProperty("is_top", Store.str(member, "is_top"));
        item.addProperty("is_disturb", Store.str(member, "is_disturb"));
        item.addProperty("remark_name", cardName(store, member));
        return item;
    }

    private static JsonObject memberView(Store store, JsonObject member) {
        JsonObject user = store.find("users", "user_id", Store.str(member, "user_id"));
        JsonObject item = new JsonObject();
        item.addProperty("group_id", Store.str(member, "group_id"));
        item.addProperty("user_id", Store.str(member, "user_id"));
        item.addProperty("remark_name", cardName(store, member));
        item.addProperty("member_role", Store.str(member, "member_role"));
        item.addProperty("head_img", user == null ? "" : Store.str(user, "head_img"));
        item.addProperty("nick_name", user == null ? "" : Store.str(user, "nick_name"));
        item.addProperty("hx_user", user == null ? "" : Store.str(user, "hx_user"));
        return item;
    }

    /** A member's name in the group: their group card, else their nickname. */
    private static String cardName(Store store, JsonObject member) {
        String card = Store.str(member, "remark_name");
        if (!card.isEmpty()) {
            return card;
        }
        JsonObject user = store.find("users", "user_id", Store.str(member, "user_id"));
        return user == null ? "" : Store.str(user, "nick_name");
    }

    /** Tells the chat service the group's members, the rows of membersTable. */
    private static void announce(Store store, JsonObject group, String membersTable) {
        List<String> hxUsers = new ArrayList<>();
        for (JsonObject member : store.all(membersTable, "group_id", Store.str(group, "group_id"))) {
            JsonObject user = store.find("users", "user_id", Store.str(member, "user_id"));
            if (user != null) {
                hxUsers.add(Store.str(user, "hx_user"));
            }
        }
        chatGroups.accept(Store.str(group, "hx_group_id"), hxUsers);
    }

    private static void groupChanged(Store store, JsonObject group, String cls, String action) {
        groupChanged(store, group, "group_members", "02", cls, action);
    }

    /** Tells the chat service the group's members and sends the group a change command of message type {@code type}. */
    static void groupChanged(Store store, JsonObject group, String membersTable, String type, String cls, String action) {
        announce(store, group, membersTable);
        Map<String, String> attributes = new LinkedHashMap<>();
        attributes.put("hx_msg_type", type);
        attributes.put("hx_msg_class", cls);
        attributes.put("hx_msg_r_id", Store.str(group, "group_id"));
        attributes.put("hx_msg_hx_id", Store.str(group, "hx_group_id"));
        chatCommands.send(Store.str(group, "hx_group_id"), true, action, attributes);
    }

    // ---- helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}

/*
 * Stand-in server: the organisation side of transparent sales — the systems ("orgs") a user owns,
 * administers ("org_admins") or works in, their sales windows ("sale_groups", each a chat group, with
 * members in "sale_group_members"), a window's base ("bases") or market (from the "markets" list),
 * the organisation's customers ("customers"), and buying systems and windows ("orders", priced from
 * "wares" and "ware_kinds").
 *
 * An order is created unpaid; only markOrderPaid (called by a test, never by a path) pays it. Paying a
 * new system creates the org with its first window; paying a renewal extends the org or window; a paid
 * window order becomes a window when Api/SaleGroup/addGroupByOrder is called for it.
 *
 * Roles: org_role 0 owner, 1 administrator, 2 works in a window. sale_role in a window: 0 管理员,
 * 1 窗口经理, 2 发货, 3 销售, 4/5 普通. Org type 1 is a shipping point (windows need a base), 2 a sale
 * point (windows need a market). The system a user last opened is kept in "org_choices"; province and
 * city names come from the shared "regions" table. Times are unix seconds as strings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class OrgApi {
    private final StubServer server;

    private OrgApi(StubServer server) {
        this.server = server;
    }

    /** The organisation side of a running server, for tests: OrgApi.of(server).markOrderPaid(orderSn). */
    public static OrgApi of(StubServer server) {
        return new OrgApi(server);
    }

    /** Marks an order paid (what the payment service would report) and applies what it bought. */
    public void markOrderPaid(String orderSn) {
        Store store = server.store;
        synchronized (store) {
            JsonObject order = store.find("orders", "order_sn", orderSn);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderSn);
            }
            if ("1".equals(Store.str(order, "status"))) {
                return;
            }
            JsonObject wares = store.find("wares", "wares_id", Store.str(order, "wares_id"));
            int months = Integer.parseInt(Store.str(wares, "unit"));
            long now = TradeApi.now();
            order.addProperty("status", "1");
            order.addProperty("pay_time", String.valueOf(now));
            String cls = Store.str(order, "purchase_class");
            boolean renew = "2".equals(Store.str(order, "purchase_type"));
            if ("1".equals(cls) && !renew) {
                JsonObject user = store.find("users", "user_id", Store.str(order, "user_id"));
                String type = Store.str(wares, "org_type");
                JsonObject org = new JsonObject();
                org.addProperty("org_id", store.nextId());
                org.addProperty("org_name", Store.str(user, "nick_name") + ("1".equals(type) ? "发货点" : "销售点"));
                org.addProperty("user_id", Store.str(user, "user_id"));
                org.addProperty("type", type);
                org.addProperty("is_set", "0");
                org.addProperty("owner_type", "2");
                org.addProperty("contact_tel", Store.str(user, "phone"));
                org.addProperty("begin_time", String.valueOf(now));
                org.addProperty("end_time", String.valueOf(plusMonths(now, months)));
                org.addProperty("create_time", String.valueOf(now));
                store.insert("orgs", org);
                JsonObject choice = store.find("org_choices", "user_id", Store.str(user, "user_id"));
                if (choice == null) {
                    choice = new JsonObject();
                    choice.addProperty("user_id", Store.str(user, "user_id"));
                    store.insert("org_choices", choice);
                }
                choice.addProperty("org_id", Store.str(org, "org_id"));
                JsonObject window = newWindow(store, org, Store.str(org, "org_name") + "销售窗口",
                        now, plusMonths(now, months));
                order.addProperty("org_id", Store.str(org, "org_id"));
                order.addProperty("group_id", Store.str(window, "group_id"));
                order.addProperty("begin_time", Store.str(org, "begin_time"));
                order.addProperty("end_time", Store.str(org, "end_time"));
            } else if (renew) {
                JsonObject row = "1".equals(cls) ? store.find("orgs", "org_id", Store.str(order, "relevant_id"))
                        : store.find("sale_groups", "group_id", Store.str(order, "relevant_id"));
                if (row != null) {
                    long from = Math.max(now, seconds(row, "end_time"));
                    row.addProperty("end_time", String.valueOf(plusMonths(from, months)));
                    order.addProperty("begin_time", String.valueOf(from));
                    order.addProperty("end_time", Store.str(row, "end_time"));
                }
            } else {
                order.addProperty("begin_time", String.valueOf(now));
                order.addProperty("end_time", String.valueOf(plusMonths(now, months)));
            }
        }
    }

    static void register(StubServer server) {
        Store store = server.store;

        // ---- the transparent-sales tab and the systems of a user ----
        StubServer.Handler orgIndex = r -> {
            JsonObject me = server.user(r);
            String myId = Store.str(me, "user_id");
            List<JsonObject> mine = orgsOf(store, myId);
            JsonObject org = null;
            String wanted = r.get("org_id");
            if (wanted.isEmpty() || "0".equals(wanted)) {
                JsonObject choice = store.find("org_choices", "user_id", myId);
                for (JsonObject o : mine) {
                    if (org == null || (choice != null && Store.str(choice, "org_id").equals(Store.str(o, "org_id")))) {
                        org = o;
                    }
                }
                if (org == null) {
                    throw new StubServer.ApiError(10017, "您还没有开通透明销售系统");
                }
            } else {
                org = org(store, wanted);
                if (!mine.contains(org)) {
                    throw new StubServer.ApiError("您不是该系统的成员");
                }
                JsonObject choice = store.find("org_choices", "user_id", myId);
                if (choice == null) {
                    choice = new JsonObject();
                    choice.addProperty("user_id", myId);
                    store.insert("org_choices", choice);
                }
                choice.addProperty("org_id", wanted);
            }
            return orgIndex(store, org, myId);
        };
        server.register("Api/TradeManage/orgIndex", orgIndex);
        server.register("Api/TradeManage/myOrg", r -> {
            JsonObject me = server.user(r);
            JsonArray list = new JsonArray();
            for (JsonObject org : orgsOf(store, Store.str(me, "user_id"))) {
                list.add(TradeApi.copy(org, "org_id", "org_name", "begin_time", "end_time"));
            }
            return list;
        });
        server.register("Api/TradeManage/orgInfo", r -> {
            JsonObject me = server.user(r);
            JsonObject org = org(store, r.require("org_id"));
            member(store, org, me);
            JsonObject owner = store.find("users", "user_id", Store.str(org, "user_id"));
            JsonObject data = TradeApi.copy(org, "org_id", "org_name", "owner_type", "personal_name", "company_name",
                    "contact_tel", "province_id", "city_id", "market_id", "market_name", "stalls_name", "stalls_tel",
                    "end_time");
            data.addProperty("owner_id", Store.str(org, "user_id"));
            data.addProperty("nick_name", owner == null ? "" : Store.str(owner, "nick_name"));
            data.addProperty("mobile_phone", owner == null ? "" : Store.str(owner, "phone"));
            data.addProperty("province_name", regionName(store, Store.str(org, "province_id")));
            data.addProperty("city_name", regionName(store, Store.str(org, "city_id")));
            return data;
        });
        server.register("Api/TradeManage/orgInfoEdit", r -> setUp(store, server.user(r), r, false));
        server.register("Api/TradeManage/orgInfoBaseEdit", r -> setUp(store, server.user(r), r, true));
        server.register("Api/TradeManage/orgEdit", r -> {
            JsonObject me = server.user(r);
            JsonObject org = org(store, r.require("org_id"));
            if (!"0".equals(orgRole(store, org, Store.str(me, "user_id")))) {
                throw new StubServer.ApiError("系统拥有者才能修改系统名称！");
            }
            org.addProperty("org_name", r.require("org_name").trim());
            return null;
        });
        server.register("Api/TradeManage/orgData", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            JsonObject org = org(store, Store.str(g, "org_id"));
            member(store, org, me);
            JsonObject base = TradeApi.place(store, g, "bases");
            JsonObject data = new JsonObject();
            data.addProperty("org_name", Store.str(org, "org_name"));
            String stalls = Store.str(g, "stalls_name");
            String tel = Store.str(g, "stalls_tel");
            if (stalls.isEmpty() && base != null) {
                stalls = Store.str(base, "address");
                tel = Store.str(base, "tel");
            }
            data.addProperty("stalls_name", stalls);
            data.addProperty("tel", tel.isEmpty() ? Store.str(org, "contact_tel") : tel);
            return data;
        });
        server.register("Api/TradeManage/isExistOrg", r -> {
            JsonObject me = server.user(r);
            JsonObject last = null;
            for (JsonObject order : store.all("orders", "user_id", Store.str(me, "user_id"))) {
                if ("1".equals(Store.str(order, "purchase_class")) && "1".equals(Store.str(order, "purchase_type"))) {
                    last = order;
                }
            }
            JsonObject data = new JsonObject();
            // 1 no system bought, 2 the bought system exists, 3 its payment has not arrived yet
            boolean paid = last != null && "1".equals(Store.str(last, "status"));
            data.addProperty("status", last == null ? "1" : paid ? "2" : "3");
            data.addProperty("org_id", paid ? Store.str(last, "org_id") : "");
            return data;
        });

        // ---- administrators ----
        server.register("Api/TradeManage/adminList", r -> {
            JsonObject me = server.user(r);
            JsonObject org = org(store, r.require("org_id"));
            member(store, org, me);
            JsonArray list = new JsonArray();
            for (JsonObject admin : store.all("org_admins", "org_id", Store.str(org, "org_id"))) {
                JsonObject user = store.find("users", "user_id", Store.str(admin, "user_id"));
                JsonObject friend = SocialApi.friendRow(store, Store.str(me, "user_id"), Store.str(admin, "user_id"));
                JsonObject item = TradeApi.copy(admin, "id", "user_id", "create_time");
                item.addProperty("nick_name", user == null ? "" : Store.str(user, "nick_name"));
                item.addProperty("remark", friend == null ? "" : Store.str(friend, "remark"));
                list.add(item);
            }
            return list;
        });
        server.register("Api/TradeManage/adminAdd", r -> {
            JsonObject me = server.user(r);
            JsonObject org = org(store, r.require("org_id"));
            manager(store, org, me);
            JsonObject user = store.find("users", "user_id", r.require("add_user"));
            if (user == null) {
                throw new StubServer.ApiError("该用户不存在");
            }
            String role = orgRole(store, org, Store.str(user, "user_id"));
            if ("0".equals(role) || "1".equals(role)) {
                throw new StubServer.ApiError("该用户已是系统管理员");
            }
            JsonObject admin = new JsonObject();
            admin.addProperty("id", store.nextId());
            admin.addProperty("org_id", Store.str(org, "org_id"));
            admin.addProperty("user_id", Store.str(user, "user_id"));
            admin.addProperty("create_time", String.valueOf(TradeApi.now()));
            store.insert("org_admins", admin);
            return Store.str(admin, "id");
        });
        server.register("Api/TradeManage/adminDel", r -> {
            JsonObject me = server.user(r);
            JsonObject org = org(store, r.require("org_id"));
            if (!"0".equals(orgRole(store, org, Store.str(me, "user_id")))) {
                throw new StubServer.ApiError("您没有该权限！");
            }
            JsonObject admin = store.find("org_admins", "id", r.require("id"));
            if (admin == null || !Store.str(admin, "org_id").equals(Store.str(org, "org_id"))) {
                throw new StubServer.ApiError("该管理员不存在");
            }
            store.remove("org_admins", admin);
            return null;
        });

        // ---- windows of an organisation: list, report period, base and market ----
        server.register("Api/TradeManage/orgGroupList", r -> {
            JsonObject me = server.user(r);
            JsonObject org = org(store, r.require("org_id"));
            manager(store, org, me);
            JsonArray list = new JsonArray();
            for (JsonObject g : store.all("sale_groups", "org_id", Store.str(org, "org_id"))) {
                list.add(TradeApi.copy(g, "group_id", "group_name", "group_head_img", "begin_time", "end_time",
                        "report_time"));
            }
            return list;
        });
        server.register("Api/TradeManage/groupRepTimeEdit", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            manager(store, org(store, Store.str(g, "org_id")), me);
            String time = r.require("report_time");
            if (!time.matches("[012]")) {
                throw new StubServer.ApiError("请选择报表查看时间");
            }
            g.addProperty("report_time", time);
            return null;
        });
        StubServer.Handler places = r -> {
            JsonObject me = server.user(r);
            JsonObject org = org(store, r.require("org_id"));
            member(store, org, me);
            JsonArray list = new JsonArray();
            boolean bases = r.path.endsWith("groupbase");
            for (JsonObject g : store.all("sale_groups", "org_id", Store.str(org, "org_id"))) {
                JsonObject info = placeInfo(store, g, bases);
                JsonObject item = TradeApi.copy(info, "province_name", "city_name", "group_base", "group_market");
                item.addProperty("group_id", Store.str(g, "group_id"));
                list.add(item);
            }
            return list;
        };
        server.register("Api/TradeManage/groupBase", places);
        server.register("Api/TradeManage/groupMarket", places);
        server.register("Api/TradeManage/groupBaseInfo", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            windowMember(store, g, me);
            return placeInfo(store, g, true);
        });
        server.register("Api/TradeManage/groupMarketInfo", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            windowMember(store, g, me);
            return placeInfo(store, g, false);
        });
        StubServer.Handler setBase = r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            windowManager(store, g, me);
            setBase(store, g, r.require("base_name"), r.get("province_id"), r.get("city_id"), r.get("address"),
                    r.get("tel"));
            rename(store, g, r.get("group_name"));
            return null;
        };
        server.register("Api/TradeManage/groupBaseAdd", setBase);
        server.register("Api/TradeManage/groupBaseEdit", setBase);
        StubServer.Handler setMarket = r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            windowManager(store, g, me);
            setMarket(store, g, r.get("market_id"), r.get("market_name"), r.get("province_id"), r.get("city_id"),
                    r.get("stalls_name"), r.get("stalls_tel"));
            rename(store, g, r.get("group_name"));
            return Store.str(g, "group_id");
        };
        server.register("Api/TradeManage/groupMarketAdd", setMarket);
        server.register("Api/TradeManage/groupMarketEdit", setMarket);
        server.register("Api/Public/marketList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject market : store.all("markets", "city_id", r.require("city_id"))) {
                list.add(TradeApi.copy(market, "market_id", "market_name"));
            }
            return list;
        });

        // ---- customers of an organisation ----
        server.register("Api/TradeManage/orgCustomerList", r -> {
            JsonObject me = server.user(r);
            JsonObject org = org(store, r.require("org_id"));
            member(store, org, me);
            JsonArray list = new JsonArray();
            for (JsonObject c : store.all("customers", "org_id", Store.str(org, "org_id"))) {
                list.add(customerView(store, c));
            }
            return list;
        });
        server.register("Api/TradeManage/orgCustomerData", r -> {
            JsonObject me = server.user(r);
            JsonObject c = customer(store, r.require("customer_id"));
            member(store, org(store, Store.str(c, "org_id")), me);
            return customerView(store, c);
        });
        server.register("Api/TradeManage/orgCustomerAdd", r -> {
            JsonObject me = server.user(r);
            JsonObject org = org(store, r.require("org_id"));
            member(store, org, me);
            String phone = r.require("mobile_phone").trim();
            for (JsonObject c : store.all("customers", "org_id", Store.str(org, "org_id"))) {
                if (phone.equals(Store.str(c, "mobile_phone"))) {
                    throw new StubServer.ApiError("该手机号的客户已存在");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("customer_id", store.nextId());
            c.addProperty("org_id", Store.str(org, "org_id"));
            c.addProperty("mobile_phone", phone);
            JsonObject user = store.find("users", "phone", phone);
            c.addProperty("customer_user_id", user == null ? "0" : Store.str(user, "user_id"));
            c.addProperty("create_time", String.valueOf(TradeApi.now()));
            fillCustomer(c, r);
            store.insert("customers", c);
            JsonObject data = new JsonObject();
            data.addProperty("customer_id", Store.str(c, "customer_id"));
            return data;
        });
        server.register("Api/TradeManage/orgCustomerEdit", r -> {
            JsonObject me = server.user(r);
            JsonObject c = customer(store, r.require("customer_id"));
            member(store, org(store, Store.str(c, "org_id")), me);
            fillCustomer(c, r);
            return null;
        });

        // ---- sales windows ----
        server.register("Api/SaleGroup/groupList", r -> {
            JsonObject me = server.user(r);
            JsonArray list = new JsonArray();
            for (JsonObject m : store.all("sale_group_members", "user_id", Store.str(me, "user_id"))) {
                JsonObject g = store.find("sale_groups", "group_id", Store.str(m, "group_id"));
                if (g != null) {
                    list.add(groupView(store, g, m));
                }
            }
            return list;
        });
        server.register("Api/SaleGroup/orgGroupInfo", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            return groupView(store, g, windowMember(store, g, me));
        });
        server.register("Api/SaleGroup/groupMember", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            windowMember(store, g, me);
            JsonArray list = new JsonArray();
            for (JsonObject m : store.all("sale_group_members", "group_id", Store.str(g, "group_id"))) {
                list.add(memberView(store, g, m));
            }
            return list;
        });
        server.register("Api/SaleGroup/groupMemberInfo", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            windowMember(store, g, me);
            return memberView(store, g, memberOf(store, g, r.require("member_id")));
        });
        server.register("Api/SaleGroup/groupTop", r -> {
            JsonObject me = server.user(r);
            myRow(store, window(store, r.require("group_id")), me).addProperty("is_top", flag(r.get("type")));
            return null;
        });
        server.register("Api/SaleGroup/groupDisturb", r -> {
            JsonObject me = server.user(r);
            myRow(store, window(store, r.require("group_id")), me).addProperty("is_disturb", flag(r.get("type")));
            return null;
        });
        server.register("Api/SaleGroup/groupNameEdit", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            windowManager(store, g, me);
            if (r.require("group_name").trim().isEmpty()) {
                throw new StubServer.ApiError("群名称不能为空");
            }
            rename(store, g, r.get("group_name"));
            return null;
        });
        server.register("Api/SaleGroup/groupRemarkNameEdit", r -> {
            JsonObject me = server.user(r);
            JsonObject mine = myRow(store, window(store, r.require("group_id")), me);
            if (!r.get("member_id").isEmpty() && !r.get("member_id").equals(Store.str(me, "user_id"))) {
                throw new StubServer.ApiError("只能修改自己的群名片");
            }
            mine.addProperty("remark_name", r.get("remark_name").trim());
            return null;
        });
        server.register("Api/SaleGroup/groupMemberAdd", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            JsonObject org = windowManager(store, g, me);
            JsonObject user = store.find("users", "user_id", r.require("add_user"));
            if (user == null) {
                throw new StubServer.ApiError("该用户不存在");
            }
            if (memberRow(store, g, Store.str(user, "user_id")) != null) {
                throw new StubServer.ApiError("该用户已在窗口中");
            }
            String role = saleRole(r.require("sale_role"), store, org, me);
            addMember(store, g, Store.str(user, "user_id"), role);
            windowChanged(store, g, "03", Store.str(user, "hx_user"));
            return null;
        });
        server.register("Api/SaleGroup/groupSaleRoleEdit", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            JsonObject org = windowManager(store, g, me);
            JsonObject m = memberOf(store, g, r.require("member_id"));
            if (Store.str(org, "user_id").equals(Store.str(m, "user_id"))) {
                throw new StubServer.ApiError("不能修改系统拥有者的角色");
            }
            m.addProperty("sale_role", saleRole(r.require("sale_role"), store, org, me));
            windowChanged(store, g, "08", "");
            return null;
        });
        server.register("Api/SaleGroup/groupMemberDel", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            JsonObject org = windowManager(store, g, me);
            JsonObject m = memberOf(store, g, r.require("member_id"));
            String userId = Store.str(m, "user_id");
            if (userId.equals(Store.str(org, "user_id")) || userId.equals(Store.str(me, "user_id"))) {
                throw new StubServer.ApiError("不能移除该成员");
            }
            if ("0".equals(Store.str(m, "sale_role")) && !"0".equals(orgRole(store, org, Store.str(me, "user_id")))) {
                throw new StubServer.ApiError("只有系统拥有者可以移除管理员");
            }
            store.remove("sale_group_members", m);
            JsonObject user = store.find("users", "user_id", userId);
            windowChanged(store, g, "06", user == null ? "" : Store.str(user, "hx_user"));
            return null;
        });
        server.register("Api/SaleGroup/groupMemberQuit", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            JsonObject mine = myRow(store, g, me);
            JsonObject org = org(store, Store.str(g, "org_id"));
            if (Store.str(org, "user_id").equals(Store.str(me, "user_id"))) {
                throw new StubServer.ApiError("系统拥有者不能退出销售窗口");
            }
            store.remove("sale_group_members", mine);
            windowChanged(store, g, "05", Store.str(me, "hx_user"));
            return null;
        });
        server.register("Api/SaleGroup/groupDel", r -> {
            JsonObject me = server.user(r);
            JsonObject g = window(store, r.require("group_id"));
            manager(store, org(store, Store.str(g, "org_id")), me);
            for (JsonObject m : store.all("sale_group_members", "group_id", Store.str(g, "group_id"))) {
                store.remove("sale_group_members", m);
            }
            JsonObject base = TradeApi.place(store, g, "bases");
            if (base != null) {
                store.remove("bases", base);
            }
            store.remove("sale_groups", g);
            SocialApi.chatGroups.accept(Store.str(g, "hx_group_id"), new ArrayList<>());
            return null;
        });

        // ---- buying systems and windows ----
        server.register("Api/Ad/sale", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject banner : store.all("sale_banners", null, null)) {
                list.add(TradeApi.copy(banner, "img_url", "href_url"));
            }
            return list;
        });
        server.register("Api/Wares/orgList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject kind : store.all("ware_kinds", "purchase_class", "1")) {
                JsonObject item = TradeApi.copy(kind, "wares_name", "brief", "desc");
                item.addProperty("type", Store.str(kind, "org_type"));
                double min = Double.MAX_VALUE;
                double max = 0;
                for (JsonObject w : wares(store, "1", Store.str(kind, "org_type"))) {
                    min = Math.min(min, TradeApi.num(w, "new_price"));
                    max = Math.max(max, TradeApi.num(w, "new_price"));
                }
                item.addProperty("money_min", TradeApi.money(max == 0 ? 0 : min));
                item.addProperty("money_max", TradeApi.money(max));
                list.add(item);
            }
            return list;
        });
        server.register("Api/Wares/orgInfo", r -> {
            JsonObject me = server.user(r);
            String cls = r.require("purchase_class");
            boolean renew = "2".equals(r.get("purchase_type"));
            String orgType = r.get("org_type");
            long from = TradeApi.now();
            if ("1".equals(cls) && renew) {
                JsonObject org = org(store, r.require("relevant_id"));
                manager(store, org, me);
                orgType = Store.str(org, "type");
                from = Math.max(from, seconds(org, "end_time"));
            } else if ("2".equals(cls)) {
                JsonObject org;
                if (renew) {
                    JsonObject g = window(store, r.require("relevant_id"));
                    org = org(store, Store.str(g, "org_id"));
                    from = Math.max(from, seconds(g, "end_time"));
                } else {
                    org = org(store, r.require("relevant_id"));
                }
                manager(store, org, me);
                orgType = "";
            } else if (!"1".equals(cls)) {
                throw new StubServer.ApiError("购买类型错误");
            }
            JsonObject kind = kind(store, cls, orgType);
            JsonArray list = new JsonArray();
            for (JsonObject w : wares(store, cls, orgType)) {
                JsonObject item = TradeApi.copy(w, "wares_id", "category", "unit", "old_price", "new_price");
                int months = Integer.parseInt(Store.str(w, "unit"));
                item.addProperty("ave_price", TradeApi.money(TradeApi.num(w, "new_price") / months));
                item.addProperty("end_time", Instant.ofEpochSecond(plusMonths(from, months)).atZone(ZoneId.systemDefault())
                        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                list.add(item);
            }
            JsonObject data = TradeApi.copy(kind, "wares_name", "explain", "agreement_url");
            data.addProperty("nick_name", Store.str(me, "nick_name"));
            data.addProperty("head_img", Store.str(me, "head_img"));
            data.addProperty("mobile_phone", Store.str(me, "phone"));
            data.add("list", list);
            JsonArray promoters = new JsonArray();
            if ("1".equals(cls)) {
                for (JsonObject p : store.all("promoters", null, null)) {
                    promoters.add(TradeApi.copy(p, "promoter_id", "promoter_name"));
                }
            }
            data.add("promoter_list", promoters);
            return data;
        });
        server.register("Api/Order/saleOrderAdd", r -> {
            JsonObject me = server.user(r);
            String cls = r.require("purchase_class");
            String type = r.require("purchase_type");
            JsonObject w = store.find("wares", "wares_id", r.require("wares_id"));
            if (w == null || !cls.equals(Store.str(w, "purchase_class"))) {
                throw new StubServer.ApiError("商品不存在");
            }
            if (!"1".equals(r.get("pay_type"))) {
                throw new StubServer.ApiError("请选择微信支付");
            }
            String relevant = "";
            if ("2".equals(type) || "2".equals(cls)) {
                relevant = r.require("relevant_id");
                JsonObject org = "1".equals(cls) || "1".equals(type) ? org(store, relevant)
                        : org(store, Store.str(window(store, relevant), "org_id"));
                manager(store, org, me);
            }
            long now = TradeApi.now();
            String orderSn = Instant.ofEpochSecond(now).atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + store.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", orderSn);
            order.addProperty("user_id", Store.str(me, "user_id"));
            order.addProperty("purchase_class", cls);
            order.addProperty("purchase_type", type);
            order.addProperty("wares_id", Store.str(w, "wares_id"));
            order.addProperty("relevant_id", relevant);
            order.addProperty("promoter_id", r.get("promoter_id").isEmpty() ? "0" : r.get("promoter_id"));
            order.addProperty("pay_type", r.get("pay_type"));
            order.addProperty("package", r.get("package"));
            order.addProperty("money", Store.str(w, "new_price"));
            order.addProperty("status", "0");
            order.addProperty("create_time", String.valueOf(now));
            store.insert("orders", order);
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", orderSn);
            data.add("wx", PriceApi.wxPay(store, orderSn, String.valueOf(now)));
            return data;
        });
        server.register("Api/Order/groupList", r -> {
            JsonObject me = server.user(r);
            List<JsonObject> orders = store.all("orders", "user_id", Store.str(me, "user_id"));
            JsonArray list = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i);
                if (windowOrder(order) && "1".equals(Store.str(order, "status"))) {
                    JsonObject w = store.find("wares", "wares_id", Store.str(order, "wares_id"));
                    JsonObject item = TradeApi.copy(order, "create_time", "begin_time", "end_time");
                    item.addProperty("order_number", Store.str(order, "order_sn"));
                    item.addProperty("wares_name", Store.str(kind(store, "2", ""), "wares_name"));
                    item.addProperty("category", Store.str(w, "category"));
                    list.add(item);
                }
            }
            return list;
        });
        server.register("Api/SaleGroup/addGroupByOrder", r -> {
            JsonObject me = server.user(r);
            JsonObject order = store.find("orders", "order_sn", r.require("order_sn"));
            if (order == null || !Store.str(me, "user_id").equals(Store.str(order, "user_id")) || !windowOrder(order)) {
                throw new StubServer.ApiError("订单不存在");
            }
            if (!"1".equals(Store.str(order, "status"))) {
                throw new StubServer.ApiError("订单尚未支付");
            }
            JsonObject g = store.find("sale_groups", "group_id", Store.str(order, "group_id"));
            if (g == null) {
                JsonObject org = org(store, Store.str(order, "relevant_id"));
                int n = store.all("sale_groups", "org_id", Store.str(org, "org_id")).size() + 1;
                g = newWindow(store, org, Store.str(org, "org_name") + "销售窗口" + n,
                        seconds(order, "begin_time"), seconds(order, "end_time"));
                if (memberRow(store, g, Store.str(me, "user_id")) == null) {
                    addMember(store, g, Store.str(me, "user_id"), "0");
                    windowChanged(store, g, "03", Store.str(me, "hx_user"));
                }
                order.addProperty("group_id", Store.str(g, "group_id"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("group_id", Store.str(g, "group_id"));
            return data;
        });
    }

    // ---- organisations ----

    private static JsonObject org(Store store, String orgId) throws StubServer.ApiError {
        JsonObject org = store.find("orgs", "org_id", orgId);
        if (org == null) {
            throw new StubServer.ApiError("该系统不存在");
        }
        return org;
    }

    /** "0" owner, "1" administrator, "2" works in one of its windows, "" none of these. */
    static String orgRole(Store store, JsonObject org, String userId) {
        if (userId.equals(Store.str(org, "user_id"))) {
            return "0";
        }
        for (JsonObject admin : store.all("org_admins", "org_id", Store.str(org, "org_id"))) {
            if (userId.equals(Store.str(admin, "user_id"))) {
                return "1";
            }
        }
        for (JsonObject g : store.all("sale_groups", "org_id", Store.str(org, "org_id"))) {
            if (memberRow(store, g, userId) != null) {
                return "2";
            }
        }
        return "";
    }

    static List<JsonObject> orgsOf(Store store, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject org : store.all("orgs", null, null)) {
            if (!orgRole(store, org, userId).isEmpty()) {
                list.add(org);
            }
        }
        return list;
    }

    /** Anyone of the organisation (owner, administrator, window member) may read it. */
    private static void member(Store store, JsonObject org, JsonObject user) throws StubServer.ApiError {
        if (orgRole(store, org, Store.str(user, "user_id")).isEmpty()) {
            throw new StubServer.ApiError("您不是该系统的成员");
        }
    }

    /** Only the owner and administrators manage it. */
    private static void manager(Store store, JsonObject org, JsonObject user) throws StubServer.ApiError {
        String role = orgRole(store, org, Store.str(user, "user_id"));
        if (!"0".equals(role) && !"1".equals(role)) {
            throw new StubServer.ApiError("您没有该权限！");
        }
    }

    private static JsonObject orgIndex(Store store, JsonObject org, String userId) {
        String orgId = Store.str(org, "org_id");
        String orgRole = orgRole(store, org, userId);
        boolean whole = "0".equals(orgRole) || "1".equals(orgRole);
        JsonArray list = new JsonArray();
        List<String> mine = new ArrayList<>();
        String saleRole = whole ? "0" : "";
        boolean haveGroup = false;
        for (JsonObject g : store.all("sale_groups", "org_id", orgId)) {
            haveGroup = true;
            JsonObject m = memberRow(store, g, userId);
            if (m != null) {
                mine.add(Store.str(g, "group_id"));
                list.add(TradeApi.copy(g, "group_id", "hx_group_id"));
                String role = Store.str(m, "sale_role");
                if (saleRole.isEmpty() || role.compareTo(saleRole) < 0) {
                    saleRole = role;
                }
            }
        }
        // today's sales and the goods still in stock, of the whole organisation or of the user's windows
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        double[] sold = new double[3];
        for (JsonObject s : TradeApi.liveSales(store, "org_id", orgId)) {
            if ((whole || mine.contains(Store.str(s, "group_id")))
                    && seconds(s, "create_time") >= dayStart && seconds(s, "create_time") < dayStart + 86400) {
                double[] t = TradeApi.saleTotals(store, s);
                for (int i = 0; i < 3; i++) {
                    sold[i] += t[i];
                }
            }
        }
        double[] stock = new double[2];
        for (JsonObject c : store.all("consigns", "org_id", orgId)) {
            if (TradeApi.inStock(c) && (whole || mine.contains(Store.str(c, "group_id")))) {
                for (JsonObject item : TradeApi.items(store, Store.str(c, "order_sn"))) {
                    double[] left = TradeApi.remain(store, item);
                    stock[0] += left[0];
                    stock[1] += left[1];
                }
            }
        }
        JsonObject data = TradeApi.copy(org, "org_id", "org_name", "type", "is_set");
        data.addProperty("org_role", orgRole);
        data.addProperty("sale_role", saleRole.isEmpty() ? "4" : saleRole);
        data.addProperty("is_have_group", haveGroup ? "1" : "0");
        data.addProperty("sale_number", TradeApi.qty(sold[0]));
        data.addProperty("sale_weight", TradeApi.qty(sold[1]));
        data.addProperty("sale_money", TradeApi.money(sold[2]));
        data.addProperty("stock_number", TradeApi.qty(stock[0]));
        data.addProperty("stock_weight", TradeApi.qty(stock[1]));
        data.addProperty("time", String.valueOf(TradeApi.now()));
        data.add("list", list);
        return data;
    }

    /**
     * The system profile: owner and region, plus the market stall (sale point) or the base (shipping
     * point), which the first window without one takes over. add_group 2 with its group_id asks the app
     * to open that window; 1 means saved.
     */
    private static JsonObject setUp(Store store, JsonObject me, StubServer.Request r, boolean base)
            throws StubServer.ApiError {
        JsonObject org = org(store, r.require("org_id"));
        manager(store, org, me);
        String defaultWindowName = Store.str(org, "org_name") + "销售窗口";
        if (!r.get("org_name").trim().isEmpty()) {
            org.addProperty("org_name", r.get("org_name").trim());
        }
        for (String field : new String[]{"province_id", "city_id", "owner_type", "personal_name", "company_name",
                "contact_tel"}) {
            org.addProperty(field, r.get(field));
        }
        JsonObject filled = null;
        if (base) {
            String name = r.require("base_name");
            org.addProperty("base_name", name);
            org.addProperty("address", r.get("address"));
            org.addProperty("tel", r.get("tel"));
            for (JsonObject g : store.all("sale_groups", "org_id", Store.str(org, "org_id"))) {
                if (filled == null && TradeApi.place(store, g, "bases") == null) {
                    setBase(store, g, name, r.get("province_id"), r.get("city_id"), r.get("address"), r.get("tel"));
                    filled = g;
                }
            }
        } else {
            JsonObject market = store.find("markets", "market_id", r.get("market_id"));
            String name = r.get("market_name").isEmpty() && market != null ? Store.str(market, "market_name")
                    : r.require("market_name");
            org.addProperty("market_id", market == null ? "0" : Store.str(market, "market_id"));
            org.addProperty("market_name", name);
            org.addProperty("stalls_name", r.get("stalls_name"));
            org.addProperty("stalls_tel", r.get("stalls_tel"));
            for (JsonObject g : store.all("sale_groups", "org_id", Store.str(org, "org_id"))) {
                if (filled == null && Store.str(g, "group_market").isEmpty()) {
                    setMarket(store, g, r.get("market_id"), name, r.get("province_id"), r.get("city_id"),
                            r.get("stalls_name"), r.get("stalls_tel"));
                    filled = g;
                }
            }
        }
        if (filled != null && defaultWindowName.equals(Store.str(filled, "group_name"))) {
            rename(store, filled, Store.str(org, "org_name") + "销售窗口");
        }
        boolean first = !"1".equals(Store.str(org, "is_set"));
        org.addProperty("is_set", "1");
        JsonObject data = new JsonObject();
        data.addProperty("add_group", first && filled != null ? "2" : "1");
        data.addProperty("group_id", filled == null ? "" : Store.str(filled, "group_id"));
        return data;
    }

    // ---- windows ----

    private static JsonObject window(Store store, String groupId) throws StubServer.ApiError {
        JsonObject g = store.find("sale_groups", "group_id", groupId);
        if (g == null) {
            throw new StubServer.ApiError(12001, "该销售窗口已解散");
        }
        return g;
    }

    private static JsonObject memberRow(Store store, JsonObject g, String userId) {
        for (JsonObject m : store.all("sale_group_members", "group_id", Store.str(g, "group_id"))) {
            if (userId.equals(Store.str(m, "user_id"))) {
                return m;
            }
        }
        return null;
    }

    private static JsonObject memberOf(Store store, JsonObject g, String userId) throws StubServer.ApiError {
        JsonObject m = memberRow(store, g, userId);
        if (m == null) {
            throw new StubServer.ApiError("该成员不在窗口中");
        }
        return m;
    }

    /** The caller's own member row; a caller outside the window gets 12002. */
    private static JsonObject myRow(Store store, JsonObject g, JsonObject me) throws StubServer.ApiError {
        JsonObject m = memberRow(store, g, Store.str(me, "user_id"));
        if (m == null) {
            throw new StubServer.ApiError(12002, "你已不在该销售窗口中");
        }
        return m;
    }

    /** Members and the organisation's managers may read a window; returns the caller's row or null. */
    private static JsonObject windowMember(Store store, JsonObject g, JsonObject me) throws StubServer.ApiError {
        JsonObject m = memberRow(store, g, Store.str(me, "user_id"));
        if (m == null) {
            String role = orgRole(store, org(store, Store.str(g, "org_id")), Store.str(me, "user_id"));
            if (!"0".equals(role) && !"1".equals(role)) {
                throw new StubServer.ApiError(12002, "你已不在该销售窗口中");
            }
        }
        return m;
    }

    /** A window is managed by its 管理员/窗口经理 and the organisation's managers; returns the org. */
    private static JsonObject windowManager(Store store, JsonObject g, JsonObject me) throws StubServer.ApiError {
        JsonObject org = org(store, Store.str(g, "org_id"));
        JsonObject m = memberRow(store, g, Store.str(me, "user_id"));
        String role = m == null ? "" : Store.str(m, "sale_role");
        if (!"0".equals(role) && !"1".equals(role)) {
            manager(store, org, me);
        }
        return org;
    }

    /** A role given by a window manager: 1-5; 0 (管理员) only by the organisation's managers. */
    private static String saleRole(String role, Store store, JsonObject org, JsonObject me) throws StubServer.ApiError {
        if (!role.matches("[0-5]")) {
            throw new StubServer.ApiError("请选择成员角色");
        }
        if ("0".equals(role)) {
            manager(store, org, me);
        }
        return role;
    }

    private static JsonObject newWindow(Store store, JsonObject org, String name, long begin, long end) {
        JsonObject g = new JsonObject();
        String groupId = store.nextId();
        g.addProperty("group_id", groupId);
        g.addProperty("org_id", Store.str(org, "org_id"));
        g.addProperty("group_name", name);
        g.addProperty("hx_group_id", "hxs" + groupId);
        g.addProperty("group_head_img", "");
        g.addProperty("begin_time", String.valueOf(begin));
        g.addProperty("end_time", String.valueOf(end));
        g.addProperty("report_time", "0");
        g.addProperty("create_time", String.valueOf(TradeApi.now()));
        store.insert("sale_groups", g);
        addMember(store, g, Store.str(org, "user_id"), "0");
        windowChanged(store, g, "03", "");
        return g;
    }

    private static JsonObject addMember(Store store, JsonObject g, String userId, String role) {
        JsonObject m = new JsonObject();
        m.addProperty("group_id", Store.str(g, "group_id"));
        m.addProperty("user_id", userId);
        m.addProperty("sale_role", role);
        m.addProperty("remark_name", "");
        m.addProperty("is_top", "0");
        m.addProperty("is_disturb", "0");
        m.addProperty("create_time", String.valueOf(TradeApi.now()));
        return store.insert("sale_group_members", m);
    }

    private static void rename(Store store, JsonObject g, String name) {
        if (!name.trim().isEmpty() && !name.trim().equals(Store.str(g, "group_name"))) {
            g.addProperty("group_name", name.trim());
            windowChanged(store, g, "08", "");
        }
    }

    /** "0" when the window has what its organisation's type needs, else "1" (a base) or "2" (a market). */
    private static String needs(Store store, JsonObject g) {
        JsonObject org = store.find("orgs", "org_id", Store.str(g, "org_id"));
        String type = org == null ? "" : Store.str(org, "type");
        if ("1".equals(type) && TradeApi.place(store, g, "bases") == null) {
            return "1";
        }
        if ("2".equals(type) && Store.str(g, "group_market").isEmpty()) {
            return "2";
        }
        return "0";
    }

    /** A window as one member sees it (FunctionalGroup); a manager outside it has no pin or mute. */
    private static JsonObject groupView(Store store, JsonObject g, JsonObject m) {
        JsonObject org = store.find("orgs", "org_id", Store.str(g, "org_id"));
        JsonObject owner = org == null ? null : store.find("users", "user_id", Store.str(org, "user_id"));
        JsonObject data = TradeApi.copy(g, "group_id", "group_name", "org_id", "begin_time", "end_time",
                "group_head_img", "hx_group_id");
        long days = (seconds(g, "end_time") - TradeApi.now()) / 86400;
        data.addProperty("service_time", String.valueOf(Math.max(0, days)));
        data.addProperty("member_num",
                String.valueOf(store.all("sale_group_members", "group_id", Store.str(g, "group_id")).size()));
        data.addProperty("owner_id", org == null ? "" : Store.str(org, "user_id"));
        data.addProperty("owner_name", owner == null ? "" : Store.str(owner, "nick_name"));
        data.addProperty("is_top", m == null ? "0" : Store.str(m, "is_top"));
        data.addProperty("is_disturb", m == null ? "0" : Store.str(m, "is_disturb"));
        data.addProperty("is_have_base_market", needs(store, g));
        return data;
    }

    /** A member (FunctionalGroupMember): the group card, else the nickname, as remark_name. */
    private static JsonObject memberView(Store store, JsonObject g, JsonObject m) {
        JsonObject user = store.find("users", "user_id", Store.str(m, "user_id"));
        JsonObject data = TradeApi.copy(m, "group_id", "user_id", "sale_role", "create_time");
        String card = Store.str(m, "remark_name");
        data.addProperty("remark_name", card.isEmpty() && user != null ? Store.str(user, "nick_name") : card);
        data.addProperty("head_img", user == null ? "" : Store.str(user, "head_img"));
        data.addProperty("hx_user", user == null ? "" : Store.str(user, "hx_user"));
        data.addProperty("group_name", Store.str(g, "group_name"));
        return data;
    }

    /** Tells the chat service the window's members and sends the window a change command (type 03). */
    private static void windowChanged(Store store, JsonObject g, String cls, String action) {
        SocialApi.groupChanged(store, g, "sale_group_members", "03", cls, action);
    }

    // ---- bases and markets ----

    private static void setBase(Store store, JsonObject g, String name, String provinceId, String cityId,
                                String address, String tel) {
        JsonObject base = TradeApi.place(store, g, "bases");
        if (base == null) {
            base = new JsonObject();
            base.addProperty("base_id", store.nextId());
            base.addProperty("org_id", Store.str(g, "org_id"));
            base.addProperty("group_id", Store.str(g, "group_id"));
            store.insert("bases", base);
        }
        g.addProperty("base_id", Store.str(base, "base_id"));
        base.addProperty("group_base", name.trim());
        base.addProperty("province_id", provinceId);
        base.addProperty("province_name", regionName(store, provinceId));
        base.addProperty("city_id", cityId);
        base.addProperty("city_name", regionName(store, cityId));
        base.addProperty("address", address);
        base.addProperty("tel", tel);
    }

    /** A market from the list (its name when none is typed), or a typed one with market_id 0. */
    private static void setMarket(Store store, JsonObject g, String marketId, String name, String provinceId,
                                  String cityId, String stallsName, String stallsTel) throws StubServer.ApiError {
        JsonObject market = store.find("markets", "market_id", marketId);
        if (name.trim().isEmpty()) {
            if (market == null) {
                throw new StubServer.ApiError("请选择或输入市场名称");
            }
            name = Store.str(market, "market_name");
        }
        g.addProperty("market_id", market == null ? "0" : Store.str(market, "market_id"));
        g.addProperty("group_market", name.trim());
        g.addProperty("market_province_id", provinceId);
        g.addProperty("market_city_id", cityId);
        g.addProperty("stalls_name", stallsName);
        g.addProperty("stalls_tel", stallsTel);
    }

    /** GroupBaseInfo of a window's base or market. */
    private static JsonObject placeInfo(Store store, JsonObject g, boolean base) {
        JsonObject data = new JsonObject();
        data.addProperty("group_name", Store.str(g, "group_name"));
        JsonObject b = TradeApi.place(store, g, "bases");
        data.addProperty("group_base", b == null ? "" : Store.str(b, "group_base"));
        data.addProperty("group_market", Store.str(g, "group_market"));
        data.addProperty("market_id", Store.str(g, "market_id"));
        data.addProperty("stalls_name", Store.str(g, "stalls_name"));
        data.addProperty("stalls_tel", Store.str(g, "stalls_tel"));
        String provinceId = base ? (b == null ? "" : Store.str(b, "province_id")) : Store.str(g, "market_province_id");
        String cityId = base ? (b == null ? "" : Store.str(b, "city_id")) : Store.str(g, "market_city_id");
        data.addProperty("province_id", provinceId);
        data.addProperty("province_name", regionName(store, provinceId));
        data.addProperty("city_id", cityId);
        data.addProperty("city_name", regionName(store, cityId));
        data.addProperty("address", b == null ? "" : Store.str(b, "address"));
        data.addProperty("tel", b == null ? "" : Store.str(b, "tel"));
        return data;
    }

    /** The name of a province or city id, from the "regions" table. */
    static String regionName(Store store, String regionId) {
        JsonObject row = regionId.isEmpty() ? null : store.find("regions", "region_id", regionId);
        return row == null ? "" : Store.str(row, "region_name");
    }

    // ---- customers ----

    private static JsonObject customer(Store store, String customerId) throws StubServer.ApiError {
        JsonObject c = store.find("customers", "customer_id", customerId);
        if (c == null) {
            throw new StubServer.ApiError("该客户不存在");
        }
        return c;
    }

    /** Type 1 is a company (name and address of the company), any other a person with an address. */
    private static void fillCustomer(JsonObject c, StubServer.Request r) throws StubServer.ApiError {
        String name = r.require("customer_name").trim();
        if (name.isEmpty()) {
            throw new StubServer.ApiError("请输入客户名称");
        }
        String type = r.require("type");
        c.addProperty("customer_name", name);
        c.addProperty("type", type);
        c.addProperty("class_id", r.get("class_id"));
        c.addProperty("group_id", r.get("group_id"));
        if ("1".equals(type)) {
            c.addProperty("company_name", r.get("company_name"));
            c.addProperty("company_address", r.get("company_address"));
        } else {
            c.addProperty("address", r.get("address"));
        }
    }

    private static JsonObject customerView(Store store, JsonObject c) {
        JsonObject data = TradeApi.copy(c, "customer_id", "org_id", "customer_user_id", "customer_name",
                "mobile_phone", "company_name", "company_address", "address", "type", "class_id");
        JsonObject user = store.find("users", "user_id", Store.str(c, "customer_user_id"));
        data.addProperty("head_img", user == null ? "" : Store.str(user, "head_img"));
        return data;
    }

    // ---- wares and orders ----

    private static JsonObject kind(Store store, String cls, String orgType) throws StubServer.ApiError {
        for (JsonObject kind : store.all("ware_kinds", "purchase_class", cls)) {
            if ("2".equals(cls) || orgType.equals(Store.str(kind, "org_type"))) {
                return kind;
            }
        }
        throw new StubServer.ApiError("请选择要购买的系统");
    }

    private static List<JsonObject> wares(Store store, String cls, String orgType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject w : store.all("wares", "purchase_class", cls)) {
            if ("2".equals(cls) || orgType.equals(Store.str(w, "org_type"))) {
                list.add(w);
            }
        }
        return list;
    }

    private static boolean windowOrder(JsonObject order) {
        return "2".equals(Store.str(order, "purchase_class")) && "1".equals(Store.str(order, "purchase_type"));
    }

    // ---- helpers ----

    private static long seconds(JsonObject row, String field) {
        try {
            return Long.parseLong(Store.str(row, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long plusMonths(long seconds, int months) {
        ZonedDateTime at = Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault());
        return at.plusMonths(months).toEpochSecond();
    }

    static String flag(String value) {
        return "1".equals(value.trim()) ? "1" : "0";
    }
}

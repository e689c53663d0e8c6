/*
 * Stand-in server: the trading work of a sales window — deliveries (consigns) from the window's base,
 * their receipt at the market, sales out of the received stock, settlement with the base, logistics
 * tracking, the custom products of a window and the product tree — plus the notice data the app posts
 * into the window's chat. The reports over these rows are in TradeReportApi.
 *
 * Tables: "consigns" + "consign_items", "sales" + "sale_items", "balances", "logistics",
 * "group_products", "products" (the three-level product tree). Organisation side ("orgs", "sale_groups",
 * "bases", "markets", "customers") is read only. Times are unix seconds as strings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TradeApi {
    /** Consign states as the app shows them. */
    static final String WAITING = "0";
    static final String RECEIVED = "1";
    static final String RETURNED = "2";
    static final String SELLING = "3";
    static final String SOLD_OUT = "4";

    private TradeApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // ---- product tree and custom products of a window ----
        server.register("Api/Public/productList", r -> {
            JsonObject me = server.user(r);
            JsonArray list = new JsonArray();
            for (int level = 1; level <= 3; level++) {
                for (JsonObject p : store.all("products", null, "")) {
                    if (level(p) == level) {
                        JsonObject item = copy(p, "shape_id", "shape_name", "shape_type", "shape_class");
                        item.addProperty("custom_id", "0");
                        item.addProperty("group_id", "0");
                        list.add(item);
                    }
                }
            }
            Set<String> myGroups = groupsOf(store, Store.str(me, "user_id"));
            for (JsonObject c : store.all("group_products", null, "")) {
                if (myGroups.contains(Store.str(c, "group_id"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("shape_id", Store.str(c, "id"));
                    item.addProperty("shape_name", Store.str(c, "product_name"));
                    item.addProperty("shape_type", Store.str(c, "product_type"));
                    item.addProperty("shape_class", Store.str(c, "product_class"));
                    item.addProperty("custom_id", Store.str(c, "id"));
                    item.addProperty("group_id", Store.str(c, "group_id"));
                    list.add(item);
                }
            }
            return list;
        });
        server.register("Api/Trade/groupProductAdd", r -> {
            server.user(r);
            String groupId = group(store, r.require("group_id"));
            String name = r.require("product_name").trim();
            for (JsonObject c : store.all("group_products", "group_id", groupId)) {
                if (name.equals(Store.str(c, "product_name"))) {
                    throw new StubServer.ApiError(14006, "该品名已存在");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", store.nextId());
            c.addProperty("group_id", groupId);
            c.addProperty("product_type", r.require("product_type"));
            c.addProperty("product_class", r.require("product_class"));
            c.addProperty("product_name", name);
            store.insert("group_products", c);
            return Store.str(c, "id");
        });
        server.register("Api/Trade/groupProductDel", r -> {
            server.user(r);
            JsonObject c = store.find("group_products", "id", r.require("id"));
            if (c == null) {
                throw new StubServer.ApiError("该品名不存在");
            }
            store.remove("group_products", c);
            return null;
        });

        // ---- deliveries (consigns) ----
        server.register("Api/Trade/consignAddInfo", r -> {
            server.user(r);
            JsonObject g = groupRow(store, r.require("group_id"));
            JsonObject data = new JsonObject();
            data.addProperty("base_name", baseName(store, g));
            data.addProperty("market_name", marketName(store, g));
            data.addProperty("stalls_name", stallsName(store, g));
            return data;
        });
        server.register("Api/Trade/receiveList", r -> {
            server.user(r);
            String groupId = r.require("group_id");
            String type = r.get("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.all("consigns", "group_id", groupId)) {
                if (type.isEmpty() || "0".equals(type) || type.equals(Store.str(c, "status"))) {
                    rows.add(c);
                }
            }
            rows.sort((a, b) -> Long.compare((long) num(b, "create_time"), (long) num(a, "create_time")));
            JsonArray list = new JsonArray();
            for (JsonObject c : page(rows, r)) {
                JsonObject item = copy(c, "base_name", "create_time", "is_difference", "order_sn", "status");
                list.add(item);
            }
            return list;
        });
        server.register("Api/Trade/consignAdd", r -> {
            JsonObject me = server.user(r);
            JsonObject g = groupRow(store, r.require("group_id"));
            JsonObject c = new JsonObject();
            c.addProperty("order_sn", serial(store));
            c.addProperty("group_id", Store.str(g, "group_id"));
            c.addProperty("org_id", Store.str(g, "org_id"));
            c.addProperty("base_name", baseName(store, g));
            c.addProperty("market_name", marketName(store, g));
            c.addProperty("stalls_name", stallsName(store, g));
            c.addProperty("consignor_id", Store.str(me, "user_id"));
            c.addProperty("consignor_name", Store.str(me, "nick_name"));
            c.addProperty("consignee_id", "");
            c.addProperty("consignee_name", "");
            c.addProperty("create_time", String.valueOf(now()));
            c.addProperty("receive_time", "");
            c.addProperty("status", WAITING);
            c.addProperty("is_difference", "0");
            fillConsign(store, c, r);
            store.insert("consigns", c);
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", Store.str(c, "order_sn"));
            return data;
        });
        server.register("Api/Trade/consignEdit", r -> {
            server.user(r);
            JsonObject c = consign(store, r.require("order_sn"));
            if (!WAITING.equals(Store.str(c, "status"))) {
                throw new StubServer.ApiError("该发货单已收货，不能修改");
            }
            fillConsign(store, c, r);
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", Store.str(c, "order_sn"));
            return data;
        });
        server.register("Api/Trade/consignDel", r -> {
            server.user(r);
            JsonObject c = consign(store, r.require("order_sn"));
            if (!WAITING.equals(Store.str(c, "status"))) {
                throw new StubServer.ApiError("该发货单已收货，不能撤销");
            }
            for (JsonObject item : items(store, Store.str(c, "order_sn"))) {
                store.remove("consign_items", item);
            }
            JsonObject l = store.find("logistics", "order_sn", Store.str(c, "order_sn"));
            if (l != null) {
                store.remove("logistics", l);
            }
            store.remove("consigns", c);
            return null;
        });
        server.register("Api/TradeReport/groupConsignInfo", r -> {
            server.user(r);
            return consignView(store, consign(store, r.require("order_sn")));
        });

        // ---- receipt ----
        server.register("Api/Trade/receiveConfirm", r -> {
            JsonObject me = server.user(r);
            JsonObject c = consign(store, r.require("order_sn"));
            if (!WAITING.equals(Store.str(c, "status"))) {
                throw new StubServer.ApiError("该发货单已处理");
            }
            c.addProperty("consignee_id", Store.str(me, "user_id"));
            c.addProperty("consignee_name", Store.str(me, "nick_name"));
            c.addProperty("receive_time", String.valueOf(now()));
            stopTracking(store, c);
            if ("2".equals(r.get("type"))) {
                c.addProperty("status", RETURNED);
                return null;
            }
            Map<String, JsonObject> confirmed = new LinkedHashMap<>();
            String products = r.get("products").trim();
            if (!products.isEmpty()) {
                for (JsonElement e : new JsonParser().parse(products).getAsJsonArray()) {
                    confirmed.put(Store.str(e.getAsJsonObject(), "con_product_id"), e.getAsJsonObject());
                }
            }
            boolean difference = false;
            for (JsonObject item : items(store, Store.str(c, "order_sn"))) {
                JsonObject got = confirmed.get(Store.str(item, "con_product_id"));
                String number = got == null ? Store.str(item, "number") : Store.str(got, "confirm_number");
                String weight = got == null ? Store.str(item, "weight") : Store.str(got, "confirm_weight");
                item.addProperty("confirm_number", qty(parse(number)));
                item.addProperty("confirm_weight", qty(parse(weight)));
                if (parse(number) != num(item, "number") || parse(weight) != num(item, "weight")) {
                    difference = true;
                }
            }
            c.addProperty("is_difference", difference ? "1" : "0");
            c.add("img_take", images(r.get("img")));
            c.addProperty("status", RECEIVED);
            return null;
        });

        // ---- sales ----
        server.register("Api/Trade/saleVegList", r -> {
            server.user(r);
            JsonObject g = groupRow(store, r.require("group_id"));
            JsonObject data = new JsonObject();
            data.addProperty("base_name", baseName(store, g));
            JsonArray info = new JsonArray();
            for (JsonObject c : store.all("consigns", "group_id", Store.str(g, "group_id"))) {
                if (!inStock(c) || balance(store, Store.str(c, "order_sn")) != null) {
                    continue;
                }
                JsonObject order = new JsonObject();
                order.addProperty("order_sn", Store.str(c, "order_sn"));
                order.addProperty("receive_time", Store.str(c, "receive_time"));
                order.addProperty("is_need_balance", "1");
                JsonArray products = new JsonArray();
                for (JsonObject item : items(store, Store.str(c, "order_sn"))) {
                    double[] left = remain(store, item);
                    JsonObject p = copy(item, "con_product_id", "order_sn", "product_id", "product_name", "spec_id",
                            "type", "unit");
                    p.addProperty("receive_time", Store.str(c, "receive_time"));
                    p.addProperty("remain_number", qty(left[0]));
                    p.addProperty("remain_weight", qty(left[1]));
                    double n = num(item, "confirm_number");
                    p.addProperty("scale", n > 0 ? round(num(item, "confirm_weight") / n) : 0);
                    products.add(p);
                }
                order.add("products", products);
                info.add(order);
            }
            data.add("info", info);
            return data;
        });
        server.register("Api/Trade/saleAdd", r -> {
            JsonObject me = server.user(r);
            JsonObject s = new JsonObject();
            s.addProperty("sale_sn", serial(store));
            s.addProperty("salesman_id", Store.str(me, "user_id"));
            s.addProperty("salesman_name", Store.str(me, "nick_name"));
            s.addProperty("create_time", String.valueOf(now()));
            s.addProperty("status", "1");
            fillSale(store, s, r);
            store.insert("sales", s);
            refreshStatus(store, Store.str(s, "order_sn"));
            return Store.str(s, "sale_sn");
        });
        server.register("Api/Trade/saleEdit", r -> {
            server.user(r);
            JsonObject s = sale(store, r.require("sale_sn"));
            String oldOrder = Store.str(s, "order_sn");
            fillSale(store, s, r);
            refreshStatus(store, oldOrder);
            refreshStatus(store, Store.str(s, "order_sn"));
            return Store.str(s, "sale_sn");
        });
        server.register("Api/Trade/saleDel", r -> {
            server.user(r);
            JsonObject s = sale(store, r.require("sale_sn"));
            if (balance(store, Store.str(s, "order_sn")) != null) {
                throw new StubServer.ApiError("该批货已结算，不能撤销");
            }
            s.addProperty("status", "0");
            refreshStatus(store, Store.str(s, "order_sn"));
            return null;
        });
        server.register("Api/TradeReport/orgSaleInfo", r -> {
            server.user(r);
            JsonObject s = sale(store, r.require("sale_sn"));
            JsonObject g = groupRow(store, Store.str(s, "group_id"));
            JsonObject org = store.find("orgs", "org_id", Store.str(s, "org_id"));
            JsonObject data = copy(s, "create_time", "customer_id", "customer_name", "customer_phone", "sale_sn",
                    "salesman_name", "type");
            double[] t = saleTotals(store, s);
            data.addProperty("all_price", money(t[2]));
            data.addProperty("all_have_pay", money(num(s, "have_pay")));
            data.addProperty("all_need_pay", money(t[2] - num(s, "have_pay")));
            data.addProperty("all_number", qty(t[0]));
            data.addProperty("all_weight", qty(t[1]));
            data.addProperty("is_edit", balance(store, Store.str(s, "order_sn")) == null ? "1" : "0");
            data.addProperty("org_name", org == null ? "" : first(org, "org_name", "name"));
            data.addProperty("stalls_name", stallsName(store, g));
            data.addProperty("tel", stallsTel(store, g, org));
            JsonArray info = new JsonArray();
            for (JsonObject item : store.all("sale_items", "sale_sn", Store.str(s, "sale_sn"))) {
                JsonObject line = copy(item, "con_product_id", "product_name", "number", "weight", "price", "fee",
                        "spec_id", "type", "unit", "order_sn");
                line.addProperty("number_charge", "1".equals(Store.str(item, "type")) ? Store.str(item, "price") : "0");
                line.addProperty("weigh_charge", "1".equals(Store.str(item, "type")) ? "0" : Store.str(item, "price"));
                line.addProperty("model", Store.str(item, "type"));
                info.add(line);
            }
            data.add("info", info);
            return data;
        });
        server.register("Api/TradeReport/saleList", r -> {
            server.user(r);
            List<JsonObject> rows = liveSales(store, "group_id", r.require("group_id"));
            rows.sort((a, b) -> Long.compare((long) num(b, "create_time"), (long) num(a, "create_time")));
            JsonArray list = new JsonArray();
            for (JsonObject s : rows) {
                JsonObject item = copy(s, "create_time", "customer_name", "sale_sn");
                item.addProperty("total_price", money(saleTotals(store, s)[2]));
                list.add(item);
            }
            return list;
        });

        // ---- settlement ----
        server.register("Api/Trade/balanceList", r -> {
            server.user(r);
            double receiveNumber = 0, receiveWeight = 0, saleNumber = 0, saleWeight = 0, total = 0;
            Set<String> bases = new LinkedHashSet<>();
            JsonArray list = new JsonArray();
            for (JsonObject c : store.all("consigns", "group_id", r.require("group_id"))) {
                if (!received(c) || balance(store, Store.str(c, "order_sn")) != null) {
                    continue;
                }
                double sold = 0;
                for (JsonObject item : items(store, Store.str(c, "order_sn"))) {
                    receiveNumber += num(item, "confirm_number");
                    receiveWeight += num(item, "confirm_weight");
                    double[] s = sold(store, Store.str(item, "con_product_id"));
                    saleNumber += s[0];
                    saleWeight += s[1];
                    sold += s[2];
                }
                total += sold;
                bases.add(Store.str(c, "base_name"));
                JsonObject item = new JsonObject();
                item.addProperty("base_name", Store.str(c, "base_name"));
                item.addProperty("order_sn", Store.str(c, "order_sn"));
                item.addProperty("receive_date", day(num(c, "receive_time")));
                item.addProperty("sales_amount", money(sold));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("base_number", String.valueOf(bases.size()));
            data.addProperty("receive_number", qty(receiveNumber));
            data.addProperty("receive_weight", qty(receiveWeight));
            data.addProperty("sale_number", qty(saleNumber));
            data.addProperty("sale_weight", qty(saleWeight));
            data.addProperty("total_sale", money(total));
            data.add("sale_list", list);
            return data;
        });
        server.register("Api/Trade/balanceData", r -> {
            server.user(r);
            JsonObject c = consign(store, r.require("order_sn"));
            JsonObject b = balance(store, Store.str(c, "order_sn"));
            JsonObject data = billOf(store, c);
            data.addProperty("sale_type", b == null ? Store.str(c, "sale_type") : Store.str(b, "sale_type"));
            String[] fees = {"freight_fee", "other_fee", "admission_fee", "unloading_fee", "sell_service_fee",
                    "total_fee"};
            for (String fee : fees) {
                data.addProperty(fee, b == null ? "0.00" : Store.str(b, fee));
            }
            if (b == null) {
                data.addProperty("freight_fee", Store.str(c, "to_pay"));
                data.addProperty("total_fee", Store.str(c, "to_pay"));
            }
            return data;
        });
        server.register("Api/Trade/balance", r -> {
            JsonObject me = server.user(r);
            JsonObject c = consign(store, r.require("order_sn"));
            if (!received(c)) {
                throw new StubServer.ApiError("该批货未收货，不能结算");
            }
            if (balance(store, Store.str(c, "order_sn")) != null) {
                throw new StubServer.ApiError("该批货已结算");
            }
            String saleType = r.get("sale_type").isEmpty() ? Store.str(c, "sale_type") : r.get("sale_type");
            JsonObject b = new JsonObject();
            b.addProperty("order_sn", Store.str(c, "order_sn"));
            b.addProperty("group_id", Store.str(c, "group_id"));
            b.addProperty("org_id", Store.str(c, "org_id"));
            b.addProperty("sale_type", saleType);
            double total = 0;
            String[] fees = "1".equals(saleType)
                    ? new String[]{"freight_fee", "other_fee", "admission_fee", "unloading_fee"}
                    : new String[]{"freight_fee", "other_fee", "sell_service_fee"};
            for (String fee : new String[]{"freight_fee", "other_fee", "admission_fee", "unloading_fee",
                    "sell_service_fee"}) {
                b.addProperty(fee, "0.00");
            }
            for (String fee : fees) {
                double v = parse(r.get(fee));
                if (v < 0) {
                    throw new StubServer.ApiError("费用不能为负数");
                }
                b.addProperty(fee, money(v));
                total += v;
            }
            double saleMoney = billTotals(store, c)[2];
            b.addProperty("total_fee", money(total));
            b.addProperty("total_money", money(saleMoney));
            b.addProperty("balance_fee", money(saleMoney - total));
            b.addProperty("balance_id", Store.str(me, "user_id"));
            b.addProperty("balance_name", Store.str(me, "nick_name"));
            b.addProperty("balance_time", String.valueOf(now()));
            store.insert("balances", b);
            return null;
        });

        // ---- notices posted into the window's chat ----
        server.register("Api/TradeNotice/saleNotice", r -> {
            JsonObject s = sale(store, r.require("sale_sn"));
            JsonObject g = groupRow(store, Store.str(s, "group_id"));
            double[] t = saleTotals(store, s);
            JsonObject data = chatOf(store, g);
            data.addProperty("sale_sn", Store.str(s, "sale_sn"));
            data.addProperty("customer_name", Store.str(s, "customer_name"));
            data.addProperty("group_base", baseName(store, g));
            data.addProperty("total_number", qty(t[0]));
            data.addProperty("total_weight", qty(t[1]));
            data.addProperty("total_price", money(t[2]));
            return data;
        });
        server.register("Api/TradeNotice/consignNotice", r -> {
            JsonObject c = consign(store, r.require("order_sn"));
            JsonObject data = chatOf(store, groupRow(store, Store.str(c, "group_id")));
            double[] t = shipped(store, c);
            data.addProperty("order_sn", Store.str(c, "order_sn"));
            data.addProperty("base_name", Store.str(c, "base_name"));
            data.addProperty("create_time", Store.str(c, "create_time"));
            data.addProperty("status", Store.str(c, "status"));
            data.addProperty("total_number", qty(t[0]));
            data.addProperty("total_weight", qty(t[1]));
            driverFields(store, c, data);
            return data;
        });
        server.register("Api/TradeNotice/receiveNotice", r -> {
            JsonObject c = consign(store, r.require("order_sn"));
            JsonObject data = chatOf(store, groupRow(store, Store.str(c, "group_id")));
            double[] t = receivedTotals(store, c);
            data.addProperty("order_sn", Store.str(c, "order_sn"));
            data.addProperty("base_name", Store.str(c, "base_name"));
            data.addProperty("create_time", Store.str(c, "create_time"));
            data.addProperty("receive_time", Store.str(c, "receive_time"));
            data.addProperty("is_difference", Store.str(c, "is_difference"));
            data.addProperty("total_number", qty(t[0]));
            data.addProperty("total_weight", qty(t[1]));
            driverFields(store, c, data);
            return data;
        });
        server.register("Api/TradeNotice/balanceNotice", r -> {
            JsonObject c = consign(store, r.require("order_sn"));
            JsonObject b = balance(store, Store.str(c, "order_sn"));
            if (b == null) {
                throw new StubServer.ApiError("该批货未结算");
            }
            JsonObject g = groupRow(store, Store.str(c, "group_id"));
            JsonObject data = chatOf(store, g);
            data.addProperty("order_sn", Store.str(c, "order_sn"));
            data.addProperty("group_base", baseName(store, g));
            data.addProperty("create_time", Store.str(b, "balance_time"));
            data.addProperty("balance_name", Store.str(b, "balance_name"));
            data.addProperty("balance_fee", Store.str(b, "balance_fee"));
            data.addProperty("sale_money", Store.str(b, "total_money"));
            data.addProperty("total_fee", Store.str(b, "total_fee"));
            return data;
        });
        server.register("Api/TradeNotice/logisticsNotice", r -> {
            JsonObject c = consign(store, r.require("order_sn"));
            JsonObject l = logistics(store, c);
            JsonObject data = chatOf(store, groupRow(store, Store.str(c, "group_id")));
            data.addProperty("order_sn", Store.str(c, "order_sn"));
            data.addProperty("base_name", Store.str(c, "base_name"));
            data.addProperty("create_time", Store.str(c, "create_time"));
            routeFields(store, c, l, data);
            return data;
        });

        // ---- logistics ----
        server.register("Api/TradeNotice/logisticsList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : store.all("consigns", "group_id", r.require("group_id"))) {
                if (!WAITING.equals(Store.str(c, "status"))) {
                    continue;
                }
                JsonObject l = logistics(store, c);
                double[] t = shipped(store, c);
                JsonObject item = new JsonObject();
                item.addProperty("order_sn", Store.str(c, "order_sn"));
                item.addProperty("create_time", Store.str(c, "create_time"));
                item.addProperty("entity_name", Store.str(l, "entity_name"));
                item.addProperty("service_id", Store.str(l, "service_id"));
                item.addProperty("distance", Store.str(l, "travel_distance"));
                item.addProperty("total_number", qty(t[0]));
                item.addProperty("total_weight", qty(t[1]));
                routeFields(store, c, l, item);
                list.add(item);
            }
            return list;
        });
        server.register("Api/TradeNotice/logisticsInfo", r -> {
            JsonObject c = consign(store, r.require("order_sn"));
            JsonObject l = logistics(store, c);
            JsonObject data = chatOf(store, groupRow(store, Store.str(c, "group_id")));
            data.addProperty("order_sn", Store.str(c, "order_sn"));
            data.addProperty("base_name", Store.str(c, "base_name"));
            data.addProperty("create_time", Store.str(c, "create_time"));
            data.addProperty("status", Store.str(c, "status"));
            data.addProperty("license_plate", Store.str(c, "license_plate"));
            data.addProperty("driver_name", Store.str(c, "driver_name"));
            data.addProperty("driver_phone", Store.str(c, "driver_phone"));
            data.addProperty("entity_name", Store.str(l, "entity_name"));
            data.addProperty("service_id", Store.str(l, "service_id"));
            data.addProperty("total_distance", Store.str(l, "total_distance"));
            data.addProperty("average_speed", Store.str(l, "average_speed"));
            data.addProperty("arrive_province", Store.str(l, "arrive_province"));
            data.addProperty("arrive_city", Store.str(l, "arrive_city"));
            driverFields(store, c, data);
            routeFields(store, c, l, data);
            return data;
        });
        server.register("Api/TradeNotice/sendNoticeToDriver", r -> {
            JsonObject c = consign(store, r.require("order_sn"));
            JsonObject l = logistics(store, c);
            JsonObject driver = driver(store, c);
            if (driver == null) {
                throw new StubServer.ApiError("司机未注册，无法通知");
            }
            JsonObject sender = store.find("users", "user_id", Store.str(c, "consignor_id"));
            JsonObject context = new JsonObject();
            context.addProperty("entity_name", Store.str(l, "entity_name"));
            context.addProperty("service_id", Store.str(l, "service_id"));
            context.addProperty("order_sn", Store.str(c, "order_sn"));
            context.addProperty("msg", Store.str(c, "base_name") + "发往" + Store.str(c, "market_name")
                    + "的货物请开启位置上传");
            context.addProperty("send_user_id", sender == null ? "" : Store.str(sender, "user_id"));
            context.addProperty("send_user_name", sender == null ? "" : Store.str(sender, "nick_name"));
            context.addProperty("send_head_img", sender == null ? "" : Store.str(sender, "head_img"));
            Map<String, String> attributes = new LinkedHashMap<>();
            attributes.put("hx_msg_type", "04");
            attributes.put("hx_msg_class", "02");
            attributes.put("hx_msg_r_id", Store.str(c, "order_sn"));
            attributes.put("hx_msg_hx_id", sender == null ? "" : Store.str(sender, "hx_user"));
            SocialApi.chatCommands.send(Store.str(driver, "hx_user"), false, context.toString(), attributes);
            l.addProperty("is_notice", "0");
            l.addProperty("notice_time", String.valueOf(now()));
            return null;
        });

        // ---- does the order behind a chat notice still stand ("1") or was it withdrawn ("0") ----
        server.register("Api/TradeReport/saleIsExist", r -> {
            JsonObject s = store.find("sales", "sale_sn", r.require("sale_sn"));
            return s != null && "1".equals(Store.str(s, "status")) ? "1" : "0";
        });
        server.register("Api/TradeReport/consignIsExist", r ->
                store.find("consigns", "order_sn", r.require("order_sn")) == null ? "0" : "1");
        server.register("Api/TradeReport/balanceIsExist", r ->
                balance(store, r.require("order_sn")) == null ? "0" : "1");
        server.register("Api/TradeNotice/logisticsIsExist", r -> {
            JsonObject c = store.find("consigns", "order_sn", r.require("order_sn"));
            return c != null && !RETURNED.equals(Store.str(c, "status")) ? "1" : "0";
        });
    }

    // ---- consign details ----

    private static void fillConsign(Store store, JsonObject c, StubServer.Request r) throws StubServer.ApiError {
        String products = r.require("products");
        JsonArray posted;
        try {
            posted = new JsonParser().parse(products).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.ApiError("商品格式错误");
        }
        if (posted.size() == 0) {
            throw new StubServer.ApiError("请添加商品");
        }
        for (String field : new String[]{"driver_id", "driver_name", "driver_phone", "license_plate",
                "sale_type"}) {
            c.addProperty(field, r.get(field).equals("null") ? "" : r.get(field));
        }
        c.addProperty("driver_spare_phone", r.get("spare_phone").equals("null") ? "" : r.get("spare_phone"));
        double freight = parse(r.get("freight"));
        double prepay = parse(r.get("prepay"));
        c.addProperty("freight", money(freight));
        c.addProperty("prepay", money(prepay));
        c.addProperty("to_pay", money(freight - prepay));
        c.add("img_send", images(r.get("img")));
        String orderSn = Store.str(c, "order_sn");
        for (JsonObject old : items(store, orderSn)) {
            store.remove("consign_items", old);
        }
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            String id = Store.str(p, "con_product_id");
            item.addProperty("con_product_id", id.isEmpty() || "null".equals(id) ? store.nextId() : id);
            item.addProperty("order_sn", orderSn);
            for (String field : new String[]{"product_type", "product_class", "product_id", "product_name", "type",
                    "spec_id", "unit"}) {
                String v = Store.str(p, field);
                item.addProperty(field, "null".equals(v) ? "" : v);
            }
            double number = parse(Store.str(p, "number"));
            double weight = parse(Store.str(p, "weight"));
            if (number <= 0 && weight <= 0) {
                throw new StubServer.ApiError(Store.str(p, "product_name") + "的数量不能为0");
            }
            item.addProperty("number", qty(number));
            item.addProperty("weight", qty(weight));
            item.addProperty("confirm_number", "0");
            item.addProperty("confirm_weight", "0");
            store.insert("consign_items", item);
        }
    }

    static JsonObject consignView(Store store, JsonObject c) {
        JsonObject data = copy(c, "base_name", "consignee_id", "consignee_name", "consignor_id", "consignor_name",
                "create_time", "driver_name", "driver_phone", "driver_spare_phone", "freight", "group_id",
                "is_difference", "license_plate", "market_name", "order_sn", "prepay", "receive_time",
                "stalls_name", "status", "to_pay");
        double[] t = shipped(store, c);
        double[] got = receivedTotals(store, c);
        data.addProperty("total_number", qty(t[0]));
        data.addProperty("total_weight", qty(t[1]));
        data.addProperty("confirm_total_number", qty(got[0]));
        data.addProperty("confirm_total_weight", qty(got[1]));
        data.add("img_send", c.has("img_send") ? c.get("img_send") : new JsonArray());
        data.add("img_take", c.has("img_take") ? c.get("img_take") : new JsonArray());
        JsonArray products = new JsonArray();
        for (JsonObject item : items(store, Store.str(c, "order_sn"))) {
            JsonObject p = copy(item, "con_product_id", "confirm_number", "confirm_weight", "number", "product_class",
                    "product_id", "product_name", "product_type", "spec_id", "type", "unit", "weight");
            double n = num(item, "number");
            p.addProperty("dingzhong", n > 0 ? qty(num(item, "weight") / n) : "0");
            products.add(p);
        }
        data.add("products", products);
        return data;
    }

    private static JsonArray images(String joined) {
        JsonArray list = new JsonArray();
        int i = 0;
        for (String url : joined.split(",")) {
            if (!url.trim().isEmpty() && !"null".equals(url.trim())) {
                JsonObject img = new JsonObject();
                img.addProperty("id", String.valueOf(++i));
                img.addProperty("path", url.trim());
                list.add(img);
            }
        }
        return list;
    }

    private static void driverFields(Store store, JsonObject c, JsonObject data) {
        JsonObject driver = driver(store, c);
        data.addProperty("driver_id", driver == null ? Store.str(c, "driver_id") : Store.str(driver, "user_id"));
        data.addProperty("driver_hx", driver == null ? "" : Store.str(driver, "hx_user"));
        JsonObject l = store.find("logistics", "order_sn", Store.str(c, "order_sn"));
        data.addProperty("is_notice", l == null ? "1" : Store.str(l, "is_notice"));
        data.addProperty("predict_time", Store.str(c, "create_time"));
    }

    /** The goods have arrived: a driver asked to upload the trace is told to stop (command 04/03). */
    private static void stopTracking(Store store, JsonObject c) {
        JsonObject l = store.find("logistics", "order_sn", Store.str(c, "order_sn"));
        JsonObject driver = driver(store, c);
        if (l == null || driver == null || !"0".equals(Store.str(l, "is_notice"))) {
            return;
        }
        Map<String, String> attributes = new LinkedHashMap<>();
        attributes.put("hx_msg_type", "04");
        attributes.put("hx_msg_class", "03");
        attributes.put("hx_msg_r_id", Store.str(c, "order_sn"));
        SocialApi.chatCommands.send(Store.str(driver, "hx_user"), false, Store.str(c, "order_sn"), attributes);
    }

    /** The driver's own account: by driver_id, else the user with the driver's phone. */
    private static JsonObject driver(Store store, JsonObject c) {
        JsonObject u = Store.str(c, "driver_id").isEmpty() ? null
                : store.find("users", "user_id", Store.str(c, "driver_id"));
        if (u == null && !Store.str(c, "driver_phone").isEmpty()) {
            u = store.find("users", "phone", Store.str(c, "driver_phone"));
        }
        return u;
    }

    /** The tracking record of a shipment, made the first time it is asked for. */
    private static JsonObject logistics(Store store, JsonObject c) {
        JsonObject l = store.find("logistics", "order_sn", Store.str(c, "order_sn"));
        if (l == null) {
            l = new JsonObject();
            l.addProperty("order_sn", Store.str(c, "order_sn"));
            l.addProperty("group_id", Store.str(c, "group_id"));
            JsonObject settings = store.find("trade_settings", "name", "trace_service_id");
            l.addProperty("service_id", settings == null ? "" : Store.str(settings, "value"));
            l.addProperty("entity_name", "consign_" + Store.str(c, "order_sn"));
            l.addProperty("is_notice", "1");
            l.addProperty("total_distance", "0");
            l.addProperty("travel_distance", "0");
            l.addProperty("average_speed", "0");
            l.addProperty("arrive_province", "");
            l.addProperty("arrive_city", "");
            store.insert("logistics", l);
        }
        return l;
    }

    private static void routeFields(Store store, JsonObject c, JsonObject l, JsonObject data) {
        JsonObject g = store.find("sale_groups", "group_id", Store.str(c, "group_id"));
        JsonObject base = g == null ? null : place(store, g, "bases");
        JsonObject market = g == null ? null : place(store, g, "markets");
        data.addProperty("province_name_base", base == null ? "" : Store.str(base, "province_name"));
        data.addProperty("city_name_base", base == null ? "" : Store.str(base, "city_name"));
        data.addProperty("province_name_market", market == null ? "" : Store.str(market, "province_name"));
        data.addProperty("city_name_market", market == null ? "" : Store.str(market, "city_name"));
        data.addProperty("travel_distance", Store.str(l, "travel_distance"));
        long start = Store.str(l, "notice_time").isEmpty() ? 0 : Long.parseLong(Store.str(l, "notice_time"));
        data.addProperty("duration", String.valueOf(start == 0 ? 0 : now() - start));
        data.addProperty("predict_time", Store.str(c, "create_time"));
    }

    /** The settlement bill of a consign: header and what was sold of each product. */
    static JsonObject billOf(Store store, JsonObject c) {
        JsonObject data = copy(c, "base_name", "consignor_name", "create_time", "market_name", "stalls_name");
        JsonArray products = new JsonArray();
        for (JsonObject item : items(store, Store.str(c, "order_sn"))) {
            double[] s = sold(store, Store.str(item, "con_product_id"));
            JsonObject p = copy(item, "product_name", "spec_id");
            p.addProperty("number", qty(s[0]));
            p.addProperty("weight", qty(s[1]));
            p.addProperty("total_money", money(s[2]));
            products.add(p);
        }
        double[] t = billTotals(store, c);
        data.addProperty("total_number", qty(t[0]));
        data.addProperty("total_weight", qty(t[1]));
        data.addProperty("total_money", money(t[2]));
        data.add("products", products);
        return data;
    }

    static double[] billTotals(Store store, JsonObject c) {
        double[] t = new double[3];
        for (JsonObject item : items(store, Store.str(c, "order_sn"))) {
            double[] s = sold(store, Store.str(item, "con_product_id"));
            t[0] += s[0];
            t[1] += s[1];
            t[2] += s[2];
        }
        return t;
    }

    // ---- sale details ----

    private static void fillSale(Store store, JsonObject s, StubServer.Request r) throws StubServer.ApiError {
        JsonObject info;
        try {
            info = new JsonParser().parse(r.require("info")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new StubServer.ApiError("销售单格式错误");
        }
        JsonObject c = consign(store, Store.str(info, "order_sn"));
        if (!inStock(c)) {
            throw new StubServer.ApiError("该批货不在售");
        }
        if (balance(store, Store.str(c, "order_sn")) != null) {
            throw new StubServer.ApiError("该批货已结算");
        }
        String saleSn = Store.str(s, "sale_sn");
        List<JsonObject> lines = new ArrayList<>();
        double total = 0;
        for (JsonElement e : info.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = store.find("consign_items", "con_product_id", Store.str(p, "con_product_id"));
            if (item == null || !Store.str(item, "order_sn").equals(Store.str(c, "order_sn"))) {
                throw new StubServer.ApiError("商品不在该批货中");
            }
            double number = parse(Store.str(p, "number"));
            double weight = parse(Store.str(p, "weight"));
            double price = parse(Store.str(p, "price"));
            double fee = parse(Store.str(p, "fee"));
            double[] left = remain(store, item);
            for (JsonObject mine : store.all("sale_items", "sale_sn", saleSn)) {
                if (Store.str(mine, "con_product_id").equals(Store.str(item, "con_product_id"))
                        && "1".equals(Store.str(s, "status"))) {
                    left[0] += num(mine, "number");
                    left[1] += num(mine, "weight");
                }
            }
            if (number > left[0] + 1e-6 || weight > left[1] + 1e-6) {
                throw new StubServer.ApiError(Store.str(item, "product_name") + "库存不足");
            }
            double amount = ("1".equals(Store.str(item, "type")) ? number : weight) * price + fee;
            JsonObject line = copy(item, "con_product_id", "order_sn", "product_type", "product_class", "product_id",
                    "product_name", "spec_id", "type", "unit");
            line.addProperty("sale_sn", saleSn);
            line.addProperty("number", qty(number));
            line.addProperty("weight", qty(weight));
            line.addProperty("price", money(price));
            line.addProperty("fee", money(fee));
            line.addProperty("total_money", money(amount));
            lines.add(line);
            total += amount;
        }
        if (lines.isEmpty()) {
            throw new StubServer.ApiError("请添加商品");
        }
        double havePay = "1".equals(r.get("type")) ? total : parse(r.get("have_pay"));
        if (havePay < 0 || havePay > total + 1e-6) {
            throw new StubServer.ApiError("已付金额有误");
        }
        for (JsonObject old : store.all("sale_items", "sale_sn", saleSn)) {
            store.remove("sale_items", old);
        }
        for (JsonObject line : lines) {
            store.insert("sale_items", line);
        }
        s.addProperty("order_sn", Store.str(c, "order_sn"));
        s.addProperty("group_id", Store.str(c, "group_id"));
        s.addProperty("org_id", Store.str(c, "org_id"));
        s.addProperty("customer_id", r.get("customer_id"));
        s.addProperty("customer_name", r.get("customer_name"));
        s.addProperty("customer_phone", r.get("customer_phone"));
        s.addProperty("type", "2".equals(r.get("type")) ? "2" : "1");
        s.addProperty("have_pay", money(havePay));
        s.addProperty("all_price", money(total));
    }

    /** number, weight, money of a sale. */
    static double[] saleTotals(Store store, JsonObject s) {
        double[] t = new double[3];
        for (JsonObject item : store.all("sale_items", "sale_sn", Store.str(s, "sale_sn"))) {
            t[0] += num(item, "number");
            t[1] += num(item, "weight");
            t[2] += num(item, "total_money");
        }
        return t;
    }

    /** Sales that were not withdrawn, where field = value (null field: all). */
    static List<JsonObject> liveSales(Store store, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.all("sales", field, value)) {
            if ("1".equals(Store.str(s, "status"))) {
                rows.add(s);
            }
        }
        return rows;
    }

    /** number, weight, money sold out of one consign item by live sales. */
    static double[] sold(Store store, String conProductId) {
        double[] t = new double[3];
        for (JsonObject item : store.all("sale_items", "con_product_id", conProductId)) {
            JsonObject s = store.find("sales", "sale_sn", Store.str(item, "sale_sn"));
            if (s != null && "1".equals(Store.str(s, "status"))) {
                t[0] += num(item, "number");
                t[1] += num(item, "weight");
                t[2] += num(item, "total_money");
            }
        }
        return t;
    }

    /** Number and weight still unsold of a received consign item. */
    static double[] remain(Store store, JsonObject item) {
        double[] s = sold(store, Store.str(item, "con_product_id"));
        return new double[]{Math.max(0, num(item, "confirm_number") - s[0]),
                Math.max(0, num(item, "confirm_weight") - s[1])};
    }

    /** Received, selling or sold out. */
    static boolean received(JsonObject c) {
        String status = Store.str(c, "status");
        return RECEIVED.equals(status) || SELLING.equals(status) || SOLD_OUT.equals(status);
    }

    static boolean inStock(JsonObject c) {
        String status = Store.str(c, "status");
        return RECEIVED.equals(status) || SELLING.equals(status);
    }

    /** After a sale changes: received (nothing sold), selling, or sold out. */
    private static void refreshStatus(Store store, String orderSn) {
        JsonObject c = store.find("consigns", "order_sn", orderSn);
        if (c == null || !received(c)) {
            return;
        }
        boolean anySold = false;
        boolean allGone = true;
        for (JsonObject item : items(store, orderSn)) {
            double[] s = sold(store, Store.str(item, "con_product_id"));
            double[] left = remain(store, item);
            anySold |= s[0] > 0 || s[1] > 0;
            allGone &= left[0] <= 0 && left[1] <= 0;
        }
        c.addProperty("status", !anySold ? RECEIVED : allGone ? SOLD_OUT : SELLING);
    }

    /** Shipped number and weight of a consign. */
    static double[] shipped(Store store, JsonObject c) {
        double[] t = new double[2];
        for (JsonObject item : items(store, Store.str(c, "order_sn"))) {
            t[0] += num(item, "number");
            t[1] += num(item, "weight");
        }
        return t;
    }

    /** Received number and weight of a consign. */
    static double[] receivedTotals(Store store, JsonObject c) {
        double[] t = new double[2];
        for (JsonObject item : items(store, Store.str(c, "order_sn"))) {
            t[0] += num(item, "confirm_number");
            t[1] += num(item, "confirm_weight");
        }
        return t;
    }

    static List<JsonObject> items(Store store, String orderSn) {
        return store.all("consign_items", "order_sn", orderSn);
    }

    static JsonObject consign(Store store, String orderSn) throws StubServer.ApiError {
        JsonObject c = store.find("consigns", "order_sn", orderSn);
        if (c == null) {
            throw new StubServer.ApiError("发货单不存在");
        }
        return c;
    }

    static JsonObject sale(Store store, String saleSn) throws StubServer.ApiError {
        JsonObject s = store.find("sales", "sale_sn", saleSn);
        if (s == null || !"1".equals(Store.str(s, "status"))) {
            throw new StubServer.ApiError("销售单不存在或已撤销");
        }
        return s;
    }

    static JsonObject balance(Store store, String orderSn) {
        return store.find("balances", "order_sn", orderSn);
    }

    // ---- organisation side (read only) ----

    static JsonObject groupRow(Store store, String groupId) throws StubServer.ApiError {
        JsonObject g = store.find("sale_groups", "group_id", groupId);
        if (g == null) {
            throw new StubServer.ApiError("销售窗口不存在");
        }
        return g;
    }

    private static String group(Store store, String groupId) throws StubServer.ApiError {
        return Store.str(groupRow(store, groupId), "group_id");
    }

    /** group_id and group_hx of a window's chat. */
    private static JsonObject chatOf(Store store, JsonObject g) {
        JsonObject data = new JsonObject();
        data.addProperty("group_id", Store.str(g, "group_id"));
        data.addProperty("group_hx", first(g, "hx_group_id", "group_hx"));
        return data;
    }

    static String groupName(JsonObject g) {
        return first(g, "group_name", "name");
    }

    /** The base (origin) or market row of a window: in its own table by group_id or base_id/market_id. */
    static JsonObject place(Store store, JsonObject g, String table) {
        String key = "bases".equals(table) ? "base_id" : "market_id";
        JsonObject row = Store.str(g, key).isEmpty() ? null : store.find(table, key, Store.str(g, key));
        if (row == null) {
            row = store.find(table, "group_id", Store.str(g, "group_id"));
        }
        return row;
    }

    static String baseName(Store store, JsonObject g) {
        if (!Store.str(g, "group_base").isEmpty()) {
            return Store.str(g, "group_base");
        }
        JsonObject base = place(store, g, "bases");
        return base == null ? "" : first(base, "group_base", "base_name", "name");
    }

    static String marketName(Store store, JsonObject g) {
        if (!Store.str(g, "group_market").isEmpty()) {
            return Store.str(g, "group_market");
        }
        JsonObject market = place(store, g, "markets");
        return market == null ? "" : first(market, "group_market", "market_name", "name");
    }

    private static String stallsName(Store store, JsonObject g) {
        if (!Store.str(g, "stalls_name").isEmpty()) {
            return Store.str(g, "stalls_name");
        }
        JsonObject market = place(store, g, "markets");
        return market == null ? "" : Store.str(market, "stalls_name");
    }

    private static String stallsTel(Store store, JsonObject g, JsonObject org) {
        JsonObject market = place(store, g, "markets");
        String tel = !Store.str(g, "stalls_tel").isEmpty() ? Store.str(g, "stalls_tel")
                : market == null ? "" : first(market, "stalls_tel", "tel");
        return tel.isEmpty() && org != null ? first(org, "tel", "phone") : tel;
    }

    /** Windows a user works in: member rows, or windows of organisations the user owns. */
    static Set<String> groupsOf(Store store, String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject m : store.all("sale_group_members", "user_id", userId)) {
            ids.add(Store.str(m, "group_id"));
        }
        for (JsonObject org : store.all("orgs", "user_id", userId)) {
            for (JsonObject g : store.all("sale_groups", "org_id", Store.str(org, "org_id"))) {
                ids.add(Store.str(g, "group_id"));
            }
        }
        return ids;
    }

    // ---- small helpers ----

    static int level(JsonObject p) {
        if ("0".equals(Store.str(p, "shape_type"))) {
            return 1;
        }
        return "0".equals(Store.str(p, "shape_class")) ? 2 : 3;
    }

    static JsonObject copy(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            out.addProperty(f, Store.str(row, f));
        }
        return out;
    }

    static String first(JsonObject row, String... fields) {
        for (String f : fields) {
            if (!Store.str(row, f).isEmpty()) {
                return Store.str(row, f);
            }
        }
        return "";
    }

    static double num(JsonObject row, String field) {
        return parse(Store.str(row, field));
    }

    static double parse(String text) {
        try {
            return Double.parseDouble(text.replace("￥", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", round(v) + 0.0);
    }

    /** A count or weight: no decimals when whole, else up to two. */
    static String qty(double v) {
        double r = round(v) + 0.0;
        if (r == Math.rint(r)) {
            return String.valueOf((long) r);
        }
        return String.valueOf(r);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String day(double seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) seconds * 1000));
    }

    private static String serial(Store store) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.nextId();
    }

    /** The rows of one page: start/limit. */
    static List<JsonObject> page(List<JsonObject> rows, StubServer.Request r) {
        return page(rows, r.getInt("start", 0), r.getInt("limit", 0));
    }

    /** The rows from start on, at most limit of them (0: all the rest). */
    static List<JsonObject> page(List<JsonObject> rows, int start, int limit) {
        start = Math.max(0, start);
        int end = limit <= 0 ? rows.size() : Math.min(rows.size(), start + limit);
        return start >= end ? new ArrayList<>() : rows.subList(start, end);
    }
}

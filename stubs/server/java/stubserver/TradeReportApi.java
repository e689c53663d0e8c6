/*
 * Stand-in server: the report paths of the transparent-sales system and a buyer's trade, debt and
 * repayment paths. Every figure is computed from the rows TradeApi keeps ("sales" + "sale_items",
 * "consigns" + "consign_items", "balances") and the "repays" table kept here (type "1" repayment,
 * "2" bad-debt write-off). A debt is what credit sales left unpaid minus repayments and write-offs.
 *
 * Periods: type 1 (or 0) a day, 2 a month, 3 a year around the posted date (yyyy-MM-dd, yyyy-MM or yyyy).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubserver.TradeApi.money;
import static stubserver.TradeApi.num;
import static stubserver.TradeApi.qty;

public final class TradeReportApi {
    private static final int DAY = 1;
    private static final int MONTH = 2;
    private static final int YEAR = 3;

    private TradeReportApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // ---- real-time and enterprise operation ----
        server.register("Api/TradeReport/realTimeSale", r -> {
            server.user(r);
            // type "1" is an organisation's table: a window chosen there (group_id other than "" or "0") narrows it
            String group = r.get("group_id");
            boolean wholeOrg = "1".equals(r.get("type")) && (group.isEmpty() || "0".equals(group));
            String field = wholeOrg ? "org_id" : "group_id";
            String value = wholeOrg ? r.require("org_id") : r.require("group_id");
            JsonObject data = new JsonObject();
            if (wholeOrg) {
                JsonObject org = store.find("orgs", "org_id", value);
                data.addProperty("group_name", org == null ? "" : TradeApi.first(org, "org_name", "name"));
            } else {
                data.addProperty("group_name", TradeApi.groupName(TradeApi.groupRow(store, value)));
            }
            Map<String, double[]> stock = new LinkedHashMap<>();
            Map<String, JsonObject> names = new LinkedHashMap<>();
            for (JsonObject c : store.all("consigns", field, value)) {
                if (!TradeApi.inStock(c)) {
                    continue;
                }
                for (JsonObject item : TradeApi.items(store, Store.str(c, "order_sn"))) {
                    String key = key(item);
                    names.putIfAbsent(key, item);
                    double[] t = stock.computeIfAbsent(key, k -> new double[4]);
                    double[] s = TradeApi.sold(store, Store.str(item, "con_product_id"));
                    double[] left = TradeApi.remain(store, item);
                    t[0] += s[0];
                    t[1] += s[1];
                    t[2] += left[0];
                    t[3] += left[1];
                }
            }
            double[] all = new double[4];
            JsonArray stockData = new JsonArray();
            for (Map.Entry<String, double[]> e : stock.entrySet()) {
                double[] t = e.getValue();
                JsonObject row = TradeApi.copy(names.get(e.getKey()), "product_name", "spec_id");
                row.addProperty("sale_number", qty(t[0]));
                row.addProperty("sale_weight", qty(t[1]));
                row.addProperty("remain_number", qty(t[2]));
                row.addProperty("remain_weight", qty(t[3]));
                stockData.add(row);
                for (int i = 0; i < 4; i++) {
                    all[i] += t[i];
                }
            }
            data.addProperty("all_sale_number", qty(all[0]));
            data.addProperty("all_sale_weight", qty(all[1]));
            data.addProperty("all_remain_number", qty(all[2]));
            data.addProperty("all_remain_weight", qty(all[3]));
            data.add("stock_data", stockData);
            JsonArray saleData = new JsonArray();
            for (JsonObject s : newestFirst(sales(store, field, value, range(today(), DAY)))) {
                JsonObject row = TradeApi.copy(s, "sale_sn", "customer_name", "create_time");
                row.addProperty("total_price", money(TradeApi.saleTotals(store, s)[2]));
                saleData.add(row);
            }
            data.add("sale_data", saleData);
            return data;
        });
        server.register("Api/TradeReport/dayOperation", r -> {
            server.user(r);
            List<JsonObject> sales = sales(store, "org_id", r.require("org_id"), range(r.get("date"), DAY));
            JsonObject data = operation(store, r.get("org_id"), sales);
            JsonArray products = new JsonArray();
            for (ProductSum p : byProduct(store, sales).values()) {
                JsonObject row = p.view("number", "weight", "total_money");
                row.addProperty("average_price", p.average());
                products.add(row);
            }
            data.add("products", products);
            return data;
        });
        server.register("Api/TradeReport/monthOperation", r -> {
            server.user(r);
            List<JsonObject> sales = sales(store, "org_id", r.require("org_id"), range(r.get("date"), MONTH));
            JsonObject data = operation(store, r.get("org_id"), sales);
            data.add("sale_info", moneyBy(store, sales, "yyyy-MM-dd", "sale_day"));
            return data;
        });
        server.register("Api/TradeReport/yearOperation", r -> {
            server.user(r);
            List<JsonObject> sales = sales(store, "org_id", r.require("org_id"), range(r.get("date"), YEAR));
            JsonObject data = operation(store, r.get("org_id"), sales);
            data.add("sale_info", moneyBy(store, sales, "yyyy-MM", "sale_month"));
            return data;
        });

        // ---- products ----
        server.register("Api/TradeReport/saleSum", r -> {
            server.user(r);
            String orgId = r.require("org_id");
            List<JsonObject> sales = sales(store, "org_id", orgId, range(r.get("date"), kind(r.get("type"))));
            Map<String, ProductSum> products = byProduct(store, sales);
            double[] t = totals(store, sales);
            double[] stock = stock(store, orgId);
            JsonObject data = new JsonObject();
            data.addProperty("product_number", String.valueOf(products.size()));
            data.addProperty("sale_number", qty(t[0]));
            data.addProperty("sale_weight", qty(t[1]));
            data.addProperty("sale_money", money(t[2]));
            data.addProperty("stock_number", qty(stock[0]));
            data.addProperty("stock_weight", qty(stock[1]));
            JsonArray list = new JsonArray();
            for (ProductSum p : products.values()) {
                list.add(p.view("number", "weight", "total_money"));
            }
            data.add("products", list);
            return data;
        });
        server.register("Api/TradeReport/productList", r -> {
            String orgId = r.require("org_id");
            Set<String> types = new LinkedHashSet<>();
            Set<String> classes = new LinkedHashSet<>();
            Map<String, JsonObject> leaves = new LinkedHashMap<>();
            for (JsonObject c : store.all("consigns", "org_id", orgId)) {
                for (JsonObject item : TradeApi.items(store, Store.str(c, "order_sn"))) {
                    types.add(Store.str(item, "product_type"));
                    classes.add(Store.str(item, "product_class"));
                    if (!leaves.containsKey(key(item))) {
                        JsonObject leaf = new JsonObject();
                        leaf.addProperty("shape_id", Store.str(item, "product_id"));
                        leaf.addProperty("shape_name", Store.str(item, "product_name"));
                        leaf.addProperty("shape_type", Store.str(item, "product_type"));
                        leaf.addProperty("shape_class", Store.str(item, "product_class"));
                        leaf.addProperty("spec_id", Store.str(item, "spec_id"));
                        leaves.put(key(item), leaf);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : store.all("products", null, "")) {
                int level = TradeApi.level(p);
                if (level == 1 && types.contains(Store.str(p, "shape_id"))
                        || level == 2 && classes.contains(Store.str(p, "shape_id"))) {
                    JsonObject row = TradeApi.copy(p, "shape_id", "shape_name", "shape_type", "shape_class");
                    row.addProperty("spec_id", "");
                    list.add(row);
                }
            }
            for (JsonObject leaf : leaves.values()) {
                list.add(leaf);
            }
            return list;
        });
        server.register("Api/TradeReport/productSale", r -> {
            boolean byYear = "2".equals(r.get("type"));
            List<JsonObject> sales = sales(store, "org_id", r.require("org_id"),
                    range(r.get("date"), byYear ? YEAR : MONTH));
            SimpleDateFormat bucket = new SimpleDateFormat(byYear ? "yyyy-MM" : "yyyy-MM-dd");
            ProductSum all = new ProductSum();
            Map<String, ProductSum> buckets = new TreeMap<>();
            for (JsonObject s : sales) {
                for (JsonObject item : store.all("sale_items", "sale_sn", Store.str(s, "sale_sn"))) {
                    if (!matches(item, r, "product_type", "product_class", "product_name", "spec_id")) {
                        continue;
                    }
                    all.add(item);
                    buckets.computeIfAbsent(bucket.format(date(s, "create_time")), k -> new ProductSum()).add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("product_name", r.get("product_name"));
            data.addProperty("spec_id", r.get("spec_id"));
            data.addProperty("sale_number", qty(all.number));
            data.addProperty("sale_weight", qty(all.weight));
            data.addProperty("sale_money", money(all.money));
            data.addProperty("ave_money", all.average());
            JsonArray info = new JsonArray();
            List<String> keys = new ArrayList<>(buckets.keySet());
            for (int i = keys.size() - 1; i >= 0; i--) {
                ProductSum p = buckets.get(keys.get(i));
                JsonObject row = new JsonObject();
                row.addProperty("sale_date", keys.get(i));
                row.addProperty("number", qty(p.number));
                row.addProperty("weight", qty(p.weight));
                row.addProperty("total_money", money(p.money));
                row.addProperty("ave_money", p.average());
                info.add(row);
            }
            data.add("sale_info", info);
            return data;
        });

        // ---- buyers ----
        server.register("Api/TradeReport/customerSaleSum", r -> {
            server.user(r);
            List<JsonObject> sales = sales(store, "org_id", r.require("org_id"),
                    range(r.get("date"), kind(r.get("type"))));
            Map<String, double[]> byCustomer = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject s : sales) {
                String id = customerKey(s);
                names.putIfAbsent(id, Store.str(s, "customer_name"));
                double[] t = byCustomer.computeIfAbsent(id, k -> new double[2]);
                double total = TradeApi.saleTotals(store, s)[2];
                t[0] += total;
                t[1] += total - num(s, "have_pay");
            }
            double saleMoney = 0, debtMoney = 0;
            int debtNumber = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, double[]> e : byCustomer.entrySet()) {
                double[] t = e.getValue();
                saleMoney += t[0];
                debtMoney += t[1];
                debtNumber += t[1] > 0.005 ? 1 : 0;
                JsonObject row = new JsonObject();
                row.addProperty("customer_name", names.get(e.getKey()));
                row.addProperty("total_price", money(t[0]));
                row.addProperty("need_pay", money(t[1]));
                rows.add(row);
            }
            rows.sort((a, b) -> Double.compare(num(b, "total_price"), num(a, "total_price")));
            JsonObject sum = new JsonObject();
            sum.addProperty("customer_number", String.valueOf(byCustomer.size()));
            sum.addProperty("sale_money", money(saleMoney));
            sum.addProperty("customer_ave_money", money(byCustomer.isEmpty() ? 0 : saleMoney / byCustomer.size()));
            sum.addProperty("debt_number", String.valueOf(debtNumber));
            sum.addProperty("debt_money", money(debtMoney));
            return sumAndList(sum, TradeApi.page(rows, r));
        });
        server.register("Api/TradeReport/cusSaleInfoSum", r -> {
            String orgId = r.require("org_id");
            String customerId = r.require("customer_id");
            List<JsonObject> sales = new ArrayList<>();
            for (JsonObject s : sales(store, "org_id", orgId, range(r.get("date"), kind(r.get("type"))))) {
                if (customerId.equals(Store.str(s, "customer_id"))) {
                    sales.add(s);
                }
            }
            Map<String, ProductSum> products = byProduct(store, sales);
            double[] t = totals(store, sales);
            JsonObject sum = new JsonObject();
            sum.addProperty("customer_name", customerName(store, customerId));
            sum.addProperty("sale_money", money(t[2]));
            sum.addProperty("sale_product_number", String.valueOf(products.size()));
            sum.addProperty("sale_number", qty(t[0]));
            sum.addProperty("sale_weight", qty(t[1]));
            sum.addProperty("buy_number", String.valueOf(sales.size()));
            sum.addProperty("debt_money", money(debt(store, customerId, "org_id", orgId)));
            List<JsonObject> rows = new ArrayList<>();
            for (ProductSum p : products.values()) {
                JsonObject row = p.view("number", "weight", "total_money");
                row.addProperty("ave_money", p.average());
                rows.add(row);
            }
            return sumAndList(sum, TradeApi.page(rows, r));
        });
        server.register("Api/TradeReport/customerDebtSum", r -> {
            String field = "1".equals(r.get("type")) ? "org_id" : "group_id";
            String value = r.require(field);
            List<JsonObject> rows = new ArrayList<>();
            double total = 0;
            for (Map.Entry<String, String> c : customersIn(store, field, value).entrySet()) {
                double d = debt(store, c.getKey(), field, value);
                if (d > 0.005) {
                    total += d;
                    JsonObject row = new JsonObject();
                    row.addProperty("customer_id", c.getKey());
                    row.addProperty("customer_name", c.getValue());
                    row.addProperty("debt_money", money(d));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Double.compare(num(b, "debt_money"), num(a, "debt_money")));
            double bad = 0;
            for (JsonObject p : store.all("repays", field, value)) {
                if ("2".equals(Store.str(p, "type"))) {
                    bad += num(p, "money");
                }
            }
            JsonObject sum = new JsonObject();
            sum.addProperty("debt_number", String.valueOf(rows.size()));
            sum.addProperty("debt_money", money(total));
            sum.addProperty("ave_debt_money", money(rows.isEmpty() ? 0 : total / rows.size()));
            sum.addProperty("bad_debt", money(bad));
            return sumAndList(sum, TradeApi.page(rows, r));
        });
        server.register("Api/TradeReport/customerGroupList", r -> {
            server.user(r);
            String customerId = r.require("customer_id");
            JsonObject data = new JsonObject();
            data.addProperty("customer_id", customerId);
            data.addProperty("customer_name", customerName(store, customerId));
            JsonArray list = new JsonArray();
            Set<String> groups = new LinkedHashSet<>();
            for (JsonObject s : TradeApi.liveSales(store, "customer_id", customerId)) {
                groups.add(Store.str(s, "group_id"));
            }
            for (String groupId : groups) {
                double d = debt(store, customerId, "group_id", groupId);
                JsonObject g = store.find("sale_groups", "group_id", groupId);
                if (d > 0.005 && g != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("group_id", groupId);
                    row.addProperty("org_id", Store.str(g, "org_id"));
                    row.addProperty("group_name", TradeApi.groupName(g));
                    row.addProperty("debt_money", money(d));
                    list.add(row);
                }
            }
            data.add("list", list);
            return data;
        });
        server.register("Api/TradeReport/customerDebtInfo", r -> {
            String customerId = r.require("customer_id");
            boolean inGroup = !r.get("group_id").isEmpty();
            JsonObject data = customerView(store, customerId);
            data.addProperty("customer_head_img", Store.str(data, "head_img"));
            data.remove("head_img");
            data.addProperty("debt_money", money(debt(store, customerId, inGroup ? "group_id" : "org_id",
                    inGroup ? r.get("group_id") : r.require("org_id"))));
            return data;
        });
        server.register("Api/TradeManage/customerTradeSum", r -> {
            server.user(r);
            String customerId = r.require("customer_id");
            List<JsonObject> sales = TradeApi.liveSales(store, "customer_id", customerId);
            JsonObject data = customerView(store, customerId);
            data.addProperty("trade_number", String.valueOf(sales.size()));
            data.addProperty("total_amount", money(totals(store, sales)[2]));
            data.addProperty("debt", money(debt(store, customerId, null, null)));
            return data;
        });
        server.register("Api/TradeManage/customerTradeList", r -> {
            server.user(r);
            List<JsonObject> sales = TradeApi.liveSales(store, "customer_id", r.require("customer_id"));
            int filter = r.getInt("type", 0);
            if (filter > 0) {
                long[] range = range(today(), filter);
                sales.removeIf(s -> !in(s, "create_time", range));
            }
            JsonArray list = new JsonArray();
            for (JsonObject s : TradeApi.page(newestFirst(sales), r)) {
                JsonObject row = TradeApi.copy(s, "sale_sn", "create_time");
                row.addProperty("all_price", money(TradeApi.saleTotals(store, s)[2]));
                list.add(row);
            }
            return list;
        });
        server.register("Api/TradeManage/customerRepayList", r -> {
            if (!r.get("user_id").isEmpty()) {
                server.user(r);
            }
            String customerId = r.require("customer_id");
            boolean inGroup = "2".equals(r.get("repay_type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.all("repays", "customer_id", customerId)) {
                if (!inGroup || Store.str(p, "group_id").equals(r.get("group_id"))) {
                    rows.add(p);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : TradeApi.page(newestFirst(rows), r)) {
                list.add(TradeApi.copy(p, "money", "arrears", "type", "create_time"));
            }
            return list;
        });
        server.register("Api/TradeManage/customerRepay", r -> {
            String money = r.get("money");
            double amount = TradeApi.parse(money);
            if (amount <= 0) {
                throw new StubServer.ApiError("请输入还款金额");
            }
            repay(store, r.require("customer_id"), r.get("group_id"), amount, "1");
            return null;
        });
        server.register("Api/TradeManage/badHandling", r -> {
            String customerId = r.require("customer_id");
            String money = r.get("money");
            double amount = TradeApi.parse(money);
            if (amount <= 0) {
                amount = r.get("group_id").isEmpty() ? debt(store, customerId, null, null)
                        : debt(store, customerId, "group_id", r.get("group_id"));
            }
            repay(store, customerId, r.get("group_id"), amount, "2");
            return null;
        });

        // ---- bases ----
        server.register("Api/TradeReport/baseSaleSum", r -> {
            server.user(r);
            String orgId = r.require("org_id");
            long[] range = range(r.get("date"), kind(r.get("type")));
            List<JsonObject> sales = sales(store, "org_id", orgId, range);
            double[] got = new double[2];
            Set<String> bases = new LinkedHashSet<>();
            for (JsonObject c : receipts(store, "org_id", orgId, range)) {
                double[] t = TradeApi.receivedTotals(store, c);
                got[0] += t[0];
                got[1] += t[1];
                bases.add(Store.str(c, "base_name"));
            }
            Map<String, Double> byGroup = new LinkedHashMap<>();
            for (JsonObject g : store.all("sale_groups", "org_id", orgId)) {
                byGroup.put(Store.str(g, "group_id"), 0.0);
            }
            for (JsonObject s : sales) {
                byGroup.merge(Store.str(s, "group_id"), TradeApi.saleTotals(store, s)[2], Double::sum);
            }
            JsonArray baseSale = new JsonArray();
            for (Map.Entry<String, Double> e : byGroup.entrySet()) {
                JsonObject g = store.find("sale_groups", "group_id", e.getKey());
                String name = g == null ? "" : TradeApi.baseName(store, g);
                JsonObject row = new JsonObject();
                row.addProperty("group_name", name.isEmpty() && g != null ? TradeApi.groupName(g) : name);
                row.addProperty("total_price", money(e.getValue()));
                baseSale.add(row);
            }
            double[] t = totals(store, sales);
            JsonObject data = new JsonObject();
            data.addProperty("receive_number", qty(got[0]));
            data.addProperty("receive_weight", qty(got[1]));
            data.addProperty("base_number", String.valueOf(bases.size()));
            data.add("base_sale", baseSale);
            data.addProperty("sale_number", qty(t[0]));
            data.addProperty("sale_weight", qty(t[1]));
            data.addProperty("sale_money", money(t[2]));
            return data;
        });
        server.register("Api/TradeReport/baseSaleInfo", r -> {
            server.user(r);
            JsonObject g = TradeApi.groupRow(store, r.require("group_id"));
            long[] range = range(r.get("date"), kind(r.get("type")));
            List<JsonObject> sales = sales(store, "group_id", Store.str(g, "group_id"), range);
            List<JsonObject> receipts = receipts(store, "group_id", Store.str(g, "group_id"), range);
            Set<String> received = new LinkedHashSet<>();
            for (JsonObject c : receipts) {
                for (JsonObject item : TradeApi.items(store, Store.str(c, "order_sn"))) {
                    received.add(key(item));
                }
            }
            double[] t = totals(store, sales);
            JsonObject data = new JsonObject();
            data.addProperty("base_name", TradeApi.baseName(store, g));
            data.addProperty("consign_number", String.valueOf(receipts.size()));
            data.addProperty("consign_product_number", String.valueOf(received.size()));
            data.addProperty("sale_number", qty(t[0]));
            data.addProperty("sale_weight", qty(t[1]));
            data.addProperty("sale_money", money(t[2]));
            JsonArray list = new JsonArray();
            for (ProductSum p : byProduct(store, sales).values()) {
                JsonObject row = p.view("number", "weight", "total_money");
                row.addProperty("ave_money", p.average());
                list.add(row);
            }
            data.add("base_sale_info", list);
            return data;
        });

        // ---- sales detail records ----
        server.register("Api/TradeReport/daySaleSum", r -> {
            server.user(r);
            List<JsonObject> sales = newestFirst(sales(store, "org_id", r.require("org_id"),
                    range(r.get("date"), DAY)));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : TradeApi.page(sales, r)) {
                JsonObject row = TradeApi.copy(s, "create_time", "customer_name", "sale_sn");
                row.addProperty("total_price", money(TradeApi.saleTotals(store, s)[2]));
                rows.add(row);
            }
            return sumAndList(saleSum(store, sales), rows);
        });
        server.register("Api/TradeReport/monthSaleSum", r -> {
            server.user(r);
            List<JsonObject> sales = sales(store, "org_id", r.require("org_id"), range(r.get("date"), MONTH));
            JsonObject data = saleSum(store, sales);
            data.add("sale_list", saleList(store, sales, "yyyy-MM-dd"));
            return data;
        });
        server.register("Api/TradeReport/yearSaleSum", r -> {
            server.user(r);
            List<JsonObject> sales = sales(store, "org_id", r.require("org_id"), range(r.get("date"), YEAR));
            JsonObject data = saleSum(store, sales);
            data.add("sale_list", saleList(store, sales, "yyyy-MM"));
            return data;
        });

        // ---- receiving detail records ----
        server.register("Api/TradeReport/dayReceiveSum", r -> {
            server.user(r);
            List<JsonObject> receipts = receipts(store, "org_id", r.require("org_id"), range(r.get("date"), DAY));
            JsonObject data = receiveSum(store, receipts);
            JsonArray list = new JsonArray();
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            for (JsonObject c : receipts) {
                JsonObject row = TradeApi.copy(c, "base_name", "order_sn");
                row.addProperty("receive_date", time.format(date(c, "receive_time")));
                row.addProperty("weight", qty(TradeApi.receivedTotals(store, c)[1]));
                list.add(row);
            }
            data.add("receive_list", list);
            return data;
        });
        server.register("Api/TradeReport/monthReceiveSum", r -> {
            server.user(r);
            List<JsonObject> receipts = receipts(store, "org_id", r.require("org_id"), range(r.get("date"), MONTH));
            JsonObject data = receiveSum(store, receipts);
            data.add("receive_list", receiveList(store, receipts, "yyyy-MM-dd"));
            return data;
        });
        server.register("Api/TradeReport/yearReceiveSum", r -> {
            server.user(r);
            List<JsonObject> receipts = receipts(store, "org_id", r.require("org_id"), range(r.get("date"), YEAR));
            JsonObject data = receiveSum(store, receipts);
            data.add("receive_list", receiveList(store, receipts, "yyyy-MM"));
            return data;
        });

        // ---- settlement records ----
        server.register("Api/TradeReport/balanceInfoSum", r -> {
            server.user(r);
            long[] range = range(r.get("date"), kind(r.get("type")));
            List<JsonObject> consigns = new ArrayList<>();
            JsonArray list = new JsonArray();
            double total = 0;
            for (JsonObject b : store.all("balances", "org_id", r.require("org_id"))) {
                JsonObject c = store.find("consigns", "order_sn", Store.str(b, "order_sn"));
                if (c == null || !in(b, "balance_time", range)) {
                    continue;
                }
                consigns.add(c);
                total += num(b, "balance_fee");
                JsonObject row = TradeApi.copy(b, "balance_fee", "order_sn");
                row.addProperty("base_name", Store.str(c, "base_name"));
                row.addProperty("receive_time", Store.str(c, "receive_time"));
                list.add(row);
            }
            JsonObject data = receiveSum(store, consigns);
            data.remove("receive_list");
            data.addProperty("total_balance_fee", money(total));
            data.add("balance_list", list);
            return data;
        });
        server.register("Api/TradeReport/balanceInfo", r -> {
            server.user(r);
            JsonObject c = TradeApi.consign(store, r.require("order_sn"));
            JsonObject b = TradeApi.balance(store, Store.str(c, "order_sn"));
            if (b == null) {
                throw new StubServer.ApiError("该批货未结算");
            }
            JsonObject data = TradeApi.billOf(store, c);
            for (String field : new String[]{"admission_fee", "balance_fee", "balance_name", "balance_time",
                    "other_fee", "sell_service_fee", "total_fee", "unloading_fee"}) {
                data.addProperty(field, Store.str(b, field));
            }
            data.addProperty("pay_freight", Store.str(b, "freight_fee"));
            return data;
        });
    }

    // ---- debts ----

    /** Unpaid credit minus repayments and write-offs of a customer, within field = value (null: all). */
    static double debt(Store store, String customerId, String field, String value) {
        double d = 0;
        for (JsonObject s : TradeApi.liveSales(store, "customer_id", customerId)) {
            if (field == null || value.equals(Store.str(s, field))) {
                d += TradeApi.saleTotals(store, s)[2] - num(s, "have_pay");
            }
        }
        for (JsonObject p : store.all("repays", "customer_id", customerId)) {
            if (field == null || value.equals(Store.str(p, field))) {
                d -= num(p, "money");
            }
        }
        return TradeApi.round(d);
    }

    /**
     * Records a repayment ("1") or write-off ("2"). Without a window it is spread over the customer's
     * windows that have debts, one row each.
     */
    private static void repay(Store store, String customerId, String groupId, double amount, String type)
            throws StubServer.ApiError {
        Set<String> groups = new LinkedHashSet<>();
        if (groupId.isEmpty()) {
            for (JsonObject s : TradeApi.liveSales(store, "customer_id", customerId)) {
                groups.add(Store.str(s, "group_id"));
            }
        } else {
            groups.add(groupId);
        }
        double owed = 0;
        for (String g : groups) {
            owed += Math.max(0, debt(store, customerId, "group_id", g));
        }
        if (owed <= 0.005) {
            throw new StubServer.ApiError("该采购商没有欠款");
        }
        if (amount > owed + 0.005) {
            throw new StubServer.ApiError("金额不能大于欠款 " + money(owed));
        }
        double left = amount;
        for (String g : groups) {
            double d = debt(store, customerId, "group_id", g);
            if (left <= 0.005 || d <= 0.005) {
                continue;
            }
            double part = Math.min(left, d);
            left -= part;
            JsonObject group = store.find("sale_groups", "group_id", g);
            JsonObject p = new JsonObject();
            p.addProperty("repay_id", store.nextId());
            p.addProperty("customer_id", customerId);
            p.addProperty("group_id", g);
            p.addProperty("org_id", group == null ? "" : Store.str(group, "org_id"));
            p.addProperty("type", type);
            p.addProperty("money", money(part));
            p.addProperty("arrears", money(d - part));
            p.addProperty("create_time", String.valueOf(TradeApi.now()));
            store.insert("repays", p);
        }
    }

    /** Customers (id -> name) that bought within field = value. */
    private static Map<String, String> customersIn(Store store, String field, String value) {
        Map<String, String> ids = new LinkedHashMap<>();
        for (JsonObject s : TradeApi.liveSales(store, field, value)) {
            if (!Store.str(s, "customer_id").isEmpty()) {
                ids.putIfAbsent(Store.str(s, "customer_id"), Store.str(s, "customer_name"));
            }
        }
        return ids;
    }

    private static JsonObject customerView(Store store, String customerId) {
        JsonObject c = store.find("customers", "customer_id", customerId);
        JsonObject data = new JsonObject();
        data.addProperty("customer_id", customerId);
        data.addProperty("customer_name", customerName(store, customerId));
        data.addProperty("mobile_phone", c == null ? "" : TradeApi.first(c, "mobile_phone", "phone",
                "customer_phone"));
        data.addProperty("head_img", c == null ? "" : TradeApi.first(c, "head_img", "customer_head_img"));
        return data;
    }

    private static String customerName(Store store, String customerId) {
        JsonObject c = store.find("customers", "customer_id", customerId);
        if (c != null) {
            return TradeApi.first(c, "customer_name", "name");
        }
        for (JsonObject s : store.all("sales", "customer_id", customerId)) {
            return Store.str(s, "customer_name");
        }
        return "";
    }

    private static String customerKey(JsonObject s) {
        return Store.str(s, "customer_id").isEmpty() ? "name:" + Store.str(s, "customer_name")
                : Store.str(s, "customer_id");
    }

    // ---- sums ----

    /** Live sales within field = value whose create_time is in range. */
    private static List<JsonObject> sales(Store store, String field, String value, long[] range) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : TradeApi.liveSales(store, field, value)) {
            if (in(s, "create_time", range)) {
                rows.add(s);
            }
        }
        return rows;
    }

    /** Consigns within field = value received (not returned) in range. */
    private static List<JsonObject> receipts(Store store, String field, String value, long[] range) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.all("consigns", field, value)) {
            if (TradeApi.received(c) && in(c, "receive_time", range)) {
                rows.add(c);
            }
        }
        rows.sort((a, b) -> Long.compare((long) num(a, "receive_time"), (long) num(b, "receive_time")));
        return rows;
    }

    /** number, weight, money of sales. */
    private static double[] totals(Store store, List<JsonObject> sales) {
        double[] t = new double[3];
        for (JsonObject s : sales) {
            double[] one = TradeApi.saleTotals(store, s);
            for (int i = 0; i < 3; i++) {
                t[i] += one[i];
            }
        }
        return t;
    }

    /** Unsold number and weight of an organisation's received goods. */
    private static double[] stock(Store store, String orgId) {
        double[] t = new double[2];
        for (JsonObject c : store.all("consigns", "org_id", orgId)) {
            if (TradeApi.inStock(c)) {
                for (JsonObject item : TradeApi.items(store, Store.str(c, "order_sn"))) {
                    double[] left = TradeApi.remain(store, item);
                    t[0] += left[0];
                    t[1] += left[1];
                }
            }
        }
        return t;
    }

    /** The enterprise operation figures of some sales. */
    private static JsonObject operation(Store store, String orgId, List<JsonObject> sales) {
        double[] t = totals(store, sales);
        double havePay = 0, cash = 0, credit = 0;
        Set<String> bases = new LinkedHashSet<>();
        for (JsonObject s : sales) {
            double total = TradeApi.saleTotals(store, s)[2];
            havePay += num(s, "have_pay");
            if ("2".equals(Store.str(s, "type"))) {
                credit += total;
            } else {
                cash += total;
            }
            JsonObject c = store.find("consigns", "order_sn", Store.str(s, "order_sn"));
            if (c != null) {
                bases.add(Store.str(c, "base_name"));
            }
        }
        double[] stock = stock(store, orgId);
        JsonObject data = new JsonObject();
        data.addProperty("sale_order_num", String.valueOf(sales.size()));
        data.addProperty("sale_number", qty(t[0]));
        data.addProperty("sale_weight", qty(t[1]));
        data.addProperty("sale_money", money(t[2]));
        data.addProperty("have_pay", money(havePay));
        data.addProperty("need_pay", money(t[2] - havePay));
        data.addProperty("cash", money(cash));
        data.addProperty("credit", money(credit));
        data.addProperty("base_number", String.valueOf(bases.size()));
        data.addProperty("stock_number", qty(stock[0]));
        data.addProperty("stock_weight", qty(stock[1]));
        return data;
    }

    /** Sales money per day or month, newest first. */
    private static JsonArray moneyBy(Store store, List<JsonObject> sales, String pattern, String dateField) {
        Map<String, Double> buckets = new TreeMap<>();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        for (JsonObject s : sales) {
            buckets.merge(format.format(date(s, "create_time")), TradeApi.saleTotals(store, s)[2], Double::sum);
        }
        JsonArray list = new JsonArray();
        List<String> keys = new ArrayList<>(buckets.keySet());
        for (int i = keys.size() - 1; i >= 0; i--) {
            JsonObject row = new JsonObject();
            row.addProperty(dateField, keys.get(i));
            row.addProperty("sale_money", money(buckets.get(keys.get(i))));
            list.add(row);
        }
        return list;
    }

    private static JsonObject saleSum(Store store, List<JsonObject> sales) {
        double[] t = totals(store, sales);
        JsonObject sum = new JsonObject();
        sum.addProperty("sale_money", money(t[2]));
        sum.addProperty("sale_number", qty(t[0]));
        sum.addProperty("sale_weight", qty(t[1]));
        sum.addProperty("sale_product_number", String.valueOf(byProduct(store, sales).size()));
        sum.addProperty("sale_sn_number", String.valueOf(sales.size()));
        return sum;
    }

    /** Sales per day or month (newest first): number, weight, total_price. */
    private static JsonArray saleList(Store store, List<JsonObject> sales, String pattern) {
        Map<String, double[]> buckets = new TreeMap<>();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        for (JsonObject s : sales) {
            double[] one = TradeApi.saleTotals(store, s);
            double[] t = buckets.computeIfAbsent(format.format(date(s, "create_time")), k -> new double[3]);
            for (int i = 0; i < 3; i++) {
                t[i] += one[i];
            }
        }
        JsonArray list = new JsonArray();
        List<String> keys = new ArrayList<>(buckets.keySet());
        for (int i = keys.size() - 1; i >= 0; i--) {
            double[] t = buckets.get(keys.get(i));
            JsonObject row = new JsonObject();
            row.addProperty("sale_date", keys.get(i));
            row.addProperty("number", qty(t[0]));
            row.addProperty("weight", qty(t[1]));
            row.addProperty("total_price", money(t[2]));
            list.add(row);
        }
        return list;
    }

    private static JsonObject receiveSum(Store store, List<JsonObject> consigns) {
        double[] got = new double[2];
        Set<String> bases = new LinkedHashSet<>();
        Set<String> products = new LinkedHashSet<>();
        for (JsonObject c : consigns) {
            double[] t = TradeApi.receivedTotals(store, c);
            got[0] += t[0];
            got[1] += t[1];
            bases.add(Store.str(c, "base_name"));
            for (JsonObject item : TradeApi.items(store, Store.str(c, "order_sn"))) {
                products.add(key(item));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("consign_product_number", String.valueOf(products.size()));
        data.addProperty("receive_number", qty(got[0]));
        data.addProperty("receive_weight", qty(got[1]));
        data.addProperty("base_number", String.valueOf(bases.size()));
        return data;
    }

    /** Receipts per day or month (newest first): number, weight. */
    private static JsonArray receiveList(Store store, List<JsonObject> consigns, String pattern) {
        Map<String, double[]> buckets = new TreeMap<>();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        for (JsonObject c : consigns) {
            double[] one = TradeApi.receivedTotals(store, c);
            double[] t = buckets.computeIfAbsent(format.format(date(c, "receive_time")), k -> new double[2]);
            t[0] += one[0];
            t[1] += one[1];
        }
        JsonArray list = new JsonArray();
        List<String> keys = new ArrayList<>(buckets.keySet());
        for (int i = keys.size() - 1; i >= 0; i--) {
            JsonObject row = new JsonObject();
            row.addProperty("receive_date", keys.get(i));
            row.addProperty("number", qty(buckets.get(keys.get(i))[0]));
            row.addProperty("weight", qty(buckets.get(keys.get(i))[1]));
            list.add(row);
        }
        return list;
    }

    private static JsonObject sumAndList(JsonObject sum, List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        data.add("sum", sum);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row);
        }
        data.add("list", list);
        return data;
    }

    /** The sold lines of some sales summed per product (name and size). */
    private static Map<String, ProductSum> byProduct(Store store, List<JsonObject> sales) {
        Map<String, ProductSum> products = new LinkedHashMap<>();
        for (JsonObject s : sales) {
            for (JsonObject item : store.all("sale_items", "sale_sn", Store.str(s, "sale_sn"))) {
                products.computeIfAbsent(key(item), k -> new ProductSum()).add(item);
            }
        }
        return products;
    }

    private static final class ProductSum {
        String name = "";
        String spec = "";
        double number;
        double weight;
        double money;

        void add(JsonObject item) {
            name = Store.str(item, "product_name");
            spec = Store.str(item, "spec_id");
            number += num(item, "number");
            weight += num(item, "weight");
            money += num(item, "total_money");
        }

        /** Money per kilogram, or per piece for goods sold by piece only. */
        String average() {
            return money(weight > 0 ? money / weight : number > 0 ? money / number : 0);
        }

        JsonObject view(String numberField, String weightField, String moneyField) {
            JsonObject row = new JsonObject();
            row.addProperty("product_name", name);
            row.addProperty("spec_id", spec);
            row.addProperty(numberField, qty(number));
            row.addProperty(weightField, qty(weight));
            row.addProperty(moneyField, money(money));
            return row;
        }
    }

    private static String key(JsonObject item) {
        return Store.str(item, "product_name") + "|" + Store.str(item, "spec_id");
    }

    private static boolean matches(JsonObject item, StubServer.Request r, String... fields) {
        for (String f : fields) {
            if (!r.get(f).isEmpty() && !r.get(f).equals(Store.str(item, f))) {
                return false;
            }
        }
        return true;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        Collections.reverse(sorted);
        sorted.sort((a, b) -> Long.compare((long) num(b, "create_time"), (long) num(a, "create_time")));
        return sorted;
    }

    // ---- periods ----

    private static int kind(String type) {
        return "2".equals(type) ? MONTH : "3".equals(type) ? YEAR : DAY;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** [start, end) in seconds of the day, month or year that holds date (yyyy-MM-dd, yyyy-MM or yyyy). */
    static long[] range(String date, int kind) {
        String text = date.trim().matches("\\d{4}([^0-9]+\\d{1,2}){0,2}.*") ? date.trim() : today();
        String[] parts = text.split("[^0-9]+");
        Calendar cal = Calendar.getInstance();
        cal.clear();
        int year = Integer.parseInt(parts[0]);
        int month = parts.length > 1 && !parts[1].isEmpty() ? Integer.parseInt(parts[1]) - 1 : 0;
        int day = parts.length > 2 && !parts[2].isEmpty() ? Integer.parseInt(parts[2]) : 1;
        cal.set(year, kind == YEAR ? 0 : month, kind == DAY ? day : 1);
        long start = cal.getTimeInMillis() / 1000;
        cal.add(kind == DAY ? Calendar.DAY_OF_MONTH : kind == MONTH ? Calendar.MONTH : Calendar.YEAR, 1);
        return new long[]{start, cal.getTimeInMillis() / 1000};
    }

    private static boolean in(JsonObject row, String field, long[] range) {
        long t = (long) num(row, field);
        return t >= range[0] && t < range[1];
    }

    private static Date date(JsonObject row, String field) {
        return new Date((long) num(row, field) * 1000);
    }
}

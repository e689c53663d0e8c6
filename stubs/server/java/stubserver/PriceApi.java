/*
 * Stand-in server: vegetable prices (daily prices of a market, a product's price detail and month series,
 * yearly history by month) and the price-membership purchase.
 * Markets, products and screen settings are in "price_markets", "price_products" and "price_pages".
 * Daily prices ("price_days", about ten weeks) are kept by day offset: prices[0] is today, prices[1] yesterday,
 * ...; yearly prices ("price_months") by month offset: prices[0] is this month, prices[1] last month, ...; a
 * month that has daily prices is priced at their mean instead.
 * A user sees a market's prices in full while a "price_members" row of wares_type "1" for the market runs,
 * and a product's history while one of wares_type "2" for the market and product runs. Buying creates an
 * unpaid "price_orders" row with its WeChat prepay data; no path here marks it paid or adds a membership.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Registers the price and membership-purchase handlers on the server by path; each handler first
 * resolves the caller through server.user, and unknown market or product ids end the call with an
 * ApiError. Every daily figure comes from dayPrice, which averages all "price_days" rows of one
 * product at one day offset; dayPoints, marketIndex and monthPrice build on it. Amounts leave as
 * two-decimal strings formatted with Locale.ROOT. Api/Wares/priceInfo must run before
 * Api/Order/priceOrderAdd, because it is where offer lazily stores the "price_offers" rows whose
 * wares_id an order names.
 */
public final class PriceApi {
    /** Days shown in a market's price-index chart, ending at the chosen day. */
    private static final int INDEX_DAYS = 7;
    private static final DateTimeFormatter DAY_CODE = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter DAY_TEXT = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY_LABEL = DateTimeFormatter.ofPattern("MM-dd");
    private static final DateTimeFormatter MONTH_CODE = DateTimeFormatter.ofPattern("yyyyMM");
    private static final DateTimeFormatter MONTH_LABEL = DateTimeFormatter.ofPattern("yyyy-MM");
    private static final Random random = new Random();

    private PriceApi() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.register("Api/Price/dayMarketList", r -> {
            JsonObject user = server.user(r);
            JsonObject data = new JsonObject();
            data.addProperty("banner_url", Store.str(page(store, "day"), "banner_url"));
            JsonArray haveBuy = new JsonArray();
            JsonArray notBuy = new JsonArray();
            for (JsonObject market : store.all("price_markets", null, null)) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"market_id", "market_name", "market_sn"}) {
                    item.addProperty(field, Store.str(market, field));
                }
                JsonObject member = membership(store, user, "1", Store.str(market, "market_id"), "");
                if (member != null) {
                    item.addProperty("end_time", Long.parseLong(Store.str(member, "end_time")));
                    haveBuy.add(item);
                } else {
                    notBuy.add(item);
                }
            }
            data.add("have_buy", haveBuy);
            data.add("not_buy", notBuy);
            return data;
        });
        server.register("Api/Price/dayPriceList", r -> {
            JsonObject user = server.user(r);
            JsonObject market = market(store, r.require("market_id"));
            String marketId = Store.str(market, "market_id");
            LocalDate today = LocalDate.now();
            LocalDate day = r.get("run_time").isEmpty() ? today : parseDay(r.get("run_time"));
            int offset = (int) ChronoUnit.DAYS.between(day, today);
            JsonObject member = membership(store, user, "1", marketId, "");
            JsonObject pageRow = page(store, "day");

            JsonObject data = new JsonObject();
            data.addProperty("market_id", marketId);
            data.addProperty("market_name", Store.str(market, "market_name"));
            data.addProperty("is_buy", member != null ? "1" : "0");
            data.addProperty("end_time", member != null ? Store.str(member, "end_time") : "0");
            data.addProperty("banner_url", Store.str(pageRow, "banner_url"));
            data.addProperty("buy_img_url", Store.str(pageRow, "buy_img_url"));
            for (String field : new String[]{"weather", "weather_url", "tem_high", "tem_low", "humidity"}) {
                data.addProperty(field, Store.str(market, field));
            }
            data.addProperty("price_date", day.format(DAY_TEXT));
            data.addProperty("today_time", today.format(DAY_TEXT));

            JsonArray prices = new JsonArray();
            for (String productId : productIds(store, marketId)) {
                Double price = dayPrice(store, marketId, productId, offset);
                if (price == null) {
                    continue;
                }
                JsonObject product = store.find("price_products", "product_id", productId);
                JsonObject row = priceRow(price, dayPrice(store, marketId, productId, offset + 1));
                row.addProperty("product_id", productId);
                row.addProperty("product_name", Store.str(product, "product_name"));
                row.addProperty("unit", Store.str(product, "unit"));
                row.addProperty("sn", String.valueOf(prices.size() + 1));
                prices.add(row);
            }
            data.add("price_list", prices);

            JsonObject extraIndex = new JsonObject();
            extraIndex.addProperty("extra_status", Store.str(market, "extra_index_status"));
            if ("1".equals(Store.str(market, "extra_index_status"))) {
                extraIndex.add("price_index", priceIndex(store, market, offset, day));
            }
            data.add("extra_index", extraIndex);

            JsonObject extraRoll = new JsonObject();
            extraRoll.addProperty("extra_status", Store.str(market, "extra_roll_status"));
            for (String field : new String[]{"guess_url", "lottery_url", "ranking_url"}) {
                extraRoll.addProperty(field, Store.str(market, field));
            }
            extraRoll.add("roll_data", market.has("roll_data") ? market.get("roll_data").deepCopy() : new JsonArray());
            data.add("extra_roll", extraRoll);
            return data;
        });
        server.register("Api/Price/dayPriceInfo", r -> {
            JsonObject user = server.user(r);
            JsonObject market = market(store, r.require("market_id"));
            JsonObject product = product(store, r.require("product_id"));
            String marketId = Store.str(market, "market_id");
            String productId = Store.str(product, "product_id");
            boolean bought = membership(store, user, "1", marketId, "") != null;

            JsonObject data = new JsonObject();
            data.addProperty("market_id", marketId);
            data.addProperty("product_id", productId);
            data.addProperty("is_buy", bought ? "1" : "0");
            if (!bought) {
                return data;
            }
            JsonObject info = new JsonObject();
            info.addProperty("price_date", LocalDate.now().format(DAY_TEXT));
            info.addProperty("banner_url", Store.str(page(store, "day"), "banner_url"));
            for (String field : new String[]{"product_brief", "img_first", "img_second", "img_third"}) {
                info.addProperty(field, Store.str(product, field));
            }
            JsonObject pack = new JsonObject();
            pack.addProperty("extra_status", Store.str(product, "extra_pack_status"));
            pack.add("pack_data", product.has("pack_data") ? product.get("pack_data").deepCopy() : new JsonArray());
            info.add("extra_pack", pack);
            JsonObject fee = new JsonObject();
            fee.addProperty("extra_status", Store.str(market, "extra_market_fee_status"));
            fee.add("market_fee", market.has("market_fee") ? market.get("market_fee").deepCopy() : new JsonObject());
            info.add("extra_market_fee", fee);

            JsonArray prices = new JsonArray();
            for (JsonObject row : store.all("price_days", "market_id", marketId)) {
                Double price = at(row, 0);
                if (!productId.equals(Store.str(row, "product_id")) || price == null) {
                    continue;
                }
                JsonObject item = priceRow(price, at(row, 1));
                item.addProperty("product_name", Store.str(product, "product_name"));
                item.addProperty("area_name", Store.str(row, "area_name"));
                item.addProperty("level", Store.str(row, "level"));
                item.addProperty("unit", Store.str(product, "unit"));
                prices.add(item);
            }
            info.add("price_list", prices);
            info.add("price_month", dayPoints(store, marketId, productId, YearMonth.now()));
            data.add("is_buy_data", info);
            return data;
        });
        server.register("Api/Price/dayPriceMonth", r -> {
            JsonObject user = server.user(r);
            String marketId = Store.str(market(store, r.require("market_id")), "market_id");
            String productId = Store.str(product(store, r.require("product_id")), "product_id");
            boolean bought = membership(store, user, "1", marketId, "") != null;
            YearMonth month = r.get("date").isEmpty() ? YearMonth.now() : parseMonth(r.get("date"));
            JsonArray points = bought ? dayPoints(store, marketId, productId, month) : new JsonArray();
            return monthSeries(marketId, productId, bought, points, average(points));
        });
        server.register("Api/Price/yearPriceStatus", r -> {
            server.user(r);
            JsonObject data = new JsonObject();
            data.addProperty("status", monthRow(store, r.get("market_id"), r.get("product_id")) != null ? "1" : "0");
            return data;
        });
        server.register("Api/Price/yearMarketList", r -> {
            server.user(r);
            JsonObject data = new JsonObject();
            data.addProperty("banner_url", Store.str(page(store, "year"), "banner_url"));
            JsonArray markets = new JsonArray();
            for (JsonObject market : store.all("price_markets", null, null)) {
                String marketId = Store.str(market, "market_id");
                if (store.find("price_months", "market_id", marketId) == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String field : new String[]{"market_id", "market_name", "market_sn"}) {
                    item.addProperty(field, Store.str(market, field));
                }
                item.addProperty("data_time", YearMonth.now().format(MONTH_CODE));
                markets.add(item);
            }
            data.add("market_list", markets);
            return data;
        });
        server.register("Api/Price/yearProductList", r -> {
            JsonObject user = server.user(r);
            String marketId = Store.str(market(store, r.require("market_id")), "market_id");
            JsonArray haveBuy = new JsonArray();
            Map<String, JsonArray> notBuy = new LinkedHashMap<>();
            for (JsonObject row : store.all("price_months", "market_id", marketId)) {
                String productId = Store.str(row, "product_id");
                JsonObject product = store.find("price_products", "product_id", productId);
                JsonObject item = new JsonObject();
                item.addProperty("product_id", productId);
                item.addProperty("product_name", Store.str(product, "product_name"));
                item.addProperty("product_img", Store.str(product, "product_img"));
                if (membership(store, user, "2", marketId, productId) != null) {
                    haveBuy.add(item);
                } else {
                    notBuy.computeIfAbsent(Store.str(product, "product_type_name"), k -> new JsonArray()).add(item);
                }
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> group : notBuy.entrySet()) {
                JsonObject breed = new JsonObject();
                breed.addProperty("product_type_name", group.getKey());
                breed.add("product_data", group.getValue());
                groups.add(breed);
            }
            JsonObject data = new JsonObject();
            data.addProperty("banner_url", Store.str(page(store, "year"), "banner_url"));
            data.add("have_buy", haveBuy);
            data.add("not_buy", groups);
            return data;
        });
        server.register("Api/Price/yearPriceInfo", r -> {
            JsonObject user = server.user(r);
            JsonObject market = market(store, r.require("market_id"));
            JsonObject product = product(store, r.require("product_id"));
            String marketId = Store.str(market, "market_id");
            String productId = Store.str(product, "product_id");
            JsonObject months = monthRow(store, marketId, productId);
            if (months == null) {
                throw new StubServer.ApiError("该品种暂无历史价格");
            }
            boolean bought = membership(store, user, "2", marketId, productId) != null;
            JsonObject data = new JsonObject();
            data.addProperty("market_id", marketId);
            data.addProperty("product_id", productId);
            data.addProperty("is_buy", bought ? "1" : "0");
            if (!bought) {
                return data;
            }
            JsonArray monthPrices = months.getAsJsonArray("prices");
            YearMonth latest = YearMonth.now();
            JsonObject info = new JsonObject();
            info.addProperty("banner_url", Store.str(page(store, "year"), "banner_url"));
            info.addProperty("market_name", Store.str(market, "market_name"));
            for (String field : new String[]{"product_name", "product_brief", "img_area", "img_first", "img_second", "img_third"}) {
                info.addProperty(field, Store.str(product, field));
            }
            info.addProperty("price_date", latest.format(MONTH_CODE));
            info.addProperty("date_min", latest.minusMonths(monthPrices.size() - 1).format(MONTH_CODE));
            info.addProperty("price_month_ave", monthPrice(store, months, latest));
            info.add("price_month", dayPoints(store, marketId, productId, latest));
            JsonArray year = new JsonArray();
            for (int i = monthPrices.size() - 1; i >= 0; i--) {
                JsonObject point = new JsonObject();
                point.addProperty("price_date", latest.minusMonths(i).format(MONTH_LABEL));
                point.addProperty("price", monthPrice(store, months, latest.minusMonths(i)));
                year.add(point);
            }
            info.add("price_year", year);
            data.add("is_buy_data", info);
            return data;
        });
        server.register("Api/Price/yearPriceMonth", r -> {
            JsonObject user = server.user(r);
            String marketId = Store.str(market(store, r.require("market_id")), "market_id");
            String productId = Store.str(product(store, r.require("product_id")), "product_id");
            YearMonth month = parseMonth(r.require("date"));
            boolean bought = membership(store, user, "2", marketId, productId) != null;
            if (!bought) {
                return monthSeries(marketId, productId, false, new JsonArray(), "");
            }
            JsonObject months = monthRow(store, marketId, productId);
            return monthSeries(marketId, productId, true, dayPoints(store, marketId, productId, month),
                    months == null ? "" : monthPrice(store, months, month));
        });
        server.register("Api/Wares/priceInfo", r -> {
            JsonObject user = server.user(r);
            String waresType = r.get("wares_type").isEmpty() ? "1" : r.get("wares_type");
            JsonObject market = market(store, r.require("market_id"));
            String marketId = Store.str(market, "market_id");
            String productId = "";
            String waresName = Store.str(market, "market_name") + " 每日菜价";
            if ("2".equals(waresType)) {
                JsonObject product = product(store, r.require("product_id"));
                productId = Store.str(product, "product_id");
                waresName = Store.str(market, "market_name") + " " + Store.str(product, "product_name") + " 历史菜价";
            }
            JsonObject pageRow = page(store, "2".equals(waresType) ? "year" : "day");
            JsonObject member = membership(store, user, waresType, marketId, productId);
            LocalDateTime from = LocalDateTime.now();
            if (member != null) {
                from = LocalDateTime.ofEpochSecond(Long.parseLong(Store.str(member, "end_time")), 0,
                        ZoneId.systemDefault().getRules().getOffset(from));
            }
            JsonArray list = new JsonArray();
            for (JsonObject plan : store.all("price_plans", "wares_type", waresType)) {
                JsonObject offer = offer(store, plan, marketId, productId);
                int months = Integer.parseInt(Store.str(plan, "unit"));
                double price = Double.parseDouble(Store.str(plan, "new_price"));
                JsonObject item = new JsonObject();
                item.addProperty("wares_id", Store.str(offer, "wares_id"));
                for (String field : new String[]{"category", "unit", "old_price", "new_price"}) {
                    item.addProperty(field, Store.str(plan, field));
                }
                item.addProperty("ave_price", money(price / months));
                item.addProperty("end_time", from.plusMonths(months).format(DAY_TEXT));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("wares_name", waresName);
            data.addProperty("nick_name", Store.str(user, "nick_name"));
            data.addProperty("head_img", Store.str(user, "head_img"));
            data.addProperty("mobile_phone", Store.str(user, "phone"));
            data.addProperty("explain", Store.str(pageRow, "explain"));
            data.addProperty("agreement_url", Store.str(pageRow, "agreement_url"));
            data.add("list", list);
            data.add("promoter_list", new JsonArray());
            return data;
        });
        server.register("Api/Order/priceOrderAdd", r -> {
            JsonObject user = server.user(r);
            JsonObject offer = store.find("price_offers", "wares_id", r.require("wares_id"));
            if (offer == null) {
                throw new StubServer.ApiError("商品不存在");
            }
            if (!"1".equals(r.get("pay_type"))) {
                throw new StubServer.ApiError("请选择微信支付");
            }
            JsonObject plan = store.find("price_plans", "plan_id", Store.str(offer, "plan_id"));
            String orderSn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + store.nextId();
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", orderSn);
            order.addProperty("user_id", Store.str(user, "user_id"));
            for (String field : new String[]{"wares_id", "wares_type", "market_id", "product_id"}) {
                order.addProperty(field, Store.str(offer, field));
            }
            order.addProperty("unit", Store.str(plan, "unit"));
            order.addProperty("money", Store.str(plan, "new_price"));
            order.addProperty("pay_type", r.get("pay_type"));
            order.addProperty("package", r.get("package"));
            order.addProperty("status", "0");
            order.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));

            JsonObject wxData = wxPay(store, orderSn, Store.str(order, "create_time"));
            order.add("wx", wxData);
            store.insert("price_orders", order);

            JsonObject data = new JsonObject();
            data.addProperty("order_sn", orderSn);
            data.add("wx", wxData.deepCopy());
            return data;
        });
    }

    /** The WeChat prepay data of an order: the stored pay account's fields, signed with its key. */
    static JsonObject wxPay(Store store, String orderSn, String timestamp) {
        List<JsonObject> accounts = store.all("wx_pay", null, null);
        JsonObject account = accounts.isEmpty() ? new JsonObject() : accounts.get(0);
        Map<String, String> wx = new TreeMap<>();
        wx.put("partnerid", Store.str(account, "partnerid"));
        // The prepay id is built here from the order number, whereas WeChat Pay issues real prepay
        // ids through its unified-order call.
        wx.put("prepayid", "wx" + orderSn);
        wx.put("noncestr", Long.toHexString(random.nextLong()));
        wx.put("timestamp", timestamp);
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> field : wx.entrySet()) {
            signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        signed.append("key=").append(Store.str(account, "pay_key"));
        wx.put("sign", AccountApi.md5(signed.toString()).toUpperCase(Locale.ROOT));
        JsonObject wxData = new JsonObject();
        for (Map.Entry<String, String> field : wx.entrySet()) {
            wxData.addProperty(field.getKey(), field.getValue());
        }
        return wxData;
    }

    private static JsonObject page(Store store, String page) {
        JsonObject row = store.find("price_pages", "page", page);
        return row == null ? new JsonObject() : row;
    }

    private static JsonObject market(Store store, String marketId) throws StubServer.ApiError {
        JsonObject market = store.find("price_markets", "market_id", marketId);
        if (market == null) {
            throw new StubServer.ApiError("市场不存在");
        }
        return market;
    }

    private static JsonObject product(Store store, String productId) throws StubServer.ApiError {
        JsonObject product = store.find("price_products", "product_id", productId);
        if (product == null) {
            throw new StubServer.ApiError("品种不存在");
        }
        return product;
    }

    /** The user's running membership of a kind ("1" a market's daily prices, "2" a product's history). */
    private static JsonObject membership(Store store, JsonObject user, String waresType, String marketId, String productId) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject row : store.all("price_members", "user_id", Store.str(user, "user_id"))) {
            if (waresType.equals(Store.str(row, "wares_type")) && marketId.equals(Store.str(row, "market_id"))
                    && ("1".equals(waresType) || productId.equals(Store.str(row, "product_id")))
                    && Long.parseLong(Store.str(row, "end_time")) > now) {
                return row;
            }
        }
        return null;
    }

    /** The purchasable item for one plan and target, created the first time it is offered. */
    private static JsonObject offer(Store store, JsonObject plan, String marketId, String productId) {
        String planId = Store.str(plan, "plan_id");
        for (JsonObject row : store.all("price_offers", "plan_id", planId)) {
            if (marketId.equals(Store.str(row, "market_id")) && productId.equals(Store.str(row, "product_id"))) {
                return row;
            }
        }
        JsonObject offer = new JsonObject();
        offer.addProperty("wares_id", store.nextId());
        offer.addProperty("plan_id", planId);
        offer.addProperty("wares_type", Store.str(plan, "wares_type"));
        offer.addProperty("market_id", marketId);
        offer.addProperty("product_id", productId);
        return store.insert("price_offers", offer);
    }

    private static JsonObject monthRow(Store store, String marketId, String productId) {
        for (JsonObject row : store.all("price_months", "market_id", marketId)) {
            if (productId.equals(Store.str(row, "product_id"))) {
                return row;
            }
        }
        return null;
    }

    /** The market's products that have daily prices, in seed order. */
    private static List<String> productIds(Store store, String marketId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : store.all("price_days", "market_id", marketId)) {
            if (!ids.contains(Store.str(row, "product_id"))) {
                ids.add(Store.str(row, "product_id"));
            }
        }
        return ids;
    }

    /** A row's price at an offset of its "prices" list, or null when it has none there. */
    private static Double at(JsonObject row, int offset) {
        JsonArray prices = row.getAsJsonArray("prices");
        if (prices == null || offset < 0 || offset >= prices.size()) {
            return null;
        }
        JsonElement price = prices.get(offset);
        return price.isJsonNull() || price.getAsString().isEmpty() ? null : price.getAsDouble();
    }

    /** A product's price at a market on a day: the mean over its grades/origins, or null. */
    private static Double dayPrice(Store store, String marketId, String productId, int offset) {
        double sum = 0;
        int count = 0;
        for (JsonObject row : store.all("price_days", "market_id", marketId)) {
            Double price = productId.equals(Store.str(row, "product_id")) ? at(row, offset) : null;
            if (price != null) {
                sum += price;
                count++;
            }
        }
        return count == 0 ? null : sum / count;
    }

    /** price, pre_price and growth_rate (percent against the day before) of one price row. */
    private static JsonObject priceRow(double price, Double previous) {
        JsonObject row = new JsonObject();
        row.addProperty("price", money(price));
        row.addProperty("pre_price", previous == null ? "" : money(previous));
        row.addProperty("growth_rate", previous == null || previous == 0 ? "0.00"
                : money((price - previous) / previous * 100));
        return row;
    }

    /** The product's daily prices falling in a month, oldest first. */
    private static JsonArray dayPoints(Store store, String marketId, String productId, YearMonth month) {
        LocalDate today = LocalDate.now();
        JsonArray points = new JsonArray();
        for (LocalDate day = month.atDay(1); !day.isAfter(month.atEndOfMonth()) && !day.isAfter(today); day = day.plusDays(1)) {
            Double price = dayPrice(store, marketId, productId, (int) ChronoUnit.DAYS.between(day, today));
            if (price != null) {
                JsonObject point = new JsonObject();
                point.addProperty("price_date", day.format(DAY_LABEL));
                point.addProperty("price", money(price));
                points.add(point);
            }
        }
        return points;
    }

    private static JsonObject monthSeries(String marketId, String productId, boolean bought, JsonArray points, String average) {
        JsonObject data = new JsonObject();
        data.addProperty("is_buy", bought ? "1" : "0");
        data.addProperty("market_id", marketId);
        data.addProperty("product_id", productId);
        data.addProperty("price_month_ave", average);
        data.add("price_month", points);
        return data;
    }

    /**
     * A product's price in a month: the mean of its daily prices there when the month has any, else the
     * month's yearly price, else "".
     */
    private static String monthPrice(Store store, JsonObject months, YearMonth month) {
        String average = average(dayPoints(store, Store.str(months, "market_id"), Store.str(months, "product_id"), month));
        if (!average.isEmpty()) {
            return average;
        }
        Double stored = at(months, (int) ChronoUnit.MONTHS.between(month, YearMonth.now()));
        return stored == null ? "" : money(stored);
    }

    private static String average(JsonArray points) {
        if (points.size() == 0) {
            return "";
        }
        double sum = 0;
        for (JsonElement point : points) {
            sum += point.getAsJsonObject().get("price").getAsDouble();
        }
        return money(sum / points.size());
    }

    /** The market's price index: the mean price of its products per day, over the days up to the chosen one. */
    private static JsonObject priceIndex(Store store, JsonObject market, int offset, LocalDate day) {
        String marketId = Store.str(market, "market_id");
        JsonArray series = new JsonArray();
        for (int back = INDEX_DAYS - 1; back >= 0; back--) {
            Double index = marketIndex(store, marketId, offset + back);
            if (index != null) {
                JsonObject point = new JsonObject();
                point.addProperty("index_date", day.minusDays(back).format(DAY_LABEL));
                point.addProperty("index_number", money(index));
                series.add(point);
            }
        }
        Double today = marketIndex(store, marketId, offset);
        Double before = marketIndex(store, marketId, offset + 1);
        JsonObject index = new JsonObject();
        index.addProperty("index_name", Store.str(market, "index_name"));
        index.addProperty("index_explain_url", Store.str(market, "index_explain_url"));
        index.addProperty("today_index_number", today == null ? "" : money(today));
        double rose = today == null || before == null ? 0 : today - before;
        double percent = today == null || before == null || before == 0 ? 0 : rose / before * 100;
        index.addProperty("today_rose", signed(rose));
        index.addProperty("today_rose_percent", signed(percent));
        index.add("index_data", series);
        return index;
    }

    private static Double marketIndex(Store store, String marketId, int offset) {
        double sum = 0;
        int count = 0;
        for (String productId : productIds(store, marketId)) {
            Double price = dayPrice(store, marketId, productId, offset);
            if (price != null) {
                sum += price;
                count++;
            }
        }
        return count == 0 ? null : sum / count;
    }

    private static LocalDate parseDay(String text) throws StubServer.ApiError {
        try {
            return LocalDate.parse(text, DAY_CODE);
        } catch (Exception e) {
            throw new StubServer.ApiError("日期格式错误");
        }
    }

    private static YearMonth parseMonth(String text) throws StubServer.ApiError {
        try {
            return YearMonth.parse(text.substring(0, Math.min(6, text.length())), MONTH_CODE);
        } catch (Exception e) {
            throw new StubServer.ApiError("日期格式错误");
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String signed(double value) {
        return String.format(Locale.ROOT, "%+.2f", value);
    }
}

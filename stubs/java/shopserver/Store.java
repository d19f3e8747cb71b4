// Stand-in for the shop's server: its data and rules (accounts, catalogue, carts, orders), kept in
// memory and filled from shop-seed.json.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The shop's data and rules. Each endpoint is one synchronized method taking the request's
 * {@link Call} and returning the reply's {@code data}, or throwing a {@link Refusal}. Prices are
 * kept in the first country's currency and converted with the caller's country rate on output.
 */
class Store {
    static final int PAGE_SIZE = 10;

    /** What a request brings: its body, language, country, caller and this server's address. */
    static class Call {
        final JsonObject body;
        final boolean ar;
        final JsonObject country;
        final Account user;
        final String apiKey;
        final String base;

        Call(JsonObject body, boolean ar, JsonObject country, Account user, String apiKey, String base) {
            this.body = body;
            this.ar = ar;
            this.country = country;
            this.user = user;
            this.apiKey = apiKey;
            this.base = base;
        }
    }

    /** A refused request: an HTTP status and a message in the caller's language. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class Account {
        String name, email, phone, password, facebookId;
        final List<Address> addresses = new ArrayList<>();
        final Cart cart = new Cart();
        final List<Order> orders = new ArrayList<>();
    }

    static class Address {
        int id, zoneId;
        String fullAddress, mobile;
    }

    static class Cart {
        final Map<Integer, Integer> items = new LinkedHashMap<>(); // product-price id -> quantity
        final Map<String, Integer> times = new HashMap<>();       // warehouse id -> shipping time id
        String coupon;
        Address address;
        int paymentId;
    }

    /** One order line; unit is the sale price (first country's currency) when ordered. */
    static class Line {
        final int priceId, qty;
        final double unit;

        Line(int priceId, int qty, double unit) {
            this.priceId = priceId;
            this.qty = qty;
            this.unit = unit;
        }
    }

    static class Order {
        int id, paymentId;
        String createDate, coupon;
        Address address;
        List<Line> lines;
        Map<String, Integer> times;
    }

    private final JsonObject seed;
    private final String minAppVersion;
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> byPriceId = new HashMap<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>(); // by lower-case e-mail
    private final Map<String, Account> keys = new HashMap<>();
    private final List<JsonObject> contactMessages = new ArrayList<>();
    private int nextReviewId = 1;
    private int nextAddressId = 1;
    private int nextOrderId = 1001;

    Store(JsonObject seed) {
        this.seed = seed;
        // Tests can demand a newer app than the one they run, to see the app's update dialog.
        minAppVersion = System.getProperty("shopserver.minAppVersion", str(seed, "minAppVersion"));
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsInt(), p);
            byPriceId.put(p.get("priceId").getAsInt(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("id", nextReviewId++);
            reviews.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account();
            a.name = str(u, "name");
            a.email = str(u, "email");
            a.phone = str(u, "phone");
            a.password = str(u, "password");
            a.facebookId = str(u, "facebookId");
            for (JsonElement ae : u.getAsJsonArray("addresses")) {
                JsonObject ao = ae.getAsJsonObject();
                a.addresses.add(address(nextAddressId++, str(ao, "fullAddress"), str(ao, "mobile"), ao.get("zoneId").getAsInt()));
            }
            accounts.put(a.email.toLowerCase(), a);
        }
    }

    // ---- request context, texts and refusals

    synchronized Call call(JsonObject body, String language, String countryCode, String authorization, String base) {
        JsonObject country = seed.getAsJsonArray("countries").get(0).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("countries"))
            if (str(e.getAsJsonObject(), "countryCode").equalsIgnoreCase(countryCode))
                country = e.getAsJsonObject();
        // show-by-slug sends the key without the "Bearer " prefix, so both forms are accepted.
        String key = authorization == null ? null : authorization.replaceFirst("^Bearer\\s+", "").trim();
        boolean ar = language != null && language.trim().toLowerCase().startsWith("ar");
        return new Call(body, ar, country, key == null ? null : keys.get(key), key, base);
    }

    Refusal refuse(Call c, int status, String key, Object... args) {
        return new Refusal(status, String.format(Locale.US, msg(c, key), args));
    }

    private String msg(Call c, String key) {
        return seed.getAsJsonObject("messages").getAsJsonObject(key).get(c.ar ? "ar" : "en").getAsString();
    }

    /** The value of key, or of key + "Ar" for an Arabic caller when the seed has one. */
    private static String text(Call c, JsonObject o, String key) {
        return c.ar && o.has(key + "Ar") ? str(o, key + "Ar") : str(o, key);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private String required(Call c, String key) {
        String v = str(c.body, key);
        if (v == null || v.trim().isEmpty()) throw refuse(c, 400, "missing", key);
        return v.trim();
    }

    private int number(Call c, String key) {
        try {
            return Integer.parseInt(required(c, key));
        } catch (NumberFormatException e) {
            throw refuse(c, 400, "bad_request");
        }
    }

    private int page(Call c) {
        String p = str(c.body, "page");
        try {
            return p == null ? 1 : Math.max(1, Integer.parseInt(p));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static JsonObject page(List<? extends JsonElement> all, int page) {
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.addProperty("numberOfPages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) list.add(all.get(i));
        o.add("list", list);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
    }

    // ---- money

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double money(Call c, double base) {
        return round2(base * c.country.get("rate").getAsDouble());
    }

    /** Number strings for the cart lines' unitPrice and totalPrice, e.g. "6999" or "101.5". */
    private static String amount(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    // ---- JSON shapes of the app's models

    private JsonObject userJson(Account a, String apiKey) {
        JsonObject o = new JsonObject();
        o.addProperty("name", a.name);
        o.addProperty("email", a.email);
        o.addProperty("phone", a.phone);
        o.addProperty("apiKey", apiKey);
        int count = 0;
        for (int q : a.cart.items.values()) count += q;
        o.addProperty("cartItemCount", String.valueOf(count));
        return o;
    }

    /** LoginResponse.Data: the message and the user, under both names the app reads. */
    private JsonObject userData(Call c, Account a, String apiKey, String msgKey) {
        JsonObject o = message(msg(c, msgKey));
        JsonObject u = userJson(a, apiKey);
        o.add("user", u);
        o.add("object", u);
        return o;
    }

    private JsonObject countryJson(Call c, JsonObject k) {
        JsonObject o = new JsonObject();
        o.addProperty("title", text(c, k, "title"));
        o.addProperty("countryCode", str(k, "countryCode"));
        o.add("defaultCountry", k.get("defaultCountry"));
        JsonObject cur = k.getAsJsonObject("currency"), currency = new JsonObject();
        currency.addProperty("symbol", str(cur, "symbol"));
        currency.addProperty("title", text(c, cur, "title"));
        o.add("currency", currency);
        return o;
    }

    private JsonObject named(Call c, JsonObject s, String... keys) {
        JsonObject o = new JsonObject();
        o.add("id", s.get("id"));
        for (String k : keys) o.addProperty(k, text(c, s, k));
        return o;
    }

    private String image(Call c, String name) {
        return name == null || name.isEmpty() ? "" : c.base + "images/" + name;
    }

    private JsonObject byId(String list, int id) {
        for (JsonElement e : seed.getAsJsonArray(list))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private JsonObject warehouse(String id) {
        for (JsonElement e : seed.getAsJsonArray("warehouses"))
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new IllegalStateException("no warehouse " + id);
    }

    private double avgRate(int productId) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : reviews)
            if (r.get("productId").getAsInt() == productId) {
                sum += r.get("rate").getAsDouble();
                n++;
            }
        return n == 0 ? 0 : sum / n;
    }

    private JsonObject productJson(Call c, JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("slug", p.get("slug"));
        o.add("title", p.get("title"));
        for (String k : new String[]{"code", "brand", "type", "madeIn", "description"}) o.add(k, p.get(k));
        o.add("featured", p.get("featured"));
        o.add("isGuaranteed", p.get("isGuaranteed"));
        o.addProperty("avgRate", (int) Math.round(avgRate(p.get("id").getAsInt())));
        double sale = p.get("salePrice").getAsDouble(), original = p.get("originalPrice").getAsDouble();
        JsonObject price = new JsonObject();
        price.add("id", p.get("priceId"));
        price.add("stock", p.get("stock"));
        price.addProperty("salePrice", money(c, sale));
        price.addProperty("originalPrice", money(c, original));
        price.addProperty("discountPercentage", original > sale ? Math.round((original - sale) * 100 / original) : 0);
        o.add("price", price);
        o.addProperty("absoluteUrl", c.base + "product/" + str(p, "slug"));
        JsonArray images = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("images")) images.add(image(c, e.getAsString()));
        o.addProperty("mainImage", images.size() == 0 ? "" : images.get(0).getAsString());
        o.add("images", images);
        o.add("specs", p.get("specs"));
        JsonObject w = warehouse(str(p, "warehouse"));
        o.addProperty("shippingFrom", text(c, w, "title"));
        o.add("shippingTime", named(c, byId("shippingTimes", w.getAsJsonArray("shippingTimes").get(0).getAsInt()), "name"));
        return o;
    }

    /** Category ids of id and all its descendants. */
    private List<Integer> subtree(int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++)
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                JsonElement parent = e.getAsJsonObject().get("parentId");
                if (!parent.isJsonNull() && parent.getAsInt() == ids.get(i)) ids.add(e.getAsJsonObject().get("id").getAsInt());
            }
        return ids;
    }

    private JsonObject categoryJson(Call c, JsonObject k) {
        int id = k.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", text(c, k, "title"));
        o.addProperty("image", image(c, str(k, "image")));
        List<Integer> ids = subtree(id);
        o.addProperty("hasChildren", ids.size() > 1);
        double max = 0;
        for (JsonObject p : products.values())
            if (ids.contains(p.get("categoryId").getAsInt())) max = Math.max(max, money(c, p.get("salePrice").getAsDouble()));
        o.addProperty("maxPrice", Math.ceil(max));
        return o;
    }

    private JsonObject zoneJson(Call c, int zoneId) {
        return named(c, byId("zones", zoneId), "name");
    }

    private JsonObject addressJson(Call c, Address a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("fullAddress", a.fullAddress);
        o.addProperty("mobile", a.mobile);
        o.add("zone", zoneJson(c, a.zoneId));
        return o;
    }

    private JsonObject reviewJson(JsonObject r) {
        JsonObject o = new JsonObject();
        o.add("id", r.get("id"));
        o.add("createDate", r.get("createDate"));
        o.add("review", r.get("review"));
        o.add("rate", r.get("rate"));
        JsonObject user = new JsonObject();
        user.add("name", r.get("user"));
        o.add("user", user);
        return o;
    }

    private JsonObject itemJson(Call c, Line l) {
        double unit = money(c, l.unit);
        JsonObject o = new JsonObject();
        o.addProperty("productPriceId", l.priceId);
        o.addProperty("qty", l.qty);
        o.addProperty("unitPrice", amount(unit));
        o.addProperty("totalPrice", amount(round2(unit * l.qty)));
        o.add("product", productJson(c, byPriceId.get(l.priceId)));
        return o;
    }

    // ---- carts and orders

    private List<Line> lines(Cart cart) {
        List<Line> lines = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : cart.items.entrySet())
            lines.add(new Line(e.getKey(), e.getValue(), byPriceId.get(e.getKey()).get("salePrice").getAsDouble()));
        return lines;
    }

    /** Lines grouped into shipments by the warehouse that ships them, in order of first line. */
    private Map<String, List<Line>> shipments(List<Line> lines) {
        Map<String, List<Line>> groups = new LinkedHashMap<>();
        for (Line l : lines)
            groups.computeIfAbsent(str(byPriceId.get(l.priceId), "warehouse"), k -> new ArrayList<>()).add(l);
        return groups;
    }

    /** The chosen shipping time of a shipment if its warehouse offers it, else its first one. */
    private int timeOf(String warehouseId, Map<String, Integer> chosen) {
        JsonArray offered = warehouse(warehouseId).getAsJsonArray("shippingTimes");
        Integer t = chosen.get(warehouseId);
        for (JsonElement e : offered) if (t != null && e.getAsInt() == t) return t;
        return offered.get(0).getAsInt();
    }

    private double couponPercent(String code) {
        for (JsonElement e : seed.getAsJsonArray("coupons"))
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code)) return e.getAsJsonObject().get("percent").getAsDouble();
        return 0;
    }

    /** CartData fields shared by carts and orders: lines, totals, coupon, address, payment. */
    private JsonObject priced(Call c, List<Line> lines, Map<String, Integer> times, String coupon, Address address, int paymentId) {
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        double sub = 0, shipping = 0;
        int count = 0;
        for (Line l : lines) {
            JsonObject item = itemJson(c, l);
            items.add(item);
            sub += Double.parseDouble(item.get("totalPrice").getAsString());
            count += l.qty;
        }
        for (String w : shipments(lines).keySet())
            shipping += money(c, byId("shippingTimes", timeOf(w, times)).get("price").getAsDouble());
        sub = round2(sub);
        double discount = round2(sub * couponPercent(coupon) / 100);
        o.addProperty("subTotal", sub);
        o.addProperty("discount", discount);
        o.addProperty("shippingFee", round2(shipping));
        o.addProperty("grandTotal", round2(sub - discount + shipping));
        o.addProperty("noOfItems", count);
        if (coupon != null) {
            JsonObject k = new JsonObject();
            k.addProperty("code", coupon);
            o.add("coupon", k);
        }
        if (address != null) o.add("shippingAddress", addressJson(c, address));
        if (paymentId != 0) o.add("paymentMethod", named(c, byId("payments", paymentId), "name", "label"));
        o.add("products", items);
        return o;
    }

    private JsonObject cartJson(Call c) {
        Cart cart = c.user.cart;
        return priced(c, lines(cart), cart.times, cart.coupon, cart.address, cart.paymentId);
    }

    private JsonObject orderJson(Call c, Order order) {
        JsonObject o = priced(c, order.lines, order.times, order.coupon, order.address, order.paymentId);
        o.addProperty("id", order.id);
        o.addProperty("createDate", order.createDate);
        o.add("state", named(c, seed.getAsJsonObject("orderState"), "name"));
        o.add("paymentState", named(c, seed.getAsJsonObject("paymentState"), "name"));
        o.add("shippingCost", o.get("shippingFee"));
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<Line>> g : shipments(order.lines).entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("id", groups.size() + 1);
            group.add("shippingTime", named(c, byId("shippingTimes", timeOf(g.getKey(), order.times)), "name"));
            JsonArray items = new JsonArray();
            for (Line l : g.getValue()) items.add(itemJson(c, l));
            group.add("productPrices", items);
            groups.add(group);
        }
        o.add("shippingTimes", groups);
        return o;
    }

    /** The cart's items from the request's "data" string: a JSON list of lines, or one line. */
    private Map<Integer, Integer> requestedItems(Call c) {
        JsonElement data;
        try {
            data = JsonParser.parseString(required(c, "data"));
        } catch (RuntimeException e) {
            throw refuse(c, 400, "bad_request");
        }
        JsonArray list = data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        if (data.isJsonObject()) list.add(data);
        Map<Integer, Integer> items = new LinkedHashMap<>();
        for (JsonElement e : list) {
            if (!e.isJsonObject()) throw refuse(c, 400, "bad_request");
            int id = parseOr0(String.valueOf(str(e.getAsJsonObject(), "productPriceId")));
            if (!byPriceId.containsKey(id)) throw refuse(c, 404, "item_unknown");
            items.merge(id, parseOr0(String.valueOf(str(e.getAsJsonObject(), "qty"))), Integer::sum);
        }
        return items;
    }

    private void checkStock(Call c, int priceId, int qty) {
        JsonObject p = byPriceId.get(priceId);
        int stock = p.get("stock").getAsInt();
        if (qty > stock) throw stock == 0 ? refuse(c, 400, "sold_out", str(p, "title")) : refuse(c, 400, "out_of_stock", str(p, "title"), stock);
    }

    private Address ownAddress(Call c, int id) {
        for (Address a : c.user.addresses) if (a.id == id) return a;
        throw refuse(c, 404, "address_unknown");
    }

    private static Address address(int id, String fullAddress, String mobile, int zoneId) {
        Address a = new Address();
        a.id = id;
        a.fullAddress = fullAddress;
        a.mobile = mobile;
        a.zoneId = zoneId;
        return a;
    }

    // ---- accounts

    synchronized JsonElement login(Call c) {
        checkVersion(c);
        String email = required(c, "_username"), password = str(c.body, "_password");
        Account a = accounts.get(email.toLowerCase());
        if (a == null || a.password == null || !a.password.equals(password)) throw refuse(c, 401, "login_failed");
        return userData(c, a, newKey(a), "login_ok");
    }

    private String newKey(Account a) {
        String key = UUID.randomUUID().toString().replace("-", "");
        keys.put(key, a);
        return key;
    }

    private Account newAccount(Call c, String facebookId) {
        String name = required(c, "name"), email = required(c, "email"), phone = required(c, "phone");
        String password = facebookId == null ? required(c, "password") : null;
        if (accounts.containsKey(email.toLowerCase())) throw refuse(c, 400, "email_taken");
        Account a = new Account();
        a.name = name;
        a.email = email;
        a.phone = phone;
        a.password = password;
        a.facebookId = facebookId;
        accounts.put(email.toLowerCase(), a);
        return a;
    }

    synchronized JsonElement signUp(Call c) {
        return userData(c, newAccount(c, null), null, "signup_ok");
    }

    synchronized JsonElement facebookSignUp(Call c) {
        String facebookId = required(c, "facebookId");
        for (Account a : accounts.values())
            if (facebookId.equals(a.facebookId)) throw refuse(c, 400, "facebook_taken");
        return userData(c, newAccount(c, facebookId), null, "signup_ok");
    }

    /** Logs in the account with this Facebook id; an unknown id must fill in a profile first. */
    synchronized JsonElement checkFacebook(Call c) {
        String facebookId = required(c, "facebookId");
        for (Account a : accounts.values())
            if (facebookId.equals(a.facebookId)) return userData(c, a, newKey(a), "login_ok");
        throw refuse(c, 400, "facebook_fill");
    }

    synchronized JsonElement forgotPassword(Call c) {
        if (!accounts.containsKey(required(c, "email").toLowerCase())) throw refuse(c, 404, "forgot_unknown");
        return message(msg(c, "forgot_ok"));
    }

    synchronized JsonElement logout(Call c) {
        keys.remove(c.apiKey);
        return message(msg(c, "logout_ok"));
    }

    synchronized JsonElement editBasicInfo(Call c) {
        String name = required(c, "name"), email = required(c, "email"), phone = required(c, "phone");
        Account a = c.user, other = accounts.get(email.toLowerCase());
        if (other != null && other != a) throw refuse(c, 400, "email_taken");
        accounts.remove(a.email.toLowerCase());
        a.name = name;
        a.email = email;
        a.phone = phone;
        accounts.put(email.toLowerCase(), a);
        return userData(c, a, c.apiKey, "edited");
    }

    synchronized JsonElement changePassword(Call c) {
        String password = required(c, "new_password"), confirm = required(c, "confirm_Password");
        if (!password.equals(confirm)) throw refuse(c, 400, "pass_mismatch");
        c.user.password = password;
        return message(msg(c, "pass_changed"));
    }

    // ---- catalogue

    synchronized JsonElement home(Call c) {
        checkVersion(c);
        JsonObject o = new JsonObject();
        o.add("country", countryJson(c, c.country));
        JsonArray banners = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject(), banner = new JsonObject();
            banner.addProperty("image", image(c, str(b, "image")));
            banner.addProperty("url", b.has("productSlug") ? c.base + "product/" + str(b, "productSlug") : str(b, "url"));
            banners.add(banner);
        }
        o.add("banners", banners);
        o.add("mainCategories", categories(c, null));
        JsonArray onSale = new JsonArray(), featured = new JsonArray();
        for (JsonObject p : products.values()) {
            JsonObject pj = productJson(c, p);
            if (pj.getAsJsonObject("price").get("discountPercentage").getAsLong() > 0) onSale.add(pj);
            if (p.get("featured").getAsBoolean()) featured.add(pj);
        }
        o.add("onSaleProducts", onSale);
        o.add("featuredProducts", featured);
        return o;
    }

    /** Refuses an app whose "version" is older than minAppVersion (home and login send it). */
    private void checkVersion(Call c) {
        String version = str(c.body, "version");
        if (version != null && older(version, minAppVersion)) throw refuse(c, 400, "version_old");
    }

    private static boolean older(String version, String min) {
        String[] a = version.split("\\."), b = min.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parseOr0(a[i]) : 0, y = i < b.length ? parseOr0(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static int parseOr0(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    synchronized JsonElement countries(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("countries")) list.add(countryJson(c, e.getAsJsonObject()));
        return list;
    }

    synchronized JsonElement terms(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("terms")) {
            JsonObject t = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("title", text(c, t, "title"));
            o.addProperty("text", text(c, t, "text"));
            list.add(o);
        }
        return list;
    }

    synchronized JsonElement contactUs(Call c) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"name", "email", "phone", "subject", "message"}) m.addProperty(k, required(c, k));
        m.addProperty("createDate", now());
        contactMessages.add(m);
        return message(msg(c, "contact_ok"));
    }

    private JsonArray categories(Call c, Integer parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonElement parent = e.getAsJsonObject().get("parentId");
            if (parentId == null ? parent.isJsonNull() : !parent.isJsonNull() && parent.getAsInt() == parentId)
                list.add(categoryJson(c, e.getAsJsonObject()));
        }
        return list;
    }

    /** The children of parentId, or the main categories when it is null or empty. */
    synchronized JsonElement categories(Call c) {
        String parentId = str(c.body, "parentId");
        JsonObject o = new JsonObject();
        if (parentId == null || parentId.trim().isEmpty()) {
            o.add("categories", categories(c, null));
            return o;
        }
        JsonObject parent = byId("categories", parseOr0(parentId));
        if (parent == null) throw refuse(c, 404, "category_unknown");
        o.add("parent", categoryJson(c, parent));
        o.add("categories", categories(c, parent.get("id").getAsInt()));
        return o;
    }

    /**
     * One page of products. Filters: category (with its descendants), search string (title, brand
     * or code), price bounds on the sale price in the caller's currency (a missing bound, or an
     * upper bound of 0 or less, is no bound). Sort: "1" newest (highest id first), "2" price low to
     * high, "3" high to low, "10" recommended (highest average rating first, then most reviews);
     * otherwise catalogue order. searchMaxPrice is the highest price before the price bounds.
     */
    synchronized JsonElement productFilter(Call c) {
        String search = str(c.body, "string"), categoryId = str(c.body, "categoryId"), sort = str(c.body, "sort");
        double min = bound(str(c.body, "minPrice")), max = bound(str(c.body, "maxPrice"));
        List<Integer> ids = null;
        if (categoryId != null && !categoryId.trim().isEmpty()) {
            if (byId("categories", parseOr0(categoryId)) == null) throw refuse(c, 404, "category_unknown");
            ids = subtree(parseOr0(categoryId));
        }
        String needle = search == null ? "" : search.trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        double searchMax = 0;
        for (JsonObject p : products.values()) {
            if (ids != null && !ids.contains(p.get("categoryId").getAsInt())) continue;
            if (!needle.isEmpty() && !(str(p, "title") + "\n" + str(p, "brand") + "\n" + str(p, "code")).toLowerCase().contains(needle))
                continue;
            JsonObject pj = productJson(c, p);
            double price = pj.getAsJsonObject("price").get("salePrice").getAsDouble();
            searchMax = Math.max(searchMax, price);
            if (price >= min && (max <= 0 || price <= max)) found.add(pj);
        }
        Comparator<JsonObject> order = null;
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.getAsJsonObject("price").get("salePrice").getAsDouble());
        if ("1".equals(sort)) order = Comparator.comparingInt((JsonObject p) -> p.get("id").getAsInt()).reversed();
        else if ("2".equals(sort)) order = byPrice;
        else if ("3".equals(sort)) order = byPrice.reversed();
        else if ("10".equals(sort))
            order = Comparator.comparingDouble((JsonObject p) -> avgRate(p.get("id").getAsInt()))
                    .thenComparingInt(p -> reviewCount(p.get("id").getAsInt())).reversed();
        if (order != null) found.sort(order);
        JsonObject o = page(found, page(c));
        o.addProperty("searchMaxPrice", Math.ceil(searchMax));
        return o;
    }

    private static double bound(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int reviewCount(int productId) {
        int n = 0;
        for (JsonObject r : reviews) if (r.get("productId").getAsInt() == productId) n++;
        return n;
    }

    synchronized JsonElement showBySlug(Call c) {
        String slug = required(c, "slug");
        for (JsonObject p : products.values()) if (slug.equals(str(p, "slug"))) return productJson(c, p);
        throw refuse(c, 404, "product_unknown");
    }

    synchronized JsonElement reviewList(Call c) {
        int productId = number(c, "productId");
        if (!products.containsKey(productId)) throw refuse(c, 404, "product_unknown");
        List<JsonObject> list = new ArrayList<>(); // reviews are kept oldest first
        for (int i = reviews.size() - 1; i >= 0; i--)
            if (reviews.get(i).get("productId").getAsInt() == productId) list.add(reviewJson(reviews.get(i)));
        return page(list, page(c));
    }

    synchronized JsonElement reviewNew(Call c) {
        int productId = number(c, "productId"), rate = number(c, "rate");
        String text = required(c, "review");
        if (!products.containsKey(productId)) throw refuse(c, 404, "product_unknown");
        if (rate < 1 || rate > 5) throw refuse(c, 400, "rate_invalid");
        JsonObject r = new JsonObject();
        r.addProperty("id", nextReviewId++);
        r.addProperty("productId", productId);
        r.addProperty("user", c.user.name);
        r.addProperty("rate", rate);
        r.addProperty("review", text);
        r.addProperty("createDate", now());
        reviews.add(r);
        return reviewJson(r);
    }

    // ---- addresses

    private Address filled(Call c, Address a) {
        a.fullAddress = required(c, "address");
        a.mobile = required(c, "mobileNumber");
        a.zoneId = parseOr0(required(c, "zoneId"));
        if (byId("zones", a.zoneId) == null) throw refuse(c, 400, "zone_unknown");
        return a;
    }

    synchronized JsonElement addressInsert(Call c) {
        Address a = filled(c, new Address());
        a.id = nextAddressId++;
        c.user.addresses.add(a);
        return addressJson(c, a);
    }

    synchronized JsonElement addressUpdate(Call c) {
        Address a = ownAddress(c, number(c, "id")), edited = filled(c, new Address());
        a.fullAddress = edited.fullAddress;
        a.mobile = edited.mobile;
        a.zoneId = edited.zoneId;
        return addressJson(c, a);
    }

    synchronized JsonElement addressList(Call c) {
        JsonArray list = new JsonArray();
        for (Address a : c.user.addresses) list.add(addressJson(c, a));
        return list;
    }

    synchronized JsonElement addressDelete(Call c) {
        Address a = ownAddress(c, number(c, "id"));
        c.user.addresses.remove(a);
        if (c.user.cart.address == a) c.user.cart.address = null;
        return message(msg(c, "address_deleted"));
    }

    synchronized JsonElement cities(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("zones")) list.add(named(c, e.getAsJsonObject(), "name"));
        return list;
    }

    // ---- cart

    synchronized JsonElement cartMy(Call c) {
        return cartJson(c);
    }

    /** Adds the quantities to the cart; nothing changes when any line is over its stock. */
    synchronized JsonElement cartAdd(Call c) {
        Map<Integer, Integer> items = c.user.cart.items, added = requestedItems(c);
        for (Map.Entry<Integer, Integer> e : added.entrySet()) {
            if (e.getValue() < 1) throw refuse(c, 400, "bad_request");
            checkStock(c, e.getKey(), items.getOrDefault(e.getKey(), 0) + e.getValue());
        }
        for (Map.Entry<Integer, Integer> e : added.entrySet()) items.merge(e.getKey(), e.getValue(), Integer::sum);
        return cartJson(c);
    }

    /** Sets the quantities of the lines; 0 or less removes a line. */
    synchronized JsonElement cartUpdate(Call c) {
        Map<Integer, Integer> items = c.user.cart.items, changed = requestedItems(c);
        for (Map.Entry<Integer, Integer> e : changed.entrySet()) checkStock(c, e.getKey(), e.getValue());
        for (Map.Entry<Integer, Integer> e : changed.entrySet()) {
            if (e.getValue() < 1) items.remove(e.getKey());
            else items.put(e.getKey(), e.getValue());
        }
        return cartJson(c);
    }

    synchronized JsonElement cartDelete(Call c) {
        for (int id : requestedItems(c).keySet()) c.user.cart.items.remove(id);
        return cartJson(c);
    }

    synchronized JsonElement selectAddress(Call c) {
        c.user.cart.address = ownAddress(c, number(c, "shippingAddressId"));
        return cartJson(c);
    }

    synchronized JsonElement addCoupon(Call c) {
        String code = required(c, "code");
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject k = e.getAsJsonObject();
            if (!str(k, "code").equalsIgnoreCase(code)) continue;
            if (LocalDate.parse(str(k, "expires")).isBefore(LocalDate.now())) throw refuse(c, 400, "coupon_expired");
            c.user.cart.coupon = str(k, "code");
            return cartJson(c);
        }
        throw refuse(c, 400, "coupon_invalid");
    }

    synchronized JsonElement removeCoupon(Call c) {
        c.user.cart.coupon = null;
        return cartJson(c);
    }

    synchronized JsonElement paymentMethods(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("payments")) list.add(named(c, e.getAsJsonObject(), "name", "label"));
        return list;
    }

    /** The cart's shipments: its lines by warehouse, each with the offered and selected times. */
    synchronized JsonElement shipments(Call c) {
        Cart cart = c.user.cart;
        if (cart.items.isEmpty()) throw refuse(c, 400, "cart_empty");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, List<Line>> g : shipments(lines(cart)).entrySet()) {
            JsonObject w = warehouse(g.getKey()), s = new JsonObject();
            s.addProperty("id", g.getKey());
            s.addProperty("title", text(c, w, "title"));
            JsonArray items = new JsonArray(), times = new JsonArray(), errors = new JsonArray();
            for (Line l : g.getValue()) {
                items.add(itemJson(c, l));
                try {
                    checkStock(c, l.priceId, l.qty);
                } catch (Refusal r) {
                    errors.add(r.getMessage());
                }
            }
            for (JsonElement t : w.getAsJsonArray("shippingTimes")) times.add(timeJson(c, t.getAsInt()));
            s.add("products", items);
            s.add("shippingTimes", times);
            s.add("selectedShippingTime", timeJson(c, timeOf(g.getKey(), cart.times)));
            s.add("errors", errors);
            list.add(s);
        }
        return list;
    }

    private JsonObject timeJson(Call c, int id) {
        JsonObject t = byId("shippingTimes", id), o = named(c, t, "name");
        o.addProperty("price", money(c, t.get("price").getAsDouble()));
        return o;
    }

    /** paymentMethodId, and shipmentData: a JSON list of {shipmentId, shippingTimeId}. */
    synchronized JsonElement selectPayment(Call c) {
        String paymentId = str(c.body, "paymentMethodId");
        if (paymentId == null || byId("payments", parseOr0(paymentId)) == null) throw refuse(c, 400, "no_payment");
        Map<String, Integer> chosen = new HashMap<>();
        String data = str(c.body, "shipmentData");
        Map<String, List<Line>> groups = shipments(lines(c.user.cart));
        if (data != null && !data.trim().isEmpty() && !data.trim().equals("null")) {
            try {
                JsonElement parsed = JsonParser.parseString(data);
                JsonArray list = parsed.isJsonArray() ? parsed.getAsJsonArray() : parsed.getAsJsonObject().getAsJsonArray("shipmentMethods");
                for (JsonElement e : list) {
                    JsonObject m = e.getAsJsonObject();
                    chosen.put(str(m, "shipmentId"), m.get("shippingTimeId").getAsInt());
                }
            } catch (RuntimeException e) {
                throw refuse(c, 400, "bad_request");
            }
        }
        for (Map.Entry<String, Integer> e : chosen.entrySet())
            if (!groups.containsKey(e.getKey()) || timeOf(e.getKey(), chosen) != e.getValue())
                throw refuse(c, 400, "shipping_time_invalid");
        c.user.cart.times.putAll(chosen);
        c.user.cart.paymentId = parseOr0(paymentId);
        return cartJson(c);
    }

    /** Turns the cart into an order, takes the items from stock and empties the cart. */
    synchronized JsonElement placeOrder(Call c) {
        Cart cart = c.user.cart;
        if (cart.items.isEmpty()) throw refuse(c, 400, "cart_empty");
        if (cart.address == null) throw refuse(c, 400, "no_address");
        if (cart.paymentId == 0) throw refuse(c, 400, "no_payment");
        for (Map.Entry<Integer, Integer> e : cart.items.entrySet()) checkStock(c, e.getKey(), e.getValue());
        Order order = new Order();
        order.id = nextOrderId++;
        order.createDate = now();
        order.lines = lines(cart);
        order.times = new HashMap<>();
        for (String w : shipments(order.lines).keySet()) order.times.put(w, timeOf(w, cart.times));
        order.coupon = cart.coupon;
        order.address = address(cart.address.id, cart.address.fullAddress, cart.address.mobile, cart.address.zoneId);
        order.paymentId = cart.paymentId;
        for (Line l : order.lines) {
            JsonObject p = byPriceId.get(l.priceId);
            p.addProperty("stock", p.get("stock").getAsInt() - l.qty);
        }
        c.user.orders.add(order);
        cart.items.clear();
        cart.times.clear();
        cart.coupon = null;
        cart.address = null;
        cart.paymentId = 0;
        return orderJson(c, order);
    }

    synchronized JsonElement history(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = c.user.orders.size() - 1; i >= 0; i--) list.add(orderJson(c, c.user.orders.get(i)));
        return page(list, page(c));
    }
}

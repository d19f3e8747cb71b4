// Stand-in for the shop's server (and host of the payment-gateway stand-in): a small HTTP server on
// localhost that answers the app's API calls with the JSON envelope it expects.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Serves the app's API under {@link #baseUrl()} (POST, JSON bodies; replies
 * {@code {"code":1,"errors":[],"data":…}}, refusals a 4xx with {@code code} 0, {@code errors} and
 * {@code data.message}), the gateway under {@link #gatewayUrl()}, the images under /images/ and the
 * payment result page at baseUrl + "payment/result". Each start has fresh data from the seed.
 */
public class ShopServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Function<Store.Call, JsonElement>> routes = new HashMap<>();
    private final Store store;
    private final PaymentGateway gateway = new PaymentGateway();
    private final ExecutorService executor;
    private final HttpServer http;

    /** Starts a server on localhost; port 0 takes a free port. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server: " + server.baseUrl());
        System.out.println("Payment gateway: " + server.gatewayUrl());
        Thread.currentThread().join();
    }

    private ShopServer(int port) throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-seed.json")) {
            if (in == null) throw new IOException("shop-seed.json is not on the class path");
            store = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        routes.put("login", store::login);
        routes.put("forgot-password", store::forgotPassword);
        routes.put("sign-up", store::signUp);
        routes.put("facebook-signup", store::facebookSignUp);
        routes.put("check-facebook", store::checkFacebook);
        routes.put("secure/user/logout", store::logout);
        routes.put("secure/user/edit-basic-info", store::editBasicInfo);
        routes.put("secure/user/change-password", store::changePassword);
        routes.put("home", store::home);
        routes.put("terms-and-conditions", store::terms);
        routes.put("contact-us", store::contactUs);
        routes.put("categories", store::categories);
        routes.put("product/product-filter", store::productFilter);
        routes.put("product/show-by-slug", store::showBySlug);
        routes.put("product/review/list", store::reviewList);
        routes.put("product/review/new", store::reviewNew);
        routes.put("secure/cart/my", store::cartMy);
        routes.put("secure/cart/add-items", store::cartAdd);
        routes.put("secure/cart/update-item-qty", store::cartUpdate);
        routes.put("secure/cart/delete-items", store::cartDelete);
        routes.put("secure/cart/select-shipping-address", store::selectAddress);
        routes.put("secure/cart/add-coupon-code", store::addCoupon);
        routes.put("secure/cart/remove-coupon", store::removeCoupon);
        routes.put("secure/cart/get-payment-method", store::paymentMethods);
        routes.put("secure/cart/get-shipments", store::shipments);
        routes.put("secure/cart/select-payment-method-and-shipments", store::selectPayment);
        routes.put("secure/order/place-order", store::placeOrder);
        routes.put("secure/order/history", store::history);
        routes.put("secure/shipping-address/insert", store::addressInsert);
        routes.put("secure/shipping-address/update", store::addressUpdate);
        routes.put("secure/shipping-address/list", store::addressList);
        routes.put("secure/shipping-address/delete", store::addressDelete);
        routes.put("secure/shipping-address/get-cities", store::cities);
        routes.put("countries", store::countries);

        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/api/";
    }

    public String gatewayUrl() {
        return "http://localhost:" + port() + "/gateway/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/")) api(ex, path.substring("/api/".length()));
            else if (path.startsWith("/gateway/")) gateway.handle(ex, path.substring("/gateway/".length()), base(ex));
            else if (path.startsWith("/images/")) image(ex, path.substring("/images/".length()));
            else send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                sendJson(ex, 500, envelope(0, "Server error", null));
            } catch (IOException ignored) {
                // the reply could not be sent; the exchange is closed below
            }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route) throws IOException {
        if (route.equals("payment/result") && ex.getRequestMethod().equals("GET")) {
            resultPage(ex);
            return;
        }
        JsonObject body = readJson(ex);
        Store.Call call = store.call(body == null ? new JsonObject() : body, ex.getRequestHeaders().getFirst("Accept-Language"),
                ex.getRequestHeaders().getFirst("X-Country"), ex.getRequestHeaders().getFirst("Authorization"), base(ex));
        try {
            Function<Store.Call, JsonElement> handler = routes.get(route);
            if (handler == null || !ex.getRequestMethod().equals("POST")) throw store.refuse(call, 404, "not_found");
            if (body == null) throw store.refuse(call, 400, "bad_request");
            boolean secure = route.startsWith("secure/") || route.equals("product/review/new");
            if (secure && call.user == null) throw store.refuse(call, 401, "unauthorized");
            sendJson(ex, 200, envelope(1, null, handler.apply(call)));
        } catch (Store.Refusal r) {
            sendJson(ex, r.status, envelope(0, r.getMessage(), null));
        }
    }

    private static JsonObject envelope(int code, String error, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        JsonArray errors = new JsonArray();
        if (error != null) {
            errors.add(error);
            JsonObject message = new JsonObject();
            message.addProperty("message", error);
            data = message;
        }
        o.add("errors", errors);
        o.add("data", data);
        return o;
    }

    /** The address this server is reached at, from the request's Host, ending in "/". */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || !host.matches("[A-Za-z0-9.\\-:\\[\\]]+")) host = "localhost:" + port();
        return "http://" + host + "/";
    }

    private void image(HttpExchange ex, String name) throws IOException {
        InputStream in = name.matches("[a-z0-9-]+\\.png") ? ShopServer.class.getResourceAsStream("/images/" + name) : null;
        if (in == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (InputStream png = in) {
            send(ex, 200, "image/png", png.readAllBytes());
        }
    }

    private void resultPage(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String message = String.valueOf(q.getOrDefault("message", ""))
                .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head><body><h1>"
                + ("true".equals(q.get("success")) ? "Payment made" : "Payment not made") + "</h1><p>" + message
                + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0)
                q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The request's JSON object; {} for an empty body, null when it is not a JSON object. */
    static JsonObject readJson(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}

// Stand-in for the payment gateway (billing): it hands out tokens, orders and payment keys, and its
// payment page never takes a payment: it sends the buyer back to the shop with success=false.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The gateway's calls under gatewayUrl; replies are bare JSON objects, refusals {"detail": ...}. */
class PaymentGateway {
    private final Set<String> tokens = new HashSet<>();
    private final Map<Integer, String> orders = new HashMap<>(); // gateway order id -> amount_cents
    private final Set<String> paymentKeys = new HashSet<>();
    private int nextOrderId = 5001;

    /** path is relative to gatewayUrl; shopBase is the shop's address as the caller reaches it. */
    synchronized void handle(HttpExchange ex, String path, String shopBase) throws IOException {
        if (ex.getRequestMethod().equals("GET") && path.startsWith("acceptance/iframes/")) {
            String key = ShopServer.query(ex).get("payment_token");
            String message = key != null && paymentKeys.contains(key)
                    ? "The payment was not made: this test gateway takes no payments."
                    : "The payment was not made: the payment key is not valid.";
            ex.getResponseHeaders().add("Location", shopBase + "api/payment/result?success=false&message="
                    + URLEncoder.encode(message, StandardCharsets.UTF_8).replace("+", "%20"));
            ex.sendResponseHeaders(302, -1);
            return;
        }
        JsonObject body = ShopServer.readJson(ex);
        if (body == null || !ex.getRequestMethod().equals("POST")) {
            refuse(ex, 400, "Bad request.");
            return;
        }
        JsonObject reply = new JsonObject();
        switch (path) {
            case "auth/tokens":
                // Only the presence of an api_key is checked, so any value gets a token here. The
                // real gateway issues a token only for a key it knows.
                if (text(body, "api_key") == null) {
                    refuse(ex, 401, "Incorrect authentication credentials.");
                    return;
                }
                String token = "tok_" + UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                reply.addProperty("token", token);
                break;
            case "ecommerce/orders":
                String amount = text(body, "amount_cents");
                if (!tokens.contains(text(body, "auth_token")) || amount == null || !amount.matches("\\d+")) {
                    refuse(ex, tokens.contains(text(body, "auth_token")) ? 400 : 401, "Invalid token or amount_cents.");
                    return;
                }
                int id = nextOrderId++;
                orders.put(id, amount);
                reply.addProperty("id", id);
                reply.addProperty("amount_cents", amount);
                reply.add("merchant_order_id", body.get("merchant_order_id"));
                break;
            case "acceptance/payment_keys":
                String orderId = text(body, "order_id");
                if (!tokens.contains(text(body, "auth_token")) || orderId == null || !orders.containsKey(parse(orderId))
                        || !body.has("billing_data")) {
                    refuse(ex, 400, "Invalid token, order_id or billing_data.");
                    return;
                }
                String key = "pk_" + UUID.randomUUID().toString().replace("-", "");
                paymentKeys.add(key);
                reply.addProperty("token", key);
                break;
            default:
                refuse(ex, 404, "Not found.");
                return;
        }
        ShopServer.sendJson(ex, 200, reply);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void refuse(HttpExchange ex, int status, String detail) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("detail", detail);
        ShopServer.sendJson(ex, status, o);
    }
}

/*
 * Covers the payment screen: loading the method labels and shipments, choosing a shipping time per
 * shipment and a method, placing a cash order, and starting a card payment through the gateway.
 * readyCart prepares a fresh account's cart with an address on the server and stores the server's
 * answer in the session, which is where the payment screen starts. openPayment then waits until
 * both labels and shipments have loaded. For the card path, gatewayRequests puts in a gateway
 * Retrofit whose client records each request body, so the amounts sent can be checked; it runs
 * before the screen opens. The gateway page's redirect is handed to the WebViewClient, and the
 * resulting activity result is fed back to the payment screen.
 */
package com.norrevio.justpiece.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.PaymentApiClient;
import com.norrevio.justpiece.data.network.requests.CouponRequest;
import com.norrevio.justpiece.data.network.requests.PageRequest;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.SelectAddress;
import com.norrevio.justpiece.ui.cart.FaildPaymentActivity;
import com.norrevio.justpiece.ui.cart.PayActivity;
import com.norrevio.justpiece.ui.cart.PaymentActivity;
import com.norrevio.justpiece.ui.cart.SuccessPaymentActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okio.Buffer;
import retrofit2.Retrofit;

/** Job 21: payment method and shipping times, the order, and the card gateway. */
public class PaymentTest extends CheckoutBase {
    /** A fresh user's cart of these lines with an address, in the session as the order summary keeps it. */
    private static String readyCart(int... lines) throws Exception {
        String token = newUser();
        ok(api().addItemToCart(token, items(lines)));
        // selectAddress returns the updated cart, and that response goes into the session so the
        // session holds the chosen address.
        session().setCartData(ok(api().selectAddress(token, new SelectAddress(newAddress(token)))));
        return token;
    }

    private static PaymentActivity openPayment() {
        PaymentActivity payment = launch(PaymentActivity.class);
        // The cash option shows once the labels arrive, while the shipment list fills separately.
        // Both are needed before any row can be clicked.
        waitFor(() -> payment.getBinding().cashOption.getVisibility() == View.VISIBLE
                && payment.getBinding().rvShipments.getAdapter().getItemCount() > 0);
        layOut(payment);
        return payment;
    }

    /** From now on, keeps each request body that the app sends to the payment gateway. */
    private static List<String> gatewayRequests() throws Exception {
        List<String> bodies = new ArrayList<>();
        Retrofit gateway = PaymentApiClient.getClient();
        // The interceptor writes each body into an okio Buffer and reads it back as UTF-8. It then
        // passes the same request on, so calls still reach the gateway.
        OkHttpClient client = ((OkHttpClient) gateway.callFactory()).newBuilder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            bodies.add(body.readUtf8());
            return chain.proceed(chain.request());
        }).build();
        // The client keeps its Retrofit in a private static field named retrofit. Reflection
        // overwrites it, with null as the instance, using a Retrofit rebuilt around the recording
        // client.
        Field retrofit = PaymentApiClient.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, gateway.newBuilder().client(client).build());
        return bodies;
    }

    private static View time(PaymentActivity payment, int shipment, int time) {
        layOut(payment);
        // Shipping times are a nested list: the outer position picks the shipment row holding
        // rvOptions, and the time is a position within that list.
        RecyclerView times = payment.getBinding().rvShipments.findViewHolderForAdapterPosition(shipment).itemView.findViewById(R.id.rvOptions);
        return times.findViewHolderForAdapterPosition(time).itemView;
    }

    /** Cash: labels and shipments load; no method chosen shows the server's refusal; a time per shipment and cash are stored, the order placed (fee from the times), the cart emptied. */
    @Test
    public void cashOrderWithChosenTimesIsPlaced() throws Exception {
        String token = readyCart(105, 1, 112, 1);
        PaymentActivity payment = openPayment();
        assertEquals("Pay online by credit card", payment.getBinding().tvLabel.getText().toString());
        assertEquals("Cash on delivery", payment.getBinding().tvLabel2.getText().toString());
        assertEquals(2, payment.getBinding().rvShipments.getAdapter().getItemCount());
        payment.getBinding().btnSubmit.performClick();
        // No method has been chosen yet, so the server refuses and its message shows in a dialog.
        assertEquals("Please choose a payment method.", waitForMessage());

        time(payment, 0, 2).findViewById(R.id.view).performClick();
        time(payment, 1, 1).findViewById(R.id.view).performClick();
        // Both rows are laid out again before reading, so the radio buttons reflect the clicks on
        // each shipment's chosen time.
        assertTrue(((RadioButton) time(payment, 0, 2).findViewById(R.id.radioButton)).isChecked());
        assertTrue(((RadioButton) time(payment, 1, 1).findViewById(R.id.radioButton)).isChecked());
        payment.getBinding().viewCash.performClick();
        payment.getBinding().btnSubmit.performClick();
        waitFor(() -> startedClass(payment) != null);
        assertEquals(SuccessPaymentActivity.class.getName(), startedClass(payment));

        // After the order the server cart holds 0 items, and the first entry on history page 1 is
        // this order.
        assertEquals(0, ok(api().getMyCart(token)).getNoOfItems());
        CartData order = api().getHistory(token, new PageRequest(1)).execute().body().getData().getList().get(0);
        assertEquals("Cash", order.getPaymentMethod().getName());
        // The chosen times give a shipping fee of 160. The grand total is the two items, 1,499 +
        // 299, plus that fee.
        assertEquals(160, order.getShippingCost(), 0.001);
        assertEquals(1499 + 299 + 160, order.getGrandTotal(), 0.001);
    }

    /** A shipments refusal whose body is not JSON (a proxy's page) shows the general error. */
    @Test
    public void shipmentsRefusalThatIsNotJsonShowsGeneralError() throws Exception {
        readyCart(112, 1);
        // The shipments endpoint answers 502 with an HTML page that cannot be parsed as the error
        // JSON, so the generic error string must be shown.
        serveCanned("secure/cart/get-shipments", 502, "<html><body>Bad gateway</body></html>");
        PaymentActivity payment = launch(PaymentActivity.class);
        assertEquals(payment.getString(R.string.error), waitForMessage());
    }

    /** Card: the gateway's token, order (for the whole total, in minor units) and key open PayActivity on its page, whose redirect to the end point returns the unpaid result: the failure screen shows its message. */
    @Test
    public void cardPaymentEndsUnpaidWithGatewayMessage() throws Exception {
        String token = readyCart(112, 1);
        ok(api().addCode(token, new CouponRequest("SAVE10")));
        // Recording starts before the payment screen opens, so the gateway calls it makes on
        // submit are captured.
        List<String> sent = gatewayRequests();
        PaymentActivity payment = openPayment();
        payment.getBinding().viewVisa.performClick();
        payment.getBinding().btnSubmit.performClick();
        waitFor(() -> startedClass(payment) != null);
        Intent toPay = shadowOf(payment).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        // The order's grand total is 269.1 (299 less 10 %).
        assertTrue(sent.get(1), sent.get(1).contains("\"amount_cents\":\"26910\""));
        // The third body must carry the same 26910 minor units as the second, that is 269.1 × 100
        // sent as a string. The first body is not checked.
        assertTrue(sent.get(2), sent.get(2).contains("\"amount_cents\":\"26910\""));

        PayActivity pay = launch(PayActivity.class, toPay);
        WebView web = pay.getBinding().webView;
        // The last loaded URL is fetched directly with redirects turned off, so the 302 and its
        // Location header can be read instead of followed.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        // Given that Location, the WebViewClient must return true, handling the load itself.
        // PayActivity then finishes with RESULT_OK and "success" set to "false".
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location")));
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        Intent result = shadowOf(pay).getResultIntent();
        assertEquals("false", result.getStringExtra("success"));

        // Delivering that result to the payment screen makes it start the failure screen, which
        // shows the gateway's message.
        shadowOf(payment).receiveResult(toPay, Activity.RESULT_OK, result);
        FaildPaymentActivity failed = follow(payment, FaildPaymentActivity.class);
        assertEquals("The payment was not made: this test gateway takes no payments.",
                failed.getBinding().tvMessage.getText().toString());
    }
}

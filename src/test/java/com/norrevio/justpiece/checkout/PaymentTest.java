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
import com.norrevio.justpiece.data.network.requests.PageRequest;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.SelectAddress;
import com.norrevio.justpiece.ui.cart.FaildPaymentActivity;
import com.norrevio.justpiece.ui.cart.PayActivity;
import com.norrevio.justpiece.ui.cart.PaymentActivity;
import com.norrevio.justpiece.ui.cart.SuccessPaymentActivity;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

/** Job 21: payment method and shipping times, the order, and the card gateway. */
public class PaymentTest extends CheckoutBase {
    /** A fresh user's cart of these lines with an address, in the session as the order summary keeps it. */
    private static String readyCart(int... lines) throws Exception {
        String token = newUser();
        ok(api().addItemToCart(token, items(lines)));
        session().setCardData(ok(api().selectAddress(token, new SelectAddress(newAddress(token)))));
        return token;
    }

    private static PaymentActivity openPayment() {
        PaymentActivity payment = launch(PaymentActivity.class);
        waitFor(() -> payment.getBinding().cashOption.getVisibility() == View.VISIBLE
                && payment.getBinding().rvShipments.getAdapter().getItemCount() > 0);
        layOut(payment);
        return payment;
    }

    private static View time(PaymentActivity payment, int shipment, int time) {
        layOut(payment);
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
        assertEquals("Please choose a payment method.", waitForMessage());

        time(payment, 0, 2).findViewById(R.id.view).performClick();
        time(payment, 1, 1).findViewById(R.id.view).performClick();
        assertTrue(((RadioButton) time(payment, 0, 2).findViewById(R.id.radioButton)).isChecked());
        assertTrue(((RadioButton) time(payment, 1, 1).findViewById(R.id.radioButton)).isChecked());
        payment.getBinding().viewCash.performClick();
        payment.getBinding().btnSubmit.performClick();
        waitFor(() -> startedClass(payment) != null);
        assertEquals(SuccessPaymentActivity.class.getName(), startedClass(payment));

        assertEquals(0, ok(api().getMyCart(token)).getNoOfItems());
        CartData order = api().getHistory(token, new PageRequest(1)).execute().body().getData().getList().get(0);
        assertEquals("Cash", order.getPaymentMethod().getName());
        assertEquals(160, order.getShippingCost(), 0.001);
        assertEquals(1499 + 299 + 160, order.getGrandTotal(), 0.001);
    }

    /** Card: the gateway's token, order and key open PayActivity on its page, whose redirect to the end point returns the unpaid result: the failure screen shows its message. */
    @Test
    public void cardPaymentEndsUnpaidWithGatewayMessage() throws Exception {
        readyCart(112, 1);
        PaymentActivity payment = openPayment();
        payment.getBinding().viewVisa.performClick();
        payment.getBinding().btnSubmit.performClick();
        waitFor(() -> startedClass(payment) != null);
        Intent toPay = shadowOf(payment).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());

        PayActivity pay = launch(PayActivity.class, toPay);
        WebView web = pay.getBinding().webView;
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getHeaderField("Location")));
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        Intent result = shadowOf(pay).getResultIntent();
        assertEquals("false", result.getStringExtra("success"));

        shadowOf(payment).receiveResult(toPay, Activity.RESULT_OK, result);
        FaildPaymentActivity failed = follow(payment, FaildPaymentActivity.class);
        assertEquals("The payment was not made: this test gateway takes no payments.",
                failed.getBinding().tvMessage.getText().toString());
    }
}

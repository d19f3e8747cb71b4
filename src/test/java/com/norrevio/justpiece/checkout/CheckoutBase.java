package com.norrevio.justpiece.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.google.gson.Gson;
import com.norrevio.justpiece.ShopTest;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.network.requests.AddAddressRequest;
import com.norrevio.justpiece.data.network.requests.CartRequest;
import com.norrevio.justpiece.data.network.requests.PaymentRequest;
import com.norrevio.justpiece.data.network.requests.ProductRequest;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.CartResponse;
import com.norrevio.justpiece.data.network.responses.StatusResponse;

import org.junit.Before;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/** Helpers for the cart and checkout tests: fresh accounts, server calls, dialogs, intents. */
abstract class CheckoutBase extends ShopTest {
    @Before
    public void egypt() {
        chooseCountry("EG", "EGP");
    }

    /** A fresh account, logged in (session and server); returns "Bearer <key>". */
    static String newUser() throws Exception {
        return "Bearer " + logIn(signUpNewUser("Chk Tester"), "Passw0rd1").getApiKey();
    }

    /** The "data" JSON the app sends: lines of product-price id and quantity, in pairs. */
    static CartRequest items(int... priceIdAndQty) {
        CartItem[] lines = new CartItem[priceIdAndQty.length / 2];
        for (int i = 0; i < lines.length; i++) lines[i] = new CartItem(priceIdAndQty[2 * i], priceIdAndQty[2 * i + 1]);
        return new CartRequest(new Gson().toJson(lines));
    }

    /** A payment method and the shipping times as the app sends them; times like "W1:3,W2:2". */
    static PaymentRequest payment(int id, String times) {
        return new PaymentRequest(id, "[" + times.replaceAll("(\\w+):(\\d)", "{\"shipmentId\":\"$1\",\"shippingTimeId\":$2}") + "]");
    }

    static CartData ok(Call<CartResponse> call) throws IOException {
        Response<CartResponse> response = call.execute();
        assertEquals(200, response.code());
        return response.body().getData();
    }

    /** The server's refusal message of a call that must be refused. */
    static String refused(Call<?> call) throws IOException {
        Response<?> response = call.execute();
        assertTrue(response.code() >= 400);
        return new Gson().fromJson(response.errorBody().charStream(), StatusResponse.class).getErrors().get(0);
    }

    static int newAddress(String token) throws IOException {
        return api().addAddress(token, new AddAddressRequest("5 Test Street", "01000000009", "2")).execute().body().getData().getId();
    }

    /** A guest's cart as the app keeps it in the session: 2 mug sets (299) and 1 dress (699). */
    static void localCart() throws IOException {
        List<CartItem> lines = new ArrayList<>();
        lines.add(new CartItem(112, 2, api().getProductBySlug("", new ProductRequest("ceramic-mug-set")).execute().body().getData()));
        lines.add(new CartItem(109, 1, api().getProductBySlug("", new ProductRequest("summer-dress")).execute().body().getData()));
        session().setCartData(new CartData(3, lines));
    }

    /** Waits for a message dialog (progress dialogs have no message) and returns its text. */
    static String waitForMessage() {
        waitFor(() -> shownMessage() != null);
        return shownMessage();
    }

    static String startedClass(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Launches what `from` started last, its Intent written to a Parcel and read back as the system does. */
    static <T extends Activity> T followParcelled(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return launch(type, copy);
    }
}

/*
 * Tests the login screen end to end against the server. logInThrough launches login with an
 * optional extra, types the credentials and taps Login, then keeps the screen in the login field.
 * A guest cart set in the session before login is sent to the server, and the server's cart then
 * replaces the local one. The extra picks where login goes: none opens main, "isProduct" just
 * finishes, "cart" opens order summary. Canned replies check that a failed cart handover still
 * opens main, and that a refusal without errors shows the general error.
 */
package com.norrevio.justpiece.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.databinding.ActivityLoginBinding;
import com.norrevio.justpiece.ui.cart.OrderSummeryActivity;
import com.norrevio.justpiece.ui.login.LoginActivity;
import com.norrevio.justpiece.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** Job 11: login, the guest cart it hands to the server, where it goes next, its checks. */
public class LoginTest extends AccountCase {
    /**
     * Each logInThrough call overwrites this field, so a test that logs in twice reads the latest
     * screen.
     */
    private LoginActivity login;

    /** Opens login (with an extra when one is named), types and taps Login. */
    private void logInThrough(String extra, String email, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // The named extra is always set to true; passing null launches login with no extra.
        login = launch(LoginActivity.class, extra == null ? intent : intent.putExtra(extra, true));
        login.getBinding().etEmail.setText(email);
        login.getBinding().etPassword.setText(password);
        login.getBinding().btnLogin.performClick();
    }

    private static void guestCart(int priceId, int qty) {
        // The quantity also serves as the cart's item count. For example, guestCart(106, 2) gives
        // a 2-item cart holding price id 106.
        session().setCartData(new CartData(qty, new ArrayList<>(Collections.singletonList(new CartItem(priceId, qty)))));
    }

    @Test
    public void loginSendsGuestCartAndOpensMain() throws Exception {
        String email = newUser();
        guestCart(106, 2);
        logInThrough(null, email, PASSWORD);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals(email, session().getUserDetails().getEmail());
        // The server's cart (with its products and prices) replaced the local one.
        CartData cart = session().getCartData();
        assertEquals(2, cart.getNoOfItems());
        // Product id 6 was never in the local cart; it comes from the server's cart, which shows
        // the replacement happened. The server cart itself still holds price id 106.
        assertEquals(6, cart.getProducts().get(0).getProduct().getId());
        assertEquals(106, api().getMyCart(bearer()).execute().body().getData().getProducts().get(0).getProductPriceId());
    }

    @Test
    public void loginGoesBackForProductOrOnToOrderSummary() throws Exception {
        String email = newUser();
        logInThrough("isProduct", email, PASSWORD);
        waitFor(login::isFinishing);
        // With isProduct, login finishes without starting any screen.
        assertNull(started(login));
        assertTrue(session().isLoggedIn());

        // Logging out lets the second login start again from a guest cart.
        session().logoutUser();
        guestCart(101, 1);
        logInThrough("cart", email, PASSWORD);
        waitFor(login::isFinishing);
        assertEquals(OrderSummeryActivity.class.getName(), started(login));
        assertEquals(1, session().getCartData().getNoOfItems());
    }

    @Test
    public void loginChecksFieldsThenShowsRefusalUnderEmail() {
        // A single space counts as an empty e-mail.
        logInThrough(null, " ", "");
        ActivityLoginBinding b = login.getBinding();
        assertEquals(string(R.string.please_enter_email), error(b.tvEmailError));
        assertEquals(string(R.string.please_enter_password), error(b.tvPassError));

        b.etEmail.setText("test@example");
        b.etPassword.setText(PASSWORD);
        b.btnLogin.performClick();
        assertEquals(string(R.string.invalid_email), error(b.tvEmailError));

        // Wrong password, then an unknown user: the server's refusal names the username.
        for (String email : new String[]{"test@example.com", "nobody@example.com"}) {
            b.etEmail.setText(email);
            b.etPassword.setText("Wrong0pass");
            b.btnLogin.performClick();
            waitFor(() -> error(b.tvEmailError) != null);
            assertTrue(error(b.tvEmailError).contains("username"));
        }
        assertFalse(session().isLoggedIn());
        assertNull(started(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginFromCartWithoutLocalCartOpensOrderSummary() throws Exception {
        logInThrough("cart", newUser(), PASSWORD);
        waitFor(login::isFinishing);
        assertEquals(OrderSummeryActivity.class.getName(), started(login));
        // With no guest cart there is nothing to send, yet after login the session holds a cart
        // with 0 items, not null.
        assertEquals(0, session().getCartData().getNoOfItems());
    }

    @Test
    public void unusableCartHandOverStillOpensMain() throws Exception {
        String email = newUser();
        // Each pair is the status and body of the add-items reply: a 200 without data, an empty
        // 400, an HTML 400, and a 400 with no errors. Every one must still end on main, and the
        // body is the assertion message.
        for (String[] reply : new String[][]{{"200", "{\"code\":0}"}, {"400", ""}, {"400", "<html>"}, {"400", "{\"code\":0,\"errors\":[]}"}}) {
            freshClient();
            serveCanned("secure/cart/add-items", Integer.parseInt(reply[0]), reply[1]);
            // Logging out each round lets the next login hand over a guest cart again.
            session().logoutUser();
            guestCart(106, 1);
            logInThrough(null, email, PASSWORD);
            waitFor(login::isFinishing);
            assertEquals(reply[1], MainActivity.class.getName(), started(login));
        }
    }

    @Test
    public void refusalWithoutErrorsShowsGeneralError() throws Exception {
        // A 401 with no errors leaves no field message, so R.string.error appears and the session
        // stays logged out.
        serveCanned("login", 401, "{\"code\":0,\"errors\":[]}");
        logInThrough(null, "test@example.com", PASSWORD);
        waitFor(() -> shownMessage() != null);
        assertEquals(string(R.string.error), shownMessage());
        assertFalse(session().isLoggedIn());
    }
}

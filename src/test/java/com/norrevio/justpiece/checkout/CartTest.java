/*
 * Runs the cart screen under Robolectric twice: once with a logged-in account whose cart lives on
 * the server, and once as a guest whose cart lives in the session. Each check reads the screen
 * through its binding. Where the server holds the state, a direct API call confirms it, so the
 * shown total and the server's quantities must agree.
 */
package com.norrevio.justpiece.checkout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.ui.cart.CartActivity;
import com.norrevio.justpiece.ui.cart.OrderSummeryActivity;
import com.norrevio.justpiece.ui.login.LoginActivity;

import org.junit.Test;

/** Job 9: the cart screen, logged in (server cart) and as a guest (local cart). */
public class CartTest extends CheckoutBase {
    /**
     * The RecyclerView binds no view holders before layout, so the lookup would return null
     * without it.
     */
    private static View row(CartActivity cart, int position) {
        layOut(cart);
        return cart.getBinding().rvItems.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String total(CartActivity cart) {
        return cart.getBinding().tvSubTotal.getText().toString();
    }

    /** Logged in: the server's cart and total; + changes the server's quantity up to stock; proceed opens the summary. */
    @Test
    public void serverCartChangesQuantityWithinStock() throws Exception {
        String token = newUser();
        // Price id 106 is the earbuds on row 0, and 112 is a 299 mug set. That puts the earbuds at
        // 1,198 − 299 = 899.
        ok(api().addItemToCart(token, items(106, 1, 112, 1)));
        CartActivity cart = launch(CartActivity.class);
        waitFor(() -> session().getCartData() != null);
        assertEquals(2, cart.getBinding().rvItems.getAdapter().getItemCount());
        assertEquals("1,198 EGP", total(cart));

        row(cart, 0).findViewById(R.id.ivPlus).performClick();
        // Waiting on the session's count makes sure the server has answered before the total is
        // read: 1,198 + 899 = 2,097.
        waitFor(() -> session().getCartData().getNoOfItems() == 3);
        assertEquals("2,097 EGP", total(cart));
        // The earbuds' stock is 2: a further + sends nothing.
        View earbuds = row(cart, 0);
        earbuds.findViewById(R.id.ivPlus).performClick();
        // Both the screen count and the server, read directly, still hold 2, so the blocked tap
        // changed neither.
        assertEquals("2", ((TextView) earbuds.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(2, ok(api().getMyCart(token)).getProducts().get(0).getQty());

        cart.getBinding().btnProceed.performClick();
        assertEquals(OrderSummeryActivity.class.getName(), startedClass(cart));
    }

    /** Guest: the empty state; the local cart summed and changed by +/- on the device; proceed logs in with "cart", merging it into the server's. */
    @Test
    public void guestCartSumsLocallyAndMergesOnLogin() throws Exception {
        CartActivity empty = launch(CartActivity.class);
        assertEquals(View.VISIBLE, empty.getBinding().clEmpty.getVisibility());
        assertEquals(View.GONE, empty.getBinding().tvEdit.getVisibility());

        localCart();
        CartActivity cart = launch(CartActivity.class);
        // 2 × 299 + 699 = 1,297. Then + on row 1, the dress, gives 1,996, and − on row 0 removes
        // one mug set, giving 1,697 with 3 items.
        assertEquals("1,297 EGP", total(cart));
        row(cart, 1).findViewById(R.id.ivPlus).performClick();
        assertEquals("1,996 EGP", total(cart));
        row(cart, 0).findViewById(R.id.ivMince).performClick();
        assertEquals("1,697 EGP", total(cart));
        assertEquals(3, session().getCartData().getNoOfItems());

        String email = signUpNewUser("Chk Tester");
        cart.getBinding().btnProceed.performClick();
        // A guest's proceed leads to login rather than the summary, and that login must then go on
        // to the summary.
        LoginActivity login = follow(cart, LoginActivity.class);
        login.getBinding().etEmail.setText(email);
        login.getBinding().etPassword.setText("Passw0rd1");
        login.getBinding().btnLogin.performClick();
        waitFor(() -> startedClass(login) != null);
        assertEquals(OrderSummeryActivity.class.getName(), startedClass(login));
        // The session's key now belongs to the signed-up account, so its server cart shows the
        // merge: the dress at quantity 2 and the same 1,697 as the device.
        CartData server = ok(api().getMyCart("Bearer " + session().getUserDetails().getApiKey()));
        assertEquals(2, server.getProducts().get(1).getQty());
        assertEquals(1697, server.getGrandTotal(), 0.001);
    }
}

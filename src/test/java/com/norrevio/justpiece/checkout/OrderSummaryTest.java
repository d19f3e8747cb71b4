/*
 * Checks the order summary screen against the test server: which saved address it selects, how
 * coupons change the totals, and where proceed leads with and without an address. Each test makes
 * a fresh account and stores the server's cart in the session before launching, because the screen
 * starts from the session's cart. Refusals are read from the message dialog text that
 * waitForMessage returns.
 */
package com.norrevio.justpiece.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.databinding.ActivityOrderSummeryBinding;
import com.norrevio.justpiece.ui.cart.OrderSummeryActivity;
import com.norrevio.justpiece.ui.cart.PaymentActivity;
import com.norrevio.justpiece.ui.myaccount.AddressesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 20: the order summary's address, coupon and totals, and its proceed. */
public class OrderSummaryTest extends CheckoutBase {
    /** The first saved address is selected; an expired coupon shows the refusal, a valid one changes the totals and is removed; proceed opens payment. */
    @Test
    public void selectsAddressAndAppliesCoupon() throws Exception {
        String token = newUser();
        int address = newAddress(token);
        // The add call's response becomes the session's cart, the state the summary screen reads
        // when it launches.
        session().setCartData(ok(api().addItemToCart(token, items(101, 1))));
        OrderSummeryActivity summary = launch(OrderSummeryActivity.class);
        ActivityOrderSummeryBinding screen = summary.getBinding();
        // The shipment block turns visible once the address has loaded. The server call below
        // confirms the selection was also stored there.
        waitFor(() -> screen.clShipment.getVisibility() == View.VISIBLE);
        assertEquals("5 Test Street", screen.tvAddress.getText().toString());
        assertEquals(address, ok(api().getMyCart(token)).getShippingAddress().getId());
        assertEquals("6,999 EGP", screen.tvGrand.getText().toString());

        screen.etCoupon.setText("OLD20");
        screen.btnAdd.performClick();
        assertEquals("This coupon code has expired.", waitForMessage());
        // A refused coupon leaves the coupon line hidden and the totals as they were.
        assertEquals(View.GONE, screen.tvCoupon.getVisibility());

        screen.etCoupon.setText("SAVE10");
        screen.btnAdd.performClick();
        waitFor(() -> screen.tvCoupon.getVisibility() == View.VISIBLE);
        assertEquals("Coupon applied: SAVE10", screen.tvCoupon.getText().toString());
        // SAVE10 takes 10 %: 6,999 × 0.1 = 699.9 off, so the grand total falls to 6,299.1.
        assertEquals("699.9 EGP", screen.tvDiscount.getText().toString());
        assertEquals("6,299.1 EGP", screen.tvGrand.getText().toString());

        screen.tvDeleteCoupon.performClick();
        waitFor(() -> screen.tvCoupon.getVisibility() == View.GONE);
        assertEquals("6,999 EGP", screen.tvGrand.getText().toString());
        // Removing the coupon restores 6,999 on screen and clears the coupon on the server too.
        assertNull(ok(api().getMyCart(token)).getCoupon());

        screen.btnProceed.performClick();
        assertEquals(PaymentActivity.class.getName(), startedClass(summary));
    }

    /** A refusal of the address list with no error in it shows the general error. */
    @Test
    public void addressListRefusalWithoutErrorsShowsGeneralError() throws Exception {
        String token = newUser();
        session().setCartData(ok(api().addItemToCart(token, items(112, 1))));
        // The address list answers 400 with an empty errors array, so there is no server message
        // to show and the screen must use the generic error string.
        serveCanned("secure/shipping-address/list", 400, "{\"code\":0,\"errors\":[]}");
        OrderSummeryActivity summary = launch(OrderSummeryActivity.class);
        assertEquals(summary.getString(R.string.error), waitForMessage());
    }

    /** No saved address: the screen offers to add one; proceed shows the add-address dialog, which opens the address book for the cart. */
    @Test
    public void withoutAddressProceedOffersToAddOne() throws Exception {
        String token = newUser();
        session().setCartData(ok(api().addItemToCart(token, items(112, 1))));
        OrderSummeryActivity summary = launch(OrderSummeryActivity.class);
        // With no saved address, the address line's text becomes the add-address prompt; that text
        // change marks the end of loading.
        waitFor(() -> summary.getString(R.string.add_address).equals(summary.getBinding().tvChangePass.getText().toString()));
        assertEquals(View.GONE, summary.getBinding().clShipment.getVisibility());

        summary.getBinding().btnProceed.performClick();
        assertEquals(summary.getString(R.string.err_missed_address), waitForMessage());
        // Pressing OK on the dialog must start the address book for a result, with the "cart"
        // extra set to true and request code 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        ShadowActivity.IntentForResult next = shadowOf(summary).getNextStartedActivityForResult();
        assertEquals(AddressesActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(next.intent.getBooleanExtra("cart", false));
        assertEquals(1, next.requestCode);
    }
}

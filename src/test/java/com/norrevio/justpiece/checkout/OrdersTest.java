/*
 * Tests the order history list and the order details screen, using orders placed straight through
 * the API rather than the UI. placeOrder replays the checkout calls in order: it adds the lines,
 * selects the address, applies an optional coupon, chooses payment method 2 with shipping times,
 * then places the order and returns it. The details screen is opened from an Intent that has gone
 * through a Parcel, so the order it carries must survive parcelling. Two date helpers are checked
 * on their own with input they do not parse.
 */
package com.norrevio.justpiece.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.R;
import com.norrevio.justpiece.adapters.OrdersAdapter;
import com.norrevio.justpiece.data.network.requests.CouponRequest;
import com.norrevio.justpiece.data.network.requests.EmptyRequest;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.SelectAddress;
import com.norrevio.justpiece.databinding.ActivityOrderDetailsBinding;
import com.norrevio.justpiece.ui.myaccount.MyOrdersActivity;
import com.norrevio.justpiece.ui.myaccount.OrderDetailsActivity;

import com.norrevio.justpiece.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 22: the order history and an order's details. */
public class OrdersTest extends CheckoutBase {
    /** Places a cash order of these lines through the server. */
    private static CartData placeOrder(String token, int address, String coupon, String times, int... lines) throws Exception {
        // The calls run in checkout order, and each one acts on the cart the earlier ones built
        // up.
        ok(api().addItemToCart(token, items(lines)));
        ok(api().selectAddress(token, new SelectAddress(address)));
        if (coupon != null) ok(api().addCode(token, new CouponRequest(coupon)));
        // Method 2 is the one the list later labels "Cash". Times use payment's "shipment:time"
        // form, and an empty string sends the empty array "[]".
        ok(api().selectPayment(token, payment(2, times)));
        return ok(api().placeOrder(token, new EmptyRequest()));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void waitForRows(MyOrdersActivity orders, int count) {
        RecyclerView list = orders.getBinding().rvOrders;
        // The instanceof test stops the wait from passing on any adapter other than an
        // OrdersAdapter, even one with the right count.
        waitFor(() -> list.getAdapter() instanceof OrdersAdapter && list.getAdapter().getItemCount() == count);
        // Layout afterwards gives the rows view holders, so findViewHolderForAdapterPosition can
        // return them.
        layOut(orders);
    }

    /** The list shows the order; its details (the order, with its coupon, parcelled in the Intent) show number, date, address, payment, state, items per shipping group and totals. */
    @Test
    public void orderListOpensDetails() throws Exception {
        String token = newUser();
        // 105 once and 112 twice: 1,499 + 2 × 299 = 2,097 before the 10 % coupon.
        CartData placed = placeOrder(token, newAddress(token), "SAVE10", "W1:2", 105, 1, 112, 2);
        MyOrdersActivity orders = launch(MyOrdersActivity.class);
        waitForRows(orders, 1);
        View row = orders.getBinding().rvOrders.findViewHolderForAdapterPosition(0).itemView;
        String number = "Order no. : #" + placed.getId();
        assertEquals(number, text(row, R.id.tvOrderNum));
        // The grand total is 2,097 + 60 fee − 209.7 discount = 1,947.3, the same figure the
        // details screen shows below.
        assertEquals("1,947.3 EGP", text(row, R.id.tvTotalPrice));
        assertEquals("Cash | Not paid", text(row, R.id.tvPaymentMethod));

        row.findViewById(R.id.btnShowOrder).performClick();
        // The Intent is rebuilt from a Parcel, so the details screen reads an unparcelled copy of
        // the order, coupon included, rather than the object the list held.
        OrderDetailsActivity details = followParcelled(orders, OrderDetailsActivity.class);
        ActivityOrderDetailsBinding screen = details.getBinding();
        assertEquals(number, screen.tvOrderNum.getText().toString());
        assertTrue(screen.tvDate.getText().toString().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d [AP]M"));
        assertEquals("Giza", screen.tvName.getText().toString());
        assertEquals("5 Test Street", screen.tvAddress.getText().toString());
        assertEquals("Cash | Not paid", screen.tvPaymentMethod.getText().toString());
        assertEquals("New", screen.tvStatus.getText().toString());
        // The heading counts units, 1 + 2 = 3. The list below has 2 rows, one per shipping group,
        // and the mug set is in row 1.
        assertEquals("Order summary (3)", screen.tbItemsNo.getText().toString());
        assertEquals("2,097 EGP", screen.tvTotal.getText().toString());
        assertEquals("60 EGP", screen.tvFees.getText().toString());
        assertEquals("(209.7 EGP)", screen.tvDiscount.getText().toString());
        assertEquals("1,947.3 EGP", screen.tvGrand.getText().toString());

        layOut(details);
        assertEquals(2, screen.rvItems.getAdapter().getItemCount());
        View mugs = screen.rvItems.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Shipping time Standard (3-5 days)", text(mugs, R.id.tvShippingTime));
        // Each group row holds its own nested RecyclerView of lines. The mug line shows a unit
        // price of 299 and 2 × 299 = 598.
        View mug = ((RecyclerView) mugs.findViewById(R.id.rvItems)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2", text(mug, R.id.tvCount));
        assertEquals("299 EGP", text(mug, R.id.tvPricePerUnit));
        assertEquals("598 EGP", text(mug, R.id.tvPrice));
    }

    /** No orders: the empty text; else newest first in pages of 10, the next loading when scrolled to the end; a recreated screen starts again at page 1. */
    @Test
    public void historyPagesOnScrollAndShowsEmptyText() throws Exception {
        newUser();
        MyOrdersActivity none = launch(MyOrdersActivity.class);
        // This first account has placed no orders, so the empty text must appear.
        waitFor(() -> none.getBinding().tvNotFound.getVisibility() == View.VISIBLE);

        String token = newUser();
        int address = newAddress(token);
        // Eleven orders, one more than a page of 10. first is the oldest and last ends as the
        // newest.
        int first = placeOrder(token, address, null, "", 112, 1).getId(), last = 0;
        for (int i = 0; i < 10; i++) last = placeOrder(token, address, null, "", 112, 1).getId();
        // Built with an ActivityController rather than launch, so the same screen can be recreated
        // at the end.
        ActivityController<MyOrdersActivity> screen = Robolectric.buildActivity(MyOrdersActivity.class).setup();
        MyOrdersActivity orders = screen.get();
        waitForRows(orders, 10);
        RecyclerView list = orders.getBinding().rvOrders;
        assertEquals("Order no. : #" + last, text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvOrderNum));

        // Scrolling far past the end loads page 2, whose single order brings the list to 11 rows.
        list.scrollBy(0, 100000);
        waitForRows(orders, 11);
        // A second scroll brings position 10 on screen, so its view holder exists after layout.
        list.scrollBy(0, 100000);
        layOut(orders);
        assertEquals("Order no. : #" + first, text(list.findViewHolderForAdapterPosition(10).itemView, R.id.tvOrderNum));

        // After recreation the list must start again from page 1: 10 rows headed by the newest
        // order, not the 11 loaded before.
        screen.recreate();
        waitForRows(screen.get(), 10);
        RecyclerView again = screen.get().getBinding().rvOrders;
        assertEquals("Order no. : #" + last, text(again.findViewHolderForAdapterPosition(0).itemView, R.id.tvOrderNum));
    }

    /** A date that does not fit the expected form is shown as the server sent it. */
    @Test
    public void datesOutsideTheExpectedFormAreShownAsSent() {
        // A timestamp with milliseconds and a day-first date are both returned unchanged by the
        // formatting helpers.
        assertEquals("2026-01-05T10:00:00.250Z", Utils.getDateAndTime("2026-01-05T10:00:00.250Z"));
        assertEquals("05/01/2026", Utils.getDate("05/01/2026"));
    }
}

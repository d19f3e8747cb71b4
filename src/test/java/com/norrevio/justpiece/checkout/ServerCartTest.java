package com.norrevio.justpiece.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norrevio.justpiece.data.models.CartItem;
import com.norrevio.justpiece.data.models.Shipment;
import com.norrevio.justpiece.data.network.requests.CouponRequest;
import com.norrevio.justpiece.data.network.requests.EmptyRequest;
import com.norrevio.justpiece.data.network.requests.ProductRequest;
import com.norrevio.justpiece.data.network.responses.CartData;
import com.norrevio.justpiece.data.network.responses.SelectAddress;

import org.junit.Test;

import java.util.List;

/** The stand-in server's cart rules under jobs 9, 20 and 21: stock, sums, shipments, orders. */
public class ServerCartTest extends CheckoutBase {
    /** Above stock is refused when adding (counting the cart's quantity) and updating; the cart stays. */
    @Test
    public void quantityAboveStockIsRefused() throws Exception {
        String token = newUser();
        int stock = (int) api().getProductBySlug("", new ProductRequest("pulse-earbuds")).execute().body().getData().getPrice().getStock();
        ok(api().addItemToCart(token, items(106, 1)));
        String left = "Only " + stock + " of \"Pulse Earbuds\" left in stock.";
        assertEquals(left, refused(api().addItemToCart(token, items(106, stock))));
        assertEquals(left, refused(api().updateItemCart(token, items(106, stock + 1))));
        assertEquals("\"Nova X1 Lite\" is out of stock.", refused(api().addItemToCart(token, items(102, 1))));
        CartData cart = ok(api().getMyCart(token));
        assertEquals(1, cart.getProducts().size());
        assertEquals(1, cart.getNoOfItems());
    }

    /** Unit, line and sub totals; a coupon (any case) takes its percent off, an unknown one is refused; the chosen times add their prices, a time not offered is refused; removing the coupon drops the discount. */
    @Test
    public void sumsWithCouponAndShipping() throws Exception {
        String token = newUser();
        CartData cart = ok(api().addItemToCart(token, items(101, 1, 109, 2)));
        CartItem dress = cart.getProducts().get(1);
        assertEquals("699", dress.getUnitPrice());
        assertEquals("1398", dress.getTotalPrice());
        assertEquals(3, cart.getNoOfItems());
        assertEquals(8397, cart.getGrandTotal(), 0.001);

        assertEquals("This coupon code is not valid.", refused(api().addCode(token, new CouponRequest("NOPE"))));
        cart = ok(api().addCode(token, new CouponRequest("save10")));
        assertEquals("SAVE10", cart.getCoupon().getCode());
        assertEquals(839.7, cart.getDiscount(), 0.001);
        assertEquals(7557.3, cart.getGrandTotal(), 0.001);

        cart = ok(api().selectPayment(token, payment(2, "W1:3,W2:2")));
        assertEquals("Cash", cart.getPaymentMethod().getName());
        assertEquals(160, cart.getShippingFee(), 0.001);
        assertEquals(7717.3, cart.getGrandTotal(), 0.001);
        assertEquals("Please choose one of the offered shipping times for each shipment.",
                refused(api().selectPayment(token, payment(2, "W2:3"))));

        cart = ok(api().removeCode(token));
        assertNull(cart.getCoupon());
        assertEquals(8557, cart.getGrandTotal(), 0.001);
    }

    /** Shipments group the lines by warehouse with times, prices and the selected time; place-order needs an address and a payment method, makes an order (state, payment state, shipping groups) and empties the cart. */
    @Test
    public void shipmentsAndPlacedOrder() throws Exception {
        String token = newUser();
        ok(api().addItemToCart(token, items(105, 1, 112, 1, 111, 1)));
        List<Shipment> shipments = api().getShipments(token, new EmptyRequest()).execute().body().getData();
        assertEquals(2, shipments.size());
        assertEquals(2, shipments.get(1).getProducts().size());
        assertEquals(100, shipments.get(0).getShippingTimes().get(2).getPrice(), 0.001);
        assertEquals(1, shipments.get(1).getSelectedShippingTime().getId());

        assertEquals("Please choose a shipping address.", refused(api().placeOrder(token, new EmptyRequest())));
        ok(api().selectAddress(token, new SelectAddress(newAddress(token))));
        assertEquals("Please choose a payment method.", refused(api().placeOrder(token, new EmptyRequest())));
        ok(api().selectPayment(token, payment(1, "W2:2")));

        CartData order = ok(api().placeOrder(token, new EmptyRequest()));
        assertEquals("New", order.getState().getName());
        assertEquals("Not paid", order.getPaymentState().getName());
        assertEquals("Card", order.getPaymentMethod().getName());
        assertEquals("Standard (3-5 days)", order.getShippingTimes().get(0).getShippingTime().getName());
        assertEquals("Express (1-2 days)", order.getShippingTimes().get(1).getShippingTime().getName());
        assertEquals(2, order.getShippingTimes().get(1).getProductPrices().size());
        assertEquals(1499 + 299 + 599 + 60, order.getGrandTotal(), 0.001);
        assertEquals(0, ok(api().getMyCart(token)).getNoOfItems());
        assertEquals("Your cart is empty.", refused(api().placeOrder(token, new EmptyRequest())));
    }
}

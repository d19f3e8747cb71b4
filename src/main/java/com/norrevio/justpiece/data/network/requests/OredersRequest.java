/*
 * Body for getOrder on the payment API. It carries the gateway token, amount, currency, an int
 * merchant order number and the product items.
 */
package com.norrevio.justpiece.data.network.requests;

import com.norrevio.justpiece.data.models.Product;

import java.util.List;

public class OredersRequest {
    private String auth_token;
    private String delivery_needed;
    private String merchant_id;
    private String amount_cents;
    private String currency;
    private int merchant_order_id;
    private List<Product> items;

    public OredersRequest(String auth_token, String delivery_needed, String merchant_id, String amount_cents, String currency, int merchant_order_id, List<Product> items) {
        this.auth_token = auth_token;
        this.delivery_needed = delivery_needed;
        this.merchant_id = merchant_id;
        this.amount_cents = amount_cents;
        this.currency = currency;
        this.merchant_order_id = merchant_order_id;
        // The caller's list is stored itself, not copied, so changes made to that list before
        // serialization show up in the request.
        this.items = items;
    }
}

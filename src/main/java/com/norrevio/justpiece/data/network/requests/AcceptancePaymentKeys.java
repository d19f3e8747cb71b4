/*
 * Body for paymentKeys, filled in one go by the constructor. There are no setters or getters, so
 * changing a value means building a new object.
 */
package com.norrevio.justpiece.data.network.requests;

public class AcceptancePaymentKeys {
    private String auth_token;
    /**
     * amount_cents is stored as a string exactly as given, with no conversion, while expiration
     * and integration_id are ints.
     */
    private String amount_cents;
    private int expiration;
    private String order_id;
    private String currency;
    private BillingData billing_data;
    private int integration_id;
    private boolean lock_order_when_paid;

    public AcceptancePaymentKeys(String auth_token, String amount_cents, int expiration, String order_id, String currency, BillingData billing_data, int integration_id, boolean lock_order_when_paid) {
        this.auth_token = auth_token;
        this.amount_cents = amount_cents;
        this.expiration = expiration;
        this.order_id = order_id;
        this.currency = currency;
        this.billing_data = billing_data;
        this.integration_id = integration_id;
        this.lock_order_when_paid = lock_order_when_paid;
    }
}

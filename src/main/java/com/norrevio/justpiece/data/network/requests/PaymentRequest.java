/*
 * Body for selectPayment: an int payment method id plus the shipmentData string.
 */
package com.norrevio.justpiece.data.network.requests;

public class PaymentRequest {
    private int paymentMethodId;
    private String shipmentData;

    public PaymentRequest(int paymentMethodId, String shipmentData) {
        this.paymentMethodId = paymentMethodId;
        this.shipmentData = shipmentData;
    }
}

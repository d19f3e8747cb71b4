/*
 * Body with no fields, used by getPayment, getShipments and placeOrder, whose endpoints still
 * declare a @Body.
 */
package com.norrevio.justpiece.data.network.requests;

public class EmptyRequest {

    public EmptyRequest() {
    }
}

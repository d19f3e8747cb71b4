/*
 * Wraps the int id of a shipping address in the field shippingAddressId.
 */
package com.norrevio.justpiece.data.network.requests;

public class SelectAddressRequest {
    private int shippingAddressId;

    public SelectAddressRequest(int shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }
}

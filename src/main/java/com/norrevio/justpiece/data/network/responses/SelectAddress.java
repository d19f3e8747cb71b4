/*
 * Holds a single shipping address id, set once by the constructor and exposed by no getter.
 */
package com.norrevio.justpiece.data.network.responses;

public class SelectAddress {
    private int shippingAddressId;

    public SelectAddress(int shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }
}

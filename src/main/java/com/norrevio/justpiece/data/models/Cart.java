/*
 * Wraps a single product price id, fixed by the constructor; the class has no getter for it.
 */
package com.norrevio.justpiece.data.models;

import java.io.Serializable;

public class Cart implements Serializable {
    private int productPriceId;

    public Cart(int productPriceId) {
        this.productPriceId = productPriceId;
    }
}

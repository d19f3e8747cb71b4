/*
 * Body for the cart add, update-quantity and delete calls; it holds one caller-built string.
 */
package com.norrevio.justpiece.data.network.requests;

public class CartRequest {
    String data;

    public CartRequest(String data) {
        this.data = data;
    }


}

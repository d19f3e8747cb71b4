/*
 * Wraps one CartData under data, plus the inherited status code and errors.
 */
package com.norrevio.justpiece.data.network.responses;

public class CartResponse extends StatusResponse{
    private CartData data;

    public CartData getData() {
        return data;
    }

}

/*
 * Holds only an integer id, with no status code or errors.
 */
package com.norrevio.justpiece.data.network.responses;

public class OrdersResponse {
    private int id;

    public OrdersResponse() {
    }

    public int getId() {
        return id;
    }
}

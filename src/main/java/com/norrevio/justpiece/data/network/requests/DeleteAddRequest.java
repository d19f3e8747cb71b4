/*
 * Body for deleteAddress: the int id of the address to remove.
 */
package com.norrevio.justpiece.data.network.requests;

public class DeleteAddRequest {
    private int id;

    public DeleteAddRequest(int id) {
        this.id = id;
    }
}

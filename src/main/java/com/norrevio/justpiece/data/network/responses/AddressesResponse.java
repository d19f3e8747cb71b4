/*
 * Wraps a list of Address entries under data, beside the inherited status code and errors.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Address;

import java.util.List;

public class AddressesResponse extends StatusResponse {
    List<Address> data;

    public List<Address> getData() {
        return data;
    }
}

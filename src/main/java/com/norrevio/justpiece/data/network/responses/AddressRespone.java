/*
 * Wraps one Address under data, beside the code and errors inherited from StatusResponse.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Address;

public class AddressRespone extends StatusResponse {
    private Address data;

    public Address getData() {
        return data;
    }
}

/*
 * Wraps a list of Shipment entries under data, with the inherited status code and errors.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Shipment;

import java.util.List;

public class ShipmentsResponse extends StatusResponse {

    private List<Shipment> data;

    public List<Shipment> getData() {
        return data;
    }
}

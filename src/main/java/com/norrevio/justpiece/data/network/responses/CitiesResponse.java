/*
 * Wraps a list of Zone entries under data, with the inherited status code and errors.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Zone;

import java.util.List;

public class CitiesResponse extends StatusResponse {
    private List<Zone> data;

    public List<Zone> getData() {
        return data;
    }
}

/*
 * Wraps a list of Country entries under data, with the inherited status code and errors.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Country;

import java.util.List;

public class CountriesResponse extends StatusResponse {
    private List<Country> data;

    public List<Country> getData() {
        return data;
    }
}

/*
 * Wraps one Product under data, beside the inherited status code and errors.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Product;

public class ProductResponse extends StatusResponse {
    private Product data;

    public Product getData() {
        return data;
    }

}

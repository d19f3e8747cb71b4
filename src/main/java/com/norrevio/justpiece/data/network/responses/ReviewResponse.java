/*
 * Wraps one Review under data, beside the inherited status code and errors.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Review;

public class ReviewResponse extends StatusResponse {
    private Review data;

    public Review getData() {
        return data;
    }

}

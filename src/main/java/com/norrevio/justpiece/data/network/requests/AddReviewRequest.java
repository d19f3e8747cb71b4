/*
 * Body for addReview. The product id and rating travel as strings here, unlike the int productId
 * in ReviewRequest.
 */
package com.norrevio.justpiece.data.network.requests;

public class AddReviewRequest {
    private String productId;
    private String review;
    private String rate;

    public AddReviewRequest(String productId, String review, String rate) {
        this.productId = productId;
        this.review = review;
        this.rate = rate;
    }
}

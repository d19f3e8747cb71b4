/*
 * Body for getReviews: the page number and the int product id, in that constructor order.
 */
package com.norrevio.justpiece.data.network.requests;

public class ReviewRequest {
    private int page;
    private int productId;

    public ReviewRequest(int page, int productId) {
        this.page = page;
        this.productId = productId;
    }
}

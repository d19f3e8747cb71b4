/*
 * Body for getProductBySlug; slug is its only field.
 */
package com.norrevio.justpiece.data.network.requests;

public class ProductRequest {
    private String slug;

    public ProductRequest(String slug) {
        this.slug = slug;
    }
}

/*
 * Body for getProducts. The single constructor sets page, string, categoryId, sort, minPrice and
 * maxPrice in that order. Only page is an int, so swapped string arguments compile without error.
 */
package com.norrevio.justpiece.data.network.requests;

public class FilterProductRequest {
    private int page;
    private String string;
    private String categoryId;
    private String sort;
    private String minPrice;
    private String maxPrice;

    public FilterProductRequest(int page, String string, String categoryId, String sort, String minPrice, String maxPrice) {
        this.page = page;
        this.string = string;
        this.categoryId = categoryId;
        this.sort = sort;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }
}

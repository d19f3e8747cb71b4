/*
 * Body for getCategories; parentId is its only field and is sent as a string.
 */
package com.norrevio.justpiece.data.network.requests;

public class CategoryRequest {
    private String parentId;

    public CategoryRequest(String parentId) {
        this.parentId = parentId;
    }
}

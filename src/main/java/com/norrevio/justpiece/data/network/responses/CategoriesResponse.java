/*
 * Carries a category listing: data pairs a parent Category with a list of child categories, under
 * the inherited status code and errors. Data is an inner class, so each instance is bound to a
 * response.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Category;

import java.util.List;

public class CategoriesResponse extends StatusResponse{

    public class Data{
        private Category parent;
        private List<Category> categories;

        public Category getParent() {
            return parent;
        }

        public List<Category> getCategories() {
            return categories;
        }
    }

    private Data data;

    public Data getData() {
        return data;
    }


}

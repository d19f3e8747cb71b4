/*
 * Carries one page of products: data holds the total count, the number of pages, a maximum price
 * value and the product list, all under the inherited status code and errors. Data is an inner
 * class bound to its response.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Product;

import java.util.List;

public class ProductsResponse extends StatusResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private int count;
        private double searchMaxPrice;
        private int numberOfPages;
        private List<Product> list;

        public int getCount() {
            return count;
        }

        public double getSearchMaxPrice() {
            return searchMaxPrice;
        }

        public int getNumberOfPages() {
            return numberOfPages;
        }

        public List<Product> getList() {
            return list;
        }
    }

}

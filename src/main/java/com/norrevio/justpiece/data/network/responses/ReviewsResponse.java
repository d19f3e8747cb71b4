/*
 * Carries one page of reviews: data holds the total count, the number of pages and the list of
 * Review entries, under the inherited status code and errors.
 */
package com.norrevio.justpiece.data.network.responses;

import com.norrevio.justpiece.data.models.Review;

import java.util.List;

public class ReviewsResponse extends StatusResponse {

    private Data data;


    public Data getData() {
        return data;
    }

    public class Data {
        private int count;
        private int numberOfPages;
        private List<Review> list;

        public int getCount() {
            return count;
        }

        public int getNumberOfPages() {
            return numberOfPages;
        }

        public List<Review> getList() {
            return list;
        }
    }
}

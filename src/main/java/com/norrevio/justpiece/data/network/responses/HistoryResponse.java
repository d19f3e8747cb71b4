/*
 * Carries one page of past carts: data holds the total count, the page count and a list of
 * CartData, the same type a CartResponse carries, under the inherited status fields.
 */
package com.norrevio.justpiece.data.network.responses;

import java.util.List;

public class HistoryResponse extends StatusResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private int count;
        private int numberOfPages;
        private List<CartData> list;

        public int getCount() {
            return count;
        }

        public int getNumberOfPages() {
            return numberOfPages;
        }

        public List<CartData> getList() {
            return list;
        }
    }
}

/*
 * Wraps a list of Terms entries, each a title and text pair, under data with the inherited status
 * code and errors.
 */
package com.norrevio.justpiece.data.network.responses;

import java.util.List;

public class TermsResponse extends StatusResponse {

    private List<Terms> data;

    public List<Terms> getData() {
        return data;
    }

    public class Terms {
        private String text;
        private String title;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }
}

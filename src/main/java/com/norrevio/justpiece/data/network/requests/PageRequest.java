/*
 * Body for getHistory; page is the only field sent.
 */
package com.norrevio.justpiece.data.network.requests;

public class PageRequest {
    private int page;

    public PageRequest(int page) {
        this.page = page;
    }
}

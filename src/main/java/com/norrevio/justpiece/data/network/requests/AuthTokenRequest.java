/*
 * Body for the payment authToken call, carrying only api_key.
 */
package com.norrevio.justpiece.data.network.requests;

public class AuthTokenRequest {
    private String api_key;

    public AuthTokenRequest(String api_key) {
        this.api_key = api_key;
    }
}

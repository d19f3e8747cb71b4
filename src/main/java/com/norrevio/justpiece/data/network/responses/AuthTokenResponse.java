/*
 * Holds one token string behind a getter, with no status code or errors.
 */
package com.norrevio.justpiece.data.network.responses;

public class AuthTokenResponse {

    private String token;


    public AuthTokenResponse() {
    }


    public String getToken() {
        return token;
    }
}

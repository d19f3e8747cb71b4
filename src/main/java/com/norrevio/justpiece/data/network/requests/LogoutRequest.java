/*
 * Body for logout, carrying only the device token string.
 */
package com.norrevio.justpiece.data.network.requests;

public class LogoutRequest {
    private String device_token;

    public LogoutRequest(String device_token) {
        this.device_token = device_token;
    }
}
